package unnamed;

public interface Modifier extends s51, iv0 {
    Object fold(ComposeFunction operation, Object initial);

    default Modifier then(Modifier other) {
        // Chaining with Identity.INSTANCE returns this unchanged.
        return other == Identity.INSTANCE ? this : new Chain(this, other);
    }

    boolean all(Command predicate);

    // then under the name the modifier helpers use.
    default Modifier chain(Modifier other) {
        return then(other);
    }

    // all and fold under the names the composed-modifier helpers use.
    default boolean b(Command predicate) {
        return all(predicate);
    }

    default Object a(ComposeFunction operation, Object initial) {
        return fold(operation, initial);
    }

    // Every UiModifier, s51 and iv0 is a Modifier: Modifier is the only type that implements them.
    @Override
    default Modifier then(UiModifier other) {
        return then((Modifier) other);
    }

    @Override
    default Modifier c(s51 other) {
        return then((Modifier) other);
    }
}
