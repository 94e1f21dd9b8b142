/*
 * Immutable value holding one setting, the tag length in bytes, fixed at construction.
 */
package mac;

/** Parameters of an AES-CMAC key. */
public final class AesCmacParameters {
    private final int tagSizeBytes;

    public AesCmacParameters(int tagSizeBytes) {
        this.tagSizeBytes = tagSizeBytes;
    }

    public int getTagSizeBytes() {
        return tagSizeBytes;
    }
}
