/*
 * Immutable value holding a resource's qualifier set, path, byte offset and size, with equality,
 * hashing and text built from all four fields.
 */
package unnamed;

import java.util.Set;

public class ResourceItem {
    public final Set qualifiers;
    public final String path;
    public final long offset;
    public final long size;

    public ResourceItem(Set qualifiers, String path, long offset, long size) {
        this.qualifiers = qualifiers;
        this.path = path;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares all four fields; qualifiers use Set.equals, so the order of elements inside the
        // sets does not matter.
        return (obj instanceof ResourceItem) && this.qualifiers.equals(((ResourceItem) obj).qualifiers) && this.path.equals(((ResourceItem) obj).path) && this.offset == ((ResourceItem) obj).offset && this.size == ((ResourceItem) obj).size;
    }

    @Override
    public final int hashCode() {
        // Folds qualifiers, path and offset through HashUtils.combine with 31, then adds the
        // size's hash, so items equal by equals hash alike.
        int hash = HashUtils.combine(HashUtils.combine(this.qualifiers.hashCode() * 31, 31, this.path), 31, this.offset);
        return Long.hashCode(this.size) + hash;
    }

    @Override
    public final String toString() {
        return "ResourceItem(qualifiers=" + qualifiers + ", path=" + this.path + ", offset=" + this.offset + ", size=" + this.size + ")";
    }
}
