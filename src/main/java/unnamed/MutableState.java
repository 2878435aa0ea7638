package unnamed;

/**
 * The name some callers give a writable state: every ParcelableMutableState is one.
 */
public interface MutableState extends ly0 {
}
