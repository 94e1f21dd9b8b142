/*
 * Immutable snapshot of the focus, exposure and white-balance states. The getters return the
 * values given to the constructor, including null.
 */
package cameracore;

/** The focus, exposure and white-balance states an image was captured with. */
public class CaptureResult {
    private final AfState afState;
    private final AeState aeState;
    private final AwbState awbState;

    public CaptureResult(AfState afState, AeState aeState, AwbState awbState) {
        this.afState = afState;
        this.aeState = aeState;
        this.awbState = awbState;
    }

    public AfState getAfState() {
        return afState;
    }

    public AeState getAeState() {
        return aeState;
    }

    public AwbState getAwbState() {
        return awbState;
    }
}
