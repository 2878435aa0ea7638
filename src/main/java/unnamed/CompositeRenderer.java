/*
 * Holds a mode byte, a width, a height and one data object, and runs a different two-argument body
 * depending on the mode. Mode 0 fades a range of rows of an int buffer toward its borders. Mode 1
 * is a composable step that draws a timer icon only when width equals height.
 */
package unnamed;

public final class CompositeRenderer implements ComposeFunction {
    public final byte mode;
    /**
     * Its type depends on mode: an int[] of width*height values in mode 0, a ps theme in mode 1,
     * and the callback Command in mode 2.
     */
    public final Object data;
    public final int width;
    public final int height;

    public CompositeRenderer(int width, Command callback, int height) {
        this.mode = 2;
        this.width = width;
        this.data = callback;
        this.height = height;
    }

    public CompositeRenderer(byte mode, int width, int height, Object data) {
        this.mode = mode;
        this.width = width;
        this.height = height;
        this.data = data;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.mode) {
            case 0: {
                // scales values inside a border band, a fifth of the smaller side wide, down toward the edge
                int[] buffer = (int[]) this.data;
                int startY = (Integer) arg1;
                int endY = (Integer) arg2;
                // A value's distance is its gap to the nearest edge. In a 10x20 buffer spacing is
                // 2, so a value of 9 at x=1, away from the top and bottom rows, becomes 9*1/2 = 4.
                // When the smaller side is under 5, spacing is 0 and no value changes.
                int spacing = Math.min(this.width, this.height) / 5;
                for (int y = startY; y < endY; y++) {
                    for (int x = 0; x < this.width; x++) {
                        int dist = Math.min(Math.min(x, this.width - 1 - x), Math.min(y, this.height - 1 - y));
                        if (dist < spacing) {
                            buffer[y * this.width + x] = buffer[y * this.width + x] * dist / spacing;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ps theme = (ps) this.data;
                Composer comp = (Composer) arg1;
                int flags = (Integer) arg2;
                if (comp.shouldExecute(flags & 1, (flags & 0x3) != 2)) {
                    // Either branch opens a replace group that comp.end(false) then closes; the
                    // non-square branch leaves its group empty.
                    if (this.width == this.height) {
                        comp.startReplaceGroup(-1432435031);
                        MiscUtils.renderTimer(Series.Tick, theme.g, Sizes.size(p51.a, 16.0F), comp, 390);
                    } else {
                        comp.startReplaceGroup(-1455762066);
                    }
                    comp.end(false);
                } else {
                    comp.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Mode 2, the number stepper's restart, waits in CompositeRendererRest.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
