package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Keeps a ClickAction reference; ClickableSpan's default link styling still applies.
 */
public final class LinkSpan extends ClickableSpan {
    public final ClickAction $onClickRunnable;

    public LinkSpan(ClickAction clickAction) {
        this.$onClickRunnable = clickAction;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        // Clicks are consumed without triggering the stored action.
    }
}
