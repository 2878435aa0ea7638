package unnamed;

/**
 * A mutable state under the name the map screen's content uses; every ly0 state is one.
 */
public interface StateCell extends StateHolder {
}
