package unnamed;

import java.util.Set;

/**
 * A ResourceItem under the name some resource tables give it.
 */
public final class ResourceVariant extends ResourceItem {
    public ResourceVariant(Set qualifiers, String path, long offset, long size) {
        super(qualifiers, path, offset, size);
    }
}
