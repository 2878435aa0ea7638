/*
 * Attaches composed content to a parent view by finding or creating a host view as the parent's
 * first child and giving it the view context. It then finds or creates the composition stored in
 * that view's tag and sets the content on it. Repeated calls on the same parent reuse both the
 * host view and its composition, so only the content changes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.rm.interchange.R;

public abstract class ComposeHostSetup {

   /**
    * Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT, so the host view wraps its content in
    * width and height.
    */
   public static final ViewGroup.LayoutParams defaultParams = new ViewGroup.LayoutParams(-2, -2);

   public static final WrappedComposition composeInto(ComposeParent parent, ComposeViewContext context, RestartableLambda content) {
      ComposeHostView existing = null;
      ComposeHostView view;
      // Only the first child is checked, so a host view at any other position is not reused.
      if (parent.getChildCount() > 0) {
         View childAt = parent.getChildAt(0);
         if (childAt instanceof ComposeHostView) {
            view = (ComposeHostView) childAt;
         } else {
            view = null;
         }

         if (view != null) {
            view.setComposeViewContext(context);
            existing = view;
         }
      } else {
         parent.removeAllViews();
      }

      view = existing;
      if (existing == null) {
         view = new ComposeHostView(parent.getContext(), context);
         parent.addView(view.getView(), defaultParams);
      }

      view.setComposeViewContext(context);
      // When the parent already carries a view context, init is begun on the given context and the
      // host view is flagged to record that.
      if (parent.getComposeViewContext$ui() != null) {
         context.beginInit();
         view.setComposeViewContextIncrementedDuringInit$ui(true);
      }

      // The composition is cached under this tag id, which is what lets a second call reuse it
      // instead of building a new one.
      Object tag = view.getTag(R.id.wrapped_composition_tag);
      WrappedComposition tagged;
      if (tag instanceof WrappedComposition) {
         tagged = (WrappedComposition) tag;
      } else {
         tagged = null;
      }

      WrappedComposition wc = tagged;
      if (tagged == null) {
         LayoutNode root = view.getRoot();
         UiApplier scope = new UiApplier(root);
         CompositionContext parentContext = context.getCompositionContext();
         CompositionImpl composition = new CompositionImpl(parentContext, scope);
         tagged = new WrappedComposition(view, composition);
         view.setTag(R.id.wrapped_composition_tag, tagged);
         wc = tagged;
      }

      wc.setContent(content);
      return wc;
   }
}
