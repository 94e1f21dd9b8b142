// Stand-in for Google Play services' identitycredentials GetCredentialRequest: keeps the values read from a parcel.
package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.ArrayList;

public final class GetCredentialRequest {
    public final ArrayList entries;
    public final Bundle bundle;
    public final String origin;
    public final ResultReceiver resultReceiver;

    public GetCredentialRequest(ArrayList entries, Bundle bundle, String origin, ResultReceiver resultReceiver) {
        this.entries = entries;
        this.bundle = bundle;
        this.origin = origin;
        this.resultReceiver = resultReceiver;
    }
}
