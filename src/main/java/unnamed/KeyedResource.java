package unnamed;

import java.util.Set;

/**
 * Another name the code gives the resource base; it is NamedSetBase, so one reader serves both.
 */
public abstract class KeyedResource extends StringResource {
    public KeyedResource(String key, Set items) {
        super(key, items);
    }
}
