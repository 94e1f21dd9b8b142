/*
 * Immutable holder of a nullable flash flag; CHECKER is one shared checker that reads it.
 */
package capture;

/** Holds whether the camera has a flash unit; null while unknown. */
public final class CameraStateHolder {
    public static final CaptureResultChecker CHECKER = new CaptureResultChecker();

    public final Boolean state;

    public CameraStateHolder(Boolean state) {
        this.state = state;
    }
}
