/*
 * Creates a fresh slot holder on each call, configured from a fixed size and curve function. Two
 * factories with the same size and an equal curve compare equal.
 */
package unnamed;

public final class SlotFactory implements SlotCreator {
    public final int size;
    public final CurveFunction curve;

    public SlotFactory(int size, CurveFunction curve) {
        this.size = size;
        this.curve = curve;
    }

    @Override
    public final SlotHolder create(SlotPair slotPair) {
        GradientColor holder = new GradientColor();
        holder.size = this.size;
        holder.data = new CurveHolder(new TimedCurve(holder.size, this.curve));
        return holder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SlotFactory) {
            SlotFactory slotFactory = (SlotFactory) obj;
            return slotFactory.size == this.size && LayoutKeyframeElement.areEqual(slotFactory.curve, this.curve);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.size * 31) + this.curve.hashCode()) * 31;
    }
}
