package webview.pigeon;

import android.os.Parcel;

import binder.BinderInterface;

public abstract class ParcelBinders {
    static {
        ParcelBinders.class.getClassLoader();
    }

    /**
     * A null binder is written as a null strong binder rather than causing a failure.
     */
    public static void writeBinder(Parcel parcel, BinderInterface binder) {
        if (binder == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(binder.asBinder());
        }
    }


}
