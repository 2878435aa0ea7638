package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An industry of a pack, as industries.json gives it: years, regions and ground it may stand on,
 * its layout (rows of part ids) and the parts' sprites (spriteNames is the same map), what it
 * produces and accepts, seasons, water and weather, what it replaces, its production, open and
 * closes rules, its recipe, and whether it belongs to the future or fades out.
 */
public final class PackSprites {
    public final String id;
    public final LinkedHashMap name;
    public final Integer fromYear;
    public final Integer untilYear;
    public final Map regions;
    public final List ground;
    public final List layout;
    public final Map produces;
    public final List accepts;
    public final List seasons;
    public final Boolean water;
    public final List weather;
    public final String replaces;
    public final Map parts;
    public final Map spriteNames;
    public final Map production;
    public final NamedRule open;
    public final NamedRule closes;
    public final RecipeSpec recipe;
    public final Boolean future;
    public final Integer fades;

    public PackSprites(String id, LinkedHashMap name, Integer fromYear, Integer untilYear, Map regions, List ground, List layout,
                       Map produces, List accepts, List seasons, Boolean water, List weather, String replaces, Map parts,
                       Map production, NamedRule open, NamedRule closes, RecipeSpec recipe, Boolean future, Integer fades) {
        this.id = id;
        this.name = name;
        this.fromYear = fromYear;
        this.untilYear = untilYear;
        this.regions = regions;
        this.ground = ground;
        this.layout = layout;
        this.produces = produces;
        this.accepts = accepts;
        this.seasons = seasons;
        this.water = water;
        this.weather = weather;
        this.replaces = replaces;
        this.parts = parts;
        this.spriteNames = parts;
        this.production = production;
        this.open = open;
        this.closes = closes;
        this.recipe = recipe;
        this.future = future;
        this.fades = fades;
    }

    @Override
    public final String toString() {
        return "Industry(" + this.id + ")";
    }
}
