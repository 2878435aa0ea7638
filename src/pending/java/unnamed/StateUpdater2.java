/*
 * Two-argument callback whose kind byte picks one of three behaviours, each acting on the shared
 * StateHolder and returning NoResult.INSTANCE. Kind 0 stores a pivot derived from how two
 * rectangles overlap, and kind 1 stores a placement object chosen by enum ordinal. Any other kind
 * emits a FALSE/TRUE choice row in a Composer, bound to the state.
 */
package unnamed;

import java.util.List;

public final class StateUpdater2 implements BinaryOperation {
    public final byte kind;
    public final StateHolder state;

    public StateUpdater2(StateHolder value, byte b) {
        this.kind = b;
        this.state = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        NoResult unit = NoResult.INSTANCE;
        StateHolder stateHolder = this.state;
        switch (b) {
            case 0: {
                // Each pivot axis is the centre of the overlap of obj and obj2, as a fraction of
                // obj2's size. For example, obj2 spanning x 0..100 and obj spanning 50..150 gives
                // ((100 + 50) / 2 - 0) / 100 = 0.75, with the integer halving truncating first.
                // Without overlap, obj2 lying past obj's far edge gives 0 and lying before its
                // near edge gives 1; a zero width or height gives 0.
                PixelBounds intRect = (PixelBounds) obj;
                PixelBounds intRect2 = (PixelBounds) obj2;
                int left = intRect2.left;
                int bottom = intRect2.bottom;
                int right = intRect2.right;
                int top = intRect2.top;
                int outerRight = intRect.right;
                int outerTop = intRect.top;
                int outerBottom = intRect.bottom;
                int outerLeft = intRect.left;
                float pivotY = 1.0f;
                float pivotX;
                if (left < outerRight) {
                    if (right <= outerLeft) {
                        pivotX = 1.0f;
                    } else if (intRect2.width() != 0) {
                        int max = Math.max(outerLeft, left);
                        pivotX = (float) ((Math.min(intRect.right, right) + max) / 2 - left) / intRect2.width();
                    } else {
                        pivotX = 0.0f;
                    }
                } else {
                    pivotX = 0.0f;
                }
                if (top < outerBottom) {
                    if (bottom > outerTop) {
                        if (intRect2.height() != 0) {
                            int max = Math.max(outerTop, top);
                            pivotY = (float) ((Math.min(outerBottom, bottom) + max) / 2 - top) / intRect2.height();
                        } else {
                            pivotY = 0.0f;
                        }
                    }
                } else {
                    pivotY = 0.0f;
                }
                long n = Terrain.pack(pivotX, pivotY);
                stateHolder.setValue(new PivotPoint(n));
                return unit;
            }
            case 1: {
                Placement rangeTo = (Placement) obj;
                int intValue = (Integer) obj2;
                rangeTo.getClass();
                // Ordinal 3 yields StartPlacement, 4 CenterPlacement, 5 EndPlacement and any other
                // DefaultPlacement, each carrying the int argument.
                int ordinal = rangeTo.ordinal();
                stateHolder.setValue(ordinal != 3
                        ? ordinal != 4 ? ordinal != 5 ? new DefaultPlacement(intValue) : new EndPlacement(intValue) : new CenterPlacement(intValue)
                        : new StartPlacement(intValue));
                return unit;
            }
            default: {
                Composer Composable = (Composer) obj;
                int flags = (Integer) obj2;
                // When shouldExecute declines, the body is skipped with skipToGroupEnd instead.
                if (Composable.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    List entries = CollectionUtils.listOf(new Boolean[]{Boolean.FALSE, Boolean.TRUE});
                    Boolean bool = (Boolean) stateHolder.getValue();
                    bool.booleanValue();
                    OptionLabels labels = new OptionLabels((byte) 6);
                    // The setter action is created only when the slot is Composer.EMPTY and is
                    // stored with updateRememberedValue, so later passes reuse the same instance.
                    Object updateSource = Composable.nextSlot();
                    if (updateSource == Composer.EMPTY) {
                        updateSource = new ValueSetterAction2(stateHolder, (byte) 19);
                        Composable.updateRememberedValue(updateSource);
                    }
                    AppUtils.choiceRow(entries, bool, labels, (NodeVisitor) updateSource, Composable, 3078);
                } else {
                    Composable.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
