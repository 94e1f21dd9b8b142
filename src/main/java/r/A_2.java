package r;

import M.J0_2;
import M.K0_2;
import M.M0_2;
import M.O0_2;
import M.s_2;
import java.util.List;

public final class A_2 {
    private A_2() {
    }

    /** A PRIV stream of the first size with the second size as PRIV, then as YUV. */
    public static List<J0_2> a(K0_2 first, K0_2 second) {
        return List.of(pair(first, M0_2.PRIV, second), pair(first, M0_2.YUV, second));
    }

    private static J0_2 pair(K0_2 first, M0_2 secondType, K0_2 second) {
        J0_2 combination = new J0_2();
        combination.a(s_2.e(M0_2.PRIV, first, O0_2.e));
        combination.a(s_2.e(secondType, second, O0_2.e));
        return combination;
    }
}
