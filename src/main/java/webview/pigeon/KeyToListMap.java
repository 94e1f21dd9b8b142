/*
 * Maps each key to a list of values; size counts all stored values across keys, not keys.
 */
package webview.pigeon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class KeyToListMap extends AbstractMultimap implements Serializable {
    public final transient HashStorage backingMap;
    public transient int size;

    public KeyToListMap() {
        super(0);
        HashStorage hashStorage = new HashStorage();
        if (!hashStorage.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.backingMap = hashStorage;
    }

    public final void clearAll() {
        // Lists are emptied before the map is cleared, so any outside reference to one sees it
        // empty.
        Iterator iterator = this.backingMap.values().iterator();
        while (iterator.hasNext()) {
            ((Collection) iterator.next()).clear();
        }
        this.backingMap.clear();
        this.size = 0;
    }

    public final boolean putValue(Object key, Object value) {
        Collection collection = (Collection) this.backingMap.get(key);
        if (collection != null) {
            // An existing key's list takes the value, and size rises only if add reports a change.
            if (collection.add(value)) {
                this.size++;
                return true;
            }
            return false;
        }
        // A new key gets a list of initial capacity 3; a list accepts duplicates, so putting a
        // pair twice stores and counts it twice.
        ArrayList list = new ArrayList(3);
        if (!list.add(value)) {
            throw new AssertionError("New Collection violated the Collection spec");
        }
        this.size++;
        this.backingMap.put(key, list);
        return true;
    }

}
