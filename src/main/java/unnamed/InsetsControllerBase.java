package unnamed;

/**
 * Controls the look and behaviour of the window's system bars; one variant per API range.
 */
public abstract class InsetsControllerBase {
    /**
     * Hides the system bars (and the keyboard).
     */
    public abstract void update();

    /**
     * Light navigation bar on or off.
     */
    public abstract void setVisible(boolean light);

    /**
     * Light status bar on or off.
     */
    public abstract void setEnabled(boolean light);

    /**
     * Bars hidden by update come back only transiently on a swipe.
     */
    public abstract void reset();
}
