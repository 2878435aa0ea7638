/*
 * The fifteen curve values of ColorSpaces, built from StringResourceProvider1, a factory that exists
 * nowhere in the tree; no live code reads them (curve1 is read only by BoardOverlayRest). Moved here
 * unchanged so ColorSpaces can build; each moves back once its factory exists.
 */
package unnamed;

final class ColorSpacesRest {
    private ColorSpacesRest() {
    }

    /**
     * curve covers 0 through 14, fifteen fields, all using StringResourceProvider1.
     */
    public static final LazyValue curve0 = new LazyValue(new StringResourceProvider1((byte) 0));
    public static final LazyValue curve13 = new LazyValue(new StringResourceProvider1((byte) 13));
    public static final LazyValue curve1 = new LazyValue(new StringResourceProvider1((byte) 1));
    public static final LazyValue curve12 = new LazyValue(new StringResourceProvider1((byte) 12));
    public static final LazyValue curve14 = new LazyValue(new StringResourceProvider1((byte) 14));
    public static final LazyValue curve2 = new LazyValue(new StringResourceProvider1((byte) 2));
    public static final LazyValue curve3 = new LazyValue(new StringResourceProvider1((byte) 3));
    public static final LazyValue curve4 = new LazyValue(new StringResourceProvider1((byte) 4));
    public static final LazyValue curve5 = new LazyValue(new StringResourceProvider1((byte) 5));
    public static final LazyValue curve6 = new LazyValue(new StringResourceProvider1((byte) 6));
    public static final LazyValue curve7 = new LazyValue(new StringResourceProvider1((byte) 7));
    public static final LazyValue curve8 = new LazyValue(new StringResourceProvider1((byte) 8));
    public static final LazyValue curve9 = new LazyValue(new StringResourceProvider1((byte) 9));
    public static final LazyValue curve10 = new LazyValue(new StringResourceProvider1((byte) 10));
    public static final LazyValue curve11 = new LazyValue(new StringResourceProvider1((byte) 11));
}
