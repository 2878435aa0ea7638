package unnamed;

import java.util.Collections;
import java.util.Map;

/** The shared empty, read-only map that functions return when they have nothing to give. */
public final class EmptyMapValue {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMapValue() {
    }
}
