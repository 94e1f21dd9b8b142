/*
 * Immutable response holding one flag set at construction.
 */
package credentials;

/** Response carrying one flag (TypedParcelCreator type 6). */
public final class BooleanResponse {
    public final boolean value;

    public BooleanResponse(boolean value) {
        this.value = value;
    }
}
