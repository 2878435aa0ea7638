package unnamed;

/**
 * The axis an intrinsic size query asks about.
 */
public enum LayoutDimension {
    Width,
    Height
}
