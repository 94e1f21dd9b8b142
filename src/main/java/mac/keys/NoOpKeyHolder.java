package mac.keys;

import keys.KeyHolder;

/** Key holder without state or behaviour of its own. */
public final class NoOpKeyHolder implements KeyHolder {
}
