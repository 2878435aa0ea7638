package unnamed;

/**
 * Function of no arguments. It is the Kotlin ContentSlot3, so blocks pass between the Java and the
 * Kotlin files unchanged.
 */
public interface ContentSlot3 extends ComposableBlock, kotlin.jvm.functions.Function0<Object>, je0, NullaryOperation, Callback0 {
    @Override
    Object invoke();

    /**
     * Runs content with value provided to it, as a provider of that one local does.
     */
    static void rememberProvidedValue(ProvidedValue value, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        CompositionLocal.provide(new ProvidedValue[] {value}, content, composer, changed);
    }
}
