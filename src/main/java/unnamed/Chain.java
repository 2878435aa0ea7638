/*
 * Joins two modifiers so every operation visits outer before inner; toString builds its bracketed,
 * comma-separated list through the same fold.
 */
package unnamed;

/**
 * Two modifiers one after the other: outer's elements come first when folding.
 */
public final class Chain implements Modifier {
    public final Modifier outer;
    public final Modifier inner;

    public Chain(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public final Object fold(ComposeFunction operation, Object initial) {
        // The inner fold starts from whatever the outer fold returned.
        return this.inner.fold(operation, this.outer.fold(operation, initial));
    }

    @Override
    public final boolean all(Command predicate) {
        // Stops at the first false, so inner is never checked once outer fails.
        return this.outer.all(predicate) && this.inner.all(predicate);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Chain && this.outer.equals(((Chain) other).outer) && this.inner.equals(((Chain) other).inner);
    }

    @Override
    public final int hashCode() {
        // Swapping outer and inner changes the hash, as it changes equals.
        return this.outer.hashCode() + 31 * this.inner.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder names = new StringBuilder("[");
        fold(new ComposeFunction() {
            @Override
            public Object invoke(Object acc, Object element) {
                // The builder holds only "[" until an element is written, so a length above 1
                // means a separator is needed.
                if (names.length() > 1) {
                    names.append(", ");
                }
                return names.append(element);
            }
        }, names);
        return names.append(']').toString();
    }
}
