// Stand-in for CameraX's camera control: it keeps the zoom ratio the camera is set to.
package cameracore;

public class CameraControlImpl implements CameraControl {
    public float zoomRatio = 1f;

    public void setZoomRatio(float ratio) {
        // Any ratio is stored, whereas CameraX's setZoomRatio fails its future for a ratio outside
        // the camera's range.
        zoomRatio = ratio;
    }
}
