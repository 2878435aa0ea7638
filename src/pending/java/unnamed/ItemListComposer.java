/*
 * Emits one layout node per annotated range of a text. Each Timestamp in the list supplies a
 * content function and a start and end index. renderItems builds a node for each range with a
 * remembered alignment, the current locals, the key hash and a Fill modifier, then runs the
 * content on that slice of the text. When neither argument changed, it skips to the group end.
 */
package unnamed;

import java.util.List;

public abstract class ItemListComposer {
    public static final Pair2 defaultStyle = new Pair2(DefaultValue.INSTANCE, DefaultValue.INSTANCE);

    public static final void renderItems(AnnotatedText text, List list, Composer composer, int i) {
        int changed;
        composer.startRestartGroup(-1794596951);
        // Bits 1-2 hold the text's change state; when the caller left them 0 the composer is
        // asked, giving 4 for changed and 2 for unchanged. Bits 4-5 do the same for the list with
        // 32 and 16.
        if ((i & 6) == 0) {
            changed = (composer.changed(text) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composer.changedInstance(list) ? 32 : 16;
        }
        // Skipping is possible only when both arguments are known unchanged: with i = 0 and
        // nothing changed, changed is 2 | 16 = 18, and 18 & 19 equals 18.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            int index = 0;
            int size = list.size();
            while (index < size) {
                Timestamp timestamp = (Timestamp) list.get(index);
                ThreeArgFunction content = (ThreeArgFunction) timestamp.item;
                int start = timestamp.start;
                int end = timestamp.end;
                // Read once per item, so each node gets its own slot; LayoutDefaults.DEFAULT is
                // stored on the first pass and reused later.
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.EMPTY) {
                    remembered = LayoutDefaults.DEFAULT;
                    composer.updateRememberedValue(remembered);
                }
                Alignment2 alignment = (Alignment2) remembered;
                long key = composer.compoundKeyHash;
                int hashCode = Long.hashCode(key);
                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                UiModifier modifier = Launcher.materialize(composer, Fill.INSTANCE);
                ThemeHolder.THEME.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(NodeFactories.LAYOUT_NODE);
                } else {
                    composer.useNode();
                }
                Animations.updateValue(NodeSetters.SET_ALIGNMENT, composer, alignment);
                Animations.updateValue(NodeSetters.SET_LOCALS, composer, locals);
                Animations.updateValue(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(hashCode));
                Animations.submitRequest(composer, NodeSetters.APPLY);
                Animations.updateValue(NodeSetters.SET_MODIFIER, composer, modifier);
                content.invoke(text.subSequence(start, end).text, composer, 0);
                composer.end(true);
                index++;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Lets a later recomposition re-run this function with the same text, list and flags.
            scope.block = new ThunkFunction(text, list, i, (byte) 0);
        }
    }
}
