package unnamed;

/**
 * A member of ItemMeasureState that nothing calls yet and that reads a model stamp the vehicle
 * model (Area) does not hold. ItemMeasureState is final, so it is kept here unchanged, as written
 * inside that class; it moves back once a caller and the stamp exist.
 */
final class ItemMeasureStateRest {
    public final long getStamp() {
        return getOwnerState().stamp;
    }
}
