package unnamed;

/**
 * A value the UI reads and writes. Reads made while a composition runs tie the reading restart
 * scope to the holder, and a write invalidates those scopes.
 */
public interface StateHolder extends ReadableState {
    @Override
    Object getValue();

    void setValue(Object value);
}
