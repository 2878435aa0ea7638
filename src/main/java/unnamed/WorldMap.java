/*
 * Holds the game world as flat per-corner and per-cell arrays plus lists and maps of towns,
 * industries, companies, vehicles, stations, bridges and signals, and both generates a new map and
 * carries out the commands played on it. The constructor sizes the layers from the grid settings
 * and points a set of alias fields at shared objects. When asked to generate, it then lays
 * terrain, towns and industries, runs 75 days of history and sets up the first company, rivals and
 * objectives. apply handles joins itself, runs editor actions only in editor mode and passes
 * company actions to spendBudget, which does terraforming, track, depots, signals, stations and
 * bridges itself and hands the rest to rule classes. Changes report through markDirty, whose
 * counter applyCommand compares to spot refused commands, and checksum folds the state into one
 * FNV-style 64-bit hash in a fixed order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the inherited config, tickCounter, editorMode and roadVehicles. Many fields below are
 * second or third names for one object, so a write through any of those names is seen through all
 * of them.
 */
public final class WorldMap extends GameMap {
	public volatile Frontier frontier;
	/**
	 * Set to null when laying track takes a cell out of brokenTracks, so whatever fills it has to
	 * build it again from the current broken cells.
	 */
	public boolean[] blockedCache;
	// The weather the airports fly in (wind, snow and ice), brought up to date each day.
	public VisibilityConfig distanceField;
	public RouteIndex routeIndex;
	public Pair2 selection;
	/**
	 * One-entry cache for getDensity, keyed by phase. SetScenario clears it when the start year
	 * moves, because the same phase then falls on another calendar day.
	 */
	public DensityEntry densityCache;
	/**
	 * Incremented by every markDirty call. applyCommand reads it before and after a command to
	 * tell whether anything on the map changed.
	 */
	public int changeCount;
	public boolean[] visitedCells;
	public boolean ended;
	public long lastSaveTick;
	/**
	 * Null until an editor SetScenario creates it. checksum mixes its strings and numbers only
	 * when it is present.
	 */
	public ScenarioInfo scenarioInfo;
	public final Callbacks callbacks;
	/** The same pack set as callbacks, under the names the route and save code read. */
	public final Callbacks sourceData;
	public final Callbacks packSet;
	/**
	 * The number of company slots, looked up through callbacks from the grid's company setting.
	 * checksum walks per-company arrays to this length, and the objective editor accepts owners
	 * from -1 up to one below it.
	 */
	public final int companyCount;
	/**
	 * Corner heights, (width + 1) * (height + 1) entries addressed by streamId. The raise and
	 * lower command keeps them within 0..24, and each cell reads its four corners through getX.
	 */
	public final byte[] heights;
	/**
	 * Per-cell layers, width * height entries addressed by toIndex; cover also serves under the
	 * names resources and waterLayer.
	 */
	public final byte[] terrain;
	public final byte[] cover;
	// The cover under the name the map-generation passes use (BlockModeSelector, TileCountingAction): the same array.
	public final byte[] resources;
	// The five cell layers under the names the save code (SaveCodec) reads and writes them by, in
	// the order a save holds them: heights, terrain, cover, track bits, owners.
	public final byte[] heightLayer;
	public final byte[] terrainLayer;
	public final byte[] waterLayer;
	public final byte[] trackLayer;
	public final byte[] signalLayer;
	/**
	 * The track bits laid on each cell; 0 means no track. Building ORs a bit in, removing masks it
	 * out, and towns, industries and terraforming refuse cells where it is non-zero.
	 */
	public final byte[] trackBits;
	/**
	 * Owning company slot of the track on each cell, filled with -1 for no owner. It goes back to
	 * -1 once the last track bit on the cell is removed.
	 */
	public final byte[] owners;
	/**
	 * Road layers, one byte per cell. roadOwners starts at -1 in every cell, and the Remove tool
	 * treats a road with a negative owner as a town road and leaves it.
	 */
	public final byte[] roads;
	public final byte[] roadTypes;
	public final byte[] roadOwners;
	/**
	 * Cell -> timer value. checksum mixes each entry as value + cell * 31 in sorted key order.
	 */
	public final HashMap cellTimers;
	/**
	 * Ships by id. Entries may be null, and every loop over this list checks for that before use.
	 */
	public final ArrayList ships;
	public boolean layoutDirty;
	/**
	 * Cell sets that checksum mixes sorted, as cell * 7 and cell * 3 respectively, so the hash
	 * does not depend on HashSet order.
	 */
	public final HashSet protectedCells;
	public final HashSet reservedCells;
	/**
	 * Cell -> value maps for roads and buildings. checksum mixes them with key multipliers 5, 11
	 * and 13 so that entries from different maps seldom fold to the same number.
	 */
	public final HashMap buildTimes;
	public final HashMap roadTimes;
	public final HashMap roadStops;
	public final HashMap roadWear;
	public final ArrayList trucks;
	public final ArrayList terminals;
	public final HashMap terminalIndex;
	public final ArrayList buses;
	public final HashMap busIndex;
	/**
	 * One short per cell, zero where no house stands. It is also structureMap, buildingLayer and
	 * GameState's growthMask.
	 */
	public final short[] townInfluence;
	// The houses (townInfluence) and industries (industryZone) under the names the airport rules
	// read them by: a cell where either is non-zero is built on.
	public final short[] structureMap;
	public final short[] obstacleMap;
	public final short[] townDistance;
	/**
	 * Index of the nearest town for each cell, -1 until something fills it.
	 */
	public final short[] nearestTown;
	public final ArrayList towns;
	// The towns under the name the naming and planning code uses.
	public final ArrayList placedSites;
	public final ArrayList industries;
	public final short[] industryZone;
	/**
	 * Both start at 65536 and are mixed into the checksum.
	 */
	public long routeCredits;
	public long routeCreditLimit;
	/**
	 * Sized to the cell count. Laying track caps its congestion bytes, and low terraforming clears
	 * its cachedPath.
	 */
	public final Pathfinder pathfinder;
	public final ArrayList pendingEvents;
	/**
	 * Volatile so that a list handed over through setRegions or returnResources is seen by other
	 * threads in full. Both start as the shared empty list.
	 */
	public volatile List regions;
	public volatile PlacementResult placement;
	public boolean townsDirty;
	public List overlays;
	public final HashMap tileLabels;
	public int[] selectionCells;
	public boolean industriesDirty;
	public final short softLimit;
	public final short hardLimit;
	public final HashMap townCache;
	/**
	 * 32 maps each, made empty here and not filled by this class.
	 */
	public HashMap[] layerCaches;
	public HashMap[] backLayerCaches;
	/**
	 * Cargo flow counts by long key, for the current and the previous period. checksum sorts the
	 * keys before mixing, because HashMap order is not fixed.
	 */
	public final HashMap cargoFlows;
	public final HashMap previousCargoFlows;
	public final HashMap townStats;
	public final HashMap industryStats;
	public final HashMap stationStats;
	public final HashMap routeStats;
	public final HashMap companyStats;
	public List highlights;
	/**
	 * District id -> District. checksum visits them in sorted id order.
	 */
	public final HashMap districts;
	public final HashMap districtIndex;
	public final HashMap districtCache;
	public boolean networkDirty;
	public final ArrayList messages;
	public final ArrayList news;
	/**
	 * Company slot -> company. A new world starts with one company in slot 0, and JoinAction can
	 * add slots up to 8.
	 */
	public final ArrayList companies;
	public final ArrayList lines;
	public final ArrayList contracts;
	public final ArrayList objectives;
	public final ArrayList trades;
	public final long[] monthlyTotals;
	public final HashMap tradeIndex;
	public final ArrayList stations;
	public final ArrayList depots;
	public final ArrayList trains;
	public final TaskQueue taskQueue;
	/**
	 * Per-cell track state, filled with -1 and reset to -1 on every cell where track is laid.
	 */
	public final byte[] trackStates;
	public final byte[] trackWear;
	public final HashMap trackTimers;
	/**
	 * Cells whose track is broken. Rebuilding track on such a cell removes it here and clears
	 * blockedCache.
	 */
	public final HashSet brokenTracks;
	/**
	 * Cells waiting for repair, with repairProgress holding cell -> progress. Both lose a cell
	 * when all its track is removed.
	 */
	public final HashSet trackRepairs;
	public final HashMap repairProgress;
	public final HashMap cellCounters;
	/**
	 * Cell -> toll maps. checksum mixes them only when at least one is non-empty, behind a size
	 * tag offset by 300 or 400.
	 */
	public final HashMap bridgeTolls;
	public final HashMap tunnelTolls;
	public final HashMap tollCache;
	/**
	 * Per-cell mask over the track bits. Removing a bit also clears it here, so the mask never
	 * keeps bits for track that is gone.
	 */
	public final byte[] trackMask;
	public final boolean[] cellFlags;
	public final boolean[] cellMarks;
	/**
	 * Bridges by id, with entries possibly null. bridgeIndex maps a cell to its bridge id, and a
	 * new bridge takes bridges.size() as its id.
	 */
	public final ArrayList bridges;
	/**
	 * Airports by id (a removed one leaves null) and the airport id of each cell they cover: the
	 * terminals and terminalIndex the checksum reads.
	 */
	public final ArrayList airports;
	public final HashMap airportAt;
	// The same list and index under the names the airport rules (AirportTraffic) read them by.
	public final ArrayList roadSegments;
	public final HashMap runwayByCell;
	public final ArrayList aircraft;
	/** The computer rivals (Group2), one for each company a rival plays. */
	public final ArrayList economies;
	/** Set when a vehicle is bought, sold, lost or given new orders. */
	public boolean mapDirty;
	/** The crashes so far (SaveCodec keeps it as Insignia). */
	public CrashLog crashLog;
	/** Fog (1) and storm (2) bits of each airport for the current weather spell, by airport id. */
	public final HashMap weatherCache;
	// The trains and the stations under the names the tick loop and the save code read them by.
	public final ArrayList provinces;
	public final ArrayList caravans;
	public final HashMap bridgeIndex;
	/**
	 * Cells under construction; track is not laid on them. Also known as GameState's pendingCells.
	 */
	public final HashMap constructionSites;
	/**
	 * Cell -> station id and cell -> depot id. A cell in either map refuses new track, depots and
	 * stations.
	 */
	public final HashMap stationIndex;
	// The stations and their cell index under the names the track-laying rules (ConnectorRules)
	// read them by.
	public final HashMap stationByTile;
	public final HashMap cellByTile;
	public final ArrayList cells;
	// The industries under the name the planners and scenarios read them by.
	public final ArrayList regionStates;
	public final HashMap depotIndex;
	/**
	 * Cells whose corners may not be raised or lowered; any such cell next to a changed corner
	 * cancels the whole terraform.
	 */
	public final HashMap frozenCells;
	/**
	 * Signal key (TrackRules.signalKey) -> variant << 2 | kind. The two low bits hold the kind,
	 * and the bits above them hold the variant.
	 */
	public final HashMap signals;
	public final HashMap signalCache;
	public boolean signalsDirty;
	public final HashMap stationCache;
	public final HashMap depotCache;
	public final HashMap bridgeCache;
	public final HashMap crossingTimers;
	public final HashMap crossingCache;
	/**
	 * Made from grid.seed, so the same settings generate the same map. Every roll during
	 * generation and in editor town placement comes from it.
	 */
	public final SeededRandom random;
	/**
	 * Folds the 64-bit seed into an int by XORing its high half onto its low half, the same
	 * folding Long.hashCode uses.
	 */
	public final int seedHash;
	/**
	 * One counter per 4x4 cell block, (height / 4) * (width / 4) of them. markDirty increments the
	 * block's counter, and initWeather hands both arrays to the superclass.
	 */
	public final int[] dirtyChunks;
	public final int[] chunkVersions;

	/**
	 * Throws, through Errors.fail, unless both map sides are multiples of 16. With generate false,
	 * only empty layers are built, ready for a save to fill.
	 */
	public WorldMap(GridSize grid, Callbacks callbacks, boolean generate) {
		int[] yearMarks = TimeRules.YEAR_MARKS;
		long[] valueMarks = TimeRules.VALUE_MARKS;
		List empty = EmptyLists.empty;
		this.callbacks = callbacks;
		this.sourceData = callbacks;
		this.packSet = callbacks;
		// Resolved before config is set, from the grid's own company setting.
		this.companyCount = callbacks.regionOf(grid.companySetting);
		this.config = grid;
		// config must be in place before the layer sizes below, which read config.width and
		// config.height.
		configChanged();
		int width = grid.width;
		if (width % 16 == 0) {
			int height = grid.height;
			if (height % 16 == 0) {
				// Corners outnumber cells by one row and one column. A 64x32 map has 65 * 33 =
				// 2145 corners and 2048 cells.
				this.heights = new byte[(height + 1) * (width + 1)];
				int cells = width * height;
				this.terrain = new byte[cells];
				this.cover = new byte[cells];
				// These assignments share arrays rather than copying them, so cover, resources and
				// waterLayer always hold the same bytes.
				this.resources = this.cover;
				this.heightLayer = this.heights;
				this.terrainLayer = this.terrain;
				this.waterLayer = this.cover;
				this.trackBits = new byte[cells];
				byte[] ownerGrid = new byte[cells];
				// -1 marks an unowned cell. Owner slots are small non-negative numbers, so 0
				// cannot be used for "no owner".
				for (int i = 0; i < cells; i++) {
					ownerGrid[i] = -1;
				}
				this.owners = ownerGrid;
				this.trackLayer = this.trackBits;
				this.signalLayer = this.owners;
				int roadCells = this.config.width * this.config.height;
				this.roads = new byte[roadCells];
				this.roadTypes = new byte[roadCells];
				byte[] roadOwnerGrid = new byte[roadCells];
				for (int i = 0; i < roadCells; i++) {
					roadOwnerGrid[i] = -1;
				}
				this.roadOwners = roadOwnerGrid;
				this.cellTimers = new HashMap<>();
				this.ships = new ArrayList<>();
				// The dirty flags start true so that derived data gets built on the first pass.
				this.layoutDirty = true;
				this.protectedCells = new HashSet<>();
				this.reservedCells = new HashSet<>();
				this.buildTimes = new HashMap<>();
				this.roadTimes = new HashMap<>();
				this.roadStops = new HashMap<>();
				this.roadWear = new HashMap<>();
				// The road vehicles (ItemMeasureState, as AgentMovement drives them).
				this.trucks = this.roadVehicles;
				this.terminals = new ArrayList<>();
				this.terminalIndex = new HashMap<>();
				this.buses = new ArrayList<>();
				this.busIndex = new HashMap<>();
				int townCells = this.config.width * this.config.height;
				this.townInfluence = new short[townCells];
				this.structureMap = this.townInfluence;
				this.townDistance = new short[townCells];
				short[] nearest = new short[townCells];
				for (int i = 0; i < townCells; i++) {
					nearest[i] = -1;
				}
				this.nearestTown = nearest;
				this.towns = new ArrayList<>();
				this.placedSites = this.towns;
				this.industries = new ArrayList<>();
				this.regionStates = this.industries;
				int zoneCells = this.config.width * this.config.height;
				this.industryZone = new short[zoneCells];
				this.obstacleMap = this.industryZone;
				this.routeCredits = 65536L;
				this.routeCreditLimit = 65536L;
				this.pathfinder = new Pathfinder(zoneCells);
				this.pendingEvents = new ArrayList<>();
				this.regions = empty;
				this.placement = new PlacementResult(0, empty);
				this.townsDirty = true;
				this.overlays = empty;
				this.tileLabels = new HashMap<>();
				this.selectionCells = new int[0];
				this.industriesDirty = true;
				this.softLimit = 2500;
				this.hardLimit = 4000;
				this.townCache = new HashMap<>();
				// 32 empty maps per array. Nothing in this class puts entries in them.
				HashMap[] layers = new HashMap[32];
				for (int i = 0; i < 32; i++) {
					layers[i] = new HashMap<>();
				}
				this.layerCaches = layers;
				HashMap[] backLayers = new HashMap[32];
				for (int i = 0; i < 32; i++) {
					backLayers[i] = new HashMap<>();
				}
				this.backLayerCaches = backLayers;
				this.cargoFlows = new HashMap<>();
				this.previousCargoFlows = new HashMap<>();
				this.townStats = new HashMap<>();
				this.industryStats = new HashMap<>();
				this.stationStats = new HashMap<>();
				this.routeStats = new HashMap<>();
				this.companyStats = new HashMap<>();
				this.highlights = empty;
				this.districts = new HashMap<>();
				this.districtIndex = new HashMap<>();
				this.districtCache = new HashMap<>();
				this.networkDirty = true;
				this.messages = new ArrayList<>();
				this.news = new ArrayList<>();
				// Starting cash is interpolated from the year table, then rounded down to thousands.
				int startYear = grid.startYear;
				long startValue;
				// Interpolates linearly between the two year marks around the start year. For
				// example, marks of 1850 and 1900 with values 100000 and 200000 give 1875 the
				// value (200000 - 100000) * 25 / 50 + 100000 = 150000. A year at or before the
				// first mark takes valueMarks[0], and a year past the twelfth takes
				// valueMarks[11].
				if (startYear > ArrayUtils.first(yearMarks)) {
					int step = 1;
					while (true) {
						if (step >= 12) {
							startValue = valueMarks[11];
							break;
						}
						int upperYear = yearMarks[step];
						if (startYear <= upperYear) {
							int previous = step - 1;
							int lowerYear = yearMarks[previous];
							long lowerValue = valueMarks[previous];
							// Integer arithmetic: the product is taken before the division, so the
							// fraction is kept until the last step and is then cut off toward
							// zero.
							startValue = (valueMarks[step] - lowerValue) * (startYear - lowerYear) / (upperYear - lowerYear) + lowerValue;
							break;
						}
						step++;
					}
				} else {
					startValue = valueMarks[0];
				}
				StreamState[] initialCompanies = new StreamState[1];
				// Rounds down to whole thousands, so 123456 becomes 123000.
				long startingCash = startValue / 1000L * 1000L;
				// The first company always takes slot 0 with the placeholder name "Company".
				// Generation renames it once towns exist.
				initialCompanies[0] = new ActionState(0, startingCash, "Company");
				this.companies = ListBuilders.mutableListOf(initialCompanies);
				this.lines = new ArrayList<>();
				this.contracts = new ArrayList<>();
				this.objectives = new ArrayList<>();
				this.trades = new ArrayList<>();
				this.monthlyTotals = new long[8];
				this.tradeIndex = new HashMap<>();
				this.stations = new ArrayList<>();
				this.caravans = this.stations;
				this.cells = this.stations;
				this.depots = new ArrayList<>();
				this.trains = new ArrayList<>();
				this.provinces = this.trains;
				this.taskQueue = new TaskQueue();
				int stateCells = this.config.width * this.config.height;
				byte[] states = new byte[stateCells];
				for (int i = 0; i < stateCells; i++) {
					states[i] = -1;
				}
				this.trackStates = states;
				this.trackWear = new byte[this.config.width * this.config.height];
				this.trackTimers = new HashMap<>();
				this.brokenTracks = new HashSet<>();
				this.trackRepairs = new HashSet<>();
				this.repairProgress = new HashMap<>();
				this.cellCounters = new HashMap<>();
				this.bridgeTolls = new HashMap<>();
				this.tunnelTolls = new HashMap<>();
				this.tollCache = new HashMap<>();
				int maskCells = this.config.width * this.config.height;
				this.trackMask = new byte[maskCells];
				this.cellFlags = new boolean[maskCells];
				this.cellMarks = new boolean[maskCells];
				this.bridges = new ArrayList<>();
				this.airports = this.terminals;
				this.roadSegments = this.airports;
				this.airportAt = this.terminalIndex;
				this.runwayByCell = this.airportAt;
				// The aircraft are the first commit's buses (autoAssign kind 3, the save's order).
				this.aircraft = this.buses;
				this.economies = new ArrayList<>();
				this.weatherCache = new HashMap<>();
				this.crashLog = new CrashLog(0, new ArrayList<>());
				this.distanceField = new VisibilityConfig(cells);
				this.bridgeIndex = new HashMap<>();
				this.constructionSites = new HashMap<>();
				this.stationIndex = new HashMap<>();
				this.stationByTile = this.stationIndex;
				this.cellByTile = this.stationIndex;
				this.depotIndex = new HashMap<>();
				this.frozenCells = new HashMap<>();
				this.signals = new HashMap<>();
				this.signalCache = new HashMap<>();
				this.signalsDirty = true;
				this.stationCache = new HashMap<>();
				this.depotCache = new HashMap<>();
				this.bridgeCache = new HashMap<>();
				this.crossingTimers = new HashMap<>();
				this.crossingCache = new HashMap<>();
				// Every random draw during generation goes through this one stream in a fixed
				// order. Reordering any draw below changes the whole map made from a given seed.
				long seed = grid.seed;
				this.random = new SeededRandom(seed);
				this.seedHash = (int) (seed ^ seed >>> 32);
				// Blocks are 4x4 cells, and the sides are multiples of 16, so both divisions are
				// exact. A 64x32 map has 16 * 8 = 128 blocks.
				int chunkColumns = this.config.width / 4;
				int chunks = this.config.height / 4 * chunkColumns;
				this.dirtyChunks = new int[chunks];
				this.chunkVersions = new int[chunks];
				// These four must run after every field they alias has been assigned; they copy
				// references, so a field that is still null would stay null under the other name.
				linkNames();
				initSaveLayers(cells);
				initTickNames();
				initWeather(cells);
				// Generation order matters: terrain first, then towns (which need land and flat
				// ground), then industries, then history, and only then the companies and
				// objectives that refer to towns and industries.
				if (generate) {
					MapKit.prepare(this);
					Construction.seedTerrain(this);
					ArrayList towns = this.towns;
					GridSize settings = this.config;
					int mapWidth = settings.width;
					int mapHeight = settings.height;
					long area = (long) mapWidth * mapHeight;
					int townDensity = settings.townDensity;
					int townTarget;
					// Density 1 asks for one town per 6000 cells, 2 for one per 2500 and any other
					// non-zero value for one per 1200. A 256x256 map (65536 cells) gets 10, 26 or
					// 54 towns. Density 0 asks for none, and any other density asks for at least
					// one.
					if (townDensity != 0) {
						townTarget = (int) (townDensity != 1 ? townDensity != 2 ? area / 1200L : area / 2500L : area / 6000L);
					} else {
						townTarget = 0;
					}
					int minimumTowns;
					if (townDensity == 0) {
						minimumTowns = 0;
					} else {
						minimumTowns = 1;
					}
					if (townTarget < minimumTowns) {
						townTarget = minimumTowns;
					}
					int townYear = settings.startYear;
					// Towns start with radius 4 in the prairies climate and 3 elsewhere.
					int townRadius = settings.climate == Climate.PRAIRIES ? 4 : 3;
					// Placement draws from width - 16, which must be positive for nextInt, so maps
					// with a side of 16 get no towns.
					if (mapWidth > 16 && mapHeight > 16) {
						// Towns are bucketed in 16x16 blocks to speed up the spacing check.
						HashMap buckets = new HashMap<>();
						HashSet usedNames = new HashSet<>();
						// The attempt budget is 30 draws per wanted town. On a crowded or watery
						// map the loop can end with fewer towns than the target.
						int attempts = townTarget * 30;
						while (towns.size() < townTarget) {
							if (attempts-- <= 0) {
								break;
							}
							// x and y fall in 8..width-9 and 8..height-9, keeping an 8-cell margin
							// from every edge.
							int offsetX = this.random.nextInt(this.config.width - 16);
							int x = 8 + offsetX;
							int offsetY = this.random.nextInt(this.config.height - 16);
							int y = 8 + offsetY;
							// A candidate must be land (not all four corners at 0), flat, and free
							// of track.
							if (!isEmptyBlock(x, y) && isUniformBlock(x, y) && this.trackBits[toIndex(x, y)] == 0) {
								boolean tooClose = false;
								// The scan starts from offsetY = y - 8, so rows (y - 14) / 16
								// through (y + 14) / 16 cover every bucket within 14 cells. For y
								// = 40 that is rows 1 to 3, cells 16 to 63, which holds 26 to 54.
								for (int bucketY = (offsetY - 6) / 16; bucketY <= (offsetY + 22) / 16; bucketY++) {
									for (int bucketX = (offsetX - 6) / 16; bucketX <= (offsetX + 22) / 16; bucketX++) {
										List nearby = (List) buckets.get(bucketY * 4096 + bucketX);
										if (nearby == null) {
											nearby = empty;
										}
										for (Town other : (List<Town>) nearby) {
											// Chebyshev distance: a town closer than 14 cells in
											// both x and y rejects the spot.
											if (Math.max(Math.abs(other.x - x), Math.abs(other.y - y)) < 14) {
												tooClose = true;
											}
										}
									}
								}
								if (!tooClose) {
									// usedNames gathers every name given during this pass, so no
									// two generated towns share a name.
									Pair2 picked = CanadianPlaceNames.generateUniqueName(this.random, this.config.climate, usedNames);
									String townName = (String) picked.first;
									boolean flag = (Boolean) picked.second;
									usedNames.add(townName);
									Town town = new Cell(towns.size(), x, y, townRadius, townName, flag);
									towns.add(town);
									// The bucket key uses the same 4096-wide row stride as the
									// scan above. That holds as long as a map has fewer than 4096
									// * 16 columns.
									Integer key = x / 16 + y / 16 * 4096;
									Object bucket = buckets.get(key);
									if (bucket == null) {
										bucket = new ArrayList<>();
										buckets.put(key, bucket);
									}
									((Collection) bucket).add(town);
									// The four starting roads are grown before the town grows, so
									// the growth steps have roads to build along.
									for (int direction = 0; direction < 4; direction++) {
										WorldRules.growRoad(this, town, x, y, direction, townYear);
									}
									// 65 of 100 rolls give a small town of 6..21, 28 give 22..81,
									// and the last 7 give 80..239.
									int roll = this.random.nextInt(100);
									int targetPopulation;
									if (roll < 65) {
										targetPopulation = this.random.nextInt(16) + 6;
									} else if (roll < 93) {
										targetPopulation = this.random.nextInt(60) + 22;
									} else {
										targetPopulation = this.random.nextInt(160) + 80;
									}
									// Towns founded before 1880 aim for two thirds of the drawn
									// size, for example 60 becomes 40.
									if (townYear < 1880) {
										targetPopulation = targetPopulation * 2 / 3;
									}
									// Growth can fail on crowded land, so the loop stops after
									// target * 8 + 40 steps. A target of 20 allows 200 steps.
									int growthAttempts = targetPopulation * 8 + 40;
									while (town.population < targetPopulation) {
										if (growthAttempts-- <= 0) {
											break;
										}
										WorldRules.growTown(townYear, town, this);
									}
									// Spreads the towns' first growth over days 1..30 so they do
									// not all grow on the same tick.
									town.growthTimer = this.random.nextInt(30) + 1;
								}
							}
						}
						this.townsDirty = true;
					}
					ArrayList industries = this.industries;
					int industryYear = this.config.startYear;
					ArrayList types = this.callbacks.industryTypes;
					ArrayList available = new ArrayList<>();
					for (Object entry : types) {
						SeasonInfo type = (SeasonInfo) entry;
						// A type qualifies when it may spawn, the start year lies in [firstYear,
						// lastYear), and its weight for that year is positive.
						if (type.spawnable && industryYear >= type.firstYear && industryYear < type.lastYear && IndustryRules.weight(this, type, industryYear) > 0) {
							available.add(entry);
						}
					}
					if (!available.isEmpty()) {
						GridSize current = this.config;
						long mapArea = (long) current.width * current.height;
						int industryDensity = current.industryDensity;
						int industryTarget;
						if (industryDensity != 0) {
							// Density 1 asks for one industry per 4000 cells, 2 for one per 1800
							// and any other non-zero value for one per 900. A 65536-cell map gets
							// 16, 36 or 72. Any non-zero density asks for at least 3.
							industryTarget = (int) (industryDensity != 1 ? industryDensity != 2 ? mapArea / 900L : mapArea / 1800L : mapArea / 4000L);
						} else {
							industryTarget = 0;
						}
						int minimumIndustries;
						if (industryDensity == 0) {
							minimumIndustries = 0;
						} else {
							minimumIndustries = 3;
						}
						if (industryTarget < minimumIndustries) {
							industryTarget = minimumIndustries;
						}
						// First tries one placement of each available type, so every type gets a
						// chance before the weighted draws below.
						for (Object entry : available) {
							SeasonInfo type = (SeasonInfo) entry;
							if (industries.size() < industryTarget && IndustryRules.weight(this, type, industryYear) > 0) {
								WorldRules.placeIndustry(this, type);
							}
						}
						// The weights are computed once, so each draw below uses the start-year
						// weights even as industries are placed.
						ArrayList weights = new ArrayList<>(CollectionSizes.orDefault(available, 10));
						for (Object entry : available) {
							weights.add(Integer.valueOf(IndustryRules.weight(this, (SeasonInfo) entry, industryYear)));
						}
						int totalWeight = Iterables.sum(weights);
						if (totalWeight != 0) {
							// The budget is four draws per wanted industry. A placement that fails
							// still uses up one draw.
							int attempts = industryTarget * 4;
							while (industries.size() < industryTarget) {
								if (attempts-- <= 0) {
									break;
								}
								// Walks the weights, subtracting each one while the roll is at
								// least that weight. With weights 5, 3, 2 and a roll of 6, the
								// roll drops to 1 at index 1, and 1 < 3 picks the second type.
								int roll = this.random.nextInt(totalWeight);
								int index = 0;
								for (; roll >= ((Number) weights.get(index)).intValue(); roll -= ((Number) weights.get(index))
										.intValue(), index++) {}
								WorldRules.placeIndustry(this, (SeasonInfo) available.get(index));
							}
						}
					}
					// Records 75 days of history and of weather (as a scenario's map lives them),
					// from day -75 up to day -1, before the first company is named and set up.
					for (int day = -75; day < 0; day++) {
						History.record(this, day);
						AppHelpers.simulateTurn(this, day);
					}
					// The first company is named only now, after towns exist, because its name is
					// picked from the world.
					StreamState first = (StreamState) this.companies.get(0);
					first.label = CompanyNames.pickCompanyName(this, 0);
					Construction.setupCompany(this, (StreamState) this.companies.get(0));
					WorldSetup.applyStartSetup(grid.startSetup, this, true);
					// The rivals the settings ask for are founded after the first company.
					RoutePlanner.placeStartingUnits(grid.rivalCount, this, true);
					ArrayList objectives = this.objectives;
					GridSize goalSettings = this.config;
					ObjectivePreset preset = goalSettings.objectivePreset;
					// NONE adds no objectives. Otherwise the objectives get their own random
					// stream from the seed, so drawing them does not shift the world's random
					// sequence.
					if (preset != ObjectivePreset.NONE) {
						SeededRandom goalRandom = new SeededRandom(goalSettings.seed ^ 0x476f616cL);
						int ordinal = preset.ordinal();
						int step = 1;
						// Preset ordinals 1, 2 and 3 give three town, three industry or three
						// delivery objectives. Any other preset except NONE gives one of each plus
						// a money objective.
						if (ordinal != 1) {
							if (ordinal != 2) {
								if (ordinal != 3) {
									MutableLists.addAll(objectives, Objectives.townObjectives(this, goalRandom, 1));
									MutableLists.addAll(objectives, Objectives.industryObjectives(this, goalRandom, 1));
									MutableLists.addAll(objectives, Objectives.deliveryObjectives(this, goalRandom, 1));
									// The money goal repeats the start-cash interpolation, with
									// step still at 1 from its declaration.
									int targetYear = Objectives.targetYear(this, goalRandom);
									int baseYear = this.config.startYear;
									long yearValue;
									if (baseYear > ArrayUtils.first(yearMarks)) {
										while (true) {
											if (step >= 12) {
												yearValue = valueMarks[11];
												break;
											}
											int upperYear = yearMarks[step];
											if (baseYear <= upperYear) {
												int previous = step - 1;
												int lowerYear = yearMarks[previous];
												long lowerValue = valueMarks[previous];
												yearValue = (valueMarks[step] - lowerValue) * (baseYear - lowerYear) / (upperYear - lowerYear) + lowerValue;
												break;
											}
											step++;
										}
									} else {
										yearValue = valueMarks[0];
									}
									long roundedValue = yearValue / 1000L * 1000L;
									GridSize latest = this.config;
									int latestYear = latest.startYear;
									// The goal is the rounded year value times the years until the
									// target year plus one, times the time scale, times 1 before
									// 1860 or 2 otherwise, divided by 100 and rounded to 1000. For
									// example, start 1890, target 1900, scale 1 and value 200000
									// give 11 * 200000 * 2 / 100 = 44000.
									long goalAmount = Objectives.roundTo((long) (targetYear + 1 - latestYear) * latest.timeScale * roundedValue * (latestYear < 1860 ? 1L : 2L) / 100L,
											1000L);
									// Kind 3 holds a money amount and the target year; the other
									// references are 0.
									objectives.add(new Objective(3, goalAmount, targetYear, 0, 0, 0, 0, 0, 248));
								} else {
									MutableLists.addAll(objectives, Objectives.deliveryObjectives(this, goalRandom, 3));
								}
							} else {
								MutableLists.addAll(objectives, Objectives.industryObjectives(this, goalRandom, 3));
							}
						} else {
							MutableLists.addAll(objectives, Objectives.townObjectives(this, goalRandom, 3));
						}
					}
					WorldRules.finishGeneration(this);
				}
				return;
			}
		}
		// Reached only when a side is not a multiple of 16. The chunk and town-bucket arithmetic
		// relies on that, so construction stops here.
		Errors.fail("Map sides are multiples of 16");
		throw null;
	}

	/**
	 * One FNV-1a step applied to a whole 64-bit value at once rather than byte by byte: XOR the
	 * value in, then multiply by the 64-bit FNV prime, with overflow wrapping.
	 */
	public static final void mix(LongValueHolder hash, long value) {
		hash.value = (value ^ hash.value) * 1099511628211L;
	}

	/**
	 * Commands from an unknown or vacant company are dropped silently. Editor actions need
	 * editorMode, and in editor mode company actions run with their money effects rolled back.
	 */
	public final void apply(Action command) {
		ArrayList companies = this.companies;
		ArrayList towns = this.towns;
		if (command instanceof JoinAction) {
			JoinAction join = (JoinAction) command;
			int slot = join.slot;
			String name = CompanyNames.sanitize(join.name);
			// A new company may only take the next free slot and only while fewer than 8 exist.
			// With 3 companies, slot 3 is accepted and slot 5 goes on to the vacant-slot branch.
			if (slot == companies.size() && slot < 8) {
				// An empty name, or one another company already uses, is replaced with a picked
				// name. A new company starts with 0 cash and is then set up.
				StreamState company = new ActionState(slot, 0L, name.length() <= 0 || !CompanyNames.isNameFree(this, name, slot) ? CompanyNames.pickCompanyName(this, slot) : name);
				CompanyStart.initialize(this, company);
				Construction.setupCompany(this, company);
				companies.add(company);
			} else {
				StreamState existing = (StreamState) CollectionUtils.getOrNull(slot, companies);
				// Any other slot must hold a vacant company. Rejoining keeps that company's slot
				// and resets its name, setup, inactive flag, state and debt timer.
				if (existing == null || !existing.vacant) {
					return;
				}
				StreamState company = (StreamState) companies.get(slot);
				String newName = name.length() <= 0 || !CompanyNames.isNameFree(this, name, slot) ? CompanyNames.defaultName(this, slot) : name;
				company.label = newName;
				Construction.setupCompany(this, (StreamState) companies.get(slot));
				((StreamState) companies.get(slot)).inactive = false;
				((StreamState) companies.get(slot)).state = -6;
				((StreamState) companies.get(slot)).debtTimer = 0L;
				// Called with false, after the company has been set up again.
				Objectives.resetCompany(this, (StreamState) companies.get(slot), false);
			}
			// Each town's rating for the joining slot is set to 300, for a new company and a
			// rejoining one alike.
			for (Object town : towns) {
				((Town) town).ratings[slot] = 300;
			}
			WorldRules.postNotice(20, slot, this);
			return;
		}
		// getOrNull turns an out-of-range company index into null, so such a command falls through
		// and does nothing.
		StreamState company = (StreamState) CollectionUtils.getOrNull(command.getCompany(), companies);
		if (company != null) {
			long[] ledger = company.ledger;
			if (!company.vacant) {
				boolean editing = this.editorMode;
				// Editor actions outside editor mode are ignored. There is no else for that case.
				if (command instanceof ThemeMarker) {
					if (editing) {
						ThemeMarker editor = (ThemeMarker) command;
						if (editor instanceof EditorTerrainAction) {
							EditorTerrainAction terrainAction = (EditorTerrainAction) editor;
							LinkedHashMap changes = MapOps.levelArea(this, terrainAction.x1, terrainAction.y1, terrainAction.x2, terrainAction.y2, terrainAction.mode, terrainAction.level);
							if (changes != null && !changes.isEmpty()) {
								MapOps.applyHeights(this, changes);
								return;
							}
						} else if (editor instanceof EditorTownAction) {
							EditorTownAction townAction = (EditorTownAction) editor;
							int x = townAction.x;
							int y = townAction.y;
							int size = townAction.size;
							// Size must be 0..3, and the spot must lie at least 4 cells inside
							// every edge, while there are fewer than 30000 towns.
							if (size >= 0 && size < 4 && 4 <= x) {
								GridSize settings = this.config;
								if (x < settings.width - 4 && 4 <= y && y < settings.height - 4 && towns.size() < 30000) {
									int cell = toIndex(x, y);
									if (!isEmptyBlock(x, y) && isUniformBlock(x, y) && !MapOps.isBlocked(this, cell)) {
										for (Object other : towns) {
											Town nearby = (Town) other;
											// Editor towns need at least 8 in WorldSetup.distance
											// from every other town, a looser spacing than the 14
											// used during generation.
											if (WorldSetup.distance(nearby.x, nearby.y, x, y) < 8) {
												return;
											}
										}
										HashSet usedNames = new HashSet<>();
										for (Object other : towns) {
											usedNames.add(((Town) other).name);
										}
										// The requested name is trimmed and cut to 40 characters.
										// If it is empty or already used, a unique name is
										// generated instead.
										String requested = Strings.take(Strings.trim(townAction.name).toString(), 40);
										SeededRandom random = this.random;
										Pair2 picked;
										if (requested.length() > 0 && !usedNames.contains(requested)) {
											picked = new Pair2(requested, Boolean.FALSE);
										} else {
											picked = CanadianPlaceNames.generateUniqueName(random, this.config.climate, usedNames);
										}
										String townName = (String) picked.first;
										boolean flag = (Boolean) picked.second;
										Town town = new Cell(towns.size(), x, y, this.config.climate == Climate.PRAIRIES ? 4 : 3, townName,
												flag);
										// The town is added only if at least one of its four roads
										// could be grown. A spot where no road fits leaves no town
										// behind.
										int roads = 0;
										for (int direction = 0; direction < 4; direction++) {
											if (WorldRules.growRoad(this, town, x, y, direction, TimeRules.yearAt(this.config.startYear, getPhase()))) {
												roads++;
											}
										}
										if (roads != 0) {
											towns.add(town);
											town.growthTimer = random.nextInt(30) + 1;
											MapOps.setTownSize(size, town, this);
											return;
										}
									}
								}
							}
						} else if (editor instanceof GrowTown) {
							GrowTown resize = (GrowTown) editor;
							Town town = (Town) Iterables.getOrNull(resize.town, towns);
							if (town != null) {
								MapOps.setTownSize(resize.size, town, this);
								return;
							}
						} else if (editor instanceof EditorIndustryAction) {
							EditorIndustryAction place = (EditorIndustryAction) editor;
							SeasonInfo type = null;
							for (Object candidate : this.callbacks.industryTypes) {
								if (CollectionUtils.areEqual(((SeasonInfo) candidate).id, place.typeId)) {
									type = (SeasonInfo) candidate;
									break;
								}
							}
							if (type == null) {
								return;
							}
							int rotation = place.rotation;
							// Rotation must be 0..3, fewer than 30000 industries may exist, and
							// the footprint is swapped to the rotated width and height before the
							// placement test.
							if (rotation >= 0 && rotation < 4 && this.industries.size() < 30000
									&& WorldRules.canPlaceIndustry(this, type, place.x, place.y, WorldRules.footprintWidth(type, rotation), WorldRules.footprintHeight(type, rotation), place.rotation)) {
								WorldRules.buildIndustry(this, type, place.x, place.y, rotation);
								this.networkDirty = true;
								return;
							}
							return;
						} else if (editor instanceof RemoveIndustry) {
							int index = ((RemoveIndustry) editor).industry;
							Industry industry = (Industry) Iterables.getOrNull(index, this.industries);
							// Closing keeps the industry in the list, so industry indexes held
							// elsewhere stay valid. Objectives selected by an ObjectiveFilter for
							// this index are dropped.
							if (industry != null && !industry.closed) {
								industry.closed = true;
								WorldRules.closeIndustry(this, industry);
								this.industriesDirty = true;
								this.networkDirty = true;
								MutableLists.removeAll(this.objectives, new ObjectiveFilter(index, (byte) 3));
								return;
							}
						} else if (editor instanceof EditorClearAction) {
							EditorClearAction clear = (EditorClearAction) editor;
							// clampRect returns null when the rectangle misses the map, and
							// otherwise its corners clipped to the map as minX, minY, maxX, maxY.
							int[] rect = MapOps.clampRect(this, clear.x1, clear.y1, clear.x2, clear.y2);
							if (rect != null) {
								int minX = rect[0];
								int maxX = rect[2];
								int maxY = rect[3];
								for (int y = rect[1]; y <= maxY; y++) {
									for (int x = minX; x <= maxX; x++) {
										// Without removeObjects each cell is cleared outright.
										// With it, only cells MapOps finds clearable are cleared
										// through clearAt.
										if (!clear.removeObjects) {
											Construction.clearCell(this, toIndex(x, y));
										} else if (MapOps.isClearable(x, y, this)) {
											MapOps.clearAt(x, y, this);
										}
									}
								}
							}
						} else if (editor instanceof EditorObjectivesAction) {
							List requested = ((EditorObjectivesAction) editor).objectives;
							// Lists longer than 100 are ignored. Every entry is checked before
							// anything changes, so one bad entry leaves the old objectives in
							// place.
							if (requested.size() <= 100) {
								for (Objective objective : (List<Objective>) requested) {
									int kind = objective.kind;
									if (kind < 0 || kind >= 5 || objective.amount <= 0L) {
										return;
									}
									int year = objective.year;
									if (year < 1836 || year >= 2201) {
										return;
									}
									int owner = objective.company;
									if (owner < -1 || owner >= this.companyCount) {
										return;
									}
									int town = objective.town;
									if (town < -1 || town >= towns.size()) {
										return;
									}
									int otherTown = objective.otherTown;
									if (otherTown < -1 || otherTown >= towns.size()) {
										return;
									}
									int industry = objective.industry;
									if (industry < -1 || industry >= this.industries.size()) {
										return;
									}
								}
								// Stored as fresh objects built from the eight checked fields
								// only, so any other state in a requested objective is not kept.
								this.objectives.clear();
								for (Objective objective : (List<Objective>) requested) {
									this.objectives.add(new Objective(objective.kind, objective.amount, objective.year, objective.company, objective.town, objective.otherTown, objective.industry, objective.deadline));
								}
							}
						} else {
							if (!(editor instanceof SetScenario)) {
								Branches.unmatched();
								return;
							}
							SetScenario scenario = (SetScenario) editor;
							int mode = scenario.win;
							// Only win modes 0 and 1 are accepted; any other value changes
							// nothing.
							if (mode == 0 || mode == 1) {
								ScenarioInfo info = this.scenarioInfo;
								if (info == null) {
									info = new ScenarioInfo(63, 0L);
									this.scenarioInfo = info;
								}
								info.title = Strings.take(Strings.trim(scenario.title).toString(), 60);
								info.description = Strings.take(Strings.trim(scenario.intro).toString(), 4000);
								// Money is clamped to 0..10^12, and the start year to 1836..2100.
								info.money = RangeUtils.coerceIn(scenario.money, 0L, 1000000000000L);
								info.mode = mode;
								info.tagline = Strings.take(Strings.trim(scenario.chapter).toString(), 40);
								int year = RangeUtils.coerceIn(scenario.startYear, 1836, 2100);
								GridSize current = this.config;
								int yearShift = year - current.startYear;
								long ticks = this.tickCounter;
								// The start year can only move before the game has started.
								boolean shiftYears = true;
								// The start year moves only when the game has not run a tick and
								// the year actually differs.
								if (ticks != 0L || yearShift == 0) {
									shiftYears = false;
								}
								if (shiftYears && ticks == 0L) {
									// Replaces config with a copy carrying the new year.
									// configChanged refreshes the names that follow config, and
									// the density cache is dropped because its phase-to-day
									// mapping depends on the start year.
									this.config = GridSize.copy(current, year, 67108855);
									configChanged();
									this.densityCache = null;
								}
								// The loan is clamped after config has changed, so maxLoan sees
								// the new year. It is then rounded down to ten thousands, so
								// 123456 becomes 120000.
								info.loan = RangeUtils.coerceIn(scenario.loan, 0L, MapOps.maxLoan(this)) / 10000L * 10000L;
								// Objective years and non-zero deadlines move by the same shift.
								// Going from 1900 to 1920 turns year 1910 into 1930, while a
								// deadline of 0 stays 0.
								if (shiftYears) {
									ArrayList shifted = new ArrayList<>(CollectionSizes.orDefault(this.objectives, 10));
									for (Object entry : this.objectives) {
										Objective objective = (Objective) entry;
										int deadline;
										shifted.add(new Objective(objective.kind, objective.amount, objective.year + yearShift, objective.company, objective.town, objective.otherTown, objective.industry,
												(deadline = objective.deadline) == 0 ? 0 : deadline + yearShift));
									}
									this.objectives.clear();
									MutableLists.addAll(this.objectives, shifted);
									return;
								}
							}
						}
					}
				} else {
					if (!editing) {
						spendBudget(company, command);
						return;
					}
					// In the editor, company actions are tried with unlimited cash and their costs rolled back.
					if (!(command instanceof BidAction) && !(command instanceof ExchangeAction) && !(command instanceof ContractCancelAction) && !(command instanceof TakeoverAction)
							&& !(command instanceof MergerAction)) {
						// Bids, exchanges, contract cancels, takeovers and mergers are skipped in
						// editor mode. Every other company action runs against the world but keeps
						// no money effects.
						int slot = company.channelIndex;
						long cash = company.baseTime;
						long[] savedLedger = Arrays.copyOf(ledger, ledger.length);
						long income = company.income;
						long expenses = company.expenses;
						int size = towns.size();
						int[] savedRatings = new int[size];
						for (int index = 0; index < size; index++) {
							savedRatings[index] = ((Town) towns.get(index)).ratings[slot];
						}
						// 2^61 - 1 is far above any cost, so no cash check refuses the action. The
						// world changes stay, and the money state is restored below.
						company.baseTime = 2305843009213693951L;
						// Cash, the first 14 ledger entries, income, expenses and this slot's town
						// ratings are restored on both paths. If the action throws, they are
						// restored before the throwable is rethrown.
						try {
							spendBudget(company, command);
						} catch (Throwable e) {
							company.baseTime = cash;
							ArrayUtils.copyInto(savedLedger, ledger, 0, 14);
							company.income = income;
							company.expenses = expenses;
							for (int index = 0; index < size; index++) {
								((Town) towns.get(index)).ratings[slot] = savedRatings[index];
							}
							throw e;
						}
						company.baseTime = cash;
						ArrayUtils.copyInto(savedLedger, ledger, 0, 14);
						company.income = income;
						company.expenses = expenses;
						for (int index = 0; index < size; index++) {
							((Town) towns.get(index)).ratings[slot] = savedRatings[index];
						}
					}
				}
			}
		}
	}

	/**
	 * Builds a deterministic hash of the world. Every map and set is read in sorted key order,
	 * because HashMap and HashSet order could differ between runs.
	 */
	public final long checksum() {
		int height = getHeight();
		long[] rowHashes = new long[height];
		// Row hashes are computed in parallel into their own slots, then mixed in row order below,
		// so the result does not depend on thread timing.
		Parallel.forEach(getHeight(), new IndexedTask(this, rowHashes, (byte) 24));
		LongValueHolder hash = new LongValueHolder();
		// The FNV-1a 64-bit offset basis, written as a signed long.
		hash.value = -3750763034362895579L;
		mix(hash, this.tickCounter);
		mix(hash, random.seed);
		mix(hash, config.startYear);
		mix(hash, editorMode ? 1L : 0L);
		ScenarioInfo info = this.scenarioInfo;
		if (info != null) {
			String title = info.title;
			for (int i = 0; i < title.length(); i++) {
				mix(hash, title.charAt(i));
			}
			String description = info.description;
			for (int i = 0; i < description.length(); i++) {
				mix(hash, description.charAt(i));
			}
			String tagline = info.tagline;
			for (int i = 0; i < tagline.length(); i++) {
				mix(hash, tagline.charAt(i));
			}
			mix(hash, info.money);
			mix(hash, info.loan);
			mix(hash, info.mode);
			mix(hash, info.version);
		}
		// Catalog names are mixed character by character, followed by price and weight.
		for (Object entry : this.callbacks.catalog) {
			CatalogEntry item = (CatalogEntry) entry;
			String name = item.name;
			for (int i = 0; i < name.length(); i++) {
				mix(hash, name.charAt(i));
			}
			mix(hash, item.price);
			mix(hash, item.weight);
		}
		for (int row = 0; row < height; row++) {
			mix(hash, rowHashes[row]);
		}
		// Adds the corner row at y = height (x from 0 to width) and then the corner column at x =
		// width for the rows above it, the corners that lie past the last cell row and column.
		int width = getX();
		if (width >= 0) {
			for (int x = 0; x <= width; x++) {
				mix(hash, getX(x, getHeight()));
			}
		}
		int lastRow = getHeight();
		for (int y = 0; y < lastRow; y++) {
			mix(hash, getX(getX(), y));
		}
		for (Object entry : this.companies) {
			StreamState company = (StreamState) entry;
			mix(hash, company.baseTime);
			mix(hash, company.elapsed);
		}
		for (Object entry : lines) {
			Line line = (Line) entry;
			mix(hash, line.id);
			mix(hash, line.stops.size());
			for (Object stop : line.stops) {
				for (Object platform : ((LineStop) stop).platforms) {
					mix(hash, ((Number) platform).intValue());
				}
			}
			mix(hash, line.travelTimes.size());
			Set travelKeys = line.travelTimes.keySet();
			// Travel, wait and load times are mixed as key then value, in sorted key order.
			for (Object key : Iterables.sorted((Iterable) travelKeys)) {
				long longValue = ((Number) key).longValue();
				mix(hash, longValue);
				mix(hash, ((Number) MapKit.getValue(longValue, line.travelTimes)).intValue());
			}
			Set waitKeys = line.waitTimes.keySet();
			for (Object key : Iterables.sorted((Iterable) waitKeys)) {
				int intValue = ((Number) key).intValue();
				mix(hash, intValue);
				mix(hash, ((Number) MapKit.getValue(intValue, line.waitTimes)).intValue());
			}
			Set loadKeys = line.loadTimes.keySet();
			for (Object key : Iterables.sorted((Iterable) loadKeys)) {
				long longValue = ((Number) key).longValue();
				mix(hash, longValue);
				mix(hash, ((Number) MapKit.getValue(longValue, line.loadTimes)).intValue());
			}
			Timetable timetable = line.timetable;
			if (timetable != null) {
				mix(hash, timetable.start);
				mix(hash, timetable.interval);
				mix(hash, timetable.offset);
				mix(hash, timetable.count);
				TimetableEntry current = timetable.current;
				mix(hash, current != null ? current.departure : -1L);
			}
			// Revenue is offset by 100 and stats.period by 200, so an optional section mixes a
			// value distinct from a plain count next to it.
			if (line.hasStats()) {
				mix(hash, line.revenue + 100L);
				mix(hash, line.cost);
				mix(hash, line.trips);
				mix(hash, line.active ? 1L : 0L);
			}
			for (Object entry2 : line.stops) {
				LineStop stop = (LineStop) entry2;
				if (stop.dwell != 0) {
					mix(hash, stop.station);
					mix(hash, stop.dwell);
				}
			}
			LineStats stats = line.stats;
			if (stats != null) {
				mix(hash, stats.period + 200L);
				mix(hash, stats.loads);
				mix(hash, stats.income);
				mix(hash, stats.expense);
			}
		}
		for (Object entry : this.companies) {
			StreamState company = (StreamState) entry;
			mix(hash, company.baseTime);
			mix(hash, company.elapsed);
			mix(hash, company.founded);
			mix(hash, company.score);
			mix(hash, company.valuation);
			mix(hash, company.shareCount);
			mix(hash, company.reputation);
			mix(hash, company.vacant ? 1L : 0L);
			String name = company.label;
			for (int i = 0; i < name.length(); i++) {
				mix(hash, name.charAt(i));
			}
			for (byte value : company.buf) {
				mix(hash, value);
			}
			mix(hash, company.inactive ? 1L : 0L);
			mix(hash, company.state);
			mix(hash, company.debtTimer);
			mix(hash, company.autoRoute ? 1L : 0L);
			mix(hash, company.holdings.size());
			for (Object entry2 : company.holdings) {
				Holding holding = (Holding) entry2;
				mix(hash, holding.owner);
				mix(hash, holding.shares);
				mix(hash, holding.price);
				mix(hash, holding.since);
			}
			for (int value : company.monthlyStats) {
				mix(hash, value);
			}
			for (String note : company.notes) {
				mix(hash, note.length());
				for (int i = 0; i < note.length(); i++) {
					mix(hash, note.charAt(i));
				}
			}
		}
		// Four fleets are read in a fixed order (trains, ships, trucks, buses), skipping null
		// entries left by removed vehicles.
		for (Object group : ListBuilders.listOf(new List[]{trains, this.ships, trucks, buses})) {
			for (Vehicle vehicle : (List<Vehicle>) group) {
				if (vehicle != null) {
					mix(hash, vehicle.getBoughtDay());
					mix(hash, vehicle.isBroken() ? 1L : 0L);
					mix(hash, vehicle.isStopped() ? 1L : 0L);
					mix(hash, vehicle.getReliability());
					mix(hash, vehicle.isServicing() ? 1L : 0L);
				}
			}
		}
		mix(hash, ended ? 1L : 0L);
		mix(hash, config.locked ? 1L : 0L);
		int difficulty = config.difficulty;
		// Difficulty is mixed only when it differs from 2, offset by 100. A world at difficulty 2
		// hashes as if the field were absent.
		if (difficulty != 2) {
			mix(hash, difficulty + 100L);
		}
		// Mixes the placement count plus the number of its entries as one value.
		mix(hash, (long) placement.count + ((List) placement.entries).size());
		for (Object entry : contracts) {
			Contract contract = (Contract) entry;
			mix(hash, contract.company);
			mix(hash, contract.town);
			mix(hash, contract.cargo);
			mix(hash, contract.amount);
			mix(hash, contract.deadline);
		}
		mix(hash, routeCredits);
		mix(hash, routeCreditLimit);
		mix(hash, pathfinder.generation);
		mix(hash, pathfinder.revision);
		for (Object entry : pathfinder.requests) {
			PathRequest request = (PathRequest) entry;
			mix(hash, request.from);
			mix(hash, request.to);
			mix(hash, request.progress);
		}
		for (Object entry : towns) {
			Town town = (Town) entry;
			mix(hash, town.buildings);
			mix(hash, town.growthTimer);
			mix(hash, town.passengers);
			for (int value : town.ratings) {
				mix(hash, value);
			}
			mix(hash, town.mail);
			mix(hash, town.goods);
			mix(hash, town.food);
			mix(hash, town.water);
			for (int value : town.statueTiles) {
				mix(hash, value);
			}
		}
		for (Object entry : towns) {
			Town town = (Town) entry;
			mix(hash, town.supplied);
			mix(hash, town.demand);
			mix(hash, town.level);
			int count = this.companyCount;
			for (int i = 0; i < count; i++) {
				mix(hash, town.companySupply[i]);
			}
			int count2 = this.companyCount;
			for (int i = 0; i < count2; i++) {
				mix(hash, town.companyDemand[i]);
			}
		}
		for (Object entry : objectives) {
			Objective objective = (Objective) entry;
			mix(hash, objective.kind);
			mix(hash, objective.amount);
			mix(hash, objective.year);
			mix(hash, objective.current);
			mix(hash, objective.target);
			mix(hash, objective.reward);
			mix(hash, objective.state);
			mix(hash, objective.company);
			mix(hash, objective.town);
			mix(hash, objective.otherTown);
			mix(hash, objective.industry);
			mix(hash, objective.deadline);
			for (long value : objective.progress) {
				mix(hash, value);
			}
		}
		for (Object entry : industries) {
			Industry industry = (Industry) entry;
			mix(hash, industry.closed ? 1L : 0L);
			mix(hash, industry.production);
			mix(hash, industry.stock);
			int count = this.companyCount;
			for (int i = 0; i < count; i++) {
				mix(hash, industry.output[i]);
			}
		}
		// Flow keys are longs and values ints. Each pair is mixed as key, then value.
		for (Object key : Iterables.sorted((Iterable) this.cargoFlows.keySet())) {
			long longValue = ((Number) key).longValue();
			mix(hash, longValue);
			mix(hash, ((Number) MapKit.getValue(longValue, this.cargoFlows)).intValue());
		}
		for (Object key : Iterables.sorted((Iterable) this.previousCargoFlows.keySet())) {
			long longValue = ((Number) key).longValue();
			mix(hash, longValue);
			mix(hash, ((Number) MapKit.getValue(longValue, this.previousCargoFlows)).intValue());
		}
		for (Object group : ListBuilders.listOf(new List[]{trains, this.ships, trucks, buses})) {
			for (Vehicle vehicle : (List<Vehicle>) group) {
				if (vehicle != null) {
					mix(hash, vehicle.getValue());
					mix(hash, vehicle.getProfit());
				}
			}
		}
		for (Object group : ListBuilders.listOf(new List[]{trains, this.ships, trucks, buses})) {
			for (Vehicle vehicle : (List<Vehicle>) group) {
				if (vehicle != null) {
					mix(hash, vehicle.getLastMoved());
					mix(hash, vehicle.getLoad());
					mix(hash, vehicle.getCapacity());
					mix(hash, vehicle.getBreakdowns());
				}
			}
		}
		for (Object key : Iterables.sorted((Iterable) this.districts.keySet())) {
			int id = ((Number) key).intValue();
			District district = (District) MapKit.getValue(id, this.districts);
			mix(hash, id);
			mix(hash, district.level);
			mix(hash, district.capital ? 1L : 0L);
			mix(hash, district.coastal ? 1L : 0L);
			String name = district.name;
			for (int i = 0; i < name.length(); i++) {
				mix(hash, name.charAt(i));
			}
			for (int[] values : (List<int[]>) ListBuilders.listOf(new int[][]{district.towns, district.industries, district.stations, district.roads, district.tiles})) {
				mix(hash, values.length);
				for (int value : values) {
					mix(hash, value);
				}
			}
			for (long[] values : (List<long[]>) ListBuilders.listOf(new long[][]{district.income, district.spending})) {
				mix(hash, values.length);
				for (long value : values) {
					mix(hash, value);
				}
			}
			mix(hash, district.records.size());
			for (Object entry : district.records) {
				DistrictRecord record = (DistrictRecord) entry;
				mix(hash, record.year);
				mix(hash, record.month);
				mix(hash, record.population);
				mix(hash, record.jobs);
				mix(hash, record.income);
				mix(hash, record.spending);
				mix(hash, record.growth);
			}
		}
		for (Object entry : stations) {
			Station station = (Station) entry;
			if (station != null) {
				for (ArrayList cargoList : station.cargo) {
					for (Object item : cargoList) {
						Cargo cargo = (Cargo) item;
						mix(hash, cargo.type);
						mix(hash, cargo.amount);
						mix(hash, cargo.origin);
					}
				}
				int count = this.companyCount;
				for (int i = 0; i < count; i++) {
					mix(hash, station.ratings[i]);
				}
				int linkedDepot = station.linkedDepot;
				if (linkedDepot >= 0) {
					mix(hash, linkedDepot + 700L);
				}
			}
		}
		for (Object key : Iterables.sorted((Iterable) signals.keySet())) {
			int intValue = ((Number) key).intValue();
			// Folds key and value into one number as value + key * 31. Key 5 with value 2 mixes
			// 157.
			mix(hash, ((Number) MapKit.getValue(intValue, signals)).longValue() + intValue * 31L);
		}
		for (Object key : Iterables.sorted((Iterable) stationIndex.keySet())) {
			int intValue = ((Number) key).intValue();
			mix(hash, ((Number) MapKit.getValue(intValue, stationIndex)).longValue() + intValue * 31L);
		}
		for (Object key : Iterables.sorted((Iterable) depotIndex.keySet())) {
			int intValue = ((Number) key).intValue();
			mix(hash, ((Number) MapKit.getValue(intValue, depotIndex)).longValue() + intValue * 31L);
		}
		for (Object entry : stations) {
			Station station = (Station) entry;
			if (station != null) {
				mix(hash, station.waiting);
				mix(hash, station.served);
				mix(hash, station.lastVisit);
			}
		}
		for (Object key : Iterables.sorted((Iterable) this.crossingTimers.keySet())) {
			int intValue = ((Number) key).intValue();
			mix(hash, ((Number) MapKit.getValue(intValue, this.crossingTimers)).longValue() + intValue * 31L);
		}
		for (Object key : Iterables.sorted((Iterable) cellCounters.keySet())) {
			int intValue = ((Number) key).intValue();
			mix(hash, ((Number) MapKit.getValue(intValue, cellCounters)).longValue() + intValue * 31L);
		}
		for (Object key : Iterables.sorted((Iterable) trackTimers.keySet())) {
			int intValue = ((Number) key).intValue();
			mix(hash, ((Number) MapKit.getValue(intValue, trackTimers)).longValue() + intValue * 31L);
		}
		// Set members are sorted first, so insertion order does not matter.
		for (Number number : (List<Number>) Iterables.sorted(brokenTracks)) {
			mix(hash, number.intValue());
		}
		// Both toll maps are skipped when both are empty. Otherwise each is preceded by its size
		// offset by 300 or 400 and uses key multipliers 17 and 19.
		if (!bridgeTolls.isEmpty() || !tunnelTolls.isEmpty()) {
			mix(hash, bridgeTolls.size() + 300L);
			for (Object key : Iterables.sorted((Iterable) bridgeTolls.keySet())) {
				int intValue = ((Number) key).intValue();
				mix(hash, ((Number) MapKit.getValue(intValue, bridgeTolls)).longValue() + intValue * 17L);
			}
			mix(hash, tunnelTolls.size() + 400L);
			for (Object key : Iterables.sorted((Iterable) tunnelTolls.keySet())) {
				int intValue = ((Number) key).intValue();
				mix(hash, ((Number) MapKit.getValue(intValue, tunnelTolls)).longValue() + intValue * 19L);
			}
		}
		for (Object entry : this.companies) {
			StreamState company = (StreamState) entry;
			// Only companies with a non-zero bonus contribute, tagged by slot + 500.
			if (company.bonus != 0L) {
				mix(hash, company.channelIndex + 500L);
				mix(hash, company.bonus);
			}
		}
		for (Object entry : trains) {
			TrainConsist train = (TrainConsist) entry;
			if (train != null && train.replacementTarget != 0) {
				mix(hash, train.getId() + 600L);
				mix(hash, train.replacementTarget);
			}
		}
		GridSize settings = config;
		// The extended-economy section is tagged 801 or 800 by variant before per-company industry
		// counts and all trades are mixed.
		if (settings.extendedEconomy) {
			mix(hash, settings.extendedVariant ? 801L : 800L);
			for (Object entry : industries) {
				Industry industry = (Industry) entry;
				int count = this.companyCount;
				for (int i = 0; i < count; i++) {
					mix(hash, industry.received[i]);
					mix(hash, industry.shipped[i]);
					mix(hash, industry.waiting[i]);
					mix(hash, industry.delivered[i]);
				}
			}
			for (Object entry : industries) {
				mix(hash, ((Industry) entry).efficiency);
			}
			mix(hash, trades.size());
			for (Object entry : trades) {
				Trade trade = (Trade) entry;
				mix(hash, trade.seller);
				mix(hash, trade.buyer);
				mix(hash, trade.industry);
				mix(hash, trade.cargo);
				mix(hash, trade.quantity);
				mix(hash, trade.price);
				mix(hash, trade.startTick);
				mix(hash, trade.endTick);
				mix(hash, trade.delivered);
				mix(hash, trade.paid);
				mix(hash, trade.penalty);
				mix(hash, trade.station);
				mix(hash, trade.town);
				mix(hash, trade.distance);
				mix(hash, trade.rating);
				mix(hash, trade.status);
				mix(hash, trade.settled ? 1L : 0L);
			}
		}
		if (config.extraRules) {
			mix(hash, 910L);
		}
		if (config.stationRatings) {
			mix(hash, 900L);
			for (Object entry : stations) {
				Station station = (Station) entry;
				if (station != null && station.fees != 0) {
					mix(hash, station.id);
					mix(hash, station.fees);
				}
			}
			for (Object entry : this.companies) {
				mix(hash, ((StreamState) entry).stationFees);
			}
		}
		// Each rule class mixes its own state through a HashSink tagged with a distinct byte 0..4.
		VehicleRules.visitHashes(this, new HashSink(hash, (byte) 0));
		FleetRules.visitHashes(this, new HashSink(hash, (byte) 1));
		TrackTypes.visitHashes(this, new HashSink(hash, (byte) 2));
		TrackPaths.visitHashes(this, new HashSink(hash, (byte) 3));
		IndustryRules.visitHashes(this, new HashSink(hash, (byte) 4));
		for (Object key : Iterables.sorted((Iterable) this.cellTimers.keySet())) {
			int intValue = ((Number) key).intValue();
			mix(hash, ((Number) MapKit.getValue(intValue, this.cellTimers)).longValue() + intValue * 31L);
		}
		for (Number number : (List<Number>) Iterables.sorted(this.protectedCells)) {
			mix(hash, number.intValue() * 7L);
		}
		for (Object entry : this.ships) {
			Track ship = (Track) entry;
			if (ship != null) {
				mix(hash, ship.groupIndex);
				mix(hash, ship.heading);
				mix(hash, ship.destination);
				mix(hash, ship.progress);
			}
		}
		for (Object entry : trucks) {
			ItemMeasureState truck = (ItemMeasureState) entry;
			if (truck != null) {
				mix(hash, truck.index);
				mix(hash, AgentMovement.getDirection(truck.position));
			}
		}
		for (Object entry : buses) {
			Aircraft bus = (Aircraft) entry;
			if (bus != null) {
				mix(hash, bus.groupIndex);
				mix(hash, bus.lastCode);
			}
		}
		for (Object entry : this.ships) {
			Track ship = (Track) entry;
			if (ship != null) {
				mix(hash, ship.getId());
				mix(hash, ship.speed);
				mix(hash, ship.position);
				mix(hash, ship.getOrder());
				for (ArrayList hold : ship.getHolds()) {
					for (Object item : hold) {
						mix(hash, ((Cargo) item).amount);
					}
				}
			}
		}
		for (Number number : (List<Number>) Iterables.sorted(trackRepairs)) {
			int intValue = number.intValue();
			Integer progress = (Integer) repairProgress.get(intValue);
			// Each repair cell is folded with its progress as -(cell * 4099) - progress. Cell 10
			// with progress 3 mixes -40993, and a missing progress counts as 0.
			mix(hash, -(long) intValue * 4099L - (progress != null ? progress.intValue() : 0));
		}
		for (Number number : (List<Number>) Lists.sorted(reservedCells)) {
			mix(hash, number.intValue() * 3L);
		}
		for (Object key : Iterables.sorted((Iterable) this.buildTimes.keySet())) {
			int intValue = ((Number) key).intValue();
			mix(hash, ((Number) MapKit.getValue(intValue, this.buildTimes)).longValue() + intValue * 5L);
		}
		for (Object key : Iterables.sorted((Iterable) this.roadTimes.keySet())) {
			int intValue = ((Number) key).intValue();
			mix(hash, ((Number) MapKit.getValue(intValue, this.roadTimes)).longValue() + intValue * 11L);
		}
		for (Object key : Iterables.sorted((Iterable) this.roadWear.keySet())) {
			int intValue = ((Number) key).intValue();
			mix(hash, ((Number) MapKit.getValue(intValue, this.roadWear)).longValue() + intValue * 13L);
		}
		for (Object entry : trucks) {
			ItemMeasureState truck = (ItemMeasureState) entry;
			if (truck != null) {
				mix(hash, truck.getId());
				mix(hash, truck.position);
				mix(hash, truck.getOrder());
				mix(hash, truck.progress);
				mix(hash, truck.speed);
				for (ArrayList hold : truck.getHolds()) {
					for (Object item : hold) {
						mix(hash, ((Cargo) item).amount);
					}
				}
			}
		}
		for (Object entry : this.terminals) {
			Runway airport = (Runway) entry;
			if (airport != null) {
				mix(hash, airport.id);
				mix(hash, airport.owner);
				mix(hash, airport.hasFogLights ? 1L : 0L);
				mix(hash, airport.hasStormRadar ? 1L : 0L);
			}
		}
		// An aircraft's flight: position, altitude, step along its ground route, route code, the
		// wait at a stand, the airport it heads for, the breakdown hold, the ticks of its current
		// manoeuvre and its speed.
		for (Object entry : buses) {
			Aircraft bus = (Aircraft) entry;
			if (bus != null) {
				mix(hash, bus.getId());
				mix(hash, bus.posX);
				mix(hash, bus.posY);
				mix(hash, bus.remaining);
				mix(hash, bus.priority);
				mix(hash, bus.target);
				mix(hash, bus.progress);
				mix(hash, bus.rank);
				mix(hash, bus.tickCount);
				mix(hash, bus.slotCount);
				mix(hash, bus.mode);
				for (ArrayList hold : bus.getHolds()) {
					for (Object item : hold) {
						mix(hash, ((Cargo) item).amount);
					}
				}
			}
		}
		for (Object entry : bridges) {
			Bridge bridge = (Bridge) entry;
			if (bridge != null) {
				mix(hash, bridge.x1);
				mix(hash, bridge.y1);
				mix(hash, bridge.x2);
				mix(hash, bridge.y2);
				mix(hash, bridge.height);
			}
		}
		for (Object entry : trains) {
			TrainConsist train = (TrainConsist) entry;
			if (train != null) {
				mix(hash, train.wagons.size());
				for (TrainCar wagon : train.wagons) {
					mix(hash, wagon.model);
					mix(hash, wagon.cargo);
				}
			}
		}
		for (Object entry : trains) {
			TrainConsist train = (TrainConsist) entry;
			if (train != null) {
				mix(hash, train.getId());
				mix(hash, train.offsetBase);
				mix(hash, train.zoneId);
				mix(hash, train.speed);
				mix(hash, train.getOrder());
				for (ArrayList hold : train.getHolds()) {
					for (Object item : hold) {
						Cargo cargo = (Cargo) item;
						mix(hash, cargo.type);
						mix(hash, cargo.amount);
					}
				}
				mix(hash, train.followTarget);
				mix(hash, train.followTicks);
				mix(hash, train.stepIndex);
				mix(hash, train.savedIndex);
				mix(hash, train.waitTicks);
				mix(hash, train.stuckTicks);
				mix(hash, train.stopRequested ? 1L : 0L);
				mix(hash, train.isStopped ? 1L : 0L);
				mix(hash, train.timeStamp);
				mix(hash, train.brakeReason);
				mix(hash, train.signalWaits);
				mix(hash, train.topSpeed());
				mix(hash, train.removalCountdown);
				mix(hash, train.brokenDown ? 1L : 0L);
				for (Object step : train.segments) {
					mix(hash, ((Number) step).intValue());
				}
			}
		}
		// The value is the hash after the last mix. Reordering or adding any mix changes it.
		return hash.value;
	}

	/**
	 * Corner index, row-major with width + 1 corners per row. On a 64-wide map, corner (3, 2) is
	 * 65 * 2 + 3 = 133.
	 */
	public final int streamId(int x, int y) {
		return (this.config.width + 1) * y + x;
	}

	/**
	 * Corner bounds, with width and height both included, since there is one more corner than
	 * cells on each side.
	 */
	public final boolean isInBounds(int x, int y) {
		if (x >= 0 && x <= this.config.width && y >= 0 && y <= this.config.height) {
			return true;
		}
		return false;
	}

	/**
	 * Whole periods of timeScale * 64 ticks. With timeScale 2 and tickCounter 1000, the phase is
	 * 1000 / 128 = 7.
	 */
	public final int getPhase() {
		return (int) (this.tickCounter / this.cellSize());
	}

	public final int cellSize() {
		return this.config.timeScale * 64;
	}

	public final int getHeight() {
		return this.config.height;
	}

	public final int getY() {
		return this.config.startYear;
	}

	public final int getX() {
		return this.config.width;
	}

	/**
	 * Whole blocks of 64 ticks regardless of timeScale. tickCounter 1000 gives 15.
	 */
	public final int getDay() {
		return (int) (this.tickCounter / 64L);
	}

	/**
	 * The height of corner (x, y), read from heights through streamId. Corners run to x = width
	 * and y = height.
	 */
	public final int getX(int x, int y) {
		return this.heights[this.streamId(x, y)];
	}

	/**
	 * Cell index, row-major with width cells per row. On a 64-wide map, cell (3, 2) is 131.
	 */
	public final int toIndex(int x, int y) {
		return y * this.config.width + x;
	}

	/**
	 * Cell bounds, 0..width-1 by 0..height-1.
	 */
	public final boolean isStrictlyInBounds(int x, int y) {
		if (x >= 0 && x < this.config.width && y >= 0 && y < this.config.height) {
			return true;
		}
		return false;
	}

	// The names the rest of the program calls these by.
	public final int toCellIndex(int x, int y) {
		return toIndex(x, y);
	}

	public final int indexOf(int x, int y) {
		return toIndex(x, y);
	}

	public final int cellIndex(int x, int y) {
		return toIndex(x, y);
	}

	public final int tileIndex(int x, int y) {
		return toIndex(x, y);
	}

	public final int getCellValue(int x, int y) {
		return getX(x, y);
	}

	public final int cornerHeight(int x, int y) {
		return getX(x, y);
	}

	public final int heightAt(int x, int y) {
		return getX(x, y);
	}

	public final int getWidth() {
		return getX();
	}

	public final boolean inBounds(int x, int y) {
		return isStrictlyInBounds(x, y);
	}

	public final boolean isInside(int x, int y) {
		return isStrictlyInBounds(x, y);
	}

	public final int currentTick() {
		return getDay();
	}

	public final int getTickBlock() {
		return getDay();
	}

	public final int elapsedDays() {
		return getPhase();
	}

	public final int currentDay() {
		return getPhase();
	}

	public final int getDate() {
		return getPhase();
	}

	public final int day() {
		return getPhase();
	}

	// The phase as the tick loop (LockstepSync) reads it: its day, the ticks in one, and the year
	// play began.
	public final int currentDate() {
		return getPhase();
	}

	public final int ticksPerDay() {
		return cellSize();
	}

	public final int startDate() {
		return this.config.startYear;
	}

	public final int getFlags(int x, int y) {
		return getTrackBits(x, y);
	}

	/**
	 * The company and its cash are read before apply, then compared after it.
	 */
	public final void applyCommand(Action command) {
		// A company's action that changed no cell and no money was refused: the board of that company
		// shows why (RefusalWatch). Each device keeps its own; it is not saved.
		StreamState company = (StreamState) CollectionUtils.getOrNull(command.getCompany(), this.companies);
		int changes = this.changeCount;
		long money = company != null ? company.baseTime : 0L;
		apply(command);
		// A command that changed neither changeCount nor the company's cash counts as refused,
		// whatever else it did. Commands without a known company are never recorded.
		if (company != null && changes == this.changeCount && money == company.baseTime) {
			this.lastRefused = command;
		}
	}

	public volatile Action lastRefused;

	/**
	 * True when all four corners of the cell share one height, the flat ground that towns, depots
	 * and stations need.
	 */
	public final boolean isUniformBlock(int x, int y) {
		int corner = this.getX(x, y);
		if (corner == this.getX(x + 1, y) && corner == this.getX(x + 1, y + 1) && corner == this.getX(x, y + 1)) {
			return true;
		}
		return false;
	}

	/** A cell with all four corners at level 0 is sea, as the map draws it. */
	public final boolean isWater(int x, int y) {
		return isEmptyBlock(x, y);
	}

	/** Level dry land, where a depot, station or airport may stand if nothing else is there. */
	public final boolean isBuildable(int x, int y) {
		return isUniformBlock(x, y) && !isEmptyBlock(x, y);
	}

	/**
	 * The season as the airport rules read it: 5 while snow lies (depth 1 or 2 of getDensity), 6
	 * in deep snow (3 or 4), otherwise the quarter of the year, 0..3.
	 */
	public final int season() {
		// The snow depth decides first. Only snow-free days fall back to the quarter of the year,
		// computed as day of year * 4 / days per year.
		int snow = getDensity();
		if (snow > 0) {
			return snow >= 3 ? 6 : 5;
		}
		return TimeRules.dayOfYear(this.config.startYear, getPhase()) * 4 / TimeRules.DAYS_PER_YEAR;
	}

	/**
	 * True when all four corners are at height 0, which the map treats as water.
	 */
	public final boolean isEmptyBlock(int x, int y) {
		if (this.getX(x, y) == 0 && this.getX(x + 1, y) == 0 && this.getX(x + 1, y + 1) == 0 && this.getX(x, y + 1) == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Checks square rings around the map centre, nearest first, and returns the first cell that is
	 * in bounds and not water. With no land within half the longer side, it returns the centre
	 * cell anyway.
	 */
	public final int findCentralCell() {
		int centerX = this.config.width / 2;
		int centerY = this.config.height / 2;
		int searchRadius = Math.max(this.config.width, this.config.height) / 2;
		int radius = 0;
		// Search square rings around the centre for the first land cell.
		while (radius < searchRadius) {
			for (int dy = centerY - radius; dy <= centerY + radius; dy++) {
				for (int dx = centerX - radius; dx <= centerX + radius; dx++) {
					// Skips cells inside the ring so each radius tests only its border. Radius 0
					// tests the centre alone.
					if (Math.abs(dx - centerX) != radius && Math.abs(dy - centerY) != radius) {
						continue;
					}
					if (!this.isStrictlyInBounds(dx, dy) || this.isEmptyBlock(dx, dy)) {
						continue;
					}
					return this.toIndex(dx, dy);
				}
			}
			radius++;
		}
		return this.toIndex(centerX, centerY);
	}

	/**
	 * Recomputed at most once per phase. TrackTypes.densityAt gets the climate, the calendar year
	 * and the day of year of the current phase.
	 */
	public final int getDensity() {
		int phase = this.getPhase();
		DensityEntry entry = this.densityCache;
		if (entry != null && entry.phase == phase) {
			return entry.value;
		}
		GridSize settings = this.config;
		int result = TrackTypes.densityAt(settings.climate, TimeRules.yearAt(settings.startYear, phase), TimeRules.dayOfYear(this.config.startYear, phase));
		this.densityCache = new DensityEntry(phase, result);
		return result;
	}

	/**
	 * Handles one company action. Cost checks come before any change, and a check that fails
	 * returns quietly, leaving cash and world as they were. Multi-step actions (track paths,
	 * purchases) can stop partway, keeping and paying for the steps already done.
	 */
	public final void spendBudget(StreamState company, Action command) {
		int[] signalVariants = TrackTypes.SIGNAL_VARIANTS;
		int slot = company.channelIndex;
		int[] signalCosts = Construction.SIGNAL_COSTS;
		ArrayList bridges = this.bridges;
		Pathfinder pathfinder = this.pathfinder;
		byte[] trackBits = this.trackBits;
		if (command instanceof ElevateAction) {
			ElevateAction elevate = (ElevateAction) command;
			int x = elevate.x;
			int y = elevate.y;
			boolean raise = elevate.raise;
			if (isInBounds(x, y)) {
				int target = getX(x, y) + (raise ? 1 : -1);
				// The clicked corner moves by one level and must stay within 0..24.
				if (target >= 0 && target <= 24) {
					// Flood outwards so that neighbouring corners never differ by more than one level.
					LinkedHashMap changes = new LinkedHashMap<>();
					FrameQueue queue = new FrameQueue();
					changes.put(streamId(x, y), target);
					queue.addLast(streamId(x, y));
					while (!queue.isEmpty()) {
						int vertex = ((Number) queue.removeFirst()).intValue();
						int rowLength = config.width + 1;
						int vertexX = vertex % rowLength;
						int vertexY = vertex / rowLength;
						int level = ((Number) MapKit.getValue(vertex, changes)).intValue();
						for (int dy = -1; dy < 2; dy++) {
							for (int dx = -1; dx < 2; dx++) {
								int nx = vertexX + dx;
								int ny = vertexY + dy;
								if ((dx != 0 || dy != 0) && isInBounds(nx, ny)) {
									int neighbour = streamId(nx, ny);
									Integer pending = (Integer) changes.get(neighbour);
									int current;
									// A neighbour already queued is compared by its pending level,
									// so the flood settles instead of bouncing between old and new
									// heights.
									if (pending != null) {
										current = pending;
									} else {
										current = getX(nx, ny);
									}
									int limit;
									if (raise) {
										limit = level - 1;
									} else {
										limit = level + 1;
									}
									if (raise ? current < limit : current > limit) {
										changes.put(neighbour, limit);
										queue.addLast(neighbour);
									}
								}
							}
						}
					}
					Set keys = changes.keySet();
					long cost = MapKit.terraformCost(this, (Collection) keys);
					// The whole cost is checked first. Then each changed corner's up to four cells
					// are tested, and any track, occupant or frozen cell cancels the command
					// before any money is spent.
					if (company.baseTime >= cost) {
						for (Map.Entry entry : (Set<Map.Entry>) changes.entrySet()) {
							int vertex = ((Number) entry.getKey()).intValue();
							int level = ((Number) entry.getValue()).intValue();
							int rowLength = config.width + 1;
							int vertexX = vertex % rowLength;
							int vertexY = vertex / rowLength;
							for (int cellY = vertexY - 1; cellY <= vertexY; cellY++) {
								for (int cellX = vertexX - 1; cellX <= vertexX; cellX++) {
									if (isStrictlyInBounds(cellX, cellY)) {
										if (trackBits[toIndex(cellX, cellY)] != 0) {
											return;
										}
										if (WorldRules.isOccupied(this, toIndex(cellX, cellY))) {
											return;
										}
										Integer cell = toIndex(cellX, cellY);
										if (frozenCells.containsKey(cell)) {
											return;
										}
									}
								}
							}
							// When raising, a surface bridge over an adjacent cell also cancels
							// the command if the new level would reach its deck height.
							if (raise) {
								for (int cellY = vertexY - 1; cellY <= vertexY; cellY++) {
									for (int cellX = vertexX - 1; cellX <= vertexX; cellX++) {
										if (isStrictlyInBounds(cellX, cellY)) {
											Integer cell = toIndex(cellX, cellY);
											Number index = (Integer) bridgeIndex.get(cell);
											if (index != null) {
												Bridge bridge = (Bridge) Iterables.getOrNull(index.intValue(), bridges);
												if (bridge != null && !bridge.underground && level >= bridge.height) {
													return;
												}
											}
										}
									}
								}
							}
						}
						// Spending happens only after every corner has passed, so a cancelled
						// terraform costs nothing.
						MapOps.spend(this, company, 0, cost);
						boolean low = false;
						for (Map.Entry entry : (Set<Map.Entry>) changes.entrySet()) {
							int vertex = ((Number) entry.getKey()).intValue();
							int level = ((Number) entry.getValue()).intValue();
							// Checks the old and the new level, so both sinking to or below 1 and
							// rising from there count.
							if (level <= 1 || this.heights[vertex] <= 1) {
								low = true;
							}
							this.heights[vertex] = (byte) level;
							int rowLength = config.width + 1;
							int vertexX = vertex % rowLength;
							int vertexY = vertex / rowLength;
							for (int cellY = vertexY - 1; cellY <= vertexY; cellY++) {
								for (int cellX = vertexX - 1; cellX <= vertexX; cellX++) {
									if (isStrictlyInBounds(cellX, cellY)) {
										markDirty(cellX, cellY);
									}
								}
							}
						}
						// Any changed corner moving into or out of levels 0 and 1, the clicked one
						// or one moved with it, drops the pathfinder's cached path.
						if (low) {
							pathfinder.cachedPath = null;
							return;
						}
					}
				}
			}
		} else if (command instanceof LevelAction) {
			LevelAction level = (LevelAction) command;
			// Levelling uses mode 2 of levelArea. An empty or null change set means nothing to do,
			// and nothing is charged.
			LinkedHashMap changes = MapOps.levelArea(this, level.x1, level.y1, level.x2, level.y2, 2, level.level);
			if (changes != null && !changes.isEmpty()) {
				Set keys = changes.keySet();
				long cost = MapKit.terraformCost(this, (Collection) keys);
				if (company.baseTime >= cost) {
					MapOps.spend(this, company, 0, cost);
					MapOps.applyHeights(this, changes);
					return;
				}
			}
		} else if (command instanceof ClearArea) {
			ClearArea clear = (ClearArea) command;
			int[] rect = MapOps.clampRect(this, clear.x0, clear.y0, clear.x1, clear.y1);
			if (rect != null) {
				// The Remove tool's drag: each cell is torn down as the bulldozer does it (the company's own
				// station, depot, track and road, then cover), each charged as it goes; a town's roads and
				// houses stay, for the bulldozer (Clear) alone.
				for (int y = rect[1]; y <= rect[3]; y++) {
					for (int x = rect[0]; x <= rect[2]; x++) {
						int cell = toIndex(x, y);
						// A cell is torn down when it has track, a station or a depot, or a road
						// with an owner, or no road and no house on it. A town road, or a house
						// standing without road, is left in place.
						if (trackBits[cell] != 0 || stationIndex.containsKey(cell) || depotIndex.containsKey(cell)
								|| (roads[cell] != 0 ? roadOwners[cell] >= 0 : townInfluence[cell] == 0)) {
							Demolition.demolish(this, company, x, y);
						}
					}
				}
			}
		} else if (command instanceof TrackAction) {
			TrackAction track = (TrackAction) command;
			// Canal track goes entirely to ShipRules.
			if (track.trackType() == ShipRules.CANAL) {
				ShipRules.handle(this, company, track);
				return;
			}
			int[] directions = TrackPaths.DIRECTIONS;
			int options = track.options;
			boolean removing = track.remove;
			int[] path = TrackPaths.tracePath(this, track.startX, track.startY, track.endX, track.endY, track.shape);
			// Removal works with any track type, but building needs a type the company may build.
			if (path != null && (removing || TrackTypes.canBuild(this, track.trackType()))) {
				// Each path step encodes cell * 64 + track bit.
				ArrayList cells = new ArrayList<>(path.length);
				for (int step : path) {
					cells.add(Integer.valueOf(step / 64));
				}
				// Locked cells are gathered before anything is built, so the auto-connect
				// predicate sees the state from before this command.
				ArrayList lockedList = new ArrayList<>();
				for (Object cell : cells) {
					if (TrackBuilder.isLocked(this, ((Number) cell).intValue())) {
						lockedList.add(cell);
					}
				}
				Set lockedCells = Iterables.toSet(lockedList);
				boolean[] built = new boolean[path.length];
				byte[] mask = trackMask;
				for (int index = 0; index < path.length; index++) {
					int step = path[index];
					int cell = step / 64;
					int bit = step % 64;
					int width = config.width;
					int cellX = cell % width;
					int cellY = cell / width;
					byte bits = trackBits[cell];
					// Stations and depots refuse track. An occupied cell takes track only when
					// building a crossing over a road that allows it.
					if (!stationIndex.containsKey(cell) && !depotIndex.containsKey(cell)
							&& (!WorldRules.isOccupied(this, cell) || roads[cell] != 0 && RoadRules.allowsCrossing(cell, bit, this) && !removing)) {
						// The cell must not be a construction site or blocked for this company. It
						// may hold track only of the same type, and a non-zero track type cannot
						// share a cell with road.
						if (!constructionSites.containsKey(cell) && !TrackRules.isBlockedFor(slot, cell, this) && (bits == 0 || TrackTypes.typeAt(this, cell) == track.trackType())
								&& (track.trackType() == 0 || roads[cell] == 0)) {
							if (removing) {
								// Removing needs the bit to be present, the cell to be this
								// company's, and the cell not to be protected. A shortfall in cash
								// stops the whole path at this step.
								if ((bits & bit) != 0 && owners[cell] == slot && !Construction.isProtected(this, cell)) {
									long cost = TrackBuilder.removalCost(this, track, cell);
									if (company.baseTime < cost) {
										return;
									}
									MapOps.spend(this, company, 0, cost);
									// The bit is cleared from both trackBits and the mask, and any
									// signal on that bit goes with it.
									int cleared = ~bit;
									trackBits[cell] = (byte) (bits & cleared);
									mask[cell] = (byte) (cleared & mask[cell]);
									signals.remove(Integer.valueOf(TrackRules.signalKey(cell, bit, 0)));
									// When the last bit goes, the owner, crossing and repair
									// entries for the cell are cleared too.
									if (trackBits[cell] == 0) {
										owners[cell] = -1;
										RoadRules.removeCrossing(this, cell);
										trackRepairs.remove(cell);
										repairProgress.remove(Integer.valueOf(cell));
									}
									markDirty(cellX, cellY);
									WorldRules.onNetworkChanged(this);
								}
							} else if ((bits & bit) == 0 && (bits == 0 || owners[cell] == slot)) {
								int combined = bits | bit;
								if (TrackBuilder.canPlace(this, cellX, cellY, combined, null, track.trackType(), 40) && Bridges.hasClearance(this, cell)) {
									long cost = TrackBuilder.buildCost(this, track, cell);
									long withLand = Construction.landCost(this, cell) + cost;
									long foundation;
									// A foundation is charged only when the new bits need one and
									// the old bits did not, so adding track to a cell that already
									// has a foundation costs no foundation.
									if (!TrackBuilder.needsFoundation(this, cellX, cellY, bits) && TrackBuilder.needsFoundation(this, cellX, cellY, combined)) {
										foundation = WorldRules.scaledCostAt(this, 250L, Construction.FOUNDATION_COSTS, cell, true);
									} else {
										foundation = 0L;
									}
									long total = withLand + foundation;
									if (company.baseTime < total) {
										return;
									}
									MapOps.spend(this, company, 0, total);
									WorldRules.clearForBuild(this, company, cell);
									TrackRules.claim(slot, cell, this);
									trackBits[cell] = (byte) combined;
									TrackTypes.setType(cell, track.trackType(), this);
									owners[cell] = (byte) slot;
									trackStates[cell] = -1;
									if (brokenTracks.remove(cell)) {
										blockedCache = null;
									}
									// Congestion is stored as an unsigned byte, so masking with
									// 0xff before comparing keeps values above 127 from reading as
									// negative. New track caps it at 10.
									byte[] congestion = pathfinder.congestion;
									if ((congestion[cell] & 0xff) > 10) {
										congestion[cell] = 10;
									}
									// When the new bit cannot carry a signal, the signals on all
									// six directions of the cell are removed.
									if (!TrackRules.canPlaceAt(this, cellX, cellY, bit)) {
										for (int d = 0; d < 6; d++) {
											signals.remove(Integer.valueOf(TrackRules.signalKey(cell, directions[d], 0)));
										}
									}
									// Marks which path steps this command laid, for autoConnect.
									built[index] = true;
									markDirty(cellX, cellY);
									WorldRules.onNetworkChanged(this);
								}
							}
						}
					}
				}
				// Both path ends are linked to existing track, even if no step in between was
				// built.
				if (!removing && path.length != 0) {
					TrackBuilder.connectEnd(this, track, ArrayUtils.first(path) / 64);
					TrackBuilder.connectEnd(this, track, ArrayUtils.last(path) / 64);
					if ((options & 1) != 0) {
						for (TrackChange change : (List<TrackChange>) TrackBuilder.autoConnect(this, track, path, built, new CellPredicate(this, (byte) 18),
								new CellPredicate(this, (byte) 19), new SetPredicate(lockedCells, this, (byte) 28))) {
							int cell = change.cell;
							// An auto-connect change is applied only if the cell still holds the
							// bits it was computed from. A stale change is skipped rather than
							// overwriting newer track.
							if (trackBits[cell] == change.before) {
								int width = config.width;
								if (!TrackBuilder.canPlace(this, cell % width, cell / width, change.after, null, null, 56)) {
									continue;
								}
								long cash = company.baseTime;
								long cost = change.cost;
								if (cash < cost) {
									return;
								}
								MapOps.spend(this, company, 0, cost);
								int after = change.after;
								trackBits[cell] = (byte) after;
								mask[cell] = (byte) (after & mask[cell]);
								for (int d = 0; d < 6; d++) {
									signals.remove(Integer.valueOf(TrackRules.signalKey(cell, directions[d], 0)));
								}
								int rowWidth = config.width;
								markDirty(cell % rowWidth, cell / rowWidth);
								WorldRules.onNetworkChanged(this);
							}
						}
					}
				}
				if (removing && (options & 1) != 0 && path.length != 0) {
					ArrayList changes = TrackBuilder.removeConnections(this, track, path, new CellPredicate(this, (byte) 20));
					for (Object entry : changes) {
						TrackChange change = (TrackChange) entry;
						int cell = change.cell;
						int after = change.after;
						// The same staleness check as when building. Signals survive only on
						// directions the remaining bits still hold.
						if (trackBits[cell] == change.before) {
							long cash = company.baseTime;
							long cost = change.cost;
							if (cash < cost) {
								return;
							}
							MapOps.spend(this, company, 0, cost);
							trackBits[cell] = (byte) after;
							mask[cell] &= after;
							for (int d = 0; d < 6; d++) {
								int direction = directions[d];
								if ((after & direction) == 0) {
									signals.remove(Integer.valueOf(TrackRules.signalKey(cell, direction, 0)));
								}
							}
							int width = config.width;
							markDirty(cell % width, cell / width);
							WorldRules.onNetworkChanged(this);
						}
					}
					return;
				}
				return;
			}
		} else if (command instanceof AutoTrackAction) {
			TrackRules.handle(this, company, (AutoTrackAction) command);
			return;
		} else if (command instanceof DepotAction) {
			DepotAction depot = (DepotAction) command;
			int direction = depot.direction;
			int x = depot.x;
			int y = depot.y;
			// Depots need a flat land cell in bounds, a direction of 0..3 and a track type the
			// company may build.
			if (isStrictlyInBounds(x, y) && isUniformBlock(x, y) && !isEmptyBlock(x, y) && direction >= 0 && direction < 4 && TrackTypes.canBuild(this, depot.trackType())) {
				int cell = toIndex(x, y);
				if (getTrackBits(x, y) == 0 && !stationIndex.containsKey(cell) && (!depotIndex.containsKey(cell) && !WorldRules.isOccupied(this, cell)
						&& !TrackRules.isBlockedFor(slot, cell, this) && (depot.trackType() == 0 || roads[cell] == 0))) {
					int bits;
					// Directions 0 and 1 lay track bit 1, and 2 and 3 lay bit 2.
					if (direction != 0 && direction != 1) {
						bits = 2;
					} else {
						bits = 1;
					}
					if (TrackBuilder.canPlace(this, depot.x, depot.y, bits, null, depot.trackType(), 40)) {
						int type = depot.trackType();
						// Base cost 1500 for type 0, 6000 for type 1, 24000 for type 2 and 1500
						// for any other type, then scaled through WorldRules.
						long base = type != 1 ? type != 2 ? 1500L : 24000L : 6000L;
						long cost = WorldRules.scaledCost(this, base, Construction.DEPOT_COSTS, cell, 8);
						// The check uses the land cost, but the charge uses what clearForBuild
						// reports, so the amount paid follows what was actually cleared.
						if (company.baseTime >= Construction.landCost(this, cell) + cost) {
							MapOps.spend(this, company, 0, WorldRules.clearForBuild(this, company, cell) + cost);
							TrackRules.claim(slot, cell, this);
							ArrayList depots = this.depots;
							// A new depot's id is its list position, and depotIndex maps its cell
							// to that id.
							int index = depots.size();
							Depot placed = new Group(index, company.channelIndex, cell, depot.direction, 0);
							placed.builtYear = TimeRules.yearAt(config.startYear, getPhase());
							depots.add(placed);
							depotIndex.put(cell, index);
							trackBits[cell] = (byte) bits;
							TrackTypes.setType(cell, depot.trackType(), this);
							owners[cell] = (byte) slot;
							markDirty(x, y);
							WorldRules.onNetworkChanged(this);
							return;
						}
					}
				}
			}
		} else if (command instanceof SignalAction) {
			SignalAction signal = (SignalAction) command;
			int variant = signal.variant;
			int kind = signal.kind;
			int x = signal.x;
			int y = signal.y;
			int direction = signal.direction;
			if (TrackRules.canPlaceAt(this, x, y, direction) && TrackPaths.isValidSignal(direction, kind)) {
				int cell = toIndex(x, y);
				// Only the owner of the track may place or change a signal. A variant outside the
				// known list becomes 0.
				if (owners[cell] == slot) {
					// Signal values pack the variant above two bits of kind.
					int key = TrackRules.signalKey(cell, direction, 0);
					Integer existing = (Integer) signals.get(key);
					if (!ArrayUtils.contains(signalVariants, variant)) {
						variant = 0;
					}
					Integer existingVariant = null;
					if (existing != null) {
						// The stored variant is read with 1 treated as 0 and 3 as 2, so a pair
						// counts as the same variant when comparing with the request.
						int value = existing.intValue() >> 2;
						if (value != 1) {
							if (value == 3) {
								value = 2;
							}
						} else {
							value = 0;
						}
						existingVariant = value;
					}
					// Only a brand-new signal costs money. Repeat clicks first change the kind,
					// then the variant, then move variant 0 to 1 or 2 to 3, and finally remove the
					// signal.
					if (existing == null) {
						if (company.baseTime < WorldRules.scaledCost(this, 200L, signalCosts, 0, 12)) {
							return;
						}
						MapOps.spend(this, company, 0, WorldRules.scaledCost(this, 200L, signalCosts, 0, 12));
						signals.put(key, variant << 2 | kind);
					} else if ((existing.intValue() & 3) != kind) {
						signals.put(key, existing.intValue() >> 2 << 2 | kind);
					} else if (existingVariant == null || existingVariant.intValue() != variant) {
						signals.put(key, variant << 2 | kind);
					} else if (existing.intValue() >> 2 == 0) {
						signals.put(key, kind | 4);
					} else if (existing.intValue() >> 2 == 2) {
						signals.put(key, kind | 0xc);
					} else {
						signals.remove(Integer.valueOf(key));
					}
					markDirty(x, y);
					WorldRules.onNetworkChanged(this);
					return;
				}
			}
		} else if (command instanceof SignalRangeAction) {
			SignalRangeAction range = (SignalRangeAction) command;
			int variant = range.variant;
			if (range.remove) {
				int[] path = TrackPaths.tracePath(this, range.startX, range.startY, range.endX, range.endY, range.shape);
				if (path != null) {
					boolean changed = false;
					for (int step : path) {
						int cell = step / 64;
						// A signal is removed only on cells this company owns. The network is
						// marked changed only if at least one signal was actually removed.
						if (owners[cell] == slot && signals.remove(Integer.valueOf(TrackRules.signalKey(cell, step % 64, 0))) != null) {
							int width = config.width;
							markDirty(cell % width, cell / width);
							changed = true;
						}
					}
					if (changed) {
						WorldRules.onNetworkChanged(this);
						return;
					}
				}
			} else {
				List placements = TrackRules.collect(this, range);
				if (!placements.isEmpty()) {
					// The whole estimate is checked before anything is placed. A zero estimate
					// places the signals without a charge.
					long cost = ((Number) TrackRules.estimate(this, range).first).longValue();
					if (company.baseTime >= cost) {
						if (!ArrayUtils.contains(signalVariants, variant)) {
							variant = 0;
						}
						if (cost > 0L) {
							MapOps.spend(this, company, 0, cost);
						}
						for (SignalPlacement placementEntry : (List<SignalPlacement>) placements) {
							int px = placementEntry.x;
							int py = placementEntry.y;
							// Placed signals overwrite whatever was on those keys, with the type
							// in the low bits and the variant above.
							signals.put(TrackRules.signalKey(toIndex(px, py), placementEntry.direction, 0), placementEntry.type | variant << 2);
							markDirty(placementEntry.x, py);
						}
						WorldRules.onNetworkChanged(this);
						return;
					}
				}
			}
		} else if (command instanceof StationAction) {
			StationAction station = (StationAction) command;
			int x = station.x;
			int y = station.y;
			if (isStrictlyInBounds(x, y)) {
				int cell = toIndex(x, y);
				byte bits = trackBits[cell];
				// A station goes on this company's single straight track (bits 1 or 2) on flat
				// ground with no station or depot. It costs the same scaled amount as a signal.
				if (owners[cell] == slot && (bits == 1 || bits == 2) && isUniformBlock(x, y) && !stationIndex.containsKey(cell)
						&& !depotIndex.containsKey(cell) && company.baseTime >= WorldRules.scaledCost(this, 200L, signalCosts, 0, 12)) {
					MapOps.spend(this, company, 0, WorldRules.scaledCost(this, 200L, signalCosts, 0, 12));
					ArrayList stations = this.stations;
					// The station id is its list position. It starts with just the clicked cell,
					// mapped through stationIndex.
					int index = stations.size();
					String name = TrackRules.stationName(x, y, this);
					Station placed = new CellInfo(index, company.channelIndex, station.x, station.y, name, true);
					placed.cells.add(Integer.valueOf(cell));
					stations.add(placed);
					stationIndex.put(cell, index);
					markDirty(x, y);
					WorldRules.onNetworkChanged(this);
					return;
				}
			}
		} else if (!(command instanceof BridgeAction)) {
			if (command instanceof BridgeUpgradeAction) {
				BridgeUpgradeAction upgrade = (BridgeUpgradeAction) command;
				int x = upgrade.x;
				int y = upgrade.y;
				// Reinforcing uses grade 1, with a length cost multiplier of 2. Grade 0 uses a
				// multiplier of 1. Both end costs are added to the scaled length cost.
				int grade = upgrade.reinforced ? 1 : 0;
				Bridge bridge = Bridges.find(this, company, x, y, grade != 0);
				if (bridge != null) {
					Bridge current = Bridges.find(this, company, x, y, grade != 0);
					long cost;
					if (current == null) {
						cost = -1L;
					} else {
						long base = current.getLength() * WorldRules.scaledCost(this, IndustryRules.BASE_PRICES[3], Construction.BRIDGE_COSTS[3], 0, 12);
						int multiplier = 4;
						if (grade != 1) {
							if (grade != 2) {
								multiplier = 1;
							}
						} else {
							multiplier = 2;
						}
						long scaled = base * multiplier;
						cost = Bridges.endCost(grade, toIndex(current.x1, current.y1), this) + scaled + Bridges.endCost(grade, toIndex(current.x2, current.y2), this);
					}
					if (company.baseTime >= cost) {
						MapOps.spend(this, company, 0, cost);
						int index = bridges.size();
						// The upgraded bridge is built as a new entry with the next id, copying
						// the old ends and height.
						Bridges.build(this, company, new Bridge(index, company.channelIndex, 3, bridge.x1, bridge.y1, bridge.x2, bridge.y2, bridge.height, true), grade);
					}
				}
				return;
			}
			if (command instanceof BridgeRemoveAction) {
				Bridges.handle(this, company, (BridgeRemoveAction) command);
				return;
			}
			if (command instanceof TunnelAction) {
				Bridges.handle(this, company, (TunnelAction) command);
				return;
			}
			if (command instanceof Road) {
				RoadRules.handle(this, company, (Road) command);
				return;
			}
			if (command instanceof RemoveAreaCommand) {
				RoadRules.handle(this, company, (RemoveAreaCommand) command);
				return;
			}
			if (command instanceof RoadStopId) {
				RoadRules.handle(this, company, (RoadStopId) command);
				return;
			}
			if (command instanceof RoadDepotAction) {
				RoadRules.handle(this, company, (RoadDepotAction) command);
				return;
			}
			if (command instanceof TramAction) {
				RoadRules.handle(this, company, (TramAction) command);
				return;
			}
			if (command instanceof SaltDepot) {
				RoadRules.handle(this, company, (SaltDepot) command);
				return;
			}
			if (command instanceof WireCommand) {
				TrackRules.handle(this, company, (WireCommand) command);
				return;
			}
			if (command instanceof SnowWorks) {
				SnowRules.handle(this, company, (SnowWorks) command);
				return;
			}
			if (command instanceof PrioritySetting) {
				TrackRules.handle(this, company, (PrioritySetting) command);
				return;
			}
			if (command instanceof ShipPurchaseAction) {
				ShipPurchaseAction purchase = (ShipPurchaseAction) command;
				int requested = purchase.count;
				// At most 20 per command. The loop stops early as soon as a purchase adds no ship,
				// for example when cash runs out.
				int count = requested > 20 ? 20 : requested;
				for (int i = 0; i < count; i++) {
					ArrayList ships = this.ships;
					int before = ships.size();
					ShipRules.buy(this, company, purchase);
					if (ships.size() == before) {
						return;
					}
					// The new ship is the one at the old list size. It is auto-assigned first,
					// then routed.
					if (purchase.autoRoute) {
						VehicleRules.autoAssign(this, company, 1, (Vehicle) Iterables.getOrNull(before, ships));
					}
					Track ship = (Track) Iterables.getOrNull(before, ships);
					if (ship != null) {
						Routing.assign(Routing.routeFor(this, ship), ship, this, false);
					}
				}
				return;
			}
			if (command instanceof ShipyardPosition) {
				ShipRules.handle(this, company, (ShipyardPosition) command);
				return;
			}
			if (command instanceof Dock) {
				ShipRules.handle(this, company, (Dock) command);
				return;
			}
			if (command instanceof RoadConvertAction) {
				RoadRules.handle(this, company, (RoadConvertAction) command);
				return;
			}
			if (command instanceof FleetSellAction) {
				FleetRules.handle(this, company, (FleetSellAction) command);
				return;
			}
			if (command instanceof FleetRenameAction) {
				FleetRules.handle(this, company, (FleetRenameAction) command);
				return;
			}
			if (command instanceof FleetRefitAction) {
				FleetRules.handle(this, company, (FleetRefitAction) command);
				return;
			}
			if (command instanceof FleetServiceAction) {
				FleetRules.handle(this, company, (FleetServiceAction) command);
				return;
			}
			if (command instanceof CopyVehicle) {
				FleetRules.handle(this, company, (CopyVehicle) command);
				return;
			}
			if (command instanceof Airport) {
				AirportRules.handle(this, company, (Airport) command);
				return;
			}
			if (command instanceof AirportRemoveAction) {
				AirportRules.handle(this, company, (AirportRemoveAction) command);
				return;
			}
			if (command instanceof UpgradeCommand) {
				AirportRules.handle(this, company, (UpgradeCommand) command);
				return;
			}
			if (command instanceof RoadVehiclePurchaseAction) {
				RoadVehiclePurchaseAction purchase = (RoadVehiclePurchaseAction) command;
				boolean autoRoute = purchase.autoRoute;
				int requested = purchase.count;
				int count = requested > 20 ? 20 : requested;
				for (int i = 0; i < count; i++) {
					ArrayList trucks = this.trucks;
					int trucksBefore = trucks.size();
					ArrayList buses = this.buses;
					int busesBefore = buses.size();
					FleetRules.buy(this, company, purchase);
					// One purchase may yield a truck or a bus. Each new vehicle is auto-assigned
					// under its own kind (2 or 3) and routed.
					if (trucks.size() == trucksBefore && buses.size() == busesBefore) {
						return;
					}
					if (autoRoute && trucks.size() > trucksBefore) {
						VehicleRules.autoAssign(this, company, 2, (Vehicle) Iterables.getOrNull(trucksBefore, trucks));
					}
					if (autoRoute && buses.size() > busesBefore) {
						VehicleRules.autoAssign(this, company, 3, (Vehicle) Iterables.getOrNull(busesBefore, buses));
					}
					ItemMeasureState truck = (ItemMeasureState) Iterables.getOrNull(trucksBefore, trucks);
					if (truck != null) {
						Routing.assign(Routing.routeFor(this, truck), truck, this, false);
					}
					Vehicle bus = (Vehicle) Iterables.getOrNull(busesBefore, buses);
					if (bus != null) {
						Routing.assign(Routing.routeFor(this, bus), bus, this, false);
					}
				}
				return;
			}
			if (command instanceof BuyCraftSpec) {
				AirportRules.buy(this, company, (BuyCraftSpec) command);
				return;
			}
			if (command instanceof Command48) {
				TrainLogic.handleCommand(this, company, (Command48) command);
				return;
			}
			if (command instanceof Command15) {
				Command15 road = (Command15) command;
				// Turned into an unshared OrderAction and handled by AgentMovement.
				AgentMovement.handleCommand(this, company, new OrderAction(road.first, false, road.second, road.third, road.fourth));
				return;
			}
			if (command instanceof OrderAction) {
				OrderAction order = (OrderAction) command;
				// Shared orders go to AirportRules, and the rest to FleetRules.
				if (order.shared) {
					AirportRules.handle(this, company, order);
					return;
				}
				FleetRules.handle(this, company, order);
				return;
			}
			if (command instanceof HistoryAction) {
				History.handle(this, company, (HistoryAction) command);
				return;
			}
			if (command instanceof PreferenceAction) {
				// Clamped to 0..2.
				company.preference = RangeUtils.coerceIn(((PreferenceAction) command).value, 0, 2);
				return;
			}
			if (command instanceof RoadOneWay) {
				RoadRules.handle(this, company, (RoadOneWay) command);
				return;
			}
			if (command instanceof ClearOperation) {
				Construction.handle(this, company, (ClearOperation) command);
				return;
			}
			if (command instanceof RouteAction) {
				Routing.handle(this, company, (RouteAction) command);
				return;
			}
			if (command instanceof AutoRouteToggleAction) {
				boolean enabled = ((AutoRouteToggleAction) command).enabled;
				company.autoRoute = enabled;
				Routing.refresh(slot, -1, this);
				return;
			}
			if (command instanceof LoanAction) {
				LoanAction loan = (LoanAction) command;
				TimeRules.takeLoan(this, company, loan.amount, loan.term);
				return;
			}
			if (command instanceof LoanRepayAction) {
				TimeRules.handle(this, company, (LoanRepayAction) command);
				return;
			}
			if (command instanceof ShareAction) {
				ShareAction share = (ShareAction) command;
				TimeRules.buyShares(this, company, share.company, share.count);
				return;
			}
			if (command instanceof ShareSellAction) {
				TimeRules.handle(this, company, (ShareSellAction) command);
				return;
			}
			if (command instanceof MaintenanceAction) {
				Maintenance.handle(this, company, (MaintenanceAction) command);
				return;
			}
			if (command instanceof PriceAction) {
				Ranges.handle(this, company, (PriceAction) command);
				return;
			}
			if (command instanceof ScheduleAction) {
				FleetRules.handle(this, company, (ScheduleAction) command);
				return;
			}
			if (command instanceof TransferAction) {
				FleetRules.handle(this, company, (TransferAction) command);
				return;
			}
			if (command instanceof BuyTrainAction) {
				BuyTrainAction purchase = (BuyTrainAction) command;
				int requested = purchase.count;
				// Capped at 20 like the other purchases. Each new train is auto-assigned under
				// kind 0 and then routed.
				int count = requested > 20 ? 20 : requested;
				for (int i = 0; i < count; i++) {
					ArrayList trains = this.trains;
					int before = trains.size();
					Construction.buyTrain(this, company, purchase);
					if (trains.size() == before) {
						return;
					}
					if (purchase.autoRoute) {
						VehicleRules.autoAssign(this, company, 0, (Vehicle) Iterables.getOrNull(before, trains));
					}
					TrainConsist train = (TrainConsist) Iterables.getOrNull(before, trains);
					if (train != null) {
						Routing.assignTrain(this, train);
					}
				}
				return;
			}
			if (command instanceof FundIndustryKey) {
				MapKit.handle(this, company, (FundIndustryKey) command);
				return;
			}
			if (command instanceof TerrainPaintAction) {
				Construction.handle(this, company, (TerrainPaintAction) command);
				return;
			}
			if (command instanceof BidAction) {
				MapOps.handle(this, company, (BidAction) command);
				return;
			}
			if (command instanceof TakeoverAction) {
				WorldRules.handle(this, company, (TakeoverAction) command);
				return;
			}
			if (command instanceof MergerAction) {
				Objectives.merge(this, company, ((MergerAction) command).target);
				return;
			}
			if (command instanceof AcceptContract) {
				Contracts.handle(this, company, (AcceptContract) command);
				return;
			}
			if (command instanceof ContractCancelAction) {
				Contracts.handle(this, company, (ContractCancelAction) command);
				return;
			}
			if (command instanceof ExchangeAction) {
				Objectives.handle(this, company, (ExchangeAction) command);
				return;
			}
			if (command instanceof RenameCompany) {
				CompanyNames.rename(this, company, ((RenameCompany) command).name);
				return;
			}
			if (command instanceof LogoAction) {
				byte[] logo = ((LogoAction) command).logo;
				if (Logos.isValid(logo)) {
					// A valid logo is stored as a copy, so later changes to the command's array do
					// not reach the company.
					company.buf = Arrays.copyOf(logo, logo.length);
				}
				return;
			}
			// JoinAction is handled in apply and editor actions (ThemeMarker) are ignored here. Anything else
			// reaching this point is unmatched.
			if (!(command instanceof JoinAction)) {
				if (command instanceof ThemeMarker) {
					return;
				}
				Branches.unmatched();
			}
			return;
		} else {
			BridgeAction bridge = (BridgeAction) command;
			int x1 = bridge.x0;
			int x2 = bridge.x1;
			int y2 = bridge.y1;
			int y1 = bridge.y0;
			// A negative cost marks a bridge that cannot be built. The cost must also be covered
			// by the company's cash.
			long cost = Bridges.cost(this, company, bridge);
			if (cost >= 0L && company.baseTime >= cost) {
				MapOps.spend(this, company, 0, cost);
				// Type 2 with kind 3 builds at the start corner's height with grade 2, instead of
				// computing a height from the span.
				if (bridge.trackType() == 2 && bridge.kind == 3) {
					int index = bridges.size();
					int height = getX(bridge.x0, bridge.y0);
					Bridges.build(this, company, new Bridge(index, company.channelIndex, 3, bridge.x0, bridge.y0, bridge.x1, bridge.y1, height, true), 2);
					return;
				}
				int axis;
				// Equal y values give axis 1 (along x), otherwise axis 2. The heading follows the
				// direction of travel, and the span counts the cells between the two ends. From
				// (10,5) to (14,5) gives axis 1, heading 1 and span 3.
				if (y1 == y2) {
					axis = 1;
				} else {
					axis = 2;
				}
				int heading;
				if (axis == 1) {
					if (x2 > x1) {
						heading = 1;
					} else {
						heading = 0;
					}
				} else if (y2 > y1) {
					heading = 3;
				} else {
					heading = 2;
				}
				int span = Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1)) - 1;
				int index = bridges.size();
				int height = Bridges.height(this, bridge, heading, span, TrackBuilder.slopeAt(this, bridge.x0, bridge.y0, axis, heading));
				Bridges.build(this, company, new Bridge(index, company.channelIndex, bridge.kind, bridge.x0, bridge.y0, bridge.x1, bridge.y1, height, false), bridge.trackType());
				return;
			}
		}
	}

	public final void setCrashLog(CrashLog log) {
		this.crashLog = log;
	}

	public final void setRegions(ArrayList list) {
		regions = list;
	}

	public final void returnResources(PlacementResult score) {
		placement = score;
	}

	public final void setHighlights(ArrayList list) {
		this.highlights = list;
	}

	public final void setOverlays(ArrayList list) {
		this.overlays = list;
	}

	/**
	 * Points GameState's names at this world's own lists and layers, so code that reads the world as
	 * a GameState sees the same objects. None of these is ever replaced; config is, and its other
	 * names follow it through configChanged.
	 */
	private void linkNames() {
		GameState names = this;
		names.companies = this.companies;
		names.players = this.companies;
		names.stations = this.stations;
		names.regions = this.stations;
		names.industries = this.industries;
		names.anchors = this.industries;
		names.contracts = this.contracts;
		names.towns = this.towns;
		names.cities = this.towns;
		names.depots = this.depots;
		names.armies = this.depots;
		names.armyIndex = this.depotIndex;
		names.stateA = this.stationIndex;
		names.stateB = this.depotIndex;
		names.lines = this.lines;
		names.trains = this.trains;
		names.messages = this.messages;
		names.signals = this.signals;
		names.reservedCells = this.reservedCells;
		names.cornerLevels = this.heights;
		names.cellTypes = this.terrain;
		names.cellKinds = this.cover;
		names.cellFlags = this.trackBits;
		names.cellOwners = this.owners;
		names.seededRandom = this.random;
		names.scenario = this.callbacks;
	}

	/**
	 * Bumps the change counter and the block counter for the cell's 4x4 block. On a 64-wide map,
	 * cell (9, 6) falls in block 6 / 4 * 16 + 9 / 4 = 18.
	 */
	public final void markDirty(int x, int y) {
		this.changeCount++;
		this.dirtyChunks[(y / 4 * (this.config.width / 4) + x / 4)]++;
	}

	/**
	 * Returns the signed byte; callers compare it with 0 or with single bits.
	 */
	public final int getTrackBits(int x, int y) {
		return this.trackBits[this.toIndex(x, y)];
	}

	/**
	 * Always generates. Bit 2 of defaults replaces the given callbacks with Callbacks.DEFAULT's
	 * value.
	 */
	public WorldMap(GridSize grid, Callbacks callbacks, int defaults) {
		this(grid, (defaults & 2) != 0 ? (Callbacks) Callbacks.DEFAULT.getValue() : callbacks, true);
	}

	// The speed estimator the tick loop (LockstepSync) resets and hands to each consist's scan ahead;
	// one per world, as the consists are moved one after another.
	public final PathEstimator randomSource = new PathEstimator();

	// Vehicles whose renewal was found possible (RouteUtil.tryPlaceCell), as fleet kind << 32 | id;
	// RouteUtil.processPending (after the tick's vehicle passes) renews them and empties it.
	public final ArrayList eventQueue = new ArrayList();

	/**
	 * The fleet of a renewal kind (RouteUtil): 0 trains, 1 road vehicles, 2 ships, 3 aircraft, in
	 * id order; a sold vehicle stands as null, so ids keep their places.
	 */
	public static List listForIndex(WorldMap world, int kind) {
		// An unknown kind yields a new empty list. For known kinds the result is a fresh list of
		// the same length, with non-RouteAccess entries replaced by null, so positions still match
		// vehicle ids.
		List fleet;
		switch (kind) {
			case 0:
				fleet = world.provinces;
				break;
			case 1:
				fleet = world.roadVehicles;
				break;
			case 2:
				fleet = world.ships;
				break;
			case 3:
				fleet = world.aircraft;
				break;
			default:
				return new ArrayList();
		}
		ArrayList vehicles = new ArrayList(fleet.size());
		for (Object vehicle : fleet) {
			vehicles.add(vehicle instanceof RouteAccess ? vehicle : null);
		}
		return vehicles;
	}

	/**
	 * A depot under the wire: its track (bit 1 or 2, as it faces) is electrified in trackMask, so
	 * an electric train can be serviced there.
	 */
	public static boolean isBlocked(WorldMap world, Group depot) {
		int cell = depot.cell;
		// True when any of the depot's track bits is also set in trackMask.
		return (world.trackMask[cell] & world.trackBits[cell]) != 0;
	}

	// What a save holds besides the rest of the world (SaveCodec reads and writes it in this
	// form); the rules that keep it up to date read it under these names.
	// Per cell: flag bits, bridge decks, road/rail closures and their flags, each house's age and
	// state. The buildings and the three road layers of a save are the world's own townInfluence,
	// roads (with the towns), roadTypes and roadOwners (with the road vehicles).
	public byte[] tileFlags;
	public byte[] bridgeLayer;
	public byte[] closureLayer;
	public byte[] closureFlags;
	public short[] houseAges;
	public short[] houseStates;
	public short[] buildingLayer;
	// Cell -> id maps: alerts, station platforms and signs (-> station), bridge ends and the cells
	// a bridge passes over (-> bridge), held pieces, cell timers (for timedTiles), port, canal and
	// lock cells, road and rail closures, signal and crossing priorities (0..7). The save keeps
	// roadTimes, roadStops and roadWear in the places of the canal, buoy and lock cells (as the
	// older save did).
	public final HashMap alertMap = new HashMap();
	public final HashMap nodeMap = new HashMap();
	public final HashMap markedIndex = new HashMap();
	public final HashMap bridgeEnds = new HashMap();
	public final HashMap bridgeSpans = new HashMap();
	public final HashMap heldPieces = new HashMap();
	public final HashMap tileTimers = new HashMap();
	public final HashMap portTiles = new HashMap();
	public final HashMap canalTiles = new HashMap();
	public final HashMap lockTiles = new HashMap();
	public final HashMap roadClosures = new HashMap();
	public final HashMap railClosures = new HashMap();
	public final HashMap signalPriorities = new HashMap();
	public final HashMap crossingPriorities = new HashMap();
	// Station pair (from << 32 | to) -> ticks a loaded and an empty trip between them took, trips
	// and their times, passenger and mail flows (four counts each), the warnings given (key ->
	// day), timetabled services (Service.getKey -> Service) and the link statistics (-> EdgeRecord).
	public final HashMap loadedLinkTimes = new HashMap();
	public final HashMap emptyLinkTimes = new HashMap();
	public final HashMap tripCounts = new HashMap();
	public final HashMap tripTimes = new HashMap();
	public final HashMap passengerFlows = new HashMap();
	public final HashMap mailFlows = new HashMap();
	public final HashMap warnings = new HashMap();
	public final HashMap services = new HashMap();
	public final HashMap linkStats = new HashMap();
	// Blocked cells, cells with a timer, road cells; the unit states the tick clears each day.
	public final HashSet blockedTiles = new HashSet();
	public final HashSet timedTiles = new HashSet();
	public final HashSet roadTiles = new HashSet();
	public final HashSet unitStates = new HashSet();
	// Subsidies on offer or won (Subsidy) and town demand pairs (Pair3); the goals a save holds are
	// the world's objectives.
	public final ArrayList approaches = new ArrayList();
	public ArrayList demandPairs = new ArrayList();
	// The moving weather a save keeps (clouds, rain, snow, wind and fronts).
	public WeatherState weather;

	/**
	 * Replaces the list outright; no copy is made.
	 */
	public final void setDemandPairs(ArrayList pairs) {
		this.demandPairs = pairs;
	}

	// Sizes the per-cell save layers; the aliases are the same arrays as the world's own.
	private void initSaveLayers(int cells) {
		this.tileFlags = new byte[cells];
		this.bridgeLayer = new byte[cells];
		this.closureLayer = new byte[cells];
		this.closureFlags = new byte[cells];
		this.houseAges = new short[cells];
		this.houseStates = new short[cells];
		this.weather = new WeatherState(cells);
		this.buildingLayer = this.townInfluence;
	}

	// The region's number (Region2's order) as the road vehicle rules test it for winter equipment.
	public final int getRegion() {
		return this.config.climate.ordinal();
	}

	// A flag the road vehicles' tick takes down at its start (AgentMovement.tick).
	public boolean pathsDirty;

	// The road vehicles (ItemMeasureState) under the name their rules (AgentMovement) read them by.
	public final ArrayList agents = this.roadVehicles;

	// Cell -> how many trains stand on it, as the train movement leaves them: a road vehicle stops
	// short of a level crossing a train is on or near (AgentMovement.isContested).
	public final HashMap trainOccupancy = new HashMap();

	// The condition of each road cell (SimUtils.roadCondition makes it with the first road traffic).
	public byte[] roadCondition;

	// The tick loop's names (LockstepSync, TrainLogic) for what the world holds under others, set
	// by initTickNames: the track that is not plain ground, bridges and tunnels (Bridge is a
	// TrackPiece), by cell; the trains on each piece of a cell (Pathing.cellKey -> count), the
	// occupancy the checksum mixes in; and the road vehicles.
	public ArrayList trackPieces;
	public HashMap trackPieceIndex;
	public HashMap cellCounts;
	// Cell -> index of the train standing on it (TrainLogic keeps it as trains move).
	public final HashMap supplyLevels = new HashMap();
	// The world's rules wait to be rebuilt before the next tick (WorldMaintenance.rebuildDirty).
	public boolean wasDirty;

	private void initTickNames() {
		this.trackPieces = this.bridges;
		this.trackPieceIndex = this.bridgeIndex;
		this.cellCounts = this.cellCounters;
	}

	/** The region's climate (its Region2 ordinal), as the weather rules of the tick loop test it. */
	public final int climate() {
		return this.config.climate.ordinal();
	}

	// The train path search's blocks (ConnectorRules.findPath): the block each piece lies in (piece
	// key, Registry.reserveKey -> block), how many trains hold each block, and the train holding
	// each piece (piece key -> its trainId). Empty until the rules that divide the track into
	// blocks and reserve them fill them; the search then charges nothing for them.
	public final HashMap reserves = new HashMap();
	public final HashMap reserveCounts = new HashMap();
	public final HashMap edgeOwners = new HashMap();

	// The weather's state and the names its rules read the world by (GameState): its layers are
	// made here, the rest are the world's own fields. The protected cells and the block versions
	// stand under the same names here, so GameState's are pointed at them.
	private void initWeather(int cells) {
		this.regionTracker = new CellGrid(cells);
		this.seed = this.seedHash;
		this.closedCells = this.protectedCells;
		this.lockedIds = this.reservedCells;
		this.chunks = this.dirtyChunks;
		super.chunkVersions = this.chunkVersions;
		super.protectedCells = this.protectedCells;
		this.pendingCells = this.constructionSites;
		this.featureMask = this.cover;
		this.cellBits = this.terrain;
		this.growthMask = this.townInfluence;
		this.ownerIds = this.owners;
		this.entries = this.towns;
		this.entryIndex = this.nearestTown;
		this.excluded = this.reservedCells;
	}

	/**
	 * A cell counts as blocked when it carries track, road or a station.
	 */
	public final boolean isBlocked(int x, int y) {
		int cell = toIndex(x, y);
		return this.trackBits[cell] != 0 || this.roads[cell] != 0 || this.stationIndex.containsKey(cell);
	}

	public final boolean isOccupied(int x, int y) {
		return WorldRules.isOccupied(this, toIndex(x, y));
	}

	// The road vehicles under the name the tick loop's label pass and the renewal and map code
	// read them by.
	public final ArrayList buildingList = this.roadVehicles;

	// The day as the rivals' calendar reads it (RivalPlanner.isNotNearEnd): the phase.
	public final int getCurrentDay() {
		return getPhase();
	}

	// The rivals' single-track dispatch (RivalPlanner.processPendingRoutes): the exit piece of a
	// station track (ConnectorRules.encodePiece key) -> the path step a train leaving by it takes.
	// Empty until the rules that lay the rivals' passing points fill it; the dispatch then waits.
	public final HashMap directionMap = new HashMap();
}
