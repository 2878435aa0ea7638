package unnamed;

/**
 * ScrollableState under the name the lowered screens use: a vertical scroll container's position
 * and the largest position its content allows (h30.F remembers one, h30.R reads and clamps it).
 */
public final class ux1 extends ScrollableState {
    public ux1(int initial) {
        super(initial);
    }
}
