// Stand-in for Google Play services' ClearTokenRequest: keeps the values read from a parcel.
package com.google.android.gms.auth.api.identity;

public final class ClearTokenRequest {
    public final String first;
    public final String second;

    public ClearTokenRequest(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
