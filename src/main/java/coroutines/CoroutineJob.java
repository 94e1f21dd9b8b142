package coroutines;

import functions.IndexedFunction;
import java.util.ArrayList;
import java.util.List;

/** A launched block's job: handlers are told when it ends, with its failure or null. */
public class CoroutineJob {
    /** The handlers waiting; null once ended. */
    private List<IndexedFunction> handlers = new ArrayList<>();
    private Throwable cause;

    public void invokeOnCompletion(IndexedFunction handler) {
        synchronized (this) {
            if (handlers != null) {
                handlers.add(handler);
                return;
            }
        }
        handler.invoke(cause);
    }

    /** Ends the job, failed when cause is not null; only the first end counts. */
    public void complete(Throwable cause) {
        List<IndexedFunction> told;
        synchronized (this) {
            if (handlers == null) {
                return;
            }
            this.cause = cause;
            told = handlers;
            handlers = null;
        }
        told.forEach(handler -> handler.invoke(cause));
    }
}
