/*
 * Content callback that lays out a vehicle card in one of two shapes chosen by $vehicleIsWagon.
 * For a wagon it emits a padded full-width column holding an ItemList of $vehicleIds, whose items
 * come from content and $vTypeIcon, followed by a row holding the type label. Otherwise it emits
 * one padded, vertically centered row with content, the label and the icon in that order. Every
 * node goes through the same steps: start a reusable node, create or reuse it, set its measure
 * policy, locals, key hash and modifier, emit children, then end it.
 */
package unnamed;

import java.util.List;

public final class VehicleCardContent implements BinaryOperation {
    public final float $totalWeight;
    public final RestartableLambda $vTypeIcon;
    public final RestartableLambda $vTypeLabel;
    public final List $vehicleIds;
    public final boolean $vehicleIsWagon;
    public final ContentLambda content;

    public VehicleCardContent(boolean z, float f, List list, ContentLambda content, RestartableLambda vTypeIcon, RestartableLambda vTypeLabel) {
        this.$vehicleIsWagon = z;
        this.$totalWeight = f;
        this.$vehicleIds = list;
        this.content = content;
        this.$vTypeIcon = vTypeIcon;
        this.$vTypeLabel = vTypeLabel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NodeSetter setModifier = LocalKeys.setModifier;
        ByteHolder localProvidableCompositionLocal = LocalKeys.keyHashUpdater;
        NodeSetter scrollState = LocalKeys.setCompositeKeyHash;
        NodeSetter GlobalScrollNode = LocalKeys.setLocals;
        NodeSetter keyboard = LocalKeys.setMeasurePolicy;
        Composer composer = (Composer) obj;
        // Work runs only when shouldExecute allows it. It is given bit 0 of the flags and whether
        // the low two bits differ from 2: flags 3 gives 1 and true, flags 2 gives 0 and false.
        // Otherwise skipToGroupEnd skips the whole group.
        if (composer.shouldExecute(1 & ((Integer) obj2).intValue(), (((Integer) obj2).intValue() & 3) != 2)) {
            Identity modifier = Identity.INSTANCE;
            // The Integer 6 is the second argument for each child lambda invoked below.
            Integer numValueOf = 6;
            ContentSlot3 nodeFactory = TreeNode.factory;
            if (this.$vehicleIsWagon) {
                // Each branch opens a replace group under its own key and closes it with
                // end(false) as its last step.
                composer.startReplaceGroup(2101699995);
                Modifier padded = ArrayUtilsKt.paddingSymmetric(Sizing.fillMaxWidth(modifier, 1.0f), 6.0f, 4.0f);
                SpacedAlignedArrangement horizontalOrVertical = new SpacedAlignedArrangement((float) 2.0d, true, new PieceFunction((byte) 3));
                ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(horizontalOrVertical, LocalKeys.start, composer, 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                Modifier composedModifier = Geometry.materialize(composer, padded);
                ComposeNode.Companion.getClass();
                // The node is created on first insertion and reused otherwise. The setters that
                // follow fill in its measure policy, locals, key hash and modifier right after
                // entering it, before its children are emitted.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Require.set(keyboard, composer, columnPolicy);
                Require.set(GlobalScrollNode, composer, locals);
                LocaleFactory.updateKeyHash(keyHash, composer, scrollState, composer, localProvidableCompositionLocal);
                Require.set(setModifier, composer, composedModifier);
                Modifier fullWidth = Sizing.fillMaxWidth(modifier, 1.0f);
                ContentLambda contentLambda = this.content;
                // The item content is remembered under a fixed key and built from content and
                // $vTypeIcon.
                RestartableLambda itemContent = ComposableLambdas.rememberComposableLambda(-1142509320, new ComposableLambda(contentLambda, this.$vTypeIcon, (byte) 10), composer);
                SettingsComponentsKt.ItemList(this.$vehicleIds, this.$totalWeight, fullWidth, true, itemContent, composer, 28032);
                Modifier rowModifier = ArrayUtilsKt.paddingSymmetricDefault(Sizing.fillMaxWidth(modifier, 1.0f), 4.0f, 0.0f, 2);
                RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrayUtilsKt.startArrangement, LocalKeys.top, composer, 6);
                int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals2 = composer.currentCompositionLocalMap();
                Modifier composedModifier2 = Geometry.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Require.set(keyboard, composer, rowPolicy);
                Require.set(GlobalScrollNode, composer, locals2);
                LocaleFactory.updateKeyHash(keyHash2, composer, scrollState, composer, localProvidableCompositionLocal);
                Require.set(setModifier, composer, composedModifier2);
                this.$vTypeLabel.invoke(composer, numValueOf);
                // These ends close the row node, then the column node, then the replace group;
                // dropping or reordering one leaves the composer's groups unbalanced.
                composer.end(true);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2102319003);
                Modifier padded2 = ArrayUtilsKt.paddingSymmetric(modifier, 6.0f, 4.0f);
                // Row spacing scales with $totalWeight, e.g. a weight of 4 gives spacing 6.
                SpacedAlignedArrangement horizontalOrVertical2 = new SpacedAlignedArrangement(1.5f * this.$totalWeight, true, new PieceFunction((byte) 3));
                RowPolicy rowPolicy2 = RowPolicies.rowMeasurePolicy(horizontalOrVertical2, LocalKeys.centerVertically, composer, 48);
                int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals3 = composer.currentCompositionLocalMap();
                Modifier composedModifier3 = Geometry.materialize(composer, padded2);
                ComposeNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Require.set(keyboard, composer, rowPolicy2);
                Require.set(GlobalScrollNode, composer, locals3);
                LocaleFactory.updateKeyHash(keyHash3, composer, scrollState, composer, localProvidableCompositionLocal);
                Require.set(setModifier, composer, composedModifier3);
                // content gets 0 as its second argument, while the label and icon get 6.
                this.content.invoke(composer, 0);
                this.$vTypeLabel.invoke(composer, numValueOf);
                this.$vTypeIcon.invoke(composer, numValueOf);
                composer.end(true);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
