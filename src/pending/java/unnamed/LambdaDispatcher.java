/*
 * Runs one of eleven unrelated three-argument bodies chosen by the byte id fixed at construction,
 * with one captured object whose type depends on that id. Each invoke call casts the captured
 * object and the three arguments to the types its branch expects, so a given id must always be
 * paired with a matching captured object and argument types. Branches that only act for effect
 * return xk2.a. Others return a Boolean, a measure result or a modifier.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/* Shared body of several three-argument lambdas; $id selects which one runs. */
public final class LambdaDispatcher implements ThreeArgFunction {
    /**
     * Branch selector read on every invoke; ids 0 through 9 have their own cases and every other
     * value falls to the default branch.
     */
    public final byte $id;
    /**
     * Single captured object, cast per branch, for example to IntState for id 0 or SuspendLock for
     * id 5; a mismatched type throws ClassCastException inside invoke.
     */
    public final Object captured;

    /**
     * Fixes the id at 5 and captures only the lock, so invoke later runs the lock-releasing
     * branch; the waiter argument is not stored.
     */
    public LambdaDispatcher(SuspendLock lock, LockWaiter waiter) {
        this.$id = 5;
        this.captured = lock;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        switch (this.$id) {
            case 0:
                IntState intState = (IntState) this.captured;
                MeasureScope layoutScope = (MeasureScope) obj;
                Composer composer = (Composer) obj1;
                int intValue = (Integer) obj2;
                layoutScope.getClass();
                // Bit tests on the passed int decide whether to emit content; when the composer
                // declines, the group is skipped so the slot table stays aligned.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    List options = ProtocolConstants.listOf((NamedSetHolder) ListDefaults.options.getValue(), composer);
                    String label = StringResolver.resolveStringResource((Texts) TextDefaults.label.getValue(), composer);
                    List range = RangeLists.toList(new IntStepRange(0, 3, 1));
                    Integer selected = intState.getIntValue();
                    TextSelector textSelector = new TextSelector(options, (byte) 0);
                    Object rememberedValue = composer.rememberedValue();
                    // The IntStateAction is built once and stored in the composer; later
                    // recompositions reuse the remembered instance instead of creating a new
                    // callback.
                    if (rememberedValue == Composer.EMPTY) {
                        rememberedValue = new IntStateAction(intState, (byte) 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    AppUtils.chips(IconType.Home, label, range, selected, textSelector, null, (ActionCallback) rememberedValue, composer, 1572870, 32);
                } else {
                    composer.skipToGroupEnd();
                }
                return xk2.a;
            case 1:
                ErrorHandler errorHandler = (ErrorHandler) this.captured;
                Throwable throwable = (Throwable) obj;
                CoroutineContext context = (CoroutineContext) obj2;
                // Hands the throwable to the captured handler and returns the shared result.
                errorHandler.handle(throwable);
                return xk2.a;
            case 2:
                TextFieldSemantics textFieldSemantics = (TextFieldSemantics) this.captured;
                int intValue2 = (Integer) obj;
                int intValue3 = (Integer) obj1;
                boolean booleanValue = (Boolean) obj2;
                // When the flag is false, both offsets go through mapOffset before use; when it is
                // true, they are taken as given.
                if (!booleanValue) {
                    intValue2 = textFieldSemantics.stateHolder.mapOffset(intValue2);
                }
                if (!booleanValue) {
                    intValue3 = textFieldSemantics.stateHolder.mapOffset(intValue3);
                }
                // Only single-line fields act here; otherwise the call returns FALSE without
                // touching the selection.
                if (textFieldSemantics.singleLine) {
                    long j = textFieldSemantics.text.selection;
                    int rangeNone = PackedRange.NONE;
                    // The current selection is packed into one long, start in the high 32 bits and
                    // end in the low 32, so a selection 2..5 is (2 << 32) | 5; asking for exactly
                    // that range returns FALSE with no dispatch.
                    if (intValue2 != ((int) (j >> 32)) || intValue3 != ((int) (j & 4294967295L))) {
                        // Both offsets must lie within 0 and the text length inclusive; for text
                        // "abc", the range 0..3 passes and 1..4 fails, hides handles and returns
                        // FALSE.
                        if (Math.min(intValue2, intValue3) >= 0 && Math.max(intValue2, intValue3) <= textFieldSemantics.text.content.string.length()) {
                            // A non-empty range given as unmapped offsets marks the layout dirty;
                            // a collapsed or already-mapped range instead hides handles and clears
                            // the selection mode.
                            if (!booleanValue && intValue2 != intValue3) {
                                textFieldSemantics.textLayout.setDirty(true);
                            } else {
                                SelectionState selectionState = textFieldSemantics.textLayout;
                                selectionState.setShowHandles(false);
                                selectionState.setMode(SelectionMode.None);
                            }
                            // Dispatches a handle carrying the unchanged content and the new
                            // range, then reports TRUE.
                            textFieldSemantics.contextHolder.dispatcher.dispatch(new Handle(textFieldSemantics.text.content, TextRangeUtils.TextRange(intValue2, intValue3), null));
                            return Boolean.TRUE;
                        }
                        SelectionState selectionState2 = textFieldSemantics.textLayout;
                        selectionState2.setShowHandles(false);
                        selectionState2.setMode(SelectionMode.None);
                        return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;
            case 3:
                SnapshotHandler snapshotHandler = (SnapshotHandler) this.captured;
                Pointer previous = (Pointer) obj;
                Pointer current = (Pointer) obj1;
                Selection selection = (Selection) obj2;
                long position = current.position;
                // Records the current pointer's position with the empty marker.
                snapshotHandler.target.record(position, EmptyMarker.INSTANCE);
                return xk2.a;
            case 4:
                String str = (String) this.captured;
                ContentScope contentScope = (ContentScope) obj;
                Composer composer2 = (Composer) obj1;
                int intValue4 = (Integer) obj2;
                contentScope.getClass();
                // Wraps the captured string in a composable lambda and passes the caller's int
                // masked with 14 together with a fixed flag value.
                Surface.show(contentScope, null, 0.0f, null, 0L, 0L, ComposableLambdas.composableLambda(-1455440078, new LabelContent(str, (byte) 0), composer2), composer2, 805306368 | (intValue4 & 14));
                return xk2.a;
            case 5:
                SuspendLock suspendLock = (SuspendLock) this.captured;
                Throwable cause = (Throwable) obj;
                Unit unit = (Unit) obj1;
                CoroutineContext context2 = (CoroutineContext) obj2;
                // The lock's holder slot is cleared through HOLDER before release is called.
                SuspendLock.HOLDER.set(suspendLock, null);
                suspendLock.release(null);
                return xk2.a;
            case 6:
                Detail detail = (Detail) this.captured;
                Modifier modifier = (Modifier) obj;
                Composer composer3 = (Composer) obj1;
                int intValue5 = (Integer) obj2;
                modifier.getClass();
                // When neither bit of 6 is set, bit 4 or 2 is added depending on whether the
                // modifier changed; from 0 with a change this gives 4, then (4 & 19) is not 18 so
                // content runs, and (4 << 3) & 112 passes 32 on.
                if ((intValue5 & 6) == 0) {
                    intValue5 |= composer3.changed(modifier) ? 4 : 2;
                }
                if (composer3.shouldExecute(intValue5 & 1, (intValue5 & 19) != 18)) {
                    ColorViews.DominantColor(detail.value, modifier, composer3, (intValue5 << 3) & 112);
                } else {
                    composer3.skipToGroupEnd();
                }
                return xk2.a;
            case 7:
                CleanupTarget cleanupTarget = (CleanupTarget) this.captured;
                Throwable cause2 = (Throwable) obj;
                Unit unit2 = (Unit) obj1;
                CoroutineContext context3 = (CoroutineContext) obj2;
                // Runs the captured target's cleanup for the completion call.
                cleanupTarget.cleanUp();
                return xk2.a;
            case 8:
                SelectionLayout selectionLayout = (SelectionLayout) this.captured;
                MeasureScope measureScope = (MeasureScope) obj;
                SizedLayoutNode measured = ((Measurable) obj1).measure(((Constraints) obj2).value);
                // When the two Dp values compare equal, the main alignment line is half the
                // measured width for vertical orientation or half the height otherwise, so a
                // vertical child 40 wide gets 20; otherwise the value comes from roundToPx.
                int roundToPx = Dp.valuesEqual(Float.NaN, Float.NaN) ? selectionLayout.orientation == Orientation.Vertical ? measured.width / 2 : measured.height / 2 : measureScope.roundToPx(Float.NaN);
                int width = measured.width;
                int height = measured.height;
                Map map = Collections.singletonMap(AlignmentLines.MAIN, roundToPx);
                map.getClass();
                // The layout keeps the child's own size and carries the computed line in a
                // one-entry map.
                return measureScope.layout(width, height, map, new PlacementBlock(measured, (byte) 8));
            case 9:
                ContentSlot3 valueProvider = (ContentSlot3) this.captured;
                MeasureScope measureScope2 = (MeasureScope) obj;
                Measurable measurable2 = (Measurable) obj1;
                Constraints constraints = (Constraints) obj2;
                float size = ((Dp) valueProvider.invoke()).value;
                // A size equal to NaN by the Dp comparison becomes 0 before being clamped by the
                // incoming constraints.
                int constrained = ConstraintUtils.constrain(constraints.value, !Dp.valuesEqual(size, Float.NaN) ? measureScope2.roundToPx(size) : 0);
                // Measures with a copy of the constraints built from the clamped value, then lays
                // out at the child's measured size with no alignment lines.
                SizedLayoutNode measured2 = measurable2.measure(Constraints.copy(constraints.value, 0, 0, constrained, 0, 11));
                int width2 = measured2.width;
                int height2 = measured2.height;
                PlacementBlock placementBlock = new PlacementBlock(measured2, (byte) 10);
                return measureScope2.layout(width2, height2, EmptyMaps.EMPTY, placementBlock);
            default:
                SelectionState selectionState3 = (SelectionState) this.captured;
                Modifier modifier2 = (Modifier) obj;
                Composer composer4 = (Composer) obj1;
                ((Integer) obj2).getClass();
                // This replace group is opened here and must be closed by the end call just before
                // returning.
                composer4.startReplaceGroup(1980580247);
                Density density = (Density) composer4.consume(CompositionLocalsKt.LocalDensity);
                Object rememberedValue2 = composer4.rememberedValue();
                if (rememberedValue2 == Composer.EMPTY) {
                    // The holder starting from a LongBox of 0 is created only on the first
                    // composition and is shared by both callbacks below.
                    rememberedValue2 = StateFactory.create(new LongBox(0L));
                    composer4.updateRememberedValue(rememberedValue2);
                }
                StateHolder stateHolder = (StateHolder) rememberedValue2;
                boolean stateChanged = composer4.changedInstance(selectionState3);
                Object rememberedValue3 = composer4.rememberedValue();
                // The state callback is rebuilt when a different SelectionState instance arrives
                // or when nothing is remembered yet.
                if (stateChanged || rememberedValue3 == Composer.EMPTY) {
                    rememberedValue3 = new StateCallback(selectionState3, stateHolder, (byte) 22);
                    composer4.updateRememberedValue(rememberedValue3);
                }
                ContentSlot3 valueProvider2 = (ContentSlot3) rememberedValue3;
                boolean densityChanged = composer4.changed(density);
                Object rememberedValue4 = composer4.rememberedValue();
                // The density callback is rebuilt likewise when the local density changes, so it
                // never keeps a stale density.
                if (densityChanged || rememberedValue4 == Composer.EMPTY) {
                    rememberedValue4 = new DensityCallback(density, stateHolder, (byte) 0);
                    composer4.updateRememberedValue(rememberedValue4);
                }
                ActionCallback densityCallback = (ActionCallback) rememberedValue4;
                PairFloatVector pairFloatVector = VectorConstants.DEFAULT;
                // Combines both callbacks into one action attached through cursorEvents and
                // returns the resulting modifier.
                Modifier applied = Geometry.cursorEvents(modifier2, new ProviderAction(valueProvider2, densityCallback, (byte) 7));
                composer4.end(false);
                return applied;
        }
    }

    /**
     * General constructor used for any branch; the caller must pass a captured object whose type
     * matches the chosen id.
     */
    public LambdaDispatcher(Object obj, byte b) {
        this.$id = b;
        this.captured = obj;
    }
}
