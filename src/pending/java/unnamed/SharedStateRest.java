/*
 * SharedState's two instance fields, moved here unchanged so SharedState can build. Nothing
 * reads them, and StateSeed and Guard have no body anywhere. They move back once those exist.
 */
package unnamed;

final class SharedStateRest {
   public final ParcelableMutableState stateFlow = AppHelpers.createState(new StateSeed(0L));
   public final Guard guard = new Guard();
}
