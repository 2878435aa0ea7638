package unnamed;

/**
 * Another name under which the code returns Unit from callbacks with no value.
 */
public interface VoidResult {
    Unit INSTANCE = Unit.INSTANCE;
}
