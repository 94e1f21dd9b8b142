// Stand-in for CameraX's ImageCaptureFailedForVideoSnapshotQuirk: a device quirk, present or absent.
package androidx.camera.camera2.compat.quirk;

public class ImageCaptureFailedForVideoSnapshotQuirk {
}
