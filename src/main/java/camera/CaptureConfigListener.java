/*
 * Callback handed each capture request's settings as a CaptureConfig.
 */
package camera;

public interface CaptureConfigListener {
    void onCaptureConfig(CaptureConfig config);
}
