package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * SwitchingLambda2's bodies that nothing live makes, moved unchanged: kinds 0 to 3 (made by
 * nothing), another version's route, stop and option screens whose classes the build doesn't have. Each moves back once its
 * classes exist and something makes it.
 */
public final class SwitchingLambda2Rest implements BinaryOperation {
    public final byte $arity;
    public final Object canvas;
    public final Object direction;
    public final Object draggingCorner;
    public final Object playedItems;
    public final Object sim;

    public SwitchingLambda2Rest(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.$arity = b;
        this.canvas = obj;
        this.direction = obj2;
        this.sim = obj3;
        this.draggingCorner = obj4;
        this.playedItems = obj5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object empty = Composer.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (this.$arity) {
            case 0: {
                GameState map = (GameState) this.canvas;
                StateHolder stateHolder = (StateHolder) this.direction;
                StateHolder stateHolder2 = (StateHolder) this.sim;
                StateHolder stateHolder3 = (StateHolder) this.draggingCorner;
                StateHolder stateHolder4 = (StateHolder) this.playedItems;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // The body runs only when the composer does not allow skipping; otherwise the
                // group is skipped whole.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ScreenState screenState = (ScreenState) stateHolder.getValue();
                    // Remembered slots are read in a fixed order, so adding, removing or
                    // reordering these reads shifts every later slot.
                    Object remembered = composer.rememberedValue();
                    // The empty marker means first composition: each action is built once and
                    // reused after that.
                    if (remembered == empty) {
                        remembered = new ValueSetterAction(stateHolder, (byte) 6);
                        composer.updateRememberedValue(remembered);
                    }
                    Command composableLambda0 = (Command) remembered;
                    Object remembered2 = composer.rememberedValue();
                    if (remembered2 == empty) {
                        remembered2 = new SwitchLambda(stateHolder2, stateHolder3, (byte) 3);
                        composer.updateRememberedValue(remembered2);
                    }
                    Command composableLambda02 = (Command) remembered2;
                    Object remembered3 = composer.rememberedValue();
                    if (remembered3 == empty) {
                        remembered3 = new ValueSetterAction(stateHolder4, (byte) 7);
                        composer.updateRememberedValue(remembered3);
                    }
                    Command composableLambda03 = (Command) remembered3;
                    Object remembered4 = composer.rememberedValue();
                    if (remembered4 == empty) {
                        remembered4 = new StateLambda(stateHolder3, (byte) 23);
                        composer.updateRememberedValue(remembered4);
                    }
                    // Each remembered value is passed in the same order in which it was read.
                    PlayerConfig.renderPanel(map, screenState, composableLambda0, composableLambda02, composableLambda03, (ContentSlot3) remembered4, composer, 224640);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                String title = (String) this.canvas;
                ToolIcon icon = (ToolIcon) this.direction;
                ComposeFunction content = (ComposeFunction) this.sim;
                ContentSlot3 valueProvider = (ContentSlot3) this.draggingCorner;
                ContentSlot slot = (ContentSlot) this.playedItems;
                Composer composer = (Composer) obj;
                LabeledControls.header(title, icon, content, valueProvider, slot, composer, AppHelpers.spreadBits(1));
                return unit;
            }
            case 2: {
                Modifier modifier = (Modifier) this.canvas;
                StateHolder stateHolder = (StateHolder) this.direction;
                ComposeFunction content = (ComposeFunction) this.sim;
                BoxContent boxContent = (BoxContent) this.draggingCorner;
                ContentSlot3 valueProvider = (ContentSlot3) this.playedItems;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // Same skip rule as case 0.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ValueSetterAction(stateHolder, (byte) 29);
                        composer.updateRememberedValue(remembered);
                    }
                    // The listener is remembered once, so it keeps the first state holder it was
                    // given.
                    Modifier modifier2 = Modifiers.withListener(modifier, (Command) remembered);
                    MeasurePolicy measurePolicy = BoxLayouts.boxPolicy(LocalKeys.topStart, true);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, modifier2);
                    // The node steps must stay in this order: start, create or reuse, set
                    // properties, emit children, then end(true).
                    composer.startReusableNode();
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(LocalKeys.setMeasurePolicy, composer, measurePolicy);
                    Updater.set(LocalKeys.setLocals, composer, locals);
                    Integer keyHash = hashCode;
                    Updater.set(LocalKeys.setKeyHash, composer, keyHash);
                    Updater.update(composer, LocalKeys.applyKeyHash);
                    Updater.set(LocalKeys.setModifier, composer, materialized);
                    // Children are emitted inside the node, before it is closed.
                    content.invoke(composer, 0);
                    boxContent.render(valueProvider, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                GameState map = (GameState) this.canvas;
                Palette palette = (Palette) this.direction;
                HandState handState = (HandState) this.sim;
                List list = (List) this.draggingCorner;
                ContentSlot3 onPlay = (ContentSlot3) this.playedItems;
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    int day = map.getDay();
                    ArrayList flags = map.flags;
                    Texts.text(SettingsComponentsKt.turnLabel(day, map.settings.baseYear, composer), null, palette.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, TextStyles.BODY, composer, 0, 12582912, 131066);
                    PlayerConfig.cardRow(handState.cards, composer, 0);
                    // Each branch opens a replace group with its own key and closes it, so the
                    // group count matches whichever branch ran.
                    if (!flags.isEmpty()) {
                        composer.startReplaceGroup(84169882);
                        Controls.iconLabel(Resources.string((StringKey) FlagStrings.title.getValue(), composer), ToolIcon.Flag, composer, 48, 0);
                        composer.startReplaceGroup(-1521303238);
                        // The group for the flag rows is opened before the loop and closed after
                        // it, once for all rows.
                        Iterator iterator = flags.iterator();
                        while (iterator.hasNext()) {
                            FlagEntry flag = (FlagEntry) iterator.next();
                            Controls.listItem(PlayerConfig.flagName(flag.code), BoardOverlay.describeFlag(map, flag, composer), null, null, null, null, null, composer, 3456, 112);
                        }
                        composer.end(false);
                        // The selected label appears only when there is more than one flag.
                        if (flags.size() > 1) {
                            composer.startReplaceGroup(-1521299399);
                            int selected = handState.selectedIndex;
                            // An index out of range, including -1, shows an empty string instead
                            // of throwing.
                            Texts.text((String) (selected >= 0 && selected < list.size() ? list.get(selected) : ""), null, palette.textColor, 0L, null,
                                    null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BODY, composer, 0, 12582912, 131066);
                        } else {
                            composer.startReplaceGroup(84435769);
                        }
                        composer.end(false);
                        // Closes the outer flag group opened when the list was not empty.
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(84445689);
                        composer.end(false);
                    }
                    Controls.button(Resources.string((StringKey) ActionStrings.play.getValue(), composer), true, false, ToolIcon.Play, null, onPlay, composer, 3120, 20);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                return new SwitchingLambda2(this.canvas, this.direction, this.sim, this.draggingCorner, this.playedItems, this.$arity).invoke(obj, obj2);
        }
    }
}
