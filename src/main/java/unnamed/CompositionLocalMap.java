package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The locals provided at one point of the composition. It never changes once made: providers
 * make a new map, so a node or subcomposition can keep the one it was given.
 */
public final class CompositionLocalMap {
    public static final CompositionLocalMap EMPTY = new CompositionLocalMap(new HashMap());

    private final HashMap values;

    private CompositionLocalMap(HashMap values) {
        this.values = values;
    }

    public final boolean contains(CompositionLocal local) {
        return values.containsKey(local);
    }

    /**
     * The provided value, or the local's default when none was provided.
     */
    public final Object get(CompositionLocal local) {
        if (values.containsKey(local)) {
            return values.get(local);
        }
        return local.getDefaultValue();
    }

    public final CompositionLocalMap plus(ProvidedValue[] provided) {
        HashMap next = new HashMap(values);
        for (ProvidedValue value : provided) {
            if (value.canOverride || !next.containsKey(value.local)) {
                next.put(value.local, value.value);
            }
        }
        return next.equals(values) ? this : new CompositionLocalMap(next);
    }

    public final Map asMap() {
        return java.util.Collections.unmodifiableMap(values);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof CompositionLocalMap && ((CompositionLocalMap) other).values.equals(values));
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }
}
