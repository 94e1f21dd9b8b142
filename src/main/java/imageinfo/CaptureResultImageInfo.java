/*
 * ImageInfo that keeps the CaptureResult it was built from, exposed as a final public field.
 */
package imageinfo;

import camera.ImageInfo;
import cameracore.CaptureResult;

/** Image info taken from the image's capture result. */
public class CaptureResultImageInfo implements ImageInfo {
    public final CaptureResult captureResult;

    public CaptureResultImageInfo(CaptureResult captureResult) {
        this.captureResult = captureResult;
    }
}
