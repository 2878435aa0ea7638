package unnamed;

/**
 * The spaced arrangement (SpacedAlignedArrangement) under the name some screens make it by.
 */
public class SpacedBy extends SpacedAlignedArrangement {
    public SpacedBy(float spacing, boolean respectDirection, ComposeFunction alignment) {
        super(spacing, respectDirection, alignment);
    }
}
