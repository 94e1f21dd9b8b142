// Stand-in for Google Play services' identity parcelable g_2: its creator reads one object, skipping its fields.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;


import parcel.ParcelReader;

public final class g_2 {
    public static final Parcelable.Creator<g_2> CREATOR = new Parcelable.Creator<>() {
        @Override
        public g_2 createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new g_2();
        }

        @Override
        public g_2[] newArray(int size) {
            return new g_2[size];
        }
    };
}
