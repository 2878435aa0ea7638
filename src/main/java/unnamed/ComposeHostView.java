package unnamed;

import android.content.Context;

/**
 * The owner view as ComposeHostSetup makes it: one per compose parent, given the parent's
 * compose view context.
 */
public final class ComposeHostView extends AndroidComposeView {
    public ComposeHostView(Context context, ComposeViewContext composeViewContext) {
        super(context);
        setComposeViewContext(composeViewContext);
    }
}
