package coroutines;

public final class CoroutineLaunch {
    /**
     * Runs the block on the scope's executor; the job returned ends with it. The context and the
     * defaults mask belong to the call's shape and are not used.
     */
    public static CoroutineJob launch(CoroutineScope scope, Object context, Runnable block, int defaults) {
        CoroutineJob job = new CoroutineJob();
        scope.executor.execute(() -> {
            try {
                block.run();
                job.complete(null);
            } catch (RuntimeException e) {
                job.complete(e);
            }
        });
        return job;
    }
}
