package unnamed;

public interface Modifier {
    Object apply(BinaryOperation binaryOperation, Object obj);

    default Modifier then(Modifier other) {
        // Chaining with Identity.INSTANCE returns this unchanged.
        return other == Identity.INSTANCE ? this : new Chain(this, other);
    }

    boolean test(ComposableLambda0 composableLambda0);
}
