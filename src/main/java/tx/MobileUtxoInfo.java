/*
 * Java handle for a native record of seven string fields, each read and written through native
 * getters and setters. Value semantics are built from those getters. equals compares all seven
 * fields, treating nulls as equal, hashCode hashes the same seven in the same order, and toString
 * prints them. Two handles to different native objects with the same field values are therefore
 * equal.
 */
package tx;

import go.Seq;

import java.util.Arrays;

public final class MobileUtxoInfo implements Seq.Proxy {
    static { Tx.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing Go object by refnum, and trackGoRef registers that refnum with Seq for
     * this wrapper.
     */
    public MobileUtxoInfo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public MobileUtxoInfo() {
        // Asks the native side for a new record and keeps its refnum.
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    /**
     * Nothing is cached. Each field is fetched over the bridge, up to three times per field in
     * this method, so the result reflects the native values at the moment of the call.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MobileUtxoInfo)) {
            return false;
        }
        MobileUtxoInfo that = (MobileUtxoInfo)o;
        // Hash
        if (this.getHash() == null) {
            if (that.getHash() != null) {
                return false;
            }
        } else if (!this.getHash().equals(that.getHash())) {
            return false;
        }
        // Script
        if (this.getScript() == null) {
            if (that.getScript() != null) {
                return false;
            }
        } else if (!this.getScript().equals(that.getScript())) {
            return false;
        }
        // Index
        if (this.getIndex() == null) {
            if (that.getIndex() != null) {
                return false;
            }
        } else if (!this.getIndex().equals(that.getIndex())) {
            return false;
        }
        // Value
        if (this.getValue() == null) {
            if (that.getValue() != null) {
                return false;
            }
        } else if (!this.getValue().equals(that.getValue())) {
            return false;
        }
        // Version
        if (this.getVersion() == null) {
            if (that.getVersion() != null) {
                return false;
            }
        } else if (!this.getVersion().equals(that.getVersion())) {
            return false;
        }
        // IsCoinbase
        if (this.getIsCoinbase() == null) {
            if (that.getIsCoinbase() != null) {
                return false;
            }
        } else if (!this.getIsCoinbase().equals(that.getIsCoinbase())) {
            return false;
        }
        // BlockDAAScore
        if (this.getBlockDAAScore() == null) {
            if (that.getBlockDAAScore() != null) {
                return false;
            }
        } else if (!this.getBlockDAAScore().equals(that.getBlockDAAScore())) {
            return false;
        }
        return true;
    }
    
    @Override public int hashCode() {
        // Uses the same seven fields as equals, so infos that are equal always hash alike.
        return java.util.Arrays.hashCode(new Object[] {getHash(), getScript(), getIndex(), getValue(), getVersion(), getIsCoinbase(), getBlockDAAScore()});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        // Every field is followed by a comma, including the last. For example, hash "ab" with
        // every other field null prints
        // MobileUtxoInfo{Hash:ab,Script:null,Index:null,Value:null,Version:null,IsCoinbase:null,BlockDAAScore:null,}.
        b.append("MobileUtxoInfo").append("{");
        b.append("Hash:").append(getHash()).append(",");
        b.append("Script:").append(getScript()).append(",");
        b.append("Index:").append(getIndex()).append(",");
        b.append("Value:").append(getValue()).append(",");
        b.append("Version:").append(getVersion()).append(",");
        b.append("IsCoinbase:").append(getIsCoinbase()).append(",");
        b.append("BlockDAAScore:").append(getBlockDAAScore()).append(",");
        return b.append("}").toString();
    }
    
    /**
     * Fields that look numeric, such as this score, the index and the value, are carried as
     * strings, so no Java-side parsing or range check applies.
     */
    public final native String getBlockDAAScore();
    public final native void setBlockDAAScore(String v);
    
    
    public final native String getHash();
    public final native void setHash(String v);
    
    
    public final native String getIndex();
    public final native void setIndex(String v);
    
    
    public final native String getIsCoinbase();
    public final native void setIsCoinbase(String v);
    
    
    public final native String getScript();
    public final native void setScript(String v);
    
    
    public final native String getValue();
    public final native void setValue(String v);
    
    
    public final native String getVersion();
    public final native void setVersion(String v);
    
}
