package unnamed;

import android.content.Context;

/**
 * The view an activity sets its composed content on.
 */
public final class ComposeView extends ComposeParent {
    private RestartableLambda content;

    public ComposeView(Context context) {
        super(context);
    }

    @Override
    protected final RestartableLambda getContent() {
        return this.content;
    }

    /**
     * Sets the content; an attached view composes it at once, a detached one when it attaches.
     */
    public final void setContent(RestartableLambda content) {
        this.content = content;
        if (this.composition != null) {
            this.composition.setContent(content);
        } else if (isAttachedToWindow()) {
            ensureCompositionCreated();
        }
    }
}
