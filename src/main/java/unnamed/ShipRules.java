package unnamed;

import java.util.ArrayList;

/**
 * Shipyards and ships. A shipyard is a depot (state 2) on a level shore cell, opening onto the water
 * beside it; ships are bought there and set out from the water cell in front.
 */
public final class ShipRules {
    static final int SHIPYARD = 2;
    // The plan's kind (TrackAction.trackKind) of the Water group's canal, after rail, maglev and tube.
    static final int CANAL = 3;
    // A canal cell's base price; filling one in costs a quarter.
    static final long CANAL_PRICE = 600L;

    private ShipRules() {
    }

    /**
     * Builds a shipyard at (x, y): dry land, free, with water on at least one side (a shore cell,
     * which shares the sea's low corners and so is never level).
     */
    public static void handle(WorldMap world, StreamState company, ShipyardPosition yard) {
        int x = yard.x;
        int y = yard.y;
        if (!world.isStrictlyInBounds(x, y) || world.isEmptyBlock(x, y)) {
            return;
        }
        int cell = world.toIndex(x, y);
        if (MapOps.isBlocked(world, cell)) {
            return;
        }
        int facing = -1;
        for (int side = 0; side < 4 && facing < 0; side++) {
            int nx = x + WorldRules.DX[side];
            int ny = y + WorldRules.DY[side];
            if (world.isStrictlyInBounds(nx, ny) && world.isEmptyBlock(nx, ny)) {
                facing = side;
            }
        }
        long cost = WorldRules.scaledCost(world, 4000L, Construction.DEPOT_COSTS, cell, 8) + Construction.landCost(world, cell);
        if (facing < 0 || company.baseTime < cost) {
            return;
        }
        MapOps.spend(world, company, 0, cost);
        int id = world.depots.size();
        Depot depot = new Group(id, company.channelIndex, cell, facing, SHIPYARD);
        depot.builtYear = TimeRules.yearAt(world.config.startYear, world.getPhase());
        world.depots.add(depot);
        world.depotIndex.put(cell, id);
        world.cover[cell] = 0;
        world.markDirty(x, y);
    }

    /**
     * Builds a dock at (x, y), where ships load and unload: a station of its own on a free shore
     * cell, dry land with water or a canal on at least one side (a cell beside the sea shares the
     * sea's low corners, so it is never level), charged as a station is plus the land. The dock
     * cell is the station's and the world's port cell (portTiles).
     */
    public static void handle(WorldMap world, StreamState company, Dock dock) {
        int x = dock.x;
        int y = dock.y;
        if (!world.isStrictlyInBounds(x, y) || world.isEmptyBlock(x, y)) {
            return;
        }
        int cell = world.toIndex(x, y);
        if (MapOps.isBlocked(world, cell) || world.portTiles.containsKey(cell)) {
            return;
        }
        boolean shore = false;
        for (int side = 0; side < 4 && !shore; side++) {
            int nx = x + WorldRules.DX[side];
            int ny = y + WorldRules.DY[side];
            shore = world.isStrictlyInBounds(nx, ny) && (world.isEmptyBlock(nx, ny) || world.canalTiles.containsKey(world.toIndex(nx, ny)));
        }
        long cost = WorldRules.scaledCost(world, 1000L, Construction.DEPOT_COSTS, cell, 8);
        if (!shore || company.baseTime < Construction.landCost(world, cell) + cost) {
            return;
        }
        // The land is charged as clearForBuild prices it, as a depot's is.
        MapOps.spend(world, company, 0, WorldRules.clearForBuild(world, company, cell) + cost);
        int index = world.stations.size();
        CellInfo station = new CellInfo(index, company.channelIndex, x, y, TrackRules.stationName(x, y, world), true);
        station.cells.add(Integer.valueOf(cell));
        station.docks.add(Integer.valueOf(cell));
        world.stations.add(station);
        world.portTiles.put(cell, index);
        world.owners[cell] = (byte) company.channelIndex;
        world.markDirty(x, y);
        WorldRules.onNetworkChanged(world);
    }

    /**
     * Whether the company can dig (or, with remove, fill in) a canal along the plan's path: code 0
     * with the cells to change, 5 off the map, 4 none to change (a canal is dug in free dry land, a
     * slope or a shore included, and filled in only where it is the company's), 2 too little cash.
     */
    public static BuildCheck checkCanal(WorldMap world, StreamState company, TrackAction plan) {
        int[] path = TrackPaths.tracePath(world, plan.startX, plan.startY, plan.endX, plan.endY, plan.shape);
        if (path == null) {
            return new BuildCheck(5);
        }
        int width = world.config.width;
        ArrayList cells = new ArrayList();
        long cost = 0L;
        for (int step : path) {
            int cell = step / 64;
            Object owner = world.canalTiles.get(cell);
            boolean free = !world.isEmptyBlock(cell % width, cell / width) && !MapOps.isBlocked(world, cell) && !world.portTiles.containsKey(cell)
                    && !world.lockTiles.containsKey(cell) && owner == null;
            boolean own = owner != null && ((Number) owner).intValue() == company.channelIndex;
            if ((plan.remove ? own : free) && !cells.contains(cell)) {
                cells.add(cell);
                long price = WorldRules.scaledCost(world, CANAL_PRICE, Construction.CLEAR_COSTS, cell, 8);
                cost += plan.remove ? price / 4 : price + Construction.landCost(world, cell);
            }
        }
        if (cells.isEmpty()) {
            return new BuildCheck(4);
        }
        return company.baseTime < cost ? new BuildCheck(2) : new BuildCheck(0, 0, cells);
    }

    /** Digs (or fills in) the canal along the plan's path, all or nothing; ships sail a canal as water. */
    public static void handle(WorldMap world, StreamState company, TrackAction plan) {
        BuildCheck check = checkCanal(world, company, plan);
        if (check.code != 0) {
            return;
        }
        int width = world.config.width;
        for (Object entry : check.cells) {
            int cell = (Integer) entry;
            long price = WorldRules.scaledCost(world, CANAL_PRICE, Construction.CLEAR_COSTS, cell, 8);
            if (plan.remove) {
                MapOps.spend(world, company, 0, price / 4);
                world.canalTiles.remove(cell);
            } else {
                MapOps.spend(world, company, 0, price + WorldRules.clearForBuild(world, company, cell));
                world.canalTiles.put(cell, company.channelIndex);
            }
            world.markDirty(cell % width, cell / width);
        }
        WorldRules.onNetworkChanged(world);
    }

    /**
     * Buys one ship of the model (kind 4) at the company's shipyard: a Track, as the save keeps
     * ships, on the water cell in front of the yard, facing out, stopped until it gets orders.
     */
    public static void buy(WorldMap world, StreamState company, ShipPurchaseAction purchase) {
        Depot depot = (Depot) CollectionUtils.getOrNull(purchase.depot, world.depots);
        CatalogEntry model = (CatalogEntry) CollectionUtils.getOrNull(purchase.model, world.callbacks.catalog);
        int year = TimeRules.yearAt(world.config.startYear, world.getPhase());
        if (depot == null || depot.owner != company.channelIndex || depot.state != SHIPYARD || model == null || model.kind != 4 || !model.availableIn(year)) {
            return;
        }
        long price = WorldRules.scaledCost(world, model.price, Construction.VEHICLE_COSTS, 0, 12);
        if (company.baseTime < price) {
            return;
        }
        MapOps.spend(world, company, 1, price);
        int width = world.config.width;
        int x = depot.cell % width + WorldRules.DX[depot.direction];
        int y = depot.cell / width + WorldRules.DY[depot.direction];
        ArrayList ships = world.ships;
        Track ship = new Track(world.callbacks, ships.size(), company.channelIndex, purchase.model, purchase.depot, purchase.cargo);
        ship.unitNumber = VehicleRules.nextUnitNumber(ships, company.channelIndex);
        ship.position = world.toIndex(x, y) << 4;
        ship.heading = depot.direction * 2;
        ship.price = (int) price;
        ship.boughtDay = world.getDay();
        Area type = world.callbacks.findArea(purchase.model);
        ship.condition = type != null ? type.reliability * 100 : 10000;
        ship.inDepot = true;
        ship.isStopped = true;
        ships.add(ship);
    }
}
