package futures;

import concurrent.Completer;
import future.PendingFuture;

/** Futures that are done from the start. */
public final class ImmediateFuture {
    public static final PendingFuture NULL_FUTURE = new PendingFuture();

    static {
        new Completer(NULL_FUTURE).set(null);
    }
}
