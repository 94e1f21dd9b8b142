// Stand-in for Google Play services' identity parcelable h: its creator reads one object, skipping its fields.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;


import parcel.ParcelReader;

public final class h {
    public static final Parcelable.Creator<h> CREATOR = new Parcelable.Creator<>() {
        @Override
        public h createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new h();
        }

        @Override
        public h[] newArray(int size) {
            return new h[size];
        }
    };
}
