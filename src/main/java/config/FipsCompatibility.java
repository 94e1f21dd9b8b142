/*
 * Both constants report compatible, because isCompatible ignores which constant it is called on.
 */
package config;

/** Whether an algorithm may run in the build's FIPS setting. */
public enum FipsCompatibility {
    ALGORITHM_NOT_FIPS,
    ALGORITHM_REQUIRES_BORINGCRYPTO;

    /** The build has no FIPS-only mode, so every algorithm may run. */
    public boolean isCompatible() {
        return true;
    }
}
