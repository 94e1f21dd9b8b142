/*
 * Package-level entry point for the native transaction bindings. Loading the class runs Seq.touch
 * and _init once, and the other classes in this package call touch to force that. It offers
 * factories that mirror the builders' constructors, plus shared string constants.
 */
package tx;

import go.Seq;

public abstract class Tx {
    static { Seq.touch(); _init(); }
    private Tx() {}
    
    private static native void _init();

    /**
     * Statuses are plain words, and transaction types are decimal strings from "0" to "6",
     * matching the String txType parameter of both builders.
     */
    public static final String
            MobileMagicAddressForZeroEVM = "0x0000000000000000000000000000000000000000", 
            MobileMagicContactAddressForNative = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", 
            MobileMagicContactAddressForNativeSOL = "So11111111111111111111111111111111111111112", 
            MobileMagicContactAddressForNativeTRX = "TXka46PPwttNPWfFDPtt3GUodbPThyufaV", 
            MobileMagicNumberForMaxAmount = "115792089237316195423570985008687907853269984665640564039457584007913129639935", 
            MobileTxStatusDropped = "Dropped", 
            MobileTxStatusFailed = "Failed", 
            MobileTxStatusPending = "Pending", 
            MobileTxStatusRefunded = "Refunded", 
            MobileTxStatusRefunding = "Refunding", 
            MobileTxStatusSucceeded = "Succeeded", 
            MobileTxStatusUnknown = "Unknown", 
            MobileTxStatusVerified = "Verified", 
            MobileTxStatusWaitVerify = "WaitVerify", 
            MobileTxTypeAccountActivate = "4", 
            MobileTxTypeBurn = "2", 
            MobileTxTypeContractCall = "3", 
            MobileTxTypeKrc20Commit = "5", 
            MobileTxTypeKrc20Reveal = "6", 
            MobileTxTypeMint = "1", 
            MobileTxTypeTransfer = "0";

    /**
     * Returns the same type as new EvmTxBuilder(chainID), but obtains it through a package-level
     * native function.
     */
    public static native EvmTxBuilder newEvmTxBuilder(String chainID);

    public static native MobileUtxoList newMobileUtxoList();

    public static native SolTxBuilder newSolTxBuilder();

    public static native SolTxBuilder newSolTxBuilderFromUnsignedHex(String unsignedHex);

    public static void touch() {}

    public static native void wipeByte(byte[] data);
}
