/*
 * Holds a camera's quirk objects and finds them by class using isInstance, so subclasses of the
 * requested class match too.
 */
package core;

import java.util.ArrayList;
import java.util.List;

/** The quirks that apply to one camera. */
public final class QuirkSettings {
    private final List quirks;

    public QuirkSettings(List quirks) {
        this.quirks = quirks;
    }

    /** The quirks that are instances of the class, in list order. */
    public ArrayList getAll(Class quirkClass) {
        ArrayList found = new ArrayList();
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                found.add(quirk);
            }
        }
        return found;
    }

    /**
     * Does the same full scan as getAll.
     */
    public boolean contains(Class quirkClass) {
        return !getAll(quirkClass).isEmpty();
    }
}
