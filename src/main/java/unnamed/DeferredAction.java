/*
 * Pairs a Command with an Area and a kind byte so the command can run later; invoke reads
 * area.value only at call time, so the command sees the value the area holds then, not at
 * construction.
 */
package unnamed;

public final class DeferredAction implements ContentSlot3 {
    public final byte kind;
    public final Command action;
    public final Area argument;

    public DeferredAction(Command command, Area area, byte b) {
        this.kind = b;
        this.action = command;
        this.argument = area;
    }

    /**
     * Runs the action now; a posted DeferredAction runs through TaskRunner kind 0.
     */
    public final void perform() {
        invoke();
    }

    @Override // unnamed.ContentSlot3
    public final Object invoke() {
        byte b = this.kind;
        xk2 unit = xk2.a;
        Area area = this.argument;
        Command command = this.action;
        // Both branches do the same work, so kind does not change the result here.
        switch (b) {
            case 0:
                command.invoke(area.value);
                return unit;
            default:
                command.invoke(area.value);
                return unit;
        }
    }
}
