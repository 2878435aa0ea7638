/*
 * Answers measurement queries by passing each one to the host node's measurePolicy, always with
 * this object and host.A.W0() as the first two arguments. The four int queries return the policy's
 * result directly, but the names differ: Z calls the policy's g, b0 calls its H, and g calls its
 * r. The method e first passes the constraints to o0, then hands the policy's e result to Q0 and
 * returns itself.
 */
package unnamed;

public final class DelegatingMeasurable extends t11 {
    public final ModifiedLayoutNode host;

    public DelegatingMeasurable(ModifiedLayoutNode node) {
        super(node);
        this.host = node;
    }

    @Override
    public final int U(int height) {
        return this.host.measurePolicy.U(
                this, this.host.A.W0(), height);
    }

    @Override
    public final int Z(int h) {
        return this.host.measurePolicy.g(
                this, this.host.A.W0(), h);
    }

    @Override
    public final int b0(int w) {
        return this.host.measurePolicy.H(
                this, this.host.A.W0(), w);
    }

    @Override
    public final SizedLayoutNode e(long constraints) {
        this.o0(constraints);
        new ResourceKey(constraints);
        this.Q0(this.host.measurePolicy.e(
                this, this.host.A.W0(), constraints));
        return this;
    }

    @Override
    public final int g(int width) {
        return this.host.measurePolicy.r(
                this, this.host.A.W0(), width);
    }

    @Override
    public final int u0(s2 alignmentLine) {
        // The alignment position is computed first, then recorded in E together with the line, and
        // only after that is it returned.
        int result = ComposeUtils.getAlignmentLine(this, alignmentLine);
        this.E.f(result, alignmentLine);
        return result;
    }
}
