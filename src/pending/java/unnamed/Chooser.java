package unnamed;

public interface Chooser {
    /**
     * Computes the key from the three converters, then selects with that key and the same
     * converters in the same order.
     */
    default VectorConverter applyDefault(VectorConverter vectorConverter, VectorConverter vectorConverter2, VectorConverter vectorConverter3) {
        return select(computeKey(vectorConverter, vectorConverter2, vectorConverter3), vectorConverter, vectorConverter2, vectorConverter3);
    }

    long computeKey(VectorConverter vectorConverter, VectorConverter vectorConverter2, VectorConverter vectorConverter3);

    VectorConverter deselect(long j, VectorConverter vectorConverter, VectorConverter vectorConverter2, VectorConverter vectorConverter3);

    boolean isReady();

    VectorConverter select(long j, VectorConverter vectorConverter, VectorConverter vectorConverter2, VectorConverter vectorConverter3);
}
