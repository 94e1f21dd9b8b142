/*
 * Immutable parcel holding one flag set at construction.
 */
package credentials;

/** One flag (TypedParcelCreator type 2). */
public final class FlagParcel {
    public final boolean flag;

    public FlagParcel(boolean flag) {
        this.flag = flag;
    }
}
