package unnamed;

/**
 * The state factories under the names some callers use; see StateFactory.
 */
public abstract class States {
    public static final ParcelableMutableState mutable(Object value) {
        return StateFactory.mutableStateOf(value);
    }

    public static final ParcelableMutableState mutableStateOf(Object value) {
        return StateFactory.mutableStateOf(value);
    }

    public static final ParcelableMutableState rememberUpdated(Object value, Composer composer) {
        return StateFactory.rememberUpdatedState(value, composer);
    }
}
