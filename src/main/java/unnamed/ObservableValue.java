package unnamed;

/**
 * A mutable state under the name some controllers and coroutines use; every MutableValue is one.
 */
public interface ObservableValue extends StateHolder {
}
