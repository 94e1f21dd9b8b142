/*
 * Immutable pairing of a type URL, stored as Bytes so lookups compare by content, with its parsing
 * IndexedLambda.
 */
package serialization;

import mac.IndexedLambda;
import util.Bytes;

/** Parses parameters serialized under the type URL {@code typeUrl} with {@code function}. */
public final class ParametersParser {
    public final Bytes typeUrl;
    public final IndexedLambda function;

    public ParametersParser(Bytes typeUrl, IndexedLambda function) {
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
