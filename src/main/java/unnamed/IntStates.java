package unnamed;

/**
 * The int state factory under the name some callers use; see StateFactory.
 */
public abstract class IntStates {
    public static final IntState rememberInt(int value, Composer composer) {
        return StateFactory.rememberIntState(value, composer);
    }
}
