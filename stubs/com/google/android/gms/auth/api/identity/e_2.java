// Stand-in for Google Play services' identity parcelable e: keeps the values read from a parcel.
package com.google.android.gms.auth.api.identity;

import auth.identity.parcel.TypedParcelCreator;

import java.util.ArrayList;

public final class e_2 {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(28);

    public final boolean flag1;
    public final String first;
    public final String second;
    public final boolean flag2;
    public final String third;
    public final ArrayList strings;
    public final boolean flag3;
    public final ArrayList items;
    public final String fourth;

    public e_2(boolean flag1, String first, String second, boolean flag2, String third, ArrayList strings, boolean flag3, ArrayList items, String fourth) {
        this.flag1 = flag1;
        this.first = first;
        this.second = second;
        this.flag2 = flag2;
        this.third = third;
        this.strings = strings;
        this.flag3 = flag3;
        this.items = items;
        this.fourth = fourth;
    }
}
