/*
 * Binds a ComposeHostView to an autofill listener and keeps the view's AutofillId, failing
 * construction when the view has none.
 */
package unnamed;

import android.view.autofill.AutofillId;

public final class AutofillBinding implements AutofillHandle {

    public final ComposeHostView view;

    public final AutofillListener listener;

    public final AutofillId autofillId;

    public AutofillBinding(ComposeHostView view, AutofillListener callback) {
        this.view = view;
        this.listener = callback;
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES, and it is set before the id is read.
        this.view.setImportantForAutofill(1);
        AutofillId id = view.getAutofillId();
        if (id != null) {
            this.autofillId = id;
        } else {
            throw HashUtils.illegalState("Required value was null.");
        }
    }
}
