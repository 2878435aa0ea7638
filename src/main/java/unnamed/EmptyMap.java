package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The one shared read-only empty map. Equal to every other empty map; a layout with no alignment
 * lines passes it.
 */
public final class EmptyMap extends AbstractMap implements Serializable, EmptyMaps, EmptyAlignments, EmptyMapObject {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }

    @Override
    public final Set entrySet() {
        return Collections.emptySet();
    }

    @Override
    public final String toString() {
        return "{}";
    }

    // Deserialising must not make a second instance.
    private Object readResolve() {
        return INSTANCE;
    }
}
