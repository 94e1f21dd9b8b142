/*
 * Plain holder pairing a coroutine scope with a Callable that lists present cameras;
 * FetchDataBlock calls that Callable when it runs.
 */
package pipe;

import kotlinx.coroutines.CoroutineScope;
import java.util.concurrent.Callable;

/** Fetches, on its scope, which cameras are present. */
public class CameraPresenceFetcher {
    public final CoroutineScope scope;
    /** Lists the cameras present. */
    public final Callable<?> cameraIds;

    public CameraPresenceFetcher(CoroutineScope scope, Callable<?> cameraIds) {
        this.scope = scope;
        this.cameraIds = cameraIds;
    }
}
