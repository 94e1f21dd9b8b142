/*
 * Function0 that runs one of two checks chosen by mode: mode 0 asks CameraStateHolder.CHECKER
 * about the properties' state holder, and any other mode runs TorchQuirkCheck on the properties
 * themselves.
 */
package app.camera;

import quirks.TorchQuirkCheck;

import capture.CameraStateHolder;

import kotlin.jvm.functions.Function0;

import control.CameraProperties;

public final class CameraCapabilityCheck implements Function0 {
    public final CameraProperties props;

    public final int mode;

    public CameraCapabilityCheck(CameraProperties props, int mode) {
        this.mode = mode;
        this.props = props;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return CameraStateHolder.CHECKER.check(props.stateHolder);
            default:
                return TorchQuirkCheck.check(props);
        }
    }
}
