package unnamed;

import java.util.Set;

/**
 * The empty qualifier set of the default resource folder, under the name some resource tables use.
 */
public abstract class ModelSourceTag {
    public static final Set none = DefaultLocale.DEFAULT;
}
