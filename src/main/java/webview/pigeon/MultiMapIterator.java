/*
 * Walks a HashStorage by slot index, yielding keys, MapEntry views or values, and fails fast with
 * ConcurrentModificationException when the map's modCount differs from the count captured at
 * construction or adjusted by its own remove; an empty map starts at -1, so hasNext is false at
 * once.
 */
package webview.pigeon;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import util.StateChecks;

public final class MultiMapIterator implements Iterator {
    public final HashStorage map;
    // 0 iterates keys, 1 entries, anything else values
    public final int kind;
    public int expectedModCount;
    public int nextIndex;
    public int lastReturned;
    public final HashStorage ownerMap;


    public MultiMapIterator(HashStorage hashStorage, int kind) {
        this.kind = kind;
        this.map = hashStorage;
        this.ownerMap = hashStorage;
        this.expectedModCount = hashStorage.modCount;
        this.nextIndex = hashStorage.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        HashStorage hashStorage = this.ownerMap;
        if (hashStorage.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int index = this.nextIndex;
        this.lastReturned = index;
        Object element = this.kind != 0 ? this.kind != 1 ? this.map.valuesArray()[index] : new MapEntry(this.map, index) : this.map.keysArray()[index];
        // With length 3, indices 0, 1 and 2 are returned; after 2, following is 3, becomes -1, and
        // hasNext turns false.
        int following = index + 1;
        if (following >= hashStorage.length) {
            following = -1;
        }
        this.nextIndex = following;
        return element;
    }

    @Override
    public final void remove() {
        HashStorage hashStorage = this.ownerMap;
        if (hashStorage.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        StateChecks.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
        // The expected count is advanced by 32 before removing, so the check in next() keeps
        // passing when the map's own remove advances modCount by that same step.
        this.expectedModCount += 32;
        hashStorage.remove(hashStorage.keysArray()[this.lastReturned]);
        // Steps back one slot so the vacated index is read again next; if nextIndex was already -1
        // it becomes -2 and hasNext stays false.
        this.nextIndex--;
        this.lastReturned = -1;
    }
}
