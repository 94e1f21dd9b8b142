// Stand-in for Google Play services' identity parcelable j: keeps the values read from a parcel.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

public final class j_2 {
    public final PendingIntent pendingIntent;

    public j_2(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
