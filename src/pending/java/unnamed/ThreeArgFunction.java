package unnamed;

public interface ThreeArgFunction extends ComposableBlock {
    /**
     * Three-argument form of ComposableBlock; arguments are untyped, so callers cast.
     */
    Object invoke3(Object p1, Object p2, Object p3);
}
