/*
 * Immutable pairing of a type URL, held as Bytes, with the IndexedLambda that parses keys carrying
 * it.
 */
package serialization;

import mac.IndexedLambda;
import util.Bytes;

/** Parses keys serialized under the type URL {@code typeUrl} with {@code function}. */
public final class KeyParser {
    public final Bytes typeUrl;
    public final IndexedLambda function;

    public KeyParser(Bytes typeUrl, IndexedLambda function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
