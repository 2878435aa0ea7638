/*
 * Builds one of two composable bodies, chosen by the kind byte, from the two stored objects and
 * the composer and flag integer passed to invoke. Kind 25 lays out a full-width container whose
 * content is a remembered lambda over a list and a palette. Every other kind emits a row holding a
 * box with a text input bound to a state holder, followed by a button. In both bodies the low flag
 * bits decide whether to run the body or skip to the group end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LambdaAdapter implements ComposeFunction {
    /**
     * Only 25 has its own case in invoke; any other value runs the default row body.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public LambdaAdapter(Object o, Object o1, byte b) {
        kind = b;
        first = o;
        second = o1;
    }

    /**
     * The int argument is dropped, so both constructors fill the same three fields.
     */
    public LambdaAdapter(Object o, Object o1, int i, byte b) {
        kind = b;
        first = o;
        second = o1;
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
            // So do 26 to 28 (the message item's contents and the route list), made only in Rest holders.
            case 25:
                {
                    // The stored objects are cast per kind, so a holder built with other object
                    // types throws ClassCastException here.
                    List list = (List) first;
                    Palette palette = (Palette) second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // For o1 = 2 the second argument is false (2 & 3 == 2), and for o1 = 3 it is
                    // true; shouldExecute decides from these whether to emit or reuse.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Focusable2.layout(Sizes.fillMaxWidth(modifierCompanion, 1.0F), null,
                                ComposableLambdas.rememberComposableLambda(1850666388, new FunctionDelegate(list, palette, (byte) 5), composer), composer, 3078, 6);
                    } else {
                        // Skipping leaves the output of the previous run in place, so nothing
                        // below runs.
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            default:
                {
                    Command command = (Command) first;
                    StateHolder stateHolder = (StateHolder) second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        VerticalBias alignment = Colors.centerVertically;
                        // The row places children with 8.0 spacing and centers them vertically.
                        RowMeasurePolicy rowPolicy = Boxes.rowPolicy(new Spacing(8.0F, true, new SpacingRule((byte) 2)), alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        UiModifier modifier = Modifiers.materialize(composer, modifierCompanion);
                        ThemeHolder.THEME.getClass();
                        // Each node follows the same order: start a reusable node, create it while
                        // inserting or reuse it otherwise, then set policy, locals, key hash and
                        // modifier.
                        composer.startReusableNode();
                        boolean inserting = composer.inserting;
                        ContentSlot3 constructor = NodeFactories.LAYOUT;
                        if (inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeProperty setPolicy = Colors.setPolicy;
                        UiHelpers.set(setPolicy, composer, rowPolicy);
                        NodeProperty setLocals = Colors.setLocals;
                        UiHelpers.set(setLocals, composer, locals);
                        Integer keyHash = hashCode;
                        NodeProperty setKeyHash = Colors.setKeyHash;
                        UiHelpers.set(setKeyHash, composer, keyHash);
                        KeySetter keyHashApplier = Colors.keyHashApplier;
                        UiHelpers.applyKeyHash(composer, keyHashApplier);
                        NodeProperty setModifier = Colors.setModifier;
                        UiHelpers.set(setModifier, composer, modifier);
                        ScaleParams scaleParams = new ScaleParams(1.0F, true);
                        // The inner box repeats the row's node sequence with a top-start box
                        // policy and a modifier built from the scale parameters.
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
                        // This single helper call covers the key-hash set and apply steps done
                        // separately for the row.
                        HashUtils.updateKeyHash(boxHashCode, composer, setKeyHash, composer, keyHashApplier);
                        UiHelpers.set(setModifier, composer, boxModifier);
                        String str = (String) stateHolder.getValue();
                        String label = ComposerUtil.getString((StringResourceEntry) Labels.inputLabel.getValue(), composer);
                        // The change handler is built only while the remembered slot still holds
                        // the empty marker, so later runs reuse it with the same state holder.
                        Object onChange = composer.rememberedValue();
                        if (onChange == emptyMarker) {
                            onChange = new FunctionLambda(stateHolder, (byte) 4);
                            composer.updateRememberedValue(onChange);
                        }
                        RouteCards.inputField(str, label, (Command) onChange, false, 0, composer, 384, 24);
                        // Closes the box node opened before the input field; the second end(true)
                        // below closes the row.
                        composer.end(true);
                        String buttonLabel = ComposerUtil.getString((StringResourceEntry) ActionStrings.buttonLabel.getValue(), composer);
                        // The button is enabled only when the current text is not blank, so "  "
                        // disables it while "a" enables it.
                        boolean enabled = !StringUtils.isBlank((String) stateHolder.getValue());
                        // The click handler is rebuilt when the command instance changed or on the
                        // first run, so it always wraps the current command.
                        boolean changed = composer.changedInstance(command);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == emptyMarker) {
                            onClick = new ClickLambda(command, stateHolder, (byte) 0);
                            composer.updateRememberedValue(onClick);
                        }
                        Buttons.button(buttonLabel, enabled, true, (ContentSlot3) onClick, composer, 384, 0);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Both branches return the unit value whether or not they emitted anything.
                    return unitValue;
                }
        }
    }

}
