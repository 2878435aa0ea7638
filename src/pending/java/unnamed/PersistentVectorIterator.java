/*
 * Walks a 32-way trie of Object arrays in both directions. path[0] is the root and path[levels-1]
 * is the leaf holding the current element, so reading an element costs one array access at index &
 * 31. After each step, only the levels whose index digits rolled over are walked again. atTail
 * marks the position one past the last element, where path is left pointing at the last leaf.
 */
package unnamed;

public final class PersistentVectorIterator extends IndexedListIterator {

    public int levels;
    public Object[] path;
    public boolean atTail;

    public PersistentVectorIterator(Object[] startRoot, int rawIndex, int size, int levels) {
        super(rawIndex, size);
        this.levels = levels;
        Object[] path = new Object[levels];
        this.path = path;
        this.atTail = rawIndex == size;

        path[0] = startRoot;
        // At index == size there is no leaf to point at, so the walk targets size-1, and atTail
        // records the difference.
        descendPath(rawIndex - (rawIndex == size ? 1 : 0), 1);
    }

    public final Object currentElement() {
        int position = index;
        int i5bits = position & 31;
        Object arr = path[levels - 1];
        arr.getClass();
        return ((Object[]) arr)[i5bits];
    }

    public final void descendPath(int rawIndex, int startLevel) {
        // The shift starts at 5 bits per level below startLevel and drops by 5 each level. With
        // levels=3 and startLevel=1, level 1 uses shift 10 and level 2 uses shift 5.
        int shift = (levels - startLevel) * 5;
        for (int level = startLevel; level < levels; ++level) {
            Object[] prevPath = path;
            prevPath[level] =
                    ((Object[]) prevPath[level - 1])[ComposeUtils.readFiveBitsAlt(rawIndex, shift)];
            shift -= 5;
        }
    }

    public final void ascendPath(int rebaseIndex) {
        int k = 0;
        int i5bits;
        // Counts the low five-bit digits equal to rebaseIndex, which is how many levels rolled
        // over, then walks again from level levels-k. With levels=3, 31→32 gives k=1 and reloads
        // only the leaf, while 1023→1024 gives k=2 and reloads from level 1.
        for (i5bits = 0; ComposeUtils.readFiveBitsAlt(index, i5bits) == rebaseIndex; i5bits += 5) {
            ++k;
        }
        if (k > 0) {
            int startLevel = levels - 1 - k;
            descendPath(index, startLevel + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object value = currentElement();
            int idx = index;
            index = idx + 1;
            // On reaching size, the path is kept on the last leaf instead of walking again.
            if (idx + 1 == size) {
                atTail = true;
                return value;
            }
            ascendPath(0);
            return value;
        } else {
            Logger.noSuchElement();
            return null;
        }
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int idx = index;
            index = idx - 1;
            // Leaving the tail lands on size-1, which path already points at.
            if (atTail) {
                atTail = false;
                return currentElement();
            }
            // Stepping back across a 32-boundary leaves digits of 31 where the levels rolled over.
            ascendPath(31);
            return currentElement();
        } else {
            Logger.noSuchElement();
            return null;
        }
    }
}
