/*
 * Reads a CameraStateHolder; both an unknown (null) state and a false state give false.
 */
package capture;

public final class CaptureResultChecker {
    /** True only when the holder's state is known to be true. */
    public Boolean check(CameraStateHolder holder) {
        return Boolean.TRUE.equals(holder.state);
    }
}
