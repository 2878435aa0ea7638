package unnamed;

/**
 * A function object that knows how many arguments it takes. It is the Kotlin FunctionBase, so
 * such objects print through Kotlin's lambda rendering.
 */
public interface ArityProvider extends kotlin.jvm.internal.FunctionBase<Object> {
}
