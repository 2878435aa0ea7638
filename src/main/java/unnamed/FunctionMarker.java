package unnamed;

/**
 * A callable that is a function rather than a property.
 */
public interface FunctionMarker extends ClassHolder {
}
