package mac.keys;

import config.FipsCompatibility;

import mac.MacPrimitive;

/** Mac primitive whose algorithm is marked as requiring BoringCrypto. */
public final class BoringCryptoMarker implements MacPrimitive {
  /**
   * A constant shared by all instances. It marks the algorithm as requiring BoringCrypto.
   */
  public static final FipsCompatibility algorithmFipsStatus =
      FipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
