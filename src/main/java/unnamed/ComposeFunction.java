package unnamed;

/**
 * Function of two arguments; composable content takes the composer and its changed flags. It is
 * the Kotlin ComposeFunction, so blocks pass between the Java and the Kotlin files unchanged.
 */
public interface ComposeFunction extends ComposableBlock, kotlin.jvm.functions.Function2<Object, Object, Object>, ow, BiCallback {
    @Override
    Object invoke(Object obj, Object obj2);
}
