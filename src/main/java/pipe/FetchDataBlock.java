/*
 * Kotlin two-argument function used as a coroutine body. It calls the fetcher's Callable once and
 * settles the completer with the result or the thrown exception.
 */
package pipe;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The launched block that fetches the cameras present into the completer. */
public final class FetchDataBlock implements Function2 {
    private final CameraPresenceFetcher fetcher;
    private final Completer completer;

    /** The continuation belongs to the coroutine's shape and is not used. */
    public FetchDataBlock(CameraPresenceFetcher fetcher, Completer completer, Object continuation) {
        this.fetcher = fetcher;
        this.completer = completer;
    }

    /** Runs in the launched coroutine, with its scope and continuation; it never suspends. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            // Any Exception from the Callable goes to the completer instead of the coroutine, so
            // the future fails while the block still returns normally.
            completer.set(fetcher.cameraIds.call());
        } catch (Exception e) {
            completer.setException(e);
        }
        return Unit.INSTANCE;
    }
}
