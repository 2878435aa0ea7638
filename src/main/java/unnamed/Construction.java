package unnamed;

import java.util.ArrayList;

/**
 * Building costs and the setting up of land and companies. A cost table gives the share in percent
 * of each material (labour, steel, concrete, land) in the price, which WorldRules.scaledCost
 * follows through the years.
 */
public final class Construction {
    public static final int[] CLEAR_COSTS = {100, 0, 0, 0};
    public static final int[] LAND_COSTS = {0, 0, 0, 100};
    public static final int[] FOUNDATION_COSTS = {30, 0, 70, 0};
    public static final int[] DEPOT_COSTS = {40, 30, 30, 0};
    public static final int[] SIGNAL_COSTS = {30, 70, 0, 0};
    public static final int[] VEHICLE_COSTS = {30, 70, 0, 0};
    // Per bridge kind: steel girder, truss, concrete arch, and the tunnel bore.
    public static final int[][] BRIDGE_COSTS = {{30, 70, 0, 0}, {40, 60, 0, 0}, {30, 10, 60, 0}, {60, 0, 40, 0}};
    // Resource density of the terrain pass (0..255) and the roughness a cell may have to be farmland.
    static final int RESOURCE_DENSITY = 128;
    static final int ROUGHNESS_LIMIT = 2;
    // Warmth and wetness shifts per region, by Region2 ordinal.
    static final int[] REGION_WARMTH = {0, 20, -20, -10, 0, -60};
    static final int[] REGION_WETNESS = {0, -40, 20, 0, 30, 10};

    private Construction() {
    }

    /**
     * Gives every land cell its terrain and resources from two smooth fields (warmth, wetness) of
     * the world's random, the height and the latitude; the pass itself is BlockModeSelector.
     */
    public static void seedTerrain(WorldMap world) {
        int width = world.config.width;
        int height = world.config.height;
        int cells = width * height;
        SeededRandom random = world.random;
        int[] warmth = smoothField(random, width, height, 1020);
        int[] wetness = smoothField(random, width, height, 255);
        int[] roughness = new int[cells];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = world.getX(x, y);
                int b = world.getX(x + 1, y);
                int c = world.getX(x + 1, y + 1);
                int d = world.getX(x, y + 1);
                roughness[world.toIndex(x, y)] = Math.max(Math.max(a, b), Math.max(c, d)) - Math.min(Math.min(a, b), Math.min(c, d));
            }
        }
        int region = world.config.climate.ordinal();
        new BlockModeSelector(world, warmth, REGION_WARMTH[region], wetness, REGION_WETNESS[region], roughness, ROUGHNESS_LIMIT, RESOURCE_DENSITY)
                .invoke(0, height);
    }

    /** A field of values 0..range over the cells, blended from a lattice of random points 8 apart. */
    static int[] smoothField(SeededRandom random, int width, int height, int range) {
        int columns = width / 8 + 2;
        int rows = height / 8 + 2;
        int[] lattice = new int[columns * rows];
        for (int i = 0; i < lattice.length; i++) {
            lattice[i] = random.nextInt(range + 1);
        }
        int[] field = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int gx = x / 8;
                int gy = y / 8;
                int fx = x % 8;
                int fy = y % 8;
                int top = lattice[gy * columns + gx] * (8 - fx) + lattice[gy * columns + gx + 1] * fx;
                int bottom = lattice[(gy + 1) * columns + gx] * (8 - fx) + lattice[(gy + 1) * columns + gx + 1] * fx;
                field[y * width + x] = (top * (8 - fy) + bottom * fy) / 64;
            }
        }
        return field;
    }

    /**
     * Readies a company that starts playing: founded this year, active, its books cleared. On a
     * scenario map it starts with the scenario's money and loan.
     */
    public static void setupCompany(WorldMap world, StreamState company) {
        company.founded = TimeRules.yearAt(world.config.startYear, world.getPhase());
        company.vacant = false;
        company.inactive = false;
        company.income = 0L;
        company.expenses = 0L;
        java.util.Arrays.fill(company.ledger, 0L);
        ScenarioInfo info = world.scenarioInfo;
        if (info != null && world.tickCounter == 0L) {
            company.baseTime = info.money + info.loan;
            company.elapsed = info.loan;
        }
        // What it has gained (GameState.companyValues) counts from its worth as it is founded.
        ((ActionState) company).startValue = Valuation.netWorth(world, (ActionState) company);
    }

    /** True when cell is kept from demolition (a listed landmark). */
    public static boolean isProtected(WorldMap world, int cell) {
        return world.protectedCells.contains(cell);
    }

    /**
     * The price of the land under cell for a company building there: owned land is free, other land
     * costs the land price of the year, and cover costs its clearing on top.
     */
    public static long landCost(WorldMap world, int cell) {
        if (world.owners[cell] >= 0) {
            return 0L;
        }
        long cost = WorldRules.scaledCost(world, 100L, LAND_COSTS, cell, 8);
        if (world.cover[cell] != 0) {
            cost += WorldRules.scaledCost(world, 40L, CLEAR_COSTS, cell, 8);
        }
        return cost;
    }

    /**
     * Editor reset of one cell to bare land: cover, track, signals, road, buildings and any repair
     * or construction state go; stations, depots and industries are left to their own removal.
     */
    public static void clearCell(WorldMap world, int cell) {
        if (world.stationIndex.containsKey(cell) || world.depotIndex.containsKey(cell) || world.industryZone[cell] != 0) {
            return;
        }
        int bits = world.trackBits[cell];
        for (int direction : TrackPaths.DIRECTIONS) {
            if ((bits & direction) != 0) {
                world.signals.remove(TrackRules.signalKey(cell, direction, 0));
            }
        }
        world.cover[cell] = 0;
        world.trackBits[cell] = 0;
        world.trackMask[cell] = 0;
        world.owners[cell] = -1;
        world.trackStates[cell] = -1;
        world.roads[cell] = 0;
        world.roadTypes[cell] = 0;
        world.roadOwners[cell] = -1;
        if (world.townInfluence[cell] != 0) {
            Town town = (Town) CollectionUtils.getOrNull(world.nearestTown[cell], world.towns);
            if (town != null) {
                town.population = Math.max(town.population - WorldRules.residentsAt(world, cell), 0);
                town.buildings = Math.max(town.buildings - 1, 0);
            }
            world.townInfluence[cell] = 0;
            world.networkDirty = true;
        }
        world.brokenTracks.remove(cell);
        world.trackRepairs.remove(cell);
        world.repairProgress.remove(cell);
        world.constructionSites.remove(cell);
        int width = world.config.width;
        world.markDirty(cell % width, cell / width);
        WorldRules.onNetworkChanged(world);
    }

    /** The bulldozer on one cell. */
    public static void handle(WorldMap world, StreamState company, ClearOperation clear) {
        Demolition.demolish(world, company, clear.x, clear.y);
    }

    /**
     * Plants trees on the free, dry land of the rectangle; each planted cell costs the clearing
     * price and raises the company's rating with the town nearby.
     */
    public static void handle(WorldMap world, StreamState company, TerrainPaintAction plant) {
        int[] rect = MapOps.clampRect(world, plant.x1, plant.y1, plant.x2, plant.y2);
        if (rect == null) {
            return;
        }
        long unit = WorldRules.scaledCost(world, 40L, CLEAR_COSTS, 0, 12);
        for (int y = rect[1]; y <= rect[3]; y++) {
            for (int x = rect[0]; x <= rect[2]; x++) {
                int cell = world.toIndex(x, y);
                if (world.cover[cell] != 0 || world.isEmptyBlock(x, y) || MapOps.isBlocked(world, cell) || world.frozenCells.containsKey(cell)) {
                    continue;
                }
                if (company.baseTime < unit) {
                    return;
                }
                MapOps.spend(world, company, 0, unit);
                world.cover[cell] = 1;
                int town = world.nearestTown[cell];
                if (town >= 0) {
                    int[] ratings = ((Town) world.towns.get(town)).ratings;
                    ratings[company.channelIndex] = Math.min(ratings[company.channelIndex] + 2, 1000);
                }
                world.markDirty(x, y);
            }
        }
    }

    /**
     * Buys one train in the company's depot: the engine and wagons of the given models (wagons
     * fitted for cargo when their model takes it), priced by their catalog prices for the year. The
     * train (a TrainConsist, as the tick loop runs and the save keeps it) stands stopped in the
     * depot until it gets orders.
     */
    public static void buyTrain(WorldMap world, StreamState company, BuyTrainAction purchase) {
        Depot depot = (Depot) CollectionUtils.getOrNull(purchase.depot, world.depots);
        ArrayList catalog = world.callbacks.catalog;
        CatalogEntry engine = (CatalogEntry) CollectionUtils.getOrNull(purchase.engine, catalog);
        CatalogEntry wagon = (CatalogEntry) CollectionUtils.getOrNull(purchase.wagon, catalog);
        int year = TimeRules.yearAt(world.config.startYear, world.getPhase());
        if (depot == null || depot.owner != company.channelIndex || engine == null || engine.kind != 0 || !engine.availableIn(year)
                || purchase.wagons < 0 || purchase.wagons > 40 || (purchase.wagons > 0 && (wagon == null || wagon.kind != 1 || !wagon.availableIn(year)))) {
            return;
        }
        long price = WorldRules.scaledCost(world, engine.price, VEHICLE_COSTS, 0, 12);
        if (purchase.wagons > 0) {
            price += WorldRules.scaledCost(world, wagon.price, VEHICLE_COSTS, 0, 12) * purchase.wagons;
        }
        if (company.baseTime < price) {
            return;
        }
        MapOps.spend(world, company, 1, price);
        ArrayList trains = world.trains;
        // Without wagons the rear model is the engine's own, so a save names no missing model.
        int rear = purchase.wagons > 0 ? purchase.wagon : purchase.engine;
        TrainConsist train = new TrainConsist(world.callbacks, trains.size(), company.channelIndex, purchase.engine, rear, purchase.wagons,
                purchase.depot, purchase.cargo, null, 0x100);
        // What the save keeps to build the same cars again: the wagon count and the cargo variant.
        train.wagonCount = purchase.wagons;
        train.homeDepot = purchase.cargo;
        train.unitNumber = VehicleRules.nextUnitNumber(trains, company.channelIndex);
        train.price = (int) price;
        train.boughtDay = world.getDay();
        train.inDepot = true;
        train.zoneId = purchase.depot;
        train.isStopped = true;
        trains.add(train);
    }
}
