/*
 * Immutable holder of one PendingIntent reference, stored as given with no null check.
 */
package credentials;

import android.app.PendingIntent;

/** Holds one PendingIntent (TypedParcelCreator type 14). */
public final class PendingIntentHolderA {
    public final PendingIntent pendingIntent;

    public PendingIntentHolderA(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
