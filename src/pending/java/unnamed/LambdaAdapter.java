package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One function object whose behaviour is picked by kind. The first and second fields are cast to
 * different types in each branch, so they must match what that kind expects, or invoke throws
 * ClassCastException. Kinds 0 to 28 have their own branches. Every other byte value, negative ones
 * included, falls to the default branch.
 */
public final class LambdaAdapter implements ComposeFunction {
    public final byte kind;
    public final Object first;
    public final Object second;

    public LambdaAdapter(Object o, Object o1, byte b) {
        kind = b;
        first = o;
        second = o1;
    }

    public LambdaAdapter(Object o, Object o1, int i, byte b) {
        kind = b;
        first = o;
        second = o1;
    }

    /**
     * Shows a deadline's title and its remaining whole seconds. first must be a Deadline (read
     * through DeadlineSource) and second a Palette, and o1 carries the composer's flags.
     */
    private final Object showCountdown(Object o, Object o1) {
        DeadlineSource source = (DeadlineSource) this.first;
        Palette palette = (Palette) this.second;
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        // The low two bits of the flags decide whether to run. When skipped, skipToGroupEnd keeps
        // the composer's slots aligned.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Deadline deadline = (Deadline) source;
            long deadlineNanos = deadline.deadlineNanos;
            int seconds;
            // Whole seconds left, rounded up; zero when unset or already passed.
            if (deadlineNanos == 0L || (seconds = (int) ((deadlineNanos - System.nanoTime() + 999999999L) / 1000000000L)) < 0) {
                seconds = 0;
            }
            Integer initial = seconds;
            boolean changed = composer.changed(source);
            Object rememberedValue = composer.rememberedValue();
            // The producer is rebuilt when the source changes or nothing has been remembered yet,
            // so later compositions keep the same one for the same source.
            if (changed || rememberedValue == Composer.EMPTY) {
                rememberedValue = new CountdownLambda(source, null, (byte) 16);
                composer.updateRememberedValue(rememberedValue);
            }
            // The seconds computed above serve only as the produced state's starting value. Later
            // values come from the remembered producer.
            ReadableState remaining = MathUtils.produceState(initial, source, (ComposeFunction) rememberedValue, composer, 0);
            String string = ComposerUtil.formatString((StringResourceEntry) StringResourceTable.deadlineTitle.getValue(),
                                                      new Object[]{deadline.label}, composer);
            long textColor = palette.textColor;
            TypeStyle style = Fonts.body;
            Texts.text(string, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 12582912, 131066);
            String status;
            if (((Number) remaining.getValue()).intValue() > 0) {
                // Each branch uses its own replace-group key, so switching between a countdown and
                // the zero text replaces the group instead of reusing its slots.
                composer.startReplaceGroup(1153692196);
                status = ComposerUtil.formatString((StringResourceEntry) StringResourceTable.countdownFormat.getValue(),
                                                   new Object[]{((Number) remaining.getValue()).intValue()}, composer);
            } else {
                composer.startReplaceGroup(1153693978);
                status = ComposerUtil.getString((StringResourceEntry) StringResourceTable.countdownZero.getValue(), composer);
            }
            // This one endGroup closes whichever replace group the branch above started.
            composer.end(false);
            Texts.text(status, null, palette.secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 12582912, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return xk2.a;
    }

    /**
     * Maps an error code to one message line. first is an ErrorState, which may be null, and
     * second is a Palette.
     */
    private final Object showErrorText(Object o, Object o1) {
        ErrorState errorState = (ErrorState) this.first;
        Palette palette = (Palette) this.second;
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            // A null state and a state with a null code both show the "none" text.
            Integer num = errorState != null ? errorState.code : null;
            String string;
            if (num == null) {
                composer.startReplaceGroup(411421610);
                string = ComposerUtil.getString((StringResourceEntry) CommonStrings.statusNone.getValue(), composer);
                composer.end(false);
            } else if (num == -1) {
                composer.startReplaceGroup(411424521);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCodeMinusOne.getValue(), composer);
                composer.end(false);
            } else if (num == -2) {
                composer.startReplaceGroup(411427404);
                string = ComposerUtil.formatString((StringResourceEntry) ErrorStrings.statusCodeMinusTwo.getValue(),
                                                   new Object[]{errorState.detail}, composer);
                composer.end(false);
            } else if (num == 1) {
                composer.startReplaceGroup(411430213);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCode1.getValue(), composer);
                composer.end(false);
            } else if (num == 2) {
                composer.startReplaceGroup(411432836);
                string = ComposerUtil.getString((StringResourceEntry) Labels.statusCode2.getValue(), composer);
                composer.end(false);
            } else if (num == 6) {
                composer.startReplaceGroup(411435692);
                string = ComposerUtil.getString((StringResourceEntry) Labels.statusCode6.getValue(), composer);
                composer.end(false);
            } else if (num == 3) {
                composer.startReplaceGroup(411438402);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCode3.getValue(), composer);
                composer.end(false);
            } else if (num == 4) {
                composer.startReplaceGroup(411440997);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCode4.getValue(), composer);
                composer.end(false);
            } else if (num == 5) {
                composer.startReplaceGroup(411443556);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCode5.getValue(), composer);
                composer.end(false);
            } else if (num == 8) {
                composer.startReplaceGroup(411446086);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCode8.getValue(), composer);
                composer.end(false);
            } else if (num == 9) {
                composer.startReplaceGroup(411448744);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCode9.getValue(), composer);
                composer.end(false);
            } else if (num == 10) {
                composer.startReplaceGroup(411451464);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCode10.getValue(), composer);
                composer.end(false);
            } else {
                // Every code not matched above, including 0 and 7, shows the generic text.
                composer.startReplaceGroup(411453831);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusOther.getValue(), composer);
                composer.end(false);
            }
            Texts.text(string, null, palette.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.body, composer, 0, 12582912, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return xk2.a;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte kind = this.kind;
        Object emptyMarker = Composer.EMPTY;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Packed edge values are cell index * 64 + edge bits.
        switch (kind) {
            // Kinds 0 to 24 wait in LambdaAdapterRest for their classes; nothing in the build
            // creates them, and until they move back they fall to the default.
            case 25:
                {
                    List list = (List) first;
                    Palette palette = (Palette) second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Focusable2.layout(Sizes.fillMaxWidth(modifierCompanion, 1.0F), null,
                                ComposableLambdas.rememberComposableLambda(1850666388, new FunctionDelegate(list, palette, (byte) 5), composer), composer, 3078, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 26:
                return showCountdown(o, o1);
            case 27:
                return showErrorText(o, o1);
            case 28:
                {
                    List list = (List) first;
                    WorldMap worldMap = (WorldMap) second;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    RouteCards.routeList(list, worldMap, composer, ComposerUtil.changedFlags(1));
                    return unitValue;
                }
            default:
                {
                    Command command = (Command) first;
                    StateHolder stateHolder = (StateHolder) second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        AlignmentValue alignment = Colors.centerVertically;
                        RowMeasurePolicy rowPolicy = Boxes.rowPolicy(new Spacing(8.0F, true, new SpacingRule((byte) 2)), alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        UiModifier modifier = Modifiers.materialize(composer, modifierCompanion);
                        ThemeHolder.THEME.getClass();
                        // Each node is created when inserting and reused otherwise. Its policy,
                        // locals, key hash and modifier are then set on that node.
                        composer.startReusableNode();
                        boolean inserting = composer.inserting;
                        ContentSlot3 constructor = NodeFactories.LAYOUT;
                        if (inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Setter setPolicy = Colors.setPolicy;
                        UiHelpers.set(setPolicy, composer, rowPolicy);
                        Setter setLocals = Colors.setLocals;
                        UiHelpers.set(setLocals, composer, locals);
                        Integer keyHash = hashCode;
                        Setter setKeyHash = Colors.setKeyHash;
                        UiHelpers.set(setKeyHash, composer, keyHash);
                        KeySetter keyHashApplier = Colors.keyHashApplier;
                        UiHelpers.applyKeyHash(composer, keyHashApplier);
                        Setter setModifier = Colors.setModifier;
                        UiHelpers.set(setModifier, composer, modifier);
                        ScaleParams scaleParams = new ScaleParams(1.0F, true);
                        Alignment2 boxPolicy = BoxPolicies.policyFor(Colors.topStart, false);
                        int boxHashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                        UiModifier boxModifier = Modifiers.materialize(composer, scaleParams);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        UiHelpers.set(setPolicy, composer, boxPolicy);
                        UiHelpers.set(setLocals, composer, boxLocals);
                        HashUtils.updateKeyHash(boxHashCode, composer, setKeyHash, composer, keyHashApplier);
                        UiHelpers.set(setModifier, composer, boxModifier);
                        String str = (String) stateHolder.getValue();
                        String label = ComposerUtil.getString((StringResourceEntry) Labels.inputLabel.getValue(), composer);
                        Object onChange = composer.rememberedValue();
                        // The change handler is created only when nothing is remembered yet, and
                        // it is not keyed on the state holder.
                        if (onChange == emptyMarker) {
                            onChange = new FunctionLambda(stateHolder, (byte) 4);
                            composer.updateRememberedValue(onChange);
                        }
                        RouteCards.inputField(str, label, (Command) onChange, false, 0, composer, 384, 24);
                        // Closes the inner box node that holds the input field, before the button
                        // is added to the row.
                        composer.end(true);
                        String buttonLabel = ComposerUtil.getString((StringResourceEntry) ActionStrings.buttonLabel.getValue(), composer);
                        // The button is enabled only while the current text is not blank.
                        boolean enabled = !StringUtils.isBlank((String) stateHolder.getValue());
                        boolean changed = composer.changedInstance(command);
                        Object onClick = composer.rememberedValue();
                        // The click handler is rebuilt whenever the command instance changes,
                        // capturing the command and the state holder.
                        if (changed || onClick == emptyMarker) {
                            onClick = new ClickLambda(command, stateHolder, (byte) 0);
                            composer.updateRememberedValue(onClick);
                        }
                        Buttons.button(buttonLabel, enabled, true, (ContentSlot3) onClick, composer, 384, 0);
                        // Closes the row node opened at the start of this branch.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
        }
    }

}
