/*
 * Renders a toolbar slot as a composable lambda that takes a Modifier, a Composer and change
 * flags, with the branch chosen by the mode fixed at construction. In mode 0 it emits one rounded,
 * themed, clickable box node. It fills that box with the image held in statusState, or, when no
 * image is set, with a size notice whose visibility depends on the product of the two int states.
 * The captured states are read during invoke, so each run reflects their current values.
 */
package unnamed;

/**
 * mode is fixed by the constructor and picks the invoke3 branch. Mode 0 draws one themed clickable
 * box. Mode 1 (waiting in ToolbarContent2Rest) draws a row of tool buttons. style and label are Object because each mode stores
 * different types in them.
 */
public final class ToolbarContent2 implements ThreeArgFunction {
    /**
     * Set only by the constructor, which always stores 0; invoke switches on it.
     */
    public final byte mode;
    public final StateHolder statusState;
    public final IntState countState;
    public final Object style;
    public final IntState flagState;
    public final Object label;
    /**
     * In mode 0 this holds the Label passed as labelRef, which invoke casts back and hands to the
     * click action.
     */
    public final Object enabledState;

    public ToolbarContent2(Colors style, String label, Label labelRef, StateHolder statusState, IntState countState, IntState flagState) {
        this.mode = 0;
        this.style = style;
        this.label = label;
        this.enabledState = labelRef;
        this.statusState = statusState;
        this.countState = countState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object changed) {
        switch (this.mode) {
            case 0:
                Modifier modifier = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                int $changed = (Integer) changed;
                Colors colors = (Colors) this.style;
                String text = (String) this.label;
                Label labelMarker = (Label) this.enabledState;
                IntState strokeState = this.countState;
                IntState fillModeState = this.flagState;

                // Throws NullPointerException when modifier is null, before any composer state is
                // touched.
                modifier.getClass();
                // Bits 2 and 4 record whether modifier changed. When neither is set, the composer
                // is asked, giving 4 for a changed instance and 2 otherwise.
                if (($changed & 6) == 0) {
                    $changed |= composer.changedInstance(modifier) ? 4 : 2;
                }
                // The second argument is false only when the masked flags equal 18 (modifier
                // unchanged plus bit 16, bit 1 clear): 18 yields false, while 19 or 20 yield true.
                if (composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    Colors theme = colors;
                    Shape shapeStyle = Geometry.rectangleShape;
                    // Clipping first bounds the background, which is drawn with a rectangle shape,
                    // to the 10-unit rounded corners.
                    Modifier base = Geometry.clip(modifier, DpFactory.roundedCorners(10.0f));
                    Modifier themed = CollectionUtils.background(base, theme.button, shapeStyle);

                    ClickRole clickRole = new ClickRole(0);
                    Object EMPTY = Composer.EMPTY;
                    // The action is created only when the slot is EMPTY and is reused afterwards.
                    // It keeps the labelMarker captured when it was first built, even if a later
                    // call carries a different Label.
                    Object markerLambda = composer.rememberedValue();
                    if (markerLambda == EMPTY) {
                        markerLambda = new LabelAction(labelMarker, (byte) 1);
                        composer.updateRememberedValue(markerLambda);
                    }
                    Modifier interactive = AppUtils.focusableModifier(themed, false, text, clickRole, (ContentSlot3) markerLambda, 9);

                    MeasurePolicy policy = SpacerComposables.boxMeasurePolicy(LocalKeys.boxAlignment, false);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localValues = composer.currentCompositionLocalMap();
                    Modifier composed = Geometry.materialize(composer, interactive);

                    ContentSlot3 node = LayoutNode.U;
                    Nullness.companion.getClass();
                    // On insertion the node is created from LayoutNode.U, otherwise the existing
                    // one is reused; the end(true) call closes it after its children.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(node);
                    } else {
                        composer.useNode();
                    }

                    // These setters run after the node is started so they apply to it; the key
                    // hash and local map come from this composer position.
                    Require.set(LocalKeys.setMeasurePolicy, composer, policy);
                    Require.set(LocalKeys.setLocalMap, composer, localValues);
                    Require.set(LocalKeys.setKeyHash, composer, Integer.valueOf(hash));
                    Require.apply(composer, LocalKeys.applyKeyHash);
                    Require.set(LocalKeys.setModifier, composer, composed);

                    // An image in statusState takes precedence; the size check runs only when it
                    // is null.
                    Paint2 image = (Paint2) this.statusState.getValue();
                    if (image != null) {
                        composer.startReplaceGroup(-734618581);
                        Modifier iconModifier = ArrayUtilsKt.padding(Sizes.fillParent, 6.0f);
                        ImageComposables.image(image, iconModifier, ContentScales.fit, 0, composer, 25008, 104);
                        composer.end(false);
                    } else {
                        // Both values are widened to long before multiplying, so the product
                        // cannot overflow int. For example, 3000 × 2000 = 6,000,000 exceeds
                        // 4194304 and shows the notice, while 2000 × 2000 = 4,000,000 does not.
                        long strokeWidth = strokeState.getIntValue();
                        long fillWidth = fillModeState.getIntValue();
                        boolean large = strokeWidth * fillWidth > 4194304L;
                        if (large) {
                            composer.startReplaceGroup(-734612758);
                            String noticeText = ComposeUiUtils.resolveStringResource((ResourceEntry) Strings.sizeLimitNotice.getValue(), composer);
                            long color = colors.textDim;
                            TextDefaults td = TextDefaults.defaultStyle;
                            TextComposables.text(noticeText, null, color, 0, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, td, composer, 0, 12582912, 131066);
                            composer.end(false);
                        } else {
                            // An empty replace group with its own key keeps this arm's group
                            // structure distinct from the notice arm.
                            composer.startReplaceGroup(-1298074448);
                            composer.end(false);
                        }
                    }

                    composer.end(true);
                } else {
                    // Skipping leaves the box and its contents as they were last composed.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;

            default:
                // Mode 1 (the map tools' row of buttons) waits in ToolbarContent2Rest.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
