/*
 * Builds, signs and hashes one EVM transaction from the constructor's string fields, and returns a
 * map with the keys signedHex and txHash. A private key is derived from the mnemonic, and each
 * builder setter is called by reflection in a fixed order. The transaction is then built, signed
 * with the key's raw bytes and joined with its signature. The key is wiped on every exit from the
 * try block.
 */
package app.wallet.bridge

import tx.Tx

/**
 * The wallet parameter is not kept as a property and invoke never uses it; every amount, fee and
 * nonce arrives as a string for the builder to interpret.
 */
class EvmTxSigner(
    wallet: Wallet,
    private val mnemonic: String,
    private val chainId: String,
    private val txType: String,
    private val sender: String,
    private val recipient: String,
    private val token: String,
    private val amountHuman: String,
    private val nonce: String,
    private val gasLimit: String,
    private val dataHex: String,
    private val legacy: Boolean,
    private val gasPriceWei: String,
    private val maxFeeWei: String,
    private val priorityFeeWei: String,
) : () -> Any {
    override fun invoke(): Any {
        // Uses the first account on the BIP-44 Ethereum path. Derivation sits outside the try, so
        // if it throws there is no key yet to wipe.
        val key = Wallet.derivePrivateKey(mnemonic, "m/44'/60'/0'/0/0")
        return try {
            val builder = Tx::class.java.getMethod("newEvmTxBuilder", String::class.java).invoke(null, chainId)
                ?: error("newEvmTxBuilder returned null")
            builder.javaClass.getMethod("setTxType", String::class.java).invoke(builder, txType)
            builder.javaClass.getMethod("setContractAddress", String::class.java).invoke(builder, token)
            builder.javaClass.getMethod("setSender", String::class.java).invoke(builder, sender)
            builder.javaClass.getMethod("setRecipient", String::class.java).invoke(builder, recipient)
            builder.javaClass.getMethod("setAmount", String::class.java).invoke(builder, amountHuman)
            // An empty dataHex skips the payload setter entirely rather than passing an empty
            // payload.
            if (dataHex.isNotEmpty()) {
                builder.javaClass.getMethod("setPayloadHex", String::class.java).invoke(builder, dataHex)
            }
            builder.javaClass.getMethod("setNonce", String::class.java).invoke(builder, nonce)
            builder.javaClass.getMethod("setGasLimit", String::class.java).invoke(builder, gasLimit)
            // legacy decides which fee fields are used: gasPriceWei only on the legacy path, and
            // maxFeeWei with priorityFeeWei only otherwise. The fields of the branch not taken are
            // ignored.
            if (legacy) {
                builder.javaClass.getMethod("asLegacyTx").invoke(builder)
                builder.javaClass.getMethod("setGasPriceWei", String::class.java).invoke(builder, gasPriceWei)
            } else {
                builder.javaClass.getMethod("asEIP1559", String::class.java, String::class.java)
                    .invoke(builder, maxFeeWei, priorityFeeWei)
            }
            builder.javaClass.getMethod("build").invoke(builder)

            // Signing runs after build on the same builder instance, and concatSignature and
            // txHash follow on that instance in turn.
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
            // runCatching keeps a failing wipe from replacing the returned map or an exception
            // already on its way out.
            runCatching { key.javaClass.getMethod("wipe").invoke(key) }
        }
    }
}
