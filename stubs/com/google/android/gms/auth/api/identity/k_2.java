// Stand-in for Google Play services' identity parcelable k: keeps the values read from a parcel.
package com.google.android.gms.auth.api.identity;

import java.util.ArrayList;

public final class k_2 {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final boolean flag;
    public final int value;
    public final ArrayList items;

    public k_2(String first, String second, String third, String fourth, boolean flag, int value, ArrayList items) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.value = value;
        this.items = items;
    }
}
