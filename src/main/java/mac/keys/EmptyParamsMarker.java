package mac.keys;

import mac.MacPrimitive;

/** Mac primitive without members of its own. */
public final class EmptyParamsMarker implements MacPrimitive {
}
