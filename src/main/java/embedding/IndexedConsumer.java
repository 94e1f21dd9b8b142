/*
 * One Consumer class whose behaviour is chosen by kind. Kind 2 treats target as a Surface and
 * releases it, and every other kind does nothing. The accepted result is always ignored.
 */
package embedding;

import android.view.Surface;
import java.util.function.Consumer;

/** Merged consumers: {@link #kind} selects what {@link #accept} does with {@link #target}. */
public final class IndexedConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public IndexedConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        // For kind 2, a target that is not a Surface throws ClassCastException.
        switch (kind) {
            case 2:
                // The surface request is done: release the surface it was given.
                ((Surface) target).release();
                break;
        }
    }
}
