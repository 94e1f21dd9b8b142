/*
 * Immutable request storing one Bundle reference as given, not a copy.
 */
package credentials;

import android.os.Bundle;

/** Request carrying one bundle (TypedParcelCreator type 13). */
public final class BundleRequestC {
    public final Bundle bundle;

    public BundleRequestC(Bundle bundle) {
        this.bundle = bundle;
    }
}
