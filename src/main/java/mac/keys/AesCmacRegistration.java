/*
 * Registers how AES-CMAC keys and parameters are written to and read from their serialized form,
 * and converts between a key's variant and its serialized output prefix type. The four serializer
 * and parser objects each get an indexed lambda, and both parsers share one type URL. The two
 * conversion methods are inverses over the four variants and throw GeneralSecurityException on
 * anything else.
 */
package mac.keys;

import java.security.GeneralSecurityException;

import mac.AesCmacKey;
import mac.AesCmacParameters;
import mac.AesCmacVariant;
import mac.IndexedLambda;

import proto.OutputPrefixType;

import serialization.KeyParser;
import serialization.KeySerializer;
import serialization.ParametersParser;
import serialization.ParametersSerializer;
import serialization.SerializationUtil;

import util.Bytes;

/** Serializers, parsers and prefix conversions for the AES-CMAC key type. */
public abstract class AesCmacRegistration {

  /**
   * Type URL held as bytes; both parsers below are constructed with it.
   */
  private static final Bytes AES_CMAC_TYPE_URL =
          SerializationUtil.toBytes("type.googleapis.com/google.crypto.tink.AesCmacKey");

  public static final KeySerializer aesCmacPublicKeyManager =
      new KeySerializer(AesCmacKey.class, new IndexedLambda(7));
  public static final KeyParser aesCmacPublicKeyParser =
      new KeyParser(AES_CMAC_TYPE_URL, new IndexedLambda(8));

  public static final ParametersSerializer aesCmacKeyManager =
      new ParametersSerializer(AesCmacParameters.class, new IndexedLambda(5));
  public static final ParametersParser aesCmacKeyParser =
      new ParametersParser(AES_CMAC_TYPE_URL, new IndexedLambda(6));

  /** Converts an AES-CMAC variant to an {@link OutputPrefixType}. */
  public static OutputPrefixType toOutputPrefixType(AesCmacVariant variant)
      throws GeneralSecurityException {
    // Checks use equals on fixed constants in order, so a null variant matches no branch and
    // reaches the exception.
    if (AesCmacVariant.TINK.equals(variant)) {
      return OutputPrefixType.TINK;
    } else if (AesCmacVariant.CRUNCHY.equals(variant)) {
      return OutputPrefixType.CRUNCHY;
    } else if (AesCmacVariant.LEGACY.equals(variant)) {
      return OutputPrefixType.LEGACY;
    } else if (AesCmacVariant.RAW.equals(variant)) {
      return OutputPrefixType.RAW;
    } else {
      throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }
  }

  /** Converts a {@link OutputPrefixType} to a variant for the AES-CMAC proto. */
  public static AesCmacVariant toVariant(OutputPrefixType prefixType)
      throws GeneralSecurityException {
    // A null prefixType throws NullPointerException at the switch, before the default branch is
    // reached. A constant outside the four cases is reported by its number in the message.
    switch (prefixType) {
      case TINK:
        return AesCmacVariant.TINK;
      case LEGACY:
        return AesCmacVariant.LEGACY;
      case RAW:
        return AesCmacVariant.RAW;
      case CRUNCHY:
        return AesCmacVariant.CRUNCHY;
      default:
        throw new GeneralSecurityException(
            "Unable to parse OutputPrefixType: " + prefixType.getNumber());
    }
  }

}
