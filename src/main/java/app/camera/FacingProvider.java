/*
 * Reports a camera's facing as a plain int for callers.
 */
package app.camera;

public interface FacingProvider {
    int getFacing();
}
