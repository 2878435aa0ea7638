package unnamed;

import java.util.Set;

/**
 * A ResourceItem under the name some resource tables give it.
 */
public final class ResourceSlice extends ResourceItem {
    public ResourceSlice(Set qualifiers, String path, long offset, long size) {
        super(qualifiers, path, offset, size);
    }
}
