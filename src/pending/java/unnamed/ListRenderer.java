/*
 * Emits one layout node per annotation range and calls that range's content function with the
 * matching slice of the text, inside a restartable composition group. The change bits in i, or the
 * composer's own checks, decide whether the body runs or the group is skipped. On exit it
 * registers a ListRendererRestart carrying the same inputs, so the group can be recomposed later.
 * theme holds a StylePair with the default StyleValue on both sides.
 */
package unnamed;

import java.util.List;

public abstract class ListRenderer {
    public static final StylePair theme;

    static {
        StyleValue value = StyleValue.DEFAULT;
        theme = new StylePair(value, value);
    }

    public static final void renderItems(AnnotatedText text, List items, Composer composer, int i) {
        int flags;
        composer.startRestartGroup(-1794596951);
        // The 6 bits of i describe the text and the 48 bits describe the list. When the caller
        // left them unset, the composer is asked: 4 or 32 means changed, 2 or 16 means unchanged.
        if ((i & 6) == 0) {
            if (composer.changed(text)) {
                flags = 4;
            } else {
                flags = 2;
            }

            flags = i | flags;
        } else {
            flags = i;
        }

        if ((i & 48) == 0) {
            if (composer.changedInstance(items)) {
                flags |= 32;
            } else {
                flags |= 16;
            }
        }

        // 19 masks the unchanged bits and bit 0. The value is 18 only when both inputs are
        // unchanged and bit 0 is clear (2|16); then the body may be skipped.
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            int size = items.size();
            int index;
            for (index = 0; index < size; ++index) {
                AnnotationRange range = (AnnotationRange) items.get(index);
                ThreeArgFunction content = (ThreeArgFunction) range.item;
                int start = range.start;
                int end = range.end;
                // Each range's slot stores the measure policy once; on first composition the slot
                // is empty and DEFAULT_POLICY is put in.
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.EMPTY) {
                    remembered = LayoutDefaults.DEFAULT_POLICY;
                    composer.updateRememberedValue(remembered);
                }

                LayoutPolicy policy = (LayoutPolicy) remembered;
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                UiModifier modifier = AppSupport.materializeModifier(composer, EmptyModifier.INSTANCE);
                composer.startReusableNode();
                // A fresh node is created only while inserting; otherwise the existing node in
                // this slot is reused.
                if (composer.inserting) {
                    composer.createNode(NodeConstructors.LAYOUT_NODE);
                } else {
                    composer.useNode();
                }

                ComposeHelpers.setNodeValue(NodeSetters.MEASURE_POLICY, composer, policy);
                ComposeHelpers.setNodeValue(NodeSetters.LOCAL_VALUES, composer, locals);
                Integer keyHashValue = keyHash;
                ComposeHelpers.setNodeValue(NodeSetters.KEY_HASH, composer, keyHashValue);
                ComposeHelpers.setCompositeKey(composer, NodeSetters.COMPOSITE_KEY);
                ComposeHelpers.setNodeValue(NodeSetters.MODIFIER, composer, modifier);
                // The content receives the text between the range's start and end, plus 0 as its
                // change flags.
                content.invoke(text.subSequence(start, end).text, composer, 0);
                // Closes the node opened by startReusableNode, so each loop pass is balanced.
                composer.end(true);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // A null scope means nothing will ask for recomposition, so no restart block is
            // stored.
            scope.block = new ListRendererRestart(text, items, i, (byte) 0);
        }
    }
}
