package collections;

import java.util.Collections;
import java.util.Map;
import util.CaptureRequestEntry;

public final class SingleEntryMaps {
    private SingleEntryMaps() {
    }

    /** An immutable map holding only the entry. */
    public static Map of(CaptureRequestEntry entry) {
        return Collections.singletonMap(entry.key, entry.value);
    }
}
