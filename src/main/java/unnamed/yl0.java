package unnamed;

/**
 * Composition locals of the board under the short name the root screen calls: c is the board's
 * art (RouteCache), provided to the overlays drawn with the map (the overview, the goals editor);
 * a provides a value, as CompositionLocal.provides. None is provided outside them.
 */
public final class yl0 {
    public static final Local c = new Local();

    private yl0() {
    }

    public static final class Local extends CompositionLocal {
        Local() {
            super(null);
        }

        public final ProvidedValue a(Object value) {
            return provides(value);
        }
    }
}
