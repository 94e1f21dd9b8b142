/*
 * Immutable holder of one integer kind that identifies a serialization function.
 */
package mac;

/** Serialization function chosen by {@code kind} (5..12: the MAC serializers and parsers). */
public final class IndexedLambda {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }
}
