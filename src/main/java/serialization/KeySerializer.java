/*
 * Immutable pairing of a key class with the IndexedLambda used for its instances; both are set
 * once.
 */
package serialization;

import mac.IndexedLambda;

/** Serializes keys of {@code keyClass} with {@code function}. */
public final class KeySerializer {
    public final Class<?> keyClass;
    public final IndexedLambda function;

    public KeySerializer(Class<?> keyClass, IndexedLambda function) {
        this.keyClass = keyClass;
        this.function = function;
    }
}
