/*
 * Immutable wrapper holding a capture template's int value, with no range check.
 */
package capture;

/** A capture request template, by its camera2 value (e.g. 3 = record, 4 = video snapshot). */
public final class CaptureTemplate {
    public final int value;

    public CaptureTemplate(int value) {
        this.value = value;
    }
}
