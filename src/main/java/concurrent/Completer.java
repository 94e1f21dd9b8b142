package concurrent;

import future.PendingFuture;

/** Completes one {@link PendingFuture}; only the first outcome counts. */
public final class Completer {
    private final PendingFuture future;

    public Completer(PendingFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.complete(value, null);
    }

    public boolean setException(Throwable failure) {
        return future.complete(null, failure);
    }
}
