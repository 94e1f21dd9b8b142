/*
 * Writes data under alias and uid through the static writeToKeyStore, passing overwrite as given,
 * and returns the string that call gives back.
 */
package app.wallet.bridge

import acc.Acc

class KeyStoreWriter(
    private val wallet: Wallet,
    private val alias: String,
    private val uid: String,
    private val data: String,
    private val overwrite: Boolean,
) : () -> Any {
    /**
     * The lookup uses the primitive boolean type, so the target method must declare boolean rather
     * than Boolean.
     */
    override fun invoke(): Any =
        Acc::class.java.getMethod(
            "writeToKeyStore",
            String::class.java,
            String::class.java,
            String::class.java,
            java.lang.Boolean.TYPE,
        ).invoke(null, alias, uid, data, overwrite) as String
}
