package unnamed;

import java.util.Set;

/**
 * A string resource under the name some screens cast to; every table entry type extends it (see
 * StringResource), so each entry passes that cast.
 */
public class TextResource extends NamedSetBase {
    public TextResource(String key, Set items) {
        super(key, items);
    }
}
