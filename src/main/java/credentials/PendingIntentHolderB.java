/*
 * Immutable holder of one PendingIntent reference, stored as given with no null check.
 */
package credentials;

import android.app.PendingIntent;

/** Holds one PendingIntent (TypedParcelCreator type 15). */
public final class PendingIntentHolderB {
    public final PendingIntent pendingIntent;

    public PendingIntentHolderB(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
