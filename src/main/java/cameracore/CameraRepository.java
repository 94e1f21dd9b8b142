/*
 * Shared camera bookkeeping guarded by lock. cameras keeps its ids in insertion order, and
 * releasingCameras holds the cameras still being released. deinitFuture and its completer track
 * the shutdown that ends when that set is empty.
 */
package cameracore;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The cameras by id, and those being released while the camera system shuts down. */
public class CameraRepository {
    public final Object lock = new Object();
    public final Map<String, CameraInternal> cameras = new LinkedHashMap<>();
    public final Set<CameraInternal> releasingCameras = new HashSet<>();
    /** While cameras are released: the future done when the last one is, and its completer. */
    public ListenableFuture deinitFuture;
    public Completer deinitCompleter;
}
