package unnamed;

/** The board's pick codes (GameUtil2.pickAt) of the vehicles other than trains. */
public final class TileCodec {
    private TileCodec() {
    }

    /**
     * The vehicle's index of a negative pick code of kind (0 road vehicle, 1 ship, 2 aircraft: the
     * code is -((index + 1) * 256 + kind)), or -1 for another code.
     */
    public static int decodeTileIndex(int code, int kind) {
        return code < 0 && code != Integer.MIN_VALUE && -code % 256 == kind ? -code / 256 - 1 : -1;
    }
}
