package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The content set a world is played with, merged from its packs in order: the cargo kinds, the
 * vehicle catalog and the industry types. An entry whose replaces names an earlier one takes its
 * place (and its index), keeping that one's values for whatever it leaves out.
 */
public final class Callbacks extends ModifierNode2 {
    /**
     * Most cargo kinds a world keeps per town and industry (Town.companySupply, Industry.output).
     */
    public static final int MAX_CARGO = 32;
    /**
     * The content set of the base pack alone, built on first use.
     */
    public static final TokenRef DEFAULT = new TokenRef(() -> new Callbacks(Collections.singletonList(PackLoader.getBasePack())));
    // The same lazy set under the name the pack-set builders read.
    public static final TokenRef token = DEFAULT;
    /**
     * What the set was built from, as saves and hosts name packs (PackRef), base pack first.
     */
    public final ArrayList packs;
    /**
     * Cargo ids: the base kinds of CargoData first, in its order, then the kinds packs add.
     */
    public final ArrayList cargo;
    public final ArrayList catalog;
    /**
     * The same vehicles as the vehicle rules read them (Area), one for each catalog entry at the
     * same index.
     */
    public final ArrayList<Area> areas;
    public final ArrayList industryTypes;

    /** The vehicle model at a catalog index, or null for none. */
    public final Area resolveArea(int id) {
        return CollectionUtils.getOrNull(id, this.areas);
    }

    public Callbacks(List packs) {
        this.packs = this.packRefs;
        this.cargo = new ArrayList<>(CargoData.CARGO_NAMES);
        this.catalog = new ArrayList<>();
        this.areas = new ArrayList<>();
        this.industryTypes = this.seasons;
        // The tender named by each model, resolved once every pack's vehicles are known.
        ArrayList tenderNames = new ArrayList<>();
        HashMap vehicleIndex = new HashMap<>();
        HashMap industryIndex = new HashMap<>();
        for (Object entry : packs) {
            PackData pack = (PackData) entry;
            this.packs.add(pack.ref());
            for (Object item : pack.cargo) {
                CargoDef def = (CargoDef) item;
                // A replacing cargo keeps the replaced one's index, so tables indexed by cargo stay valid.
                if (def.replaces != null && this.cargo.contains(def.replaces)) {
                    this.cargo.set(this.cargo.indexOf(def.replaces), def.id);
                } else if (!this.cargo.contains(def.id) && this.cargo.size() < MAX_CARGO) {
                    this.cargo.add(def.id);
                }
            }
            for (Object item : pack.vehicles) {
                SpritePair vehicle = (SpritePair) item;
                Integer replaced = vehicle.replaces == null ? null : (Integer) vehicleIndex.get(vehicle.replaces);
                if (replaced != null) {
                    this.catalog.set(replaced, toCatalogEntry(vehicle, (CatalogEntry) this.catalog.get(replaced)));
                    this.areas.set(replaced, toArea(vehicle, replaced, this.areas.get(replaced)));
                    vehicleIndex.put(vehicle.id, replaced);
                    if (vehicle.tender != null) {
                        tenderNames.set(replaced, vehicle.tender);
                    }
                } else {
                    vehicleIndex.put(vehicle.id, this.catalog.size());
                    this.areas.add(toArea(vehicle, this.catalog.size(), null));
                    this.catalog.add(toCatalogEntry(vehicle, null));
                    tenderNames.add(vehicle.tender);
                }
            }
            for (Object item : pack.industries) {
                PackSprites industry = (PackSprites) item;
                Integer replaced = industry.replaces == null ? null : (Integer) industryIndex.get(industry.replaces);
                if (replaced != null) {
                    this.industryTypes.set(replaced, toIndustryType(industry, replaced, (SeasonInfo) this.industryTypes.get(replaced)));
                    industryIndex.put(industry.id, replaced);
                } else {
                    int index = this.industryTypes.size();
                    industryIndex.put(industry.id, index);
                    this.industryTypes.add(toIndustryType(industry, index, null));
                }
            }
        }
        buildPenalties(packs);
        // A train's cars count an engine's tender after it (collectTrackIds).
        for (int i = 0; i < tenderNames.size(); i++) {
            Object name = tenderNames.get(i);
            Integer tender = name == null ? null : (Integer) vehicleIndex.get(name);
            this.areas.get(i).parentId = tender != null ? tender : -1;
        }
    }

    /**
     * How many cargo kinds the world tracks: only the base kinds, or with extra set also those the
     * packs add.
     */
    public final int regionOf(boolean extra) {
        return extra ? this.cargo.size() : Math.min(this.cargo.size(), CargoData.CARGO_NAMES.size());
    }

    /**
     * The vehicle model with this id (its catalog index), or null when the set has none: ids come
     * from saves and from other players' commands too.
     */
    public final Area getArea(int id) {
        return findArea(id);
    }

    /** The vehicle model, as a road vehicle (ItemMeasureState) asks for its own. */
    public final Area stateAt(int id) {
        return findArea(id);
    }

    /** The vehicle model with this id, or null when the set has none (a model of a pack gone). */
    public final Area findArea(int id) {
        return id >= 0 && id < this.areas.size() ? this.areas.get(id) : null;
    }

    /** The tender model pulled behind an engine of model id, -1 for none. */
    public final int tenderOf(int id) {
        Area model = findArea(id);
        return model != null ? model.parentId : -1;
    }

    /**
     * The cars of a train bought as an engine and count wagons of one model: the wagons carry
     * cargo kind variant where their model takes it, else the model's first kind (-1 for none).
     */
    public static List buildWagonList(Callbacks network, int engineId, int wagonId, int count, int variant) {
        ArrayList cars = new ArrayList<>();
        cars.add(new TrainCar(engineId, cargoFor(network.findArea(engineId), -1)));
        int cargo = cargoFor(network.findArea(wagonId), variant);
        for (int i = 0; i < count; i++) {
            cars.add(new TrainCar(wagonId, cargo));
        }
        return cars;
    }

    private static int cargoFor(Area model, int variant) {
        if (model == null || model.values.length == 0) {
            return -1;
        }
        return ArrayUtils.contains(model.values, variant) ? variant : model.values[0];
    }

    /** The model of every car of a train in order, each engine followed by its tender if it has one. */
    public static int[] collectTrackIds(Callbacks network, List cars) {
        ArrayList ids = new ArrayList<>();
        for (Object car : cars) {
            int model = ((TrainCar) car).model;
            ids.add(model);
            int tender = network.tenderOf(model);
            if (tender >= 0) {
                ids.add(tender);
            }
        }
        return ListUtils.toIntArray(ids);
    }

    /**
     * The cargo kind of every car, lined up with collectTrackIds: a tender carries none (-1).
     */
    public static int[] collectStopIds(Callbacks network, List cars) {
        ArrayList kinds = new ArrayList<>();
        for (Object car : cars) {
            TrainCar trainCar = (TrainCar) car;
            kinds.add(trainCar.cargo);
            if (network.tenderOf(trainCar.model) >= 0) {
                kinds.add(-1);
            }
        }
        return ListUtils.toIntArray(kinds);
    }

    private int cargoIndex(Object id) {
        return this.cargo.indexOf(id);
    }

    private static String englishName(Map names, String fallback) {
        Object name = names == null ? null : names.get("en");
        return name == null ? fallback : (String) name;
    }

    /**
     * Catalog kinds: 0 engine, 1 wagon, 2 truck, 3 bus (a road vehicle carrying passengers), 4 ship;
     * tenders are 5 and aircraft 6, which no catalog purchase takes.
     */
    private CatalogEntry toCatalogEntry(SpritePair vehicle, CatalogEntry base) {
        List carries = vehicle.carries;
        int cargoKind = carries != null && !carries.isEmpty() ? cargoIndex(carries.get(0)) : base != null ? base.cargo : -1;
        int kind;
        TransportMode mode = vehicle.kind;
        if (mode == null) {
            kind = base != null ? base.kind : 1;
        } else if (mode == TransportMode.ENGINE) {
            kind = 0;
        } else if (mode == TransportMode.WAGON) {
            kind = 1;
        } else if (mode == TransportMode.ROAD) {
            kind = cargoKind == cargoIndex("passengers") ? 3 : 2;
        } else if (mode == TransportMode.SHIP) {
            kind = 4;
        } else if (mode == TransportMode.TENDER) {
            kind = 5;
        } else {
            kind = 6;
        }
        String name = vehicle.name != null ? englishName(vehicle.name, vehicle.id) : base != null ? base.name : vehicle.id;
        long price = vehicle.cost != null ? vehicle.cost : base != null ? base.price : 0L;
        int weight = vehicle.weight != null ? vehicle.weight : base != null ? base.weight : 0;
        int speed = vehicle.speed != null ? vehicle.speed : base != null ? base.speed : 0;
        int capacity = vehicle.capacity != null ? vehicle.capacity : base != null ? base.capacity : 0;
        // Without from or until a model is on sale from the first year on, and never withdrawn.
        int firstYear = vehicle.from != null ? vehicle.from : base != null ? base.firstYear : 0;
        int lastYear = vehicle.until != null ? vehicle.until : base != null ? base.lastYear : Integer.MAX_VALUE;
        return new CatalogEntry(vehicle.id, name, kind, price, weight, speed, capacity, cargoKind, firstYear, lastYear);
    }

    /**
     * A vehicle model. An aircraft's kind is the runway it needs (StopTypes.transportStopKinds,
     * strip when it names none); another vehicle's is its traction (TractionKinds.category, -1 for
     * none), which the fuel prices (EconomyTables.getCategory) read. Without life a model keeps its
     * value, and without reliability it starts fully reliable (100).
     */
    private Area toArea(SpritePair vehicle, int id, Area base) {
        TransportMode mode = vehicle.kind != null ? vehicle.kind : base != null ? base.transport : TransportMode.WAGON;
        int traction = vehicle.traction != null ? TractionKinds.category(vehicle.traction) : base != null ? base.category : -1;
        int kind;
        if (mode != TransportMode.AIRCRAFT) {
            kind = traction;
        } else if (vehicle.runway != null) {
            kind = StopTypes.transportStopKinds.indexOf(vehicle.runway);
        } else {
            kind = base != null && base.kind >= 0 ? base.kind : 0;
        }
        int[] cargoKinds;
        if (vehicle.carries != null) {
            ArrayList kinds = new ArrayList<>();
            for (Object cargoId : vehicle.carries) {
                int cargoKind = cargoIndex(cargoId);
                if (cargoKind >= 0) {
                    kinds.add(cargoKind);
                }
            }
            cargoKinds = new int[kinds.size()];
            for (int i = 0; i < cargoKinds.length; i++) {
                cargoKinds[i] = (Integer) kinds.get(i);
            }
        } else {
            cargoKinds = base != null ? base.values : new int[0];
        }
        int speed = vehicle.speed != null ? vehicle.speed : base != null ? base.index : 0;
        int capacity = vehicle.capacity != null ? vehicle.capacity : base != null ? base.index2 : 0;
        long price = vehicle.cost != null ? vehicle.cost : base != null ? base.value : 0L;
        long running = vehicle.running != null ? vehicle.running : base != null ? base.runningCost : 0L;
        int life = vehicle.life != null ? vehicle.life : base != null ? base.weight : 0;
        int reliability = vehicle.reliability != null ? vehicle.reliability : base != null ? base.reliability : 100;
        boolean convertible = vehicle.floats != null ? vehicle.floats : base != null && base.convertible;
        int size = vehicle.length != null ? vehicle.length : base != null ? base.size : 1;
        int range = vehicle.range != null ? vehicle.range : base != null ? base.maxRange : 0;
        int firstYear = vehicle.from != null ? vehicle.from : base != null ? base.firstYear : 0;
        int lastYear = vehicle.until != null ? vehicle.until : base != null ? base.lastYear : Integer.MAX_VALUE;
        boolean streetcar = vehicle.tram != null ? vehicle.tram : base != null && base.zone == 1;
        int dieselPower = vehicle.dieselPower != null ? vehicle.dieselPower : base != null ? base.dieselPower : 0;
        int dieselSpeed = vehicle.dieselSpeed != null ? vehicle.dieselSpeed : base != null ? base.dieselSpeed : 0;
        Area area = new Area(id, mode, kind, speed, capacity, cargoKinds, price, running, life, reliability, convertible, size, range, firstYear, lastYear,
                traction, streetcar, dieselPower, dieselSpeed);
        // A replacing model keeps the name saves know the replaced one by.
        area.name = base != null ? base.name : vehicle.id;
        area.names = vehicle.name != null ? vehicle.name : base != null ? base.names : null;
        // What the road vehicle rules read of it: power and weight for the pull up to speed, a snow
        // plough, and a self-driving car, which may follow another closely on a highway.
        area.power = vehicle.power != null ? vehicle.power : base != null ? base.power : 0;
        area.mass = vehicle.weight != null ? vehicle.weight : base != null ? base.mass : 0;
        area.roadClearing = vehicle.plow != null ? 1 : base != null ? base.roadClearing : 0;
        area.compact = vehicle.autonomous != null ? vehicle.autonomous : base != null && base.compact;
        area.baseSize = vehicle.tractive != null ? vehicle.tractive : base != null ? base.baseSize : area.mass * 245 / 100;
        return area;
    }

    /**
     * An industry type: requirements[c] is what it makes of cargo c a month, mask holds every cargo
     * it makes or takes in, flags those it takes in, codes the cargo it makes; seasons its share of
     * that output in each month.
     */
    private SeasonInfo toIndustryType(PackSprites industry, int index, SeasonInfo base) {
        int[] requirements = base != null ? base.requirements : new int[MAX_CARGO];
        int mask = base != null ? base.mask : 0;
        int flags = base != null ? base.flags : 0;
        int[] codes = base != null ? base.codes : new int[0];
        if (industry.produces != null || industry.accepts != null) {
            requirements = new int[MAX_CARGO];
            mask = 0;
            flags = 0;
            ArrayList made = new ArrayList<>();
            if (industry.produces != null) {
                for (Object entry : industry.produces.entrySet()) {
                    Map.Entry produced = (Map.Entry) entry;
                    int cargoKind = cargoIndex(produced.getKey());
                    if (cargoKind >= 0) {
                        requirements[cargoKind] = ((Number) produced.getValue()).intValue();
                        mask |= 1 << cargoKind;
                        made.add(cargoKind);
                    }
                }
            }
            if (industry.accepts != null) {
                for (Object id : industry.accepts) {
                    int cargoKind = cargoIndex(id);
                    if (cargoKind >= 0) {
                        mask |= 1 << cargoKind;
                        flags |= 1 << cargoKind;
                    }
                }
            }
            codes = new int[made.size()];
            for (int i = 0; i < codes.length; i++) {
                codes[i] = (Integer) made.get(i);
            }
        }
        Map translations = industry.name != null ? industry.name : base != null ? base.translations : new LinkedHashMap();
        String fallback = englishName(translations, industry.id);
        int firstYear = industry.fromYear != null ? industry.fromYear : base != null ? base.firstYear : 0;
        int lastYear = industry.untilYear != null ? industry.untilYear : base != null ? base.lastYear : Integer.MAX_VALUE;
        Map levels = industry.regions != null ? industry.regions : base != null ? base.levels : new LinkedHashMap();
        // The ground it stands on; an industry on water names water among it.
        List ground = industry.ground != null ? industry.ground : base != null ? base.regions : new ArrayList();
        if (Boolean.TRUE.equals(industry.water) && !ground.contains("water")) {
            ground = new ArrayList(ground);
            ground.add("water");
        }
        ArrayList layout = industry.layout != null ? new ArrayList(industry.layout) : base != null ? base.entries : new ArrayList();
        int fades = industry.fades != null ? industry.fades : base != null ? base.level : 0;
        int[] seasons = industry.seasons != null || base == null ? Sheet.monthlyPercents(industry.seasons) : ((Sheet) base).monthlyPercents;
        Sheet sheet = new Sheet(index, fallback, translations, firstYear, lastYear, levels, ground, layout, requirements, flags, mask, codes, true, fades, seasons);
        // A replacing type keeps the name saves know the replaced one by.
        sheet.name = base != null ? ((Sheet) base).name : industry.id;
        return sheet;
    }

    /** The industry types (Sheet) under the name the save code reads them by. */
    public final ArrayList sheets = this.seasons;

    /** The cargo kinds a world of these packs tracks (regionOf), as the save code counts them. */
    public final int cargoCount(boolean extra) {
        return regionOf(extra);
    }

    /** The model of id, under the name the tick loop reads a train's engines by. */
    public final Area getAreaAt(int id) {
        return getArea(id);
    }

    /** The kinds of house (Penalty) of the packs, by index; a save names its houses by them. */
    public final ArrayList penalties = new ArrayList();

    // Each pack's houses in order; a replacing house takes the replaced one's index and keeps the
    // name saves know it by.
    private void buildPenalties(List packs) {
        HashMap houseIndex = new HashMap();
        for (Object entry : packs) {
            for (Object item : ((PackData) entry).houses) {
                PackLink house = (PackLink) item;
                Integer replaced = house.replaces == null ? null : (Integer) houseIndex.get(house.replaces);
                if (replaced != null) {
                    Penalty old = (Penalty) this.penalties.get(replaced);
                    this.penalties.set(replaced, new Penalty(replaced, old.name, house));
                    houseIndex.put(house.id, replaced);
                } else {
                    houseIndex.put(house.id, this.penalties.size());
                    this.penalties.add(new Penalty(this.penalties.size(), house.id, house));
                }
            }
        }
    }
}
