/*
 * Mutable float rectangle that can be clipped to another box, shifted by a packed offset and
 * tested for emptiness. A new instance is all zeros and so counts as empty.
 */
package unnamed;

public final class MutableRect {
    public float bottom = 0.0f;
    public float left;
    public float right;
    public float top;

    /**
     * Example: (0,0,10,10) clipped to (5,5,20,20) gives (5,5,10,10). Disjoint boxes leave left ≥
     * right or top ≥ bottom, which isEmpty reports.
     */
    public final void intersect(float f, float f2, float f3, float f4) {
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.right = Math.min(f3, this.right);
        this.bottom = Math.min(f4, this.bottom);
    }

    public final boolean isEmpty() {
        // Zero width or zero height counts as empty.
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final void translate(long j) {
        // packed offset: x in the high 32 bits, y in the low 32 bits
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL));
        this.left += x;
        this.top += y;
        this.right += x;
        this.bottom += y;
    }

    public final String toString() {
        return "MutableRect(" + CostTable.toStringAsFixed(this.left) + ", " + CostTable.toStringAsFixed(this.top) + ", " + CostTable.toStringAsFixed(this.right) + ", " + CostTable.toStringAsFixed(this.bottom) + ')';
    }
}
