package unnamed;

/**
 * How common each industry type is and what it makes. Weights come from the type's level for the
 * map's region (0 never); a type is only founded between its first and last year.
 */
public final class IndustryRules {
    // Base prices of the structures priced per cell of span: road bridge, rail bridge, canal
    // aqueduct and the bridge a company builds over its own track.
    public static final long[] BASE_PRICES = {2000L, 3000L, 4000L, 5000L};

    private IndustryRules() {
    }

    /**
     * The draw weight of type on this map in year: its regional level, or 0 when it is not founded
     * that year or is not enabled.
     */
    public static int weight(WorldMap world, SeasonInfo type, int year) {
        if (!type.spawnable || year < type.firstYear || year >= type.lastYear) {
            return 0;
        }
        return Math.max(type.levelOf(world.config.climate), 0);
    }

    /** Monthly output of a new industry of type: the sum of what it makes per cargo. */
    public static int baseProduction(SeasonInfo type) {
        int total = 0;
        for (int cargo = 0; cargo < 20 && cargo < type.requirements.length; cargo++) {
            if ((type.mask & 1 << cargo) != 0 && !type.accepts(cargo)) {
                total += type.requirements[cargo];
            }
        }
        return total;
    }

    /** Feeds the industries' running state into the checksum. */
    public static void visitHashes(WorldMap world, HashSink sink) {
        for (Object entry : world.industries) {
            Industry industry = (Industry) entry;
            sink.mix(industry.id);
            sink.mix(industry.x);
            sink.mix(industry.y);
            // a save keeps the footprint, not the turn (Keyed.placed), so only whether it stands turned
            sink.mix(industry.rotation & 1);
            sink.mix(industry.cells.size());
        }
    }
}
