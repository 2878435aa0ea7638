package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * The screens' snapshot of the world, taken on the simulation thread by
 * FocusSearchUtils.buildRenderSnapshot after each step so the UI never reads the live WorldMap.
 * The route cells are only filled when the caller asked for the detail part and the town cells only
 * for the heat part: the worker takes those at a slower pace. Readers from several versions name
 * the same lists differently, so each list stands under each of its names.
 */
public final class FrameResult {
    // Company the snapshot was taken for.
    public final int company;
    public final boolean showAll;
    public final int selectedIndex;
    // Fleet rows: trains (Game), road vehicles (Player), ships (Enemy), aircraft (ItemData).
    public final ArrayList games;
    public final ArrayList trains;
    public final ArrayList players;
    public final ArrayList buses;
    public final ArrayList enemies;
    public final ArrayList ships;
    public final ArrayList items;
    public final ArrayList itemsList;
    public final ArrayList aircraft;
    public final ArrayList stations;
    public final ArrayList stops;
    // For each depot, the id of the station that serves it, or -1.
    public final ArrayList depotStations;
    // The towns (NameEntry).
    public final ArrayList names;
    // Company names by slot.
    public final ArrayList labels;
    public final ArrayList slotNames;
    // Station cells on the company's active lines, and how many of its lines use each.
    public final int[] routeCells;
    public final int[] routeCounts;
    // Built-up cells of cities and of the other towns.
    public final int[] cityCells;
    public final int[] townCells;

    public FrameResult(WorldMap world, int company, boolean showAll, boolean withRoutes, int selectedIndex, boolean withTowns) {
        this.company = company;
        this.showAll = showAll;
        this.selectedIndex = selectedIndex;
        int width = world.config.width;
        ArrayList games = new ArrayList();
        for (Object entry : world.trains) {
            if (entry instanceof TrainConsist) {
                int cell = Routing.cellOf(world, (TrainConsist) entry);
                games.add(new Game((TrainConsist) entry, cell % width, cell / width));
            }
        }
        this.games = games;
        this.trains = games;
        // Road vehicles (ItemMeasureState); a model carrying passengers (catalog kind 3) is a bus.
        ArrayList players = new ArrayList();
        for (Object entry : world.agents) {
            if (entry instanceof ItemMeasureState) {
                ItemMeasureState vehicle = (ItemMeasureState) entry;
                CatalogEntry model = (CatalogEntry) CollectionUtils.getOrNull(vehicle.slot, world.callbacks.catalog);
                int cell = Routing.cellOf(world, vehicle);
                players.add(new Player(vehicle, model != null && model.kind == 3, cell % width, cell / width));
            }
        }
        this.players = players;
        this.buses = players;
        ArrayList enemies = new ArrayList();
        for (Object entry : world.ships) {
            if (entry instanceof Track) {
                int cell = ((Track) entry).position >>> 4;
                enemies.add(new Enemy((Track) entry, cell % width, cell / width));
            }
        }
        this.enemies = enemies;
        this.ships = enemies;
        ArrayList items = new ArrayList();
        for (Object entry : world.aircraft) {
            if (entry != null) {
                items.add(new ItemData((Aircraft) entry));
            }
        }
        this.items = items;
        this.itemsList = items;
        this.aircraft = items;
        this.stations = new ArrayList(world.stations);
        this.stops = this.stations;
        ArrayList depotStations = new ArrayList();
        for (Object entry : world.depots) {
            Depot depot = (Depot) entry;
            int served = -1;
            if (depot != null) {
                for (Object other : world.stations) {
                    Station station = (Station) other;
                    if (station != null && station.linkedDepot == depot.id) {
                        served = station.id;
                        break;
                    }
                }
            }
            depotStations.add(Integer.valueOf(served));
        }
        this.depotStations = depotStations;
        this.names = new ArrayList(world.towns);
        ArrayList labels = new ArrayList();
        for (Object entry : world.companies) {
            StreamState owner = (StreamState) entry;
            labels.add(owner != null && owner.label != null ? owner.label : "");
        }
        this.labels = labels;
        this.slotNames = labels;
        if (withRoutes) {
            // Counted per line, so a station a line visits twice still counts once for it.
            LinkedHashMap counts = new LinkedHashMap();
            for (Object entry : world.lines) {
                Line line = (Line) entry;
                if (line == null || line.owner != company || !line.active) {
                    continue;
                }
                HashSet seen = new HashSet();
                for (Object stop : line.stops) {
                    Station station = (Station) CollectionUtils.getOrNull(((LineStop) stop).station, world.stations);
                    if (station == null) {
                        continue;
                    }
                    for (Object cell : station.cells) {
                        if (seen.add(cell)) {
                            Integer count = (Integer) counts.get(cell);
                            counts.put(cell, Integer.valueOf(count != null ? count.intValue() + 1 : 1));
                        }
                    }
                }
            }
            int[] cells = new int[counts.size()];
            int[] cellCounts = new int[counts.size()];
            int i = 0;
            for (Object key : counts.keySet()) {
                cells[i] = ((Integer) key).intValue();
                cellCounts[i] = ((Integer) counts.get(key)).intValue();
                i++;
            }
            this.routeCells = cells;
            this.routeCounts = cellCounts;
        } else {
            this.routeCells = new int[0];
            this.routeCounts = new int[0];
        }
        if (withTowns) {
            IntList cities = new IntList();
            IntList towns = new IntList();
            short[] influence = world.townInfluence;
            short[] nearest = world.nearestTown;
            for (int cell = 0; cell < influence.length; cell++) {
                if (influence[cell] == 0) {
                    continue;
                }
                Object town = CollectionUtils.getOrNull(nearest[cell], world.towns);
                if (town instanceof NameEntry && ((NameEntry) town).isCity) {
                    cities.add(cell);
                } else {
                    towns.add(cell);
                }
            }
            this.cityCells = Arrays.copyOf(cities.elements, cities.size);
            this.townCells = Arrays.copyOf(towns.elements, towns.size);
        } else {
            this.cityCells = new int[0];
            this.townCells = new int[0];
        }
        // The reserved track (the extra layer, showAll): the cells each train holds.
        IntList held = new IntList();
        for (Object entry : showAll ? world.trains : new ArrayList()) {
            if (entry instanceof TrainConsist) {
                for (int cell : ((TrainConsist) entry).occupiedCells) {
                    held.add(cell);
                }
            }
        }
        this.reservedCells = Arrays.copyOf(held.elements, held.size);
    }

    public final int[] reservedCells;
}
