/*
 * Composable content lambda that draws its single Drawable through EmptyMarker.n when the composer
 * says to execute, and otherwise skips to the group's end. Both mode branches run the same steps
 * and return Unit.INSTANCE.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class PainterContent implements ThreeArgFunction {
    public final byte mode;
    public final Drawable drawable;


    public PainterContent(Drawable drawable, byte mode) {
        this.mode = mode;
        this.drawable = drawable;
    }


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        // The third argument carries the change flags as a Number; the first argument is never
        // read.
        int intValue = ((Number) obj3).intValue();

        boolean defaultResult = false;

        switch (mode) {
            case 0 -> {
                Unit unit = Unit.INSTANCE;
                // Bit 0 of the flags is passed on. The second argument is false only when the bits
                // under mask 0x11 equal exactly 16: flags 16 give false, while 17 or 0 give true.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16 ? true : defaultResult)) {
                    EmptyMarker marker = EmptyMarker.n;
                    Drawable image = drawable;
                    marker.e(image, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default -> {
                Unit unit = Unit.INSTANCE;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16 ? true : defaultResult)) {
                    EmptyMarker marker = EmptyMarker.n;
                    Drawable image = drawable;
                    marker.e(image, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

}
