/*
 * Offers StateFactory.produceState under two more names. Both methods pass every argument through
 * unchanged, so the remembered state and the launched producer come from StateFactory alone.
 */
package unnamed;

/**
 * Produced states under the name some screens use; see StateFactory.produceState.
 */
public abstract class StateProducers {
    public static final ParcelableMutableState produceState(Object initialValue, Object key, ComposeFunction producer, Composer composer, int changed) {
        return StateFactory.produceState(initialValue, key, producer, composer, changed);
    }

    /**
     * Same call as produceState above.
     */
    public static final ParcelableMutableState produce(Object initialValue, Object key, ComposeFunction producer, Composer composer, int changed) {
        return StateFactory.produceState(initialValue, key, producer, composer, changed);
    }
}
