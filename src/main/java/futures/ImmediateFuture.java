/*
 * One shared ResolvableFuture, resolved with null in the static initializer, so every reader finds
 * it already done.
 */
package futures;

import androidx.concurrent.futures.ResolvableFuture;

/** Futures that are done from the start. */
public final class ImmediateFuture {
    public static final ResolvableFuture NULL_FUTURE = ResolvableFuture.create();

    static {
        NULL_FUTURE.set(null);
    }
}
