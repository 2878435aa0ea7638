package unnamed;

/**
 * Marker for the actions that build a structure on the map (bridges, locks, snow works);
 * it adds nothing beyond Action.
 */
public interface Structure extends Action {
}
