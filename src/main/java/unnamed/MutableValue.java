package unnamed;

/**
 * A mutable state under the name some controllers use; every ly0 state is one.
 */
public interface MutableValue extends ObservableValue {
}
