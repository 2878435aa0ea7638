package unnamed;

import java.util.ArrayList;

/**
 * The airport actions as the world applies them. Building, upgrades and the orders of aircraft are
 * AirportTraffic's rules; removal is here, as its inverse.
 */
public final class AirportRules {
    private AirportRules() {
    }

    /** Builds an airport of the action's kind at (x, y); axis is the orientation asked for. */
    public static void handle(WorldMap world, StreamState company, Airport airport) {
        AirportTraffic.build(world, company, airport);
    }

    /** An order for one aircraft: the action codes of AirportTraffic.handleCommand. */
    public static void handle(WorldMap world, StreamState company, OrderAction order) {
        AirportTraffic.handleCommand(world, company, order);
    }

    /**
     * Removes the company's airport covering (x, y). It stays while any aircraft stands on it or
     * calls it home; the cells go back to no owner and leave the station, and the hangar goes.
     */
    public static void handle(WorldMap world, StreamState company, AirportRemoveAction remove) {
        if (!world.inBounds(remove.x, remove.y)) {
            return;
        }
        Integer id = (Integer) world.runwayByCell.get(world.cellIndex(remove.x, remove.y));
        ArrayList runways = world.roadSegments;
        Runway runway = id == null ? null : (Runway) CollectionUtils.getOrNull(id, runways);
        if (runway == null || runway.owner != company.channelIndex || AirportTraffic.isRunwayInUse(runway, world)) {
            return;
        }
        Station station = (Station) CollectionUtils.getOrNull(runway.stationId, world.stations);
        ArrayList cells = AirportTraffic.coveredCells(runway, world);
        int width = world.config.width;
        for (Object entry : cells) {
            int cell = ((Number) entry).intValue();
            world.runwayByCell.remove(cell);
            world.owners[cell] = -1;
            if (station != null) {
                station.cells.remove(Integer.valueOf(cell));
            }
            world.markDirty(cell % width, cell / width);
        }
        // Lists are addressed by id, so the entries become null rather than shifting the others.
        runways.set(runway.id, null);
        if (CollectionUtils.getOrNull(runway.groupId, world.depots) != null) {
            world.depots.set(runway.groupId, null);
        }
        world.depotIndex.remove(AirportTraffic.cellIndexOffset(world, runway.kind, runway.tileX, runway.tileY, runway.orientation));
        world.mapDirty = true;
    }
}
