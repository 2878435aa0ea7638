package unnamed;

/** The names the map's overlays give the world's places. */
public final class BoardHelpers {
    private BoardHelpers() {
    }

    /**
     * An industry's name in language: its type after the nearest town's name ("Fenwick Sawmill"),
     * or in French the type first, joined to the town by " d'" before a vowel or mute h and by
     * " de " otherwise ("Scierie de Fenwick"). ordinal counts industries of one type by one town
     * from 1; a later one gets ordinal spaces after its name, so the names stay apart. With no
     * town in reach the name is the type alone.
     */
    public static String formatPieceLabel(WorldMap world, Keyed industry, String language, int ordinal) {
        String suffix = ordinal > 1 ? StringBuilderCompat.repeat(" ", ordinal) : "";
        String type = industry.type.nameFor(language);
        int townIndex = world.isStrictlyInBounds(industry.x, industry.y) ? world.nearestTown[world.toIndex(industry.x, industry.y)] : -1;
        Town town = (Town) CollectionUtils.getOrNull(townIndex, world.towns);
        if (town == null || town.name == null) {
            return type.concat(suffix);
        }
        String name = town.name;
        if (!language.equals("fr")) {
            return name + " " + type + suffix;
        }
        boolean elided = name.length() != 0 && "aeiouyhéèêàâîôû".indexOf(Character.toLowerCase(name.charAt(0))) >= 0;
        return type + (elided ? " d'" : " de ") + name + suffix;
    }

    /**
     * An industry's name in language as the board gives it, its ordinal counted among the
     * industries of its type by the same town that came before it (the goal form's lists).
     */
    public static String industryName(GameState state, Anchor industry, String language) {
        WorldMap world = (WorldMap) state;
        int ordinal = 1;
        for (Object other : state.industries) {
            Anchor earlier = (Anchor) other;
            if (earlier.id < industry.id && earlier.type == industry.type && nearestTown(world, earlier) == nearestTown(world, industry)) {
                ordinal++;
            }
        }
        return formatPieceLabel(world, (Keyed) industry, language, ordinal);
    }

    private static int nearestTown(WorldMap world, Anchor industry) {
        return world.isStrictlyInBounds(industry.x, industry.y) ? world.nearestTown[world.toIndex(industry.x, industry.y)] : -1;
    }
}
