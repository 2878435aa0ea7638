/*
 * Combines two Commands into one whose behavior depends on the variant byte. Variant 0 returns a
 * positive int from the first command, or one more than the second command's int. Every other
 * variant invokes both commands in order on the same argument and returns the value held in the
 * unit local.
 */
package unnamed;

public final class ChainedLambda implements Command {
    public final byte variant;
    public final Command first;
    public final Command second;

    public ChainedLambda(Command first, Command second, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        byte variant = this.variant;
        unnamed.xk2 unit = unnamed.xk2.a;
        Command second = this.second;
        Command first = this.first;
        switch (variant) {
            case 0:
                {
                    // Use the first result if positive, otherwise one more than the second result
                    int intValue = ((Number) first.invoke(o)).intValue();
                    // For example, if first yields 0 and second yields 4, the result is 5. If
                    // first yields 3, the result is 3 and second is never invoked.
                    return intValue <= 0 ? ((Number) second.invoke(o)).intValue() + 1 : intValue;
                }
            case 1:
                {
                    first.invoke(o);
                    second.invoke(o);
                    return unit;
                }
            default:
                {
                    first.invoke(o);
                    second.invoke(o);
                    return unit;
                }
        }
    }
}
