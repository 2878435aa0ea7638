package unnamed;

/**
 * Makes the state holders the UI reads: each read in a composition ties the reading scope to
 * the holder, and each write that the policy counts as a change invalidates those scopes.
 */
public abstract class StateFactory {
    public static final ParcelableMutableState mutableStateOf(Object value) {
        return new ParcelableMutableState(value, MutationPolicy.STRUCTURAL);
    }

    public static final ParcelableMutableState mutableStateOf(Object value, MutationPolicy policy) {
        return new ParcelableMutableState(value, policy);
    }

    /**
     * A remembered holder that every pass sets to value, so a long-lived effect or callback
     * reading it sees the latest value without restarting.
     */
    public static final ParcelableMutableState rememberUpdatedState(Object value, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = mutableStateOf(value);
            composer.updateRememberedValue(remembered);
        }
        ParcelableMutableState state = (ParcelableMutableState) remembered;
        state.setValue(value);
        return state;
    }

    /**
     * Makes the int state of a remember call and stores it in the slot rememberedValue just gave.
     */
    public static final IntState rememberIntState(int value, Composer composer) {
        IntState state = new IntState(value);
        composer.updateRememberedValue(state);
        return state;
    }

    /**
     * A remembered state that producer sets from a coroutine: the producer runs as a launched
     * effect keyed by key, with the state as its receiver, and starts again when key changes.
     */
    public static final ParcelableMutableState produceState(Object initialValue, Object key, ComposeFunction producer, Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = mutableStateOf(initialValue);
            composer.updateRememberedValue(remembered);
        }
        ParcelableMutableState state = (ParcelableMutableState) remembered;
        Effects.launched((scope, continuation) -> producer.invoke(new ProduceStateScope(state, ((CoroutineScope) scope).getCoroutineContext()), continuation), composer, key);
        return state;
    }
}
