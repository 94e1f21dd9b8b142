/*
 * Builds a stream id label; for example, 3 gives StreamId-3.
 */
package capture;

public final class StreamIdFormatter {
    private StreamIdFormatter() {
    }

    public static String format(int streamId) {
        return "StreamId-" + streamId;
    }
}
