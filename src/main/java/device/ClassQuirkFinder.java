/*
 * Looks up device quirks by class. Only TorchIsClosedAfterImageCapturingQuirk is recognized, and
 * only when its load() reports that the device is affected.
 */
package device;

import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;

/** Finds device quirks by class. */
public final class ClassQuirkFinder {
    private ClassQuirkFinder() {
    }

    /** The quirk of that class when it applies to this device (android.os.Build), else null. */
    public static Object get(Class quirkClass) {
        // Any other class, or a device where load() is false, gives null; each match builds a new
        // instance.
        if (quirkClass == TorchIsClosedAfterImageCapturingQuirk.class && TorchIsClosedAfterImageCapturingQuirk.load()) {
            return new TorchIsClosedAfterImageCapturingQuirk();
        }
        return null;
    }
}
