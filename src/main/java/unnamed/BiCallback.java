package unnamed;

/**
 * A function of two arguments (composable content run with the composer and its changed flags)
 * under the name some screens hold it by. Every ComposeFunction is one.
 */
public interface BiCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
