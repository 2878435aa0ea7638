/*
 * Holds scroll-physics constants that are computed once when the class initialises.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ScrollPhysics {
    public static final float scrollFriction;
    public static final double deceleration;
    public static final double decelerationOffset;

    static {
        // Read from the Android platform at class load, so touching this class needs the Android
        // runtime.
        scrollFriction = ViewConfiguration.getScrollFriction();
        // ln(0.78) / ln(0.9) is about -0.2485 / -0.1054, which gives roughly 2.358, so the offset
        // below is about 1.358.
        deceleration = Math.log(0.78d) / Math.log(0.9d);
        decelerationOffset = deceleration - 1.0d;
    }
}
