/*
 * A single callable class whose kind byte selects one of thirteen behaviours, working on two
 * untyped captured values and an int. Most kinds are restart lambdas: they cast first, second and
 * the composer argument, then call a composable with updateChangedFlags(flags | 1). Kinds 7 and 9
 * treat both invoke arguments as plain data: 7 blends grid layers into an int array and 9 arranges
 * labels. Kind 10 is a composable body that draws a label when enabled. The constructors differ in
 * argument order and in whether the kind is fixed (8 or 5) or passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ThunkFunction implements ComposeFunction {
    /**
     * Chooses the branch of invoke; any value outside 0..11 runs the default branch.
     */
    public final byte kind;
    /**
     * first and second have no fixed type and each branch casts them, so a kind that does not
     * match its values fails with a ClassCastException at invoke, not at construction.
     */
    public final Object first;
    /**
     * Either changed flags for a composable call or plain data: the row width in kind 7 and an
     * extra int argument in kinds 5, 8, 9 and 10.
     */
    public final int flags;
    public final Object second;

    public ThunkFunction(DisplayModel displayModel, DisplayHandler displayHandler, int i, int i2) {
        // Fixes the kind at 8, which selects the DisplayViews branch.
        this.kind = 8;
        this.first = displayModel;
        this.second = displayHandler;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind2 = this.kind;
        int flags = this.flags;
        switch (kind2) {
            case 0:
                ItemListModel itemListModel = (ItemListModel) this.first;
                List list = (List) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ItemListComposer.renderItems(itemListModel, list, composer, ComposerUtil.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.first;
                Command command = (Command) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DirectionTables.renderDirections(modifier, command, composer2, ComposerUtil.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                RestartableLambda restartableLambda = (RestartableLambda) this.first;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other kinds, bit 1 is ORed in after updateChangedFlags rather than
                // before it, so the result always has bit 1 set.
                restartableLambda.invoke(this.second, composer3, ComposerUtil.updateChangedFlags(flags) | 1);
                return Unit.INSTANCE;
            case 3:
                Provided provided = (Provided) this.first;
                ComposeFunction composeFunction = (ComposeFunction) this.second;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                TextFieldKt.rememberProvidedValue(provided, composeFunction, composer4, ComposerUtil.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 4:
                Provided[] providedArr = (Provided[]) this.first;
                RestartableLambda restartableLambda2 = (RestartableLambda) this.second;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                TextFieldKt.provideValues(providedArr, restartableLambda2, composer5, ComposerUtil.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 5:
                LayoutBinding layoutBinding = (LayoutBinding) this.first;
                Modifier modifier2 = (Modifier) this.second;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here flags is passed to bind as data, so the changed value sent along is only
                // updateChangedFlags(1).
                Registry.bind(layoutBinding, flags, modifier2, composer6, ComposerUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                ArrayList items = (ArrayList) this.first;
                Modifier modifier3 = (Modifier) this.second;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                ListScreens.renderList(items, modifier3, composer7, ComposerUtil.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 7:
                // Adds each weighted layer, smoothly interpolated from its coarse grid, to rows [start, end).
                ArrayList arrayList = (ArrayList) this.first;
                int[] iArr = (int[]) this.second;
                int intValue = ((Integer) obj).intValue();
                int intValue2 = ((Integer) obj2).intValue();
                for (Object element : arrayList) {
                    ValueTriple layer = (ValueTriple) element;
                    int intValue3 = ((Number) layer.factor).intValue();
                    int intValue4 = ((Number) layer.weight).intValue();
                    int[] iArr2 = (int[]) layer.table;
                    // Row stride of the coarse grid: one cell per factor columns, plus two, so
                    // reading at i4 + 1 stays inside the row. Example: flags 8 and factor 4 give a
                    // stride of 4.
                    int i = (flags / intValue3) + 2;
                    for (int i2 = intValue; i2 < intValue2; i2++) {
                        for (int i3 = 0; i3 < flags; i3++) {
                            int i4 = i3 / intValue3;
                            int i5 = i2 / intValue3;
                            // Position inside the cell, scaled to 0..255; with factor 4 and column
                            // 2 it is 128.
                            int i6 = ((i3 % intValue3) * 256) / intValue3;
                            // Smoothstep weight t*t*(768 - 2t)/65536. It is 0 at t 0 and 128 at t
                            // 128, so at a cell midpoint top is the plain average of its two grid
                            // values.
                            int i7 = ((768 - i6 * 2) * (i6 * i6)) / 65536;
                            int i8 = ((i2 % intValue3) * 256) / intValue3;
                            int i9 = ((768 - i8 * 2) * (i8 * i8)) / 65536;
                            int i10 = (i5 * i) + i4;
                            int top = (iArr2[i10 + 1] * i7 + iArr2[i10] * (256 - i7)) / 256;
                            int i11 = ((i5 + 1) * i) + i4;
                            // bottom reads grid row i5 + 1, so the grid must hold rows up to end /
                            // factor + 1.
                            int bottom = (iArr2[i11 + 1] * i7 + iArr2[i11] * (256 - i7)) / 256;
                            int index = (i2 * flags) + i3;
                            // Adds to the existing value instead of overwriting it, after scaling
                            // by the layer weight, so the layers accumulate; each output row is
                            // flags entries long.
                            iArr[index] = ((bottom * i9 + (256 - i9) * top) / 256) * intValue4 + iArr[index];
                        }
                    }
                }
                return Unit.INSTANCE;
            case 8:
                DisplayModel displayModel = (DisplayModel) this.first;
                DisplayHandler displayHandler = (DisplayHandler) this.second;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                DisplayViews.display(displayModel, displayHandler, flags, composer8, ComposerUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                ScaleSpec scaleSpec = (ScaleSpec) this.first;
                LabelMeasurer labelMeasurer = (LabelMeasurer) this.second;
                int size = ((Integer) obj).intValue();
                int[] positions = (int[]) obj2;
                // Hands the captured flags, the size argument and the caller's positions array to
                // arrangeLabels, with null and 32 as the remaining arguments.
                ScaleKt.arrangeLabels(scaleSpec, labelMeasurer, flags, size, positions, null, 32);
                return Unit.INSTANCE;
            case 10:
                ScaleSpec scaleSpec2 = (ScaleSpec) this.first;
                ColorPalette palette = (ColorPalette) this.second;
                Composer composer9 = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The body runs only when shouldExecute agrees, given bit 1 of changed and whether
                // its low two bits differ from 2; otherwise the whole group is skipped.
                if (composer9.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (scaleSpec2.showLabels) {
                        // Each branch opens a replace group with its own key, and the single
                        // end(false) below closes whichever group was opened, so the two branches
                        // never share group contents.
                        composer9.startReplaceGroup(-2096833492);
                        TextViews.text(ScaleKt.labelText(flags, composer9), null, ScaleKt.labelColor(flags, palette), 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, TextStyles.label, composer9, 0, 12607488, 114682);
                    } else {
                        composer9.startReplaceGroup(-2096746041);
                    }
                    composer9.end(false);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Modifier modifier4 = (Modifier) this.first;
                ComposeFunction composeFunction2 = (ComposeFunction) this.second;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                Containers.container(modifier4, composeFunction2, composer10, ComposerUtil.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                StateSource stateSource = (StateSource) this.first;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reached for every kind not in 0..11, which renders through the StateSource with
                // second as its value.
                stateSource.render(this.second, composer11, ComposerUtil.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }

    public ThunkFunction(LayoutBinding layoutBinding, int i, Modifier modifier, int i2) {
        // Fixes the kind at 5 for the bind branch and keeps the int as data rather than as changed
        // flags.
        this.kind = 5;
        this.first = layoutBinding;
        this.flags = i;
        this.second = modifier;
    }

    /**
     * General constructor taking the kind explicitly; it differs from the one below only in where
     * the int sits in the parameter list.
     */
    public ThunkFunction(Object obj, Object obj2, int i, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    public ThunkFunction(Object obj, int i, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.flags = i;
        this.second = obj2;
    }
}
