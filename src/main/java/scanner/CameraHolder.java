/*
 * Mutable holder whose camera field stays null until assigned.
 */
package scanner;

import cameraapi.Camera;

/** Holds the scanner's camera once bound. */
public class CameraHolder {
    public Camera camera;
}
