package unnamed;

/**
 * Which way the text runs at a selection anchor.
 */
public enum AnchorDirection {
    Ltr,
    Rtl
}
