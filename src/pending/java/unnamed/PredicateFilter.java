/*
 * A one-argument command that compares its input against id, with kind deciding both the input
 * type and the test. cf0 inputs use Z0 for kinds 0, 1, 4 and 5 and R0 for kind 6. PieceSlot for
 * kind 3 and VehicleGroup for any other kind compare their id fields, and kinds 7 to 9 unpack ids
 * from boxed integers or longs. Kind 2 builds a cache key from a WorldMap's seed, variant, size
 * and the id, and pairs it with whether any of five lists refers to the id.
 */
package unnamed;

/**
 * Kind selects the test on id. Kind 2 returns a Pair2, or null, instead of a Boolean.
 */
public final class PredicateFilter implements Command {
    public final byte kind;
    public final int id;

    public PredicateFilter(int id, byte kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((cf0) obj).Z0(this.id));
            case 1:
                return Boolean.valueOf(((cf0) obj).Z0(this.id));
            case 2: {
                WorldMap worldMap = (WorldMap) obj;
                Pair2 cacheEntry = null;
                // Maps in advanced mode, or maps with mapInfo set, produce null.
                if (!worldMap.advancedMode && worldMap.mapInfo == null) {
                    GridSize gridSize = worldMap.config;
                    long seed = gridSize.seed;
                    int variant = gridSize.variant;
                    int width = gridSize.width;
                    int height = gridSize.height;
                    StringBuilder sb = new StringBuilder();
                    sb.append(seed);
                    sb.append("/");
                    sb.append(variant);
                    sb.append("/");
                    StringBuilderHelper.appendAll(sb, width, "x", height, "/");
                    // The key joins seed, variant, the pieces passed to appendAll for width and
                    // height, and then the id.
                    String key = sb.append(this.id).toString();
                    // True when no group of any kind refers to this id.
                    boolean unused = false;
                    // Any match leaves the block early and skips the assignment below, so unused
                    // stays false. Null elements are skipped, and each list compares a different
                    // field against id.
                    search: {
                        for (Object element : worldMap.caravans) {
                            AirportGroup group = (AirportGroup) element;
                            if (group != null && group.groupId == this.id) {
                                break search;
                            }
                        }
                        for (Object element : worldMap.provinces) {
                            Group group = (Group) element;
                            if (group != null && group.lengthMeters == this.id) {
                                break search;
                            }
                        }
                        for (Object element : worldMap.buildingList) {
                            Agent agent = (Agent) element;
                            if (agent != null && agent.index == this.id) {
                                break search;
                            }
                        }
                        for (Object element : worldMap.cities) {
                            Projectile projectile = (Projectile) element;
                            if (projectile != null && projectile.groupId == this.id) {
                                break search;
                            }
                        }
                        for (Object element : worldMap.towns) {
                            Aircraft aircraft = (Aircraft) element;
                            if (aircraft != null && aircraft.groupIndex == this.id) {
                                break search;
                            }
                        }
                        unused = true;
                    }
                    cacheEntry = new Pair2(key, Boolean.valueOf(unused));
                }
                return cacheEntry;
            }
            case 3:
                return Boolean.valueOf(((PieceSlot) obj).id == this.id);
            case 4:
                return Boolean.valueOf(((cf0) obj).Z0(this.id));
            case 5:
                return Boolean.valueOf(((cf0) obj).Z0(this.id));
            case 6:
                return Boolean.valueOf(((cf0) obj).R0(this.id));
            case 7: {
                // For example, 0x00030005 yields 5 from its low 16 bits, while any negative value
                // yields -1 and matches only an id of -1.
                int value = (Integer) obj;
                // Values with the sign bit set carry no id.
                return Boolean.valueOf(((value & 0x80000000) != 0 ? -1 : value & 0xffff) == this.id);
            }
            case 8: {
                long packed = (Long) obj;
                // Only the low part is masked here: (int)(packed >> 16) keeps bits 16 to 47, so
                // 0x1_0002_0003 tests 65538 and 3.
                return Boolean.valueOf((int) (packed >> 16) == this.id || (int) (packed & 0xffffL) == this.id);
            }
            case 9: {
                long packed = (Long) obj;
                // Masking both halves to 16 bits makes 0x1_0002_0003 test 2 and 3.
                return Boolean.valueOf((int) (packed >> 16 & 0xffffL) == this.id || (int) (packed & 0xffffL) == this.id);
            }
            default:
                return Boolean.valueOf(((VehicleGroup) obj).id == this.id);
        }
    }
}
