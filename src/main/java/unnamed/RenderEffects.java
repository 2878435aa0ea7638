package unnamed;

import android.graphics.RenderEffect;

/**
 * Render effects the layers share.
 */
public final class RenderEffects {
    private RenderEffects() {
    }

    /** An effect that leaves the content as it is: a blur of radius 0 draws it unchanged. */
    public static RenderEffect empty() {
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }
}
