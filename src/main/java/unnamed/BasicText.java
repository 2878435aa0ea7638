package unnamed;

import java.util.Map;

/**
 * The text composable under every Text call: a layout node without children whose TextNode lays
 * the text out in its style and draws it (see TextNode). Callers reach it as ChunkEncoder.renderText
 * (a plain string) and renderMapText (an annotated one).
 */
public final class BasicText {
    private BasicText() {
    }

    /** The policy of the text's node: TextNode sizes it, so it takes what it is given. */
    private static final MeasurePolicy EMPTY = (scope, measurables, constraints) -> scope.layout(Constraints.minWidth(constraints),
            Constraints.minHeight(constraints), java.util.Collections.emptyMap(), placementScope -> kotlin.Unit.INSTANCE);

    /**
     * text in style. Bits of defaults leave out (1 << index) the arguments after text: modifier
     * (2), style (4), onTextLayout (8), overflow (16, clip), softWrap (32, true), maxLines (64, no
     * limit), minLines (128, 1) and color (256, the style's).
     */
    public static final void renderText(final String text, Modifier modifier, TextStyle style, Command onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, ContentSlot3 color, Composer composer, final int changed, final int defaults) {
        composer = composer.startRestartGroup(-1186827822);
        int dirty = dirtyBits(composer, changed, defaults, text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color);
        if (composer.shouldExecute(dirty & 1, (dirty & 38347923) != 38347922)) {
            if ((defaults & 2) != 0) {
                modifier = Identity.INSTANCE;
            }
            if ((defaults & 4) != 0) {
                style = TextStyle.DEFAULT;
            }
            if ((defaults & 8) != 0) {
                onTextLayout = null;
            }
            if ((defaults & 16) != 0) {
                overflow = 1;
            }
            if ((defaults & 32) != 0) {
                softWrap = true;
            }
            if ((defaults & 64) != 0) {
                maxLines = Integer.MAX_VALUE;
            }
            if ((defaults & 128) != 0) {
                minLines = 1;
            }
            if ((defaults & 256) != 0) {
                color = null;
            }
            emit(new AnnotatedText(text), modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, color, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Modifier m = modifier;
            final TextStyle s = style;
            final Command l = onTextLayout;
            final int o = overflow;
            final boolean w = softWrap;
            final int max = maxLines;
            final int min = minLines;
            final ContentSlot3 c = color;
            scope.updateScope((nextComposer, unused) -> {
                renderText(text, m, s, l, o, w, max, min, c, (Composer) nextComposer, changed | 1, defaults);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * An annotated text in style; its span styles apply over the parts they cover. Every argument
     * is given; changed1 is the caller's second flag word, which nine arguments leave unused, so it
     * only goes to the restart. inlineContent holds composables standing in for placeholders of the
     * text, which this layout has no room for: the text is laid out alone.
     */
    public static final void renderMapText(final AnnotatedString text, final Modifier modifier, final TextStyle style,
            final Command onTextLayout, final int overflow, final boolean softWrap, final int maxLines, final int minLines,
            final Map inlineContent, Composer composer, final int changed, final int changed1) {
        composer = composer.startRestartGroup(-1064305212);
        int dirty = dirtyBits(composer, changed, 0, text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines,
                inlineContent);
        if (composer.shouldExecute(dirty & 1, (dirty & 38347923) != 38347922)) {
            emit(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, null, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, unused) -> {
                renderMapText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent,
                        (Composer) nextComposer, changed | 1, changed1);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * changed with the slot of each argument the caller left open filled in: 4 changed, 2 the
     * same; a left-out argument counts as the same.
     */
    private static int dirtyBits(Composer composer, int changed, int defaults, Object text, Modifier modifier, TextStyle style,
            Command onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Object last) {
        int dirty = changed;
        Object[] objects = {text, modifier, style, onTextLayout};
        for (int i = 0; i < 9; i++) {
            int shift = 3 * i;
            if ((defaults & 1 << i) != 0 && i > 0) {
                dirty |= 6 << shift;
            } else if ((changed & 6 << shift) == 0) {
                boolean different;
                switch (i) {
                    case 3: different = composer.changedInstance(onTextLayout); break;
                    case 4: different = composer.changed(overflow); break;
                    case 5: different = composer.changed(softWrap); break;
                    case 6: different = composer.changed(maxLines); break;
                    case 7: different = composer.changed(minLines); break;
                    case 8: different = composer.changedInstance(last); break;
                    default: different = composer.changed(objects[i]); break;
                }
                dirty |= (different ? 4 : 2) << shift;
            }
        }
        return dirty;
    }

    // Emits the text's layout node: its policy, locals, key hash and modifier, then the text node.
    private static void emit(AnnotatedText text, Modifier modifier, TextStyle style, Command onTextLayout, int overflow, boolean softWrap,
            int maxLines, int minLines, ContentSlot3 color, Composer composer) {
        if (minLines < 1 || maxLines < 1 || minLines > maxLines) {
            throw new IllegalArgumentException("minLines " + minLines + " and maxLines " + maxLines
                    + " must be greater than zero, minLines at most maxLines");
        }
        Modifier textModifier = modifier.then(new TextElement(text, style, FontFamilies.defaultFontFamilyResolver, onTextLayout, overflow,
                softWrap, maxLines, minLines, color));
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        Modifier materialized = Geometry.materialize(composer, textModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LocalKeys.setMeasurePolicy, composer, EMPTY);
        NodeUpdater.set(LocalKeys.setLocals, composer, locals);
        NodeUpdater.set(LocalKeys.setKeyHash, composer, Integer.valueOf(keyHash));
        NodeUpdater.reconcile(composer, LocalKeys.applyKeyHash);
        NodeUpdater.set(LocalKeys.setModifier, composer, materialized);
        composer.endNode();
    }
}
