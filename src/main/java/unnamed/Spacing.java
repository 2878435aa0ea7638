package unnamed;

/**
 * The spaced arrangement (SpacedAlignedArrangement) under the name some lists and rows make it by.
 */
public class Spacing extends SpacedAlignedArrangement {
    public Spacing(float spacing, boolean respectDirection, ComposeFunction alignment) {
        super(spacing, respectDirection, alignment);
    }
}
