package support;

import concurrent.Completer;
import concurrent.Resolver;
import future.PendingFuture;

public final class CallbackFutures {
    /** Makes a future and hands its completer to the resolver, which starts the work. */
    public static PendingFuture getFuture(Resolver resolver) {
        PendingFuture future = new PendingFuture();
        resolver.attachCompleter(new Completer(future));
        return future;
    }
}
