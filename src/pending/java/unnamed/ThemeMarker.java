package unnamed;

/**
 * Marker interface that adds nothing beyond Action.
 */
public interface ThemeMarker extends Action {
}
