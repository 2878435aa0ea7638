package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The set builders SetUtils builds on.
 */
public abstract class IntRangeFactory {
    /**
     * A read-only set of the one element.
     */
    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }
}
