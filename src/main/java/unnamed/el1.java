package unnamed;

import java.util.Set;

/**
 * A plural resource under the name one resource table gives it.
 */
public final class el1 extends PluralResource {
    public el1(String key, String name, Set items) {
        super(key, name, items);
    }
}
