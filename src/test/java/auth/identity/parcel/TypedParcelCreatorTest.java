/*
 * Robolectric tests of TypedParcelCreator, which reads a different parcelable type for each
 * integer given to its constructor. The helpers hand-write parcels in a tagged-field layout made
 * of an object header and then fields. Each field header holds the id in its low 16 bits and
 * either the size or 0xFFFF in its high bits. read wraps the fields in one object, runs the
 * creator and checks that the whole parcel was consumed, so every test also checks skipping and
 * bounds.
 */
package auth.identity.parcel;

import static org.junit.Assert.*;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.identity.*;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import credentials.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import parcel.ParcelReader;

import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {
    // Writer: f() gives a field a 0xFFFF header and its size as the next int; i() puts 4 in the header.
    private static void f(Parcel p, int id, Consumer<Parcel> body) {
        // 0xFFFF in the high half means the size isn't in the header but in the int that follows.
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        int start = p.dataPosition();
        body.accept(p);
        int end = p.dataPosition();
        // Steps back over the placeholder to write the body's byte count, then returns to the end
        // so that later writes follow the body.
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    private static void obj(Parcel p, Consumer<Parcel> fields) {
        f(p, ParcelReader.OBJECT_ID, fields);
    }

    private static void i(Parcel p, int id, int v) {
        // A size of 4 in the header means the value follows with no separate size word.
        p.writeInt(4 << 16 | id);
        p.writeInt(v);
    }

    private static void s(Parcel p, int id, String v) {
        f(p, id, q -> q.writeString(v));
    }

    private static void b(Parcel p, int id, String v) {
        Bundle bundle = new Bundle();
        bundle.putString("k", v);
        f(p, id, q -> q.writeBundle(bundle));
    }

    private static Consumer<Parcel> n2(String text) {
        // Writes an object with text in field 1 and a true flag in field 2, the shape that is read
        // back as n_2.
        return p -> obj(p, q -> { s(q, 1, text); i(q, 2, 1); });
    }

    /** A typed list field: the count, then each element after a non-null marker. */
    @SafeVarargs
    private static void list(Parcel p, int id, Consumer<Parcel>... elements) {
        f(p, id, q -> {
            q.writeInt(elements.length);
            for (Consumer<Parcel> element : elements) {
                q.writeInt(1);
                element.accept(q);
            }
        });
    }

    private static Parcel raw(Consumer<Parcel> writer) {
        Parcel p = Parcel.obtain();
        writer.accept(p);
        // Rewinds so the creator reads from the first byte written.
        p.setDataPosition(0);
        return p;
    }

    /** Writes one object, reads it back with the creator of that type and checks that it read all. */
    @SuppressWarnings("unchecked")
    private static <T> T read(int type, Consumer<Parcel> fields) {
        Parcel p = raw(q -> obj(q, fields));
        Object o = new TypedParcelCreator(type).createFromParcel(p);
        // Position equal to size proves that the creator consumed exactly the object, skipping
        // unknown fields without stopping short or reading past the end.
        assertEquals(p.dataSize(), p.dataPosition());
        return (T) o;
    }

    private static String k(Bundle bundle) {
        return bundle.getString("k");
    }

    @Test
    public void scalarForms() {
        // The 9 in field 1 is in none of the checked fields; ids 2, 3 and 4 fill first, name and
        // second.
        SessionInfo session = read(0, p -> { i(p, 1, 9); i(p, 2, 7); s(p, 3, "n"); i(p, 4, 8); });
        assertEquals(List.of(7, "n", 8), List.of(session.first, session.name, session.second));
        assertTrue(((FlagParcel) read(2, p -> i(p, 1, 1))).flag);
        // FlagParcel sets its flag only from field 1; the same value under id 2 leaves it false.
        assertFalse(((FlagParcel) read(2, p -> i(p, 2, 1))).flag);
        assertTrue(((BooleanRequest) read(5, p -> i(p, 1, 1))).value);
        assertTrue(((BooleanResponse) read(6, p -> i(p, 1, 1))).value);
        n_2 n = read(25, p -> { s(p, 1, "t"); i(p, 2, 1); });
        ClearTokenRequest clear = read(26, p -> { s(p, 1, "a"); s(p, 2, "b"); });
        f_2 f = read(29, p -> { i(p, 1, 1); s(p, 2, "u"); });
        // Type -1 builds the same f_2 as type 29, here with only its text field.
        f_2 negative = read(-1, p -> s(p, 2, "v"));
        assertEquals(List.of("t", true, "a", "b", "u", true, "v"), List.of(n.text, n.flag, clear.first, clear.second, f.text, f.flag, negative.text));
    }

    @Test
    public void emptyFormsSkipWhateverTheyHold() {
        Class<?>[] classes = {EmptyRequest.class, EmptyResponse.class, EmptyParcelB.class, EmptyParcelC.class, EmptyParcelD.class, EmptyParcelE.class};
        int[] types = {3, 4, 16, 17, 18, 19};
        for (int t = 0; t < types.length; t++) {
            // These types accept any fields and skip them, yet must still consume the whole
            // object.
            assertEquals(classes[t], read(types[t], p -> { i(p, 1, 5); s(p, 2, "x"); }).getClass());
        }
    }

    @Test
    public void bundleForms() {
        BundleHolder holder = read(8, p -> { s(p, 1, "key"); b(p, 2, "v"); });
        assertEquals(List.of("key", "v"), List.of(holder.key, k(holder.bundle)));
        assertEquals("a", k(((BundleRequestA) read(10, p -> b(p, 1, "a"))).bundle));
        assertEquals("b", k(((BundleRequestB) read(11, p -> b(p, 1, "b"))).bundle));
        assertEquals("c", k(((BundleRequestC) read(13, p -> b(p, 1, "c"))).bundle));
        CredentialEntry entry = read(9, p -> { s(p, 1, "type"); b(p, 2, "x"); b(p, 3, "y"); s(p, 4, "o"); s(p, 5, "f"); s(p, 6, "g"); });
        assertEquals(List.of("type", "x", "y", "o", "f", "g"), List.of(entry.type, k(entry.bundle), k(entry.bundle2), entry.origin, entry.first, entry.second));
        // An empty object leaves type, first and second as empty strings, but origin stays null.
        CredentialEntry empty = read(9, p -> { });
        assertEquals(List.of("", "", ""), List.of(empty.type, empty.first, empty.second));
        assertNull(empty.origin);
    }

    @Test
    public void pendingIntentForms() {
        PendingIntent pi = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("x"), PendingIntent.FLAG_IMMUTABLE);
        Consumer<Parcel> one = p -> f(p, 1, q -> pi.writeToParcel(q, 0));
        assertEquals(pi, ((PendingIntentHolderA) read(14, one)).pendingIntent);
        assertEquals(pi, ((PendingIntentHolderB) read(15, one)).pendingIntent);
        assertEquals(pi, ((j_2) read(24, one)).pendingIntent);
        PendingIntentRequest request = read(7, p -> { one.accept(p); f(p, 2, q -> obj(q, r -> s(r, 1, "key"))); });
        assertEquals(List.of(pi, "key"), List.of(request.pendingIntent, request.bundleHolder.key));
        // With fields 1 and 2 absent and field 5 holding a nested object, the test expects account
        // to be non-null and first to be null.
        c_2 c = read(22, p -> { s(p, 3, "t"); f(p, 4, q -> q.writeStringList(List.of("x", "y"))); f(p, 5, q -> obj(q, r -> s(r, 1, "skipped"))); f(p, 6, q -> pi.writeToParcel(q, 0)); b(p, 7, "v"); });
        assertEquals(List.of("t", List.of("x", "y"), pi, "v"), List.of(c.third, c.strings, c.pendingIntent, k(c.bundle)));
        assertTrue(c.account != null && c.first == null);
    }

    @Test
    public void nestedObjectsAndTypedLists() {
        GetCredentialRequest get = read(12, p -> { list(p, 1, q -> obj(q, r -> s(r, 1, "e1")), q -> obj(q, r -> s(r, 1, "e2"))); b(p, 2, "v"); s(p, 3, "o"); });
        assertEquals("e2", ((CredentialEntry) get.entries.get(1)).type);
        assertEquals(List.of(2, "v", "o"), List.of(get.entries.size(), k(get.bundle), get.origin));
        Account account = new Account("a@b.c", "com.google");
        AuthorizationRequest auth = read(21, p -> {
            list(p, 1, q -> obj(q, r -> { i(r, 1, 1); s(r, 2, "scope"); }));
            // Ids 4, 6 and 8 are skipped here; the expected values show flag2 left false and value
            // read as 42 from id 11.
            s(p, 2, "s1"); i(p, 3, 1); f(p, 5, q -> account.writeToParcel(q, 0)); s(p, 7, "s3"); b(p, 9, "v"); i(p, 10, 1); i(p, 11, 42);
        });
        assertEquals("scope", ((Scope) auth.scopes.get(0)).uri);
        assertEquals(List.of("s1", true, false, account, "s3", "v", true, 42), List.of(auth.first, auth.flag1, auth.flag2, auth.account, auth.third, k(auth.bundle), auth.flag4, auth.value));
        i_2 nested = read(23, p -> {
            // Empty nested objects must still be built rather than left null.
            f(p, 1, q -> obj(q, r -> { })); f(p, 2, q -> obj(q, r -> { i(r, 1, 1); list(r, 8, n2("n")); }));
            s(p, 3, "t"); i(p, 5, 3); f(p, 6, q -> obj(q, r -> { })); f(p, 7, q -> obj(q, r -> s(r, 2, "f"))); i(p, 8, 1);
        });
        assertTrue(nested.first != null && nested.third != null && nested.second.flag1 && nested.flag2);
        assertEquals(List.of("n", "t", 3, "f"), List.of(((n_2) nested.second.items.get(0)).text, nested.text, nested.value, nested.fourth.text));
        k_2 list = read(27, p -> { s(p, 4, "d"); i(p, 5, 1); i(p, 6, 6); list(p, 7, n2("a"), n2("b")); });
        assertEquals(List.of("d", true, 6, "b"), List.of(list.fourth, list.flag, list.value, ((n_2) list.items.get(1)).text));
        // With no list written, items stays null rather than becoming an empty list.
        e_2 e = read(28, p -> { i(p, 1, 1); s(p, 2, "a"); f(p, 6, q -> q.writeStringList(List.of("s"))); i(p, 7, 1); s(p, 9, "z"); });
        assertEquals(List.of(true, "a", List.of("s"), true, "z"), List.of(e.flag1, e.first, e.strings, e.flag3, e.fourth));
        assertNull(e.items);
    }

    @Test
    public void headerlessForms() {
        // Type 1 reads a bare int with no object header. The first call takes CANCELED's value and
        // leaves 77 next in the same parcel.
        Parcel p = raw(q -> { q.writeInt(ResponseCode.CANCELED.value); q.writeInt(77); });
        assertSame(ResponseCode.CANCELED, new TypedParcelCreator(1).createFromParcel(p));
        // The second call reads 77, which matches no code, and the creator wraps the
        // UnknownResponseCodeException in an IllegalArgumentException.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new TypedParcelCreator(1).createFromParcel(p));
        assertTrue(e.getCause() instanceof UnknownResponseCodeException);
        assertEquals("a.B", ((ParcelImpl) new TypedParcelCreator(20).createFromParcel(raw(q -> q.writeString("a.B")))).name);
    }

    @Test
    public void unknownIdsSkippedAndRepeatsOverwrite() {
        // Unknown ids 9 and 7 are skipped by their sizes. Id 2, written twice, keeps the later
        // value 2, and name comes from id 3's size-prefixed form.
        SessionInfo session = read(0, p -> { s(p, 9, "x"); i(p, 2, 1); f(p, 7, q -> q.writeLong(5)); i(p, 2, 2); f(p, 3, q -> q.writeString("n")); });
        assertEquals(List.of(2, "n"), List.of(session.first, session.name));
    }

    @Test
    public void badShapesThrow() {
        // An int field of size 2, an unknown field running past the object end, then bad object headers.
        assertThrows(ParcelReader.ParseException.class, () -> read(0, p -> { p.writeInt(2 << 16 | 2); p.writeInt(1); }));
        // The object's 8 bytes hold only field 5's header and one int, yet that header claims 8
        // bytes of data. The trailing 0 outside the object gives an unchecked read data to run
        // into.
        Parcel overrun = raw(q -> { obj(q, p -> { p.writeInt(8 << 16 | 5); p.writeInt(1); }); q.writeInt(0); });
        assertThrows(ParcelReader.ParseException.class, () -> new TypedParcelCreator(2).createFromParcel(overrun));
        // Two parcels must be rejected: one whose first int lacks the object id, and one whose
        // object header claims 64 bytes when none are present.
        assertThrows(ParcelReader.ParseException.class, () -> new TypedParcelCreator(3).createFromParcel(raw(q -> q.writeInt(1))));
        Parcel tooLong = raw(q -> q.writeInt(64 << 16 | ParcelReader.OBJECT_ID));
        assertThrows(ParcelReader.ParseException.class, () -> new TypedParcelCreator(3).createFromParcel(tooLong));
    }

    @Test
    public void newArrayMatchesTheTypeRead() {
        // Each type from -1 to 29 gets the smallest input it accepts: an int for type 1, a string
        // for type 20 and an empty object otherwise. newArray must have the class that was read as
        // its component type.
        for (int type = -1; type <= 29; type++) {
            int t = type;
            Parcel p = raw(q -> { if (t == 1) q.writeInt(0); else if (t == 20) q.writeString("a.B"); else obj(q, r -> { }); });
            TypedParcelCreator creator = new TypedParcelCreator(type);
            assertEquals(creator.createFromParcel(p).getClass(), creator.newArray(2).getClass().getComponentType());
        }
    }
}
