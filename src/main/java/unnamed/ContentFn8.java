package unnamed;

/**
 * Composable content with five values of its own, the second a flag, then the composer and its
 * changed flags. Seen from Kotlin it is a Function7: the untyped call casts and comes here.
 */
public interface ContentFn8 extends ComposableBlock, kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    Object invoke(Object obj, Boolean flag, Object obj3, Object obj4, Object obj5, Composer composer, Integer changed);

    @Override
    default Object invoke(Object obj, Object flag, Object obj3, Object obj4, Object obj5, Object composer, Object changed) {
        return invoke(obj, (Boolean) flag, obj3, obj4, obj5, (Composer) composer, (Integer) changed);
    }
}
