package camera;

import android.content.Context;
import cameracore.CameraFactory;
import cameracore.CameraRepository;
import java.util.concurrent.Executor;
import util.LazyValue;

/** The camera stack: its factory, the device's rotation (made on first use), the cameras, their executor. */
public class CameraSystem {
    public final CameraFactory cameraFactory;
    public final LazyValue lazyRotationTracker;
    public final CameraRepository repository = new CameraRepository();
    public final Executor executor;

    public CameraSystem(CameraFactory cameraFactory, Context context, Executor executor) {
        this.cameraFactory = cameraFactory;
        lazyRotationTracker = new LazyValue(() -> new RotationTracker(context));
        this.executor = executor;
    }
}
