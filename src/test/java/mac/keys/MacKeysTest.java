/*
 * Checks the MAC key helpers: creating an AES-CMAC object for a given JCE provider, the mapping
 * between AES-CMAC variants and output prefix types, the registration's parsers and managers, and
 * the two-way converters HmacRegistration keeps for hash types and prefix variants. Bouncy Castle
 * serves as the provider that offers AES-CMAC.
 */
package mac.keys;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Security;
import mac.AesCmacKey;
import mac.AesCmacParameters;
import mac.AesCmacVariant;
import mac.HmacHashType;
import mac.HmacVariant;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import proto.HashType;
import proto.OutputPrefixType;
import util.Bytes;

public class MacKeysTest {
    /**
     * Builds a key of the given byte length with fixed parameters; the tests vary only the length.
     */
    private static AesCmacKey key(int size) {
        return new AesCmacKey(new AesCmacParameters(16), new Bytes(new byte[size]));
    }

    @Test
    public void aesCmacJceCreateNeedsProviderAndUsableKey() throws Exception {
        // A 32-byte key works with Bouncy Castle. The SunJCE provider lacks AES-CMAC and fails
        // with a fixed message, while a zero-length key fails with IllegalArgumentException
        // instead.
        assertNotNull(AesCmacJce.create(key(32), new BouncyCastleProvider()));
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
                () -> AesCmacJce.create(key(32), Security.getProvider("SunJCE")));
        assertEquals("AES-CMAC not available.", e.getMessage());
        assertThrows(IllegalArgumentException.class,
                () -> AesCmacJce.create(key(0), new BouncyCastleProvider()));
    }

    @Test
    public void aesCmacPrefixConversionsAndRegistration() throws Exception {
        // Each variant maps to the prefix type of the same name and back again. null and
        // UNKNOWN_PREFIX are both rejected, the latter with a message quoting its numeric value.
        for (AesCmacVariant v : AesCmacVariant.values()) {
            OutputPrefixType p = AesCmacRegistration.toOutputPrefixType(v);
            assertEquals(v.name(), p.name());
            assertEquals(v, AesCmacRegistration.toVariant(p));
        }
        assertThrows(GeneralSecurityException.class, () -> AesCmacRegistration.toOutputPrefixType(null));
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
                () -> AesCmacRegistration.toVariant(OutputPrefixType.UNKNOWN_PREFIX));
        assertEquals("Unable to parse OutputPrefixType: 0", e.getMessage());

        // Both parsers share one type URL, and the managers report the key class and the
        // parameters class they handle.
        Bytes url = new Bytes("type.googleapis.com/google.crypto.tink.AesCmacKey"
                .getBytes(StandardCharsets.US_ASCII));
        assertEquals(url, AesCmacRegistration.aesCmacPublicKeyParser.typeUrl);
        assertEquals(url, AesCmacRegistration.aesCmacKeyParser.typeUrl);
        assertEquals(AesCmacKey.class, AesCmacRegistration.aesCmacPublicKeyManager.keyClass);
        assertEquals(AesCmacParameters.class, AesCmacRegistration.aesCmacKeyManager.parametersClass);
    }

    @Test
    public void hmacConvertersHoldInverseMaps() {
        for (HashType h : HashType.values()) {
            // For every hash type, forward gives the HmacHashType of the same name and backward
            // inverts it; the size check of 5 rules out extra entries in backward.
            Object alg = HmacRegistration.hashConverter.forward.get(h);
            assertEquals(HmacHashType.valueOf(h.name()), alg);
            assertEquals(h, HmacRegistration.hashConverter.backward.get(alg));
        }
        assertEquals(5, HmacRegistration.hashConverter.backward.size());
        for (HmacVariant v : HmacVariant.values()) {
            // The prefix converter runs the other way round: backward takes an HmacVariant to an
            // OutputPrefixType and forward inverts it, with exactly four entries.
            Object p = HmacRegistration.prefixConverter.backward.get(v);
            assertEquals(OutputPrefixType.valueOf(v.name()), p);
            assertEquals(v, HmacRegistration.prefixConverter.forward.get(p));
        }
        assertEquals(4, HmacRegistration.prefixConverter.forward.size());
    }
}
