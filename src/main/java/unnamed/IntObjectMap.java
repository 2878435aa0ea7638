/*
 * Keeps int keys sorted ascending in the first size slots of keys, with each value at the same
 * index in values, so put can binary search. put does one of three things: it overwrites the value
 * of a matching key, reuses a free slot marked CollectionUtils.EMPTY_SENTINEL at the insertion
 * point, or grows the arrays if needed and shifts the tail to insert in order. Capacities are
 * chosen so that the int array's byte size is a power of two minus 12. clone copies both arrays,
 * and toString prints the live entries in key order.
 */
package unnamed;

import java.util.Arrays;

public final class IntObjectMap implements Cloneable {
    public int size;
    public int[] keys;
    public Object[] values;

    public IntObjectMap() {
        // The loop picks the first 2^n - 12 that is at or above 40 bytes: 2^4-12=4 and 2^5-12=20
        // are too small, and 2^6-12=52 fits, so both arrays start with 52/4 = 13 slots.
        int i = 40;
        int i2 = 4;
        while (true) {
            if (i2 >= 32) {
                break;
            }
            int i3 = (1 << i2) - 12;
            if (40 <= i3) {
                i = i3;
                break;
            }
            i2++;
        }
        int i4 = i / 4;
        int[] iArr2 = new int[i4];
        Object[] objArr = new Object[i4];
        this.keys = iArr2;
        this.values = objArr;
    }

    @Override
    public final IntObjectMap clone() {
        try {
            Object clone = super.clone();
            clone.getClass();
            IntObjectMap intObjectMap = (IntObjectMap) clone;
            // Cloning the arrays lets the copy insert and overwrite entries without touching this
            // map; the value objects themselves stay shared.
            intObjectMap.keys = (int[]) this.keys.clone();
            intObjectMap.values = (Object[]) this.values.clone();
            return intObjectMap;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void put(int k, Object v) {
        // Searches only the first size keys, which must stay sorted ascending; a hit returns the
        // index, and a miss returns the insertion point encoded as a negative value.
        int index = ArrayUtilsKt.binarySearch(this.size, k, this.keys);
        if (index >= 0) {
            this.values[index] = v;
            return;
        }
        // index ^ -1 equals -index - 1, so -3 turns back into insertion point 2. If that slot
        // inside the live range holds the sentinel, the key can take it with no shift, and order
        // still holds.
        int i = index ^ -1;
        if (i < this.size) {
            Object[] objArr = this.values;
            if (objArr[i] == CollectionUtils.EMPTY_SENTINEL) {
                this.keys[i] = k;
                objArr[i] = v;
                return;
            }
        }
        int i4 = this.size;
        if (i4 >= this.keys.length) {
            // Round the needed byte size up to the next allocation-friendly size
            int i6 = (i4 + 1) * 4;
            for (int i7 = 4; i7 < 32; i7++) {
                int i8 = (1 << i7) - 12;
                if (i6 <= i8) {
                    i6 = i8;
                    break;
                }
            }
            // For example, with 13 full slots the need is (13+1)*4 = 56 bytes; the first 2^n-12 at
            // or above that is 116, giving 29 slots.
            int newLength = i6 / 4;
            this.keys = Arrays.copyOf(this.keys, newLength);
            this.values = Arrays.copyOf(this.values, newLength);
        }
        int i9 = this.size;
        // Moves entries i..size-1 one slot up to open slot i; this is skipped when inserting at
        // the end.
        if (i9 - i != 0) {
            int[] iArr = this.keys;
            Bits.shiftInts(iArr, iArr, i + 1, i, i9);
            Object[] objArr2 = this.values;
            Bits.shiftObjects(objArr2, objArr2, i + 1, i, this.size);
        }
        this.keys[i] = k;
        this.values[i] = v;
        this.size++;
    }

    public final Object valueAt(int index) {
        Object[] objArr = this.values;
        if (index < objArr.length) {
            return objArr[index];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            sb.append(this.keys[i2]);
            sb.append('=');
            Object valueAt = valueAt(i2);
            // A map stored as its own value prints as a marker instead of recursing into this
            // toString without end.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
