package unnamed;

/**
 * Another name under which the code reads the shared empty map (EmptyMaps); it adds nothing.
 */
public interface EmptyMapObject extends EmptyMaps {
}
