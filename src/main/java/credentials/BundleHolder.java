/*
 * Immutable pair of a key and a Bundle; CREATOR is one shared TypedParcelCreator built with type
 * 8.
 */
package credentials;

import android.os.Bundle;

import auth.identity.parcel.TypedParcelCreator;

/** A keyed bundle (TypedParcelCreator type 8). */
public final class BundleHolder {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(8);

    public final String key;
    public final Bundle bundle;

    public BundleHolder(String key, Bundle bundle) {
        this.key = key;
        this.bundle = bundle;
    }
}
