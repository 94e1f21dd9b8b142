// Stand-in for a CameraX camera device: release closes it on the camera's executor.
package cameracore;

import concurrent.Completer;
import future.PendingFuture;
import java.util.concurrent.Executor;

public class CameraInternal {
    private final Executor executor;

    public CameraInternal(Executor executor) {
        this.executor = executor;
    }

    /** Closes the camera; the future completes once it is closed. */
    public PendingFuture release() {
        PendingFuture released = new PendingFuture();
        executor.execute(() -> new Completer(released).set(null));
        return released;
    }
}
