package unnamed;

/**
 * Base of the Java side's lambda classes. It is the Kotlin Lambda, so a lambda made here reports
 * its arity and prints like one made by the Kotlin compiler.
 */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
