package unnamed;

/**
 * A callable that is a property.
 */
public interface PropertyHandle extends ClassHolder {
}
