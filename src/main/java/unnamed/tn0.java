package unnamed;

/**
 * The layout node factory under the short name the root screen, DispatchLambda and ScreenComposables
 * load it by: U makes a new layout node, as LayoutNode.CONSTRUCTOR does.
 */
public final class tn0 {
    public static final ContentSlot3 U = ix0::new;

    private tn0() {
    }
}
