/*
 * Callback that takes a View and an nq2 and returns an nq2.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    nq2 onApplyWindowInsets(View view, nq2 insets);
}
