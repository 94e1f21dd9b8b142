/*
 * Builds fixed pairs of surface configs from two size classes.
 */
package core;

import java.util.List;

public final class SurfaceCombinations {
    private SurfaceCombinations() {
    }

    /** A PRIV stream of the first size with the second size as PRIV, then as YUV. */
    public static List<SurfaceCombination> forSizes(ConfigSize first, ConfigSize second) {
        return List.of(pair(first, ConfigType.PRIV, second), pair(first, ConfigType.YUV, second));
    }

    private static SurfaceCombination pair(ConfigSize first, ConfigType secondType, ConfigSize second) {
        SurfaceCombination combination = new SurfaceCombination();
        // The first surface is always PRIV; only the second surface's type varies.
        combination.addSurfaceConfig(SurfaceConfig.create(ConfigType.PRIV, first, StreamUseCase.DEFAULT));
        combination.addSurfaceConfig(SurfaceConfig.create(secondType, second, StreamUseCase.DEFAULT));
        return combination;
    }
}
