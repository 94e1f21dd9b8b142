package callbacks;

import app.camera.TorchCaptureControl;
import function.BooleanSupplier;

/** Lazy initializers by kind; kind 13 builds a torch control's capture pipeline. */
public final class TorchLazyInitializer implements BooleanSupplier {
    public final int kind;
    public final Object target;

    public TorchLazyInitializer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object isEnabled() {
        switch (kind) {
            case 13:
                return ((TorchCaptureControl) target).capturePipelineImplProvider.get();
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
