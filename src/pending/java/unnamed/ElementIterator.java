/*
 * Walks an ObjectList through a ListCursor. The kind byte picks what next yields: kind 0 wraps
 * each index in a BackedMapEntry, kind 1 returns the elements array slot, and any other kind
 * returns the values array slot. Every branch runs the same steps in order: check for
 * comodification, test nextIndex against size, advance nextIndex and record lastIndex, then call
 * advance. For example, with size 2 and nextIndex 0, a call returns index 0 and leaves nextIndex 1
 * and lastIndex 0.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator extends ListCursor implements Iterator, PeekIterator {
    public final byte kind;

    /**
     * lastIndex of -1 means nothing has been returned yet. The modCount snapshot is the baseline
     * that checkForComodification compares against.
     */
    public ElementIterator(ObjectList objectList, byte b) {
        super(0);
        this.kind = b;
        this.list = objectList;
        this.lastIndex = -1;
        this.expectedModCount = objectList.modCount;
        advance();
    }

    @Override
    public final Object next() {
        byte b = this.kind;
        Object obj = null;
        switch (b) {
            case 0:
                checkForComodification();
                int i = this.nextIndex;
                ObjectList objectList = (ObjectList) this.list;
                // Past the end, the helper is called and nextIndex and lastIndex keep their
                // values.
                if (i < objectList.size) {
                    this.nextIndex = i + 1;
                    this.lastIndex = i;
                    // The entry receives the list and the index, not a value read at this moment.
                    obj = new BackedMapEntry(objectList, i);
                    advance();
                    break;
                } else {
                    PieceFunction.throwNoSuchElementDefault();
                    break;
                }
            case 1:
                checkForComodification();
                int i2 = this.nextIndex;
                ObjectList objectList2 = (ObjectList) this.list;
                if (i2 < objectList2.size) {
                    this.nextIndex = i2 + 1;
                    this.lastIndex = i2;
                    obj = objectList2.elements[i2];
                    advance();
                    break;
                } else {
                    PieceFunction.throwNoSuchElementDefault();
                    break;
                }
            default:
                checkForComodification();
                int i3 = this.nextIndex;
                ObjectList objectList3 = (ObjectList) this.list;
                if (i3 < objectList3.size) {
                    this.nextIndex = i3 + 1;
                    this.lastIndex = i3;
                    Object[] objArr = objectList3.values;
                    // Acts as a null check, so a null values array throws here before it is
                    // indexed.
                    objArr.getClass();
                    obj = objArr[this.lastIndex];
                    advance();
                    break;
                } else {
                    PieceFunction.throwNoSuchElementDefault();
                    break;
                }
        }
        return obj;
    }
}
