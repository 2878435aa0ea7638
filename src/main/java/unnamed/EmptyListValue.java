package unnamed;

import java.util.Collections;
import java.util.List;

/** The shared empty, read-only list that functions return when they have nothing to give. */
public final class EmptyListValue {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyListValue() {
    }
}
