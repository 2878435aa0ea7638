package unnamed;

/**
 * The spaced arrangement (SpacedAlignedArrangement) under the short name some screens make it by.
 */
public final class mg extends SpacedAlignedArrangement {
    public mg(float spacing, boolean respectDirection, ComposeFunction alignment) {
        super(spacing, respectDirection, alignment);
    }
}
