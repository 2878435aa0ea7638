package unnamed;

/**
 * Function of five arguments under the name composable content uses: three values of its own, then
 * the composer and its changed flags. It is the Kotlin Function5 as well.
 */
public interface ContentFn5 extends FiveArgFunction, kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    @Override
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
