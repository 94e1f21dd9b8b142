// Stand-in for the Go library's Shamir secret sharing (util.Util), through com.codahale:shamir: 3 shares, any 2 recover the secret.
package util;

import com.codahale.shamir.Scheme;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import org.bouncycastle.util.encoders.Hex;

public abstract class Util {
    private static final Scheme SCHEME = new Scheme(new SecureRandom(), 3, 2);

    private Util() {}

    /** Shares as "index-hex", joined by ",". */
    public static String sssSplit(String secret) {
        StringJoiner shares = new StringJoiner(",");
        SCHEME.split(secret.getBytes(StandardCharsets.UTF_8)).forEach((i, share) -> shares.add(i + "-" + Hex.toHexString(share)));
        return shares.toString();
    }

    public static String sssRecover(String shares) throws Exception {
        Map<Integer, byte[]> parts = new HashMap<>();
        for (String share : shares.split(",")) {
            String[] s = share.trim().split("-");
            parts.put(Integer.parseInt(s[0]), Hex.decode(s[1]));
        }
        if (parts.size() < SCHEME.k()) {
            throw new Exception("need " + SCHEME.k() + " shares, got " + parts.size());
        }
        return new String(SCHEME.join(parts), StandardCharsets.UTF_8);
    }
}
