package unnamed;

/**
 * The layout node factory under the name the new-game screen's bottom bar creates its row and
 * boxes with.
 */
public final class UiNodes {
    public static final ContentSlot3 CONSTRUCTOR = NodeConstructors.CONSTRUCTOR;

    private UiNodes() {
    }
}
