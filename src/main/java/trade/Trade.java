/*
 * Static bridge to native code through go.Seq. Loading the class runs Seq.touch and then _init
 * once, and the five operations each take one string and return one.
 */
package trade;

import go.Seq;

public abstract class Trade {
    static { Seq.touch(); _init(); }
    private Trade() {}
    
    private static native void _init();

    public static final int STATUS_OK = 0;

    public static native String autoQuote(String j);
    public static native String buildTx(String j);
    public static native String checkTx(String j);
    public static native String init(String j);
    public static native String submitIntent(String j);

    public static void touch() {}

    public static native String version();
}
