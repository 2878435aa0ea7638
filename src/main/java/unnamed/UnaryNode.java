package unnamed;

/**
 * A prefix operator of a pack rule: '-' negates, '!' turns 0 into 1 and anything else into 0.
 */
public final class UnaryNode extends ValueProvider2 {
    public final char operator;
    public final ValueProvider2 operand;

    public UnaryNode(char operator, ValueProvider2 operand) {
        this.operator = operator;
        this.operand = operand;
    }

    @Override
    public final long measure(EvalContext context) {
        long value = this.operand.measure(context);
        return this.operator == '-' ? -value : (value == 0L ? 1L : 0L);
    }
}
