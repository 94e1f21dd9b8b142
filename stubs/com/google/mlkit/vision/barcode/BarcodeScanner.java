// Stand-in for ML Kit's BarcodeScanner: closing it releases its detector.
package com.google.mlkit.vision.barcode;

public class BarcodeScanner {
    public boolean closed;

    public void close() {
        // Only the flag is set, whereas ML Kit's close releases the detector's resources.
        closed = true;
    }
}
