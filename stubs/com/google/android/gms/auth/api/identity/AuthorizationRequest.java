// Stand-in for Google Play services' AuthorizationRequest: keeps the values read from a parcel.
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Plain holder with no CREATOR, unlike Play services' AuthorizationRequest, which is a parcelable
 * with its own creator.
 */
public final class AuthorizationRequest {
    public final ArrayList scopes;
    public final String first;
    public final boolean flag1;
    public final boolean flag2;
    public final Account account;
    public final String second;
    public final String third;
    public final boolean flag3;
    public final Bundle bundle;
    public final boolean flag4;
    public final int value;

    public AuthorizationRequest(ArrayList scopes, String first, boolean flag1, boolean flag2, Account account, String second, String third, boolean flag3, Bundle bundle, boolean flag4, int value) {
        this.scopes = scopes;
        this.first = first;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.account = account;
        this.second = second;
        this.third = third;
        this.flag3 = flag3;
        this.bundle = bundle;
        this.flag4 = flag4;
        this.value = value;
    }
}
