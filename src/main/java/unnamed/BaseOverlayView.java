package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseOverlayView extends View implements Renderable {
    public static final int STABLE;

    static {
        STABLE = 0;
        // The helper made here at load waits in BaseOverlayViewRest.
    }

    public BaseOverlayView(Context context) {
        super(context);
    }
}
