package processing;

import camera.dispatch.CameraCallbackDispatcher;
import concurrent.Completer;
import future.PendingFuture;
import support.CallbackFutures;

/** A future its owner completes through {@link #completer}. */
public class SettableFuture {
    public Completer completer;
    public final PendingFuture future = CallbackFutures.getFuture(new CameraCallbackDispatcher(12, this));
}
