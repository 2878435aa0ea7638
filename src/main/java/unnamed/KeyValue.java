package unnamed;

/**
 * A key and its value, as a loader collects them before making a map (Pair2 is one).
 */
public interface KeyValue {
    Object getFirst();

    Object getSecond();
}
