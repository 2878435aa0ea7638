package unnamed;

import java.util.Set;

/**
 * A string resource under the name some screens cast to; read like StringResourceEntry.
 */
public final class TextResource extends NamedSetBase {
    public TextResource(String key, Set items) {
        super(key, items);
    }
}
