// Stand-in for a CameraX camera device: release closes it on the camera's executor.
package cameracore;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public class CameraInternal {
    private final Executor executor;

    public CameraInternal(Executor executor) {
        this.executor = executor;
    }

    /** Closes the camera; the future completes once it is closed. */
    public ListenableFuture release() {
        return CallbackToFutureAdapter.getFuture(completer -> {
            executor.execute(() -> completer.set(null));
            return "CameraInternal release";
        });
    }
}
