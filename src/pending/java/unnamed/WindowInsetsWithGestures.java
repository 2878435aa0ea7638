/*
 * Adds system gesture, mandatory gesture and tappable-element insets to the wrapper around the
 * platform insets. Each one is read from the platform object on its first request and cached in
 * its own field. The constructor sets all three caches to null, so later calls return the same
 * Insets without asking the platform again.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsWithGestures extends Api28WindowInsets {
    public Insets mandatorySystemGestureInsets;
    public Insets systemGestureInsets;
    public Insets tappableElementInsets;

    public WindowInsetsWithGestures(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    @Override
    public Insets getMandatorySystemGestureInsets() {
        Insets insets1;
        Insets insets = this.mandatorySystemGestureInsets;
        // Null means not yet read; Insets.of converts the platform value once, and the result is
        // stored.
        if (insets == null) {
            insets1 = Insets.of(this.platformInsets.getMandatorySystemGestureInsets());
            this.mandatorySystemGestureInsets = insets1;
        } else {
            insets1 = insets;
        }
        return insets1;
    }

    @Override
    public Insets getSystemGestureInsets() {
        Insets insets;
        Insets insets1 = this.systemGestureInsets;
        if (insets1 == null) {
            insets = Insets.of(this.platformInsets.getSystemGestureInsets());
            this.systemGestureInsets = insets;
        } else {
            insets = insets1;
        }
        return insets;
    }

    @Override
    public Insets getTappableElementInsets() {
        Insets insets;
        Insets insets1 = this.tappableElementInsets;
        if (insets1 == null) {
            insets = Insets.of(this.platformInsets.getTappableElementInsets());
            this.tappableElementInsets = insets;
        } else {
            insets = insets1;
        }
        return insets;
    }

    /**
     * The body is empty, so a call leaves this object unchanged.
     */
    @Override
    public void setStableInsets(Insets insets) {
    }
}
