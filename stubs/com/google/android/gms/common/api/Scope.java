// Stand-in for Google Play services' Scope: its creator reads one object and keeps the scope URI (field 2).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;


import parcel.ParcelReader;

public final class Scope {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<>() {
        @Override
        public Scope createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            String uri = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 2) {
                    uri = ParcelReader.createString(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new Scope(uri);
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    public final String uri;

    /**
     * Private and unchecked, unlike Play services' public constructor, which rejects a null or
     * empty URI.
     */
    private Scope(String uri) {
        this.uri = uri;
    }
}
