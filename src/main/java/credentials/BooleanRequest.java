/*
 * Immutable request holding one flag set at construction.
 */
package credentials;

/** Request carrying one flag (TypedParcelCreator type 5). */
public final class BooleanRequest {
    public final boolean value;

    public BooleanRequest(boolean value) {
        this.value = value;
    }
}
