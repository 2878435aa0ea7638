package unnamed;

/**
 * The values a vehicle of any fleet keeps for timetables, services, upgrades and link statistics
 * (FleetVehicle reads them through its book). -1 stands for none in the ids, ticks and tiles.
 */
public final class FleetBook {
    // 0 until the company sets one (a template or the vehicle screen).
    public int serviceInterval;
    public boolean serviceByPercent;
    public boolean hidden;
    public int linkFrom = -1;
    public long linkSince = -1L;
    public int load;
    public int serviceId = -1;
    public long departedAt = -1L;
    public long arrivedAt = -1L;
    public int lateness;
    public int upgradeRule = -1;
    public boolean upgradeHeld;
    public int stopCount;
    public int targetTile = -1;
}
