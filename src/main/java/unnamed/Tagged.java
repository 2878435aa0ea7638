package unnamed;

/**
 * A function object that knows its parameter count (its tag); Kotlin renders it as a lambda.
 */
public interface Tagged extends kotlin.jvm.internal.FunctionBase<Object> {
    int getTag();

    @Override
    default int getArity() {
        return getTag();
    }
}
