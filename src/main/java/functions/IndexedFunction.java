/*
 * Kotlin one-argument function whose behavior is picked by kind. Kind 13 settles the Completer
 * held in target from a job's outcome, and invoke always returns null.
 */
package functions;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import kotlin.jvm.functions.Function1;

/** Merged functions: {@link #kind} selects what {@link #invoke} does with {@link #target}. */
public final class IndexedFunction implements Function1 {
    public final int kind;
    public final Object target;

    public IndexedFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        // Kinds other than 13 skip the switch and leave target untouched.
        switch (kind) {
            case 13: {
                // A job ended; value is its failure, or null when it ended normally.
                Completer completer = (Completer) target;
                if (value == null) {
                    completer.set(null);
                } else {
                    // The value must be a Throwable here; any other non-null value throws
                    // ClassCastException.
                    completer.setException((Throwable) value);
                }
                break;
            }
        }
        return null;
    }
}
