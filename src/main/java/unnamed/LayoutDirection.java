package unnamed;

/**
 * Which way horizontal content flows: left to right or right to left.
 */
public enum LayoutDirection {
    Ltr,
    Rtl
}
