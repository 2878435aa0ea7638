package unnamed;

/**
 * The panels SimScreenContent opens for the map target that this world serves.
 */
public final class GameTools {
    private GameTools() {
    }

    /**
     * A tile's panel (SimScreenContent's TileMarker branch; x and y are the cell): an open industry on
     * it shows its card (BoardContent.industryCard) until close; a town's cell (BoardContent.townAt)
     * closes the target and hands the town's index to onClick (the root's town panel); empty ground
     * and water close it and show nothing.
     */
    public static void K(WorldMap world, int x, int y, Callback onClick, ContentSlot3 close, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(601373240);
        Industry industry = null;
        int town = -1;
        if (world.isStrictlyInBounds(x, y)) {
            int zone = world.industryZone[world.toIndex(x, y)];
            if (zone != 0) {
                industry = (Industry) CollectionUtils.getOrNull(zone - 1, world.industries);
            } else {
                town = BoardContent.townAt(world, x, y);
            }
        }
        if (industry != null && !industry.closed) {
            BoardContent.industryCard(world, industry, IntRangeFactory.rememberNameString(composer), close, composer);
        } else {
            close.invoke();
            if (town >= 0) {
                onClick.invoke(Integer.valueOf(town));
            }
        }
        composer.endReplaceGroup();
    }
}
