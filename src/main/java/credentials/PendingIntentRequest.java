/*
 * Immutable pair of a PendingIntent and its BundleHolder, both stored as given.
 */
package credentials;

import android.app.PendingIntent;

/** A PendingIntent with its BundleHolder (TypedParcelCreator type 7). */
public final class PendingIntentRequest {
    public final PendingIntent pendingIntent;
    public final BundleHolder bundleHolder;

    public PendingIntentRequest(PendingIntent pendingIntent, BundleHolder bundleHolder) {
        this.pendingIntent = pendingIntent;
        this.bundleHolder = bundleHolder;
    }
}
