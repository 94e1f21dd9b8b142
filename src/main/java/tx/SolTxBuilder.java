/*
 * Java handle for a native transaction builder addressed by refnum. It can be created empty,
 * created from an unsigned hex message, or made by wrapping an existing refnum. Setters return a
 * builder so calls can be chained, and the final methods return the signature hash, transaction
 * hash, unsigned hex and sign result as strings.
 */
package tx;

import go.Seq;

import java.util.Arrays;

public final class SolTxBuilder implements Seq.Proxy {
    static { Tx.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public SolTxBuilder(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * The no-arg constructor and the string constructor differ only in which native factory
     * supplies the refnum. Both then register it with trackGoRef.
     */
    public SolTxBuilder() {
        this.refnum = __NewSolTxBuilder();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __NewSolTxBuilder();
    
    /**
     * Mirrors Tx.newSolTxBuilderFromUnsignedHex, which takes the same single string.
     */
    public SolTxBuilder(String message) {
        this.refnum = __NewSolTxBuilderFromUnsignedHex(message);
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __NewSolTxBuilderFromUnsignedHex(String message);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SolTxBuilder)) {
            return false;
        }
        SolTxBuilder that = (SolTxBuilder)o;
        
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SolTxBuilder").append("{");
        return b.append("}").toString();
    }
    
    public native void build();
    
    public native String concatSignature(String sign);
    
    /**
     * hasATA and setToken2022 take string values, like every other setter here, rather than
     * booleans.
     */
    public native SolTxBuilder hasATA(String v);
    
    public native SolTxBuilder setAmount(String amount);
    
    public native SolTxBuilder setContractAddress(String contractAddress);
    
    public native SolTxBuilder setFee(String fee);
    
    public native SolTxBuilder setRecipient(String recipient);
    
    public native SolTxBuilder setRefBlockHash(String refBlockHash);
    
    public native SolTxBuilder setSender(String sender);
    
    public native SolTxBuilder setToken2022(String v);
    
    public native SolTxBuilder setTxType(String txType);
    
    public native String sigHash();
    
    public native String sign(byte[] seed);
    public native String txHash();
    public native String unsignedHex();
}
