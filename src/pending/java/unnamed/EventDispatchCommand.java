/*
 * Callback that, when invoked, reads the current area, selection, bounds value and enabled state
 * and passes them, together with the stored width and height, as one RouteRequest to the output
 * command. The holders are read at call time rather than at construction, so each call sees their
 * latest values.
 */
package unnamed;

public final class EventDispatchCommand implements ContentSlot3 {
    public final Command output;
    public final int width;
    public final int height;
    public final Area state;
    public final hh1 selection;
    public final hh1 bounds;
    public final c91 enabled;

    public EventDispatchCommand(Command command, int i, int i2, Area area, hh1 value, hh1 value2, c91 stateHolder) {
        this.output = command;
        this.width = i;
        this.height = i2;
        this.state = area;
        this.selection = value;
        this.bounds = value2;
        this.enabled = stateHolder;
    }

    @Override // ContentSlot3
    public final Object invoke() {
        Area area = this.state;
        int id = area.id;
        int[] slots = area.slots;
        hh1 value = this.selection;
        // The selection only counts when it is one of the area's slots.
        int selected = bh.J0(slots, value.g()) ? value.g() : -1;
        hh1 value2 = this.bounds;
        int boundsValue = value2.g();
        boolean booleanValue = ((Boolean) this.enabled.getValue()).booleanValue();
        int i = this.width;
        int i2 = this.height;
        // With area slots {3, 5} and a selection of 4, selected becomes -1 while the other values
        // pass through unchanged.
        this.output.invoke(new RouteRequest(i, i2, id, selected, boundsValue, booleanValue));
        return xk2.a;
    }
}
