package unnamed;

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
}
