/*
 * RandomSource whose getDurationUnits forwards to RandomSource.DEFAULT, while getFraction and
 * getNanos always throw a NullPointerException.
 */
package unnamed;

import java.io.Serializable;

public final class UnsupportedDuration extends RandomSource implements Serializable {
    @Override
    public final long getDurationUnits() {
        return RandomSource.DEFAULT.getDurationUnits();
    }

    @Override
    public final float getFraction() {
        throw null;
    }

    @Override
    public final long getNanos() {
        throw null;
    }

}
