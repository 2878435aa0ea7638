package unnamed;

/**
 * Where a subsidy of the world's list runs, as the subsidies overlay (TwoArgLambda, kind 22) shows
 * and finds it. A subsidy runs from firstId to its town, or to secondId when it has none: between
 * two towns when it goes both ways, else from an industry (none when firstId is -1) to an industry
 * (see Contract).
 */
public final class SubsidyPlaces {
    private SubsidyPlaces() {
    }

    /** The cell the map goes to for the subsidy at index: where it starts, else where it ends. */
    public static Pair2 entryPosition(GameState state, int index) {
        WorldMap world = (WorldMap) state;
        Contract contract = (Contract) world.contracts.get(index);
        Object place = source(world, contract);
        if (place == null) {
            place = destination(world, contract);
        }
        if (place instanceof Town) {
            return new Pair2(Float.valueOf(((Town) place).x), Float.valueOf(((Town) place).y));
        }
        if (place instanceof Industry) {
            return new Pair2(Float.valueOf(((Industry) place).x), Float.valueOf(((Industry) place).y));
        }
        return new Pair2(Float.valueOf(0.0F), Float.valueOf(0.0F));
    }

    /** subsidy_route with the names of where the subsidy at index starts and ends ("" for none). */
    public static String entryTitle(GameState state, int index, Composer composer) {
        WorldMap world = (WorldMap) state;
        Contract contract = (Contract) world.contracts.get(index);
        String language = ComposerUtil.currentLanguage(composer);
        return ComposeUiUtils.resolveFormattedString((ResourceEntry) Strings2.route.getValue(),
                new Object[]{nameOf(world, source(world, contract), language), nameOf(world, destination(world, contract), language)}, composer);
    }

    private static Object source(WorldMap world, Contract contract) {
        return contract.bidirectional ? CollectionUtils.getOrNull(contract.firstId, world.towns)
                : CollectionUtils.getOrNull(contract.firstId, world.industries);
    }

    private static Object destination(WorldMap world, Contract contract) {
        return contract.town >= 0 ? CollectionUtils.getOrNull(contract.town, world.towns)
                : CollectionUtils.getOrNull(contract.secondId, world.industries);
    }

    private static String nameOf(WorldMap world, Object place, String language) {
        if (place instanceof Town) {
            return ((Town) place).name;
        }
        if (place instanceof Keyed) {
            return BoardHelpers.formatPieceLabel(world, (Keyed) place, language, 1);
        }
        return "";
    }
}
