/*
 * Immutable session record of two ints and a name, all set once in the constructor.
 */
package auth.identity.parcel;

/** Session record read by TypedParcelCreator type 0 (field ids 2, 3, 4). */
public final class SessionInfo {
    public final int first;
    public final String name;
    public final int second;

    public SessionInfo(int first, String name, int second) {
        this.first = first;
        this.name = name;
        this.second = second;
    }
}
