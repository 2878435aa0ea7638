package unnamed;

/**
 * Light or dark theme of the resource environment.
 */
public enum ColorMode {
    LIGHT,
    DARK
}
