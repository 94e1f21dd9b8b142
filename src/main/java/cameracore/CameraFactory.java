/*
 * Opens cameras; shutdown() is its only operation.
 */
package cameracore;

/** Opens the device's cameras. */
public interface CameraFactory {
    void shutdown();
}
