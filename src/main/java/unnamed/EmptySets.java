package unnamed;

import java.util.Collections;
import java.util.Set;

/** The shared empty, read-only set that functions return when they have nothing to give. */
public final class EmptySets {
    public static final Set INSTANCE = Collections.emptySet();

    private EmptySets() {
    }
}
