package unnamed;

/**
 * A value computed on first access and kept afterwards.
 */
public interface Lazy {
    Object getValue();
}
