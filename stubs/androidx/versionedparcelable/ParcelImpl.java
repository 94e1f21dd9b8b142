// Stand-in for androidx's ParcelImpl: keeps the class name of the versioned parcelable it reads (not its fields).
package androidx.versionedparcelable;

import android.os.Parcel;

public final class ParcelImpl {
    public final String name;

    public ParcelImpl(Parcel parcel) {
        // Only the leading string is read, whereas androidx's ParcelImpl reads the whole versioned
        // parcelable.
        this.name = parcel.readString();
    }
}
