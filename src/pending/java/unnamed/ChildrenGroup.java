/*
 * Holds a growable list of ChildEntry objects, updates them all in one pass, and drops entries
 * whose id set has become empty.
 */
package unnamed;

public class ChildrenGroup {

  public final MutableVector children = new MutableVector(new ChildEntry[16]);
  public final RecyclerPool recycler = new RecyclerPool(10);

  public boolean updateAll(LongObjectSparseArray array, NodeCoordinates coordinates, Controller controller, boolean lookingAhead) {
    MutableVector vector = children;
    Object[] content = vector.content;
    int size = vector.size;
    boolean changed = false;
    // every child is updated; the result tells whether any of them changed
    for(int index = 0; index < size; index++) {
      // updateAll runs before the changed test, so every child is still updated after an earlier
      // one has reported a change.
      if(!((ChildEntry)content[index]).updateAll(array, coordinates, controller, lookingAhead) && !changed) {
        changed = false;
      }
      else {
        changed = true;
      }
    }
    return changed;
  }

  public void removeEmpty(Controller controller) {
    MutableVector vector = children;
    // Walks backwards so that removeAt, which shifts later items down, never skips an entry not
    // yet visited.
    for(int index = vector.size - 1; -1 < index; index--) {
      ChildEntry item = (ChildEntry)vector.content[index];
      if(item.ids.count == 0) {
        vector.removeAt(index);
      }
    }
  }

}
