/*
 * Checks that ParcelBinders.writeBinder writes the IBinder its supplier returns, or a null binder
 * when the supplier itself is null, so both read back in write order as strong binders.
 */
package webview.pigeon;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelBindersTest {
    @Test
    public void writesTheBindersIBinderOrNull() {
        Binder binder = new Binder();
        Parcel p = Parcel.obtain();
        ParcelBinders.writeBinder(p, () -> binder);
        ParcelBinders.writeBinder(p, null);
        // Rewinds the parcel so the reads start at the first binder written.
        p.setDataPosition(0);
        assertSame(binder, p.readStrongBinder());
        assertNull(p.readStrongBinder());
    }
}
