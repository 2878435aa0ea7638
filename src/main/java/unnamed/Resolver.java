/*
 * Contract that produces a Node2 from a SharedFlowHolder and redeclares hashCode for implementers.
 */
package unnamed;

public interface Resolver {
   Node2 resolve(SharedFlowHolder holder);

   @Override
   int hashCode();
}
