/*
 * Immutable request storing one Bundle reference as given, not a copy.
 */
package credentials;

import android.os.Bundle;

/** Request carrying one bundle (TypedParcelCreator type 11). */
public final class BundleRequestB {
    public final Bundle bundle;

    public BundleRequestB(Bundle bundle) {
        this.bundle = bundle;
    }
}
