/*
 * Abstract base that collects ListEntry records while searching SourceInfo trees for a node, with
 * subclasses supplying processing, attaching, creating, clearing and finishing. A kind of 1 stores
 * a plain object in lifecycler instead of a list. Since addEntry casts that field to a list,
 * entries can be recorded only when the collector was constructed with another kind.
 */
package unnamed;

import java.util.ArrayList;

public abstract class TreeCollector {

    // An ArrayList of ListEntry records, or a plain object for kind 1.
    public final Object lifecycler;

    public TreeCollector(byte kind) {
        switch (kind) {
            case 1:
                lifecycler = new Object();
                return;
            default:
                lifecycler = new ArrayList<>();
                return;
        }
    }

    public abstract void process(Sink target);


    public void addEntry(int group, SourceInfo parent, Object node) {
        ListEntry entry = new ListEntry(group, parent, node);
        ((ArrayList) lifecycler).add(entry);
    }


    // Looks for node below parent and records an entry for every level on the way back up.
    public boolean
    searchChildren(int grou, SourceInfo parent, Object node) {
        // A parent with no items list counts as a match and records one entry with the given group
        // and a null node.
        if (parent.items == null) {
            addEntry(grou, parent, null);
            return true;
        }
        final int size=parent.items.size();
        for (int i = 0; i < size; i++) {
            Object o = parent.items.get(i);
            if (o instanceof LeafInfo) {
                if (o == node) {
                    // Entries are added deepest first. For a root containing A, which contains the
                    // leaf, the list gets (0, A, leaf) and then (0, root, A).
                    addEntry(0, parent, node);
                    return true;
                }
            } else if (o instanceof SourceInfo) {
                if (searchChildren(grou, (SourceInfo) o, node)) {
                    addEntry(0, parent, o);
                    return true;
                }
            } else {
                // Any child that is neither a leaf nor a source stops the search of this parent
                // with false, after the child is reported.
                Logger.failMessage(o, "Unexpected child source info ");
                return false;
            }
        }
        return false;


    }

    public void addUnlessEmpty(int grou, Object parent, SourceInfo data, Object node) {
        // Records an entry only when parent equals the Composer.EMPTY marker.
        if (CollectionUtils.areEqual(parent, Composer.EMPTY))
            addEntry(grou, data, null);
    }

    public abstract void attach(NodeApplier doNotObserve);

    public abstract Command create(Sink target);


    public abstract void clear();


    public abstract void finish();

}
