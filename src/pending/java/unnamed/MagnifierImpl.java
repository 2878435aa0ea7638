/*
 * Wraps an Android Magnifier and zooms or shows it at positions packed as two floats in one long,
 * with x in the high 32 bits and y in the low 32.
 */
package unnamed;

import android.widget.Magnifier;

public final class MagnifierImpl extends MagnifierBase {

    @Override
    public void update(float zoom, long sourceCenter, long magnifierCenter) {
        // A NaN zoom leaves the current zoom unchanged.
        if (!Float.isNaN(zoom)) {
            ((Magnifier) this.magnifier).setZoom(zoom);
        }
        Magnifier magnifier = (Magnifier) this.magnifier;
        // the magnifier position is only passed when it is not the unspecified (NaN) marker
        if ((0x7fffffff7fffffffL & magnifierCenter) != 9205357640488583168L) {
            magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (4294967295L & sourceCenter)), Float.intBitsToFloat((int) (magnifierCenter >> 32)), Float.intBitsToFloat((int) (4294967295L & magnifierCenter)));
        } else {
            // With no magnifier position, only the source point is passed, so Magnifier uses its
            // default placement.
            magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (4294967295L & sourceCenter)));
        }
    }

    public MagnifierImpl(Magnifier magnifier) {
        super(magnifier);
    }
}
