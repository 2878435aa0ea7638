/*
 * Shares one blank Canvas and unwraps a PathSink to its native Canvas.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasHolder {
    public static final Canvas EMPTY_CANVAS = new Canvas();

    public static final Canvas asCanvas(PathSink pathSink) {
        // Throws ClassCastException unless pathSink is a CanvasAdapter.
        return ((CanvasAdapter) pathSink).nativeCanvas;
    }
}
