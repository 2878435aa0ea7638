package unnamed;

/**
 * Modifier helpers under the short name the root screen, DispatchLambda and ScreenComposables call:
 * G materializes a modifier for the node being emitted (see Geometry.materialize). It compiles once
 * Modifier is an iv0 (as it is an s51).
 */
public final class ar0 {
    private ar0() {
    }

    public static iv0 G(Composer composer, iv0 modifier) {
        return Geometry.materialize(composer, (Modifier) modifier);
    }
}
