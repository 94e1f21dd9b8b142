/*
 * Thin static wrappers over android.util.Log for the camera code.
 */
package support;

import android.util.Log;

/** The camera stack's log. */
public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** Whether the camera stack's errors are to be logged. */
    public static boolean isErrorLoggable() {
        // Asks Log whether the CXCP tag is enabled at ERROR level, while the other methods log
        // under the caller's tag.
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
