package unnamed;

/**
 * Layout of a cell's resource byte: the low value bits hold the cover grade (1 to 3, 0 for none)
 * and the kind sits above them, so kind k with grade g is k << value | g.
 */
public final class Config2 {
    public static final int value = 2;

    private Config2() {
    }
}
