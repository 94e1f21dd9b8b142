package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import support.DirectExecutors;

public final class FutureChains {
    /**
     * Completes the completer with the future's outcome, on the executor; a cancelled future cancels
     * the completer's. With propagateCancel, cancelling the completer's future cancels this one too.
     */
    public static void propagate(boolean propagateCancel, ListenableFuture future, Completer completer,
            Executor executor) {
        if (propagateCancel) {
            completer.addCancellationListener(() -> future.cancel(true), DirectExecutors.direct());
        }
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (InterruptedException e) {
                completer.setException(e);
            }
        }, executor);
    }
}
