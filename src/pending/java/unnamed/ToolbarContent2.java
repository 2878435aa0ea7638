package unnamed;

/**
 * mode is fixed by the constructor and picks the invoke3 branch. Mode 0 draws one themed clickable
 * box. Mode 1 draws a row of tool buttons. style and label are Object because each mode stores
 * different types in them.
 */
public final class ToolbarContent2 implements ThreeArgFunction {
    public final byte mode;
    public final StateHolder statusState;
    public final IntState countState;
    public final Object style;
    public final IntState flagState;
    public final Object label;
    public final StateHolder enabledState;

    /**
     * Mode 0 constructor. labelRef goes into enabledState and is cast back to Label in invoke3. A
     * mode 1 instance must never reach case 0.
     */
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
        // Any mode other than 0 takes the default branch.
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

                // modifier must be non-null, or getClass() throws NullPointerException.
                modifier.getClass();
                // The modifier is checked with f only when both bits in 6 are clear. Otherwise the
                // flags from the caller are kept.
                if (($changed & 6) == 0) {
                    $changed |= composer.changedInstance(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
                    Colors theme = colors;
                    ShapeStyle shapeStyle = Geometry.rectangleShape;
                    Modifier base = Geometry.clip(modifier, DpFactory.roundedCorners(10.0f));
                    Modifier themed = CollectionUtils.background(base, theme.button, shapeStyle);

                    ClickRole clickRole = new ClickRole(0);
                    Object EMPTY = Composer.EMPTY;
                    Object markerLambda = composer.rememberedValue();
                    // Built only once, with labelMarker captured. A new Label passed later is not
                    // picked up.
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
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(node);
                    } else {
                        composer.useNode();
                    }

                    Require.set(LocalKeys.setMeasurePolicy, composer, policy);
                    Require.set(LocalKeys.setLocalMap, composer, localValues);
                    Require.set(LocalKeys.setKeyHash, composer, Integer.valueOf(hash));
                    Require.apply(composer, LocalKeys.applyKeyHash);
                    Require.set(LocalKeys.setModifier, composer, composed);

                    // In mode 0, statusState holds a Paint2 or null. When an image is present it
                    // is drawn padded by 6, and the size check is skipped.
                    Paint2 image = (Paint2) this.statusState.getValue();
                    if (image != null) {
                        composer.startReplaceGroup(-734618581);
                        Modifier iconModifier = ArrayUtilsKt.padding(Sizes.fillParent, 6.0f);
                        ImageComposables.image(image, iconModifier, TypeKinds.imageScale, 0, composer, 25008, 104);
                        composer.end(false);
                    } else {
                        long strokeWidth = strokeState.getIntValue();
                        long fillWidth = fillModeState.getIntValue();
                        // The product is taken in long, so two int sizes cannot overflow. For
                        // example, 2048 × 2048 = 4194304 shows no notice, while 2049 × 2048 does.
                        boolean large = strokeWidth * fillWidth > 4194304L;
                        if (large) {
                            composer.startReplaceGroup(-734612758);
                            String noticeText = ComposeUiUtils.resolveStringResource((ResourceEntry) Strings.sizeLimitNotice.getValue(), composer);
                            long color = colors.textDim;
                            TextDefaults td = TextDefaults.defaultStyle;
                            TextComposables.text(noticeText, null, color, 0, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, td, composer, 0, 12582912, 131066);
                            composer.end(false);
                        } else {
                            // This empty group keeps the b0/p(false) pairs balanced when no notice
                            // is shown.
                            composer.startReplaceGroup(-1298074448);
                            composer.end(false);
                        }
                    }

                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;

            default:
                StateHolder lockHolder = (StateHolder) this.style;
                StateHolder flipHolder = (StateHolder) this.label;
                RowScope rowScope = (RowScope) arg1;
                Composer composerRef = (Composer) arg2;
                int changedFlags = (Integer) changed;
                // In mode 1, arg1 must be a non-null RowScope, or getClass() throws
                // NullPointerException.
                rowScope.getClass();
                if (composerRef.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    Object EMPTY = Composer.EMPTY;
                    PlaceKind kind = (PlaceKind) this.statusState.getValue();
                    PlaceKind CANVAS = PlaceKind.PlaceIndustry;
                    ToolIcon ICON = ToolIcon.TurnRight;
                    // The rotate button appears only for PlaceIndustry. It receives whether
                    // countState is non-zero.
                    if (kind == CANVAS) {
                        composerRef.startReplaceGroup(-1606297477);
                        String cursorLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) ShapeTokens.rotateLabel.getValue(), composerRef);
                        boolean hasCount = this.countState.getIntValue() != 0;
                        Object num = composerRef.rememberedValue();
                        if (num == EMPTY) {
                            // The ToggleAction is built once and captures countState.
                            num = new ToggleAction(this.countState, (byte) 1);
                            composerRef.updateRememberedValue(num);
                        }
                        SettingsComponentsKt.SmallIconButton(ICON, cursorLabel, hasCount, (ContentSlot3) num, composerRef, 3078);
                    } else {
                        // Each else branch opens an empty group under its own key, so the p(false)
                        // that follows always has a partner.
                        composerRef.startReplaceGroup(1744510697);
                    }
                    composerRef.end(false);

                    // statusState is read again before each button rather than once.
                    PlaceKind pkd = (PlaceKind) this.statusState.getValue();
                    // The lift button appears for the six linear kinds only. It reflects and
                    // toggles the lock state held in style.
                    if (pkd == PlaceKind.PlaceRoad
                            || pkd == PlaceKind.PlaceRail
                            || pkd == PlaceKind.PlaceTram
                            || pkd == PlaceKind.PlaceCanal
                            || pkd == PlaceKind.PlacePowerLine
                            || pkd == PlaceKind.PlacePipeline) {
                        composerRef.startReplaceGroup(-1606288229);
                        String brushLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) Labels.liftLabel.getValue(), composerRef);
                        boolean lifted = ((Boolean) lockHolder.getValue()).booleanValue();
                        Object liftLambda = composerRef.rememberedValue();
                        if (liftLambda == EMPTY) {
                            liftLambda = new StateLambda(lockHolder, (byte) 17);
                            composerRef.updateRememberedValue(liftLambda);
                        }
                        ToolIcon cursorIcon = ToolIcon.Lift;
                        SettingsComponentsKt.SmallIconButton(cursorIcon, brushLabel, lifted, (ContentSlot3) liftLambda, composerRef, 3078);
                    } else {
                        composerRef.startReplaceGroup(1744766633);
                    }
                    composerRef.end(false);

                    PlaceKind kind3 = (PlaceKind) this.statusState.getValue();
                    // The airport flip button is hidden when flagState is 1 or 2. It receives the
                    // inverse of the flip state held in label.
                    if (kind3 == PlaceKind.Airport && this.flagState.getIntValue() != 1 && this.flagState.getIntValue() != 2) {
                        composerRef.startReplaceGroup(-1606281263);
                        String editLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) Labels.airportRotateLabel.getValue(), composerRef);
                        boolean notFlipped = !((Boolean) flipHolder.getValue()).booleanValue();
                        Object flipLambda = composerRef.rememberedValue();
                        if (flipLambda == EMPTY) {
                            flipLambda = new StateLambda(flipHolder, (byte) 23);
                            composerRef.updateRememberedValue(flipLambda);
                        }
                        SettingsComponentsKt.SmallIconButton(ICON, editLabel, notFlipped, (ContentSlot3) flipLambda, composerRef, 3078);
                    } else {
                        composerRef.startReplaceGroup(1745003721);
                    }
                    composerRef.end(false);

                    PlaceKind kind4 = (PlaceKind) this.statusState.getValue();
                    // The station button receives the inverse of enabledState, which must hold a
                    // non-null Boolean in mode 1.
                    if (kind4 == PlaceKind.PlaceStation) {
                        composerRef.startReplaceGroup(-1606275913);
                        String actionLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) Strings.rotateToggleLabel.getValue(), composerRef);
                        boolean notEnabled = !((Boolean) this.enabledState.getValue()).booleanValue();
                        Object actionLambda = composerRef.rememberedValue();
                        if (actionLambda == EMPTY) {
                            actionLambda = new LocalStateLambda(this.enabledState, (byte) 7);
                            composerRef.updateRememberedValue(actionLambda);
                        }
                        SettingsComponentsKt.SmallIconButton(ICON, actionLabel, notEnabled, (ContentSlot3) actionLambda, composerRef, 3078);
                    } else {
                        composerRef.startReplaceGroup(1745175337);
                    }
                    composerRef.end(false);
                } else {
                    composerRef.skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 constructor. lockState goes into style and flipState into label.
     */
    public ToolbarContent2(StateHolder statusState, IntState countState, StateHolder lockState, IntState flagState, StateHolder flipState, StateHolder enabledState) {
        this.mode = 1;
        this.statusState = statusState;
        this.countState = countState;
        this.style = lockState;
        this.flagState = flagState;
        this.label = flipState;
        this.enabledState = enabledState;
    }
}
