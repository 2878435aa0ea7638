package unnamed;

/**
 * Function of four arguments; composable content with two values of its own takes them, then the
 * composer and its changed flags. It is the Kotlin Function4, so blocks pass between the Java and the
 * Kotlin files unchanged.
 */
public interface SwitchInvokable extends ComposableBlock, kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    @Override
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
