/*
 * Composable body that shows one of four views, chosen by expandedState, isSelected and the two
 * Account fields. The choices are a wagon vehicle view, a list of primaryItems, an engine vehicle
 * view or a list of secondaryItems. The list branches keep their callbacks in the composer's
 * remembered slots, so later recompositions reuse the same command objects. Each branch has its
 * own group key, which keeps one branch's remembered values from being handed to another when the
 * chosen branch changes.
 */
package unnamed;

import java.util.ArrayList;

public final class ConditionalIconBlock implements ComposeFunction {
    public final boolean isSelected;
    public final Account primaryIcon;
    public final Network label;
    public final int tint;
    public final ArrayList primaryItems;
    public final Command onClick;
    public final Account secondaryIcon;
    public final ArrayList secondaryItems;
    public final StateHolder expandedState;
    public final Value listState;
    public final Value scrollState;
    public final Value selectionState;

    public ConditionalIconBlock(boolean isSelected, Account primaryIcon, Network label, int tint, ArrayList primaryItems, Command onClick, Account secondaryIcon, ArrayList secondaryItems, StateHolder expandedState, Value listState, Value scrollState, Value selectionState) {
        this.isSelected = isSelected;
        this.primaryIcon = primaryIcon;
        this.label = label;
        this.tint = tint;
        this.primaryItems = primaryItems;
        this.onClick = onClick;
        this.secondaryIcon = secondaryIcon;
        this.secondaryItems = secondaryItems;
        this.expandedState = expandedState;
        this.listState = listState;
        this.scrollState = scrollState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Skips the whole body and keeps the earlier output when the composer says this call need
        // not run.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            StateHolder mutableState = this.expandedState;
            boolean expanded = (Boolean) mutableState.getValue();
            boolean selected = this.isSelected;
            Account account = this.primaryIcon;
            Network uiIcon = this.label;
            int tintValue = this.tint;
            // Expanded, not selected and no primaryIcon: draw label as a wagon in the given tint.
            if (expanded && !selected && account == null) {
                composer.startGroup(-1428368144);
                GameUtil.showVehicle(uiIcon, TransportMode.WAGON, tintValue, composer, 48);
                composer.end(false);
            } else {
                boolean stillExpanded = (Boolean) mutableState.getValue();
                Command clickCommand = this.onClick;
                Object empty = Composer.EMPTY;
                // Taken when expanded, not selected and primaryIcon is set; any other combination
                // falls through to the secondary checks.
                if (stillExpanded && !selected && account != null) {
                    composer.startGroup(-1428364779);
                    int primaryId = account.id;
                    Value stateValue = this.listState;
                    // The list opens at listState's current integer, read again on every
                    // composition.
                    int listIndex = stateValue.getIntValue();
                    Object remembered = composer.rememberedValue();
                    // The command is stored only when the slot is empty, so later compositions
                    // keep this first ValueSyncCommand even if scrollState or listState become
                    // different objects.
                    if (remembered == empty) {
                        remembered = new ValueSyncCommand(this.scrollState, stateValue, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Command command = (Command) remembered;
                    Object rememberedSelect = composer.rememberedValue();
                    if (rememberedSelect == empty) {
                        rememberedSelect = new Provider(stateValue, (byte) 3);
                        composer.updateRememberedValue(rememberedSelect);
                    }
                    Command onSelect = (Command) rememberedSelect;
                    // The primary list passes null for the three optional commands, which the
                    // secondary list supplies.
                    RouteItemsKt.showItemsList(this.primaryItems, primaryId, listIndex, clickCommand, command, null, null, null, onSelect, composer, 100687872, 224);
                    composer.end(false);
                } else {
                    Account account2 = this.secondaryIcon;
                    // Not expanded, or selected: with no secondaryIcon, draw label as an engine
                    // instead.
                    if (account2 == null) {
                        composer.startGroup(-1428361167);
                        GameUtil.showVehicle(uiIcon, TransportMode.ENGINE, tintValue, composer, 48);
                        composer.end(false);
                    } else {
                        composer.startGroup(-1428358623);
                        // The secondary list passes -1 where the primary list passes listState's
                        // value, and takes its count provider from selectionState.
                        int secondaryId = account2.id;
                        Object rememberedCount = composer.rememberedValue();
                        if (rememberedCount == empty) {
                            rememberedCount = new Provider(this.selectionState, (byte) 4);
                            composer.updateRememberedValue(rememberedCount);
                        }
                        Command getVariantCount = (Command) rememberedCount;
                        // These three commands depend only on label, so each is rebuilt when label
                        // changes and reused otherwise.
                        boolean iconChanged = composer.changed(uiIcon);
                        Object rememberedFirst = composer.rememberedValue();
                        if (iconChanged || rememberedFirst == empty) {
                            rememberedFirst = new NetworkCommand(uiIcon, (byte) 0);
                            composer.updateRememberedValue(rememberedFirst);
                        }
                        Command command2 = (Command) rememberedFirst;
                        boolean iconChanged2 = composer.changed(uiIcon);
                        Object rememberedSecond = composer.rememberedValue();
                        if (iconChanged2 || rememberedSecond == empty) {
                            rememberedSecond = new NetworkCommand(uiIcon, (byte) 1);
                            composer.updateRememberedValue(rememberedSecond);
                        }
                        Command command3 = (Command) rememberedSecond;
                        boolean iconChanged3 = composer.changed(uiIcon);
                        Object rememberedCallback = composer.rememberedValue();
                        if (iconChanged3 || rememberedCallback == empty) {
                            rememberedCallback = new NetworkCallback(uiIcon);
                            composer.updateRememberedValue(rememberedCallback);
                        }
                        Command command4 = (Command) rememberedCallback;
                        Object rememberedAction = composer.rememberedValue();
                        if (rememberedAction == empty) {
                            // Created once with byte 13 and never rebuilt, since no input is
                            // checked.
                            rememberedAction = new ActionLambda((byte) 13);
                            composer.updateRememberedValue(rememberedAction);
                        }
                        Command onConfirm = (Command) rememberedAction;
                        RouteItemsKt.showItemsList(this.secondaryItems, secondaryId, -1, clickCommand, getVariantCount, command2, command3, command4, onConfirm, composer, 100688256, 0);
                        composer.end(false);
                    }
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
