package unnamed;

import java.util.Set;

/**
 * A plural string: key "plurals:" + name, one line per language of the form
 * plurals|name|one=...|other=... in the .cvr files.
 */
public class PluralResource extends NamedSetBase implements StringFormatter {
    public final String name;

    public PluralResource(String key, String name, Set items) {
        super(key, items);
        this.name = name;
    }
}
