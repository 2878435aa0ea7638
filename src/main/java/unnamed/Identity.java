package unnamed;

/**
 * The empty modifier, where every chain starts: it holds no element, so folding it returns the
 * initial value and chaining onto it gives the other modifier itself.
 */
public class Identity implements Modifier {
    public static final Identity INSTANCE = new Identity();
    // The same modifier under the names other callers use.
    public static final Identity EMPTY = INSTANCE;
    public static final Identity DEFAULT = INSTANCE;
    public static final Identity companion = INSTANCE;

    // Fill extends it to give the empty modifier the name most screens use.
    protected Identity() {
    }

    @Override
    public final Object fold(ComposeFunction operation, Object initial) {
        return initial;
    }

    @Override
    public final boolean all(Command predicate) {
        return true;
    }

    @Override
    public final Modifier then(Modifier other) {
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
