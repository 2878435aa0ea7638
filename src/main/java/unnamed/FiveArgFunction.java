/*
 * Declares a composable block that takes five arguments and returns one result.
 */
package unnamed;

public interface FiveArgFunction extends ComposableBlock {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
