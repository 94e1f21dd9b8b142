package M;

/** Stream use case; {@link #e} is the default one. */
public final class O0_2 {
    public static final O0_2 e = new O0_2();

    private O0_2() {
    }
}
