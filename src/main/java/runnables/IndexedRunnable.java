/*
 * Runnable whose run picks its action from kind, using target and arg. Kind 9 completes the
 * Completer in arg with null. Kind 20 removes arg from a repository's releasing set and settles
 * the deinit completer once the set is empty; other kinds do nothing.
 */
package runnables;

import cameracore.CameraRepository;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/** Merged runnables: {@link #kind} selects what {@link #run} does with its two objects. */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public IndexedRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                // The cameras are released (target is the camera system): the shutdown is done.
                ((Completer) arg).set(null);
                break;
            case 20: {
                // The camera arg is released; the last one to go completes the repository's deinit.
                CameraRepository repository = (CameraRepository) target;
                // Holding the repository lock makes the remove, the empty check and the reset one
                // step, so two runnables cannot both see the set empty and set the same completer.
                synchronized (repository.lock) {
                    repository.releasingCameras.remove(arg);
                    if (repository.releasingCameras.isEmpty()) {
                        repository.deinitCompleter.set(null);
                        repository.deinitCompleter = null;
                        repository.deinitFuture = null;
                    }
                }
                break;
            }
        }
    }
}
