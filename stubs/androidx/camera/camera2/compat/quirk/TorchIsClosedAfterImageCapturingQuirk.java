// Stand-in for CameraX's TorchIsClosedAfterImageCapturingQuirk: says from android.os.Build which devices have it.
package androidx.camera.camera2.compat.quirk;

import android.os.Build;
import java.util.Locale;
import java.util.Set;

public class TorchIsClosedAfterImageCapturingQuirk {
    private static final Set<String> MODELS = Set.of("mi a1", "mi a2 lite", "redmi 4x", "redmi 5a", "redmi 6 pro");

    /** Whether this device turns the torch off after an image capture. */
    public static boolean load() {
        return MODELS.contains(Build.MODEL.toLowerCase(Locale.US));
    }
}
