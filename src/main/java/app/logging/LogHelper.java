package app.logging;

import logsink.LogSink;

public abstract class LogHelper implements AutoCloseable
{
    // Cuts messages of 124 characters or more down to 124 and appends an ellipsis.
    public static String truncate(String message)
    {
        // Output never exceeds 127 characters; a null message throws NullPointerException.
        if (message.length() < 124) {
            return message;
        }
        return message.substring(0, 124) + "...";
    }

    public static void logTruncated(String message)
    {
        LogSink.write(truncate(message));
    }
}
