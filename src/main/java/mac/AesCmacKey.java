/*
 * Pairs AES-CMAC parameters with key material, wrapping the raw bytes in a nested Secret holder.
 */
package mac;

import util.Bytes;

/** An AES-CMAC key: its parameters and its secret key bytes. */
public final class AesCmacKey {
    /** Holds the secret key bytes. */
    public static final class Secret {
        public final Bytes value;

        /**
         * The constructor is package-private, so only classes in this package can wrap bytes in a
         * Secret.
         */
        Secret(Bytes value) {
            this.value = value;
        }
    }

    public final AesCmacParameters parameters;
    public final Secret keyBytes;

    public AesCmacKey(AesCmacParameters parameters, Bytes keyBytes) {
        this.parameters = parameters;
        this.keyBytes = new Secret(keyBytes);
    }
}
