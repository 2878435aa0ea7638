package unnamed;

/**
 * A node of a pack rule with two operands, or with three for cond ? a : b (operator null). Truth
 * values are 1 and 0, and any value other than 0 counts as true; dividing by 0 gives 0.
 */
public final class BinaryNode extends ValueProvider2 {
    public final String operator;
    public final ValueProvider2 left;
    public final ValueProvider2 right;
    public final ValueProvider2 otherwise;

    public BinaryNode(String operator, ValueProvider2 left, ValueProvider2 right) {
        this.operator = operator;
        this.left = left;
        this.right = right;
        this.otherwise = null;
    }

    public BinaryNode(ValueProvider2 condition, ValueProvider2 whenTrue, ValueProvider2 whenFalse) {
        this.operator = null;
        this.left = condition;
        this.right = whenTrue;
        this.otherwise = whenFalse;
    }

    @Override
    public final long measure(EvalContext context) {
        String operator = this.operator;
        if (operator == null) {
            return this.left.measure(context) != 0L ? this.right.measure(context) : this.otherwise.measure(context);
        }
        long a = this.left.measure(context);
        // The logical operators leave the right side unevaluated when the left one decides.
        if (operator.equals("&&")) {
            return a != 0L && this.right.measure(context) != 0L ? 1L : 0L;
        }
        if (operator.equals("||")) {
            return a != 0L || this.right.measure(context) != 0L ? 1L : 0L;
        }
        long b = this.right.measure(context);
        switch (operator) {
            case "==":
                return a == b ? 1L : 0L;
            case "!=":
                return a != b ? 1L : 0L;
            case "<=":
                return a <= b ? 1L : 0L;
            case ">=":
                return a >= b ? 1L : 0L;
            case "<":
                return a < b ? 1L : 0L;
            case ">":
                return a > b ? 1L : 0L;
            case "+":
                return a + b;
            case "-":
                return a - b;
            case "*":
                return a * b;
            case "/":
                return b == 0L ? 0L : a / b;
            case "%":
                return b == 0L ? 0L : a % b;
            default:
                throw new IllegalStateException("no operator " + operator);
        }
    }
}
