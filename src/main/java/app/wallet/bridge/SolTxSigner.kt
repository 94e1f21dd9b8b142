/*
 * Builds and signs one Solana transfer from the constructor's string fields and returns signedHex
 * and txHash. It uses the same build, sign and concatenate order as EvmTxSigner. The key comes
 * from the mnemonic on the all-hardened path m/44'/501'/0'/0' and is wiped in finally whether
 * signing succeeds or throws.
 */
package app.wallet.bridge

import tx.Tx

class SolTxSigner(
    wallet: Wallet,
    private val mnemonic: String,
    private val sender: String,
    private val recipient: String,
    private val amountLamports: String,
    private val mint: String,
    private val recentBlockhash: String,
    private val priorityFee: String,
    private val createRecipientAta: String,
) : () -> Any {
    override fun invoke(): Any {
        val key = Wallet.deriveSolanaKey(mnemonic, "m/44'/501'/0'/0'")
        return try {
            val builder = Tx::class.java.getMethod("newSolTxBuilder").invoke(null)
                ?: error("newSolTxBuilder returned null")
            // The transaction type is always "0" here, and the token mint goes in through
            // setContractAddress.
            builder.javaClass.getMethod("setTxType", String::class.java).invoke(builder, "0")
            builder.javaClass.getMethod("setContractAddress", String::class.java).invoke(builder, mint)
            builder.javaClass.getMethod("setSender", String::class.java).invoke(builder, sender)
            builder.javaClass.getMethod("setRecipient", String::class.java).invoke(builder, recipient)
            builder.javaClass.getMethod("setAmount", String::class.java).invoke(builder, amountLamports)
            // priorityFee goes to setFee and recentBlockhash goes to setRefBlockHash, and both are
            // set before build is called.
            builder.javaClass.getMethod("setFee", String::class.java).invoke(builder, priorityFee)
            builder.javaClass.getMethod("setRefBlockHash", String::class.java).invoke(builder, recentBlockhash)
            // createRecipientAta is forwarded as a string without being converted to a boolean.
            builder.javaClass.getMethod("hasATA", String::class.java).invoke(builder, createRecipientAta)
            builder.javaClass.getMethod("build").invoke(builder)

            val signature = builder.javaClass
                .getMethod("sign", ByteArray::class.java)
                .invoke(builder, key.javaClass.getMethod("privateKey").invoke(key) as ByteArray)
                as String
            val signedHex = builder.javaClass
                .getMethod("concatSignature", String::class.java)
                .invoke(builder, signature) as String
            val txHash = builder.javaClass.getMethod("txHash").invoke(builder) as String
            mapOf("signedHex" to signedHex, "txHash" to txHash)
        } finally {
            // Swallowing a wipe failure keeps the result map, or the original exception, as what
            // the caller sees.
            runCatching { key.javaClass.getMethod("wipe").invoke(key) }
        }
    }
}
