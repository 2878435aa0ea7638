/*
 * Runs one of two callbacks, chosen by kind; each constructor sets kind, factor and the target
 * that invoke casts back. Kind 0 checks a NodeProvider's status and orientation against factor and
 * latches the result in a TaskHolder. Kind 1 turns a Long time into a scaled elapsed value,
 * measured from the first time seen, and hands it to a StateSource.
 */
package unnamed;

public final class WaitStateHandler implements Command {
    /**
     * 0 when built with a TaskHolder and 1 with a StateSource; invoke treats any other value like
     * 1.
     */
    public final byte kind;
    public final float factor;
    public final Object target;

    public WaitStateHandler(float f, TaskHolder taskHolder) {
        this.kind = 0;
        this.factor = f;
        this.target = taskHolder;
    }

    public WaitStateHandler(StateSource stateSource, float f) {
        this.kind = 1;
        this.target = stateSource;
        this.factor = f;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                float f = this.factor;
                TaskHolder taskHolder = (TaskHolder) this.target;
                NodeProvider nodeProvider = (NodeProvider) obj;
                // The status must equal "waiting" exactly.
                boolean objectsEqual = ComposeUtils3.objectsEqual(nodeProvider.getStatus(), "waiting");
                boolean orientation;
                if (nodeProvider.getNode() != null) {
                    LayoutOrientation node = nodeProvider.getNode();
                    // horizontal accepts values up to 30, any other orientation values in (30, 90]
                    orientation = node == LayoutOrientation.Horizontal ? f <= 30.0f : f > 30.0f && f <= 90.0f;
                } else {
                    orientation = false;
                }
                // done latches: once true it stays true, whatever the later status or angle.
                // Example: status "waiting", a non-horizontal node and factor 45 give z true, so
                // invoke returns false; a horizontal node gives false and returns true unless done
                // was already set.
                if (taskHolder.done || (objectsEqual && orientation)) {
                    z = true;
                }
                taskHolder.done = z;
                return !z;
            default:
                StateSource stateSource = (StateSource) this.target;
                long longValue = ((Long) obj).longValue();
                if (!stateSource.isFinished()) {
                    ViewportSource viewportSource = stateSource.viewport;
                    // Long.MIN_VALUE marks an unset start: the first time seen becomes the origin,
                    // and the holder's state is set to TRUE once.
                    if (viewportSource.getValue() == Long.MIN_VALUE) {
                        viewportSource.setValue(longValue);
                        stateSource.holder.state.setValue(Boolean.TRUE);
                    }
                    // Example: origin 1000, time 1600 and factor 2 give 600 / 2 = 300.
                    long value = longValue - viewportSource.getValue();
                    float f2 = this.factor;
                    if (f2 != 0.0f) {
                        double d11 = (double) value / f2;
                        // The dividend is a finite long and factor is nonzero, so only a NaN
                        // factor gets here; invoke then returns null instead of Unit and nothing
                        // is updated.
                        if (Double.isNaN(d11)) {
                            Logger.logError("Cannot round NaN value.");
                            return null;
                        }
                        value = Math.round(d11);
                    }
                    if (stateSource.target == null) {
                        stateSource.output.emit(value);
                    }
                    // A zero factor skips scaling and passes true to update.
                    if (f2 == 0.0f) {
                        z = true;
                    }
                    stateSource.update(value, z);
                }
                return Unit.INSTANCE;
        }
    }
}
