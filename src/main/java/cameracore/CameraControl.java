package cameracore;

/** Controls a camera's settings. */
public interface CameraControl {
}
