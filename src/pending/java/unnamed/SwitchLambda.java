package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

/**
 * Packs several two-capture lambdas into one class. kind picks the body, first and second are the
 * captures, and the invoke argument is the lambda's own parameter. Each body casts its captures,
 * so kind must match what was captured.
 */
public final class SwitchLambda implements ComposableLambda0 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public SwitchLambda(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = 0;
        // Each kind is a separate lambda body sharing this class.
        // Kinds other than 3, 5, 8, 17 and 22 wait in SwitchLambdaRest for their classes (nothing creates them yet).
        switch (b) {
            case 3:
                StateHolder stateHolder = (StateHolder) this.first;
                StateHolder stateHolder1 = (StateHolder) this.second;
                PlaceKind placeKind = (PlaceKind) obj;
                // Throws NullPointerException on a null kind before either holder is written. The
                // first holder gets the value, then the second is cleared.
                placeKind.getClass();
                stateHolder.setValue(placeKind);
                stateHolder1.setValue(null);
                return unit;
            case 5:
                IntState intState = (IntState) this.first;
                StateHolder stateHolder4 = (StateHolder) this.second;
                intState.setIntValue((Integer) obj);
                // The town type is written only after the integer state has been set.
                stateHolder4.setValue(PlaceType.Town);
                return unit;
            case 8:
                SizedLayoutNode sizedLayoutNode = (SizedLayoutNode) this.first;
                GraphicsLayerModifier graphicsLayerModifier = (GraphicsLayerModifier) this.second;
                PlacementScope.placeWithLayer((PlacementScope) obj, sizedLayoutNode, 0, 0, graphicsLayerModifier.block);
                return unit;
            case 17:
                InterchangeHost interchangeHost = (InterchangeHost) this.first;
                GameState gameState = (GameState) this.second;
                Integer num = (Integer) obj;
                num.getClass();
                int intValue2 = num.intValue();
                interchangeHost.getClass();
                // Inverted, so true means the index is not active in this state.
                return Boolean.valueOf(!InterchangeHost.isActive(gameState, intValue2));
            case 22:
                List list2 = (List) this.first;
                TrackLayoutMeasurePolicy trackLayoutMeasurePolicy = (TrackLayoutMeasurePolicy) this.second;
                PlacementScope layoutScope = (PlacementScope) obj;
                ArrayList filterBy = CollectionUtils.filterBy(list2, (TrackState) trackLayoutMeasurePolicy.state);
                // A null filter result places nothing. A pair with a null state is placed at
                // offset 0.
                if (filterBy != null) {
                    int size = filterBy.size();
                    while (i < size) {
                        Pair2 pair = (Pair2) filterBy.get(i);
                        SizedLayoutNode sizedLayoutNode2 = (SizedLayoutNode) pair.first;
                        TrackState trackState = (TrackState) pair.second;
                        PlacementScope.place(layoutScope, sizedLayoutNode2, trackState != null ? ((LongValue) trackState.get()).value : 0L);
                        i++;
                    }
                }
                return unit;
            default:
                Scheduler scheduler = (Scheduler) this.first;
                Throwable th5 = (Throwable) this.second;
                Throwable th6 = (Throwable) obj;
                // The error is decided and the shutdown is sent under one lock, so the stored
                // error is set before shutdown is requested.
                synchronized (scheduler.lock) {
                    // With no primary error the stored error is null, even when the incoming
                    // Throwable is non-null.
                    if (th5 != null) {
                        if (th6 != null) {
                            // A cancellation is never attached. Any other failure is added as
                            // suppressed to the primary error.
                            if (th6 instanceof CancellationException) {
                                th6 = null;
                            }
                            if (th6 != null) {
                                CollectionUtils.addSuppressed(th5, th6);
                            }
                        }
                    } else {
                        th5 = null;
                    }
                    scheduler.error = th5;
                    ActionRequest actionRequest = scheduler.requests;
                    Phase phase = Phase.ShutDown;
                    actionRequest.getClass();
                    actionRequest.send(null, phase);
                }
                return unit;
        }
    }
}
