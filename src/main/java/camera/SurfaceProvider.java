/*
 * Receives each SurfaceRequest that a camera opens.
 */
package camera;

/** Provides the surfaces that cameras ask for. */
public interface SurfaceProvider {
    void openSurfaceRequest(SurfaceRequest request);
}
