// Stand-in for the Go side of the gomobile library: runs the calls that gojni.c hands over, on the objects kept by reference number.
package go;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import tx.EvmTxBuilder;
import tx.MobileUtxoList;
import tx.SolTxBuilder;

public final class GoLib {
    /** A Go object; a method answering the object itself is a chained setter and answers its proxy. */
    interface Obj {
        Object call(String method, Object[] args) throws Exception;
    }

    private static final Map<Integer, Obj> objects = new HashMap<>();
    private static int next = 1;

    private GoLib() {}

    static synchronized int put(Obj o) {
        objects.put(next, o);
        return next++;
    }

    static synchronized Obj get(int refnum) {
        return objects.get(refnum);
    }

    static synchronized void free(int refnum) {
        objects.remove(refnum);
    }

    /** name is "package_Class.method" as in the JNI symbol ("_1" for "_"); self is null for static methods. */
    public static Object call(String name, Object self, int refnum, Object[] args) throws Exception {
        String method = name.substring(name.indexOf('.') + 1).replace("_1", "_");
        if (self != null) {
            Obj o = get(refnum);
            Object r = o.call(method, args);
            return r == o ? self : r;
        }
        String a = args[0] instanceof String ? (String) args[0] : null;
        switch (method) {
            case "_init": return null;
            case "newEvmTxBuilder": return new EvmTxBuilder(a);
            case "__NewEvmTxBuilder": return put(new Evm(a));
            case "newMobileUtxoList": return new MobileUtxoList();
            case "__NewMobileUtxoList": return put(new Utxo.List());
            case "__New": return put(new Utxo.Info());
            case "newSolTxBuilder": return new SolTxBuilder();
            case "__NewSolTxBuilder": return put(new Sol(null));
            case "newSolTxBuilderFromUnsignedHex": return new SolTxBuilder(a);
            case "__NewSolTxBuilderFromUnsignedHex": return put(new Sol(a));
            case "wipeByte": Arrays.fill((byte[]) args[0], (byte) 0); return null;
            case "init": return TradeDesk.init(a);
            case "autoQuote": return TradeDesk.autoQuote(a);
            default: throw new UnsupportedOperationException(name);
        }
    }
}
