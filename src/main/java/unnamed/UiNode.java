package unnamed;

/**
 * The layout node under another of the names the lowered code gives it (see ix0).
 */
public class UiNode extends FocusModifier {
    public static final ContentSlot3 FACTORY = LayoutNode.CONSTRUCTOR;

    UiNode() {
    }
}
