/*
 * Tests of the Wallet method channel, driven through onMethodCall with name–value argument maps
 * and checked with web3j, BouncyCastle and Solana encoding helpers. Every signing call derives its
 * keys from one fixed mnemonic, so the expected address, public key and recovered signer all
 * follow from it. The tests cover EVM legacy and fee-market signing, Solana transfers and raw
 * message signing, typed-data signing, the key store, secret sharing and trade quotes. The last
 * test checks that key bytes are wiped when the signer throws, by loading SignedTxProvider
 * rewritten to call a signer that fails.
 */
package app.wallet.bridge;

import static org.junit.Assert.*;

import calls.MethodCall;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import go.Sol;
import java.lang.invoke.MethodHandles;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.StructuredDataEncoder;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.crypto.transaction.type.Transaction1559;
import org.web3j.utils.Numeric;
import plugin.MethodResult;
import tx.SolTxBuilder;
import tx.Tx;

public class WalletTest {
    private static final String MNEMONIC = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
    private static final String ADDRESS = "0x9858effd232b4033e47d90003d41ec34ecaeda94";
    private static final String TO = "0x1111111111111111111111111111111111111111";
    private static final String TOKEN = "0xdac17f958d2ee523a2206206994597c13d831ec7";
    private static final String SOL_TO = "9WzDXwBbmkg8ZTbNMqUxvQRAyrZzDsGYdLVL9zYtAWWM";
    private static final String BLOCKHASH = "EETubP5AKHgjPAhzPAFcb8BAY1hMH639CWCFTqi3hq1k";
    private static final String MINT = "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v";
    private static final ObjectMapper JSON = new ObjectMapper();

    /** Runs a Wallet method: the value sent with success, or "error: " and the message. */
    private static Object call(String method, Object... nameValues) {
        // Arguments come as alternating names and values; an odd count throws on the missing
        // value.
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < nameValues.length; i += 2) {
            args.put((String) nameValues[i], nameValues[i + 1]);
        }
        // The callback writes into this one-element array, so only an answer given before
        // onMethodCall returns is seen; otherwise the method returns null.
        Object[] answer = new Object[1];
        new Wallet().onMethodCall(new MethodCall(method, args), new MethodResult() {
            public void success(Object result) { answer[0] = result; }
            public void error(String code, String message, Object details) { answer[0] = "error: " + message; }
            public void notImplemented() { answer[0] = "notImplemented"; }
        });
        return answer[0];
    }

    private static Map<?, ?> signEvm(String token, String amount, boolean legacy) {
        // Both the gas-price fields and the fee-cap fields are always sent; legacy also picks
        // chain 1 rather than 137, and the decoded fields below show which set each mode used.
        return (Map<?, ?>) call("signEvmTx", "mnemonic", MNEMONIC, "chainId", legacy ? "1" : "137", "txType", "0",
                "sender", ADDRESS, "recipient", TO, "token", token, "amountHuman", amount, "nonce", "7", "gasLimit", "60000",
                "dataHex", "", "legacy", legacy, "gasPriceWei", "20000000000", "maxFeeWei", "30000000000", "priorityFeeWei", "2000000000");
    }

    private static byte[] solanaPublicKey() {
        return new Ed25519PrivateKeyParameters(Wallet.deriveSolanaKey(MNEMONIC, "m/44'/501'/0'/0'").privateKey()).generatePublicKey().getEncoded();
    }

    /** The signed transaction is one signature then the message; the signature verifies with the key. */
    private static byte[] verifiedMessage(Map<?, ?> signed, byte[] publicKey) {
        byte[] tx = Hex.decode((String) signed.get("signedHex"));
        // Byte 0 is the compact signature count, followed by the 64-byte signature and then the
        // message it signs.
        byte[] sig = Arrays.copyOfRange(tx, 1, 65), message = Arrays.copyOfRange(tx, 65, tx.length);
        assertEquals(1, tx[0]);
        assertTrue(Ed25519.verify(sig, 0, publicKey, 0, message, 0, message.length));
        // The transaction hash is the base58 form of that signature.
        assertEquals(Sol.base58(sig), signed.get("txHash"));
        return message;
    }

    @Test
    public void signsEvmTransactionsLegacyAndEip1559() throws Exception {
        Map<?, ?> legacy = signEvm(Tx.MobileMagicContactAddressForNative, "1.5", true);
        SignedRawTransaction t = (SignedRawTransaction) TransactionDecoder.decode((String) legacy.get("signedHex"));
        // For the native token the amount goes into value scaled by 10^18, so 1.5 gives
        // 1500000000000000000, and to is the recipient.
        assertEquals(List.of(ADDRESS, TO, new BigInteger("1500000000000000000"), BigInteger.valueOf(7), new BigInteger("20000000000"), BigInteger.valueOf(60000), 1L),
                List.of(t.getFrom(), t.getTo(), t.getValue(), t.getNonce(), t.getGasPrice(), t.getGasLimit(), t.getChainId()));
        // txHash must be the Keccak-256 of the exact signed bytes.
        assertEquals(Numeric.toHexString(Hash.sha3(Numeric.hexStringToByteArray((String) legacy.get("signedHex")))), legacy.get("txHash"));

        Map<?, ?> eip1559 = signEvm(TOKEN, "2", false);
        // For a token, the transaction goes to the token contract with zero value. The amount
        // moves into the data as a 4-byte selector, then the recipient left-padded to 32 bytes,
        // then 2 × 10^18 as 64 hex digits.
        t = (SignedRawTransaction) TransactionDecoder.decode((String) eip1559.get("signedHex"));
        Transaction1559 fees = (Transaction1559) t.getTransaction();
        assertEquals(List.of(ADDRESS, TOKEN, BigInteger.ZERO, 137L, new BigInteger("30000000000"), new BigInteger("2000000000")),
                List.of(t.getFrom(), t.getTo(), t.getValue(), fees.getChainId(), fees.getMaxFeePerGas(), fees.getMaxPriorityFeePerGas()));
        // transfer(TO, 2 * 10^18)
        assertEquals("a9059cbb" + "0".repeat(24) + TO.substring(2) + String.format("%064x", new BigInteger("2000000000000000000")),
                Numeric.cleanHexPrefix(t.getData()));
    }

    @Test
    public void signsSolanaTransfers() {
        byte[] publicKey = solanaPublicKey();
        assertEquals("HAgk14JpMQLgt6rVgv7cBQFJWFto5Dqxi472uT3DKpqk", Sol.base58(publicKey));
        // Index 9 holds the mint value and index 15 holds the createRecipientAta value; both are
        // overwritten for the second transfer.
        Object[] args = {"mnemonic", MNEMONIC, "sender", Sol.base58(publicKey), "recipient", SOL_TO, "amountLamports", "5000",
                "mint", "", "recentBlockhash", BLOCKHASH, "priorityFee", "1000", "createRecipientAta", "false"};
        byte[] message = verifiedMessage((Map<?, ?>) call("signSolTx", args), publicKey);
        // Offset 4 skips the 3-byte message header and the 1-byte account count, so this slice is
        // the first 32-byte account key.
        assertArrayEquals(publicKey, Arrays.copyOfRange(message, 4, 36)); // the fee payer comes first
        // A token transfer that first creates the recipient's account: compute price, create, transfer.
        args[9] = MINT;
        args[15] = "1";
        message = verifiedMessage((Map<?, ?>) call("signSolTx", args), publicKey);
        // message[3] is the account count n, so 4 + 32n + 32 steps past the keys and the blockhash
        // to the instruction count, which is expected to be 3.
        assertEquals(3, message[4 + 32 * message[3] + 32]);
    }

    @Test
    public void signsTypedDataRecoveringTheAddress() throws Exception {
        String json = "{\"types\":{\"EIP712Domain\":[{\"name\":\"name\",\"type\":\"string\"}],"
                + "\"Mail\":[{\"name\":\"to\",\"type\":\"address\"},{\"name\":\"contents\",\"type\":\"string\"}]},"
                + "\"primaryType\":\"Mail\",\"domain\":{\"name\":\"Ether Mail\"},"
                + "\"message\":{\"to\":\"" + TO + "\",\"contents\":\"Hello\"}}";
        byte[] sig = Numeric.hexStringToByteArray((String) call("signTypedData", "seed", MNEMONIC, "message", json));
        // The 65-byte signature is r, then s, then v at index 64; recovering the signer from the
        // typed-data hash must give ADDRESS.
        BigInteger key = Sign.signedMessageHashToKey(new StructuredDataEncoder(json).hashStructuredData(),
                new Sign.SignatureData(sig[64], Arrays.copyOfRange(sig, 0, 32), Arrays.copyOfRange(sig, 32, 64)));
        assertEquals(ADDRESS, "0x" + Keys.getAddress(key));
    }

    @Test
    public void signsUnsignedSolanaMessage() {
        byte[] publicKey = solanaPublicKey();
        SolTxBuilder builder = Tx.newSolTxBuilder().setSender(Sol.base58(publicKey)).setRecipient(SOL_TO).setAmount("1")
                .setContractAddress("").setFee("0").setRefBlockHash(BLOCKHASH);
        // build must run before unsignedHex. The leading space and 0x prefix are passed on to show
        // that signSolMessage accepts them.
        builder.build();
        String unsigned = builder.unsignedHex();
        byte[] message = verifiedMessage((Map<?, ?>) call("signSolMessage", "seed", MNEMONIC, "message", " 0x" + unsigned), publicKey);
        assertEquals(unsigned, Hex.toHexString(message));
    }

    @Test
    public void keyStoreWritesThenReadsAndRefusesOverwrite() {
        // Without overwrite, a second write to a/u is refused and the first data stays; with
        // overwrite the data is replaced. requireAuth true or false reads the same data here.
        assertEquals("ok", call("writeKeyStore", "alias", "a", "uid", "u", "data", "first", "overwrite", false));
        assertEquals("first", call("readKeyStore", "alias", "a", "uid", "u", "requireAuth", true));
        assertEquals("error: key store entry a/u exists",
                call("writeKeyStore", "alias", "a", "uid", "u", "data", "second", "overwrite", false));
        call("writeKeyStore", "alias", "a", "uid", "u", "data", "second", "overwrite", true);
        assertEquals("second", call("readKeyStore", "alias", "a", "uid", "u", "requireAuth", false));
        assertEquals("error: no key store entry for a/v", call("readKeyStore", "alias", "a", "uid", "v", "requireAuth", false));
    }

    @Test
    public void sssSplitsAndRecoversFromAnyTwoShares() {
        // A split with stamp 1 yields three shares joined by underscores. Any two of them, in
        // either order, recover the secret, and one alone is rejected.
        String[] shares = ((String) call("sssSplit", "secret", "seed words", "stamp", 1L, "split", true)).split("_");
        assertEquals(3, shares.length);
        assertEquals("seed words", call("sssRecover", "combined", shares[0] + "_" + shares[2], "variant", 0));
        assertEquals("seed words", call("sssRecover", "combined", shares[2] + "_" + shares[1], "variant", 0));
        assertEquals("error: need 2 shares, got 1", call("sssRecover", "combined", shares[1], "variant", 0));
    }

    @Test
    public void tradeQuotesFromThePriceTableOnlyAfterInit() throws Exception {
        String request = "{\"from\":\"ETH\",\"to\":\"USDT\",\"amount\":\"2\"}";
        // Quoting gives a non-zero status before tradeInit. Afterwards, 2 ETH priced at 3000 into
        // USDT priced at 1 gives 2 × 3000 ÷ 1 = 6000.
        assertNotEquals(0, JSON.readTree((String) call("tradeAutoQuote", "input", request)).get("status").asInt());
        String config = "{\"prices\":{\"ETH\":\"3000\",\"USDT\":\"1\"}}";
        assertEquals(0, JSON.readTree((String) call("tradeInit", "input", config)).get("status").asInt());
        JsonNode quote = JSON.readTree((String) call("tradeAutoQuote", "input", request));
        assertEquals(0, quote.get("status").asInt());
        assertEquals("6000", quote.get("toAmount").asText());
    }

    /** Stands in for tx.Tx in a copy of SignedTxProvider: its signer keeps the key it is given, then fails. */
    public static final class FailingTx {
        /**
         * Keeps the very array the provider passed to sign, so the test can inspect it after the
         * provider's cleanup.
         */
        static byte[] key;

        public static FailingTx newSolTxBuilderFromUnsignedHex(String hex) { return new FailingTx(); }

        public String sign(byte[] seed) {
            key = seed;
            throw new IllegalStateException("signing failed");
        }
    }

    @Test
    public void keyIsWipedWhenSigningThrows() throws Exception {
        ClassWriter writer = new ClassWriter(0);
        // Rewrites SignedTxProvider's class bytes so its references to tx.Tx go to FailingTx. The
        // class gets a new name so it doesn't clash with the class already loaded.
        new ClassReader(SignedTxProvider.class.getName()).accept(new ClassRemapper(writer, new SimpleRemapper(Opcodes.ASM9, Map.of(
                "tx/Tx", "app/wallet/bridge/WalletTest$FailingTx",
                "app/wallet/bridge/SignedTxProvider", "app/wallet/bridge/SignedTxProviderWithFailingTx"))), 0);
        // Lookup.defineClass only accepts a class in the lookup's own package, so the new name
        // stays in app.wallet.bridge.
        Function0<?> provider = (Function0<?>) MethodHandles.lookup().defineClass(writer.toByteArray())
                .getConstructor(Wallet.class, String.class, String.class, int.class).newInstance(new Wallet(), MNEMONIC, "00", 1);
        try {
            provider.invoke();
        } catch (Exception expected) {
            // the signer's failure
        }
        // The provider must zero the key array in place even when sign throws; clearing a copy
        // would leave FailingTx.key unchanged.
        assertArrayEquals(new byte[32], FailingTx.key);
    }
}
