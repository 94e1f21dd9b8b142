/*
 * Immutable credential option holding a type, two Bundles, an origin and two strings. They are
 * stored in constructor order to match field ids 1 to 6, and CREATOR is a shared
 * TypedParcelCreator built with type 9.
 */
package credentials;

import android.os.Bundle;

import auth.identity.parcel.TypedParcelCreator;

/** One credential option (TypedParcelCreator type 9, field ids 1 to 6 in order). */
public final class CredentialEntry {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(9);

    public final String type;
    public final Bundle bundle;
    public final Bundle bundle2;
    public final String origin;
    public final String first;
    public final String second;

    public CredentialEntry(String type, Bundle bundle, Bundle bundle2, String origin, String first, String second) {
        this.type = type;
        this.bundle = bundle;
        this.bundle2 = bundle2;
        this.origin = origin;
        this.first = first;
        this.second = second;
    }
}
