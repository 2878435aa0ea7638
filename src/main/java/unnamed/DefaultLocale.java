package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The qualifier set of the default resource folder (values): no qualifier at all.
 */
public abstract class DefaultLocale {
    public static final Set DEFAULT = Collections.emptySet();
}
