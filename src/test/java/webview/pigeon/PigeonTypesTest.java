/*
 * Checks two groups of types. ChannelSet takes its five handlers from a ComponentHolder, one per
 * slot. The TypeRegistrar classes add one descriptor per field tag to Descriptors.BUILT when their
 * static initializer runs, and expose an INSTANCE encoder that refuses to encode.
 */
package webview.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import encoding.FieldEncoder;
import java.util.List;
import org.junit.Test;
import shared.ComponentHolder;
import shared.Descriptors;

public class PigeonTypesTest {
    @Test
    public void channelSetTakesItsFivePartsFromTheHolder() {
        ComponentHolder holder = new ComponentHolder(null);
        holder.first = new PrimaryHandler() { };
        holder.second = new SecondaryHandler() { };
        holder.third = new CallbackHandler() { };
        holder.fourth = new CallbackHandler() { };
        holder.fifth = new Extras() { };
        ChannelSet set = new ChannelSet(holder);
        assertSame(holder.first, set.primaryHandler);
        assertSame(holder.second, set.secondaryHandler);
        assertSame(holder.third, set.leftCallbacks);
        assertSame(holder.fourth, set.rightCallbacks);
        assertSame(holder.fifth, set.extras);
        // A PrimaryHandler in the fifth slot makes the constructor throw ClassCastException, so
        // each slot is cast to its own expected type.
        holder.fifth = holder.first;
        assertThrows(ClassCastException.class, () -> new ChannelSet(holder));
    }

    @Test
    public void registrarsBuildDescriptorsWhenLoadedAndRefuseToEncode() throws Exception {
        Class<?>[] types = {TypeRegistrarSingle.class, TypeRegistrarDuo.class, TypeRegistrarPair.class,
            TypeRegistrarTriad.class, TypeRegistrarTrio.class, TypeRegistrarTriple.class, TypeRegistrarQuad.class,
            TypeRegistrarFour.class, TypeRegistrarQuint.class, TypeRegistrarOctet.class};
        // Expected descriptor counts, one per class in the same order as types.
        int[] counts = {1, 2, 2, 3, 3, 3, 4, 4, 5, 8};
        for (int i = 0; i < types.length; i++) {
            // A class literal loads a class without initializing it; forName with true runs the
            // static initializer, so the slice of BUILT after the earlier size holds only what
            // this class added.
            int before = Descriptors.BUILT.size();
            Class.forName(types[i].getName(), true, types[i].getClassLoader());
            List<Descriptors.Descriptor> built = Descriptors.BUILT.subList(before, Descriptors.BUILT.size());
            assertEquals(counts[i], built.size());
            // Tags run from 1 up to the count in build order, and every descriptor's type is
            // MessageTypeMarker.
            for (int tag = 1; tag <= counts[i]; tag++) {
                assertEquals(tag, built.get(tag - 1).registration.tag);
                assertSame(MessageTypeMarker.class, built.get(tag - 1).type);
            }
            FieldEncoder encoder = (FieldEncoder) types[i].getField("INSTANCE").get(null);
            // encode throws UnsupportedOperationException with the same message
            // Descriptors.unsupported builds for that value.
            Exception e = assertThrows(UnsupportedOperationException.class, () -> encoder.encode("v", null));
            assertEquals(Descriptors.unsupported("v").getMessage(), e.getMessage());
        }
    }
}
