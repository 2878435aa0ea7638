/*
 * Maps a double through an RgbSpace's range. Kind 0 applies transferIn, then clamps to [min, max].
 * Other kinds clamp first, then apply transferOut, so 1.5 with range 0..1 enters transferOut as 1.
 */
package unnamed;

public final class RangeMapper implements DoubleMapper {
    public final byte kind;
    public final RgbSpace owner;

    public RangeMapper(RgbSpace owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final double map(double value) {
        byte b = this.kind;
        RgbSpace space = this.owner;
        switch (b) {
            case 0:
                return BoardUtils2.coerceInDouble(space.transferIn.map(value), space.min, space.max);
            default:
                return space.transferOut.map(BoardUtils2.coerceInDouble(value, space.min, space.max));
        }
    }
}
