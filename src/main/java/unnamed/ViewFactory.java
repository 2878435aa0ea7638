package unnamed;

import android.content.Context;

/**
 * Builds the window bounds of an Android context.
 */
public interface ViewFactory {
    WindowBounds createView(Context context, ViewContext viewContext);
}
