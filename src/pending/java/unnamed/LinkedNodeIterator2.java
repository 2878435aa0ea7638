/*
 * Iterates the nodes of a WeakEntryMap's linked list, starting from its head. pending means
 * iteration has not started, so next returns the head. When the current node is removed, the
 * iterator steps back to that node's previous node, so next continues from there. If there is no
 * previous node, it starts again from the head.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator2 extends RemovalObserver implements Iterator<LinkedNode> {
    public final WeakEntryMap map;

    public LinkedNode current;
    public boolean pending;

    public LinkedNodeIterator2(WeakEntryMap queue) {
        map = queue;
        pending = true;
    }

    @Override
    public final void onNodeRemoved(LinkedNode node) {
        if (node == current) {
            current = current.previous;
            pending = current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        // Before the first step, this depends only on whether the map has a head; after that, on
        // whether the current node has a successor.
        return pending ? (map.head != null) : current != null && current.next != null;
    }

    @Override
    public final LinkedNode next() {
        if (pending) {
            pending = false;
            current = map.head;
        } else current = (current != null ? current.next : null);

        return current;
    }
}
