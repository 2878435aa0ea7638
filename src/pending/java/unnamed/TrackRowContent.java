/*
 * Composable content draws a panel for a history entry: the selected one, or the fallback when
 * none is selected, and nothing when both are null. It emits a box whose top inset follows the
 * scroll position plus the left padding, fills it with the given color, and shows the entry's
 * description with an icon when an item resolves for it. A click action tied to the entry, its
 * anchor, the camera, the map and the pending state is remembered across recompositions. The box
 * node is built by hand: start node, set policy, locals, key hash and modifier, then content, then
 * end.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackRowContent implements ThreeArgFunction {
    public final GameMap $this_BoardOverlay$inlined;
    public final Camera $updatePickerView$inlined;
    public final StateHolder $updatePickerView$inlined$1;
    public final StateHolder $selectedState$inlined;
    public final Density $this_BoxWithConstraints;
    public final ColorSpec $colors$inlined;
    public final float $leftPadding$inlined;
    public final IntState $scrollState$inlined;
    public final StateHolder $pendingState$inlined;

    public TrackRowContent(GameMap y, Density density, float f, ColorSpec color, StateHolder selectedState, StateHolder fallbackState, IntState scrollState, Camera onSelect, StateHolder pendingState) {
        this.$this_BoardOverlay$inlined = y;
        this.$this_BoxWithConstraints = density;
        this.$leftPadding$inlined = f;
        this.$colors$inlined = color;
        this.$selectedState$inlined = selectedState;
        this.$updatePickerView$inlined$1 = fallbackState;
        this.$scrollState$inlined = scrollState;
        this.$updatePickerView$inlined = onSelect;
        this.$pendingState$inlined = pendingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer $composer = (Composer) obj2;
        HistoryEntry entry = (HistoryEntry) this.$selectedState$inlined.getValue();
        Unit unit = Unit.INSTANCE;
        // The selected entry wins; the fallback is read only when nothing is selected, and with
        // neither no node is emitted.
        if (entry == null) {
            entry = (HistoryEntry) this.$updatePickerView$inlined$1.getValue();
            if (entry == null) {
                return unit;
            }
        }
        int type = entry.type;
        GameMap map = this.$this_BoardOverlay$inlined;
        ComposeFunction icon = null;
        Anchor anchor;
        // Types 4 and above have no anchor; lower types look up map.regions by slot, giving null
        // when the slot is out of range.
        if (type >= 4) {
            anchor = null;
        } else {
            ArrayList anchors = map.regions;
            anchor = (Anchor) Lists.getOrNull(entry.slot, anchors);
        }
        String description = BoardOverlay.describeEntry(map, entry, $composer);
        int scroll = this.$scrollState$inlined.getIntValue();
        // The top padding is the scroll value in pixels plus the left padding, and the same
        // padding is then applied symmetrically.
        float boxYPx = this.$this_BoxWithConstraints.toPx(scroll);
        float padding = this.$leftPadding$inlined;
        Modifier modifier = ArrayUtilsKt.paddingSymmetric(Modifiers.withElement(ArrayUtilsKt.padding(Identity.EMPTY, 0.0f, boxYPx + padding, 0.0f, 0.0f, 13), new BackgroundElement(this.$colors$inlined, Shapes.RECTANGLE)), padding, 0.0f, 2);
        MeasurePolicy measurePolicy = BoxLayouts.boxPolicy(LocalKeys.topStart, false);
        // The key hash and locals are captured before the node starts and written into it
        // afterwards.
        int hashCode = Long.hashCode($composer.compoundKeyHash);
        CompositionLocalMap locals = $composer.currentCompositionLocalMap();
        Modifier materialized = ModifierMaterializer.materialize($composer, modifier);
        $composer.startReusableNode();
        // A new node is created while inserting; on recomposition the existing node is reused.
        if ($composer.inserting) {
            $composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            $composer.useNode();
        }
        Updater.set(LocalKeys.setMeasurePolicy, $composer, measurePolicy);
        Updater.set(LocalKeys.setLocals, $composer, locals);
        Integer keyHash = hashCode;
        Updater.set(LocalKeys.setKeyHash, $composer, keyHash);
        Updater.update($composer, LocalKeys.applyKeyHash);
        Updater.set(LocalKeys.setModifier, $composer, materialized);
        ActionState item = BoardOverlay.resolveItem(map, entry);
        // Separate group keys keep the icon and no-icon cases apart, so switching between them
        // replaces the group instead of reusing its slots.
        if (item == null) {
            $composer.startReplaceGroup(-2052512295);
        } else {
            $composer.startReplaceGroup(-2052512294);
            icon = ComposableLambdas.rememberComposableLambda(1121577706, new IconDrawer(item, (byte) 0), $composer);
        }
        // Closes the replace group; icon stays null when the entry has no resolved item.
        $composer.end(false);
        Camera camera = this.$updatePickerView$inlined;
        // Bitwise | makes all four changedInstance calls run each pass; the action is rebuilt if
        // any of them changed or nothing is remembered yet.
        boolean changedInstance = $composer.changedInstance(anchor) | $composer.changedInstance(camera) | $composer.changedInstance(entry) | $composer.changedInstance(map);
        Object value = $composer.rememberedValue();
        if (changedInstance || value == Composer.EMPTY) {
            EntryClickAction action = new EntryClickAction(anchor, camera, entry, map, this.$pendingState$inlined, (byte) 1);
            $composer.updateRememberedValue(action);
            value = action;
        }
        SettingsComponentsKt.LabeledField(description, icon, (ContentSlot3) value, $composer, 0);
        // Ends the node begun by startReusableNode.
        $composer.end(true);
        return unit;
    }
}
