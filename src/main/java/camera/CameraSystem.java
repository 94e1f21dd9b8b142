/*
 * Bundles a camera factory, a camera repository, an executor and a lazily created rotation
 * tracker.
 */
package camera;

import android.content.Context;
import cameracore.CameraFactory;
import cameracore.CameraRepository;
import java.util.concurrent.Executor;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The camera stack: its factory, the device's rotation (made on first use), the cameras, their executor. */
public class CameraSystem {
    public final CameraFactory cameraFactory;
    public final Lazy lazyRotationTracker;
    public final CameraRepository repository = new CameraRepository();
    public final Executor executor;

    public CameraSystem(CameraFactory cameraFactory, Context context, Executor executor) {
        this.cameraFactory = cameraFactory;
        // Building a RotationTracker enables orientation events at once, so it waits until the
        // lazy value is first read. Kotlin's default lazy is synchronized, so only one tracker is
        // ever built.
        lazyRotationTracker = LazyKt.lazy(() -> new RotationTracker(context));
        this.executor = executor;
    }
}
