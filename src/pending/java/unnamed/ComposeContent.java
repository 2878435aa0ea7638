/*
 * One class serves three composable lambdas. Each constructor fixes kind and stores its arguments
 * in the shared fields, and invoke switches on kind to cast them back. Kinds 0 and 1 forward to a
 * layout function and a panel function. Every other kind builds a list section in place: a titled
 * header whose plus action is remembered, a hint when the list is empty, and one row per entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ComposeContent implements BinaryOperation {

    /**
     * Set to 0, 1 or 2 by the constructor; it decides how the other fields are read.
     */
    public final byte kind;
    public final Object content;
    public final Object data;
    public final Object values;
    public final int flags;
    public final Object extra;
    public final FunctionBase modifier;
    public final int count;

    /**
     * Kind 2: content holds onAdd, data the state, values the list, extra the colors and modifier
     * onItem; count is passed on to each row.
     */
    public ComposeContent(Command onAdd, int flags, GameMap state, List list, Colors colors, Command onItem, int count) {
        this.kind = 2;
        this.content = onAdd;
        this.flags = flags;
        this.data = state;
        this.values = list;
        this.extra = colors;
        this.modifier = onItem;
        this.count = count;
    }

    /**
     * Kind 1: the fields hold the panel's modifier, chip, arrangement, lookup and effect, and
     * count becomes the panel's changed flags.
     */
    public ComposeContent(Modifier panelModifier, Chip chip, Arrangement arrangement, int flags, LocalKeys lookup, RestartableLambda effect, int count) {
        this.kind = 1;
        this.content = panelModifier;
        this.data = chip;
        this.values = arrangement;
        this.flags = flags;
        this.extra = lookup;
        this.modifier = effect;
        this.count = count;
    }

    /**
     * Kind 0: content holds the text, extra the key, data the label, values the value and modifier
     * the click slot.
     */
    public ComposeContent(String text, NegatableKey key, String label, int flags, int count, String value, ContentSlot3 onClick, int changed) {
        this.kind = 0;
        this.content = text;
        this.extra = key;
        this.data = label;
        this.flags = flags;
        this.count = count;
        this.values = value;
        this.modifier = onClick;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                String text = (String) this.content;
                NegatableKey key = (NegatableKey) this.extra;
                String label = (String) this.data;
                String value = (String) this.values;
                ContentSlot3 onClick = (ContentSlot3) this.modifier;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                Closeables.showLayout(text, key, label, this.flags, this.count, value, onClick, composer, AppHelpers.spreadBits(1));
                return UnitValue.INSTANCE;
            }
            case 1: {
                Modifier panelModifier = (Modifier) this.content;
                Chip chip = (Chip) this.data;
                Arrangement arrangement = (Arrangement) this.values;
                LocalKeys lookup = (LocalKeys) this.extra;
                RestartableLambda effect = (RestartableLambda) this.modifier;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // count, with its low bit set, is spread into the panel's flags.
                ScreenComposables.renderPanel(panelModifier, chip, arrangement, this.flags, lookup, effect, composer, AppHelpers.spreadBits(this.count | 1));
                return UnitValue.INSTANCE;
            }
            default: {
                Command onAdd = (Command) this.content;
                GameMap state = (GameMap) this.data;
                List list = (List) this.values;
                Colors style = (Colors) this.extra;
                Command onItem = (Command) this.modifier;
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                // When shouldExecute returns false, which depends on the low two bits of
                // changedFlags, the whole body is skipped to the group end.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    String title = ComposeUiUtils.resolveStringResource((ResourceEntry) LabelKeys.title.getValue(), composer);
                    // The non-short-circuit | makes all three change checks run on every pass. The
                    // click lambda is rebuilt only when onAdd, flags or state changed or nothing
                    // is remembered yet; otherwise the remembered one is reused.
                    boolean changed = composer.changed((Object) onAdd) | composer.changed(this.flags) | composer.changedInstance(state);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.EMPTY) {
                        remembered = new ComposeLambda(onAdd, this.flags, state, (byte) 3);
                        composer.updateRememberedValue(remembered);
                    }
                    AppUtils.label(title, true, false, ToolIcon.Plus, null, (ContentSlot3) remembered, composer, 3120, 20);
                    // Each branch opens a replace group with its own key, and the single end call
                    // closes whichever one was opened. Only an empty list adds the hint text,
                    // drawn in the hint color.
                    if (list.isEmpty()) {
                        composer.startReplaceGroup(105567604);
                        TextDisplay.display(ComposeUiUtils.resolveStringResource((ResourceEntry) StyleKeys.label.getValue(), composer), null, style.hintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyleDefaults.hint, composer, 0, 12582912, 131066);
                    }
                    else {
                        composer.startReplaceGroup(-1022288924);
                    }
                    composer.end(false);
                    int n = 0;
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // The zero-based index goes into each row's ItemContent, together with
                        // onItem, count and the list.
                        int index = n++;
                        ChipInfoEntry chip = (ChipInfoEntry) iterator.next();
                        AppUtils.row(ChipLabels.labelFor(chip.kind), BoardOverlay.formatLabel(state, chip, composer), null, null, null, null, ComposableLambdas.rememberComposableLambda(590371686, new ItemContent(onItem, this.count, list, index), composer), composer, 1576320, 48);
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
