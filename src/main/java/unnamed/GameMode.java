package unnamed;

/**
 * The players' chat as the board's chat button marks it: Localizer.renderScreen reads the marker
 * holders under this name (MarkerInfo is the one kind of value they hold). The button shows a new
 * line while the chat's marker is not the one last seen.
 */
public interface GameMode {
}
