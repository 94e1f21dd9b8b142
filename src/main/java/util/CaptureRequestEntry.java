package util;

import android.hardware.camera2.CaptureRequest;

/** One capture request option: a key and its value. */
public final class CaptureRequestEntry {
    public final CaptureRequest.Key key;
    public final Object value;

    public CaptureRequestEntry(CaptureRequest.Key key, Object value) {
        this.key = key;
        this.value = value;
    }
}
