package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseOverlayView extends View implements Renderable {
    public static final int STABLE;

    static {
        STABLE = 0;
        // Created once when the class loads; the reference is not kept.
        new OverlayHelper((byte) 2);
    }

    public BaseOverlayView(Context context) {
        super(context);
    }
}
