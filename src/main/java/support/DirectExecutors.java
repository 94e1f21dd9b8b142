/*
 * An executor with no queue or threads: execute just calls the task's run.
 */
package support;

import java.util.concurrent.Executor;

public final class DirectExecutors {
    /** Runs each task at once on the calling thread. */
    public static Executor direct() {
        return Runnable::run;
    }
}
