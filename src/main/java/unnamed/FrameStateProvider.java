/*
 * Deferred purchase callback: on each invoke it reads the current areas, selection and flag, packs
 * them into a BuyTrainAction and hands that to the command.
 */
package unnamed;

public final class FrameStateProvider implements ContentSlot3 {
    public final Area startArea;
    public final int fallbackArea;
    public final Command command;
    public final int amount;
    public final Value selectedValue;
    public final int[] validIds;
    public final Value otherValue;
    public final StateHolder flagState;
    public final int firstId;
    public final Area endArea;
    public final int secondId;

    public FrameStateProvider(Command command, int firstId, int secondId, Area startArea, Area endArea, int fallbackArea, int amount, int[] validIds, Value selectedValue, Value otherValue, StateHolder flagState) {
        this.command = command;
        this.firstId = firstId;
        this.secondId = secondId;
        this.startArea = startArea;
        this.endArea = endArea;
        this.fallbackArea = fallbackArea;
        this.amount = amount;
        this.validIds = validIds;
        this.selectedValue = selectedValue;
        this.otherValue = otherValue;
        this.flagState = flagState;
    }

    @Override // unnamed.ContentSlot3
    public final Object invoke() {
        int startId = this.startArea.id;
        Area area = this.endArea;
        // A null end area falls back to the stored fallback id.
        int endId = area != null ? area.id : this.fallbackArea;
        Value value = this.selectedValue;
        int current = value.getIntValue();
        // The selection is kept only when validIds contains it, otherwise -1 is sent, so with
        // validIds {3, 5} a current value of 4 becomes -1.
        int selected = ArrayUtils.contains(this.validIds, current) ? value.getIntValue() : -1;
        int other = this.otherValue.getIntValue();
        // flagState must hold a non-null Boolean; anything else fails the cast or the unboxing.
        boolean booleanValue = ((Boolean) this.flagState.getValue()).booleanValue();
        this.command.invoke(new BuyTrainAction(this.firstId, this.secondId, startId, endId, this.amount, selected, other, booleanValue));
        return xk2.a;
    }
}
