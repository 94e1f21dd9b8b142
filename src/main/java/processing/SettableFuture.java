/*
 * Creates its future at construction through CallbackToFutureAdapter, using a dispatcher of kind
 * 12 that is given this object.
 */
package processing;

import camera.dispatch.CameraCallbackDispatcher;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** A future its owner completes through {@link #completer}. */
public class SettableFuture {
    /**
     * Null until something assigns it; this class never does.
     */
    public Completer completer;
    public final ListenableFuture future = CallbackToFutureAdapter.getFuture(new CameraCallbackDispatcher(12, this));
}
