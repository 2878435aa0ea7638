package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The qualifier set of the default resource folder (values): no qualifier at all.
 */
public abstract class DefaultLocale {
    public static final Set DEFAULT = Collections.emptySet();
    // The same set under the other names the resource tables use.
    public static final Set NONE = DEFAULT;
    public static final Set INSTANCE = DEFAULT;
    public static final Set instance = DEFAULT;
    public static final Set LOCALE = DEFAULT;
    public static final Set QUALIFIERS = DEFAULT;
    public static final Set defaultQualifier = DEFAULT;
    public static final Set locale = DEFAULT;
    public static final Set qualifier = DEFAULT;
    public static final Set tag = DEFAULT;
    public static final Set value = DEFAULT;
    public static final Set defaults = DEFAULT;
}
