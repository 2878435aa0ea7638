package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Book-keeping the vehicle and building rules share: resale values, shared-order groups, order
 * plans, and what building on a cell costs a company.
 */
public final class BoardUtils {
    private BoardUtils() {
    }

    /**
     * What a vehicle bought on day boughtDay fetches: this year's price of its model, run down over
     * the model's lifespan (Costs.residualValue).
     */
    public static long resaleValue(int boughtDay, int lifespan, long basePrice, WorldMap world) {
        return Costs.residualValue(world.currentTick() - boughtDay, lifespan, Ledger.purchasePrice(world, basePrice));
    }

    /** resaleValue under the name the replacement rules use. */
    public static long delayOf(int boughtDay, int lifespan, long basePrice, WorldMap world) {
        return resaleValue(boughtDay, lifespan, basePrice, world);
    }

    /**
     * The aircraft a paused unit becomes with another model: a new unit in the same list place and
     * hangar, keeping its orders, group, name and stand, bought today at the new model's
     * reliability and empty of cargo.
     */
    public static Aircraft replaceModel(WorldMap world, Aircraft unit, Area model) {
        Aircraft replacement = new Aircraft(unit.context, unit.routeId, unit.groupIndex, model.id, unit.startOffset, unit.preferredId);
        replacement.candidates.addAll(unit.candidates);
        replacement.order = unit.order;
        replacement.label = unit.label;
        replacement.index = unit.index;
        replacement.groupNumber = unit.groupNumber;
        replacement.groupColor = unit.groupColor;
        replacement.rank = unit.rank;
        replacement.score = unit.score;
        replacement.posX = unit.posX;
        replacement.posY = unit.posY;
        replacement.lastCode = unit.lastCode;
        replacement.isOpen = unit.isOpen;
        replacement.isReady = unit.isReady;
        replacement.isArmed = unit.isArmed;
        replacement.pairIndex = world.currentTick();
        replacement.lane = world.currentTick();
        replacement.threshold = model.reliability * 100;
        return replacement;
    }

    /** replaceModel under the name the replacement rules use; only aircraft are replaced here. */
    public static RouteState cloneWithType(WorldMap world, RouteState unit, Area model) {
        return replaceModel(world, (Aircraft) unit, model);
    }

    /**
     * The train a train standing in its depot becomes with the renewal's cars: a new train in the
     * same list place and depot, keeping its orders, name, number and settings, bought today, as
     * good as new and empty of cargo (PatternUtils.replaceVehicle for road vehicles).
     */
    public static TrainConsist cloneTrain(WorldMap world, TrainConsist train, ArrayList<TrainCar> cars) {
        int first = cars.get(0).model;
        int rear = cars.get(cars.size() - 1).model;
        TrainConsist replacement = new TrainConsist(train.network, train.trainId, train.lengthMeters, first, rear, train.wagonCount,
                train.fallbackIndex, train.homeDepot, cars, 0);
        replacement.wagonCount = train.wagonCount;
        replacement.homeDepot = train.homeDepot;
        replacement.label = train.label;
        replacement.unitNumber = train.unitNumber;
        replacement.orderQueue.addAll(train.orderQueue);
        replacement.order = train.order;
        replacement.autoRenew = train.autoRenew;
        replacement.isStopped = train.isStopped;
        replacement.inDepot = train.inDepot;
        replacement.zoneId = train.zoneId;
        replacement.price = (int) CostScaling.scaleByFactorI(world, trainPrice(world, cars));
        replacement.boughtDay = world.getDay();
        replacement.condition = replacement.minClearance;
        replacement.replacementTarget = world.currentTick();
        return replacement;
    }

    private static long trainPrice(WorldMap world, ArrayList<TrainCar> cars) {
        long total = 0;
        for (int id : Callbacks.collectTrackIds(world.sourceData, cars)) {
            total += world.sourceData.getArea(id).value;
        }
        return total;
    }

    /**
     * The ship a ship standing in its shipyard becomes with another model: a new one in the same
     * list place and shipyard, keeping its orders, name, number and settings, bought today at the
     * new model's reliability and empty of cargo.
     */
    public static Track cloneTrack(WorldMap world, Track ship, Area model) {
        Track replacement = new Track(ship.context, ship.routeId, ship.groupIndex, model.id, ship.startOffset, ship.preferredId);
        replacement.candidates.addAll(ship.candidates);
        replacement.order = ship.order;
        replacement.label = ship.label;
        replacement.index = ship.index;
        replacement.unitNumber = ship.unitNumber;
        replacement.rank = ship.rank;
        replacement.groupId = ship.groupId;
        replacement.groupSince = ship.groupSince;
        replacement.livery = ship.livery;
        replacement.isStopped = ship.isStopped;
        replacement.inDepot = ship.inDepot;
        replacement.position = ship.position;
        replacement.heading = ship.heading;
        replacement.price = (int) CostScaling.scaleByFactorI(world, model.value);
        replacement.boughtDay = world.getDay();
        replacement.condition = model.reliability * 100;
        return replacement;
    }

    /**
     * The train's cars with its first engine model (the renewal screen's compare) changed for
     * model: each such car keeps its cargo while the model carries it, else takes -1.
     */
    public static ArrayList<TrainCar> wagonsFor(int model, TrainConsist train) {
        int engine = ArrayUtils.first(train.wagonIds);
        int[] carries = train.network.getArea(model).ids;
        ArrayList<TrainCar> cars = new ArrayList<>();
        for (Object entry : train.wagons) {
            TrainCar car = (TrainCar) entry;
            if (car.model != engine) {
                cars.add(car);
            } else {
                cars.add(new TrainCar(model, car.cargo == -1 || ArrayUtils.contains(carries, car.cargo) ? car.cargo : -1));
            }
        }
        return cars;
    }

    /** The content set's vehicle model id, when there is one of that transport. */
    public static Area findModel(WorldMap world, Integer id, TransportMode transport) {
        if (id == null) {
            return null;
        }
        Area model = world.callbacks.getArea(id.intValue());
        return model != null && model.transport == transport ? model : null;
    }

    /**
     * The fleet a vehicle belongs to, as the lists and event codes number them: 0 trains, 1 road
     * vehicles, 2 ships, 3 aircraft.
     */
    public static int kindOf(RouteAccess vehicle) {
        if (vehicle instanceof TrainConsist) {
            return 0;
        }
        if (vehicle instanceof ItemMeasureState) {
            return 1;
        }
        // a ship (Track) keeps its state as an aircraft does, in a RouteState
        if (vehicle instanceof Track) {
            return 2;
        }
        return vehicle instanceof RouteState ? 3 : 2;
    }

    /**
     * The cells from start to end of a searched path, start left out: end is followed back
     * through parents (cell -> the cell it was reached from) until start. A path from a cell to
     * itself is empty.
     */
    public static int[] buildPath(int start, HashMap parents, int end) {
        ArrayList cells = new ArrayList();
        int cell = end;
        while (cell != start) {
            cells.add(Integer.valueOf(cell));
            Integer parent = (Integer) parents.get(cell);
            if (parent == null) {
                break;
            }
            cell = parent.intValue();
        }
        Collections.reverse(cells);
        return CollectionUtils.toIntArray(cells);
    }

    /**
     * A new aircraft group of unit's owner, for unit to share its orders under: the owner's groups
     * of a fleet are the VehicleGroups in its buckets[kind], and the new one takes the next free id.
     */
    public static int createGroup(WorldMap world, Aircraft unit) {
        int next = 0;
        for (Object entry : world.aircraft) {
            Aircraft other = (Aircraft) entry;
            if (other != null && other.groupNumber >= next) {
                next = other.groupNumber + 1;
            }
        }
        return addGroup(world, unit.groupIndex, 3, next);
    }

    /**
     * Adds a group to the owner's groups of a fleet (buckets[kind]) under the first id from next on
     * that none of them uses, and returns that id (next when there is no such owner).
     */
    static int addGroup(WorldMap world, int ownerIndex, int kind, int next) {
        StreamState owner = (StreamState) CollectionUtils.getOrNull(ownerIndex, world.companies);
        if (owner != null) {
            ArrayList groups = owner.buckets[kind];
            for (Object entry : groups) {
                int id = ((VehicleGroup) entry).id;
                if (id >= next) {
                    next = id + 1;
                }
            }
            groups.add(new VehicleGroup("", next));
        }
        return next;
    }

    /**
     * After a unit left a group or the group lost a unit: a group of the fleet (kind 3, aircraft)
     * that no unit belongs to any more is dropped from its owner's groups. A negative group is none.
     */
    public static void refreshGroup(int kind, int group, WorldMap world) {
        if (kind != 3 || group < 0) {
            return;
        }
        for (Object entry : world.aircraft) {
            Aircraft other = (Aircraft) entry;
            if (other != null && other.groupNumber == group) {
                return;
            }
        }
        for (Object entry : world.companies) {
            StreamState company = (StreamState) entry;
            if (company == null) {
                continue;
            }
            ArrayList groups = company.buckets[kind];
            for (int i = groups.size() - 1; i >= 0; i--) {
                if (((VehicleGroup) groups.get(i)).id == group) {
                    groups.remove(i);
                }
            }
        }
    }

    /** The current order was given up: the trip it timed no longer counts. */
    public static void skipOrder(WorldMap world, Aircraft unit) {
        unit.lastTime = -1L;
        unit.lastUpdate = 0L;
    }

    /** Orders changed or the unit was held: it starts again from its first order, untimed. */
    public static void resetPlan(WorldMap world, Aircraft unit) {
        unit.order = 0;
        unit.lastTime = -1L;
        unit.lastUpdate = 0L;
    }

    /** New orders: as resetPlan, and a unit waiting at a stand reconsiders on the next tick. */
    public static void restartOrders(WorldMap world, Aircraft unit) {
        resetPlan(world, unit);
        if (unit.phase == 0 && unit.progress > 1) {
            unit.progress = 1;
        }
    }

    /** Yearly running cost of a model in this year's money. */
    public static long upkeepCost(WorldMap world, Area model) {
        return CostScaling.scaleByFactorI(world, model.runningCost);
    }

    /** The company may not build at (x, y): a listed cell, or land another company owns. */
    public static boolean isBlocked(WorldMap world, StreamState company, int x, int y) {
        if (!world.inBounds(x, y)) {
            return true;
        }
        int cell = world.cellIndex(x, y);
        int owner = world.owners[cell];
        return Construction.isProtected(world, cell) || owner >= 0 && owner != company.channelIndex;
    }

    /** Clears cell for the company's building and charges the land and clearing. */
    public static void clearCell(WorldMap world, StreamState company, int cell) {
        MapOps.spend(world, company, 0, WorldRules.clearForBuild(world, company, cell));
    }

    /** Prices as WorldRules.scaledCost, under the names the planners use. */
    public static long scaledCost(WorldMap world, long base, int[] weights, int cell, int mask) {
        return WorldRules.scaledCost(world, base, weights, cell, mask);
    }

    public static long buildCost(WorldMap world, long base, int[] weights, int cell, int mask) {
        return WorldRules.scaledCost(world, base, weights, cell, mask);
    }

    /** As scaledCost; with slope the price grows with the height difference across cell. */
    public static long clearCost(WorldMap world, long base, int[] weights, int cell, boolean slope) {
        return WorldRules.scaledCostAt(world, base, weights, cell, slope);
    }

    /** The network changed: routes and caches are rebuilt. */
    public static void refresh(WorldMap world) {
        WorldRules.onNetworkChanged(world);
    }

    /** Yearly running cost of a road vehicle model (upkeepCost), which is paid by the day. */
    public static long dailyUpkeep(WorldMap world, Area model) {
        return upkeepCost(world, model);
    }

    /** Posts a world event of kind about a vehicle (10: a road vehicle broke down in the snow). */
    public static void reportIncident(int kind, int vehicle, WorldMap world) {
        CostTable.scheduleEvent(kind, vehicle, world);
    }
}
