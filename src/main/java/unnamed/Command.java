package unnamed;

/**
 * Function of one argument. It is the Kotlin Command, so blocks pass between the Java and the
 * Kotlin files unchanged.
 */
public interface Command extends ComposableBlock, kotlin.jvm.functions.Function1<Object, Object>, Callback {
    @Override
    Object invoke(Object obj);
}
