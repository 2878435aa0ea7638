package unnamed;

import java.util.LinkedHashMap;

/**
 * A house of a pack, as houses.json gives it: the years it is built in, residents and jobs, the
 * zones it may stand in (one bit each), the town size it needs, how often it is picked, whether it
 * is a monument, what it replaces and its sprite (packName is the same sprite).
 */
public final class PackLink {
    public final String id;
    public final LinkedHashMap name;
    public final Integer from;
    public final Integer until;
    public final Integer residents;
    public final Integer jobs;
    public final Integer zones;
    public final Integer minPopulation;
    public final Integer weight;
    public final Boolean monument;
    public final String replaces;
    public final String sprite;
    public final String packName;

    public PackLink(String id, LinkedHashMap name, Integer from, Integer until, Integer residents, Integer jobs, Integer zones,
                    Integer minPopulation, Integer weight, Boolean monument, String replaces, String sprite) {
        this.id = id;
        this.name = name;
        this.from = from;
        this.until = until;
        this.residents = residents;
        this.jobs = jobs;
        this.zones = zones;
        this.minPopulation = minPopulation;
        this.weight = weight;
        this.monument = monument;
        this.replaces = replaces;
        this.sprite = sprite;
        this.packName = sprite;
    }

    @Override
    public final String toString() {
        return "House(" + this.id + ")";
    }
}
