/*
 * Builds a ScreenController from four arguments cast by position; an argument of the wrong type
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class ScreenFactory implements ComposableFunction2 {

   @Override
   public final Object create(Object scopeArg, Object contextArg, Object storeArg, Object routeArg) {
      return new ScreenController((CoroutineContext)scopeArg, (Context)contextArg, (SessionStore)storeArg, (RouteHandler)routeArg);
   }
}
