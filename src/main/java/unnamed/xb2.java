package unnamed;

/**
 * A text alignment (AlignValue) under the short name the kit's chips and auto-sized text use:
 * new xb2(3) centres the lines.
 */
public final class xb2 extends AlignValue {
    public xb2(int value) {
        super(value);
    }
}
