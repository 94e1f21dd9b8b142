package mac.keys;

import config.FipsCompatibility;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import mac.AesCmacKey;
import mac.MacPrimitive;

/**
 * AES-CMAC, a Message Authentication Code which internally relies on the AES block
 * cipher.
 */
public final class AesCmacJce implements MacPrimitive {
  public static final FipsCompatibility algorithmFipsStatus = FipsCompatibility.ALGORITHM_NOT_FIPS;

  /** Checks that AES-CMAC is available from {@code provider} and that the key can be used. */
  public static AesCmacJce create(AesCmacKey key, Provider provider)
      throws GeneralSecurityException {

    // This check runs first, so in FIPS mode create fails even when the provider offers AES-CMAC.
    if (!algorithmFipsStatus.isCompatible()) {
      throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode.");
    }
    try {
      // The Mac is only a probe for availability and is discarded.
      Mac.getInstance("AESCMAC", provider);
    } catch (NoSuchAlgorithmException e) {
      throw new GeneralSecurityException("AES-CMAC not available.", e);
    }
    key.parameters.getTagSizeBytes();
    // Rejects unusable key bytes.
    new SecretKeySpec(key.keyBytes.value.toByteArray(), "AES");
    // The instance keeps neither the key nor the provider, so create only validates its arguments.
    return new AesCmacJce();
  }
}
