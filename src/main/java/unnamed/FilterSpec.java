/*
 * Holds an immutable filter description: a kind, a weight array, a bias and an offset.
 */
package unnamed;

public final class FilterSpec {
    public final int kind;
    public final float[] weights;
    public final float bias;
    public final int offset;

    public FilterSpec(int kind, float[] weights, float bias, int offset) {
        this.kind = kind;
        this.weights = weights;
        this.bias = bias;
        this.offset = offset;
    }

    public FilterSpec(int kind, int offset, int mask, float[] dimensions) {
        // Bias is fixed at 0, and bit 8 of mask forces the offset to 0. For example, mask 8 with
        // offset 5 stores 0.
        this(kind, dimensions, 0.0F, (mask & 8) != 0 ? 0 : offset);
    }
}
