package coroutines;

import java.util.concurrent.Executor;

/** Where launched blocks run. */
public class CoroutineScope {
    public final Executor executor;

    public CoroutineScope(Executor executor) {
        this.executor = executor;
    }
}
