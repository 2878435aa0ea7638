/*
 * Checks whether one pointer of a MotionEvent has usable raw screen coordinates, through a shared
 * stateless singleton.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchValidator {
    public static final TouchValidator INSTANCE = new TouchValidator();


    // true when both raw coordinates are finite
    public final boolean isValidPointer(MotionEvent motionEvent, int i) {
        float rawX = motionEvent.getRawX(i);
        // Clearing the sign bit and comparing with 0x7F800000 (all exponent bits set) rejects
        // infinities and NaN for both axes; for example, 1.5f passes.
        return (Float.floatToRawIntBits(rawX) & 2147483647) < 2139095040 && (Float.floatToRawIntBits(motionEvent.getRawY(i)) & 2147483647) < 2139095040;
    }
}
