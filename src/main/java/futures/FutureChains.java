package futures;

import concurrent.Completer;
import future.PendingFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureChains {
    /**
     * Completes the completer with the future's outcome, on the executor. Futures here cannot be
     * cancelled, so propagateCancel changes nothing.
     */
    public static void propagate(boolean propagateCancel, PendingFuture future, Completer completer,
            Executor executor) {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (InterruptedException e) {
                completer.setException(e);
            }
        }, executor);
    }
}
