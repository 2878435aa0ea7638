package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * What a pack rule's expression (a ValueProvider2 tree) is measured against: the world and the
 * cell it is asked about, the industry type (sheet) turned orientation, and the industry itself
 * (company) when one stands there; a rule asked about a site where one might open has none. A
 * delivery being handed to the industry comes with its books (keyingState) and the cargo kinds it
 * brings (activeKeys). cachedValue, once set, stands for the costly base metric.
 */
public final class EvalContext {
    public final WorldMap world;
    public final int x;
    public final int y;
    public final Sheet sheet;
    public final Keyed company;
    public final int orientation;
    public final KeyingState keyingState;
    public final Set activeKeys;
    public Long cachedValue;

    /** A site at (x, y) where an industry of type sheet, turned orientation, might open. */
    public EvalContext(WorldMap world, Sheet sheet, int x, int y, int orientation) {
        this(world, sheet, null, x, y, orientation, null, Collections.emptySet());
    }

    /** An industry at work; books and kinds describe a delivery to it (null and none outside one). */
    public EvalContext(WorldMap world, Keyed industry, KeyingState books, Set kinds) {
        this(world, (Sheet) industry.type, industry, industry.x, industry.y, industry.rotation, books, kinds);
    }

    private EvalContext(WorldMap world, Sheet sheet, Keyed company, int x, int y, int orientation, KeyingState keyingState, Set activeKeys) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.sheet = sheet;
        this.company = company;
        this.orientation = orientation;
        this.keyingState = keyingState;
        this.activeKeys = activeKeys;
        // The weather the rules read is today's.
        world.distanceField.update(world);
    }
}
