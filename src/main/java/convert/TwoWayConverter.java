/*
 * Holds one map per direction. The maps are kept as given, and lookups are left to callers.
 */
package convert;

import java.util.Map;

/** Converts between two enum types with a map for each direction. */
public final class TwoWayConverter {
    public final Map<?, ?> forward;
    public final Map<?, ?> backward;

    public TwoWayConverter(Map<?, ?> forward, Map<?, ?> backward) {
        this.forward = forward;
        this.backward = backward;
    }
}
