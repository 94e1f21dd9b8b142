/*
 * Java handle for a native list of UTXO records. Infos are added one at a time or loaded from a
 * string, and the total, selectUtxo with an aim string and the string form are all computed
 * natively. toString delegates to string().
 */
package tx;

import go.Seq;

import java.util.Arrays;

public final class MobileUtxoList implements Seq.Proxy {
    static { Tx.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing Go object by refnum instead of creating a new one.
     */
    public MobileUtxoList(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public MobileUtxoList() {
        this.refnum = __NewMobileUtxoList();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __NewMobileUtxoList();
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MobileUtxoList)) {
            return false;
        }
        MobileUtxoList that = (MobileUtxoList)o;
        
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        return string();
    }
    
    public native void addUtxoInfo(MobileUtxoInfo m);
    
    /**
     * The total comes back as a string, with no Java-side number type.
     */
    public native String calcValue();
    
    public native void selectUtxo(String aim);
    
    public native void serializeFromStr(String utxoStr);
    public native String string();
}
