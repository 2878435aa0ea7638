package unnamed;

/**
 * The empty modifier (Fill) under the name some panels start their modifier chains from.
 */
public interface DpSize {
    Fill Fill = unnamed.Fill.INSTANCE;
}
