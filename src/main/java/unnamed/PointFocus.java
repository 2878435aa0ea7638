package unnamed;

/** A tap on a place in an overlay: the map goes to the point (x, y) and the overlay closes (onSelect). */
public final class PointFocus implements ContentSlot3 {
    public final ComposeFunction onSelect;
    public final float x;
    public final float y;

    public PointFocus(ComposeFunction onSelect, float x, float y) {
        this.onSelect = onSelect;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(Float.valueOf(this.x), Float.valueOf(this.y));
        return UnitValue.INSTANCE;
    }
}
