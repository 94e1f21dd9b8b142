// Stand-in for Google Play services' identity parcelable f: keeps the values read from a parcel.
package com.google.android.gms.auth.api.identity;

import auth.identity.parcel.TypedParcelCreator;

public final class f_2 {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(-1);

    public final String text;
    public final boolean flag;

    public f_2(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }
}
