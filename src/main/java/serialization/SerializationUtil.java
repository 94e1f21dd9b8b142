/*
 * Static helpers only; the private constructor blocks instances.
 */
package serialization;

import java.nio.charset.StandardCharsets;
import util.Bytes;

/** Helpers for serialization. */
public final class SerializationUtil {
    private SerializationUtil() {}

    /** The ASCII bytes of {@code s}. */
    public static Bytes toBytes(String s) {
        // Characters outside ASCII become '?' under getBytes' replacement behavior, so no
        // exception is raised.
        return new Bytes(s.getBytes(StandardCharsets.US_ASCII));
    }
}
