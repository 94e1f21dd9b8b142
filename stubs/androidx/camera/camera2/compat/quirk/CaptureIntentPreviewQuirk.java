// Stand-in for CameraX's CaptureIntentPreviewQuirk: a device quirk told at construction whether it applies.
package androidx.camera.camera2.compat.quirk;

public class CaptureIntentPreviewQuirk {
    private final boolean applies;

    public CaptureIntentPreviewQuirk(boolean applies) {
        this.applies = applies;
    }

    /** Whether the preview capture intent should be used for recording on this device. */
    public boolean a() {
        return applies;
    }
}
