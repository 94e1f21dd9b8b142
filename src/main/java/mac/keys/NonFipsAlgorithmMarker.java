package mac.keys;

import config.FipsCompatibility;

import mac.MacPrimitive;

/** Mac primitive whose algorithm is marked as not FIPS-compatible. */
public final class NonFipsAlgorithmMarker implements MacPrimitive {
  /**
   * A constant shared by all instances. It always marks the algorithm as not FIPS-compatible.
   */
  public static final FipsCompatibility algorithmFipsStatus = FipsCompatibility.ALGORITHM_NOT_FIPS;
}
