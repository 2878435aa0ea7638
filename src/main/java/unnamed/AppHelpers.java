/*
 * Static helpers for a tile-map weather simulation, plus small utilities for Compose state, Kotlin
 * results, text and numbers. simulateTurn drives the weather each turn: it updates the shared
 * CellGrid in map.regionTracker, moves, prunes and spawns entities, and writes the wind and
 * weather kind. On its first run it also caches coast distances and pinned cells, then runs a
 * parallel row task and routes the collected water downhill. evaluateLayers turns the climate, the
 * row position and the entities covering a cell into a CellResult, and computeCellState fills its
 * inputs from the map. Both paths rely on hashCoords for per-cell randomness that does not change
 * between calls.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.util.Base64;
import android.util.Log;

import com.rm.interchange.MainActivity;

import kotlin.Result.Failure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class AppHelpers implements Listener {
    public static final int NINE = 9;
    public static final int TEN = 10;
    public static final int TWELVE = 12;
    public static MainActivity mainActivity;
    public static LocalKeys providerKeys;

    /**
     * The chunk count is the size capped at four chunks per thread, and never below one. For
     * example, size 3 with 4 threads gives 3 chunks, and size 0 still gives 1 chunk. The size, the
     * count and the callback are passed together into the SelectionPathCalculator that runChunks
     * executes.
     */
    public static final void forEachChunk(int size, ComposeFunction onChunk) {
        int chunks = Math.min(size, ParallelRunner.threadCount * 4);
        if (chunks < 1) chunks = 1;
        ParallelRunner.runChunks(chunks, new SelectionPathCalculator((byte) 2, size, chunks, onChunk));
    }

    /**
     * Returns a list of lists of Base64-decoded byte arrays, decoded with flag 0 (Base64.DEFAULT).
     * A zero id or an empty typed array yields the shared empty list.
     */
    public static List loadBase64Arrays(Resources res, int resId) {
        if (resId == 0) return Collections.EMPTY_LIST;
        TypedArray typed = res.obtainTypedArray(resId);
        try {
            if (typed.length() == 0) return Collections.EMPTY_LIST;
            ArrayList results = new ArrayList();
            // Type 1 is TypedValue.TYPE_REFERENCE, so a first entry that is a reference means the
            // resource is an array of string-array ids. Only the first entry is checked, and later
            // entries with id 0 are skipped rather than added as empty lists.
            if (typed.getType(0) == 1) {
                for (int i = 0; i < typed.length(); ++i) {
                    int id = typed.getResourceId(i, 0);
                    if (id != 0) {
                        String[] items = res.getStringArray(id);
                        ArrayList nested = new ArrayList();
                        for (String s : items) {
                            nested.add(Base64.decode(s, 0));
                        }
                        results.add(nested);
                    }
                }
            } else {
                // Otherwise the resource is read as one plain string array, and the result has
                // exactly one nested list.
                String[] items = res.getStringArray(resId);
                ArrayList nested = new ArrayList();
                for (String s : items) {
                    nested.add(Base64.decode(s, 0));
                }
                results.add(nested);
            }
            return results;
        } finally {
            // The recycle sits in finally, so the TypedArray is released even when Base64.decode
            // throws on malformed input.
            typed.recycle();
        }
    }

    /**
     * On the first composition, Composer.EMPTY marks that nothing is stored yet, so a new holder
     * is created and remembered. Later compositions reuse that holder. In both cases the holder is
     * overwritten with the latest initialValue, so it always reflects the most recent argument
     * instead of the first one.
     */
    public static final StateHolder rememberValue(Object initialValue, Composer composer) {
        Object state;
        Object cached = composer.rememberedValue();
        if (cached == Composer.EMPTY) {
            state = createStateHolder(initialValue);
            composer.updateRememberedValue(state);
        } else {
            state = cached;
        }
        StateHolder state2 = (StateHolder) state;
        state2.setValue(initialValue);
        return state2;
    }

    /**
     * Returns the tile height, the scaled total contribution, the water flag and the mountain flag
     * for one cell. The row term runs from about -25 at the top to +25 at the bottom: with
     * waterLevel 100, y = 0 gives 50*(-50)/100 = -25 and y = 99 gives 24. An averageHeight of 4
     * leaves the height term at zero, while 10 lowers it by 36.
     */
    public static final CellResult evaluateLayers(Region2 climate, int monthOffset, int dayOfYear, int regionHeight, List otherHeights, int waterLevel, int x, int y, int averageHeight) {
        climate.getClass();
        int elevation = ProfileUtils.climateValue(climate, monthOffset, dayOfYear) + regionHeight;
        int baseLevel = 50 * (y - waterLevel / 2) / (waterLevel < 1 ? 1 : waterLevel);
        int finalHeight = elevation + baseLevel - 6 * (averageHeight - 4);
        int tileHeight = finalHeight;

        int totalWeight = 0;
        int coveredWeight = 0;
        boolean hasMountain = false;

        // Entities with zero weight at this cell are ignored. The weight is treated as a fraction
        // of 256, so a weight of 128 adds half of an entity's direction-scaled effect and half of
        // its precipitation (integer division truncates).
        for (Entity entity : (List<Entity>) otherHeights) {
            int weight = entity.weightAt(x, y);
            int entityType = entity.type;
            if (weight == 0) continue;

            // Type 3 entities never change the height or the contribution. They only set
            // hasMountain, and only when their weight is above 64.
            if (entityType == 3) {
                if (weight > 64) hasMountain = true;
                continue;
            }

            int entityHeight = entity.temperatureEffect;
            tileHeight += entity.directionAt(x, y) * entityHeight * weight / 256;
            int contribution = entity.precipitation * weight / 256;
            // For type 2, the map is split into 3x3 blocks and each block is hashed with the
            // entity's x^y. Blocks whose hash (0..255) is below 100 get 2.5 times the contribution
            // and the rest get none, which gives a patchy pattern that stays the same for as long
            // as the entity's position does.
            if (entityType == 2) {
                int cellX = x / 3;
                int cellY = y / 3;
                int seed = entity.x ^ entity.y;
                contribution = (hashCoords(cellX, cellY, seed) < 100) ? contribution * 5 / 2 : 0;
            }
            totalWeight += contribution;
            if (entity.cold) coveredWeight += contribution;
        }

        // A negative averageHeight is treated as 0. The total is then scaled by (bias+16)/16, so
        // an averageHeight of 8 multiplies it by 1.5 and an averageHeight of 0 leaves it
        // unchanged.
        if (totalWeight > 0) {
            int bias = averageHeight >= 0 ? averageHeight : 0;
            totalWeight = (bias + 16) * totalWeight / 16;
        }

        // Water requires cold entities to supply more than half of the total and the tile height
        // to lie in [-40, 6). When the total is zero, coveredWeight is also zero, so 0 > 0 fails
        // and no water is reported.
        boolean hasWater = coveredWeight * 2 > totalWeight && -40 <= tileHeight && tileHeight < 6;
        return new CellResult(tileHeight, totalWeight, hasWater, hasMountain);
    }

    /**
     * Feeds evaluateLayers from live map state: the year and day of the current tick, the grid's
     * anomaly and systems, the map height as the row scale, and the four-corner average height.
     */
    public static final CellResult computeCellState(int x, int y, GameState map) {
        map.getClass();
        int monthOffset = ArrayUtilsKt.yearOf(map.settings.calendar, map.tick());
        Dimensions heightMap = map.settings;
        Region2 climate = heightMap.region;
        int dayOfYear = ArrayUtilsKt.dayOfYear(heightMap.calendar, map.tick());
        CellGrid grid = map.regionTracker;
        int existingHeight = grid.anomaly;
        List otherHeights = grid.systems;
        int waterLevel = heightMap.height;
        int height = averageHeight(x, y, map);
        return evaluateLayers(climate, monthOffset, dayOfYear, existingHeight, otherHeights, waterLevel, x, y, height);
    }

    /**
     * A Kotlin Result.Failure has its stored exception rethrown through rethrowUnchecked, so
     * checked exceptions escape without being wrapped or declared. Any other value returns
     * normally.
     */
    public static final void throwIfFailure(Object result) {
        try {
            if (result instanceof Failure) {
                throw ((Failure) result).exception;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /** The people living on cell (the house standing there, WorldRules.residentsAt). */
    public static final int densityAt(GameState map, int cell) {
        // The cast fails with ClassCastException for any GameState that is not a WorldMap.
        return WorldRules.residentsAt((WorldMap) map, cell);
    }

    /**
     * Averages the heights at the cell's four corners, so heightAt must accept x+1 and y+1. The
     * integer division truncates: corner heights 1, 2, 2, 2 give 7/4 = 1.
     */
    public static final int averageHeight(int x, int y, GameState map) {
        map.getClass();
        int h0 = map.heightAt(x, y);
        int h1 = map.heightAt(x + 1, y);
        int h2 = map.heightAt(x + 1, y + 1);
        int h3 = map.heightAt(x, y + 1);
        return (h0 + h1 + h2 + h3) / 4;
    }

    /**
     * Each 32-bit half is converted as an int to a float, and the float's raw bits are stored back
     * in the same half. For example, a half holding 1 becomes 0x3F800000.
     */
    public static final long flipFloatBits(long packed) {
        int high = Float.floatToRawIntBits((int)(packed >> 32));
        int low = Float.floatToRawIntBits((int) packed);
        long highPart = ((long) high << 32);
        // The mask stops a negative low half from sign-extending over the high 32 bits.
        long lowPart = 0xFFFFFFFFL & (long) low;
        return highPart | lowPart;
    }

    /**
     * Maps indexes 0 to 3 to tile mode names. Any other index, including a negative one, gives
     * "Unknown".
     */
    public static String tileModeName(int index) {
        if (index == 0) return "Clamp";
        if (index == 1) return "Repeated";
        if (index == 2) return "Mirror";
        if (index == 3) return "Decal";
        return "Unknown";
    }

    /**
     * Reads the long as unsigned. Shifting with >>> keeps the upper part non-negative, and the low
     * 11 bits are added back separately, so -1L becomes about 1.8446744073709552E19 instead of
     * -1.0.
     */
    public static final double toDoubleUnit(long value) {
        return 2048.0 * (value >>> 11) + (double) (value & 0x7FFL);
    }

    // The changed-flags update of a restart scope (ComposeBits) under the names other callers use.

    public static final int updateChangedFlags(int flags) {
        return ComposeBits.updateChangedFlags(flags);
    }

    /**
     * adjustFlags, updateFlags and mergeFlags return exactly what updateChangedFlags returns for
     * the same input.
     */
    public static final int adjustFlags(int flags) {
        return ComposeBits.updateChangedFlags(flags);
    }

    public static final int updateFlags(int flags) {
        return ComposeBits.updateChangedFlags(flags);
    }

    public static final int mergeFlags(int flags) {
        return ComposeBits.updateChangedFlags(flags);
    }

    public static final int spreadBits(int value) {
        // Per 3-bit group: the low bit becomes set if either lower flag is, the middle bit only if both are.
        int lowBits = 0x12492492 & value;
        int highBits = 0x24924924 & value;
        // The mask 0x12492492 holds the middle bit of each 3-bit group and 0x24924924 holds the
        // top bit. The new middle bit is middle OR top, and the new top bit is middle AND top. So
        // a group 0b100 becomes 0b010, 0b110 stays 0b110, the lowest bit of each group is kept,
        // and bits 30 and 31 pass through unchanged.
        return value & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits;
    }

    public static final void simulateTurn(GameState map, int turn) {
        map.getClass();
        CellGrid grid = map.regionTracker;
        SeededRandom rng = map.seededRandom;
        Dimensions dims = map.settings;
        // With weather disabled the method returns before any state changes, so the coast-distance
        // and pinned caches are not built either.
        if (!dims.weatherEnabled) return;

        Region2 climate = dims.region;
        int year = ArrayUtilsKt.yearOf(dims.calendar, turn);
        int day = ArrayUtilsKt.dayOfYear(map.settings.calendar, turn);
        int warmth = ProfileUtils.climateValue(climate, year, day);
        boolean coldSeason = warmth < 0;
        byte[] rainfall = grid.water;

        // The anomaly keeps 7/8 of itself plus noise centred by subtracting 30. For example, 80
        // decays to 70 and -80 to -70, since integer division truncates toward zero.
        grid.anomaly = grid.anomaly * 7 / 8 + (rng.nextInt(61) - 30);
        // In the cold season a sharp drop of at least 80 happens when nextInt(45) returns 0. In
        // the warm season a rise of at least 40 happens when nextInt(60) returns 0.
        if (coldSeason && rng.nextInt(45) == 0) {
            grid.anomaly -= 80 + rng.nextInt(80);
        }
        if (!coldSeason && rng.nextInt(60) == 0) {
            grid.anomaly += 40 + rng.nextInt(40);
        }

        // Every system moves by its velocity and loses one from its ttl before the ConditionCheck
        // removal runs, so a system makes its last move on the turn it is removed.
        Iterator iterator = grid.systems.iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            item.getClass();
            Entity e = (Entity) item;
            e.x += e.vx;
            e.y += e.vy;
            e.ttl -= 1;
        }
        CollectionsUtil.removeIfMutable(grid.systems, new ConditionCheck(map, (byte) 8));

        // The loop finds the last monthStarts entry at or before the day, scanning from 11 down to
        // 1. The check below handles a day earlier than the first month start by using month 11,
        // which wraps into the previous year.
        int[] monthly = ProfileUtils.monthlyNormals[climate.ordinal()];
        int monthIndex = 11;
        while (monthIndex > 0) {
            int[] arr = ProfileUtils.monthStarts;
            if (day >= arr[monthIndex]) break;
            monthIndex--;
        }
        if (day < ProfileUtils.monthStarts[0]) {
            monthIndex = 11;
        }

        // Adding 365 handles the year wrap. For example, month starts of 335 and 0 give a length
        // of 0 - 335 + 365 = 30.
        int nextMonth = (monthIndex + 1) % 12;
        int currentDay = ProfileUtils.monthStarts[monthIndex];
        int monthLength = ProfileUtils.monthStarts[nextMonth] - currentDay;
        int dayInMonth = day - currentDay;
        if (monthLength <= 0) monthLength += 365;
        if (dayInMonth < 0) dayInMonth += 365;

        // The temperature is interpolated linearly between this month's and next month's normals.
        // Normals of 10 and 40 at day 15 of 30 give 10 + 30*15/30 = 25.
        int baseTemp = monthly[monthIndex] + (monthly[nextMonth] - monthly[monthIndex]) * dayInMonth / monthLength;
        // Each decade after 1970 adds 1 percent, capped at 20 percent from 2170 on. The *100 and
        // /100 cancel, so in year 2020 with a base of 25, warmedTemp = 105*25 = 2625 and the
        // threshold is 2625/30 = 87.
        int warmingBoost = year > 1970 ? Math.min(year - 1970, 200) / 10 : 0;
        int warmedTemp = (100 + warmingBoost) * (baseTemp * 100) / 100;
        int threshold = warmedTemp / 30;

        // Samples an 8x8 grid at the centres of sixteenths of the map: sx = 0 maps to width/16 and
        // sx = 7 to 15*width/16. Passing averageHeight 4 cancels the height term and scales each
        // total by 20/16. The 64 samples are then averaged.
        long tempSum = 0L;
        for (int sy = 0; sy < 8; ++sy) {
            for (int sx = 0; sx < 8; ++sx) {
                int cellWidth = map.settings.width;
                int cellHeight = map.settings.height;
                int sceneX = cellWidth * (sx * 2 + 1) / 16;
                int sceneY = cellHeight * (sy * 2 + 1) / 16;
                tempSum += evaluateLayers(climate, year, day, grid.anomaly, grid.systems, cellHeight, sceneX, sceneY, 4).totalWeight;
            }
        }
        int averageTemp = (int)(tempSum / 64L);

        // A negative rainAverage marks it as unset, so it is seeded with the threshold. After that
        // it is a moving average weighted 29 to 1 toward the old value, so an old value of 90 and
        // a new sample of 60 give (2610+60)/30 = 89.
        int newRate = grid.rainAverage < 0 ? threshold : (grid.rainAverage * 29 + averageTemp) / 30;
        grid.rainAverage = newRate;
        // The shortfall is the gap expressed as a percentage of the threshold. With a threshold of
        // 80 and an average of 60 the shortfall is 25, so the first spawn needs nextInt(100) below
        // 75 and the second needs it below 25.
        if (newRate < threshold) {
            int shortfall = (threshold - newRate) * 100 / (threshold < 1 ? 1 : threshold);
            if (rng.nextInt(100) < 50 + shortfall) spawnWeatherSystem(warmth, threshold, map, coldSeason);
            if (rng.nextInt(100) < shortfall) spawnWeatherSystem(warmth, threshold, map, coldSeason);
        }

        boolean isSummer = 75 <= day && day < 151;
        boolean isAutumn = 151 <= day && day < 244;
        boolean isWinter = 244 <= day && day < 321;

        // By default the chance is 3. MARITIMES gets 30 from day 75 to 243. Every other region
        // gets 10 from day 75 to 150 and from 244 to 320, so an autumn day outside MARITIMES stays
        // at 3.
        int spawnChance = 3;
        if (climate == Region2.MARITIMES && (isSummer || isAutumn)) spawnChance = 30;
        else if (isSummer || isWinter) spawnChance = 10;

        if (rng.nextInt(100) < spawnChance) {
            // Up to eight random cells are tried. Only the first water cell spawns a type 3
            // entity, and if all eight tries land on land, nothing spawns. Positions and
            // velocities are in 1/256 of a cell, with the same argument order as the entities
            // built in spawnWeatherSystem.
            for (int attempt = 0; attempt < 8; ++attempt) {
                int sx = rng.nextInt(map.settings.width);
                int sy = rng.nextInt(map.settings.height);
                if (!map.isWater(sx, sy)) continue;
                Entity entity = new Entity(
                        3,
                        sx * 256,
                        sy * 256,
                        (rng.nextInt(5) - 2) * 128,
                        (rng.nextInt(5) - 2) * 128,
                        8 + rng.nextInt(14),
                        0,
                        0,
                        1 + rng.nextInt(2),
                        false
                );
                grid.systems.add(entity);
                break;
            }
        }

        int centerX = map.settings.width / 2;
        int centerY = map.settings.height / 2;
        int regionOrdinal = climate.ordinal();
        int baseline;
        // The baseline depends on the region ordinal: 1 gives 20, 4 gives 18, 5 gives 16 and every
        // other ordinal gives 12.
        if (regionOrdinal != 1) {
            if (regionOrdinal != 4) {
                baseline = regionOrdinal != 5 ? 12 : 16;
            } else {
                baseline = 18;
            }
        } else {
            baseline = 20;
        }

        int newHeight = baseline + rng.nextInt(8);
        int weatherType = 0;
        int dominantWeight = 0;
        Iterator entityIterator = grid.systems.iterator();
        entityIterator.getClass();
        while (entityIterator.hasNext()) {
            Object item = entityIterator.next();
            item.getClass();
            Entity entity = (Entity) item;
            if (entity.type == 3) continue;
            int coverage = entity.weightAt(centerX, centerY);
            // Only the map centre is sampled. A type 1 entity at coverage 128 adds 50*128/256 =
            // 25, and other non-type-3 entities add up to 15. The entity with the highest coverage
            // sets weatherKind to 6 when its direction there is positive and to 1 otherwise. When
            // nothing covers the centre, weatherKind stays 0.
            newHeight += (entity.type == 1 ? 50 : 15) * coverage / 256;
            if (coverage > dominantWeight) {
                weatherType = entity.directionAt(centerX, centerY) > 0 ? 6 : 1;
                dominantWeight = coverage;
            }
        }

        grid.wind = newHeight;
        grid.weatherKind = weatherType;

        byte[] distances = grid.coastDistance;
        // Coast distances are computed only once and cached on the grid. Land cells start at 0 and
        // water cells at 12, and water cells more than 11 steps from land keep 12.
        if (distances == null) {
            int area = map.settings.width * map.settings.height;
            distances = new byte[area];
            for (int i = 0; i < area; ++i) distances[i] = 12;

            ArrayList queue = new ArrayList();
            for (int y = 0; y < map.settings.height; ++y) {
                for (int x = 0; x < map.settings.width; ++x) {
                    if (!map.isWater(x, y)) {
                        int id = map.indexOf(x, y);
                        distances[id] = 0;
                        queue.add(id);
                    }
                }
            }

            // Breadth-first pass: each ring is one step further from the seed cells, capped at 12.
            int[] current = CollectionHelpers.toIntArray(queue);
            for (int dist = 1; dist < 12; ++dist) {
                ArrayList ring = new ArrayList();
                for (int id : current) {
                    Pair2[] neighbors = new Pair2[]{
                            new Pair2(id % map.settings.width - 1, id / map.settings.width),
                            new Pair2(id % map.settings.width + 1, id / map.settings.width),
                            new Pair2(id % map.settings.width, id / map.settings.width - 1),
                            new Pair2(id % map.settings.width, id / map.settings.width + 1)
                    };
                    for (Pair2 pair : neighbors) {
                        int nx = ((Number) pair.f).intValue();
                        int ny = ((Number) pair.g).intValue();
                        // Bounds are checked on the raw x and y, so a neighbour at x = -1 is
                        // rejected rather than wrapping to the previous row. A cell is lowered
                        // only when its stored distance is larger, so each cell joins at most one
                        // ring.
                        if (map.contains(nx, ny)) {
                            int nid = map.indexOf(nx, ny);
                            if (distances[nid] > dist) {
                                distances[nid] = (byte) dist;
                                ring.add(nid);
                            }
                        }
                    }
                }
                current = CollectionHelpers.toIntArray(ring);
            }
            grid.coastDistance = distances;
        }

        byte[] cellDistances = distances;
        Region2 region = map.settings.region;
        List entityList = CollectionHelpers.toList(grid.systems);
        // These per-turn values, including a seed that mixes the turn with the map seed, are
        // handed unchanged to RowRangeTask.
        boolean heavyWork = year >= 1920;
        boolean winterSeason = 50 <= day && day < 141;
        int seed = turn * 31 + map.seed;
        boolean[] pinned = map.pinnedCells;
        // The pinned set marks every in-bounds cell inside a 7x7 square around each closed cell.
        // Once stored on the map, this method never rebuilds it, so later changes to closedCells
        // are not reflected.
        if (pinned == null) {
            pinned = new boolean[map.settings.width * map.settings.height];
            Iterator closedIterator = map.closedCells.iterator();
            closedIterator.getClass();
            while (closedIterator.hasNext()) {
                Object item = closedIterator.next();
                item.getClass();
                int id = ((Number) item).intValue();
                int baseX = id % map.settings.width;
                int baseY = id / map.settings.width;
                for (int dy = -3; dy < 4; ++dy) {
                    for (int dx = -3; dx < 4; ++dx) {
                        int px = baseX + dx;
                        int py = baseY + dy;
                        if (map.contains(px, py)) pinned[map.indexOf(px, py)] = true;
                    }
                }
            }
            map.pinnedCells = pinned;
        }
        int threatLevel = grid.wind;

        // There is one delta list per chunk, matching the chunk count given to runChunks. Unlike
        // forEachChunk, this count is not capped by the row count. The loop below reads each list
        // as cell ids.
        int threadCount = ParallelRunner.threadCount * 4;
        ArrayList[] deltas = new ArrayList[threadCount];
        for (int i = 0; i < threadCount; ++i) deltas[i] = new ArrayList();

        int total = map.settings.height;
        RowRangeTask task = new RowRangeTask(
                entityList,
                map,
                region,
                year,
                day,
                grid,
                cellDistances,
                winterSeason,
                threatLevel,
                pinned,
                seed,
                deltas,
                heavyWork
        );
        ParallelRunner.runChunks(threadCount, new SelectionPathCalculator((byte) 1, total, threadCount, task));

        // Half of each collected cell's water flows downhill for up to ten steps.
        for (ArrayList list : deltas) {
            Iterator ids = list.iterator();
            ids.getClass();
            while (ids.hasNext()) {
                Object item = ids.next();
                item.getClass();
                int id = ((Number) item).intValue();
                int x = id % map.settings.width;
                int y = id / map.settings.width;
                // The cell gives away half of its water, rounded down, and keeps the rest. With 9
                // units the share is 4 and the cell keeps 5.
                int carryAmount = rainfall[id] & 0xFF;
                int share = carryAmount / 2;
                rainfall[id] = (byte) ((carryAmount & 0xFF) - share);
                boolean dirty = false;
                int px = x;
                int py = y;
                for (int step = 0; step < 10; ++step) {
                    int currentValue = map.heightAt(px, py);
                    // The comparison uses sums of four corner heights, starting from the current
                    // cell. A neighbour has to be strictly lower to be chosen, so ties go to the
                    // first in the order left, right, up, down. The walk ends at a local minimum.
                    int minNeighbor = currentValue + map.heightAt(px + 1, py) + map.heightAt(px + 1, py + 1) + map.heightAt(px, py + 1);
                    Pair2[] deltasArr = new Pair2[]{new Pair2(-1, 0), new Pair2(1, 0), new Pair2(0, -1), new Pair2(0, 1)};
                    int bestId = -1;
                    for (Pair2 pair : deltasArr) {
                        int dx = ((Number) pair.f).intValue();
                        int dy = ((Number) pair.g).intValue();
                        int nx = px + dx;
                        int ny = py + dy;
                        if (!map.contains(nx, ny)) continue;
                        int neighborValue = map.heightAt(nx, ny) + map.heightAt(nx + 1, ny) + map.heightAt(nx + 1, ny + 1) + map.heightAt(nx, ny + 1);
                        if (neighborValue < minNeighbor) {
                            minNeighbor = neighborValue;
                            bestId = map.indexOf(nx, ny);
                        }
                    }
                    if (bestId < 0) break;
                    px = bestId % map.settings.width;
                    py = bestId / map.settings.width;
                    // The position has already moved when this check runs. A locked or water cell
                    // therefore ends the walk without receiving the share, and it becomes the cell
                    // used for the event below.
                    if (map.lockedIds.contains(bestId) || map.isWater(px, py)) break;
                    // Every cell the walk passes through receives the full share, capped at 250 so
                    // the byte holds it as unsigned. The cell's kind is reset to 0 and its area is
                    // invalidated.
                    rainfall[bestId] = (byte) Math.min(250, (rainfall[bestId] & 0xFF) + share);
                    map.cellKinds[bestId] = 0;
                    map.invalidate(px, py);
                    if (map.cellFlags[bestId] != 0) dirty = true;
                }
                // Event 9 is raised once per walk, at the cell where it stopped, and only if some
                // visited cell had nonzero flags.
                if (dirty) Geometry.raiseEvent(9, map.indexOf(px, py), map);
            }
        }
    }

    /**
     * The accumulator is allocated on first use with one short per cell. The work is split into
     * height/16 units, so a map under 16 rows still runs one empty chunk. Afterwards, each chunk
     * that was marked dirty gets its version bumped. This relies on the chunks having finished by
     * the time forEachChunk returns.
     */
    public static final void updateRainfall(GameState map) {
        map.getClass();
        Dimensions dims = map.settings;
        int width = dims.width;
        int height = dims.height;
        int quarterWidth = width / 4;
        int chunkCount = map.chunks.length;
        boolean[] dirtyChunks = new boolean[chunkCount];

        short[] accumulator = map.accumulator;
        if (accumulator == null) {
            accumulator = new short[width * height];
            map.accumulator = accumulator;
        }

        forEachChunk(height / 16, new RainfallChunks(quarterWidth, map, accumulator, dirtyChunks));

        for (int i = 0; i < chunkCount; ++i) {
            if (dirtyChunks[i]) map.chunkVersions[i]++;
        }
    }

    public static final int hashCoords(int a, int b, int c) {
        // Mixes the three inputs with multiplies and additions that wrap on int overflow. Two
        // xor-shifts and another multiply follow, and the low 8 bits are returned. The same
        // arguments always give the same value in 0..255.
        int mixed = b * 668265263 + a * 374761393;
        mixed = mixed + c * 1442695041;
        mixed = (mixed ^ (mixed >>> 13)) * 1274126177;
        mixed = mixed ^ (mixed >>> 16);
        return 255 & mixed;
    }

    public static void requireNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    public static final Failure wrapFailure(Throwable exception) {
        exception.getClass();
        return new Failure(exception);
    }

    /**
     * The failed result a continuation resumes with: Kotlin's, so either side can rethrow it.
     */
    public static final Object createFailure(Throwable exception) {
        return ResultUtils.createFailure(exception);
    }

    /**
     * Splits count by 100 into whole units and a remainder used as a percentage chance, decided by
     * the coordinate hash. For example, 250 gives 2, plus 1 when 100*h/256 < 50 (a hash below
     * 128), so about half of all coordinate triples get 3. A count of zero or less gives 0.
     */
    public static final int computeRandomCount(int count, int a, int b, int c) {
        if (count <= 0) return 0;
        int bonus = count / 100;
        int accumulator = hashCoords(a, b, c);
        int product = 100 * accumulator / 256;
        return bonus + (product < count % 100 ? 1 : 0);
    }

    public static final float cbrtApprox(float value) {
        // Initial guess from the float's bits, refined by two Newton steps.
        int bits = Float.floatToRawIntBits(value);
        int seed = (int)((bits & 0x1FFFFFFFFL) / 3L) + 709952852;
        float estimate = Float.intBitsToFloat(seed);
        // Each step moves the estimate by a third of the gap between it and value/estimate². This
        // is Newton's method for x³ = value, so the accuracy depends on the guess taken from the
        // bits.
        estimate -= (estimate - (value / (estimate * estimate))) * 0.33333334F;
        estimate -= (estimate - (value / (estimate * estimate))) * 0.33333334F;
        return estimate;
    }

    /**
     * Returns the index of the first '\n' at or after startIndex, or the length if there is none.
     * For "ab\ncd", a start of 0 gives 2, and any start at or past the end gives the length.
     */
    public static final int findLineEnd(CharSequence source, int startIndex) {
        int length = source.length();
        int index = startIndex;
        while (index < length) {
            if (source.charAt(index) == '\n') return index;
            ++index;
        }
        return source.length();
    }

    /**
     * Returns the index just after the last '\n' before startIndex, or 0. For "ab\ncd", starts of
     * 3 and 4 both give 3, and a start of 0 or below gives 0.
     */
    public static final int findLineStart(CharSequence source, int startIndex) {
        int index = startIndex;
        while (index > 0) {
            if (source.charAt(index - 1) == '\n') return index;
            --index;
        }
        return 0;
    }

    public static final boolean isNearZero(float value) {
        // NaN counts as near zero. The bound is strict, so 0.49 is near zero but -0.5 is not.
        return Float.isNaN(value) || Math.abs(value) < 0.5f;
    }

    public static final float lerp(float start, float stop, float fraction) {
        // A fraction of 0 gives start and 1 gives stop. The fraction is not clamped, so values
        // outside 0..1 extrapolate.
        return fraction * stop + (1.0F - fraction) * start;
    }

    public static final int lerpInt(float fraction, int start, int stop) {
        // Math.round rounds halves upward. Going from 0 to 5 at a fraction of 0.5 gives 2.5, which
        // rounds to 3.
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    /**
     * Creates the holder that rememberValue stores and casts to StateHolder, so the type returned
     * here must remain a StateHolder.
     */
    public static ParcelableMutableState createStateHolder(Object value) {
        MutationPolicy policy = MutationPolicy.STRUCTURAL;
        return new ParcelableMutableState(value, policy);
    }

    public static final void spawnWeatherSystem(int warmth, int intensity, GameState map, boolean cold) {
        Dimensions dims = map.settings;
        CellGrid grid = map.regionTracker;
        SeededRandom random = map.seededRandom;
        int max = Math.max(dims.width, dims.height);
        // The warm branch runs only when warmth is above 120 and nextInt(100) is below 45. It
        // places a small type 2 system anywhere on the map with velocity in 1/256 cells. Because
        // of the offsets, vx leans positive while vy is symmetric, and the precipitation is
        // intensity times a lifetime of 6 or more.
        if (warmth > 120 && random.nextInt(100) < 45) {
            ArrayList systems = grid.systems;
            int dx = random.nextInt(map.settings.width) * 256;
            int dy = random.nextInt(map.settings.height) * 256;
            int vx = (random.nextInt(9) - 2) * 256;
            int vy = (random.nextInt(7) - 3) * 256;
            int size = max / 128 + 6 + random.nextInt(9);
            int life = random.nextInt(10) + 6;
            int carry = intensity * life;
            int ttl = random.nextInt(2) + 1;
            systems.add(new Entity(2, dx, dy, vx, vy, size, carry, 0, ttl, false));
        } else {
            // Otherwise the system is type 1 when nextInt(8) is 0 and type 0 otherwise, and it is
            // larger than the warm kind. Edge 0, one case in six, starts just below the bottom
            // edge and moves up. The other five start between -size and width/3 and move right.
            int type = (random.nextInt(8) == 0) ? 1 : 0;
            int size = max / 48 + 14 + random.nextInt(26);
            int speed = 10 + random.nextInt(22);
            int edge = random.nextInt(6);
            int x = 0;
            int y = 0;
            int vx = 0;
            int vy = 0;
            if (edge == 0) {
                x = random.nextInt(map.settings.width) * 256;
                y = (map.settings.height + size) * 256;
                vx = (random.nextInt(9) - 2) * 256;
                vy = -speed * 256;
            } else {
                x = (random.nextInt(map.settings.width / 3 + size) - size) * 256;
                y = random.nextInt(map.settings.height) * 256;
                vx = speed * 256;
                vy = (random.nextInt(13) - 6) * 256;
            }
            // The ttl covers about the time needed to cross the larger map side plus the system's
            // diameter. For example, size 30, max 128 and speed 20 give 2 + 188/20 = 11 turns.
            int ttl = 2 + (2 * size + max) / speed;
            ArrayList systems = grid.systems;
            int typeScale = (type == 0) ? 1 : 2;

            int baseCarry = 3 + random.nextInt(7);
            int pull = intensity * baseCarry * typeScale;
            int splash = 15 + random.nextInt(40);
            // The cold flag is set only in the cold season, when nextInt(4) returns 0.
            // evaluateLayers counts cold contributions toward hasWater.
            int f = (cold && random.nextInt(4) == 0) ? 1 : 0;
            systems.add(new Entity(type, x, y, vx, vy, size, pull, splash, ttl, f != 0));
        }
    }

    /**
     * T is erased at runtime, so the cast never fails and the original throwable is thrown
     * unwrapped. The RuntimeException return type lets callers write `throw rethrowUnchecked(t)`,
     * but the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T)throwable;
    }

    // Other names the terrain rows call the helpers above by.
    public static final int levelAt(int x, int y, GameState map) {
        return averageHeight(x, y, map);
    }

    public static final CellResult sampleCell(Region2 climate, int monthOffset, int dayOfYear, int regionHeight, List otherHeights, int waterLevel, int x, int y, int averageHeight) {
        return evaluateLayers(climate, monthOffset, dayOfYear, regionHeight, otherHeights, waterLevel, x, y, averageHeight);
    }

    public static final int dither(int count, int a, int b, int c) {
        return computeRandomCount(count, a, b, c);
    }

    /**
     * Gives the same 0..255 value as hashCoords for the same arguments, so rolls made under either
     * name agree.
     */
    public static final int hashRoll(int a, int b, int c) {
        return hashCoords(a, b, c);
    }
}
