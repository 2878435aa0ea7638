package unnamed;

/**
 * The days the world lives through before play (day -75 to -1) and the monthly records: industries
 * fill their stock, towns their waiting passengers and mail, and towns grow when their timer runs
 * out. The town actions companies pay for live here too, as their timers run with the towns' days.
 */
public final class History {
    static final int DAYS_PER_MONTH = 30;

    private History() {
    }

    /** One day of the towns and industries. */
    public static void record(WorldMap world, int day) {
        int year = TimeRules.yearAt(world.config.startYear, day);
        for (Object entry : world.industries) {
            Industry industry = (Industry) entry;
            if (!industry.closed) {
                // Stock holds at most three months of output, per cargo it makes, where saves keep it
                // (the save's per-cargo stock, waiting).
                for (int cargo : industry.type.codes) {
                    industry.waiting[cargo] = Math.min(industry.waiting[cargo] + Math.max(industry.production / DAYS_PER_MONTH, 1), industry.production * 3);
                }
            }
        }
        for (Object entry : world.towns) {
            Town town = (Town) entry;
            countDown(town);
            town.passengers = town.population / 4;
            town.mail = town.population / 16;
            if (--town.growthTimer <= 0) {
                WorldRules.growTown(year, town, world);
                town.growthTimer = DAYS_PER_MONTH + world.random.nextInt(DAYS_PER_MONTH);
            }
        }
        if (Math.floorMod(day, DAYS_PER_MONTH) == 0) {
            closeMonth(world);
        }
    }

    /** The town actions' timers run down a day; exclusive rights lapse when theirs does. */
    static void countDown(Town town) {
        if (town.advertTimer > 0) {
            town.advertTimer--;
        }
        if (town.fundTimer > 0) {
            town.fundTimer--;
        }
        if (town.exclusiveDays > 0 && --town.exclusiveDays == 0) {
            town.exclusiveCompany = -1;
        }
    }

    /** What town action type costs this year, in whole 100s. */
    public static long actionCost(WorldMap world, int type) {
        return WorldRules.scaledCost(world, TownActions.costs[type], Construction.CLEAR_COSTS, 0, 12) / 100L * 100L;
    }

    /**
     * Whether the company in slot may take town action type in town: a statue needs none of its
     * own there yet and a site, road works and the fund must not be running, exclusive rights
     * must be free; the rounds 0..2 are always open.
     */
    public static boolean canPerform(WorldMap world, int slot, int type, Town town) {
        switch (type) {
            case 3:
                return town.advertTimer == 0;
            case 4:
                return slot >= 0 && slot < town.statueTiles.length && town.statueTiles[slot] < 0 && statueSite(world, town) >= 0;
            case 5:
                return town.fundTimer == 0;
            case 6:
                return town.exclusiveCompany < 0;
            default:
                return type >= 0 && type < 7;
        }
    }

    /**
     * The free cell nearest the town centre, within 6 cells of it, for a statue: dry land with
     * nothing built or owned on it and a road beside it; -1 when there is none. Ties keep the
     * first cell in row order.
     */
    public static int statueSite(WorldMap world, Town town) {
        int best = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int y = town.y - 6; y <= town.y + 6; y++) {
            for (int x = town.x - 6; x <= town.x + 6; x++) {
                if (!world.isStrictlyInBounds(x, y) || world.isWater(x, y)) {
                    continue;
                }
                int cell = world.toIndex(x, y);
                if (world.owners[cell] != -1 || world.trackBits[cell] != 0 || world.roads[cell] != 0 || WorldRules.isOccupied(world, cell)
                        || world.stationIndex.containsKey(cell) || world.depotIndex.containsKey(cell)) {
                    continue;
                }
                boolean road = false;
                for (int dir = 0; dir < 4 && !road; dir++) {
                    int nx = x + (dir == 0 ? -1 : dir == 1 ? 1 : 0);
                    int ny = y + (dir == 2 ? -1 : dir == 3 ? 1 : 0);
                    road = world.isStrictlyInBounds(nx, ny) && world.roads[world.toIndex(nx, ny)] != 0;
                }
                int distance = Math.max(Math.abs(x - town.x), Math.abs(y - town.y));
                if (road && distance < bestDistance) {
                    bestDistance = distance;
                    best = cell;
                }
            }
        }
        return best;
    }

    /**
     * A town action (see TownAction). It runs only for a town that exists, when canPerform allows
     * it and the company can pay; the price is charged after the effect, and a statue that finds
     * no site costs nothing.
     */
    public static void handle(WorldMap world, StreamState company, HistoryAction action) {
        int slot = company.channelIndex;
        int type = action.actionType;
        Town town = (Town) CollectionUtils.getOrNull(action.townIndex, world.towns);
        if (town == null || !canPerform(world, slot, type, town)) {
            return;
        }
        long cost = actionCost(world, type);
        if (company.baseTime < cost) {
            return;
        }
        switch (type) {
            case 0:
            case 1:
            case 2: {
                int radius = TownActions.radii[type];
                int boost = TownActions.boosts[type];
                for (Object entry : world.stations) {
                    Station station = (Station) entry;
                    if (station != null && station.owner == slot && Math.max(Math.abs(station.x - town.x), Math.abs(station.y - town.y)) <= radius) {
                        // Each of the 20 cargo ratings rises by the round's boost, up to 255.
                        for (int cargo = 0; cargo < 20; cargo++) {
                            station.ratings[cargo] = Math.min(255, station.ratings[cargo] + boost);
                        }
                    }
                }
                break;
            }
            case 3:
                town.advertTimer = TownActions.ADVERT_DAYS;
                break;
            case 4: {
                int site = statueSite(world, town);
                if (site < 0) {
                    return;
                }
                int width = world.config.width;
                town.statueTiles[slot] = site;
                // The company's standing in the town rises by 200, up to 1000.
                town.ratings[slot] = Math.min(1000, town.ratings[slot] + 200);
                world.townsDirty = true;
                world.markDirty(site % width, site / width);
                break;
            }
            case 5:
                town.fundTimer = TownActions.FUND_DAYS;
                break;
            case 6:
                town.exclusiveCompany = slot;
                town.exclusiveDays = TownActions.EXCLUSIVE_DAYS;
                break;
            default:
                break;
        }
        MapOps.spend(world, company, 0, cost);
    }

    /**
     * The month ends: the towns' figures are refreshed. (Nothing keeps company statistics here: the
     * checksum mixes StreamState.monthlyStats, and no save holds it.)
     */
    static void closeMonth(WorldMap world) {
        world.townsDirty = true;
    }
}
