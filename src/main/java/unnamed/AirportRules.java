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

    /** Fog lights or storm radar for one of the company's airports. */
    public static void handle(WorldMap world, StreamState company, UpgradeCommand upgrade) {
        AirportTraffic.applyUpgrade(world, company, upgrade);
    }

    /** An order for one aircraft: the action codes of AirportTraffic.handleCommand. */
    public static void handle(WorldMap world, StreamState company, OrderAction order) {
        AirportTraffic.handleCommand(world, company, order);
    }

    /**
     * Buys aircraft of the model at the company's airport whose hangar is the spec's depot: an
     * aircraft model on sale this year that the airport takes (AirportTraffic.isEligibleAt2); a
     * cargo it can't carry is stored as -1. At most 20 a request, each added last (its place in
     * WorldMap.aircraft is its id), paused in the hangar until the traffic sends it out; short of
     * money, nothing more is charged or added. It takes its orders from the player (the road and
     * rail route finders, Routing, know no flights).
     */
    public static void buy(WorldMap world, StreamState company, BuyCraftSpec spec) {
        Runway airport = null;
        for (Object entry : world.roadSegments) {
            Runway runway = (Runway) entry;
            if (runway != null && runway.groupId == spec.depot) {
                airport = runway;
                break;
            }
        }
        Area model = world.callbacks.findArea(spec.model);
        int year = GameCalendar.getYear(world.config.startYear, world.getDate());
        if (airport == null || airport.owner != company.channelIndex || model == null || model.transport != TransportMode.AIRCRAFT
                || !model.availableIn(year) || !AirportTraffic.isEligibleAt2(airport, model)) {
            return;
        }
        int cargo = ArrayUtils.contains(model.values, spec.cargo) ? spec.cargo : -1;
        long price = CharClassifier.scalePrice(world, model.value);
        ArrayList aircraft = world.aircraft;
        for (int i = 0; i < Math.min(spec.count, 20) && company.baseTime >= price; i++) {
            Aircraft plane = new Aircraft(world.callbacks, aircraft.size(), company.channelIndex, spec.model, spec.depot, cargo);
            plane.unitNumber = VehicleRules.nextUnitNumber(aircraft, company.channelIndex);
            CharClassifier.charge(world, company, FleetRules.VEHICLES, price);
            plane.price = (int) price;
            plane.pairIndex = world.getDay();
            plane.lane = world.getDay();
            plane.threshold = model.reliability * 100;
            aircraft.add(plane);
        }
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
            world.stationIndex.remove(cell);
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

    /**
     * A seaplane: a model of the lightest class (strip, tier 0) on floats. It lands on the water
     * by its port whatever the wind, as long as there is no ice; a convertible of a heavier class
     * changes its gear to the runway instead (AirportTraffic.getRouteType).
     */
    public static boolean isSeaplane(Area model) {
        return model.convertible && model.tier == 0;
    }

    /**
     * The ice (0..255) on the water a seaplane lands on at this port: the cell off the end of a
     * water runway (kind 1). Other kinds it uses on its wheels, so nothing stands in its way (0).
     */
    public static int hasReachableWaterBody(Runway runway, WorldMap world) {
        if (runway.kind != 1) {
            return 0;
        }
        int orientation = runway.orientation;
        int x = runway.tileX + (orientation == 0 ? -1 : orientation == 1 ? 1 : 0);
        int y = runway.tileY + (orientation == 2 ? -1 : orientation == 3 ? 1 : 0);
        return world.inBounds(x, y) ? world.distanceField.iceMap[world.cellIndex(x, y)] & 0xff : 0;
    }
}
