package unnamed;

import java.util.ArrayList;

/**
 * Buying, selling and tending road vehicles, and what a company may do with any of its vehicles:
 * rename, refit, service, stop, copy; ships' orders and the company's upgrade rules. Vehicle kinds: 0 train, 1 ship, 2 truck, 3 bus. Sold vehicles
 * leave a null so ids stay valid.
 */
public final class FleetRules {
    // A vehicle sells for its value less a tenth per year of age, down to a tenth of it.
    static final int DAYS_PER_YEAR = TimeRules.DAYS_PER_YEAR;
    // Ledger category of vehicle purchases and sales.
    static final int VEHICLES = 1;
    // Depot states: garages for road vehicles.
    static final int GARAGE = 1;
    // Vehicle kind of ships, whose orders come as unshared OrderActions.
    static final int SHIP = 1;

    private FleetRules() {
    }

    static Vehicle own(WorldMap world, StreamState company, int kind, int id) {
        if (kind < 0 || kind > 3) {
            return null;
        }
        Vehicle vehicle = (Vehicle) CollectionUtils.getOrNull(id, VehicleRules.fleet(world, kind));
        return vehicle != null && vehicle.owner == company.channelIndex ? vehicle : null;
    }

    /** What a vehicle fetches when sold. */
    public static long resale(Vehicle vehicle) {
        int years = vehicle.age / DAYS_PER_YEAR;
        return Math.max(vehicle.value * (10 - Math.min(years, 9)) / 10L, vehicle.value / 10L);
    }

    /**
     * Buys one truck or bus of the model at the company's garage: a model carrying passengers (kind
     * 3) becomes a bus, others trucks, fitted for the given cargo or the model's own.
     */
    public static void buy(WorldMap world, StreamState company, RoadVehiclePurchaseAction purchase) {
        Depot depot = (Depot) CollectionUtils.getOrNull(purchase.depot, world.depots);
        CatalogEntry model = (CatalogEntry) CollectionUtils.getOrNull(purchase.model, world.callbacks.catalog);
        int year = TimeRules.yearAt(world.config.startYear, world.getPhase());
        if (depot == null || depot.owner != company.channelIndex || depot.state != GARAGE || model == null || (model.kind != 2 && model.kind != 3)
                || !model.availableIn(year)) {
            return;
        }
        long price = WorldRules.scaledCost(world, model.price, Construction.VEHICLE_COSTS, 0, 12);
        if (company.baseTime < price) {
            return;
        }
        MapOps.spend(world, company, VEHICLES, price);
        int width = world.config.width;
        int x = depot.cell % width;
        int y = depot.cell / width;
        Vehicle vehicle;
        if (model.kind == 3) {
            ArrayList buses = world.buses;
            vehicle = new Bus(buses.size(), company.channelIndex, purchase.model, x, y, model.capacity, price);
            vehicle.name = "Bus " + (buses.size() + 1);
            buses.add(vehicle);
        } else {
            ArrayList trucks = world.trucks;
            vehicle = new Truck(trucks.size(), company.channelIndex, purchase.model, x, y, model.capacity, price);
            vehicle.name = "Truck " + (trucks.size() + 1);
            trucks.add(vehicle);
        }
        vehicle.inDepot = true;
        vehicle.speed = 0;
    }

    /** Sells a vehicle standing in a depot for its resale value. */
    public static void handle(WorldMap world, StreamState company, FleetSellAction sell) {
        Vehicle vehicle = own(world, company, sell.kind, sell.vehicle);
        if (vehicle == null || !vehicle.inDepot) {
            return;
        }
        long value = resale(vehicle);
        company.baseTime += value;
        company.income += value;
        company.ledger[VEHICLES] -= value;
        VehicleRules.fleet(world, sell.kind).set(sell.vehicle, null);
    }

    /** Renames a vehicle; the name is trimmed and cut to 32 characters, an empty one is ignored. */
    public static void handle(WorldMap world, StreamState company, FleetRenameAction rename) {
        Vehicle vehicle = own(world, company, rename.kind, rename.vehicle);
        String name = CompanyNames.normalizeName(rename.name);
        if (vehicle != null && name.length() > 0) {
            vehicle.name = name;
        }
    }

    /**
     * Refits an empty vehicle in a depot for another cargo kind, at a tenth of its value. Trains
     * refit every wagon.
     */
    public static void handle(WorldMap world, StreamState company, FleetRefitAction refit) {
        Vehicle vehicle = own(world, company, refit.kind, refit.vehicle);
        if (vehicle == null || !vehicle.inDepot || vehicle.getLoad() != 0 || refit.cargo < 0 || refit.cargo >= 32) {
            return;
        }
        long cost = vehicle.value / 10L;
        if (company.baseTime < cost) {
            return;
        }
        MapOps.spend(world, company, VEHICLES, cost);
        if (vehicle instanceof Train) {
            ArrayList consist = ((Train) vehicle).consist;
            for (int i = 0; i < consist.size(); i++) {
                Wagon wagon = (Wagon) consist.get(i);
                consist.set(i, new Wagon(wagon.type, refit.cargo, wagon.capacity));
            }
        }
        vehicle.cargo = refit.cargo;
    }

    /**
     * Stops or starts a vehicle (stop), or sends it for service: it is marked for its depot and its
     * reliability is restored when it gets there.
     */
    public static void handle(WorldMap world, StreamState company, FleetServiceAction service) {
        Vehicle vehicle = own(world, company, service.kind, service.vehicle);
        if (vehicle == null) {
            return;
        }
        if (service.stop) {
            vehicle.stopped = !vehicle.stopped;
            return;
        }
        vehicle.servicing = true;
        if (vehicle.inDepot) {
            vehicle.reliability = 100;
            vehicle.broken = false;
            vehicle.servicing = false;
        }
    }

    /**
     * Buys count copies (at most 20) of a vehicle in the given depot, each with the original's
     * orders, while the money lasts.
     */
    public static void handle(WorldMap world, StreamState company, CopyVehicle copy) {
        Vehicle original = own(world, company, copy.kind, copy.vehicle);
        if (original == null) {
            return;
        }
        int count = Math.min(copy.count, 20);
        for (int i = 0; i < count; i++) {
            ArrayList fleet = VehicleRules.fleet(world, copy.kind);
            int before = fleet.size();
            if (original instanceof Train) {
                Train train = (Train) original;
                Wagon wagon = train.consist.isEmpty() ? null : (Wagon) train.consist.get(0);
                Construction.buyTrain(world, company, new BuyTrainAction(company.channelIndex, copy.depot, train.model, wagon != null ? wagon.type : -1,
                        train.consist.size(), wagon != null ? wagon.cargo : -1, 1, false));
            } else if (original instanceof Ship) {
                ShipRules.buy(world, company, new ShipPurchaseAction(company.channelIndex, copy.depot, original.model, -1, 1, false));
            } else {
                buy(world, company, new RoadVehiclePurchaseAction(company.channelIndex, copy.depot, original.model, -1, 1, false));
            }
            if (fleet.size() == before) {
                return;
            }
            Vehicle added = (Vehicle) fleet.get(before);
            added.orders.addAll(original.orders);
            Routing.assign(null, added, world, true);
        }
    }

    /** Feeds the vehicles' running state into the checksum. */
    public static void visitHashes(WorldMap world, HashSink sink) {
        for (int kind = 0; kind < 4; kind++) {
            for (Object entry : VehicleRules.fleet(world, kind)) {
                Vehicle vehicle = (Vehicle) entry;
                if (vehicle != null) {
                    sink.mix(vehicle.speed);
                    sink.mix(vehicle.inDepot ? 1L : 0L);
                    sink.mix(vehicle.running ? 1L : 0L);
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
     * stations in args as orders, 2 sends it to its depot or calls that off, 4 sells it in the
     * depot, 5 copies the orders of the ship args[0], 8 renews it in the depot for the new price
     * less its resale value. The other codes set things (groups, colours, variants) ships don't
     * have, and change nothing.
     */
    public static void handle(WorldMap world, StreamState company, OrderAction order) {
        int slot = company.channelIndex;
        Vehicle ship = own(world, company, SHIP, order.unitId);
        if (ship == null) {
            return;
        }
        int[] args = order.args;
        switch (order.action) {
            case 0:
                ship.stopped = !ship.stopped;
                break;
            case 1: {
                ArrayList stations = new ArrayList(args.length);
                for (int id : args) {
                    stations.add(id);
                }
                Routing.handle(world, company, new RouteAction(slot, SHIP, order.unitId, stations));
                break;
            }
            case 2:
                if (!ship.inDepot) {
                    ship.servicing = !ship.servicing;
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
                ship.orders.addAll(source.orders);
                ship.currentOrder = 0;
                break;
            }
            case 8: {
                CatalogEntry model = (CatalogEntry) CollectionUtils.getOrNull(ship.model, world.callbacks.catalog);
                if (!ship.inDepot || model == null) {
                    return;
                }
                long price = WorldRules.scaledCost(world, model.price, Construction.VEHICLE_COSTS, 0, 12);
                long cost = Math.max(price - resale(ship), 0L);
                if (company.baseTime < cost) {
                    return;
                }
                MapOps.spend(world, company, VEHICLES, cost);
                ship.age = 0;
                ship.reliability = 100;
                ship.breakdowns = 0;
                ship.broken = false;
                ship.value = price;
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
