/*
 * Splits a secret into shares or recovers it, through the static sssSplit and sssRecover, and the
 * constructor overload used fixes which mode applies.
 */
package app.wallet.bridge

import util.Util

class SssSecretCodec : () -> Any {
    // 0 splits the secret into shares, 1 recovers it from them.
    private val kind: Int
    private val secret: String

    @Suppress("UNUSED_PARAMETER")
    constructor(wallet: Wallet, combined: String, variant: Int) {
        kind = 1
        secret = combined
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(wallet: Wallet, secret: String, stamp: Long, split: Boolean) {
        kind = 0
        this.secret = secret
    }

    override fun invoke(): Any =
        when (kind) {
            0 ->
                Util::class.java.getMethod("sssSplit", String::class.java).invoke(null, secret)
                    .let { (it as String).replace(",", "_") }
            else ->
                Util::class.java.getMethod("sssRecover", String::class.java)
                    .invoke(null, secret.replace("_", ",")) as String
        }
}
