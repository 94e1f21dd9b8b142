// Stand-in for Google Play services' identity parcelable i: keeps the values read from a parcel.
package com.google.android.gms.auth.api.identity;

public final class i_2 {
    public final h first;
    public final e_2 second;
    public final String text;
    public final boolean flag1;
    public final int value;
    public final g_2 third;
    public final f_2 fourth;
    public final boolean flag2;

    public i_2(h first, e_2 second, String text, boolean flag1, int value, g_2 third, f_2 fourth, boolean flag2) {
        this.first = first;
        this.second = second;
        this.text = text;
        this.flag1 = flag1;
        this.value = value;
        this.third = third;
        this.fourth = fourth;
        this.flag2 = flag2;
    }
}
