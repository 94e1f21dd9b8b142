// Stand-in for the Go library's Solana transaction builder (SolTxBuilder): SOL or SPL token transfers as legacy messages, signed with BouncyCastle's ed25519.
package go;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.encoders.Hex;
import tx.Tx;

public final class Sol implements GoLib.Obj {
    private static final String B58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final int SIGNER = 1, WRITABLE = 2;
    private static final byte[] SYSTEM = new byte[32], TOKEN = key("TokenkegQfeZyiNwAJbNbGLPwN9XNkPXNekk3N7GKDd"),
            TOKEN_2022 = key("TokenzQdBNbLqP5VEhdkAS6EPFLC1PHnBqCXEpPxuEb"),
            ATA = key("ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL"),
            BUDGET = key("ComputeBudget111111111111111111111111111111");

    private String mint = "", sender, recipient, amount, fee = "", blockHash;
    private boolean createAta, token2022;
    private byte[] message, signature;

    /** From a serialized unsigned message (hex), or empty when null. */
    Sol(String unsignedHex) {
        if (unsignedHex != null) {
            message = Hex.decode(unsignedHex);
        }
    }

    @Override
    public Object call(String method, Object[] args) throws Exception {
        String v = args[0] instanceof String ? (String) args[0] : null;
        switch (method) {
            case "setTxType": return this;
            case "setContractAddress": mint = v; return this;
            case "setSender": sender = v; return this;
            case "setRecipient": recipient = v; return this;
            case "setAmount": amount = v; return this;
            case "setFee": fee = v; return this;
            case "setRefBlockHash": blockHash = v; return this;
            case "hasATA": createAta = v.equals("true") || v.equals("1"); return this;
            case "setToken2022": token2022 = v.equals("true") || v.equals("1"); return this;
            case "build": message = build(); return null;
            case "unsignedHex": case "sigHash": return Hex.toHexString(message);
            case "sign": {
                byte[] sig = new byte[64];
                Ed25519.sign((byte[]) args[0], 0, message, 0, message.length, sig, 0);
                return Hex.toHexString(sig);
            }
            case "concatSignature": return Hex.toHexString(concat(Hex.decode(v)));
            case "txHash": return base58(signature);
            default: throw new UnsupportedOperationException(method);
        }
    }

    /** The signature in the first slot, zeros in the others the message requires. */
    private byte[] concat(byte[] sig) {
        signature = sig;
        int n = message[(message[0] & 0x80) != 0 ? 1 : 0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        compact(out, n);
        out.writeBytes(sig);
        out.writeBytes(new byte[64 * (n - 1)]);
        out.writeBytes(message);
        return out.toByteArray();
    }

    private byte[] build() throws Exception {
        byte[] from = key(sender), to = key(recipient);
        long lamports = Long.parseUnsignedLong(amount);
        List<Object[]> ixs = new ArrayList<>(); // {program, data, key, flags, key, flags, ...}
        if (!fee.isEmpty() && !fee.equals("0")) {
            ixs.add(new Object[] {BUDGET, data(3, 1, Long.parseUnsignedLong(fee))}); // SetComputeUnitPrice
        }
        if (mint.isEmpty() || mint.equals(Tx.MobileMagicContactAddressForNativeSOL)) {
            ixs.add(new Object[] {SYSTEM, data(2, 4, lamports), from, SIGNER | WRITABLE, to, WRITABLE});
        } else {
            byte[] token = key(mint), program = token2022 ? TOKEN_2022 : TOKEN;
            byte[] source = ata(from, token, program), dest = ata(to, token, program);
            if (createAta) {
                ixs.add(new Object[] {ATA, new byte[0], from, SIGNER | WRITABLE, dest, WRITABLE, to, 0, token, 0, SYSTEM, 0, program, 0});
            }
            ixs.add(new Object[] {program, data(3, 1, lamports), source, WRITABLE, dest, WRITABLE, from, SIGNER}); // Transfer
        }
        // Accounts: the payer first, then signers before others, writable before read-only.
        Map<String, Integer> accounts = new LinkedHashMap<>();
        accounts.put(Hex.toHexString(from), SIGNER | WRITABLE);
        for (Object[] ix : ixs) {
            for (int i = 2; i < ix.length; i += 2) {
                accounts.merge(Hex.toHexString((byte[]) ix[i]), (Integer) ix[i + 1], (a, b) -> a | b);
            }
            accounts.merge(Hex.toHexString((byte[]) ix[0]), 0, (a, b) -> a | b);
        }
        List<Map.Entry<String, Integer>> keys = new ArrayList<>(accounts.entrySet());
        keys.sort((a, b) -> Integer.compare(rank(a.getValue()), rank(b.getValue())));
        List<String> order = new ArrayList<>();
        int[] count = new int[4];
        for (Map.Entry<String, Integer> k : keys) {
            order.add(k.getKey());
            count[rank(k.getValue())]++;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(count[0] + count[1]);
        out.write(count[1]);
        out.write(count[3]);
        compact(out, order.size());
        order.forEach(k -> out.writeBytes(Hex.decode(k)));
        out.writeBytes(key(blockHash));
        compact(out, ixs.size());
        for (Object[] ix : ixs) {
            out.write(order.indexOf(Hex.toHexString((byte[]) ix[0])));
            compact(out, ix.length / 2 - 1);
            for (int i = 2; i < ix.length; i += 2) {
                out.write(order.indexOf(Hex.toHexString((byte[]) ix[i])));
            }
            compact(out, ((byte[]) ix[1]).length);
            out.writeBytes((byte[]) ix[1]);
        }
        return out.toByteArray();
    }

    private static int rank(int flags) {
        return (flags & SIGNER) != 0 ? ((flags & WRITABLE) != 0 ? 0 : 1) : ((flags & WRITABLE) != 0 ? 2 : 3);
    }

    /** An instruction tag of tagSize bytes, then a u64, little-endian. */
    private static byte[] data(int tag, int tagSize, long value) {
        ByteBuffer b = ByteBuffer.allocate(tagSize + 8).order(ByteOrder.LITTLE_ENDIAN);
        if (tagSize == 4) {
            b.putInt(tag);
        } else {
            b.put((byte) tag);
        }
        return b.putLong(value).array();
    }

    /** The associated token account: the first program address off the curve, bump from 255 down. */
    private static byte[] ata(byte[] owner, byte[] mint, byte[] program) throws Exception {
        for (int bump = 255; bump >= 0; bump--) {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            for (byte[] part : new byte[][] {owner, program, mint, {(byte) bump}, ATA, "ProgramDerivedAddress".getBytes()}) {
                d.update(part);
            }
            byte[] address = d.digest();
            if (!Ed25519.validatePublicKeyPartial(address, 0)) {
                return address;
            }
        }
        throw new Exception("no associated token account address");
    }

    private static void compact(ByteArrayOutputStream out, int n) {
        do {
            int b = n & 0x7f;
            n >>>= 7;
            out.write(n == 0 ? b : b | 0x80);
        } while (n != 0);
    }

    /** A 32-byte key or hash from base58. */
    static byte[] key(String base58) {
        BigInteger n = BigInteger.ZERO;
        for (char c : base58.toCharArray()) {
            int d = B58.indexOf(c);
            if (d < 0) {
                throw new IllegalArgumentException("invalid base58: " + base58);
            }
            n = n.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(d));
        }
        return BigIntegers.asUnsignedByteArray(32, n);
    }

    public static String base58(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (BigInteger n = new BigInteger(1, bytes); n.signum() > 0; n = n.divide(BigInteger.valueOf(58))) {
            s.append(B58.charAt(n.mod(BigInteger.valueOf(58)).intValue()));
        }
        for (int i = 0; i < bytes.length && bytes[i] == 0; i++) {
            s.append('1');
        }
        return s.reverse().toString();
    }
}
