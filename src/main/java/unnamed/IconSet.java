package unnamed;

/**
 * The modifier of the board panel's loading fill (BoardOverlay.SelectionPanel, while the map is
 * not there yet), under the name it reads it by: the whole space the panel is given.
 */
public final class IconSet {
    public static final Modifier error = Sizes.fillMaxSize(Identity.companion, 1.0F);

    private IconSet() {
    }
}
