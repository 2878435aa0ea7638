package unnamed;

import java.util.ArrayList;

/**
 * Buying, selling and tending road vehicles, and what a company may do with any of its vehicles:
 * rename, refit, service, stop, copy; ships' orders and the company's upgrade rules. Vehicle kinds: 0 train, 1 ship, 2 truck, 3 bus
 * (road vehicles are one list, WorldMap.agents). Sold vehicles leave a null so ids stay valid.
 */
public final class FleetRules {
    // Ledger category of vehicle purchases and sales.
    static final int VEHICLES = 1;
    // Vehicle kind of ships, whose orders come as unshared OrderActions.
    static final int SHIP = 1;
    // Ledger category of sales.
    static final int SALES = 5;

    private FleetRules() {
    }

    static Vehicle own(WorldMap world, StreamState company, int kind, int id) {
        if (kind < 0 || kind > 3) {
            return null;
        }
        Object entry = CollectionUtils.getOrNull(id, VehicleRules.fleet(world, kind));
        return entry instanceof Vehicle && ((Vehicle) entry).getOwner() == company.channelIndex ? (Vehicle) entry : null;
    }

    /**
     * What a vehicle fetches when sold: a train and a road vehicle as their rules value them
     * (nothing for a wreck), a ship its model's price today less its wear over the model's life.
     */
    public static long resale(WorldMap world, Vehicle vehicle) {
        if (vehicle instanceof TrainConsist) {
            return VehicleRules.resaleValue(world, (TrainConsist) vehicle);
        }
        if (vehicle instanceof ItemMeasureState) {
            return AgentMovement.getWaitPenalty(world, (ItemMeasureState) vehicle);
        }
        Area model = world.callbacks.findArea(vehicle.getModel());
        if (model == null) {
            return 0L;
        }
        return Costs.residualValue(world.getDay() - vehicle.getBoughtDay(), model.weight, CharClassifier.scalePrice(world, model.value));
    }

    /**
     * Buys one road vehicle of the model at the company's garage (AgentMovementRest.spawnAgent's
     * rule, without its restriction test, whose rule is nowhere): the model must be a road model on
     * sale this year; a cargo it can't carry is stored as -1. Its place in WorldMap.agents is its
     * id, so it is added last; short of money, nothing is charged or added.
     */
    public static void buy(WorldMap world, StreamState company, RoadVehiclePurchaseAction purchase) {
        ArrayList agents = world.agents;
        int owner = company.channelIndex;
        Group garage = (Group) CollectionUtils.getOrNull(purchase.depot, world.depots);
        if (garage == null || garage.owner != owner || !garage.isActive()) {
            return;
        }
        Area type = world.callbacks.findArea(purchase.model);
        if (type == null) {
            return;
        }
        int year = GameCalendar.getYear(world.config.startYear, world.getDate());
        if (type.transport != TransportMode.ROAD || !type.availableIn(year)) {
            return;
        }
        int cargo = ArrayUtils.contains(type.values, purchase.cargo) ? purchase.cargo : -1;
        long price = CharClassifier.scalePrice(world, type.value);
        if (company.baseTime < price) {
            return;
        }
        ItemMeasureState vehicle = new ItemMeasureState(world.callbacks, agents.size(), owner, purchase.model, purchase.depot, cargo);
        vehicle.unitNumber = VehicleRules.nextUnitNumber(agents, owner);
        CharClassifier.charge(world, company, VEHICLES, price);
        vehicle.price = (int) price;
        vehicle.boughtDay = world.getDay();
        vehicle.lastServiceDay = world.getDay();
        vehicle.condition = type.reliability * 100;
        // From 1935 a vehicle bought in deep snow (season 6) comes with winter equipment, tier 1.
        if (year >= 1935 && world.season() == 6) {
            vehicle.equipmentTier = 1;
        }
        vehicle.inDepot = true;
        agents.add(vehicle);
    }

    /**
     * A road vehicle's command, as the road vehicle rules take it (AgentMovement.handleCommand):
     * 0 stop or start, 1 orders, 2 to the depot or not, 4 sell, 10 refit.
     */
    static void command(WorldMap world, StreamState company, ItemMeasureState vehicle, int code, int[] args) {
        AgentMovement.handleCommand(world, company, new OrderAction(company.channelIndex, false, vehicle.id, code, args));
    }

    /** Sells a vehicle standing in a depot for its resale value; its slot stays, empty. */
    public static void handle(WorldMap world, StreamState company, FleetSellAction sell) {
        Vehicle vehicle = own(world, company, sell.kind, sell.vehicle);
        if (vehicle instanceof ItemMeasureState) {
            command(world, company, (ItemMeasureState) vehicle, 4, new int[0]);
            return;
        }
        if (vehicle == null || !vehicle.isInDepot()) {
            return;
        }
        Ledger.credit(world, company, SALES, resale(world, vehicle));
        VehicleRules.fleet(world, sell.kind).set(sell.vehicle, null);
    }

    /** Renames a vehicle; the name is trimmed and cut to 32 characters, an empty one is ignored. */
    public static void handle(WorldMap world, StreamState company, FleetRenameAction rename) {
        Vehicle vehicle = own(world, company, rename.kind, rename.vehicle);
        String name = CompanyNames.normalizeName(rename.name);
        if (vehicle != null && name.length() > 0) {
            vehicle.setName(name);
        }
    }

    /**
     * Refits a vehicle in a depot for another cargo kind its model takes. A road vehicle is refitted
     * free, and the cargo it can no longer carry is unloaded (AgentMovement's command 10); an empty
     * train or ship pays a tenth of its value, a train refitting every wagon.
     */
    public static void handle(WorldMap world, StreamState company, FleetRefitAction refit) {
        Vehicle vehicle = own(world, company, refit.kind, refit.vehicle);
        if (vehicle == null || !vehicle.isInDepot() || refit.cargo < 0 || refit.cargo >= 32) {
            return;
        }
        if (vehicle instanceof ItemMeasureState) {
            command(world, company, (ItemMeasureState) vehicle, 10, new int[]{refit.cargo});
            return;
        }
        if (loadOf(vehicle) != 0) {
            return;
        }
        long cost = vehicle.getValue() / 10L;
        if (company.baseTime < cost) {
            return;
        }
        if (vehicle instanceof TrainConsist) {
            TrainConsist train = (TrainConsist) vehicle;
            MapOps.spend(world, company, VEHICLES, cost);
            ArrayList cars = new ArrayList();
            for (Object entry : train.wagons) {
                TrainCar car = (TrainCar) entry;
                Area model = train.network.getArea(car.model);
                cars.add(new TrainCar(car.model, ArrayUtils.contains(model.values, refit.cargo) ? refit.cargo : car.cargo));
            }
            train.setWagons(cars);
            train.homeDepot = refit.cargo;
            return;
        }
        Track ship = (Track) vehicle;
        if (ArrayUtils.contains(ship.getItem().values, refit.cargo)) {
            MapOps.spend(world, company, VEHICLES, cost);
            ship.preferredId = refit.cargo;
        }
    }

    // Cargo units aboard, over all kinds.
    static int loadOf(Vehicle vehicle) {
        int load = 0;
        for (ArrayList hold : vehicle.getHolds()) {
            for (Object item : hold) {
                load += ((Cargo) item).amount;
            }
        }
        return load;
    }

    /**
     * Stops or starts a vehicle (stop), or sends it for service: under way it is bound for its
     * depot, and a train or ship in the depot comes out as reliable as its model. A road vehicle
     * takes these as AgentMovement's commands 0 and 2, a train under way as TrainLogic's command 2
     * (a second request calls the trip off).
     */
    public static void handle(WorldMap world, StreamState company, FleetServiceAction service) {
        Vehicle vehicle = own(world, company, service.kind, service.vehicle);
        if (vehicle == null) {
            return;
        }
        if (vehicle instanceof ItemMeasureState) {
            command(world, company, (ItemMeasureState) vehicle, service.stop ? 0 : 2, new int[0]);
            return;
        }
        if (service.stop) {
            vehicle.setStopped(!vehicle.isStopped());
            return;
        }
        if (vehicle instanceof TrainConsist) {
            TrainConsist train = (TrainConsist) vehicle;
            if (!train.inDepot) {
                // The trains' command 2 (TrainLogic.handleCommand): a second request calls it off.
                TrainLogic.handleCommand(world, company, new Command48(company.channelIndex, train.trainId, 2, new int[0]));
                return;
            }
            train.condition = train.minClearance;
            train.brokenDown = false;
            train.needsService = false;
            return;
        }
        Track ship = (Track) vehicle;
        if (!ship.inDepot) {
            ship.needsService = true;
            return;
        }
        ship.condition = ship.getItem().reliability * 100;
        ship.brokenDown = false;
        ship.needsService = false;
    }

    /**
     * Buys count copies (at most 20) of a vehicle in the given depot, each with the original's
     * orders, while the money lasts.
     */
    public static void handle(WorldMap world, StreamState company, CopyVehicle copy) {
        // The kind is the board's pick's (0 trains, 1 road vehicles, 2 ships; aircraft are not copied).
        int fleetKind = copy.kind >= 0 && copy.kind < 3 ? FleetPanels.ACTION_KINDS[copy.kind] : -1;
        Vehicle original = own(world, company, fleetKind, copy.vehicle);
        if (original == null) {
            return;
        }
        int count = Math.min(copy.count, 20);
        for (int i = 0; i < count; i++) {
            ArrayList fleet = VehicleRules.fleet(world, fleetKind);
            int before = fleet.size();
            if (original instanceof TrainConsist) {
                TrainConsist train = (TrainConsist) original;
                Construction.buyTrain(world, company, new BuyTrainAction(company.channelIndex, copy.depot, train.modelId,
                        train.wagonCount > 0 ? train.fallbackId : -1, train.wagonCount, train.homeDepot, 1, false));
            } else if (original instanceof Track) {
                ShipRules.buy(world, company, new ShipPurchaseAction(company.channelIndex, copy.depot, original.getModel(), ((Track) original).preferredId, 1, false));
            } else {
                buy(world, company, new RoadVehiclePurchaseAction(company.channelIndex, copy.depot, original.getModel(), ((ItemMeasureState) original).preferredAnchor, 1, false));
            }
            if (fleet.size() == before) {
                return;
            }
            Vehicle added = (Vehicle) fleet.get(before);
            added.getOrders().addAll(original.getOrders());
            Routing.assign(null, added, world, true);
        }
    }

    /** Feeds the vehicles' running state into the checksum. */
    public static void visitHashes(WorldMap world, HashSink sink) {
        for (int kind = 0; kind < 3; kind++) {
            for (Object entry : VehicleRules.fleet(world, kind)) {
                if (entry instanceof Vehicle) {
                    Vehicle vehicle = (Vehicle) entry;
                    sink.mix(vehicle.getCurrentSpeed());
                    sink.mix(vehicle.isInDepot() ? 1L : 0L);
                    sink.mix(vehicle.isStopped() ? 1L : 0L);
                }
            }
        }
    }

    /** Adds, replaces or drops one of the company's upgrade rules (RouteUtil.applyLinkUpdate). */
    public static void handle(WorldMap world, StreamState company, TransferAction transfer) {
        RouteUtil.applyLinkUpdate(world, company, transfer);
    }

    /**
     * An order for one of the company's ships (the unshared OrderAction; aircraft orders go to
     * AirportTraffic, whose action codes these follow): 0 stops or starts it, 1 gives it the
     * order codes in args as orders, 2 sends it to its depot or calls that off, 4 sells it in the
     * depot, 5 copies the orders of the ship args[0], 8 renews it in the depot for the new price
     * less its resale value. The other codes set things (groups, colours, variants) ships don't
     * have, and change nothing.
     */
    public static void handle(WorldMap world, StreamState company, OrderAction order) {
        int slot = company.channelIndex;
        Track ship = (Track) own(world, company, SHIP, order.unitId);
        if (ship == null) {
            return;
        }
        int[] args = order.args;
        switch (order.action) {
            case 0:
                ship.isStopped = !ship.isStopped;
                break;
            case 1: {
                // Order codes, as every fleet's orders are (the rivals send them so): the station in
                // the low 16 bits, how to load above it; codes naming no station of the owner drop
                // (ships are the order rules' kind 2, the tick loop's).
                ship.orders.clear();
                ship.orders.addAll(OrderUtils.parseOrders(world, args, slot, 2, false, 32));
                ship.order = 0;
                ship.savedPath = null;
                break;
            }
            case 2:
                if (!ship.inDepot) {
                    ship.needsService = !ship.needsService;
                }
                break;
            case 4:
                handle(world, company, new FleetSellAction(slot, SHIP, order.unitId));
                return;
            case 5: {
                Vehicle source = args.length > 0 ? own(world, company, SHIP, args[0]) : null;
                if (source == null || source == ship) {
                    return;
                }
                ship.orders.clear();
                ship.orders.addAll(source.getOrders());
                ship.order = 0;
                break;
            }
            case 8: {
                CatalogEntry model = (CatalogEntry) CollectionUtils.getOrNull(ship.itemId, world.callbacks.catalog);
                if (!ship.inDepot || model == null) {
                    return;
                }
                long price = WorldRules.scaledCost(world, model.price, Construction.VEHICLE_COSTS, 0, 12);
                long cost = Math.max(price - resale(world, ship), 0L);
                if (company.baseTime < cost) {
                    return;
                }
                MapOps.spend(world, company, VEHICLES, cost);
                ship.boughtDay = world.getDay();
                ship.condition = ship.getItem().reliability * 100;
                ship.breakdowns = 0;
                ship.brokenDown = false;
                ship.price = (int) price;
                break;
            }
            default:
                return;
        }
        world.mapDirty = true;
    }

    /** Sets or, with count 0, removes the timetable of one of the company's lines. */
    public static void handle(WorldMap world, StreamState company, ScheduleAction schedule) {
        Line line = (Line) CollectionUtils.getOrNull(schedule.line, world.lines);
        if (line == null || line.owner != company.channelIndex || schedule.count < 0 || (schedule.count > 0 && schedule.interval <= 0)) {
            return;
        }
        if (schedule.count == 0) {
            line.timetable = null;
            return;
        }
        Timetable timetable = new Timetable(schedule.start, schedule.interval, schedule.offset, schedule.count);
        timetable.current = timetable.next(world.tickCounter);
        line.timetable = timetable;
    }
}
