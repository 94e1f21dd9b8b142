// Stand-in for Google Play services' identity parcelable c: keeps the values read from a parcel.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;

public final class c_2 {
    public final String first;
    public final String second;
    public final String third;
    public final ArrayList strings;
    public final GoogleSignInAccount account;
    public final PendingIntent pendingIntent;
    public final Bundle bundle;

    public c_2(String first, String second, String third, ArrayList strings, GoogleSignInAccount account, PendingIntent pendingIntent, Bundle bundle) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.strings = strings;
        this.account = account;
        this.pendingIntent = pendingIntent;
        this.bundle = bundle;
    }
}
