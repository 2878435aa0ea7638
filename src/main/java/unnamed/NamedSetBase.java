package unnamed;

import java.util.Set;

/**
 * A resource by its key ("string:name", "plurals:name", "drawable:name" ...) with the files that
 * hold it, one ResourceItem per qualifier set. qt1, k92, TextRes and FormatResource are
 * the names screens cast it to.
 */
public abstract class NamedSetBase implements qt1, k92, TextRes, FormatResource {
    public final String key;
    public final Set items;

    public NamedSetBase(String key, Set items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public boolean equals(Object obj) {
        // Two resources are the same when their kind, key and items agree.
        return this == obj || (obj != null && obj.getClass() == getClass()
                && key.equals(((NamedSetBase) obj).key) && items.equals(((NamedSetBase) obj).items));
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + items.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(key=" + key + ")";
    }
}
