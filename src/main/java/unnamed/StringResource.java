package unnamed;

import java.util.Set;

/**
 * A string resource under the name some resource tables give it; read like StringResourceEntry.
 */
public final class StringResource extends NamedSetBase {
    public StringResource(String key, Set items) {
        super(key, items);
    }
}
