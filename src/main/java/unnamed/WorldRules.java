package unnamed;

import java.util.ArrayList;

/**
 * The world's own rules: prices by year, what stands on a cell, how towns grow and industries are
 * founded and closed. Per cell, townInfluence (the save's buildingLayer) holds the house standing
 * there as its facing << 12 | its kind's index in callbacks.penalties + 1 (0 for none), nearestTown and townDistance the closest town within reach and its distance, and
 * industryZone the industry index + 1 (0 for none).
 */
public final class WorldRules {
    // Directions 0..3 are -x, +x, -y, +y; road bit 1 << direction joins a cell to that side.
    static final int[] DX = {-1, 1, 0, 0};
    static final int[] DY = {0, 0, -1, 1};
    // Towns reach this far for the nearest-town field.
    static final int TOWN_REACH = 20;

    private WorldRules() {
    }

    /**
     * base priced for the current year: the share of each material (labour, steel, concrete, land)
     * in weights follows its price index, and the whole is multiplied by the cost scale. Land is
     * dearer near towns. mask is the default mask of the omitted slope argument, which is off.
     */
    public static long scaledCost(WorldMap world, long base, int[] weights, int cell, int mask) {
        return scaledCostAt(world, base, weights, cell, false);
    }

    /**
     * As scaledCost; with slope the cost also grows with the height difference across cell.
     */
    public static long scaledCostAt(WorldMap world, long base, int[] weights, int cell, boolean slope) {
        int year = TimeRules.yearAt(world.config.startYear, world.getPhase());
        long weighted = 0L;
        long total = 0L;
        for (int i = 0; i < weights.length && i < EconomyTables.materialPrices.length; i++) {
            long index = EconomyTables.interpolate(EconomyTables.milestoneYears, EconomyTables.materialPrices[i], year);
            if (i == 3) {
                // Land inside a town's radius costs twice as much.
                int town = world.nearestTown[cell];
                if (town >= 0 && world.townDistance[cell] <= ((Town) world.towns.get(town)).radius) {
                    index *= 2;
                }
            }
            weighted += weights[i] * index;
            total += weights[i];
        }
        long cost = total == 0L ? base : base * weighted / (total * 1000L);
        cost *= world.config.costScale;
        if (slope) {
            int x = cell % world.config.width;
            int y = cell / world.config.width;
            int high = Math.max(Math.max(world.getX(x, y), world.getX(x + 1, y)), Math.max(world.getX(x + 1, y + 1), world.getX(x, y + 1)));
            int low = Math.min(Math.min(world.getX(x, y), world.getX(x + 1, y)), Math.min(world.getX(x + 1, y + 1), world.getX(x, y + 1)));
            cost *= 1 + high - low;
        }
        return cost;
    }

    /** True when a house or an industry stands on cell. */
    public static boolean isOccupied(WorldMap world, int cell) {
        return world.townInfluence[cell] != 0 || world.industryZone[cell] != 0;
    }

    /**
     * Readies cell for the company's building: cover is cleared, which costs the company some
     * standing with the nearest town. Returns the land price, which the caller charges.
     */
    public static long clearForBuild(WorldMap world, StreamState company, int cell) {
        long cost = Construction.landCost(world, cell);
        if (world.cover[cell] != 0) {
            world.cover[cell] = 0;
            int town = world.nearestTown[cell];
            if (town >= 0 && world.townDistance[cell] <= ((Town) world.towns.get(town)).radius * 2) {
                int[] ratings = ((Town) world.towns.get(town)).ratings;
                ratings[company.channelIndex] = Math.max(ratings[company.channelIndex] - 5, 0);
            }
        }
        return cost;
    }

    /** Track, signals or stations changed: routes are found again and caches rebuilt. */
    public static void onNetworkChanged(WorldMap world) {
        world.networkDirty = true;
        world.signalsDirty = true;
        world.blockedCache = null;
        world.pathfinder.invalidate();
    }

    /**
     * Posts a news line of kind about slot (a company, route, subsidy or vehicle by kind): the news
     * panel and the save read what a line is about from its subject, so slot goes there.
     */
    public static void postNotice(int kind, int slot, WorldMap world) {
        world.news.add(new Notice(kind, -1, slot, world.getPhase()));
    }

    /**
     * Lays a town road from (x, y) in direction until the town's radius, water, track, a building
     * or the map edge. The start cell becomes road too. Roads before 1900 are dirt (type 0), later
     * ones paved (type 1). True when at least one new road cell was laid.
     */
    public static boolean growRoad(WorldMap world, Town town, int x, int y, int direction, int year) {
        int type = year < 1900 ? 0 : 1;
        int length = town.radius + world.random.nextInt(town.radius + 1);
        int cx = x;
        int cy = y;
        boolean grew = false;
        for (int step = 0; step < length; step++) {
            int nx = cx + DX[direction];
            int ny = cy + DY[direction];
            if (!world.isStrictlyInBounds(nx, ny) || world.isEmptyBlock(nx, ny)) {
                break;
            }
            int next = world.toIndex(nx, ny);
            if (world.trackBits[next] != 0 || isOccupied(world, next) || world.stationIndex.containsKey(next) || world.depotIndex.containsKey(next)) {
                break;
            }
            int here = world.toIndex(cx, cy);
            boolean added = (world.roads[here] & 1 << direction) == 0 || (world.roads[next] & 1 << (direction ^ 1)) == 0;
            world.roads[here] |= (byte) (1 << direction);
            world.roads[next] |= (byte) (1 << (direction ^ 1));
            if (added) {
                world.roadTypes[here] = (byte) Math.max(world.roadTypes[here], type);
                world.roadTypes[next] = (byte) Math.max(world.roadTypes[next], type);
                world.cover[here] = 0;
                world.cover[next] = 0;
                world.markDirty(cx, cy);
                world.markDirty(nx, ny);
                grew = true;
            }
            cx = nx;
            cy = ny;
        }
        return grew;
    }

    /**
     * One growth attempt: a random cell within the town's radius that lies beside a road, is dry,
     * level and free gets a house of a kind the packs offer for the year, the town's size and the
     * cell's zone; failing that a road is pushed on from a random road cell. The radius widens as
     * the town fills.
     */
    public static void growTown(int year, Town town, WorldMap world) {
        SeededRandom random = world.random;
        int radius = town.radius;
        int x = town.x + random.nextInt(radius * 2 + 1) - radius;
        int y = town.y + random.nextInt(radius * 2 + 1) - radius;
        if (!world.isStrictlyInBounds(x, y)) {
            return;
        }
        int cell = world.toIndex(x, y);
        if (world.roads[cell] != 0) {
            // A road cell: the road grows on from here instead.
            growRoad(world, town, x, y, random.nextInt(4), year);
            return;
        }
        if (world.isEmptyBlock(x, y) || !world.isUniformBlock(x, y) || world.trackBits[cell] != 0 || isOccupied(world, cell)
                || world.stationIndex.containsKey(cell) || world.depotIndex.containsKey(cell)) {
            return;
        }
        int facing = -1;
        for (int d = 0; d < 4; d++) {
            int nx = x + DX[d];
            int ny = y + DY[d];
            if (world.isStrictlyInBounds(nx, ny) && world.roads[world.toIndex(nx, ny)] != 0) {
                facing = d;
            }
        }
        if (facing < 0) {
            return;
        }
        int distance = Math.max(Math.abs(x - town.x), Math.abs(y - town.y));
        Penalty kind = pickHouse(world, year, town, zoneAt(distance, radius));
        if (kind == null) {
            return;
        }
        int size = kind.house.residents == null ? 0 : kind.house.residents.intValue();
        world.townInfluence[cell] = (short) (facing << 12 | kind.index + 1);
        world.nearestTown[cell] = (short) town.id;
        world.townDistance[cell] = (short) distance;
        world.cover[cell] = 0;
        town.buildings++;
        town.population += size;
        // Each ring holds about eight houses per cell of radius before the town spreads out.
        if (town.buildings > radius * radius * 2) {
            town.radius = radius + 1;
        }
        world.markDirty(x, y);
        world.townsDirty = true;
        // The stations' catchments count the houses (SharedUtils.buildLookupTables).
        world.networkDirty = true;
    }

    /** The people living in the house on cell (its kind's residents), 0 where none stands. */
    public static int residentsAt(WorldMap world, int cell) {
        int index = (world.townInfluence[cell] & 0xfff) - 1;
        if (index < 0 || index >= world.callbacks.penalties.size()) {
            return 0;
        }
        Integer residents = ((Penalty) world.callbacks.penalties.get(index)).house.residents;
        return residents == null ? 0 : residents.intValue();
    }

    // Zones run from outskirts (0) to centre (3): my split of the radius into quarters from the edge in.
    static int zoneAt(int distance, int radius) {
        return Math.max(0, 3 - distance * 4 / (radius + 1));
    }

    /**
     * A house kind for a new house, picked by weight among the packs' kinds that are built in year,
     * may stand in zone and need no more people than the town has; monuments are never grown.
     */
    static Penalty pickHouse(WorldMap world, int year, Town town, int zone) {
        ArrayList fits = new ArrayList();
        int total = 0;
        for (Object o : world.callbacks.penalties) {
            PackLink house = ((Penalty) o).house;
            if (Boolean.TRUE.equals(house.monument) || house.zones == null || (house.zones.intValue() & 1 << zone) == 0
                    || house.from != null && year < house.from.intValue() || house.until != null && year >= house.until.intValue()
                    || house.minPopulation != null && town.population < house.minPopulation.intValue()) {
                continue;
            }
            fits.add(o);
            total += house.weight == null ? 1 : house.weight.intValue();
        }
        if (total == 0) {
            return null;
        }
        int pick = world.random.nextInt(total);
        for (Object o : fits) {
            Integer weight = ((Penalty) o).house.weight;
            pick -= weight == null ? 1 : weight.intValue();
            if (pick < 0) {
                return (Penalty) o;
            }
        }
        return null;
    }

    public static int footprintWidth(SeasonInfo type, int rotation) {
        return (rotation & 1) == 0 ? type.layoutWidth() : type.layoutHeight();
    }

    public static int footprintHeight(SeasonInfo type, int rotation) {
        return (rotation & 1) == 0 ? type.layoutHeight() : type.layoutWidth();
    }

    /**
     * An industry of type fits at (x, y) when its footprint lies a cell inside the map, every cell is
     * level and free of track, roads, buildings, stations and depots, and it stands wholly on water
     * for a water industry and wholly on land otherwise.
     */
    public static boolean canPlaceIndustry(WorldMap world, SeasonInfo type, int x, int y, int width, int height, int rotation) {
        if (rotation < 0 || rotation > 3 || x < 1 || y < 1 || x + width >= world.config.width || y + height >= world.config.height) {
            return false;
        }
        for (int cy = y; cy < y + height; cy++) {
            for (int cx = x; cx < x + width; cx++) {
                int cell = world.toIndex(cx, cy);
                if (world.isEmptyBlock(cx, cy) != type.onWater() || !world.isUniformBlock(cx, cy) || MapOps.isBlocked(world, cell)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Founds an industry of type at (x, y) turned rotation quarter turns. */
    public static Industry buildIndustry(WorldMap world, SeasonInfo type, int x, int y, int rotation) {
        ArrayList industries = world.industries;
        Industry industry = new Keyed(industries.size(), type, x, y, rotation);
        industry.production = IndustryRules.baseProduction(type);
        int width = footprintWidth(type, rotation);
        int height = footprintHeight(type, rotation);
        for (int cy = y; cy < y + height; cy++) {
            for (int cx = x; cx < x + width; cx++) {
                int cell = world.toIndex(cx, cy);
                world.industryZone[cell] = (short) (industry.id + 1);
                world.cover[cell] = 0;
                industry.cells.add(cell);
                world.markDirty(cx, cy);
            }
        }
        industries.add(industry);
        world.industriesDirty = true;
        return industry;
    }

    /** Tries up to 40 random spots for an industry of type; true when one was founded. */
    public static boolean placeIndustry(WorldMap world, SeasonInfo type) {
        SeededRandom random = world.random;
        for (int attempt = 0; attempt < 40; attempt++) {
            int rotation = random.nextInt(4);
            int width = footprintWidth(type, rotation);
            int height = footprintHeight(type, rotation);
            int x = 1 + random.nextInt(Math.max(world.config.width - width - 2, 1));
            int y = 1 + random.nextInt(Math.max(world.config.height - height - 2, 1));
            if (canPlaceIndustry(world, type, x, y, width, height, rotation)) {
                buildIndustry(world, type, x, y, rotation);
                return true;
            }
        }
        return false;
    }

    /** Frees the cells of a closed industry; the industry keeps its index. */
    public static void closeIndustry(WorldMap world, Industry industry) {
        int width = world.config.width;
        for (Object cell : industry.cells) {
            int index = ((Number) cell).intValue();
            world.industryZone[index] = 0;
            world.markDirty(index % width, index / width);
        }
        industry.production = 0;
    }

    /**
     * Fills nearestTown and townDistance for every cell within reach of a town: each cell takes the
     * closest town by Chebyshev distance, the earlier town on a tie.
     */
    public static void updateTownFields(WorldMap world) {
        int width = world.config.width;
        int height = world.config.height;
        for (int cell = 0; cell < width * height; cell++) {
            world.nearestTown[cell] = -1;
            world.townDistance[cell] = Short.MAX_VALUE;
        }
        for (Object entry : world.towns) {
            Town town = (Town) entry;
            for (int y = Math.max(town.y - TOWN_REACH, 0); y <= Math.min(town.y + TOWN_REACH, height - 1); y++) {
                for (int x = Math.max(town.x - TOWN_REACH, 0); x <= Math.min(town.x + TOWN_REACH, width - 1); x++) {
                    int cell = world.toIndex(x, y);
                    int distance = Math.max(Math.abs(x - town.x), Math.abs(y - town.y));
                    if (distance < world.townDistance[cell]) {
                        world.townDistance[cell] = (short) distance;
                        world.nearestTown[cell] = (short) town.id;
                    }
                }
            }
        }
        world.townsDirty = false;
    }

    /** The last step of a new map: town fields are filled and every cache starts fresh. */
    public static void finishGeneration(WorldMap world) {
        updateTownFields(world);
        world.industriesDirty = true;
        world.networkDirty = true;
        world.layoutDirty = true;
        world.changeCount++;
        // The first day's weather (distanceField), as a read world has it: the board draws it before the first step.
        world.distanceField.update(world);
    }

    /**
     * Buys out a company that has stopped trading (inactive, not vacant): the buyer pays its value,
     * never less than nothing, takes all its shares and merges it.
     */
    public static void handle(WorldMap world, StreamState company, TakeoverAction takeover) {
        StreamState target = (StreamState) CollectionUtils.getOrNull(takeover.target, world.companies);
        if (target == null || target == company || target.vacant || !target.inactive) {
            return;
        }
        long price = Math.max(Valuation.netWorth(world, (ActionState) target), 0L);
        if (company.baseTime < price) {
            return;
        }
        MapOps.spend(world, company, 0, price);
        ArrayList holdings = company.holdings;
        for (int i = holdings.size() - 1; i >= 0; i--) {
            if (((Holding) holdings.get(i)).owner == takeover.target) {
                holdings.remove(i);
            }
        }
        holdings.add(new Holding(takeover.target, TimeRules.SHARES, price / TimeRules.SHARES, world.getPhase()));
        Objectives.merge(world, company, takeover.target);
    }
}
