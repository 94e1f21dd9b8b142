/*
 * Covers two storage classes. KeyToListMap maps each key to a list and counts every value, repeats
 * included. HashStorage is walked by MultiMapIterator, whose second argument 0 yields keys and 1
 * yields entries. Removing through the iterator moves the last entry into the freed slot, and the
 * iterator detects changes made to the storage behind its back.
 */
package webview.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class MultimapTest {
    /**
     * Drains the iterator into a list in visiting order.
     */
    private static List<Object> rest(MultiMapIterator it) {
        List<Object> out = new ArrayList<>();
        while (it.hasNext()) {
            out.add(it.next());
        }
        return out;
    }

    @Test
    public void keyToListMapKeepsRepeatsAndClearAllEmptiesListsHandedOut() {
        KeyToListMap map = new KeyToListMap();
        assertTrue(map.putValue("a", 1));
        // putValue returns true even for a repeated key and value pair, and size counts both
        // copies.
        assertTrue(map.putValue("a", 1));
        assertTrue(map.putValue("b", 2));
        assertEquals(3, map.size);
        List<?> a = (List<?>) map.backingMap.get("a");
        assertEquals(Arrays.asList(1, 1), a);
        // clearAll empties the very list objects handed out earlier, not only the map that held
        // them.
        map.clearAll();
        assertTrue(a.isEmpty());
        assertTrue(map.backingMap.isEmpty());
        assertEquals(0, map.size);
    }

    @Test
    public void iteratorWalksSlotsRemovesAndDetectsChanges() {
        HashStorage storage = new HashStorage();
        storage.put("a", 1);
        storage.put("b", 2);
        storage.put("c", 3);
        assertEquals(Arrays.asList("a", "b", "c"), rest(new MultiMapIterator(storage, 0)));
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) new MultiMapIterator(storage, 1).next();
        assertEquals("a=1", entry.getKey() + "=" + entry.getValue());
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<>(storage.values()));

        MultiMapIterator it = new MultiMapIterator(storage, 0);
        assertEquals("a", it.next());
        it.remove();
        // A second remove without a new next call throws IllegalStateException.
        assertThrows(IllegalStateException.class, it::remove);
        // The last entry moved into the freed slot and is still visited.
        assertEquals(Arrays.asList("c", "b"), rest(it));
        it.remove();
        assertFalse(it.hasNext());
        assertEquals(Arrays.asList(3), new ArrayList<>(storage.values()));

        // An iterator created before a put throws ConcurrentModificationException on its next
        // call.
        MultiMapIterator stale = new MultiMapIterator(storage, 2);
        storage.put("d", 4);
        assertThrows(ConcurrentModificationException.class, stale::next);
    }
}
