/*
 * Sets up serialization for the HMAC key type. One two-way converter maps serialized hash types to
 * HMAC hash types and another maps output prefix types to HMAC variants; serializers and parsers
 * for keys and parameters share one type URL. Each converter is filled in a static block from two
 * maps written in step, so every forward entry has its reverse, and both maps are wrapped as
 * unmodifiable.
 */
package mac.keys;

import convert.TwoWayConverter;

import java.util.Collections;
import java.util.HashMap;

import mac.HmacHashType;
import mac.HmacKey;
import mac.HmacParameters;
import mac.HmacVariant;
import mac.IndexedLambda;

import proto.HashType;
import proto.OutputPrefixType;

import serialization.KeyParser;
import serialization.KeySerializer;
import serialization.ParametersParser;
import serialization.ParametersSerializer;
import serialization.SerializationUtil;

import util.Bytes;

/** Serializers, parsers and enum conversions for the HMAC key type. */
public abstract class HmacRegistration {
  public static final TwoWayConverter hashConverter;

  static {
    // Five hash types are supported, SHA1 through SHA512. Each put is paired with its reverse put,
    // so the two maps stay exact inverses.
    HashMap<HashType, HmacHashType> hashToAlg =
        new HashMap<HashType, HmacHashType>();
    HashMap<HmacHashType, HashType> algToHash =
        new HashMap<HmacHashType, HashType>();
    hashToAlg.put(HashType.SHA1, HmacHashType.SHA1);
    algToHash.put(HmacHashType.SHA1, HashType.SHA1);
    hashToAlg.put(HashType.SHA224, HmacHashType.SHA224);
    algToHash.put(HmacHashType.SHA224, HashType.SHA224);
    hashToAlg.put(HashType.SHA256, HmacHashType.SHA256);
    algToHash.put(HmacHashType.SHA256, HashType.SHA256);
    hashToAlg.put(HashType.SHA384, HmacHashType.SHA384);
    algToHash.put(HmacHashType.SHA384, HashType.SHA384);
    hashToAlg.put(HashType.SHA512, HmacHashType.SHA512);
    algToHash.put(HmacHashType.SHA512, HashType.SHA512);
    hashConverter =
        new TwoWayConverter(
            Collections.unmodifiableMap(hashToAlg),
            Collections.unmodifiableMap(algToHash));
  }

  private static final Bytes HMAC_TYPE_URL =
          SerializationUtil.toBytes("type.googleapis.com/google.crypto.tink.HmacKey");

  public static final KeySerializer hmacPublicKeyManager =
      new KeySerializer(HmacKey.class, new IndexedLambda(11));
  public static final KeyParser hmacPublicKeyParser =
      new KeyParser(HMAC_TYPE_URL, new IndexedLambda(12));

  /**
   * Declared here but assigned in the static block below. Static initializers run in source order,
   * so that block runs after the serializer and parser fields above it have been set.
   */
  public static final TwoWayConverter prefixConverter;
  public static final ParametersSerializer hmacKeyManager =
      new ParametersSerializer(HmacParameters.class, new IndexedLambda(9));
  public static final ParametersParser hmacKeyParser =
      new ParametersParser(HMAC_TYPE_URL, new IndexedLambda(10));

  static {
    HashMap<OutputPrefixType, HmacVariant> prefixToVariantMap =
        new HashMap<OutputPrefixType, HmacVariant>();
    // Four prefix types map one to one onto the variants of the same name, in both directions.
    HashMap<HmacVariant, OutputPrefixType> rawPrefixMap = new HashMap<HmacVariant, OutputPrefixType>();

    prefixToVariantMap.put(OutputPrefixType.RAW, HmacVariant.RAW);
    rawPrefixMap.put(HmacVariant.RAW, OutputPrefixType.RAW);
    prefixToVariantMap.put(OutputPrefixType.TINK, HmacVariant.TINK);
    rawPrefixMap.put(HmacVariant.TINK, OutputPrefixType.TINK);
    prefixToVariantMap.put(OutputPrefixType.LEGACY, HmacVariant.LEGACY);
    rawPrefixMap.put(HmacVariant.LEGACY, OutputPrefixType.LEGACY);
    prefixToVariantMap.put(OutputPrefixType.CRUNCHY, HmacVariant.CRUNCHY);
    rawPrefixMap.put(HmacVariant.CRUNCHY, OutputPrefixType.CRUNCHY);

    prefixConverter =
        new TwoWayConverter(
            Collections.unmodifiableMap(prefixToVariantMap),
            Collections.unmodifiableMap(rawPrefixMap));
  }
}
