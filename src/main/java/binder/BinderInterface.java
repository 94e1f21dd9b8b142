package binder;

import android.os.IBinder;

/** An object that can hand out the IBinder it is backed by. */
public interface BinderInterface {
    IBinder asBinder();
}
