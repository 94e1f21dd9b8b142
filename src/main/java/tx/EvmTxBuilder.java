/*
 * Java handle for a native transaction builder that lives on the Go side and is addressed by
 * refnum. One constructor creates that object for a chain id, and the other wraps an existing
 * refnum. Setters return a builder so calls can be chained, and the remaining methods hand back
 * hashes, hex and signatures as strings.
 */
package tx;

import go.Seq;

import java.util.Arrays;

public final class EvmTxBuilder implements Seq.Proxy {
    static { Tx.touch(); }
    
    /**
     * Calling Tx.touch in the static block forces Tx's static initializer, so Seq.touch and
     * Tx._init have run before any native method here is used.
     */
    private final int refnum;
    
    /**
     * Adds a Go-side reference for this object before returning its refnum.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing Go object, and trackGoRef ties that refnum to this Java wrapper.
     */
    public EvmTxBuilder(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public EvmTxBuilder(String chainID) {
        this.refnum = __NewEvmTxBuilder(chainID);
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __NewEvmTxBuilder(String chainID);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof EvmTxBuilder)) {
            return false;
        }
        EvmTxBuilder that = (EvmTxBuilder)o;
        
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("EvmTxBuilder").append("{");
        return b.append("}").toString();
    }
    
    public native EvmTxBuilder asEIP1559(String maxFeePerGas, String maxPriorityFeePerGas);
    
    public native EvmTxBuilder asLegacyTx();
    
    public native void build();
    
    public native String concatSignature(String sig);
    
    public native EvmTxBuilder setAmount(String amount);
    public native EvmTxBuilder setContractAddress(String contractAddress);
    
    public native EvmTxBuilder setGasLimit(String gasLimit);
    
    public native EvmTxBuilder setGasPriceWei(String gasPriceWei);
    
    public native EvmTxBuilder setMemoHex(String memoHex);
    
    public native EvmTxBuilder setNonce(String nonce);
    
    public native EvmTxBuilder setPayloadHex(String payloadHex);
    public native EvmTxBuilder setRecipient(String recipient);
    
    public native EvmTxBuilder setSender(String sender);
    
    public native EvmTxBuilder setTxType(String txType);
    
    public native String sigHash();
    public native String sign(byte[] privateKey);
    public native String txHash();
    public native String unsignedHex();
}
