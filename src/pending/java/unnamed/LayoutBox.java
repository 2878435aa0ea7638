/*
 * Base for a measured box whose requested size and constraints are each packed in a long, with
 * width in the high 32 bits and height in the low 32. Changing either one through its setter
 * reruns relayout. Relayout clamps the size into the constraints, storing the result in posX and
 * posY, and stores in offset the centring shift between the clamped and requested sizes.
 */
package unnamed;

public abstract class LayoutBox {

    public long size = 0L;
    public long constraints = PlacementDefaults.DEFAULT_CONSTRAINTS;
    public long offset = 0L;

    public int posX;
    public int posY;

    public abstract int measure(LayoutAnchor constraints);

    public abstract void placeChildren(long size, float parentElevation, Command parentData);

    public int getX() {
        // The high half of size is the requested width, not a position.
        int x = (int) (this.size >> 32);
        return x;
    }

    public int getY() {
        return (int) (this.size & 0xFFFFFFFFL);
    }

    public Object getParentData() {
        return null;
    }

    public final void relayout() {
        int minY;
        int minX;
        // posX and posY hold the clamped width and height, not coordinates.
        minX = BoardUtils2.coerceInInt((int) (this.size >> 32), ResourceKey.getMinWidth(this.constraints), ResourceKey.getMaxWidth(this.constraints));
        this.posX = minX;
        minY = BoardUtils2.coerceInInt((int) (this.size & 0xFFFFFFFFL), ResourceKey.getMinHeight(this.constraints), ResourceKey.getMaxHeight(this.constraints));
        this.posY = minY;
        // Example: a requested 300x50 under width 0..200 and height 80..100 gives posX 200, posY
        // 80, an x offset of (200-300)/2 = -50 and a y offset of (80-50)/2 = 15. Division
        // truncates toward zero.
        long maxX = this.size;
        // half the difference between the coerced and the requested size, packed as x (high) and y (low)
        long newOffset = ((long) ((minX - ((int) (maxX >> 32))) / 2) << 32) | ((long) ((minY - ((int) (maxX & 0xFFFFFFFFL))) / 2) & 0xFFFFFFFFL);
        this.offset = newOffset;
    }

    public final void setSize(long size) {
        // Relayout runs only when the value actually changes, so setting an equal size does no
        // work.
        if (!PackedSize.sameValue(this.size, size)) {
            this.size = size;
            relayout();
        }
    }

    public final void setConstraints(long constraints) {
        if (!ResourceKey.areEqual(this.constraints, constraints)) {
            this.constraints = constraints;
            relayout();
        }
    }
}
