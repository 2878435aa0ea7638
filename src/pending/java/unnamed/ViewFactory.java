package unnamed;

import android.content.Context;

/**
 * Builds a view holder from an Android context and a view context.
 */
public interface ViewFactory {
    ViewHolder createView(Context context, ViewContext viewContext);
}
