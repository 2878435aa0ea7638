/*
 * Forwards one property change at a time to an android.graphics.RenderNode through static methods
 * that keep no state, so every call names the node it changes. Most methods pass their value
 * straight to the matching RenderNode setter; the compositing-layer and overlapping-rendering
 * switches instead come as enable and disable pairs that fix the boolean.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;

public abstract class RenderNodeHelper {
   public static void setAlpha(final RenderNode renderNode, final float alpha) {
      renderNode.setAlpha(alpha);
   }

   public static void setScaleX(final RenderNode renderNode, final float scaleX) {
      renderNode.setScaleX(scaleX);
   }

   public static void setRotationX(final RenderNode renderNode, final float rotationX) {
      renderNode.setRotationX(rotationX);
   }

   /**
    * Camera distance changes only the perspective of rotations about X and Y, set by setRotationX
    * and setRotationY.
    */
   public static void setCameraDistance(final RenderNode renderNode, final float cameraDistance) {
      renderNode.setCameraDistance(cameraDistance);
   }

   public static void setScaleY(final RenderNode renderNode, final float scaleY) {
      renderNode.setScaleY(scaleY);
   }

   /**
    * Shadow colours are ARGB ints and show only where the node casts a shadow.
    */
   public static void setAmbientShadowColor(final RenderNode renderNode, final int ambientShadowColor) {
      renderNode.setAmbientShadowColor(ambientShadowColor);
   }

   /**
    * RenderNode.setPosition returns whether the bounds changed; that boolean is dropped here.
    */
   public static void setPosition(final RenderNode renderNode, final int left, final int top, final int right, final int bottom) {
      renderNode.setPosition(left, top, right, bottom);
   }

   public static void setOutline(final RenderNode renderNode, final Outline outline) {
      renderNode.setOutline(outline);
   }

   /**
    * With true, the node draws into an offscreen layer and the paint, which may be null, applies
    * when the layer is composited back.
    */
   public static void enableCompositingLayer(final RenderNode renderNode, final Paint paint) {
      renderNode.setUseCompositingLayer(true, paint);
   }

   public static void setClipToBounds(final RenderNode renderNode, final boolean clipToBounds) {
      renderNode.setClipToBounds(clipToBounds);
   }

   public static void enableOverlappingRendering(final RenderNode renderNode) {
      renderNode.setHasOverlappingRendering(true);
   }

   public static void setElevation(final RenderNode renderNode, final float elevation) {
      renderNode.setElevation(elevation);
   }

   public static void setSpotShadowColor(final RenderNode renderNode, final int spotShadowColor) {
      renderNode.setSpotShadowColor(spotShadowColor);
   }

   public static void disableCompositingLayer(final RenderNode renderNode, final Paint paint) {
      renderNode.setUseCompositingLayer(false, paint);
   }

   public static void setClipToOutline(final RenderNode renderNode, final boolean clipToOutline) {
      renderNode.setClipToOutline(clipToOutline);
   }

   /**
    * Pivots set the point, in the node's own pixels, about which scaling and rotation apply.
    */
   public static void setPivotX(final RenderNode renderNode, final float pivotX) {
      renderNode.setPivotX(pivotX);
   }

   public static void setPivotY(final RenderNode renderNode, final float pivotY) {
      renderNode.setPivotY(pivotY);
   }

   /**
    * With false the renderer treats the node's drawing as having no overlapping parts, so alpha
    * can be applied without an offscreen layer.
    */
   public static void disableOverlappingRendering(final RenderNode renderNode) {
      renderNode.setHasOverlappingRendering(false);
   }

   public static void setTranslationX(final RenderNode renderNode, final float translationX) {
      renderNode.setTranslationX(translationX);
   }

   public static void setRotationY(final RenderNode renderNode, final float rotationY) {
      renderNode.setRotationY(rotationY);
   }

   public static void setRotationZ(final RenderNode renderNode, final float rotationZ) {
      renderNode.setRotationZ(rotationZ);
   }

   public static void setTranslationY(final RenderNode renderNode, final float translationY) {
      renderNode.setTranslationY(translationY);
   }
}
