/*
 * Composes a full-width row of two boxed labels for a bottom bar. The first is a back label whose
 * action is the captured row content; the second is a play label whose action is a remembered
 * runnable built from the back callback, the play object and the item list. The constructor only
 * captures these values. The composer calls invoke with a width, itself and change flags. invoke
 * then either emits the row, back box and play box as nested nodes, each closed by a matching end
 * call, or skips to the group end.
 */
package unnamed;

import java.util.ArrayList;

public final class BottomBarContent implements ContentFn3 {
    /**
     * Passed to the back label's renderLabel call in the same argument position where the play
     * label receives its remembered action.
     */
    public final ContentSlot3 $rowContent;

    /**
     * Chooses the play label's text: the primary label resource when true, the secondary one when
     * false.
     */
    public final boolean $isBack;

    /**
     * Read only for null: a null title makes the third renderLabel argument of the play label
     * true.
     */
    public final String $title;

    /**
     * Captured with the play object and the items into the remembered play action; a change in any
     * of the three rebuilds that action.
     */
    public final ComposeFunction $onBack;

    public final GridSize $onPlay;

    public final ArrayList $items;

    public BottomBarContent(final ContentSlot3 rowContent, final boolean isBack, final String title, final ComposeFunction onBack, final GridSize onPlay, final ArrayList items) {
        this.$rowContent = rowContent;
        this.$isBack = isBack;
        this.$title = title;
        this.$onBack = onBack;
        this.$onPlay = onPlay;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object widthArg, Object composerArg, Object changedArg) {
        final DpValue width = (DpValue) widthArg;
        final Composer composerImpl = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the caller left the bits worth 2 and 4 unset, the width's change state is unknown,
        // so it is compared here: 4 marks it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= composerImpl.changed(width) ? 4 : 2;
        }
        // The second argument is false only when the bits masked by 0x13 equal 18, that is, width
        // unchanged (2) with the 16 bit set and the 1 bit clear; only then may the composer skip
        // the body.
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // Spacing between the two boxes is 8 when no width is given, otherwise the shared
            // extra-small padding.
            final float spacing = width == null ? 8.0f : UiScreensKt.xSmallPadding;
            final Fill fill = Fill.INSTANCE;
            final float firstWeight = 1.0f;
            final Modifier rowModifier = Sizes.fillMaxWidth(fill, 1.0f);
            final RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(spacing, true, new Logger((byte) 2)), CommonValues.ROW_ALIGNMENT, composerImpl, 0);
            // Long.hashCode folds the 64-bit compound key into an int by XOR of its upper and
            // lower halves.
            final int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
            final CompositionLocalMap rowLocals = composerImpl.currentCompositionLocalMap();
            final Modifier rowMaterialized = Launcher.materialize(composerImpl, rowModifier);
            // getClass here only forces a NullPointerException if the theme holder's instance is
            // null.
            ThemeHolder.THEME.getClass();
            // Opens the row node: createNode runs while the composer is inserting (first
            // composition), and useNode reuses the existing node on recomposition.
            composerImpl.startReusableNode();
            final boolean inserting = composerImpl.inserting;
            final ContentSlot3 factory = UiNodes.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(factory);
            }
            else {
                composerImpl.useNode();
            }
            // Each update pushes measure policy, locals, key hash and modifier onto the current
            // node; the same setters are reused for both child boxes.
            final NodeSetter setMeasurePolicy = CommonValues.SET_MEASURE_POLICY;
            ConnectorRules.update(setMeasurePolicy, composerImpl, rowPolicy);
            final NodeSetter setLocalMap = CommonValues.SET_LOCAL_MAP;
            ConnectorRules.update(setLocalMap, composerImpl, rowLocals);
            final Integer rowHashValue = rowHash;
            final NodeSetter setKeyHash = CommonValues.SET_KEY_HASH;
            ConnectorRules.update(setKeyHash, composerImpl, rowHashValue);
            final NodeProperty keyHashUpdate = CommonValues.KEY_HASH_UPDATE;
            ConnectorRules.applyKeyHash(composerImpl, keyHashUpdate);
            final NodeSetter setModifier = CommonValues.SET_MODIFIER;
            ConnectorRules.update(setModifier, composerImpl, rowMaterialized);
            Modifier backModifier;
            // Without a width the back box gets weight 1 against the play box's weight 2; with a
            // width it gets that fixed width instead.
            if (width == null) {
                if (!(1.0f > 0.0)) {
                    Require.illegalArgument("invalid weight; must be greater than zero");
                }
                // A weight must be positive and is capped at Float.MAX_VALUE before the modifier
                // is built.
                backModifier = new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : firstWeight, true);
            }
            else {
                backModifier = Sizes.width(fill, width.value);
            }
            final BoxAlignment alignment = CommonValues.BOX_ALIGNMENT;
            final BoxMeasurePolicy backPolicy = BoxLayout.measurePolicy(alignment, false);
            final int backHash = Long.hashCode(composerImpl.compoundKeyHash);
            final CompositionLocalMap backLocals = composerImpl.currentCompositionLocalMap();
            final Modifier backMaterialized = Launcher.materialize(composerImpl, backModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            }
            else {
                composerImpl.useNode();
            }
            ConnectorRules.update(setMeasurePolicy, composerImpl, backPolicy);
            ConnectorRules.update(setLocalMap, composerImpl, backLocals);
            NodeUpdates.setKeyHash(backHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate);
            ConnectorRules.update(setModifier, composerImpl, backMaterialized);
            // The back label reads its text from a string resource and uses the captured row
            // content as its action; the end(true) that follows closes the back box.
            UiComponents.renderLabel(ComposerUtil.stringResource((TextResource) ThemeStyles.tokenUpperA.getValue(), composerImpl), false, false, Series.Back, null, this.$rowContent, composerImpl, 3072, 22);
            composerImpl.end(true);
            final float secondWeight = 2.0f;
            if (!(2.0f > 0.0)) {
                Require.illegalArgument("invalid weight; must be greater than zero");
            }
            final WeightModifier playModifier = new WeightModifier(2.0f > Float.MAX_VALUE ? Float.MAX_VALUE : secondWeight, true);
            final BoxMeasurePolicy playPolicy = BoxLayout.measurePolicy(alignment, false);
            final int playHash = Long.hashCode(composerImpl.compoundKeyHash);
            final CompositionLocalMap playLocals = composerImpl.currentCompositionLocalMap();
            final Modifier playMaterialized = Launcher.materialize(composerImpl, playModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            }
            else {
                composerImpl.useNode();
            }
            ConnectorRules.update(setMeasurePolicy, composerImpl, playPolicy);
            ConnectorRules.update(setLocalMap, composerImpl, playLocals);
            NodeUpdates.setKeyHash(playHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate);
            ConnectorRules.update(setModifier, composerImpl, playMaterialized);
            final String label = ComposerUtil.stringResource(this.$isBack ? (TextResource) LabelResources.primaryLabel.getValue() : (TextResource) LabelResources.secondaryLabel.getValue(), composerImpl);
            final boolean noTitle = this.$title == null;
            final ComposeFunction onBack = this.$onBack;
            final boolean changedBack = composerImpl.changed(onBack);
            final GridSize onPlay = this.$onPlay;
            // Uses | rather than || so all three change checks run on every pass, not only until
            // the first one reports a change.
            final boolean changedPlay = changedBack | composerImpl.changedInstance(onPlay);
            final ArrayList items = this.$items;
            final boolean changedAny = changedPlay | composerImpl.changedInstance(items);
            Object remembered = composerImpl.rememberedValue();
            // rememberedValue returns Composer.EMPTY on first composition; the action is rebuilt
            // then or whenever any captured input changed, and otherwise the stored one is reused.
            if (changedAny || remembered == Composer.EMPTY) {
                remembered = new SwitchRunnable(onBack, onPlay, items, (byte) 17);
                composerImpl.updateRememberedValue(remembered);
            }
            final ContentSlot3 playAction = (ContentSlot3) remembered;
            UiComponents.renderLabel(label, true, noTitle, Series.Play, null, playAction, composerImpl, 3120, 16);
            // The first end closes the play box, the second the row opened before it.
            composerImpl.end(true);
            composerImpl.end(true);
        }
        else {
            // Nothing read here changed, so the previously emitted nodes are left as they are.
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
