package unnamed;

/**
 * Composable content under the short name some screens use; f runs it with the composer and the
 * changed bits, as invoke does. Every ComposeFunction is one.
 */
public interface ow extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    default void f(Composer composer, int changed) {
        invoke(composer, Integer.valueOf(changed));
    }
}
