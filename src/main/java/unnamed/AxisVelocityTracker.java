package unnamed;

/**
 * A velocity tracker for one axis under the name and method names its two-axis caller uses.
 */
public final class AxisVelocityTracker extends VelocityTracker {
    public final void addDataPoint(float dataPoint, long timeStamp) {
        addSample(dataPoint, timeStamp);
    }

    public final float calculate(float maximumVelocity) {
        return computeVelocityClamped(maximumVelocity);
    }
}
