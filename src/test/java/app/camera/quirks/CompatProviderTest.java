/*
 * Robolectric tests of CompatProvider, which returns a different value for each integer kind
 * passed to its constructor. The helpers build and run a provider and unpack SurfaceCombination
 * lists. The tests check the result of each kind, including the kinds that depend on the shadowed
 * brand and on system properties.
 */
package app.camera.quirks;

import static org.junit.Assert.*;

import core.ConfigSize;
import core.ConfigType;
import core.StreamUseCase;
import core.SurfaceCombination;
import core.SurfaceConfig;
import i0.b_2;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import u3.v_2;
import w.c0_2;

@RunWith(RobolectricTestRunner.class)
public class CompatProviderTest {
    private static Object of(int kind) {
        return new CompatProvider(kind).invoke();
    }

    private static List<SurfaceConfig> configs(Object combos, int i) {
        return ((SurfaceCombination) ((List<?>) combos).get(i)).configs;
    }

    private static SurfaceConfig priv(ConfigSize size) {
        return SurfaceConfig.create(ConfigType.PRIV, size, StreamUseCase.DEFAULT);
    }

    @Test
    public void eachKind() {
        assertTrue(of(0) instanceof b_2);
        // Kind 1 is a fixed number; kind 2 only has a lower bound, so its value may differ between
        // runs.
        assertEquals(33_554_432, of(1));
        int random = (Integer) of(2);
        assertTrue(random >= 65_536);
        assertEquals(false, of(3));
        // Kind 3 follows the build brand: false on the default build, true once the brand is set.
        ShadowBuild.setBrand("google");
        assertEquals(true, of(3));
        assertEquals(Set.of(), of(4));
        // Kind 4 is empty until this property is set, and the unparsable entry in the list doesn't
        // make it throw.
        ShadowSystemProperties.override("ro.build.backported_fixes.alias_bitset.long_list", "5,1,x,1");
        assertEquals(Set.of(0, 2, 64), of(4));
        assertEquals(new v_2(0), of(7));
        assertEquals(new v_2(1), of(8));
        assertTrue(of(9) instanceof c0_2);
        assertEquals(new v_2(2), of(10));
        assertEquals(new v_2(3), of(11));
        assertEquals(new v_2(4), of(12));
        // An unlisted kind such as -1 gives the same value as kind 12.
        assertEquals(new v_2(4), of(-1));
    }

    @Test
    public void surfaceCombinationsInCallOrder() {
        Object five = of(5);
        // Kind 5 yields 20 combinations in a fixed order, and they are checked by index.
        assertEquals(20, ((List<?>) five).size());
        assertEquals(List.of(priv(ConfigSize.S720P_16_9)), configs(five, 1));
        assertEquals(List.of(priv(ConfigSize.S1080P_16_9), priv(ConfigSize.MAXIMUM_16_9)), configs(five, 2));
        assertEquals(List.of(priv(ConfigSize.S1080P_4_3), SurfaceConfig.create(ConfigType.YUV, ConfigSize.MAXIMUM_4_3, StreamUseCase.DEFAULT)), configs(five, 19));
        Object six = of(6);
        assertEquals(4, ((List<?>) six).size());
        assertEquals(List.of(priv(ConfigSize.S1080P_16_9), priv(ConfigSize.S1080P_16_9)), configs(six, 0));
        assertEquals(ConfigType.YUV, configs(six, 3).get(1).type());
    }
}
