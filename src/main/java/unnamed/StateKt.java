package unnamed;

/**
 * The state factory under the name some callers use; see StateFactory.
 */
public abstract class StateKt {
    public static final ParcelableMutableState mutableStateOf(Object value) {
        return StateFactory.mutableStateOf(value);
    }
}
