/*
 * Wraps one camera's CameraStateHolder, which is set once at construction.
 */
package control;

import capture.CameraStateHolder;

/** What is known of one camera. */
public final class CameraProperties {
    public final CameraStateHolder stateHolder;

    public CameraProperties(CameraStateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }
}
