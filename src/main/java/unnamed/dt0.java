package unnamed;

/**
 * State helpers under the short name the root screen calls: P is produceState (an initial value,
 * the key the producer restarts on, the producer), as StateFactory.produceState.
 */
public abstract class dt0 {
    public static final ParcelableMutableState P(Object initialValue, Object key, ComposeFunction producer, Composer composer,
            int changed) {
        return StateFactory.produceState(initialValue, key, producer, composer, changed);
    }

    /** A string array's entries (DataTransforms.stringArray) under the name the vehicle card reads them by. */
    public static final java.util.List X(lt1 resource, Composer composer) {
        return DataTransforms.stringArray((NamedSetHolder) resource, composer);
    }
}
