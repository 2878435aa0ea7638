/*
 * A three-argument function that is also a ComposableBlock and can be called as a Kotlin
 * Function3.
 */
package unnamed;

public interface ThreeArgFunction extends ComposableBlock, kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    @Override
    Object invoke(Object p1, Object p2, Object p3);
}
