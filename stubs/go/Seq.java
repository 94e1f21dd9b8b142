// Stand-in for gomobile's go.Seq: loads the native library once per class loader and counts the references held on each Go object, freeing it when none is left.
package go;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.ref.Cleaner;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

public final class Seq {
    private static final Map<Integer, Integer> refs = new HashMap<>();
    private static final Cleaner cleaner = Cleaner.create();

    static {
        // One library file binds to one class loader, so each loader loads its own copy.
        String lib = System.getProperty("gojni.lib");
        // When gojni.lib is set, a temporary copy of that file is loaded instead, whereas
        // gomobile's Seq always calls System.loadLibrary("gojni").
        if (lib == null) {
            System.loadLibrary("gojni");
        } else {
            try {
                Path copy = Files.createTempFile("gojni", ".so");
                Files.copy(Path.of(lib), copy, StandardCopyOption.REPLACE_EXISTING);
                copy.toFile().deleteOnExit();
                System.load(copy.toString());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private Seq() {}

    /** Empty: calling it runs the static initializer, which loads the library. */
    public static void touch() {}

    /** A Java proxy now stands for the Go object; its reference is dropped when the proxy is collected. */
    public static void trackGoRef(int refnum, Proxy proxy) {
        incGoRef(refnum, proxy);
        cleaner.register(proxy, () -> decGoRef(refnum));
    }

    /** One more holder of the Go object. */
    public static synchronized void incGoRef(int refnum, Proxy proxy) {
        refs.merge(refnum, 1, Integer::sum);
    }

    private static synchronized void decGoRef(int refnum) {
        if (refs.merge(refnum, -1, Integer::sum) == 0) {
            refs.remove(refnum);
            GoLib.free(refnum);
        }
    }

    public interface Proxy {
        int incRefnum();
    }
}
