/*
 * Answers wallet calls. onMethodCall reads named arguments from the call's Map, builds the
 * function object for the method name, runs it and sends its value as success. If that fails, it
 * sends the innermost exception as an error. The companion turns a BIP-39 mnemonic into keys:
 * secp256k1 along a BIP-32 path for EvmKey, and ed25519 by SLIP-0010 for SolanaKey. Both key
 * classes keep the raw key bytes until wipe() zeroes them.
 */
package app.wallet.bridge

import calls.MethodCall
import channel.MethodHandler
import java.lang.reflect.InvocationTargetException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.MnemonicUtils
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.utils.Numeric
import plugin.MethodResult

/**
 * The wallet channel's handler: each method name builds one bridge function from the call's
 * arguments (named as its constructor parameters), runs it and answers its value.
 */
class Wallet : MethodHandler {
    /** A secp256k1 key; privateKey() is the key's own array, so wipe() clears what callers were given. */
    class EvmKey(private val key: ByteArray) {
        fun privateKey(): ByteArray = key

        fun wipe() = key.fill(0)

        /** The EIP-712 hash of the typed data, signed: r, s and v (27 or 28), as hex. */
        fun signTypedDataJSON(json: String): String {
            // hashStructuredData already gives the 32-byte digest, so signMessage is passed false
            // and does not hash it again.
            val hash = StructuredDataEncoder(json).hashStructuredData()
            val sig = Sign.signMessage(hash, ECKeyPair.create(key), false)
            // r and s are 32 bytes each and v is one byte, so the result is 65 bytes, or 130 hex
            // digits after 0x.
            return Numeric.toHexString(sig.r + sig.s + sig.v)
        }
    }

    /** An ed25519 key: privateKey() is the 32-byte seed. */
    class SolanaKey(private val seed: ByteArray) {
        fun privateKey(): ByteArray = seed

        fun wipe() = seed.fill(0)
    }

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        try {
            // Each helper below casts one named argument, so a missing or mistyped argument
            // throws, and the catch answers it as an error.
            val a = call.arguments as Map<*, *>
            fun s(name: String) = a[name] as String
            fun b(name: String) = a[name] as Boolean
            fun n(name: String) = (a[name] as Number).toLong()
            // The branches only build the function. It runs below, inside the same try, so
            // failures from either step reach the catch.
            val function: () -> Any = when (call.method) {
                "signEvmTx" -> EvmTxSigner(
                    this, s("mnemonic"), s("chainId"), s("txType"), s("sender"), s("recipient"), s("token"),
                    s("amountHuman"), s("nonce"), s("gasLimit"), s("dataHex"), b("legacy"), s("gasPriceWei"),
                    s("maxFeeWei"), s("priorityFeeWei"),
                )
                "signSolTx" -> SolTxSigner(
                    this, s("mnemonic"), s("sender"), s("recipient"), s("amountLamports"), s("mint"),
                    s("recentBlockhash"), s("priorityFee"), s("createRecipientAta"),
                )
                "signTypedData" -> SignedTxProvider(this, s("seed"), s("message"), 0)
                "signSolMessage" -> SignedTxProvider(this, s("seed"), s("message"), 1)
                "readKeyStore" -> KeyStoreReader(this, s("alias"), s("uid"), b("requireAuth"))
                "writeKeyStore" -> KeyStoreWriter(this, s("alias"), s("uid"), s("data"), b("overwrite"))
                "sssSplit" -> SssSecretCodec(this, s("secret"), n("stamp"), b("split"))
                "sssRecover" -> SssSecretCodec(this, s("combined"), n("variant").toInt())
                "tradeAutoQuote" -> TradeCallProvider(this, s("input"), 0)
                "tradeInit" -> TradeCallProvider(this, s("input"), 1)
                else -> return result.notImplemented()
            }
            result.success(function())
        } catch (e: Exception) {
            // The functions call through reflection: answer the cause, not its wrapper.
            var cause: Throwable = e
            // For example, an InvocationTargetException around an IllegalStateException gives the
            // error code IllegalStateException.
            while (cause is InvocationTargetException && cause.cause != null) cause = cause.cause!!
            result.error(cause.javaClass.simpleName, cause.message ?: cause.toString(), null)
        }
    }

    companion object {
        /** BIP-39 seed (no passphrase), then the BIP-32 secp256k1 key at path, e.g. "m/44'/60'/0'/0/0". */
        @JvmStatic
        fun derivePrivateKey(mnemonic: String, path: String): EvmKey {
            val seed = MnemonicUtils.generateSeed(mnemonic, "")
            val key = Bip32ECKeyPair.deriveKeyPair(Bip32ECKeyPair.generateKeyPair(seed), indexes(path))
            seed.fill(0)
            // BigInteger drops leading zero bytes, so the padding keeps the key at exactly 32
            // bytes.
            return EvmKey(Numeric.toBytesPadded(key.privateKey, 32))
        }

        /** The same seed, then SLIP-0010 ed25519 along a path of hardened indexes only. */
        @JvmStatic
        fun deriveSolanaKey(mnemonic: String, path: String): SolanaKey {
            val seed = MnemonicUtils.generateSeed(mnemonic, "")
            // This is the SLIP-0010 master step: HMAC-SHA512 keyed by the fixed text over the
            // seed. Bytes 0 to 31 are the key and bytes 32 to 63 are the chain code.
            var i = hmac("ed25519 seed".toByteArray(), seed)
            seed.fill(0)
            for (index in indexes(path)) {
                // For example, m/44'/501'/0'/0 fails here on its final unhardened 0.
                require(index and Bip32ECKeyPair.HARDENED_BIT != 0) { "ed25519 derives hardened indexes only: $path" }
                // The data is a zero byte, the parent key, then the index big-endian. For example,
                // 44' is 0x8000002C, which gives the bytes 80 00 00 2C.
                val data = byteArrayOf(0) + i.copyOf(32) + byteArrayOf(
                    (index ushr 24).toByte(), (index ushr 16).toByte(), (index ushr 8).toByte(), index.toByte(),
                )
                // The parent chain code keys the HMAC, and the output splits again into key and
                // chain code.
                i = hmac(i.copyOfRange(32, 64), data)
            }
            return SolanaKey(i.copyOf(32))
        }

        private fun hmac(key: ByteArray, data: ByteArray): ByteArray =
            Mac.getInstance("HmacSHA512").run {
                init(SecretKeySpec(key, "HmacSHA512"))
                doFinal(data)
            }

        /**
         * For example, m/44'/60'/0'/0/0 gives 0x8000002C, 0x8000003C, 0x80000000, 0, 0. A
         * non-numeric segment throws NumberFormatException.
         */
        private fun indexes(path: String): IntArray =
            path.split("/").drop(1).map {
                if (it.endsWith("'")) it.dropLast(1).toInt() or Bip32ECKeyPair.HARDENED_BIT else it.toInt()
            }.toIntArray()
    }
}
