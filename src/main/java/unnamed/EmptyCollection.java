package unnamed;

import java.util.Set;

/**
 * The empty qualifier set of the default resource folder, under the name some resource tables use.
 */
public abstract class EmptyCollection {
    public static final Set INSTANCE = DefaultLocale.DEFAULT;
}
