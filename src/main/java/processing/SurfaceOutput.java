/*
 * Builds closeFuture at construction through CallbackToFutureAdapter, using a kind-13 dispatcher
 * that holds this output.
 */
package processing;

import camera.dispatch.CameraCallbackDispatcher;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** An output surface; {@link #closeFuture} completes when it is closed through {@link #closeCompleter}. */
public class SurfaceOutput {
    /**
     * Left null by default; nothing in this class assigns it.
     */
    public Completer closeCompleter;
    public final ListenableFuture closeFuture = CallbackToFutureAdapter.getFuture(new CameraCallbackDispatcher(13, this));
}
