package unnamed;

/**
 * The spaced arrangement (SpacedAlignedArrangement, as Spacing) under the name some screens make it by.
 */
public class SpacedArrangement extends Spacing {
    public SpacedArrangement(float spacing, boolean respectDirection, ComposeFunction alignment) {
        super(spacing, respectDirection, alignment);
    }
}
