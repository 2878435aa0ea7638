/*
 * Holds constant offset tables with seven rows each and picks one row by index and route variant:
 * variants 13 and 14 read their own tables, 8 to 12 read extendedTables, 15 mirrors the variant 14
 * row or uses a fixed override, and the rest take four entries from baseTables. The public aliases
 * point at the same arrays, so a write through one shows through the other.
 */
package unnamed;

public abstract class SpacingTables {

    public static final int[][] baseTables;

    public static final int[][] type13Tables;

    public static final int[][] pairTable;

    public static final int[][] type14Tables;

    public static final int[] type15Override;

    public static final int[][][] extendedTables;

    static {
        // Blocks of four: positions 0 and 2 climb from 24 by 16 per block, position 1 stays 24 and
        // position 3 is 34; i 6 gives 24 + 16 = 40.
        int[] rampRows = new int[20];
        for (int i = 0; i < 20; i++) {
            int value = 24;
            int position = i % 4;
            if (position != 0 && position != 2) {
                if (position != 1) {
                    value = 34;
                }
            } else {
                value = 24 + i / 4 * 16;
            }
            rampRows[i] = value;
        }
        // Positions 0 and 2 give i / 4 * 16 + 8, position 1 gives 24 and position 3 keeps 40; i 10
        // gives 40.
        int[] rampColumns = new int[32];
        for (int i = 0; i < 32; i++) {
            int value = 40;
            int position = i % 4;
            if (position != 0 && position != 2) {
                if (position == 1) {
                    value = 24;
                }
            } else {
                value = i / 4 * 16 + 8;
            }
            rampColumns[i] = value;
        }
        // Variant v takes entries 4v to 4v + 3, so the 20-entry rampRows serves variants 0 to 4
        // and the 32-entry rampColumns variants 0 to 7.
        baseTables = new int[][]{new int[]{24, 8, 24, 14, 40, 8, 40, 14}, new int[]{4, 8, -4, 4, 4, 8, -4, 12}, new int[]{8, 8, 8, 8}, new int[]{24, 8, 24, 25, 56, 8, 56, 25, 40, 8, 40, 19}, rampRows, rampColumns, new int[]{8, 8, 8, 8}};
        type13Tables = new int[][]{new int[]{56, 8, 56, 14}, new int[]{4, 8, -10, 8}, new int[]{8, 8, 8, 8}, new int[]{8, 8, 8, 21}, new int[]{8, 24, 8, 35}, new int[]{16, 24, 16, 50}, new int[]{8, 8, 8, 8}};
        pairTable = new int[][]{new int[]{3, 0}, new int[]{0, 0}, new int[]{0, 0}, new int[]{0, 1}, new int[]{0, 2}, new int[]{1, 3}, new int[]{0, 0}};
        type14Tables = new int[][]{new int[]{4, 8, 12, 8}, new int[]{10, 8}, new int[0], new int[]{4, 8, 12, 8}, new int[]{4, 24, 2, 8, 14, 8}, new int[]{4, 24, 2, 8, 16, 8}, new int[0]};
        type15Override = new int[]{44, 8, 36, 8};
        extendedTables = new int[][][]{new int[][]{new int[]{24, 8}, new int[]{40, 8}, new int[]{56, 8}}, new int[][]{new int[]{20, 8}, new int[]{28, 8}}, new int[0][], new int[][]{new int[]{24, 8}, new int[]{40, 8}, new int[]{56, 8}}, new int[][]{new int[]{48, 24, 32, 8}, new int[]{72, 24, 56, 8}, new int[]{48, 24, 64, 8}, new int[]{24, 24, 40, 8}}, new int[][]{new int[]{56, 24, 40, 8}, new int[]{88, 24, 72, 8}, new int[]{72, 24, 88, 8}, new int[]{40, 24, 56, 8}}, new int[0][]};
    }

    // The names the airport traffic reads these tables by: stands, exits and the first offset pair.
    public static final int[][] stands = baseTables;

    public static final int[][] defaultOffsets = pairTable;

    public static final int[][][] extraSpans = extendedTables;

    // Route 13's table per kind under the name the approach reads it by: its second point, (along,
    // across) at [2] and [3], is where an aircraft bound to the port holds until it may land.
    public static final int[][] holdPoints = type13Tables;

    public static boolean isParkingRoute(int variant) {
        return usesExtendedLayout(variant);
    }

    public static boolean isWaitSegment(int[] table, int slot) {
        return isPaddedSlot(table, slot);
    }

    public static boolean usesExtendedLayout(int variant) {
        // True for 8 to 12 and for 14 and above; 13 and anything below 8 give false.
        return variant >= 14 || 8 <= variant && variant < 13;
    }

    public static boolean isPaddedSlot(int[] table, int slot) {
        // Tests the second value of pair slot, then the entry three further on; for {24, 8, 24,
        // 14}, slot 0 passes because entry 1 is 8.
        int offset = slot * 2;
        if (table[offset + 1] != 8) {
            offset += 3;
            if (table[offset] != 8) {
                return false;
            }
        }
        return true;
    }

    public static int[] getTableForType(int index, int variant) {
        if (variant == 13) {
            return type13Tables[index];
        }
        int[][] tables = type14Tables;
        if (variant == 14) {
            return tables[index];
        }
        if (variant != 15) {
            if (8 <= variant && variant < 13) {
                return extendedTables[index][variant - 8];
            }
            int[] table = baseTables[index];
            // Variant 1 on baseTables[0] asks for entries 4 to 8, giving {40, 8, 40, 14}.
            int start = variant * 4;
            return ArrayUtils.copyRange(start, start + 4, table);
        }
        if (index == 1) {
            return type15Override;
        }
        // Mirrors the type 14 table horizontally: even entries are x offsets.
        int[] source = tables[index];
        // With widths[index] of 2 the width is 32, and {4, 8, 12, 8} becomes {28, 8, 20, 8}.
        int width = ShapeMetrics.widths[index] * 16;
        int length = source.length;
        int[] mirrored = new int[length];
        for (int i = 0; i < length; i++) {
            mirrored[i] = i % 2 == 0 ? width - source[i] : source[i];
        }
        return mirrored;
    }
}
