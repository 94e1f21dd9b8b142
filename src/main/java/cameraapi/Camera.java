/*
 * Gives access to a bound camera's CameraControl.
 */
package cameraapi;

import cameracore.CameraControl;

/** A bound camera. */
public interface Camera {
    CameraControl getCameraControl();
}
