/*
 * Mutable, ordered list of surface configs; addSurfaceConfig appends without checking for
 * duplicates or nulls.
 */
package core;

import java.util.ArrayList;
import java.util.List;

/** A surface combination: the surface configs streamed together, in the order added. */
public final class SurfaceCombination {
    public final List<SurfaceConfig> configs = new ArrayList<>();

    public void addSurfaceConfig(SurfaceConfig config) {
        configs.add(config);
    }
}
