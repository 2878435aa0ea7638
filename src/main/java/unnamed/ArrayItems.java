/*
 * Wraps an ArrayList so that equality, hash code and string form all come from the list's
 * contents. The constructor stores the given list itself, so later changes to that list change
 * equality and hash.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayItems {
    public final ArrayList items;

    public ArrayItems(ArrayList arrayList) {
        this.items = arrayList;
    }

    /**
     * Equal to itself, or to another ArrayItems whose list is equal element by element; hashCode
     * uses the same list, so equal objects hash alike.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ArrayItems) {
                ArrayItems arrayItems = (ArrayItems) obj;
                if (this.items.equals(arrayItems.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final String toString() {
        return "Array(items=" + this.items + ")";
    }
}
