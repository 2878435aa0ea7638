package unnamed;

/**
 * A value the UI can read and be told about: reading it in a composition ties the reading scope
 * to it. StateHolder adds writing.
 */
public interface ReadableState {
    Object getValue();
}
