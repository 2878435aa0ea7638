package unnamed;

/**
 * The spaced arrangement (SpacedAlignedArrangement) under the name some screens make it by.
 */
public class SurfaceShape extends SpacedAlignedArrangement {
    public SurfaceShape(float spacing, boolean respectDirection, ComposeFunction alignment) {
        super(spacing, respectDirection, alignment);
    }
}
