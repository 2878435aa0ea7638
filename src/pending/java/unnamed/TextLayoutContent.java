/*
 * Composable body that lays out text: it derives a height constraint from the viewport state,
 * optionally adds a line-limit modifier, remembers an action tied to that state, picks a plain or
 * animated text node from the animation direction, and composes a TextLayoutBody under the
 * combined modifier chain. AnimationState.lastConstraints carries the previous constraints between
 * calls, so each call compares against the one before.
 */
package unnamed;

public final class TextLayoutContent implements ComposeFunction {
    /**
     * Used for both LineLimitModifier and ModifierNode.
     */
    public final TextStyle modifier;
    public final ViewportState state;
    public final byte minLines;
    private final int minLineCount;
    public final int maxLines;
    public final boolean shouldScale;
    public final AnimationState animationState;
    public final LayoutInput layoutInput;
    public final Sessionable typeface;
    public final Modifier startModifier;
    public final Modifier endModifier;
    public final Modifier topModifier;
    public final Modifier bottomModifier;
    public final CallbackQueue coroutineScope;
    public final TextStyleHolder textStyle;
    public final boolean softWrap;
    public final SizeSource sizeHolder;
    public final ColorSource colors;
    public final Command onClick;
    public final IndexMapper onMeasured;
    public final ConfigSource shape;

    public TextLayoutContent(TextStyle modifier, ViewportState state, int minLines, int maxLines, boolean shouldScale,
            AnimationState animationState, LayoutInput layoutInput, Sessionable typeface, Modifier startModifier,
            Modifier endModifier, Modifier topModifier, Modifier bottomModifier, CallbackQueue coroutineScope,
            TextStyleHolder textStyle, boolean softWrap, SizeSource sizeHolder, ColorSource colors, Command onClick,
            IndexMapper onMeasured, ConfigSource shape) {
        this.modifier = modifier;
        this.state = state;
        // Narrowed to a byte, so values outside -128..127 wrap; the full value is kept for checkLineLimits.
        this.minLines = (byte) minLines;
        this.minLineCount = minLines;
        this.maxLines = maxLines;
        this.shouldScale = shouldScale;
        this.animationState = animationState;
        this.layoutInput = layoutInput;
        this.typeface = typeface;
        this.startModifier = startModifier;
        this.endModifier = endModifier;
        this.topModifier = topModifier;
        this.bottomModifier = bottomModifier;
        this.coroutineScope = coroutineScope;
        this.textStyle = textStyle;
        this.softWrap = softWrap;
        this.sizeHolder = sizeHolder;
        this.colors = colors;
        this.onClick = onClick;
        this.onMeasured = onMeasured;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changedFlags) {
        LayoutInput layoutInput = this.layoutInput;
        long constraints = layoutInput.constraints;
        Composer composer = (Composer) rawComposer;
        int flags = (Integer) changedFlags;
        // Bit 0 of flags and whether flags & 3 differs from 2 go to shouldExecute; when it
        // declines, the group is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ViewportState state = this.state;
            float width = ((DimensionsHolder) state.size.getValue()).value;
            // A zero width leaves the upper bound NaN; otherwise heightIn gets the same value for
            // both bounds. Example: 48 gives 48..48, 0 gives 0..NaN.
            float height = DimensionsHolder.isEqual(width, 0.0F) ? Float.NaN : width;
            Modifier sizeModifier = Sizes.heightIn(Fill.INSTANCE, width, height);
            int minLines = this.minLineCount;
            int maxLines = this.maxLines;
            CostTable.checkLineLimits(minLines, maxLines);
            TextStyle style = this.modifier;
            // Added only when shouldScale is on and the limits differ from 1 and
            // Integer.MAX_VALUE. Example: 1..3 with shouldScale adds it; 1..MAX_VALUE, or
            // shouldScale false, does not.
            if ((minLines != 1 || maxLines != Integer.MAX_VALUE) && shouldScale) {
                sizeModifier = sizeModifier.then(new LineLimitModifier(style, minLines, maxLines));
            }
            boolean changed = composer.changedInstance(state);
            Object remembered = composer.rememberedValue();
            // The action is rebuilt when a different state instance arrives or nothing is
            // remembered yet, and reused across recompositions otherwise.
            if (changed || remembered == Composer.EMPTY) {
                remembered = new IndexedAction(state, (byte) 11);
                composer.updateRememberedValue(remembered);
            }
            ContentSlot3 slot = (ContentSlot3) remembered;
            AnimationState animation = this.animationState;
            Direction value = (Direction) animation.direction.getValue();
            int empty = PackedRange.EMPTY;
            // first becomes the first 32-bit half of constraints that differs from
            // lastConstraints, high half checked first; if both halves match,
            // PackedRange.toInt(constraints) is used. Example: only the low half changed gives the
            // new low half.
            int first = (int) (constraints >> 32);
            long last = animation.lastConstraints;
            if (first == (int) (last >> 32)) {
                first = (int) (constraints & 0xffffffffL);
                if (first == (int) (0xffffffffL & last)) {
                    first = PackedRange.toInt(constraints);
                }
            }
            // Written after the comparison, so the next call compares against these constraints.
            animation.lastConstraints = constraints;
            TextInput input = layoutInput.text;
            TextWithOffsets transformed = TextResolver.resolve(typeface, input);
            int ordinal = value.ordinal();
            Modifier animationNode;
            // Ordinal 0 gives TextNode and 1 gives TextAnimationNode; any other ordinal calls
            // SelectionAdjuster.fail() and returns null instead of Unit.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    SelectionAdjuster.fail();
                    return null;
                }
                animationNode = new TextAnimationNode(animation, first, transformed, slot);
            } else {
                animationNode = new TextNode(animation, first, transformed, slot);
            }
            // Sizing comes first, then the text node, start, end, style node, top and bottom
            // modifiers; the pointer modifier built from coroutineScope wraps the whole chain.
            Modifier combined = Column.fillSize(ModifierUtils.toFlexible(sizeModifier)).then(animationNode).then(startModifier).then(this.endModifier).then(new ModifierNode(style)).then(topModifier).then(bottomModifier);
            CallbackQueue callbacks = this.coroutineScope;
            // The content lambda is remembered under a fixed key and gets the style holder, state,
            // line limit and callbacks; 48 is the changed flag passed to compose.
            ComposerUtil.compose(ComposeUtils3.withPointerModifier(combined, callbacks), ComposableLambdas.rememberComposableLambda(1412697320, new TextLayoutBody(this.textStyle, state, softWrap, sizeHolder, colors, onClick, layoutInput, onMeasured, shape, callbacks, maxLines), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
