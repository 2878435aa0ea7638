/*
 * Keeps cache-loading state alive across compositions by drawing objects from the composer's
 * slots. The objects are a mutable holder, a CachedEntry built from key, a channel, a keyed
 * side-effect action and a collector. The slots are read by nextSlot in a fixed order, so every
 * composition must make the same calls in the same order. The returned value is the holder's
 * content once set, and the entry's default state until then.
 */
package unnamed;

import java.util.Map;

public abstract class ComposeCache {
    public static final int defaultFlags = 0;

    static {
        // reading the field forces SharedMaps to initialize
        Map registry = SharedMaps.registry;
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
        Float.floatToRawIntBits(1.0F);
    }

    public static final ObservableValue rememberCachedValue(Object key, SlotPair initialSpec, Mapper mapper, String diagnosticName, Composer composer, int changedFlags) {
        // On first composition each slot yields Composer.EMPTY, so a new object is created and
        // stored with updateRememberedValue. Later passes reuse the stored object.
        Object stateSlot = composer.nextSlot();
        Object empty = Composer.EMPTY;
        if (stateSlot == empty) {
            stateSlot = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(stateSlot);
        }
        MutableValue preLoadState = (MutableValue) stateSlot;
        Object entrySlot = composer.nextSlot();
        if (entrySlot == empty) {
            entrySlot = new CachedEntry(key, initialSpec, null);
            composer.updateRememberedValue(entrySlot);
        }
        CachedEntry entry = (CachedEntry) entrySlot;
        MutableValue copyOfState = StateFactory.rememberUpdatedState(null, composer);
        MutableValue loadedState = StateFactory.rememberUpdatedState(mapper, composer);
        Object channelSlot = composer.nextSlot();
        if (channelSlot == empty) {
            channelSlot = ChannelFactory.create(-1, 6, null);
            composer.updateRememberedValue(channelSlot);
        }
        ListHolder result = (ListHolder) channelSlot;
        // The non-short-circuit | means both changedInstance checks run on every call.
        boolean isDifferentKeys = composer.changedInstance(result) | composer.changedInstance(key);
        Object actionSlot = composer.nextSlot();
        // The action is rebuilt when the channel or key changed, and recorded as a side effect on
        // every pass.
        if (isDifferentKeys || actionSlot == empty) {
            actionSlot = new KeyedAction(result, key, (byte) 3);
            composer.updateRememberedValue(actionSlot);
        }
        ContentSlot3 action = (ContentSlot3) actionSlot;
        composer.recordSideEffect(action);
        // The collector is rebuilt whenever any of its four inputs changed, then launched with the
        // channel as its key.
        boolean needsCollector = composer.changedInstance(result) | composer.changedInstance(entry) | composer.changed(loadedState) | composer.changed(copyOfState);
        Object collectorSlot = composer.nextSlot();
        if (needsCollector || collectorSlot == empty) {
            collectorSlot = new CacheCollector(result, entry, loadedState, copyOfState, null);
            composer.updateRememberedValue(collectorSlot);
        }
        SharedUtils.launchEffect((ComposeFunction) collectorSlot, composer, result);
        ObservableValue observableValue = (ObservableValue) preLoadState.getValue();
        // Falls back to entry.defaultState while the holder still holds null.
        return observableValue == null ? entry.defaultState : observableValue;
    }
}
