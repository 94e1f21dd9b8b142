/*
 * Immutable request storing one Bundle reference as given, not a copy.
 */
package credentials;

import android.os.Bundle;

/** Request carrying one bundle (TypedParcelCreator type 10). */
public final class BundleRequestA {
    public final Bundle bundle;

    public BundleRequestA(Bundle bundle) {
        this.bundle = bundle;
    }
}
