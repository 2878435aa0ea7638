package unnamed;

/**
 * A function object that knows its parameter count; Kotlin renders it as a lambda.
 */
public interface PriorityHolder extends kotlin.jvm.internal.FunctionBase<Object> {
    int getPriority();

    @Override
    default int getArity() {
        return getPriority();
    }
}
