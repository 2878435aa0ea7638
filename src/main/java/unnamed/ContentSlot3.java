package unnamed;

/**
 * Function of no arguments. It is the Kotlin ContentSlot3, so blocks pass between the Java and the
 * Kotlin files unchanged.
 */
public interface ContentSlot3 extends ComposableBlock, kotlin.jvm.functions.Function0<Object> {
    @Override
    Object invoke();
}
