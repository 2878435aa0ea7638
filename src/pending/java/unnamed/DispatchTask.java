/*
 * Runs one of several callbacks chosen by caseIndex, using a payload and five captured values
 * whose types depend on that index. Cases 0 to 3 pass five state holders, a kind code, a marker id
 * and the Integer argument on to BoardHelpers.applyState. Case 4 places each layout box against
 * its measurable. Any other index builds a ComposeFunction from the captured values, publishes it
 * in Debug.callback and returns a CleanupTask around it. An index paired with values of other
 * types fails with ClassCastException on the casts.
 */
package unnamed;

import java.util.List;

public final class DispatchTask implements Command {
    public final byte caseIndex;
    /**
     * The value each case reads first: the marker whose id is passed on in cases 0 to 3, the box
     * array in case 4, and the float array in the default branch.
     */
    public final Object payload;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Always selects the default branch, caseIndex 5.
     */
    public DispatchTask(float[] fArr, CameraController cameraController, WorldMap worldMap, LayoutBinding layoutBinding, StateHolder stateHolder, boolean[] flags) {
        // Parameter order differs from field order here: the state holder goes into first and the
        // camera controller into second. The default branch reads them back from those same
        // fields, so both places must change together.
        this.caseIndex = (byte) 5;
        this.payload = fArr;
        this.second = cameraController;
        this.third = worldMap;
        this.fourth = layoutBinding;
        this.first = stateHolder;
        this.fifth = flags;
    }

    /**
     * caseIndex picks the branch in invoke; every value other than 0 to 4 reaches the default
     * branch.
     */
    public DispatchTask(Object payload, Object first, Object second, Object third, Object fourth, Object fifth, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // unnamed.Command
    public final Object invoke(Object arg) {
        byte caseIndex = this.caseIndex;
        xk2 unit = xk2.a;
        Object fifth = this.fifth;
        Object first = this.first;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object payload = this.payload;
        switch (caseIndex) {
            case 0: {
                StopMarker stopMarker = (StopMarker) payload;
                // Cases 0 to 3 differ only in the kind code passed: 1 stop, 2 platform, 3 tool
                // group, 0 depot. arg must be an Integer.
                BoardHelpers.applyState((StateHolder) first, (StateHolder) second, (StateHolder) third, (StateHolder) fourth, (StateHolder) fifth, 1, stopMarker.id, (Integer) arg);
                return unit;
            }
            case 1: {
                PlatformMarker platformMarker = (PlatformMarker) payload;
                BoardHelpers.applyState((StateHolder) first, (StateHolder) second, (StateHolder) third, (StateHolder) fourth, (StateHolder) fifth, 2, platformMarker.id, (Integer) arg);
                return unit;
            }
            case 2: {
                ToolGroup toolGroup = (ToolGroup) payload;
                BoardHelpers.applyState((StateHolder) first, (StateHolder) second, (StateHolder) third, (StateHolder) fourth, (StateHolder) fifth, 3, toolGroup.id, (Integer) arg);
                return unit;
            }
            case 3: {
                DepotMarker depotMarker = (DepotMarker) payload;
                BoardHelpers.applyState((StateHolder) first, (StateHolder) second, (StateHolder) third, (StateHolder) fourth, (StateHolder) fifth, 0, depotMarker.id, (Integer) arg);
                return unit;
            }
            case 4: {
                // boxes and list pair up by index, so list needs at least as many entries as
                // boxes.
                LayoutBox[] boxes = (LayoutBox[]) payload;
                List list = (List) first;
                LayoutScope layoutScope = (LayoutScope) second;
                Counter startCounter = (Counter) third;
                Counter endCounter = (Counter) fourth;
                LayoutSpacing layoutSpacing = (LayoutSpacing) fifth;
                DrawScope drawScope = (DrawScope) arg;
                // i keeps list in step with boxes, so for boxes {a, b} the placements read list
                // entries 0 and 1.
                int i = 0;
                for (LayoutBox box : boxes) {
                    // getClass only forces a NullPointerException on a null box, before any
                    // placement for it.
                    box.getClass();
                    // The counters and the spacing are read again for each box, so every placement
                    // uses their values at that moment.
                    divider.placeChild(drawScope, box, (Measurable) list.get(i), layoutScope.getLayoutDirection(), startCounter.value, endCounter.value, layoutSpacing.spacing);
                    i++;
                }
                return unit;
            }
            default: {
                // A null arg, or one that is not an Event, throws before anything is published.
                float[] fArr = (float[]) payload;
                CameraController cameraController = (CameraController) second;
                WorldMap worldMap = (WorldMap) third;
                LayoutBinding layoutBinding = (LayoutBinding) fourth;
                StateHolder stateHolder = (StateHolder) first;
                boolean[] flags = (boolean[]) fifth;
                ((Event) arg).getClass();
                ComposeFunction callback2 = new ComposeFunction(fArr, cameraController, worldMap, layoutBinding, stateHolder, flags);
                // This replaces any callback published earlier. The returned CleanupTask wraps
                // this same instance.
                Debug.callback = callback2;
                return new CleanupTask(callback2, (byte) 8);
            }
        }
    }
}
