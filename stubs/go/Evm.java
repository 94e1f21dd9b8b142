// Stand-in for the Go library's EVM transaction builder (EvmTxBuilder): native-coin or ERC-20 transfers, legacy (EIP-155) or EIP-1559, encoded and signed with web3j's crypto.
package go;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.utils.Numeric;
import tx.Tx;

final class Evm implements GoLib.Obj {
    private final long chainId;
    private String contract = "", recipient, amount = "0", payload = "", memo = "", nonce, gasLimit, gasPrice, maxFee, tip;
    private boolean eip1559;
    private RawTransaction tx;
    private byte[] unsigned, signed;

    Evm(String chainId) {
        this.chainId = Long.parseLong(chainId);
    }

    @Override
    public Object call(String method, Object[] args) throws Exception {
        String v = args[0] instanceof String ? (String) args[0] : null;
        switch (method) {
            case "setTxType": case "setSender": return this;
            case "setContractAddress": contract = v; return this;
            case "setRecipient": recipient = v; return this;
            case "setAmount": amount = v; return this;
            case "setPayloadHex": payload = v; return this;
            case "setMemoHex": memo = v; return this;
            case "setNonce": nonce = v; return this;
            case "setGasLimit": gasLimit = v; return this;
            case "setGasPriceWei": gasPrice = v; return this;
            case "asLegacyTx": eip1559 = false; return this;
            case "asEIP1559": eip1559 = true; maxFee = v; tip = (String) args[1]; return this;
            case "build": build(); return null;
            case "unsignedHex": return Numeric.toHexString(unsigned);
            case "sigHash": return Numeric.toHexString(Hash.sha3(unsigned));
            case "sign": return sign((byte[]) args[0]);
            case "concatSignature": return concat(Numeric.hexStringToByteArray(v));
            case "txHash": return Numeric.toHexString(Hash.sha3(signed));
            default: throw new UnsupportedOperationException(method);
        }
    }

    private void build() {
        BigInteger wei = new BigDecimal(amount).movePointRight(18).toBigIntegerExact();
        boolean coin = contract.isEmpty() || contract.equalsIgnoreCase(Tx.MobileMagicAddressForZeroEVM)
                || contract.equalsIgnoreCase(Tx.MobileMagicContactAddressForNative);
        String data = coin ? payload
                : FunctionEncoder.encode(new Function("transfer", List.of(new Address(recipient), new Uint256(wei)), List.of()));
        data = Numeric.cleanHexPrefix(data) + Numeric.cleanHexPrefix(memo);
        String to = coin ? recipient : contract;
        BigInteger value = coin ? wei : BigInteger.ZERO;
        tx = eip1559
                ? RawTransaction.createTransaction(chainId, new BigInteger(nonce), new BigInteger(gasLimit), to, value, data,
                        new BigInteger(tip), new BigInteger(maxFee))
                : RawTransaction.createTransaction(new BigInteger(nonce), new BigInteger(gasPrice), new BigInteger(gasLimit), to, value, data);
        unsigned = eip1559 ? TransactionEncoder.encode(tx) : TransactionEncoder.encode(tx, chainId);
    }

    /** r, s and the recovery id (0 or 1), as hex. */
    private String sign(byte[] key) {
        Sign.SignatureData s = Sign.signMessage(Hash.sha3(unsigned), ECKeyPair.create(key), false);
        byte[] sig = new byte[65];
        System.arraycopy(s.getR(), 0, sig, 0, 32);
        System.arraycopy(s.getS(), 0, sig, 32, 32);
        sig[64] = (byte) (s.getV()[0] - 27);
        return Numeric.toHexString(sig);
    }

    private String concat(byte[] sig) {
        byte v = (byte) (sig[64] < 27 ? sig[64] + 27 : sig[64]);
        Sign.SignatureData s = new Sign.SignatureData(v, java.util.Arrays.copyOfRange(sig, 0, 32), java.util.Arrays.copyOfRange(sig, 32, 64));
        signed = TransactionEncoder.encode(tx, eip1559 ? s : TransactionEncoder.createEip155SignatureData(s, chainId));
        return Numeric.toHexString(signed);
    }
}
