/*
 * View of one group record in a GroupTable, pinned to the table's version when created. Iterating
 * checks that version and the group index, then walks the slots that follow the record. Equality
 * requires the same table object, index and version, while the hash leaves the version out, which
 * equal objects still satisfy.
 */
package unnamed;

import java.util.Iterator;

public final class EdgeRing implements TableGroup, Iterable, SetMarkerSecondary {
    public final GroupTable mesh;
    public final int index;
    public final int expectedModCount;

    public EdgeRing(GroupTable mesh, int index, int expectedModCount) {
        this.mesh = mesh;
        this.index = index;
        this.expectedModCount = expectedModCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof EdgeRing) {
            EdgeRing other = (EdgeRing) o;
            if (other.index == index && other.expectedModCount == expectedModCount && other.mesh == mesh) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return mesh.hashCode() * 31 + index;
    }

    @Override
    public final Iterator iterator() {
        GroupTable mesh = this.mesh;
        if (mesh.version != expectedModCount) {
            GroupTableChecks.concurrentModification();
        }
        int index = this.index;
        mesh.checkGroup(index);
        // Records take five ints each; the end is read from the fourth int of this record
        return new GroupIterator(mesh, index + 1, mesh.groups[index * 5 + 3] + index);
    }
}
