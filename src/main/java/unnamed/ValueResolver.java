/*
 * Contract with one method that takes a ComposeCompat and a Continuation and returns an Object.
 */
package unnamed;

public interface ValueResolver {
  Object resolve(ComposeCompat composeCompat, Continuation continuation);
}
