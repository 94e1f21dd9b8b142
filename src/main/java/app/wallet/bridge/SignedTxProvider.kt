/*
 * Signs a caller-supplied message with a key derived from the seed. Kind 0 passes the message to
 * the EVM key's signTypedDataJSON and returns that string. Any other kind treats the message as an
 * unsigned Solana transaction in hex and returns a map of signedHex and txHash. In both branches
 * the key is wiped in finally.
 */
package app.wallet.bridge

import tx.Tx

class SignedTxProvider(
    wallet: Wallet,
    private val seed: String,
    private val message: String,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Same first-account EVM derivation path as EvmTxSigner.
                val key = Wallet.derivePrivateKey(seed, "m/44'/60'/0'/0/0")
                try {
                    return key.javaClass
                        .getMethod("signTypedDataJSON", String::class.java)
                        .invoke(key, message) as String
                } finally {
                    key.javaClass.getMethod("wipe").invoke(key)
                }
            }
            else -> {
                val key = Wallet.deriveSolanaKey(seed, "m/44'/501'/0'/0'")
                try {
                    val wrapped = Tx::class.java
                        .getMethod("newSolTxBuilderFromUnsignedHex", String::class.java)
                        .invoke(null, message.trim().removePrefix("0x"))
                        ?: error("newSolTxBuilderFromUnsignedHex returned null")
                    val signature = wrapped.javaClass
                        .getMethod("sign", ByteArray::class.java)
                        .invoke(wrapped, key.javaClass.getMethod("privateKey").invoke(key) as ByteArray)
                        as String
                    val signedHex = wrapped.javaClass
                        .getMethod("concatSignature", String::class.java)
                        .invoke(wrapped, signature) as String
                    val txHash = wrapped.javaClass.getMethod("txHash").invoke(wrapped) as String
                    return mapOf("signedHex" to signedHex, "txHash" to txHash)
                } finally {
                    // The wipe runs after the return value is computed, and any failure it raises
                    // is swallowed here.
                    runCatching { key.javaClass.getMethod("wipe").invoke(key) }
                }
            }
        }
    }
}
