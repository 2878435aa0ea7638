package unnamed;

import java.util.Set;

/**
 * A string resource under the name some screens cast to; StringResource, ResourceEntry and
 * StringResourceEntry extend it, so every table entry passes that cast.
 */
public class StringRes extends TextResource {
    public StringRes(String key, Set items) {
        super(key, items);
    }
}
