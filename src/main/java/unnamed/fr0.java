package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Effects under the short name some panels call: h launches block in the composition's scope and
 * launches it anew whenever key changes (Effects.launched); g is a flow row.
 */
public final class fr0 {
    private fr0() {
    }

    public static void h(ComposeFunction block, Composer composer, Object key) {
        Effects.launched(block, composer, key);
    }

    /** A flow row (FlowLayout.flowRow), its parameters in the same order. */
    public static void g(UiModifier modifier, LayoutMeasurer horizontalArrangement, LayoutMeasurer verticalArrangement,
            VerticalAlignment itemAlignment, int maxItemsInEachRow, int maxLines, ThreeArgFunction content, Composer composer,
            int changed, int defaults) {
        FlowLayout.flowRow(modifier, horizontalArrangement, verticalArrangement, itemAlignment, maxItemsInEachRow, maxLines, content,
                composer, changed, defaults);
    }

    /**
     * Toggleable under its short name (UiComponents.SelectableChip): a tap hands onValueChange the
     * value turned over.
     */
    public static Modifier h0(Modifier modifier, boolean value, rs1 role, Command onValueChange) {
        return InteractionElement.clickable(modifier, true, null, role, () -> onValueChange.invoke(Boolean.valueOf(!value)), 0);
    }

    // The conditions in the order the stop list reads them (bits 23..26: 0 load, 1 age, 2 reliability,
    // 3 days since service, 4 always), and the go-to label.
    static final TokenRef[] conditionLabels = {new TokenRef(new StringResourceProvider4((byte) 19)),
            new TokenRef(new StringResourceProvider4((byte) 9)), new TokenRef(new StringResourceProvider4((byte) 21)),
            new TokenRef(new StringResourceProvider4((byte) 22)), new TokenRef(new StringResourceProvider4((byte) 10))};
    static final TokenRef goToLabel = new TokenRef(new StringResourceProvider4((byte) 11));

    /**
     * The editor of a wait-condition word (bits 31 and 28) in StopOrderControls: the condition
     * (bits 23..26), its amount (bits 8..19, none for always) and the order it goes to (bits 0..7,
     * shown one-based, within the count orders), each change handed to onOrderChange as the new
     * word. The comparator (bits 20..22) and a cargo condition's type stay as they are.
     */
    public static void WaitConditionEditor(FrameResult route, int order, int count, Command onOrderChange, Composer composer,
            int changed) {
        composer.startReplaceGroup(1930768140);
        int type = order >>> 23 & 0xf;
        List types = n4.J(new Integer[]{0, 1, 2, 3, 4});
        ArrayList labels = new ArrayList();
        for (TokenRef label : conditionLabels) {
            labels.add(cw0.E((k92) label.getValue(), composer));
        }
        Widgets.segmentedSelector(types, Integer.valueOf(type), new ListPairLambda(labels, types, (byte) 22), 3,
                (Command) value -> onOrderChange.invoke(Integer.valueOf(order & ~0x07800000 | ((Number) value).intValue() << 23)),
                composer, 3072, 0);
        int amount = order >>> 8 & 0xfff;
        int target = order & 0xff;
        if (type != 4) {
            composer.startReplaceGroup(1930768141);
            stepRow(labels.size() > type ? (String) labels.get(type) : "", String.valueOf(amount), amount > 0, amount < 0xfff,
                    () -> onOrderChange.invoke(Integer.valueOf(order & ~0xfff00 | amount - 1 << 8)),
                    () -> onOrderChange.invoke(Integer.valueOf(order & ~0xfff00 | amount + 1 << 8)), composer);
            composer.end(false);
        } else {
            composer.startReplaceGroup(1930768142);
            composer.end(false);
        }
        stepRow(cw0.E((k92) goToLabel.getValue(), composer), String.valueOf(target + 1), target > 0,
                target < Math.min(count, 256) - 1, () -> onOrderChange.invoke(Integer.valueOf(order & ~0xff | target - 1)),
                () -> onOrderChange.invoke(Integer.valueOf(order & ~0xff | target + 1)), composer);
        composer.end(false);
    }

    // A row of a label, a decrease button, the value and an increase button.
    private static void stepRow(String label, String value, boolean canDecrease, boolean canIncrease, ContentSlot3 decrease,
            ContentSlot3 increase, Composer composer) {
        long textColor = ((ThemeColors) composer.consume(ThemeLocals.localColors)).text;
        FormRows.openRow(composer, x32.c(p51.a, 1.0F));
        df2.b(label, new yx0(1.0F, true), textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, Fonts.body, composer, 0,
                12582912, 131064);
        UiKit.iconButton(32.0F, 390, 8, decrease, composer, Series.Minus, label, false, canDecrease);
        df2.b(value, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, Fonts.value, composer, 0, 12582912,
                131066);
        UiKit.iconButton(32.0F, 390, 8, increase, composer, Series.Plus, label, false, canIncrease);
        composer.end(true);
    }
}
