package unnamed;

import android.view.View;
import android.widget.Magnifier;

/**
 * Singleton that reports no platform support yet still builds an Android Magnifier for the view,
 * wrapped in MagnifierWrapper.
 */
public final class MagnifierFactory implements MagnifierProvider {
   public static final MagnifierFactory INSTANCE = new MagnifierFactory();

   @Override
   public final boolean isPlatformSupported() {
      return false;
   }

   @Override
   public final MagnifierHandle createMagnifier(View view, boolean useTextDefault, long packedSize, float radius, float depth, boolean clip, Context2 context, float zoom) {
      // Only the view is used; size, radius, zoom and the other arguments are not applied.
      Magnifier magnifier = new Magnifier(view);
      return new MagnifierWrapper(magnifier);
   }
}
