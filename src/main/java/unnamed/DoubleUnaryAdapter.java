/*
 * Adapts an object-based Command to Java's DoubleUnaryOperator: the input is boxed as a Double,
 * handed to the command, and the command's result is read back through Number.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleUnaryAdapter implements DoubleUnaryOperator {
    public final byte kind;

    public final Command function;

    public DoubleUnaryAdapter(Command command, byte b) {
        this.kind = b;
        this.function = command;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // Every kind value takes the same path, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
        }
    }
}
