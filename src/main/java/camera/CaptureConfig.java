package camera;

/** The settings of one capture request. */
public final class CaptureConfig {
}
