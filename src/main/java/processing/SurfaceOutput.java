package processing;

import camera.dispatch.CameraCallbackDispatcher;
import concurrent.Completer;
import future.PendingFuture;
import support.CallbackFutures;

/** An output surface; {@link #closeFuture} completes when it is closed through {@link #closeCompleter}. */
public class SurfaceOutput {
    public Completer closeCompleter;
    public final PendingFuture closeFuture = CallbackFutures.getFuture(new CameraCallbackDispatcher(13, this));
}
