/*
 * Holds a district's fixed identity (name, centre point and radius) alongside changeable state:
 * its level, two flags, id lists of its members and twelve-slot income and spending arrays. The
 * member lists start empty and, being arrays, cannot grow, so changing membership means assigning
 * a new array.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A named district grouping towns, industries, stations, roads and tiles, with its yearly income and
 * spending and a record per month.
 */
public final class District {
    public final String name;
    public final int centerX;
    public final int centerY;
    public final int radius;
    public final ArrayList records;
    public final long[] income;
    public final long[] spending;
    public int level;
    public boolean capital;
    public boolean coastal;
    /**
     * Each id list is zero-length until something assigns a replacement array.
     */
    public int[] towns;
    public int[] industries;
    public int[] stations;
    public int[] roads;
    public int[] tiles;

    public District(String name, int centerX, int centerY, int radius) {
        this.name = name;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.level = 0;
        this.capital = false;
        this.coastal = false;
        this.towns = new int[0];
        this.industries = new int[0];
        this.stations = new int[0];
        this.roads = new int[0];
        this.tiles = new int[0];
        this.records = new ArrayList();
        // Twelve zeroed slots each; the array references are final but their contents can be
        // written.
        this.income = new long[12];
        this.spending = new long[12];
    }
}
