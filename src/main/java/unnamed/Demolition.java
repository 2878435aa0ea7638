/*
 * Looks at one cell's content kinds in a fixed order, acts on the first one present and returns at
 * once. Cells out of bounds, protected, frozen or inside an industry zone are left with no charge.
 * Each branch checks company.baseTime against its cost before MapOps.spend takes the money, and a
 * refused branch charges nothing. Station, depot, track and road removals call
 * WorldRules.onNetworkChanged. A house instead raises the townsDirty and networkDirty flags, and
 * cover goes through MapOps.clearAt.
 */
package unnamed;

/**
 * Tearing down what stands on one cell, most valuable first: a station cell, a depot, track, road,
 * a house, then cover. A company may only remove its own station, depot, track and road; town
 * roads and houses can be torn down at a price in town rating. Industries and protected cells
 * stay.
 */
public final class Demolition {
    // Rating a town loses for a house or town road torn down by a company.
    static final int HOUSE_PENALTY = 50;
    static final int ROAD_PENALTY = 15;

    private Demolition() {
    }

    public static void demolish(WorldMap world, StreamState company, int x, int y) {
        if (!world.isStrictlyInBounds(x, y)) {
            return;
        }
        int cell = world.toIndex(x, y);
        // The company's slot is compared with the owner fields and indexes town ratings.
        int slot = company.channelIndex;
        if (Construction.isProtected(world, cell) || world.frozenCells.containsKey(cell) || world.industryZone[cell] != 0) {
            return;
        }
        Integer stationId = (Integer) world.stationIndex.get(cell);
        if (stationId != null) {
            Station station = (Station) world.stations.get(stationId);
            // The base passed to WorldRules.scaledCost depends on the kind: 100 for a station or
            // depot cell, 40 for track or cover, 60 for road, and 150 per resident for a house.
            long cost = WorldRules.scaledCost(world, 100L, Construction.CLEAR_COSTS, cell, 8);
            // A station missing from the list, owned by another slot or too dear leaves the cell
            // untouched.
            if (station == null || station.owner != slot || company.baseTime < cost) {
                return;
            }
            MapOps.spend(world, company, 0, cost);
            world.stationIndex.remove(cell);
            // Integer.valueOf makes remove take the object, not an index into the list.
            station.cells.remove(Integer.valueOf(cell));
            if (station.cells.isEmpty()) {
                // The slot stays so station ids remain valid.
                world.stations.set(stationId, null);
            }
            world.markDirty(x, y);
            WorldRules.onNetworkChanged(world);
            return;
        }
        Integer depotId = (Integer) world.depotIndex.get(cell);
        if (depotId != null) {
            Depot depot = (Depot) world.depots.get(depotId);
            long cost = WorldRules.scaledCost(world, 100L, Construction.CLEAR_COSTS, cell, 8);
            if (depot == null || depot.owner != slot || company.baseTime < cost) {
                return;
            }
            for (Object entry : world.trains) {
                // A depot with trains inside stays.
                if (entry instanceof TrainConsist && ((TrainConsist) entry).inDepot && ((TrainConsist) entry).zoneId == depotId) {
                    return;
                }
            }
            MapOps.spend(world, company, 0, cost);
            world.depotIndex.remove(cell);
            world.depots.set(depotId, null);
            // The depot's own track is removed with it, signals and crossing included.
            removeTrack(world, cell);
            world.markDirty(x, y);
            WorldRules.onNetworkChanged(world);
            return;
        }
        if (world.trackBits[cell] != 0) {
            long cost = WorldRules.scaledCost(world, 40L, Construction.CLEAR_COSTS, cell, 8);
            // Track is only removed whole, and only by the slot in owners[cell].
            if (world.owners[cell] != slot || company.baseTime < cost) {
                return;
            }
            MapOps.spend(world, company, 0, cost);
            removeTrack(world, cell);
            world.markDirty(x, y);
            WorldRules.onNetworkChanged(world);
            return;
        }
        if (world.roads[cell] != 0) {
            int owner = world.roadOwners[cell];
            long cost = WorldRules.scaledCost(world, 60L, Construction.CLEAR_COSTS, cell, 8);
            // A negative owner marks a town road, which any company may remove at ROAD_PENALTY
            // rating. Other companies' roads and cells with a road stop stay.
            if ((owner >= 0 && owner != slot) || world.roadStops.containsKey(cell) || company.baseTime < cost) {
                return;
            }
            MapOps.spend(world, company, 0, cost);
            if (owner < 0) {
                penalize(world, cell, slot, ROAD_PENALTY);
            }
            // The neighbours lose their link into this cell.
            int bits = world.roads[cell];
            // Bit d of roads links the cell to its neighbour at DX[d], DY[d], and d ^ 1 is that
            // neighbour's bit back. For example, d = 2 clears bit 3 of the neighbour.
            for (int d = 0; d < 4; d++) {
                int nx = x + WorldRules.DX[d];
                int ny = y + WorldRules.DY[d];
                if ((bits & 1 << d) != 0 && world.isStrictlyInBounds(nx, ny)) {
                    world.roads[world.toIndex(nx, ny)] &= (byte) ~(1 << (d ^ 1));
                    world.markDirty(nx, ny);
                }
            }
            world.roads[cell] = 0;
            world.roadTypes[cell] = 0;
            world.roadOwners[cell] = -1;
            world.markDirty(x, y);
            WorldRules.onNetworkChanged(world);
            return;
        }
        if (world.townInfluence[cell] != 0) {
            int size = WorldRules.residentsAt(world, cell);
            // The house cost grows with its residents, so a house of 4 starts from 600 before
            // scaling.
            long cost = WorldRules.scaledCost(world, 150L * size, Construction.CLEAR_COSTS, cell, 8);
            if (company.baseTime < cost) {
                return;
            }
            MapOps.spend(world, company, 0, cost);
            penalize(world, cell, slot, HOUSE_PENALTY);
            Town town = (Town) CollectionUtils.getOrNull(world.nearestTown[cell], world.towns);
            if (town != null) {
                // Population and building count are floored at zero.
                town.population = Math.max(town.population - size, 0);
                town.buildings = Math.max(town.buildings - 1, 0);
            }
            world.townInfluence[cell] = 0;
            world.townsDirty = true;
            world.networkDirty = true;
            world.markDirty(x, y);
            return;
        }
        if (MapOps.isClearable(x, y, world)) {
            long cost = WorldRules.scaledCost(world, 40L, Construction.CLEAR_COSTS, 0, 12);
            if (company.baseTime >= cost) {
                MapOps.spend(world, company, 0, cost);
                MapOps.clearAt(x, y, world);
            }
        }
    }

    /** Takes all track off cell with its signals, crossing and repair state. */
    static void removeTrack(WorldMap world, int cell) {
        // The signal keyed for this cell in each of the six track directions is dropped.
        for (int direction : TrackPaths.DIRECTIONS) {
            world.signals.remove(TrackRules.signalKey(cell, direction, 0));
        }
        world.trackBits[cell] = 0;
        world.trackMask[cell] = 0;
        // -1 stands for no state and no owner, as roadOwners uses it.
        world.trackStates[cell] = -1;
        world.owners[cell] = -1;
        RoadRules.removeCrossing(world, cell);
        world.brokenTracks.remove(cell);
        world.trackRepairs.remove(cell);
        world.repairProgress.remove(cell);
    }

    /** The nearest town thinks less of the company. */
    static void penalize(WorldMap world, int cell, int slot, int amount) {
        Town town = (Town) CollectionUtils.getOrNull(world.nearestTown[cell], world.towns);
        if (town != null) {
            // Ratings are floored at 0; with no town found nothing changes.
            town.ratings[slot] = Math.max(town.ratings[slot] - amount, 0);
        }
    }
}
