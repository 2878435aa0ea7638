package unnamed;

import java.util.Map;

/**
 * The names under which the code reads the shared empty map; all of them are EmptyMap.INSTANCE,
 * which is itself of this type.
 */
public interface EmptyMaps extends Map {
    EmptyMap INSTANCE = EmptyMap.INSTANCE;
    EmptyMap instance = EmptyMap.INSTANCE;
    EmptyMap EMPTY = EmptyMap.INSTANCE;
    EmptyMap emptyMap = EmptyMap.INSTANCE;
}
