/*
 * Composes a settings form from ten captured values. It shows text fields for title, subtitle,
 * notes and footer, a two-choice option selector, a step picker and a save button. Each input
 * reads its StateHolder or IntState for the current value. Each also gets a remembered StateWriter
 * or StateLambda that writes back to that same state, so edits show up in the next composition.
 * The notes and footer fields share one row with equal weight. The save action is remembered as
 * well but rebuilt when callback, index, navState or viewModel change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SettingsScreenContent implements BinaryOperation {

    public final Command callback;

    public final int index;

    public final ListHolder navState;

    public final ContentSlot3 viewModel;

    public final StateHolder titleState;

    public final StateHolder subtitleState;

    public final StateHolder notesState;

    public final StateHolder footerState;

    public final IntState optionState;

    public final IntState stepState;

    public SettingsScreenContent(Command callback, int index, ListHolder navState, ContentSlot3 viewModel, StateHolder titleState, StateHolder subtitleState, StateHolder notesState, StateHolder footerState, IntState optionState, IntState stepState) {
        this.callback = callback;
        this.index = index;
        this.navState = navState;
        this.viewModel = viewModel;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.notesState = notesState;
        this.footerState = footerState;
        this.optionState = optionState;
        this.stepState = stepState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // This uses the same skip check as other composable bodies: bit 0 and whether the low two
        // bits equal 2 decide whether the form is rebuilt.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            StateHolder lyVar = this.titleState;
            String str = (String) lyVar.getValue();
            String titleLabel = ComposeUiUtils.stringResource((ResourceEntry) Strings.titleLabel.getValue(), composer);
            // rememberedValue returns the slot's stored object, or Composer.EMPTY on the first
            // composition. The writer is therefore created once and then handed back unchanged on
            // later passes.
            Object obj3 = composer.rememberedValue();
            if (obj3 == Composer.EMPTY) {
                obj3 = new StateWriter(lyVar, (byte) 1);
                composer.updateRememberedValue(obj3);
            }
            ComposeUiUtils.labeledTextField(str, titleLabel, (Command) obj3, false, 0, composer, 384, 24);
            StateHolder lyVar2 = this.subtitleState;
            String str2 = (String) lyVar2.getValue();
            String subtitleLabel = ComposeUiUtils.stringResource((ResourceEntry) Strings.subtitleLabel.getValue(), composer);
            // Remembered slots are read in call order. Moving any field, or adding a remember step
            // ahead of it, would shift which stored writer each call receives.
            Object obj4 = composer.rememberedValue();
            if (obj4 == Composer.EMPTY) {
                obj4 = new StateWriter(lyVar2, (byte) 2);
                composer.updateRememberedValue(obj4);
            }
            ScreenComposables.labeledField(str2, subtitleLabel, (Command) obj4, composer, 384);
            // The row uses an 8-unit spaced arrangement with LocalKeys.verticalCenter alignment,
            // and its policy is computed before the node is opened.
            RowMeasurePolicy rowPolicy = ModifierFactory.rowMeasurePolicy(new SpacedAlignedArrangement(8.0f, true, new PieceFunction((byte) 3)), LocalKeys.verticalCenter, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier rowModifier = Geometry.materialize(composer, ModifierCompanion.EMPTY);
            // This is an inline layout node. startReusableNode is followed by creating a node on
            // first insertion or reusing the existing one. Then the measure policy, locals, key
            // hash, reuse policy and modifier are set. The node must later be closed by
            // composer.end(true).
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ContentSlot3 nodeFactory = Platform.nodeConstructor;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Require.set(LocalKeys.setMeasurePolicy, composer, rowPolicy);
            Require.set(LocalKeys.setCompositionLocalMap, composer, localMap);
            Require.set(LocalKeys.setCompositeKeyHash, composer, Integer.valueOf(keyHash));
            Require.initialize(composer, LocalKeys.setReusePolicy);
            ByteSemanticsFactory byteSemanticsFactory = LocalKeys.setModifier;
            Require.set(byteSemanticsFactory, composer, rowModifier);
            float f = 1.0f;
            // f is 1.0, so this check passes and the clamp below leaves 1.0. Notes and footer each
            // get weight 1 and split the row's width equally.
            if (!(f > 0.0d)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            WeightModifier notesWeight = new WeightModifier(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, true);
            Alignment0 topStart = LocalKeys.topStart;
            MeasurePolicy vVar = Arrangements.boxMeasurePolicy(topStart, false);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
            Modifier notesModifier = Geometry.materialize(composer, notesWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Require.set(LocalKeys.setMeasurePolicy, composer, vVar);
            Require.set(LocalKeys.setCompositionLocalMap, composer, localMap2);
            // bindKey receives the key hash together with both the key-hash setter and the
            // reuse-policy key in one call. For the row, these were set in two separate steps.
            LocaleFactory.bindKey(keyHash2, composer, LocalKeys.setCompositeKeyHash, composer, LocalKeys.setReusePolicy);
            Require.set(byteSemanticsFactory, composer, notesModifier);
            StateHolder lyVar3 = this.notesState;
            String str3 = (String) lyVar3.getValue();
            String notesLabel = ComposeUiUtils.stringResource((ResourceEntry) Strings.notesLabel.getValue(), composer);
            Object obj5 = composer.rememberedValue();
            if (obj5 == Composer.EMPTY) {
                obj5 = new StateWriter(lyVar3, (byte) 3);
                composer.updateRememberedValue(obj5);
            }
            ComposeUiUtils.labeledTextField(str3, notesLabel, (Command) obj5, false, 3, composer, 24960, 8);
            // This closes the notes box. The ends must match the opens in reverse order: notes
            // box, then footer box, then the row.
            composer.end(true);
            if (!(f > 0.0d)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            WeightModifier footerWeight = new WeightModifier(f > Float.MAX_VALUE ? Float.MAX_VALUE : f, true);
            MeasurePolicy vVar2 = Arrangements.boxMeasurePolicy(topStart, false);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap3 = composer.currentCompositionLocalMap();
            Modifier footerModifier = Geometry.materialize(composer, footerWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Require.set(LocalKeys.setMeasurePolicy, composer, vVar2);
            Require.set(LocalKeys.setCompositionLocalMap, composer, localMap3);
            LocaleFactory.bindKey(keyHash3, composer, LocalKeys.setCompositeKeyHash, composer, LocalKeys.setReusePolicy);
            Require.set(byteSemanticsFactory, composer, footerModifier);
            StateHolder lyVar4 = this.footerState;
            String str4 = (String) lyVar4.getValue();
            String footerLabel = ComposeUiUtils.stringResource((ResourceEntry) Strings.footerLabel.getValue(), composer);
            Object obj6 = composer.rememberedValue();
            if (obj6 == Composer.EMPTY) {
                obj6 = new StateWriter(lyVar4, (byte) 4);
                composer.updateRememberedValue(obj6);
            }
            ComposeUiUtils.labeledTextField(str4, footerLabel, (Command) obj6, false, 3, composer, 24960, 8);
            composer.end(true);
            // The second end closes the row opened above both boxes.
            composer.end(true);
            AppUtils.sectionHeader(ComposeUiUtils.stringResource((ResourceEntry) ShapeTokens.sectionTitle.getValue(), composer), null, composer, 0, 2);
            List optionLabels = MapCapacity.stringArrayResource((NamedSetHolder) ProtocolConstants.optionLabels.getValue(), composer);
            // The option values are the ints 0 and 1. Their display text comes from optionLabels
            // through TextSelector.
            List options = CollectionUtils.listOf(new Integer[]{0, 1});
            IntState fyVar = this.optionState;
            Integer selectedOption = fyVar.getIntValue();
            TextSelector textSelector = new TextSelector(optionLabels, (byte) 2);
            Object obj7 = composer.rememberedValue();
            if (obj7 == Composer.EMPTY) {
                obj7 = new StateLambda(fyVar, (byte) 10);
                composer.updateRememberedValue(obj7);
            }
            AppUtils.optionSelector(options, selectedOption, textSelector, (Command) obj7, composer, 3078);
            String stepLabel = ComposeUiUtils.stringResource((ResourceEntry) Strings.stepLabel.getValue(), composer);
            ArrayList arrayList = ScreenComposables.stepValues;
            IntState fyVar2 = this.stepState;
            // The stored step is first clamped between the first and last entries of stepValues.
            int clamped = RangeUtils.coerceIn(fyVar2.getIntValue(), ((Number) CollectionUtils.first(arrayList)).intValue(), ((Number) CollectionUtils.last(arrayList)).intValue());
            // Picks the step value closest to the clamped current value.
            Iterator it = arrayList.iterator();
            // An empty stepValues goes to PieceFunction.noSuchElement, and invoke then returns
            // null instead of Unit.
            if (!it.hasNext()) {
                PieceFunction.noSuchElement();
                return null;
            }
            Object next = it.next();
            if (it.hasNext()) {
                int iAbs = Math.abs(((Number) next).intValue() - clamped);
                do {
                    Object next2 = it.next();
                    int iAbs2 = Math.abs(((Number) next2).intValue() - clamped);
                    // The strict comparison keeps the earlier value on ties. With steps 10 and 20
                    // and a clamped value of 15, both are 5 away, so 10 is chosen.
                    if (iAbs > iAbs2) {
                        next = next2;
                        iAbs = iAbs2;
                    }
                } while (it.hasNext());
            }
            int iIntValue = ((Number) next).intValue();
            ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl((byte) 11);
            Object obj8 = composer.rememberedValue();
            if (obj8 == Composer.EMPTY) {
                obj8 = new StateLambda(fyVar2, (byte) 11);
                composer.updateRememberedValue(obj8);
            }
            // The picker shows the nearest listed step rather than the raw stored value. A stored
            // 17 with steps 10 and 20 shows as 20.
            AppUtils.valuePicker(stepLabel, arrayList, Integer.valueOf(iIntValue), composableLambdaImpl, (Command) obj8, composer, 24576);
            String str5 = ComposeUiUtils.stringResource((ResourceEntry) Presets.saveLabel.getValue(), composer);
            // The non-short-circuit | makes every changed and changedInstance call run on each
            // pass, so all of them record their argument every time.
            boolean zChanged = composer.changedInstance(this.callback) | composer.changed(this.index) | composer.changed(this.navState) | composer.changedInstance(this.viewModel);
            Object obj9 = composer.rememberedValue();
            if (zChanged || obj9 == Composer.EMPTY) {
                // Only the four compared values trigger a rebuild. The six state holders are
                // captured as they are at the moment the action is built.
                obj9 = new ScenarioWindowSetAction(this.callback, this.index, this.navState, this.viewModel, this.titleState, this.subtitleState, this.notesState, this.footerState, this.optionState, this.stepState, (byte) 1);
                composer.updateRememberedValue(obj9);
            }
            AppUtils.actionButton(str5, true, false, ToolIcon.Tick, null, (ContentSlot3) ((FunctionRef) obj9), composer, 3120, 20);
        } else {
            // This is the skip path: the form keeps its previous output and nothing is recomposed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
