/*
 * Writes an IInterface to a Parcel as its binder, or a null binder when the interface is null.
 */
package webview.pigeon;

import android.os.IInterface;
import android.os.Parcel;

public abstract class ParcelBinders {
    static {
        ParcelBinders.class.getClassLoader();
    }

    public static void writeBinder(Parcel parcel, IInterface binder) {
        if (binder == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(binder.asBinder());
        }
    }


}
