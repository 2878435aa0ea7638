package unnamed;

/**
 * A vehicle model of the content set, as the vehicle rules read it: its kind of transport, price
 * (value), yearly running cost, the lifespan in years over which its value runs down (weight), top
 * speed (index, km/h), capacity (index2), the cargo kinds it can be fitted for (values) and the
 * years it is sold in (firstYear up to, not including, lastYear). For aircraft, kind is the runway
 * it needs (0 strip, 1 regional, 2 city, 3 international, 4 heli, 5 drone), convertible means it
 * can change its landing gear (wheels, floats, skis), size is its wingspan in 1/32 tiles for
 * spacing on the ground and maxRange its longest hop in tiles (0 for no limit); for other vehicles
 * kind is their traction (category).
 */
public final class Area {
    public final int id;
    public final TransportMode transport;
    public final int kind;
    public final int index;
    public final int index2;
    public final int[] values;
    public final long value;
    public final long runningCost;
    public final int weight;
    public final int reliability;
    public final boolean convertible;
    public final int size;
    public final int maxRange;
    public final int firstYear;
    public final int lastYear;
    // The same values under the names the airport traffic reads.
    public final int tier;
    public final int capacity;
    public final int[] variants;
    public final long basePrice;
    public final long purchaseCost;
    public final int priceFactor;
    // The same values under the names a road vehicle (ItemMeasureState) reads: the cargo kinds,
    // the capacity and the speed.
    public final int[] laneIds;
    public final int extent;
    public final int lane;
    // And under the names a train (TrainConsist) reads them by: its kind of transport, the length
    // (size), the top speed and the capacity.
    public final TransportMode mode;
    public final int length;
    public final int speedLimit;
    public final int load;
    // The cargo kinds once more, as the renewal rules (RouteUtil.remapWagons) read a wagon model's.
    public final int[] ids;
    // The traction (its TractionKinds.category, -1 for none) under the names the trains and the
    // renewal rules read it by: a consist with one of category 2 needs the wire, 7 and 8 run on maglev
    // and tube track (MiscUtils.getKindFlag).
    public final int category;
    public final int level;
    // 1 for a streetcar, which only a streetcar may replace (RouteUtil.roadCode), else 0.
    public final int zone;
    // A dual-mode engine's power and top speed away from the wire (0 for none).
    public final int dieselPower;
    public final int dieselSpeed;
    // The values a train takes the smallest of over its engines (TrainConsist): top speed (height),
    // reliability (clearance, its starting condition is that times 100) and range (platformWidth).
    public final int height;
    public final int clearance;
    public final int platformWidth;
    // The length in 1/16 tiles, as the renewal rules sum a new consist's against the platforms.
    public final int demand;
    // The id under the name the train screens read it by, and the tender an engine pulls behind it
    // (its id, -1 for none), which the content set fills in once all its vehicles are known.
    public final int areaId;
    public int parentId;

    public Area(int id, TransportMode transport, int kind, int speed, int capacity, int[] cargoKinds, long price, long runningCost, int lifespan,
            int reliability, boolean convertible, int size, int maxRange, int firstYear, int lastYear, int traction, boolean streetcar,
            int dieselPower, int dieselSpeed) {
        this.id = id;
        this.transport = transport;
        this.kind = kind;
        this.index = speed;
        this.index2 = capacity;
        this.values = cargoKinds;
        this.value = price;
        this.runningCost = runningCost;
        this.weight = lifespan;
        this.reliability = reliability;
        this.convertible = convertible;
        this.size = size;
        this.maxRange = maxRange;
        this.firstYear = firstYear;
        this.lastYear = lastYear;
        this.tier = kind;
        this.capacity = capacity;
        this.variants = cargoKinds;
        this.basePrice = price;
        this.purchaseCost = price;
        this.priceFactor = lifespan;
        this.laneIds = cargoKinds;
        this.extent = capacity;
        this.lane = speed;
        this.mode = transport;
        this.length = size;
        this.speedLimit = speed;
        this.load = capacity;
        this.ids = cargoKinds;
        this.category = traction;
        this.level = traction;
        this.zone = streetcar ? 1 : 0;
        this.dieselPower = dieselPower;
        this.dieselSpeed = dieselSpeed;
        this.height = speed;
        this.clearance = reliability;
        this.platformWidth = maxRange;
        this.demand = size;
        this.areaId = id;
        this.parentId = -1;
    }

    /** Top speed away from the wire: a dual-mode engine's diesel speed, any other model's own. */
    public final int getHeightLimit() {
        return this.dieselSpeed > 0 ? this.dieselSpeed : this.index;
    }

    /** Bound to the wire where it is electric: it has no diesel power to run on without it. */
    public final boolean isSealed() {
        return this.dieselPower <= 0;
    }

    /** An engine: a train's own pulling units are the cars whose model is one (TrainConsist.wagonIds). */
    public final boolean isActive() {
        return this.transport == TransportMode.ENGINE;
    }

    /** On sale in year. */
    public final boolean availableIn(int year) {
        return year >= this.firstYear && year < this.lastYear;
    }

    // The pack's id of the model, which saves name it by (Callbacks.toArea sets it).
    public String name = "";
    // The model's name by language, as its pack gives it (null when the pack gives none).
    public java.util.Map names;

    /** The model's name in language, else in English, else the name saves know it by. */
    public final String labelFor(String language) {
        Object label = this.names != null ? this.names.get(language) : null;
        if (label == null && this.names != null) {
            label = this.names.get("en");
        }
        return label != null ? (String) label : this.name;
    }

    // Road vehicles (AgentMovement): power and weight (the pull up to speed, and how hard a dirt
    // road wears), a snow plough (not 0) and a self-driving car (compact).
    public int power;
    public int mass;
    public int roadClearing;
    public boolean compact;

    // Trains (TrainLogic, the tick loop): the tractive effort (kN) an engine pulls with from a
    // standstill, the pack's own or, where it names none, what a quarter of its weight grips.
    public int baseSize;

    /** An engine's power (hp): a dual-mode engine's diesel power away from the wire. */
    public final int computeCost(boolean wired) {
        return !wired && this.dieselPower > 0 ? this.dieselPower : this.power;
    }
}
