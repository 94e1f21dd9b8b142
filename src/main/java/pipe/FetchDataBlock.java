package pipe;

import concurrent.Completer;

/** The launched block that fetches the cameras present into the completer. */
public final class FetchDataBlock implements Runnable {
    private final CameraPresenceFetcher fetcher;
    private final Completer completer;

    /** The continuation belongs to the coroutine's shape and is not used. */
    public FetchDataBlock(CameraPresenceFetcher fetcher, Completer completer, Object continuation) {
        this.fetcher = fetcher;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            completer.set(fetcher.cameraIds.call());
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
