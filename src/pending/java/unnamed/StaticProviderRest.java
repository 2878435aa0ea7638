/*
 * Cases of StaticProvider whose ids nothing makes yet and whose classes exist only under other
 * names (RandomHolder, CoroutineBlock, AndroidUiDispatcher, CoroutineContexts; ResourceValueProvider
 * holds the same two values built from the build's classes), moved here unchanged so
 * StaticProvider can build; in StaticProvider these ids now reach its default.
 */
package unnamed;

import android.os.Looper;
import android.view.Choreographer;

final class StaticProviderRest {
   private StaticProviderRest() {
   }

   static Object invoke(byte caseId) {
      switch (caseId) {
         case 0:
            // nextInt returns 0 to 2147418111, so adding 65536 gives 65536 to 2147483647. The
            // result is always positive, never below 65536, and never overflows.
            return RandomHolder.sharedRandom.getRandom().nextInt(2147418112) + 65536;
         case 8:
            Choreographer choreographer;
            // Choreographer.getInstance belongs to the calling thread's looper, so only the main
            // thread may take it directly.
            if (Looper.myLooper() == Looper.getMainLooper()) {
               choreographer = Choreographer.getInstance();
            } else {
               // Off the main thread the caller blocks until the main dispatcher hands back the
               // main thread's choreographer.
               choreographer = (Choreographer)CoroutineBuilders.runBlocking(DispatcherHolder.getMain(), new CoroutineBlock(2, null, (byte) 0));
            }

            // The dispatcher posts through an async handler on the main looper, pairing it with
            // the choreographer taken above.
            AndroidUiDispatcher dispatcher = new AndroidUiDispatcher(choreographer, AppHelpers.createAsync(Looper.getMainLooper()));
            // The context carries both the dispatcher and its frame clock, so code using it gets
            // frame timing from the same choreographer.
            return CoroutineContexts.plus(dispatcher, dispatcher.frameClock);
         // Every other id is StaticProvider's own.
         default:
            return new StaticProvider(caseId).invoke();
      }
   }
}
