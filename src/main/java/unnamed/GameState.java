package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The world under the name about half of the program uses for it. WorldMap is the one world
 * class and extends this; the methods here are the names those callers use, each a step of
 * WorldMap's own. Cells are row-major with width entries a row, corners with width + 1.
 */
public abstract class GameState {
    // Time in ticks since the world began; both names of the world count it here.
    public long tickCounter;
    public boolean editorMode;

    // The settings the world was made from; the editor replaces them when it moves the start year.
    public GridSize config;
    /**
     * config again, under the names other code reads it by; configChanged keeps them equal. The
     * lists and layers below are the same objects as WorldMap's own fields (WorldMap.linkNames).
     */
    public GridSize settings;
    public GridSize board;
    public GridSize spec;
    public GridSize size;
    public GridSize grid;
    public ArrayList companies;
    // The companies under the name the multiplayer screens read them by.
    public ArrayList players;
    public ArrayList stations;
    // The stations under the name the cargo and rating code (SharedUtils) reads them by.
    public ArrayList regions;
    public ArrayList industries;
    public ArrayList anchors;
    public ArrayList contracts;
    public ArrayList towns;
    public ArrayList cities;
    public ArrayList depots;
    // The depots (all Group) and their index by cell, as the save codec and the path searches name them.
    public ArrayList armies;
    public HashMap armyIndex;
    // The station and depot index by cell under the names the path searches and the tick loop read.
    public HashMap<Integer, Integer> stateA;
    public HashMap<Integer, Integer> stateB;
    public ArrayList lines;
    public ArrayList trains;
    public ArrayList messages;
    public HashMap signals;
    public HashSet reservedCells;
    /** Corner heights, (width + 1) * (height + 1). */
    public byte[] cornerLevels;
    /** Terrain kind per cell. */
    public byte[] cellTypes;
    /** Cover per cell (WorldMap.cover), the third layer of a save. */
    public byte[] cellKinds;
    /** Track bits per cell. */
    public byte[] cellFlags;
    /** Owner slot per cell, -1 for none. */
    public byte[] cellOwners;
    public SeededRandom seededRandom;
    /** The content set the world is played with (WorldMap.callbacks). */
    public ModifierNode2 scenario;

    /** Points the other names of config at its current value; called wherever config is set. */
    protected final void configChanged() {
        this.settings = this.config;
        this.board = this.config;
        this.spec = this.config;
        this.size = this.config;
        this.grid = this.config;
    }

    // WorldMap's own methods, which these names stand on.
    public abstract void apply(Action command);

    public abstract long checksum();

    public abstract int getPhase();

    public abstract int getDay();

    public abstract int cellSize();

    public abstract int getX();

    public abstract int getX(int x, int y);

    public abstract int toIndex(int x, int y);

    public abstract int streamId(int x, int y);

    public abstract boolean isInBounds(int x, int y);

    public abstract boolean isStrictlyInBounds(int x, int y);

    public abstract boolean isUniformBlock(int x, int y);

    public abstract boolean isEmptyBlock(int x, int y);

    public abstract void markDirty(int x, int y);

    public abstract int getTrackBits(int x, int y);

    public abstract int getDensity();

    public abstract int cellIndex(int x, int y);

    public abstract int indexOf(int x, int y);

    public abstract int heightAt(int x, int y);

    public abstract boolean inBounds(int x, int y);

    public abstract boolean isInside(int x, int y);

    public abstract int currentDay();

    public abstract boolean isWater(int x, int y);

    public abstract boolean isBuildable(int x, int y);

    public final void applyAction(Action action) {
        apply(action);
    }

    public final void enqueue(Action action) {
        apply(action);
    }

    public final long computeHash() {
        return checksum();
    }

    /** The phase: timeScale * 64 ticks each. */
    public final int currentStep() {
        return getPhase();
    }

    public final int tick() {
        return getPhase();
    }

    /** The year the world is in, as the tile layer keys its detail level (TileLayer.computeMinZoom). */
    public final int revision() {
        return TimeRules.yearAt(this.config.startYear, getPhase());
    }

    public final int stepLength() {
        return cellSize();
    }

    /** Whole days of 64 ticks, whatever the time scale. */
    public final int currentWeek() {
        return getDay();
    }

    public final int currentTurn() {
        return getDay();
    }

    public final int mapWidth() {
        return getX();
    }

    public final int cornerIndex(int x, int y) {
        return streamId(x, y);
    }

    /** Corner bounds: x may equal width and y height. */
    public final boolean isInCornerBounds(int x, int y) {
        return isInBounds(x, y);
    }

    /** The height of corner (x, y). */
    public final int cornerLevel(int x, int y) {
        return getX(x, y);
    }

    public final int elevationAt(int x, int y) {
        return getX(x, y);
    }

    public final int index(int x, int y) {
        return toIndex(x, y);
    }

    /** Cell bounds: x stops one short of width, y of height. */
    public final boolean isInCellBounds(int x, int y) {
        return isStrictlyInBounds(x, y);
    }

    public final boolean contains(int x, int y) {
        return isStrictlyInBounds(x, y);
    }

    /** All four corners of cell (x, y) at one height. */
    public final boolean isFlatSquare(int x, int y) {
        return isUniformBlock(x, y);
    }

    public final boolean isFlat(int x, int y) {
        return isUniformBlock(x, y);
    }

    /** All four corners of cell (x, y) at level 0. */
    public final boolean isEmptySquare(int x, int y) {
        return isEmptyBlock(x, y);
    }

    public final void invalidate(int x, int y) {
        markDirty(x, y);
    }

    public final void markCellDirty(int x, int y) {
        markDirty(x, y);
    }

    /** The track bits of cell (x, y). */
    public final int cellFlag(int x, int y) {
        return getTrackBits(x, y);
    }

    public final int currentConditions() {
        return getDensity();
    }

    // The road vehicles as the save codec reads them (ItemMeasureState) and the cargo rules count
    // them; a sold one leaves null so ids stay valid.
    public final ArrayList roadVehicles = new ArrayList();

    // The stop rules' tables (SharedUtils.buildLookupTables, buildNeighborMap), rebuilt when
    // WorldMap.networkDirty or neighborMapDirty says so: the industries near each station and the
    // stations near each industry (by id), the people living in each station's catchment, and
    // for each station the first stop towards every station the vehicles' orders reach.
    // cellRegions pairs every cell in a catchment with the station serving it (cell, station).
    public final HashMap regionAnchors = new HashMap();
    public final HashMap anchorRegions = new HashMap();
    public final HashMap regionPopulation = new HashMap();
    public final HashMap neighborMap = new HashMap();
    public boolean neighborMapDirty = true;
    public int[] cellRegions = new int[0];
    // Each company slot's value now less its value at the start (SharedUtils.recordDistances).
    public final long[] companyValues = new long[8];

    // The weather of the days (AppHelpers.simulateTurn and updateRainfall, run by the tick loop):
    // the systems and the per-cell water, snow, soil and frost (regionTracker); the seed its
    // rolls start from; the cells kept as they are around protected ground (pinnedCells, rebuilt
    // from closedCells when null) and the cells water does not run into (lockedIds); the 4x4
    // blocks (chunks, chunkVersions, as WorldMap counts them) and each cell's running sum of
    // standing water (accumulator, made on first use). WorldMap.initWeather sets them.
    public CellGrid regionTracker;
    public int seed;
    public boolean[] pinnedCells;
    public java.util.Set closedCells;
    public java.util.Set lockedIds;
    public int[] chunks;
    public short[] accumulator;
    public int[] chunkVersions;
    // The world as the weather's cell rules (RowRangeTask) read it: protected cells, cells under
    // construction, trees and rocks (featureMask), the terrain kinds (cellBits), houses
    // (growthMask), each cell's company (ownerIds) and nearest town (entryIndex into entries), and
    // the cells kept clear of standing water (excluded).
    public java.util.Set protectedCells;
    public java.util.Map pendingCells;
    public byte[] featureMask;
    public byte[] cellBits;
    public short[] growthMask;
    public byte[] ownerIds;
    public ArrayList entries;
    public short[] entryIndex;
    public java.util.Set excluded;

    /** Cell (x, y) is paved over: track, road or a station stands on it. */
    public abstract boolean isBlocked(int x, int y);

    /** A house or an industry stands on cell (x, y). */
    public abstract boolean isOccupied(int x, int y);
}
