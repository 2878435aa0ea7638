package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * What a vehicle model is: packs name it by the lower-case constant name ("engine", "wagon" ...),
 * so the names are fixed.
 */
public enum TransportMode {
    ENGINE,
    WAGON,
    TENDER,
    ROAD,
    SHIP,
    AIRCRAFT;

    public static final List all = Arrays.asList(values());
}
