/*
 * Auto-exposure states carried by a CaptureResult.
 */
package cameracore;

public enum AeState {
    INACTIVE, SEARCHING, CONVERGED, LOCKED
}
