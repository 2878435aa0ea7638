package unnamed;

/**
 * The world under the name the map input, the editor screens and the track rows hold it by. They
 * read it by GameState's names; WorldMap, the one world class, extends this, so a world casts to
 * WorldMap, GameMap and GameState alike.
 */
public abstract class GameMap extends GameState {
}
