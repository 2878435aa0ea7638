package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * Layout nodes waiting for work, kept in the order the comparator gives (CellUtil.DEPTH_COMPARATOR:
 * shallowest first), so a parent is handled before its children.
 */
public final class DepthSortedSet extends TreeSet<Object> {
    public DepthSortedSet(Comparator<Object> comparator) {
        super(comparator);
    }
}
