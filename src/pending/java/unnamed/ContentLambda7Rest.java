package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ContentLambda7's kinds that nothing live makes, moved unchanged: kind 0 and kind 1 (made only by
 * ContentLambda4, which nothing live reaches). They need classes with no body anywhere
 * (ComposableHolder, NegatableKey ...). Each moves back into ContentLambda7 once its classes exist
 * and something makes it.
 */
public final class ContentLambda7Rest implements BinaryOperation {
    public final byte kind;
    public final Object owner;
    public final Object context;
    public final Object flags;
    public final Object items;
    public final Object listener;
    public final Object callback;
    public final int index;


    /**
     * Kind 0: forwards every slot to the holder's render call.
     */
    public ContentLambda7Rest(ComposableHolder owner, Object context, Boolean flags, Object items, Object listener, Object callback, int index) {
        this.kind = 0;
        this.owner = owner;
        this.context = context;
        this.flags = flags;
        this.items = items;
        this.listener = listener;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changedRaw) {
        byte kind = this.kind;
        int index = this.index;
        // Sentinel compared by identity with composer.rememberedValue(). A match means the slot is
        // empty, so the value is built and stored with updateRememberedValue.
        Object emptyMarker = Composer.EMPTY;
        Object callbackRaw = this.callback;
        Object listenerRaw = this.listener;
        Object itemsRaw = this.items;
        Object contextRaw = this.context;
        UnitValue unit = UnitValue.INSTANCE;
        Object flagsRaw = this.flags;
        Object ownerRaw = this.owner;
        // Kinds 0 and 1 have their own case; the others are ContentLambda7's.
        switch (kind) {
            case 0: {
                ComposableHolder holder = (ComposableHolder) ownerRaw;
                Boolean flagsValue = (Boolean) flagsRaw;
                Composer composer = (Composer) composerRaw;
                ((Integer) changedRaw).getClass();
                // The low bit is always set on the flags handed to render. The remaining bits come
                // from spreadBits(index).
                int changedFlags = AppHelpers.spreadBits(index) | 1;
                holder.render(this.context, flagsValue, this.items, this.listener, this.callback, composer, changedFlags);
                return unit;
            }
            case 1: {
                NegatableKey key = (NegatableKey) ownerRaw;
                ModifierNode2 modifierNode = (ModifierNode2) contextRaw;
                ArrayList itemList = (ArrayList) itemsRaw;
                Command content = (Command) listenerRaw;
                IntState indexState = (IntState) callbackRaw;
                IntState selectionState = (IntState) flagsRaw;
                Composer composer = (Composer) composerRaw;
                int intValue = (Integer) changedRaw;
                // The body runs only when shouldExecute allows it, with the second argument false
                // when the low two bits of the changed value equal 2. Otherwise the whole group is
                // skipped with skipToGroupEnd.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (key == null) {
                        // Each branch opens its own group key, so the composer can tell which
                        // branch produced the content. Keys must stay distinct.
                        composer.startGroup(1046389755);
                        CollectionUtils.renderPlacement(modifierNode, Placement.ROAD, index, composer, 48);
                        composer.end(false);
                    } else {
                        composer.startGroup(1046391844);
                        int keyId = key.id;
                        int stateValue = indexState.getIntValue();
                        // Both remembered objects are built only when their slot is empty. Later
                        // passes reuse them even if different IntState instances are supplied.
                        // Their order of reads must stay fixed.
                        Object cached = composer.rememberedValue();
                        if (cached == emptyMarker) {
                            cached = new DualIntSetter(selectionState, indexState, (byte) 2);
                            composer.updateRememberedValue(cached);
                        }
                        Command onSelect = (Command) cached;
                        Object cached2 = composer.rememberedValue();
                        if (cached2 == emptyMarker) {
                            cached2 = new StateReader(indexState, (byte) 9);
                            composer.updateRememberedValue(cached2);
                        }
                        ComposeScreens.showItemList(itemList, keyId, stateValue, content, onSelect, null, null, (Command) cached2, composer, 12607488, 96);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
        throw new IllegalStateException("ContentLambda7Rest kind " + kind);
    }

    // Kind 1: item list for the key, or the road placement when there is no key.
    public ContentLambda7Rest(NegatableKey owner, ModifierNode2 context, int index, ArrayList items,
                                Command listener, IntState callback, IntState flags) {
        this.kind = 1;
        this.owner = owner;
        this.context = context;
        this.index = index;
        this.items = items;
        this.listener = listener;
        this.callback = callback;
        this.flags = flags;
    }
}
