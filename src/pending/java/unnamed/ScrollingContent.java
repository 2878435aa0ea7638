/*
 * Composes a scrolling text field's content from captured layout, state and slot modifiers. When
 * the group must run, invoke sizes from the controller's current Dp value and may add a line-range
 * node. It remembers a ControllerAction per controller and works out which text index to use from
 * how the selection range moved. It then picks a vertical or horizontal scroll modifier from the
 * style's orientation, chains the slot modifiers, and renders ContentLambda inside the fitted
 * result. Otherwise it skips the group. The style's lastRange is shared state: each run reads the
 * previous range and overwrites it.
 */
package unnamed;

public final class ScrollingContent implements BinaryOperation {
    public final SelectionState placeholder;
    public final CoroutineScope cursor;
    public final TextSelection selection;
    public final Paragraph paragraph;
    public final Handle textLayout;
    public final Modifier leadingSlot;
    public final Modifier trailingSlot;
    public final Modifier prefixSlot;
    public final Modifier suffixSlot;
    public final TextStyle textStyle;
    public final Decoration decoration;
    public final Overflow overflow;
    public final int maxLines;
    public final byte alignment;
    public final boolean clipToBounds;
    public final boolean softWrap;
    public final Command background;
    public final TextController scrollState;
    public final Layout layout;
    public final Density callback;

    public ScrollingContent(Layout layout, TextController scrollState, int alignment, int maxLines, boolean softWrap, TextStyle textStyle, Handle textLayout, Paragraph paragraph, Modifier leadingSlot, Modifier trailingSlot, Modifier prefixSlot, Modifier suffixSlot, Overflow overflow, SelectionState placeholder, boolean clipToBounds, Decoration decoration, CoroutineScope cursor, Command background, TextSelection selection, Density callback) {
        this.layout = layout;
        this.scrollState = scrollState;
        this.alignment = (byte) alignment;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.textStyle = textStyle;
        this.textLayout = textLayout;
        this.paragraph = paragraph;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.prefixSlot = prefixSlot;
        this.suffixSlot = suffixSlot;
        this.overflow = overflow;
        this.placeholder = placeholder;
        this.clipToBounds = clipToBounds;
        this.decoration = decoration;
        this.cursor = cursor;
        this.background = background;
        this.selection = selection;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Modifier scrollModifier;
        Handle textLayout = this.textLayout;
        long range = textLayout.packed;
        Composer currentComposer = (Composer) composer;
        int changedBits = (Integer) changed;
        // The composer decides from the low changed bits whether this group must run; when it may
        // skip, the else branch jumps to the group end.
        if (currentComposer.shouldExecute(1 & changedBits, (changedBits & 3) != 2)) {
            TextController textController = this.scrollState;
            float size = ((Dp) textController.valueState.getValue()).value;
            // A size equal to 0 dp gives NaN as the second size instead of 0; any other size is
            // passed twice.
            float maxSize = !Dp.equalsTo(size, 0.0f) ? size : Float.NaN;
            Modifier modifier = SizeFactory.create(Identity.INSTANCE, size, maxSize);
            byte alignment = this.alignment;
            int maxLines = this.maxLines;
            FocusHelper.checkLineRange(alignment, maxLines);
            Layout layout = this.layout;
            // The line-range node is added only when softWrap is set, and not when alignment is 1
            // with maxLines at Integer.MAX_VALUE.
            if (alignment != 1 || maxLines != Integer.MAX_VALUE) {
                if (this.softWrap) {
                    modifier = modifier.then(new ModifierNode(layout, alignment, maxLines));
                }
            }
            boolean stateChanged = currentComposer.changed(textController);
            Object rememberedValue = currentComposer.rememberedValue();
            // A new ControllerAction is built when the controller changed or nothing was
            // remembered yet, so it stays tied to the current controller.
            if (stateChanged || rememberedValue == EmptyMarker.INSTANCE) {
                rememberedValue = new ControllerAction(textController, (byte) 12);
                currentComposer.updateRememberedValue(rememberedValue);
            }
            ContentSlot3 provider = (ContentSlot3) rememberedValue;
            TextStyle textStyle = this.textStyle;
            Orientation orientation = (Orientation) textStyle.flow.getValue();
            int unsetIndex = TextRange.UNSET;
            // Start of the range; its end if the start is unchanged; the cursor index if both are unchanged
            int cursorIndex = (int) (range >> 32);
            long lastRange = textStyle.lastRange;
            int lastStart = (int) (lastRange >> 32);
            // Ranges pack the start in the high 32 bits and the end in the low 32; e.g. moving
            // from (5,3) to (5,8) keeps the start, so the index becomes 8.
            if (cursorIndex == lastStart) {
                cursorIndex = (int) (range & 4294967295L);
                if (cursorIndex == ((int) (4294967295L & lastRange))) {
                    cursorIndex = TextRange.cursorIndex(range);
                }
            }
            // Saved so the next run compares against this range.
            textStyle.lastRange = range;
            Highlight highlight = HighlightFactory.create(this.paragraph, textLayout.text);
            int ordinal = orientation.ordinal();
            // Ordinal 0 picks vertical scrolling and 1 picks horizontal; any other value goes to
            // throwNotImplemented.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    scrollModifier = new HorizontalScrollModifier(textStyle, cursorIndex, highlight, provider);
                } else {
                    PieceFunction.throwNotImplemented();
                    return null;
                }
            } else {
                scrollModifier = new VerticalScrollModifier(textStyle, cursorIndex, highlight, provider);
            }
            // Modifiers apply in the written order: sizing, scroll, leading and trailing slots,
            // the cursor, then prefix and suffix.
            Modifier then = ModifierWrapper.wrap(ModifierExtensions.extend(modifier)).then(scrollModifier).then(this.leadingSlot).then(this.trailingSlot).then(new CursorModifier(layout)).then(this.prefixSlot).then(this.suffixSlot);
            Overflow overflow = this.overflow;
            AppHelpers.renderContent(Closeables.fit(then, overflow), ComposableLambdas.composableLambda(1412697320, new ContentLambda(this.placeholder, textController, this.clipToBounds, this.decoration, this.cursor, this.background, textLayout, this.selection, this.callback, overflow, maxLines), currentComposer), currentComposer, 48);
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
