/*
 * Serves as one ThreeArgFunction whose behavior is fixed by kind: kinds 0 to 18 each have a case,
 * and every other value reaches the default. Cases 0, 1, 2 and 9 render an item under the
 * composer's change-skipping protocol and return UnitValue. Cases 3 and 4 are measure blocks that
 * shrink one axis by twice a padding and return a layout. Case 8 passes a triple's parts to
 * LabeledList with no skip check. The remaining cases open a replace group, build a string from a
 * resource, a number or a duration, close the group and return the text.
 */
package unnamed;

import java.util.List;

// Runs one of several lambda bodies, chosen by kind.
public final class ComposeLambdas implements ThreeArgFunction {

    /**
     * Read once per invoke, so an instance always runs the same case.
     */
    public final byte kind;

    public ComposeLambdas(byte kind) {
        this.kind = kind;
    }

    @Override public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        // alignmentLines is passed to layout by cases 3 and 4, and unit is what the rendering
        // cases return.
        EmptyAlignmentLines alignmentLines = EmptyAlignmentLines.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:  {
                ItemLayoutState state = (ItemLayoutState)first;
                Composer composer = (Composer)second;
                int changed = (Integer)third;
                // When neither bit of 6 is set, no change state was given, so composer.changed
                // fills it in: 4 if the state differs from the last composition, 2 if not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(state) ? 4 : 2;
                }

                // The second argument is false only when bits 2 and 16 are set and bit 1 is clear,
                // which lets the composer skip; for example changed 18 gives 18 & 19 = 18 and may
                // skip, while 20 gives 16 and runs.
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    AppUtils.label(state.title, state.enabled, false, state.icon, Modifiers.EMPTY, state.content, composer, 24576, 4);
                } else {
                    // Skipping still moves the composer to the group's end so later groups line
                    // up.
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            // Same body as case 0 with first cast to ItemState; case 2 repeats case 1 exactly.
            case 1: {
                ItemState state = (ItemState)first;
                Composer composer = (Composer)second;
                int changed = (Integer)third;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(state) ? 4 : 2;
                }

                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    AppUtils.label(state.title, state.enabled, false, state.icon, Modifiers.EMPTY, state.content, composer, 24576, 4);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 2: {
                ItemState state = (ItemState)first;
                Composer composer = (Composer)second;
                int changed = (Integer)third;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(state) ? 4 : 2;
                }

                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    AppUtils.label(state.title, state.enabled, false, state.icon, Modifiers.EMPTY, state.content, composer, 24576, 4);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 3: {
                MeasureScope scope = (MeasureScope)first;
                Measurable measurable = (Measurable)second;
                Constraints constraints = (Constraints)third;
                // padding is 10.0F rounded to pixels by the scope; the measured child then loses
                // twice that from its width.
                int padding = scope.roundToPx(10.0F);
                long constraintsValue = constraints.value;
                int doublePadding = padding * 2;
                Placeable placeable = measurable.measure(ConstraintsOps.offset(doublePadding, 0, constraintsValue));
                int height = placeable.height;
                // Example: padding 25 and a 300-px-wide placeable give a 250-px-wide layout at the
                // placeable's height, and the PlacementBlock gets the padding and byte 1.
                return scope.layout(placeable.width - doublePadding, height, alignmentLines, new PlacementBlock(placeable, padding, (byte)1));
            }
            case 4: {
                MeasureScope scope = (MeasureScope)first;
                Measurable measurable = (Measurable)second;
                Constraints constraints = (Constraints)third;
                int padding = scope.roundToPx(10.0F);
                long constraintsValue = constraints.value;
                int doublePadding = padding * 2;
                // Mirrors case 3 on the vertical axis: doublePadding goes to offset's second
                // argument, height shrinks by it, width is kept, and PlacementBlock gets byte 0.
                Placeable placeable = measurable.measure(ConstraintsOps.offset(0, doublePadding, constraintsValue));
                int height = placeable.height - doublePadding;
                return scope.layout(placeable.width, height, alignmentLines, new PlacementBlock(placeable, padding, (byte)0));
            }
            case 5: {
                // first must be a boxed Integer; it becomes the single format argument.
                Object[] args = new Object[]{(Integer)first};
                Composer composer = (Composer)second;
                // Each string case brackets its work in a group with its own fixed key, and every
                // startReplaceGroup must meet one end(false) or later groups fall out of step.
                composer.startReplaceGroup(-1224284328);
                String text = ComposeUiUtils.formattedString((ResourceEntry)CountStrings.pair$delegate.getValue(), args, composer);
                composer.end(false);
                return text;
            }
            case 6: {
                boolean flag = (Boolean)first;
                Composer composer = (Composer)second;
                composer.startReplaceGroup(-1565896393);
                // Only the chosen branch's getValue runs, since the conditional evaluates one
                // side; cases 7 and 10 follow the same pattern.
                String text = ComposeUiUtils.stringResource(flag ? (ResourceEntry)ShapeTokens.shapeTokenUpperY$delegate.getValue() : (ResourceEntry)Presets.alternate$delegate.getValue(), composer);
                composer.end(false);
                return text;
            }
            case 7: {
                boolean flag = (Boolean)first;
                Composer composer = (Composer)second;
                composer.startReplaceGroup(-238451536);
                String text = ComposeUiUtils.stringResource(flag ? (ResourceEntry)ToggleLabels.on$delegate.getValue() : (ResourceEntry)ToggleLabels.off$delegate.getValue(), composer);
                composer.end(false);
                return text;
            }
            case 8: {
                Triple triple = (Triple)first;
                Composer composer = (Composer)second;
                // third is unused and there is no skip check here; the triple's parts go to
                // LabeledList in the order title, list, description, with the list cast to a raw
                // List.
                String title = (String)triple.first;
                String description = (String)triple.second;
                ScoreComponentsKt.LabeledList(title, (List)triple.third, description, composer, 0);
                return unit;
            }
            case 9: {
                ChapterEntry entry = (ChapterEntry)first;
                Composer composer = (Composer)second;
                int changed = (Integer)third;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(entry) ? 4 : 2;
                }

                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    // Built inside out: sizeIn on Identity.EMPTY, then full width at 1.0F, then
                    // padding by the default stroke width, and that modifier goes to
                    // CollectionUtils.clip with entry.title and Geometry.shape.
                    Icons.CutStrip(CollectionUtils.clip(Modifiers.padding(Modifiers.fillWidth(SizeModifiers.sizeIn(Identity.EMPTY, 0.0F, ComponentDefaults.defaultSpacing, 1), 1.0F), ComponentDefaults.defaultStrokeWidth), entry.title, Geometry.shape), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 10: {
                boolean flag = (Boolean)first;
                Composer composer = (Composer)second;
                composer.startReplaceGroup(1801577002);
                String text = ComposeUiUtils.stringResource(flag ? (ResourceEntry)ColorSpaces.linear$delegate.getValue() : (ResourceEntry)ColorSpaces.gamma$delegate.getValue(), composer);
                composer.end(false);
                return text;
            }
            case 11: {
                // Cases 11, 12, 14, 15 and 18 differ only in group key: each wraps String.valueOf,
                // so 7 becomes "7" with no resource lookup.
                int value = (Integer)first;
                Composer composer = (Composer)second;
                composer.startReplaceGroup(-1495293135);
                String text = String.valueOf(value);
                composer.end(false);
                return text;
            }
            case 12: {
                int value = (Integer)first;
                Composer composer = (Composer)second;
                composer.startReplaceGroup(-62815880);
                String text = String.valueOf(value);
                composer.end(false);
                return text;
            }
            case 13: {
                Object[] args = new Object[]{(Integer)first};
                Composer composer = (Composer)second;
                composer.startReplaceGroup(987053335);
                String text = ComposeUiUtils.formattedString((ResourceEntry)CountStrings.signleTo$delegate.getValue(), args, composer);
                composer.end(false);
                return text;
            }
            case 14: {
                int value = (Integer)first;
                Composer composer = (Composer)second;
                composer.startReplaceGroup(1494661199);
                String text = String.valueOf(value);
                composer.end(false);
                return text;
            }
            case 15: {
                int value = (Integer)first;
                Composer composer = (Composer)second;
                composer.startReplaceGroup(-162345042);
                String text = String.valueOf(value);
                composer.end(false);
                return text;
            }
            case 16: {
                Integer boxed = (Integer)first;
                int value = boxed;
                Composer composer = (Composer)second;
                composer.startReplaceGroup(1445494341);
                String text;
                // Each branch opens its own inner group, closed before the outer end(false) below.
                // Example: -3 formats the negative string with 3, 5 formats the positive string
                // with the boxed 5, and 0 uses the zero string with no arguments; for
                // Integer.MIN_VALUE the negation overflows and the argument stays negative.
                if (value < 0) {
                    composer.startReplaceGroup(1845627024);
                    text = ComposeUiUtils.formattedString((ResourceEntry)CountStrings.negative$delegate.getValue(), new Object[]{-value}, composer);
                    composer.end(false);
                } else if (value > 0) {
                    composer.startReplaceGroup(1845629358);
                    text = ComposeUiUtils.formattedString((ResourceEntry)CountStrings.positive$delegate.getValue(), new Object[]{boxed}, composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1845631596);
                    text = ComposeUiUtils.stringResource((ResourceEntry)CountStrings.zero$delegate.getValue(), composer);
                    composer.end(false);
                }

                composer.end(false);
                return text;
            }
            case 17: {
                // first must be a boxed Long; an Integer here throws ClassCastException.
                long value = (Long)first;
                Composer composer = (Composer)second;
                composer.startReplaceGroup(-1413636935);
                String text = UtilsKt.formatDuration(value, composer);
                composer.end(false);
                return text;
            }
            case 18: {
                int value = (Integer)first;
                Composer composer = (Composer)second;
                composer.startReplaceGroup(758580674);
                String text = String.valueOf(value);
                composer.end(false);
                return text;
            }
            default: {
                // Reached for any kind outside 0 to 18, negative bytes included.
                Object[] args = new Object[]{(Integer)first};
                Composer composer = (Composer)second;
                composer.startReplaceGroup(1233403435);
                String text = ComposeUiUtils.formattedString((ResourceEntry)Presets.defaultLabel$delegate.getValue(), args, composer);
                composer.end(false);
                return text;
            }
        }
    }

}
