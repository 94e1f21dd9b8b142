/*
 * Auto-white-balance states carried by a CaptureResult.
 */
package cameracore;

public enum AwbState {
    INACTIVE, METERING, CONVERGED, LOCKED
}
