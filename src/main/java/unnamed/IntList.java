/*
 * A growable list of primitive ints. elements is the backing array and size counts its live
 * prefix, so every method ignores the slots at size and beyond. add grows the array. The indexed
 * accessors check against size and report through ErrorReporter. equals, hashCode and toString
 * read only the live elements.
 */
package unnamed;

import java.util.Arrays;

public final class IntList {
    public int[] elements;
    public int size;

    public IntList() {
        this(16);
    }

    public IntList(int capacity) {
        // Capacity 0 shares EmptyArrays.EMPTY_INTS, and the first add replaces it with a new
        // array.
        if (capacity == 0) {
            this.elements = EmptyArrays.EMPTY_INTS;
        } else {
            this.elements = new int[capacity];
        }

    }

    public final void add(int value) {
        int newSize = this.size + 1;
        int[] array = this.elements;
        if (array.length < newSize) {
            // Grows to the larger of the needed size and one and a half times the length. Length
            // 16 becomes 24, while length 1 becomes 2 because 1 * 3 / 2 rounds down to 1.
            array = Arrays.copyOf(array, Math.max(newSize, array.length * 3 / 2));
            this.elements = array;
        }

        int count = this.size;
        array[count] = value;
        this.size = count + 1;
    }

    public final int get(int index) {
        if (index >= 0) {
            if (index < this.size) {
                return this.elements[index];
            }
        }

        // Reached for negative or too-large indexes. 0 is returned only if the reporter returns
        // instead of throwing.
        ErrorReporter.indexOutOfBounds("Index must be between 0 and size");
        return 0;
    }

    /**
     * Removes and returns the element at size - 1, and reports when the list is empty.
     */
    public final int removeLast() {
        int last;
        if (this.size == 0) {
            ErrorReporter.noSuchElement("IntList is empty.");
            last = 0;
        } else {
            // The old slot keeps its value, since lowering size alone drops it from the list.
            last = this.elements[--this.size];
        }

        return last;
    }

    public final void removeAt(int index) {
        if (index >= 0) {
            if (index < size) {
                int removed = this.elements[index];
                // For the last index the decrement alone is enough. Otherwise the elements after
                // index are first copied down one place.
                if (index != this.size - 1) {
                    int[] array = this.elements;
                    int count = this.size;
                    ArrayTools.copyInto(array, array, index, index + 1, count);
                }

                --this.size;
                return;
            }
        }

        ErrorReporter.indexOutOfBounds("Index must be between 0 and size");
    }

    public final void set(int index, int value) {
        if (index >= 0 && index < this.size) {
            int previous = this.elements[index];
            this.elements[index] = value;
            return;
        }

        ErrorReporter.indexOutOfBounds("Index must be between 0 and size");
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntList) {
            IntList list = (IntList) other;
            int otherSize = list.size;
            int ownSize = this.size;
            if (otherSize == ownSize) {
                int[] ownElements = this.elements;
                int[] otherElements = list.elements;
                // Lists with different capacities are equal when their live elements match. With
                // size 0 the range is empty and the result is true. Otherwise the walk stops at
                // the first mismatch.
                IntRange indices = RangeUtils.until(0, ownSize);
                int index = indices.first;
                int last = indices.last;
                if (index <= last) {
                    for (; ownElements[index] == otherElements[index]; index++) {
                        if (index == last) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int[] values = this.elements;
        int count = this.size;
        int hash = 0;

        for (int index = 0; index < count; ++index) {
            // Adding each element times 31 ignores order, so [1, 2] and [2, 1] hash alike. Equal
            // lists still hash equally, because only live elements count.
            hash += Integer.hashCode(values[index]) * 31;
        }

        return hash;
    }

    @Override
    public final String toString() {
        // Produces text such as [1, 2, 3], with a comma and a space before every element but the
        // first.
        StringBuilder builder = new StringBuilder("[");
        int[] values = this.elements;
        int count = this.size;

        for (int index = 0; index < count; ++index) {
            int value = values[index];
            if (index == -1) {
                builder.append((CharSequence) "...");
                return builder.toString();
            }

            if (index != 0) {
                builder.append((CharSequence) ", ");
            }

            builder.append(value);
        }

        builder.append((CharSequence) "]");
        return builder.toString();
    }
}
