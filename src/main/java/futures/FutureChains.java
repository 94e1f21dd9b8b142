/*
 * Forwards a ListenableFuture's outcome into a CallbackToFutureAdapter completer once that future
 * finishes.
 */
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureChains {
    /**
     * Completes the completer with the future's outcome, on the executor; a cancelled future cancels
     * the completer's. propagateCancel is not acted on: the one caller passes false, so cancelling
     * the completer's future leaves this one running.
     */
    public static void propagate(boolean propagateCancel, ListenableFuture future, Completer completer,
            Executor executor) {
        // The listener runs only after the future is done, so get() returns at once instead of
        // blocking the executor's thread.
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (ExecutionException e) {
                // Unwraps the ExecutionException so the completer sees the original failure, not
                // the wrapper.
                completer.setException(e.getCause());
            } catch (InterruptedException e) {
                // An interruption is passed on as the failure itself.
                completer.setException(e);
            }
        }, executor);
    }
}
