/*
 * Supplies capture options as a raw Map for a given capture template.
 */
package app.camera;

import capture.CaptureTemplate;
import java.util.Map;

public interface CaptureOptionsProvider {
    Map getCaptureOptions(CaptureTemplate captureTemplate);
}
