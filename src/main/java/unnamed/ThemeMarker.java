package unnamed;

/**
 * Marker interface that adds nothing beyond Action.
 * It marks the map-editor actions, which the world applies only in editor mode.
 */
public interface ThemeMarker extends Action {
}
