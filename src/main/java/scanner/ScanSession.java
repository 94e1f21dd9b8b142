/*
 * Each session creates and keeps its own CameraHolder, which is never swapped out.
 */
package scanner;

/** One barcode scanning session. */
public class ScanSession {
    public final CameraHolder cameraHolder = new CameraHolder();
}
