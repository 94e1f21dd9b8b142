package V3;

import java.util.Random;

/** Holds the shared random source. */
public final class d_2 {
    public static final d_2 W = new d_2();

    private final Random random = new Random();

    public Random a() {
        return random;
    }
}
