/*
 * Static helper that sends each line to the Android log at info level under one fixed tag.
 */
package logsink;

import android.util.Log;

/** Writes lines to the Android log. */
public final class LogSink {
    public static final String TAG = "AppLog";

    private LogSink() {
    }

    public static void write(String line) {
        Log.i(TAG, line);
    }
}
