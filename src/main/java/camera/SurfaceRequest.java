/*
 * Tracks a surface request's lifecycle. provideSurface stores the surface with an executor and a
 * completion callback, and invalidate runs that callback once on the executor, passing the
 * surface. Both methods synchronize on the request.
 */
package camera;

import android.util.Size;
import android.view.Surface;
import embedding.IndexedConsumer;
import java.util.concurrent.Executor;

/** A camera's request for a surface to draw into at {@link #resolution}. */
public class SurfaceRequest {
    public final Size resolution;
    /** The surface provided, or null. */
    public Surface surface;
    private Executor executor;
    private IndexedConsumer onDone;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    /** Gives the camera its surface; onDone runs on the executor when the request ends. */
    public synchronized void provideSurface(Surface surface, Executor executor, IndexedConsumer onDone) {
        this.surface = surface;
        this.executor = executor;
        this.onDone = onDone;
    }

    /** Ends the request: the camera lets go of the surface and the provider is told once. */
    public synchronized void invalidate() {
        // Taking and clearing onDone under the lock makes a second invalidate do nothing. An
        // invalidate before provideSurface also does nothing.
        IndexedConsumer done = onDone;
        onDone = null;
        if (done != null) {
            executor.execute(() -> done.accept(surface));
        }
    }
}
