/*
 * Hands out a progression's values one call at a time, checking each value against the final
 * element instead of testing whether the walk has passed it.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Walks an IntProgression from first to last by step.
 */
public final class IntProgressionIterator extends kq0 {
    public final int step;
    public final int finalElement;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        setHasNext(step > 0 ? first <= last : first >= last);
        this.next = this.hasNext ? first : last;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Stopping on finalElement instead of stepping past it keeps next from overflowing near
        // the int limits; an empty walk starts here with hasNext false and throws.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            setHasNext(false);
        } else {
            this.next += this.step;
        }
        return value;
    }
}
