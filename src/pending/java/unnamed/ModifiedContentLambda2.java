/*
 * Composable body that draws a surface: it picks a background color, adds an optional graphics
 * layer and border, then the background and a shape clip, to the caller's modifier, and emits one
 * layout node whose children come from the captured content lambda. The captured fields are fixed
 * at construction and read on each call. invoke must run inside a composition, because it reads
 * theme colors, the enabled flag and density from composition locals and keeps two remembered
 * slots across recompositions.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class ModifiedContentLambda2 implements BinaryOperation {
    public final BorderSpec $border;
    public final long $color;
    public final RestartableLambda $content;
    public final float $cornerRadius;
    public final float $elevation;
    public final Modifier $modifier;
    public final ShapeSpec $shape;

    public ModifiedContentLambda2(Modifier modifier, ShapeSpec shape, long color, float elevation, BorderSpec border, float cornerRadius, RestartableLambda content) {
        this.$modifier = modifier;
        this.$shape = shape;
        this.$color = color;
        this.$elevation = elevation;
        this.$border = border;
        this.$cornerRadius = cornerRadius;
        this.$content = content;
    }

    @Override // ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When shouldExecute returns false, skipToGroupEnd keeps the earlier output and nothing
        // below runs, including the content lambda.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.COLORS);
            boolean booleanValue = ((Boolean) composer.consume(ThemeLocals.ENABLED)).booleanValue();
            long baseColor = themeColors.baseColor;
            long backgroundColor = this.$color;
            // The color is adjusted only when it equals the theme base color and the theme is
            // enabled; any other color is used as given.
            if (Color2.same(backgroundColor, baseColor)) {
                float elevation = this.$elevation;
                if (booleanValue) {
                    if (Dp.isNear(elevation, 0.0f)) {
                        backgroundColor = baseColor;
                    } else {
                        // Tint alpha grows with the log of elevation; for example, elevation 1
                        // gives (ln 2 * 4.5 + 2) / 100, about 0.051, before lerpColor combines it
                        // with baseColor.
                        backgroundColor = AppUtils.lerpColor(Color2.withAlpha(((float) Math.log(elevation + 1.0f) * 4.5f + 2.0f) / 100.0f, themeColors.tint), baseColor);
                    }
                }
            }
            // The corner radius is converted to pixels with the current density; a result of zero
            // or less leaves the graphics layer out.
            float px = ((Density) composer.consume(DensityLocals.DENSITY)).toPx(this.$cornerRadius);
            Modifier modifier = EmptyModifier.INSTANCE;
            Modifier shadowModifier = modifier;
            if (px > 0.0f) {
                shadowModifier = AppUtils.graphicsLayerDefault(modifier, 0.0f, 0.0f, 0.0f, px, this.$shape, 124895);
            }
            Modifier then = this.$modifier.then(shadowModifier);
            BorderSpec borderSpec = this.$border;
            // With no border spec, modifier stays the empty modifier, so the then call below adds
            // nothing.
            if (borderSpec != null) {
                modifier = new BorderModifier(borderSpec.width, borderSpec.brush, this.$shape);
            }
            // Order matters: the border is chained first, then the background is drawn in the
            // shape, then content is clipped to it.
            Modifier clipToShape = Geometry.clipToShape(CollectionUtils.withBackground(then.then(modifier), backgroundColor, this.$shape), this.$shape);
            Object rememberedValue = composer.rememberedValue();
            Object emptyMarker = Composer.EMPTY;
            // The Owner is created on first composition and then reused, so the callback instance
            // survives recompositions.
            if (rememberedValue == emptyMarker) {
                rememberedValue = new Owner((byte) 7);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier withCallbackEnabled = FlowUtils.withCallbackEnabled(clipToShape, false, (Command) rememberedValue);
            Object rememberedValue2 = composer.rememberedValue();
            // The no-op handler is remembered and keyed on Unit, so pointerInput gets the same
            // handler each time.
            if (rememberedValue2 == emptyMarker) {
                rememberedValue2 = PointerHandlers.NO_OP;
                composer.updateRememberedValue(rememberedValue2);
            }
            Modifier pointerInput = PointerModifiers.pointerInput(withCallbackEnabled, Unit.INSTANCE, (PointerInputEventHandler) rememberedValue2);
            MeasurePolicy measurePolicy = MeasureHelper.measure(LocalKeys.MEASURE_POLICY, true);
            int currentCompositeKeyHash = ArrayUtilsKt.currentCompositeKeyHash(composer);
            CompositionLocalMap currentViewport = composer.currentCompositionLocalMap();
            Modifier resolveModifier = Geometry.resolveModifier(composer, pointerInput);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            // On first insertion a new layout node is created; on recomposition the existing node
            // is reused.
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Require.set(LocalKeys.SET_MEASURE_POLICY, composer, measurePolicy);
            Require.set(LocalKeys.SET_VIEWPORT, composer, currentViewport);
            SlotUpdater slotUpdater = LocalKeys.SET_NODE;
            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids redundant node updates.
            if (composer.inserting || !CollectionUtils.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                LocaleFactory.updateSlot(currentCompositeKeyHash, composer, currentCompositeKeyHash, slotUpdater);
            }
            Require.set(LocalKeys.SET_MODIFIER, composer, resolveModifier);
            // Children are composed inside this node before end(true) closes it.
            this.$content.invoke(composer, 0);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
