package unnamed;

public interface Modifier {
    Object fold(ComposeFunction operation, Object initial);

    default Modifier then(Modifier other) {
        // Chaining with Identity.INSTANCE returns this unchanged.
        return other == Identity.INSTANCE ? this : new Chain(this, other);
    }

    boolean all(Command predicate);
}
