/*
 * A Function0 that builds a value chosen by kind from target when it is invoked. Only kind 13 is
 * handled: it casts target to TorchCaptureControl and returns what capturePipelineImplProvider
 * yields.
 */
package callbacks;

import app.camera.TorchCaptureControl;
import kotlin.jvm.functions.Function0;

/** Lazy initializers by kind; kind 13 builds a torch control's capture pipeline. */
public final class TorchLazyInitializer implements Function0 {
    public final int kind;
    public final Object target;

    public TorchLazyInitializer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 13:
                return ((TorchCaptureControl) target).capturePipelineImplProvider.get();
            default:
                // Any other kind fails when invoked, not when constructed.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
