// Stand-in for the Go library's device key store (acc.Acc): entries kept in memory by alias and uid; no device authentication can be asked for.
package acc;

import java.util.HashMap;
import java.util.Map;

public abstract class Acc {
    private static final Map<String, String> entries = new HashMap<>();

    private Acc() {}

    public static synchronized String readFromKeyStore(String alias, String uid, boolean requireAuth) throws Exception {
        String data = entries.get(alias + "/" + uid);
        if (data == null) {
            throw new Exception("no key store entry for " + alias + "/" + uid);
        }
        return data;
    }

    /** Refuses to replace an entry unless overwrite; answers "ok". */
    public static synchronized String writeToKeyStore(String alias, String uid, String data, boolean overwrite) throws Exception {
        if (!overwrite && entries.containsKey(alias + "/" + uid)) {
            throw new Exception("key store entry " + alias + "/" + uid + " exists");
        }
        entries.put(alias + "/" + uid, data);
        return "ok";
    }
}
