package future;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A result that arrives later, set once through a {@link concurrent.Completer}. */
public class PendingFuture {
    /** The listeners waiting; null once done. */
    private List<Runnable> waiting = new ArrayList<>();
    private Object value;
    private Throwable failure;

    /** Runs the listener on the executor when the future is done, at once if it already is. */
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (waiting != null) {
                waiting.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    /** Sets the outcome (failed when failure is not null); false if it was already set. */
    public boolean complete(Object value, Throwable failure) {
        List<Runnable> listeners;
        synchronized (this) {
            if (waiting == null) {
                return false;
            }
            this.value = value;
            this.failure = failure;
            listeners = waiting;
            waiting = null;
            notifyAll();
        }
        listeners.forEach(Runnable::run);
        return true;
    }

    public synchronized boolean isDone() {
        return waiting == null;
    }

    /** Waits for the outcome: the value, or the failure wrapped. */
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (waiting != null) {
            wait();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
