/*
 * Static check combining a device quirk lookup with a camera-state check.
 */
package quirks;

import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import capture.CameraStateHolder;
import control.CameraProperties;
import device.ClassQuirkFinder;

public final class TorchQuirkCheck {
    private TorchQuirkCheck() {
    }

    /** True when the camera has a flash and this device closes the torch after a capture. */
    public static Boolean check(CameraProperties props) {
        // The && short-circuits, so the state holder is consulted only when the quirk is present;
        // the boxed result is never null.
        return ClassQuirkFinder.get(TorchIsClosedAfterImageCapturingQuirk.class) != null
                && CameraStateHolder.CHECKER.check(props.stateHolder);
    }
}
