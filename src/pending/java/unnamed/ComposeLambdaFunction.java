/*
 * Packs eight UI callbacks into one class. The kind byte picks the branch in invoke, payload
 * carries the object that branch casts to, and flag is a boolean it forwards. Kinds 0 to 6 read
 * the arguments as a composer and a change mask and emit composable content. The default branch
 * reads them as a paint scope and a duration and draws a circle in a ToggleColors color. Each
 * constructor fixes which payload type goes with which kind, and a kind paired with the wrong
 * payload fails with a ClassCastException in invoke.
 */
package unnamed;

import java.util.List;

public final class ComposeLambdaFunction implements ComposeFunction {
    public final byte kind;
    public final Object payload;
    public final boolean flag;

    public ComposeLambdaFunction(ToggleColors toggleColors, boolean z) {
        this.kind = 7;
        this.payload = toggleColors;
        this.flag = z;
    }

    /**
     * The int argument is ignored. Because kind comes from b, the extra payload must match
     * whatever that kind casts to.
     */
    public ComposeLambdaFunction(boolean z, Extra extra, int i, byte b) {
        this.kind = b;
        this.flag = z;
        this.payload = extra;
    }

    public ComposeLambdaFunction(SelectionState selectionState, boolean z, int i) {
        this.kind = 2;
        this.payload = selectionState;
        this.flag = z;
    }

    /**
     * flag is true for any non-zero i2; i is ignored.
     */
    public ComposeLambdaFunction(OverlayModel overlayModel, int i, int i2) {
        this.kind = 0;
        this.payload = overlayModel;
        this.flag = i2 != 0;
    }

    public ComposeLambdaFunction(boolean z, Object obj, byte b) {
        this.kind = b;
        this.flag = z;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        boolean z = false;
        UnitValue unit = UnitValue.INSTANCE;
        // flag is turned into 0 or 1, so branches can test i != 0 or invert it with i ^ 1.
        int i = this.flag ? 1 : 0;
        Object obj3 = this.payload;
        switch (b) {
            case 0:
                OverlayModel overlayModel = (OverlayModel) obj3;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                DialogUtils.showOverlay(ComposerUtil.resourceKey(1), i, composer, overlayModel);
                return unit;
            case 1:
                StateHolder stateHolder = (StateHolder) obj3;
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Both arms of the inner branch open a replaceable group, so the single end(false)
                // below closes it in either case.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (i == 0) {
                        composer2.startReplaceableGroup(654181641);
                        // Offers false and true as the two choices, with the state's current
                        // Boolean as the selection.
                        List asList = Launcher.asList(new Boolean[]{Boolean.FALSE, Boolean.TRUE});
                        boolean booleanValue = ((Boolean) stateHolder.getValue()).booleanValue();
                        TextResourceSwitch textResourceSwitch = new TextResourceSwitch((byte) 6);
                        // The HolderAction is created once and remembered, so recomposition reuses
                        // the same command instead of allocating a new one.
                        Object rememberedValue = composer2.rememberedValue();
                        if (rememberedValue == Composer.EMPTY) {
                            rememberedValue = new HolderAction(stateHolder, (byte) 25);
                            composer2.updateRememberedValue(rememberedValue);
                        }
                        UiComponents.renderSelectableList(asList, Boolean.valueOf(booleanValue), textResourceSwitch, (Command) rememberedValue, composer2, 3078);
                    } else {
                        composer2.startReplaceableGroup(-1195077794);
                    }
                    composer2.end(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                SelectionState selectionState = (SelectionState) obj3;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                TextFieldKt.updateSelectionHandles(selectionState, i != 0, composer3, ComposerUtil.resourceKey(1));
                return unit;
            case 3:
                ComposeFunction slot = (ComposeFunction) obj3;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                GoRules.drawToggleBox(i != 0, slot, composer4, ComposerUtil.resourceKey(49));
                return unit;
            case 4:
                Command command = (Command) obj3;
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                ChatPanelsKt.showInputForm(i != 0, command, composer5, ComposerUtil.resourceKey(1));
                return unit;
            case 5:
                ContentSlot3 contentSlot3 = (ContentSlot3) obj3;
                Composer composer6 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer6.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    // The label switches between the enabled and disabled text according to flag,
                    // and the second argument is the inverted flag.
                    DurationFormatKt.renderStringResource(ComposerUtil.resolveString(i != 0 ? (StringResourceEntry) ThemeStyles.enabledLabel.getValue() : (StringResourceEntry) ThemeStyles.disabledLabel.getValue(), composer6), (i ^ 1) != 0, true, contentSlot3, composer6, 384, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                ColorPalette colorPalette = (ColorPalette) obj3;
                Composer composer7 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer7.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2 ? true : z)) {
                    // Shows the subtitle when flag is set and the title otherwise, at text size 24
                    // in the heading weight with the palette's text color.
                    TextComponents.styledText(ComposerUtil.resolveString(i != 0 ? (StringResourceEntry) Labels.subtitle.getValue() : (StringResourceEntry) Labels.title.getValue(), composer7), null, colorPalette.text, ComposerUtil.textSize(24), null, FontWeights.heading, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 1597440, 0, 262058);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            default:
                // Covers kind 7 and any other kind not listed. It draws a circle whose radius is
                // half the indicator size, in the fill color of the active or inactive state as
                // chosen by flag.
                ToggleColors toggleColors = (ToggleColors) obj3;
                PaintScope paintScope = (PaintScope) obj;
                Duration2 duration2 = (Duration2) obj2;
                Sizes sizes = Sizes.INSTANCE;
                PaintScope.drawCircleDefaults(paintScope, toggleColors.select(i != 0, true), paintScope.toPx(Sizes.indicatorSize) / 2.0f, duration2.value, null, 120);
                return unit;
        }
    }
}
