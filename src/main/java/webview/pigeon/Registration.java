/*
 * Pairs a field tag number with its CodecMode, both fixed at construction.
 */
package webview.pigeon;

/** The values of a {@link MessageTypeMarker}: the field number and its encoding. */
public final class Registration {
    public final int tag;
    public final CodecMode mode;

    public Registration(int tag, CodecMode mode) {
        this.tag = tag;
        this.mode = mode;
    }
}
