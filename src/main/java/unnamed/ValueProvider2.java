/*
 * Abstract source of a long value measured against an EvalContext.
 */
package unnamed;

public abstract class ValueProvider2 {
    public abstract long measure(EvalContext context);
}
