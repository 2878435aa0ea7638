package unnamed;

import java.util.Set;

/**
 * A string array: one line per language of the form string-array|name|item|item... in the .cvr
 * files.
 */
public final class StringArrayResource extends NamedSetBase implements TextArrayRes {
    public StringArrayResource(String key, Set items) {
        super(key, items);
    }
}
