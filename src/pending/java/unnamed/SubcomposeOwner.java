/*
 * Owns three SlotHandles that point back to it with kinds 0, 1 and 2, and a state field that is
 * set from outside.
 */
package unnamed;

public final class SubcomposeOwner {
    public SubcomposeState state;
    public final SlotHandle activeSlot;
    public final SlotHandle reusableSlot;
    public final SlotHandle inactiveSlot;

    public SubcomposeOwner() {
        this.activeSlot = new SlotHandle(this, (byte) 0);
        this.reusableSlot = new SlotHandle(this, (byte) 1);
        this.inactiveSlot = new SlotHandle(this, (byte) 2);
    }

    public final SubcomposeState requireState() {
        SubcomposeState ss = this.state;
        if (ss != null) {
            return ss;
        }
        // With no state attached, an error is logged and null is returned, so callers must cope
        // with a null result.
        Logger.error("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
