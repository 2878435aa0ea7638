package unnamed;

/**
 * The spaced arrangement (SpacedAlignedArrangement) under the name some screens make it by.
 */
public class SpacedArrangement extends SpacedAlignedArrangement {
    public SpacedArrangement(float spacing, boolean respectDirection, ComposeFunction alignment) {
        super(spacing, respectDirection, alignment);
    }
}
