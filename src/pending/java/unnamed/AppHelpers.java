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
    public static CacheStore sharedStore;
    public static MainActivity mainActivity;
    public static LocalKeys providerKeys;

    public static final boolean isAtOrAfter(long time, Piece item, int index) {
        long v = item.timestamps[index];
        // A negative timestamp never counts as at or after.
        return v >= 0L && v >= time;
    }

    public static final int getCellCount(GameState map, int cell) {
        ArrayList<CellInfo> cells = map.scenario.cellTypes;
        CellInfo example = (CellInfo) CollectionHelpers.getOrNull(ArrayUtilsKt.toIndex(map.cornerWeights[cell]), cells);
        // An out-of-range type index gives 0; a known type always gives at least 1.
        if (example == null) return 0;
        int count = example.baseCount + example.extraCount;
        if (count < 1) count = 1;
        return count;
    }

    public static final void forEachChunk(int size, ComposeFunction onChunk) {
        // Up to four chunks per thread, never more chunks than items and at least one even when
        // size is 0.
        int chunks = Math.min(size, ParallelRunner.threadCount * 4);
        if (chunks < 1) chunks = 1;
        ParallelRunner.runChunks(chunks, new SelectionPathCalculator((byte) 2, size, chunks, onChunk));
    }

    public static final void processBuffer(ByteBuffer2 buffer, Callback callback, int threshold) {
        while (true) {
            int parent = buffer.parent;
            // Closes groups until the threshold lies strictly inside the current parent group, or
            // until both are 0 at the root.
            if (threshold > parent && threshold < buffer.groupEnd) {
                return;
            }
            if (parent == 0 && threshold == 0) {
                return;
            }
            buffer.skipToGroupEnd();
            // up() is only reported for groups that are nodes.
            if (buffer.isNode(buffer.parent)) {
                callback.up();
            }
            buffer.endGroup();
        }
    }

    public static List loadBase64Arrays(Resources res, int resId) {
        if (resId == 0) return Collections.EMPTY_LIST;
        TypedArray typed = res.obtainTypedArray(resId);
        try {
            if (typed.length() == 0) return Collections.EMPTY_LIST;
            ArrayList results = new ArrayList();
            // A first entry of type 1 means the array holds references to string arrays, giving
            // one decoded list per reference; entries with id 0 are skipped.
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
                // Otherwise the resource is itself one string array, wrapped as a single-element
                // outer list.
                String[] items = res.getStringArray(resId);
                ArrayList nested = new ArrayList();
                for (String s : items) {
                    nested.add(Base64.decode(s, 0));
                }
                results.add(nested);
            }
            return results;
        } finally {
            // Recycled in finally so the TypedArray is returned even when Base64.decode throws on
            // bad input.
            typed.recycle();
        }
    }

    public static final StateHolder rememberValue(Object initialValue, Composer composer) {
        Object state;
        Object cached = composer.rememberedValue();
        // The holder is created and stored only in the first composition, but every call
        // overwrites its value with the latest argument.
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

    public static final ScreenProfile computeWindowSizeClass(float width, float height) {
        FloatComparator max = new FloatComparator(width);
        FloatComparator h = new FloatComparator(height);
        if (max.compareTo(h) < 0) max = h;
        float minDimension = ((FloatComparator) Comparisons.minOf(new FloatComparator(width), new FloatComparator(height))).value;
        WindowType type = WindowType.Tall;
        // A zero or negative smaller side always gives Tall.
        if (FloatComparator.compare(minDimension, 0.0F) > 0) {
            // Square needs an aspect ratio below 1.4 and a smaller side below 600: 500x600 is
            // Square, 800x400 is Wide, 400x800 is Tall.
            if (max.value / minDimension < 1.4F && FloatComparator.compare(minDimension, 600.0F) < 0) {
                type = WindowType.Square;
            } else if (FloatComparator.compare(width, height) > 0) {
                type = WindowType.Wide;
            }
        }
        return new ScreenProfile(
                type,
                FloatComparator.compare(minDimension, 600.0F) >= 0,
                FloatComparator.compare(height, 480.0F) < 0,
                FloatComparator.compare(width, 420.0F) < 0);
    }

    public static void sendPendingIntent(PendingIntent intent) {
        try {
            // Below API 34 the send happens without options, and a CanceledException there is not
            // logged but rethrown through rethrowUnchecked; only the API 34+ path logs it.
            if (Build.VERSION.SDK_INT < 34) {
                intent.send();
                return;
            }
            try {
                ActivityOptions options = ActivityOptions.makeBasic();
                if (Build.VERSION.SDK_INT >= 36) {
                    BackgroundStartOptions.applyForApi36(options);
                } else {
                    BackgroundStartOptions.applyForApi34(options);
                }
                intent.send(options.toBundle());
            } catch (PendingIntent.CanceledException error) {
                Log.e("TextClassification", "error sending pendingIntent: " + intent + " error: " + error);
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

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

    public static final CellResult evaluateLayers(Region2 climate, int monthOffset, int dayOfYear, int regionHeight, List otherHeights, int waterLevel, int x, int y, int averageHeight) {
        climate.getClass();
        int elevation = ProfileUtils.climateValue(climate, monthOffset, dayOfYear) + regionHeight;
        // Runs from about -25 on the top row to about +25 on the bottom. With waterLevel 100, y 0
        // gives -25 and y 99 gives 24; the divisor is at least 1.
        int baseLevel = 50 * (y - waterLevel / 2) / (waterLevel < 1 ? 1 : waterLevel);
        // An average height of 4 adds nothing; each unit above 4 lowers the result by 6.
        int finalHeight = elevation + baseLevel - 6 * (averageHeight - 4);
        int tileHeight = finalHeight;

        int totalWeight = 0;
        int coveredWeight = 0;
        boolean hasMountain = false;

        for (Entity entity : (List<Entity>) otherHeights) {
            int weight = entity.weightAt(x, y);
            int entityType = entity.type;
            if (weight == 0) continue;

            // Type 3 entities only set the mountain flag when weight exceeds 64 and never touch
            // height or totals.
            if (entityType == 3) {
                if (weight > 64) hasMountain = true;
                continue;
            }

            int entityHeight = entity.temperatureEffect;
            // Weights are in 1/256 units, so weight 256 applies the full effect.
            tileHeight += entity.directionAt(x, y) * entityHeight * weight / 256;
            int contribution = entity.precipitation * weight / 256;
            if (entityType == 2) {
                int cellX = x / 3;
                int cellY = y / 3;
                int seed = entity.x ^ entity.y;
                // The hash is below 100 for about 100 of 256 values, so roughly 39% of the 3x3
                // blocks get 5/2 of the contribution and the rest get none; equal entity x and y
                // values give the same pattern.
                contribution = (hashCoords(cellX, cellY, seed) < 100) ? contribution * 5 / 2 : 0;
            }
            totalWeight += contribution;
            if (entity.cold) coveredWeight += contribution;
        }

        if (totalWeight > 0) {
            int bias = averageHeight >= 0 ? averageHeight : 0;
            // Scales the total by (bias + 16) / 16: an average height of 16 doubles it, and 0 or
            // below leaves it unchanged.
            totalWeight = (bias + 16) * totalWeight / 16;
        }

        // More than half of the total has to come from cold entities, and the height has to lie in
        // -40..5.
        boolean hasWater = coveredWeight * 2 > totalWeight && -40 <= tileHeight && tileHeight < 6;
        return new CellResult(tileHeight, totalWeight, hasWater, hasMountain);
    }

    public static final void applyTileEdit(GameState map, ActionState mode, TileEdit managed) {
        HashSet closedCells = map.closedCells;
        HashSet lockedCells = map.lockedIds;
        byte[] states = map.cellFlags;
        int x = managed.x;
        int y = managed.y;
        if (!map.contains(x, y)) return;
        int cellId = map.indexOf(x, y);

        if (managed.locking) {
            byte occupancy = states[cellId];
            int owner = map.cellOwners[cellId];
            if (owner != mode.owner) return;
            if (occupancy != 1 && occupancy != 2) return;
            if (map.pendingRoutes.containsKey(cellId)) return;
            if (map.pendingTunnels.containsKey(cellId)) return;
            if (map.signalIndex.containsKey(cellId)) return;

            // Lock toggling: an existing lock is removed for free, but only after all the checks
            // above pass, so a cell with a pending route, tunnel or signal can be neither locked
            // nor unlocked.
            if (lockedCells.remove(cellId)) {
                map.invalidate(x, y);
                return;
            }
            // Locking costs cost(map, 3000) and clears the cell's water.
            if (mode.funds < ComposeUtils.cost(map, 3000L)) return;
            ComposeUtils.charge(map, mode, 0, ComposeUtils.cost(map, 3000L));
            lockedCells.add(cellId);
            map.regionTracker.water[cellId] = 0;
        } else {
            // Reopening a closed cell is free; dropping pinnedCells makes simulateTurn rebuild it.
            if (closedCells.remove(cellId)) {
                map.pinnedCells = null;
                map.invalidate(x, y);
                return;
            }
            // Closing needs an empty, dry cell with no corner weight, overlay or feature, and
            // costs cost(map, 300).
            if (states[cellId] != 0 || map.isWater(x, y)) return;
            if (map.cornerWeights[cellId] != 0 || map.overlays[cellId] != 0 || map.features[cellId] != 0) return;
            if (mode.funds < ComposeUtils.cost(map, 300L)) return;
            ComposeUtils.charge(map, mode, 0, ComposeUtils.cost(map, 300L));
            closedCells.add(cellId);
            map.pinnedCells = null;
        }

        map.invalidate(x, y);
    }

    public static final void throwIfFailure(Object result) {
        try {
            if (result instanceof Failure) {
                // Rethrows the stored exception unchecked, including checked ones.
                throw ((Failure) result).exception;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static final int averageHeight(int x, int y, GameState map) {
        map.getClass();
        int h0 = map.heightAt(x, y);
        int h1 = map.heightAt(x + 1, y);
        int h2 = map.heightAt(x + 1, y + 1);
        int h3 = map.heightAt(x, y + 1);
        // Integer division truncates toward zero: corners 1, 2, 2, 2 give 1.
        return (h0 + h1 + h2 + h3) / 4;
    }

    public static final long flipFloatBits(long packed) {
        int high = Float.floatToRawIntBits((int)(packed >> 32));
        int low = Float.floatToRawIntBits((int) packed);
        long highPart = ((long) high << 32);
        long lowPart = 0xFFFFFFFFL & (long) low;
        return highPart | lowPart;
    }

    public static String tileModeName(int index) {
        if (index == 0) return "Clamp";
        if (index == 1) return "Repeated";
        if (index == 2) return "Mirror";
        if (index == 3) return "Decal";
        return "Unknown";
    }

    public static final void visitAncestorsOfType(Drawable2 node, Object type, Command visitor) {
        if (!((BaseNode) node).node.isAttached) {
            Checks.fail("visitAncestors called on an unattached node");
        }
        BaseNode current = ((BaseNode) node).node.parent;
        LayoutNode layout = ProfileUtils.requireLayoutNode(node);
        while (layout != null) {
            // Layout nodes whose modifier chain holds no node of kind 0x40000 are skipped
            // entirely.
            if ((layout.J.head.aggregateChildKindSet & 0x40000) != 0) {
                for (; current != null; current = current.parent) {
                    if ((current.kindSet & 0x40000) == 0) continue;
                    BaseNode scan = current;
                    MutableVector childList = null;
                    while (scan != null) {
                        if (scan instanceof TraversableNode) {
                            boolean found = type.equals(((TraversableNode) scan).t());
                            boolean stop = true;
                            if (found) {
                                // The visitor returning false ends the walk; nodes of other types
                                // count as true.
                                stop = ((Boolean) visitor.invoke((TraversableNode) scan)).booleanValue();
                            }
                            if (!stop) return;
                        } else if ((scan.kindSet & 0x40000) != 0 && scan instanceof DelegatingNode) {
                            BaseNode child = ((DelegatingNode) scan).u;
                            int count = 0;
                            while (child != null) {
                                if ((child.kindSet & 0x40000) != 0) {
                                    count++;
                                    if (count == 1) {
                                        scan = child;
                                    } else {
                                        if (childList == null) childList = new MutableVector(new BaseNode[16]);
                                        if (scan != null) {
                                            childList.b(scan);
                                            scan = null;
                                        }
                                        childList.b(child);
                                    }
                                }
                                child = child.child;
                            }
                            if (count == 1) continue;
                        }
                        scan = ProfileUtils.pop(childList);
                    }
                }
            }
            layout = layout.t();
            if (layout != null) {
                ModifierChain parentCoord = layout.J;
                current = parentCoord != null ? parentCoord.tail : null;
            } else {
                current = null;
            }
        }
    }

    public static final void visitAncestors(TraversableNode node, Command visitor) {
        if (!((BaseNode) node).node.isAttached) {
            Checks.fail("visitAncestors called on an unattached node");
        }
        BaseNode current = ((BaseNode) node).node.parent;
        LayoutNode layout = ProfileUtils.requireLayoutNode(node);
        while (layout != null) {
            if ((layout.J.head.aggregateChildKindSet & 0x40000) != 0) {
                for (; current != null; current = current.parent) {
                    if ((current.kindSet & 0x40000) == 0) continue;
                    BaseNode scan = current;
                    MutableVector childList = null;
                    while (scan != null) {
                        if (scan instanceof TraversableNode) {
                            TraversableNode parent = (TraversableNode) scan;
                            // Only ancestors with an equal key and the exact same class are
                            // visited; returning false ends the walk.
                            boolean keep = ObjectChecks.areEqual(node.t(), parent.t());
                            boolean sameType = node.getClass() == parent.getClass();
                            if (keep && sameType) {
                                if (!((Boolean) visitor.invoke(parent)).booleanValue()) return;
                            }
                        } else if ((scan.kindSet & 0x40000) != 0 && scan instanceof DelegatingNode) {
                            BaseNode child = ((DelegatingNode) scan).u;
                            int count = 0;
                            while (child != null) {
                                if ((child.kindSet & 0x40000) != 0) {
                                    count++;
                                    if (count == 1) {
                                        scan = child;
                                    } else {
                                        if (childList == null) childList = new MutableVector(new BaseNode[16]);
                                        if (scan != null) {
                                            childList.b(scan);
                                            scan = null;
                                        }
                                        childList.b(child);
                                    }
                                }
                                child = child.child;
                            }
                            if (count == 1) continue;
                        }
                        scan = ProfileUtils.pop(childList);
                    }
                }
            }
            layout = layout.t();
            if (layout != null) {
                ModifierChain parentCoord = layout.J;
                current = parentCoord != null ? parentCoord.tail : null;
            } else {
                current = null;
            }
        }
    }

    public static final void visitSubtreeIf(TraversableNode root, Command visitor) {
        if (!((BaseNode) root).node.isAttached) {
            Checks.fail("visitSubtreeIf called on an unattached node");
        }
        MutableVector queue = new MutableVector(new BaseNode[16]);
        BaseNode start = ((BaseNode) root).node;
        BaseNode next = start.child;
        if (next == null) ProfileUtils.addChildren(queue, start);
        else queue.b(next);

        queueLoop:
        while (queue.h != 0) {
            // The last element is taken first, so siblings run in reverse order and the walk goes
            // depth-first.
            BaseNode current = (BaseNode) queue.k(queue.h - 1);
            if ((current.aggregateChildKindSet & 0x40000) != 0) {
                // The scan also stops at the first detached node in the chain.
                for (BaseNode scan = current; scan != null && scan.isAttached; scan = scan.child) {
                    if ((scan.kindSet & 0x40000) != 0) {
                        BaseNode cursor = scan;
                        MutableVector childList = null;
                        while (cursor != null) {
                            if (cursor instanceof TraversableNode) {
                                TraversableNode child = (TraversableNode) cursor;
                                boolean keep = ObjectChecks.areEqual(root.t(), child.t());
                                boolean sameType = root.getClass() == child.getClass();
                                TraversalAction action = (!keep || !sameType) ? TraversalAction.ContinueTraversal : (TraversalAction) visitor.invoke(child);
                                // Cancel returns at once without visiting anything further.
                                if (action == TraversalAction.CancelTraversal) return;
                                // Skipping leaves this node's children out of the queue.
                                if (action == TraversalAction.SkipSubtreeAndContinueTraversal) continue queueLoop;
                            } else if ((cursor.kindSet & 0x40000) != 0 && cursor instanceof DelegatingNode) {
                                BaseNode child = ((DelegatingNode) cursor).u;
                                int count = 0;
                                while (child != null) {
                                    if ((child.kindSet & 0x40000) != 0) {
                                        count++;
                                        if (count == 1) {
                                            cursor = child;
                                        } else {
                                            if (childList == null) childList = new MutableVector(new BaseNode[16]);
                                            if (cursor != null) {
                                                childList.b(cursor);
                                                cursor = null;
                                            }
                                            childList.b(child);
                                        }
                                    }
                                    child = child.child;
                                }
                                if (count == 1) continue;
                            }
                            cursor = ProfileUtils.pop(childList);
                        }
                    }
                }
            }
            // Children are queued only after the whole chain of the current node has been scanned.
            ProfileUtils.addChildren(queue, current);
        }
    }

    public static final double toDoubleUnit(long value) {
        // Treats value as an unsigned 64-bit integer: the top 53 bits are scaled by 2048 and the
        // low 11 bits added, so -1L gives about 1.8446744073709552E19 rather than -1.0.
        return 2048.0 * (value >>> 11) + (double) (value & 0x7FFL);
    }

    // The changed-flags update of a restart scope (ComposeBits) under the names other callers use.

    public static final int updateChangedFlags(int flags) {
        return ComposeBits.updateChangedFlags(flags);
    }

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
        return value & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits;
    }

    public static final void simulateTurn(GameState map, int turn) {
        map.getClass();
        CellGrid grid = map.regionTracker;
        Random2 rng = map.seededRandom;
        Dimensions dims = map.settings;
        if (!dims.weatherEnabled) return;

        Region2 climate = dims.region;
        int year = ArrayUtilsKt.yearOf(dims.calendar, turn);
        int day = ArrayUtilsKt.dayOfYear(map.settings.calendar, turn);
        int warmth = ProfileUtils.climateValue(climate, year, day);
        boolean coldSeason = warmth < 0;
        byte[] rainfall = grid.water;

        // The anomaly decays by 1/8 each turn and gets uniform noise of -30..30; 300 becomes 262
        // plus noise.
        grid.anomaly = grid.anomaly * 7 / 8 + (rng.nextInt(61) - 30);
        // A cold season has a 1 in 45 chance of a drop of 80..159; otherwise there is a 1 in 60
        // chance of a rise of 40..79.
        if (coldSeason && rng.nextInt(45) == 0) {
            grid.anomaly -= 80 + rng.nextInt(80);
        }
        if (!coldSeason && rng.nextInt(60) == 0) {
            grid.anomaly += 40 + rng.nextInt(40);
        }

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

        int[] monthly = ProfileUtils.monthlyNormals[climate.ordinal()];
        int monthIndex = 11;
        // Picks the last month whose start is at or before day; days before the first start belong
        // to month 11 of the previous cycle.
        while (monthIndex > 0) {
            int[] arr = ProfileUtils.monthStarts;
            if (day >= arr[monthIndex]) break;
            monthIndex--;
        }
        if (day < ProfileUtils.monthStarts[0]) {
            monthIndex = 11;
        }

        int nextMonth = (monthIndex + 1) % 12;
        int currentDay = ProfileUtils.monthStarts[monthIndex];
        int monthLength = ProfileUtils.monthStarts[nextMonth] - currentDay;
        int dayInMonth = day - currentDay;
        // The month after 11 is 0, so its length and the day offset wrap by 365.
        if (monthLength <= 0) monthLength += 365;
        if (dayInMonth < 0) dayInMonth += 365;

        // Linear interpolation between this month's and next month's normals: 10 and 20 with day
        // 15 of a 30-day month gives 15.
        int baseTemp = monthly[monthIndex] + (monthly[nextMonth] - monthly[monthIndex]) * dayInMonth / monthLength;
        // Adds 1 per decade after 1970, capped at 20 from year 2170 on.
        int warmingBoost = year > 1970 ? Math.min(year - 1970, 200) / 10 : 0;
        int warmedTemp = (100 + warmingBoost) * (baseTemp * 100) / 100;
        // Works out to (100 + boost) * baseTemp / 30: baseTemp 15 with boost 5 gives 1575 / 30 =
        // 52.
        int threshold = warmedTemp / 30;

        long tempSum = 0L;
        for (int sy = 0; sy < 8; ++sy) {
            for (int sx = 0; sx < 8; ++sx) {
                int cellWidth = map.settings.width;
                int cellHeight = map.settings.height;
                // Samples the centers of an 8x8 grid: with width 128, sx 0 gives 8 and sx 7 gives
                // 120.
                int sceneX = cellWidth * (sx * 2 + 1) / 16;
                int sceneY = cellHeight * (sy * 2 + 1) / 16;
                // Passing 4 as average height cancels the height term and scales totals by 20/16.
                tempSum += evaluateLayers(climate, year, day, grid.anomaly, grid.systems, cellHeight, sceneX, sceneY, 4).totalWeight;
            }
        }
        int averageTemp = (int)(tempSum / 64L);

        // A negative average means none has been stored yet, so it starts at the threshold; after
        // that it is a moving average giving each turn's sample a weight of 1/30.
        int newRate = grid.rainAverage < 0 ? threshold : (grid.rainAverage * 29 + averageTemp) / 30;
        grid.rainAverage = newRate;
        if (newRate < threshold) {
            // Shortfall is a percentage of the threshold: threshold 52 and rate 26 give 50, so a
            // first system always spawns and a second spawns half the time.
            int shortfall = (threshold - newRate) * 100 / (threshold < 1 ? 1 : threshold);
            if (rng.nextInt(100) < 50 + shortfall) spawnWeatherSystem(warmth, threshold, map, coldSeason);
            if (rng.nextInt(100) < shortfall) spawnWeatherSystem(warmth, threshold, map, coldSeason);
        }

        boolean isSummer = 75 <= day && day < 151;
        boolean isAutumn = 151 <= day && day < 244;
        boolean isWinter = 244 <= day && day < 321;

        int spawnChance = 3;
        if (climate == Region2.MARITIMES && (isSummer || isAutumn)) spawnChance = 30;
        else if (isSummer || isWinter) spawnChance = 10;

        if (rng.nextInt(100) < spawnChance) {
            // Tries up to 8 random cells and spawns at most one type 3 entity, only on a water
            // cell; positions and speeds are in 1/256 of a cell.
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
        // Ordinal 1 gives 20, 4 gives 18, 5 gives 16 and all others 12, plus 0..7 random.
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
            // Type 3 entities are skipped; a full-weight type 1 adds 50 and other types add 15.
            newHeight += (entity.type == 1 ? 50 : 15) * coverage / 256;
            if (coverage > dominantWeight) {
                // The entity covering the map center most sets the kind, 6 for positive direction
                // and 1 otherwise; it stays 0 when nothing covers the center.
                weatherType = entity.directionAt(centerX, centerY) > 0 ? 6 : 1;
                dominantWeight = coverage;
            }
        }

        grid.wind = newHeight;
        grid.weatherKind = weatherType;

        byte[] distances = grid.coastDistance;
        // Built once and kept on the grid. Land cells get 0 and other cells their step distance
        // from land; a value of 12 means no land within 11 steps.
        if (distances == null) {
            int area = map.settings.width * map.settings.height;
            distances = new byte[area];
            // Cell ids are y * width + x throughout, matching the id % width and id / width
            // decoding below.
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
                        // Neighbors past an edge, such as x = -1, are rejected here.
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
        boolean heavyWork = year >= 1920;
        boolean winterSeason = 50 <= day && day < 141;
        int seed = turn * 31 + map.seed;
        boolean[] pinned = map.pinnedCells;
        // A null array, set by applyTileEdit whenever a closed cell changes, triggers a rebuild:
        // each closed cell pins the in-bounds part of the 7x7 square around it.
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

        int threadCount = ParallelRunner.threadCount * 4;
        // One result list per chunk, so each chunk appends only to its own list.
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
                // The cell keeps the larger half of its water, and every cell on the downhill path
                // gains the other half, capped at 250: 9 keeps 5 and passes 4.
                int carryAmount = rainfall[id] & 0xFF;
                int share = carryAmount / 2;
                rainfall[id] = (byte) ((carryAmount & 0xFF) - share);
                boolean dirty = false;
                int px = x;
                int py = y;
                for (int step = 0; step < 10; ++step) {
                    int currentValue = map.heightAt(px, py);
                    // Compares sums of the four corner heights. Only a neighbor strictly lower
                    // than the current cell is taken, so flat ground or a local minimum ends the
                    // path.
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
                    // Stops before adding water to a locked cell or a water cell; a path is at
                    // most 10 steps long.
                    if (map.lockedIds.contains(bestId) || map.isWater(px, py)) break;
                    rainfall[bestId] = (byte) Math.min(250, (rainfall[bestId] & 0xFF) + share);
                    map.cellKinds[bestId] = 0;
                    map.invalidate(px, py);
                    if (map.cellFlags[bestId] != 0) dirty = true;
                }
                // The event is raised once, at the path's last cell, if any cell reached had
                // nonzero flags.
                if (dirty) Geometry.raiseEvent(9, map.indexOf(px, py), map);
            }
        }
    }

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

        // The accumulator is allocated on first use and kept on the map; the version of each chunk
        // marked dirty is bumped once after the pass.
        forEachChunk(height / 16, new SwitchingLambda((byte) 12, quarterWidth, map, accumulator, dirtyChunks));

        for (int i = 0; i < chunkCount; ++i) {
            if (dirtyChunks[i]) map.chunkVersions[i]++;
        }
    }

    public static final void layoutContent(Modifier modifier, RestartableLambda content, Composer composer, int flags) {
        composer.startRestartGroup(-1854833411);
        int combinedFlags = (composer.changedInstance(modifier) ? 4 : 2) | flags;
        if (composer.shouldExecute(combinedFlags & 1, (combinedFlags & 19) != 18)) {
            Object policyValue = composer.rememberedValue();
            // The measure policy is stored in the composition on the first run and read back
            // afterwards.
            if (policyValue == Composer.EMPTY) {
                policyValue = DefaultPaintHolder.policy;
                composer.updateRememberedValue(policyValue);
            }
            MeasurePolicy policy = (MeasurePolicy) policyValue;
            long resetKey = composer.compoundKeyHash;
            CompositionLocalMap scope = composer.currentCompositionLocalMap();
            Modifier resolvedModifier = Geometry.materializeModifier(composer, modifier);
            SnapshotHolder.instance.getClass();
            composer.startReusableNode();
            if (composer.inserting) composer.createNode(LayoutNode.U);
            else composer.useNode();
            NodeUpdater.set(LocalKeys.setMeasurePolicy, composer, policy);
            NodeUpdater.set(LocalKeys.setLocals, composer, scope);
            NodeUpdater.set(LocalKeys.setKeyHash, composer, Long.hashCode(resetKey));
            NodeUpdater.reconcile(composer, LocalKeys.applyOnDeactivated);
            NodeUpdater.set(LocalKeys.setModifier, composer, resolvedModifier);
            content.invoke(composer, 6);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope2 = composer.endRestartGroup();
        if (scope2 != null) {
            // Registers a restart so recomposition calls this again with the same arguments.
            scope2.block = new RecomposeBlock(modifier, content, flags, (byte) 1);
        }
    }

    public static final Rect2 boundsInParent(ColorSpaceOps coordinates) {
        ColorSpaceOps mOuterToInnerWrapperCoordinator = coordinates.parentCoordinates();
        if (mOuterToInnerWrapperCoordinator != null) {
            return mOuterToInnerWrapperCoordinator.localBoundingBoxOf(coordinates, true);
        }
        // With no parent, the bounds are (0, 0) to the size, which packs width in the high 32 bits
        // and height in the low 32.
        return new Rect2(0.0F, 0.0F, (int) (coordinates.size() >> 32), (int) (coordinates.size() & 0xFFFFFFFFL));
    }

    public static final Rect2 boundsInRoot(ColorSpaceOps coordinates, boolean clip) {
        ColorSpaceOps root = findRootCoordinates(coordinates);
        // These hold the root's width and height, which are the clamp limits when clip is set.
        float left = (int) (root.size() >> 32);
        float right = (int) (root.size() & 0xFFFFFFFFL);
        Rect2 bounds = root.localBoundingBoxOf(coordinates, clip);
        float rawLeft = bounds.left;
        float clampedLeft = rawLeft;
        if (clip) {
            if (rawLeft < 0.0f) clampedLeft = 0.0f;
            if (rawLeft > left) clampedLeft = left;
        }
        float rawTop = bounds.top;
        float clampedTop = rawTop;
        if (clip) {
            if (rawTop < 0.0f) clampedTop = 0.0f;
            if (rawTop > right) clampedTop = right;
        }
        float clampedRight = bounds.right;
        if (clip) {
            if (clampedRight < 0.0f) clampedRight = 0.0f;
            if (clampedRight > left) clampedRight = left;
        }
        float rawBottom = bounds.bottom;
        float clampedBottom = rawBottom;
        if (clip) {
            if (rawBottom < 0.0f) clampedBottom = 0.0f;
            if (clampedBottom > right) clampedBottom = right;
        }

        // An empty rectangle returns ZERO before any transform.
        if (clampedLeft == clampedRight || clampedTop == clampedBottom) return Rect2.ZERO;

        long p1 = root.localToRoot((long) Float.floatToRawIntBits(clampedLeft) << 32 | Float.floatToRawIntBits(clampedTop) & 0xFFFFFFFFL);
        long p2 = root.localToRoot((long) Float.floatToRawIntBits(clampedRight) << 32 | Float.floatToRawIntBits(clampedTop) & 0xFFFFFFFFL);
        long p3 = root.localToRoot((long) Float.floatToRawIntBits(clampedRight) << 32 | Float.floatToRawIntBits(clampedBottom) & 0xFFFFFFFFL);
        long p4 = root.localToRoot((long) Float.floatToRawIntBits(clampedLeft) << 32 | Float.floatToRawIntBits(clampedBottom) & 0xFFFFFFFFL);

        float minX = Float.intBitsToFloat((int) (p1 >> 32));
        float maxX = Float.intBitsToFloat((int) (p2 >> 32));
        float minX2 = Float.intBitsToFloat((int) (p4 >> 32));
        float maxX2 = Float.intBitsToFloat((int) (p3 >> 32));
        // Taking min and max over all four transformed corners still gives a covering box when the
        // transform does not keep edges axis-aligned.
        float left2 = Math.min(minX, Math.min(maxX, Math.min(minX2, maxX2)));
        float right2 = Math.max(minX, Math.max(maxX, Math.max(minX2, maxX2)));

        float minY = Float.intBitsToFloat((int) (p1 & 0xFFFFFFFFL));
        float maxY = Float.intBitsToFloat((int) (p2 & 0xFFFFFFFFL));
        float minY2 = Float.intBitsToFloat((int) (p4 & 0xFFFFFFFFL));
        float maxY2 = Float.intBitsToFloat((int) (p3 & 0xFFFFFFFFL));
        float top = Math.min(minY, Math.min(maxY, Math.min(minY2, maxY2)));
        float bottom = Math.max(minY, Math.max(maxY, Math.max(minY2, maxY2)));

        return new Rect2(left2, top, right2, bottom);
    }

    public static final int hashCoords(int a, int b, int c) {
        int mixed = b * 668265263 + a * 374761393;
        mixed = mixed + c * 1442695041;
        mixed = (mixed ^ (mixed >>> 13)) * 1274126177;
        mixed = mixed ^ (mixed >>> 16);
        // Always returns 0..255, so callers compare it against fractions of 256.
        return 255 & mixed;
    }

    public static void requireNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    public static Handler createHandler(Looper looper) {
        // From API 28 the platform helper is used. Before that, the async constructor is called by
        // reflection; if it can't be reached a plain synchronous Handler is returned, and errors
        // thrown by the constructor itself are unwrapped and rethrown.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerFactory.createAsync(looper);
        }
        try {
            Constructor constructor = Handler.class.getDeclaredConstructor(new Class[]{
                    Looper.class, Handler.Callback.class, Boolean.TYPE});
            return (Handler) constructor.newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", (Throwable) e);
            return new Handler(looper);
        } catch (InstantiationException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", (Throwable) e);
            return new Handler(looper);
        } catch (NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", (Throwable) e);
            return new Handler(looper);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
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

    public static final int computeRandomCount(int count, int a, int b, int c) {
        if (count <= 0) return 0;
        int bonus = count / 100;
        int accumulator = hashCoords(a, b, c);
        int product = 100 * accumulator / 256;
        // Returns count / 100 always, plus one more with chance (count % 100) / 100; product is
        // 0..99 because the hash is 0..255. For count 250, the result is 2, or 3 when product <
        // 50.
        return bonus + (product < count % 100 ? 1 : 0);
    }

    public static final float cbrtApprox(float value) {
        // Initial guess from the float's bits, refined by two Newton steps.
        int bits = Float.floatToRawIntBits(value);
        int seed = (int)((bits & 0x1FFFFFFFFL) / 3L) + 709952852;
        float estimate = Float.intBitsToFloat(seed);
        // Each line is one Newton step for x^3 = value: x - (x^3 - value) / (3x^2) simplifies to x
        // - (x - value / x^2) / 3.
        estimate -= (estimate - (value / (estimate * estimate))) * 0.33333334F;
        estimate -= (estimate - (value / (estimate * estimate))) * 0.33333334F;
        return estimate;
    }

    public static final int findLineEnd(CharSequence source, int startIndex) {
        int length = source.length();
        int index = startIndex;
        while (index < length) {
            // Returns the index of the next newline at or after startIndex, or the length when
            // there is none.
            if (source.charAt(index) == '\n') return index;
            ++index;
        }
        return source.length();
    }

    public static final int findLineStart(CharSequence source, int startIndex) {
        int index = startIndex;
        while (index > 0) {
            // Returns the position just after the nearest newline before startIndex, or 0.
            if (source.charAt(index - 1) == '\n') return index;
            --index;
        }
        return 0;
    }

    public static final ColorSpaceOps findRootCoordinates(ColorSpaceOps coordinates) {
        ColorSpaceOps mNext = coordinates.parentCoordinates();
        ColorSpaceOps last = coordinates;
        while (mNext != null) {
            last = mNext;
            mNext = mNext.parentCoordinates();
        }
        // After the top parent, follows wrappedBy to the outermost wrapper when the top is a
        // ChainedNode.
        ChainedNode chainedKind = last instanceof ChainedNode ? (ChainedNode) last : null;
        if (chainedKind == null) return last;

        ChainedNode inner = chainedKind.wrappedBy;
        ChainedNode head = chainedKind;
        while (inner != null) {
            head = inner;
            inner = inner.wrappedBy;
        }
        return head;
    }

    public static final float ltrEllipsisOffset(Layout layout, int line, Paint paint) {
        float left = layout.getLineLeft(line);
        ThreadLocal cache = TextLayoutCache.cache;
        // Only ellipsized left-to-right lines whose left edge is negative get an offset; centered
        // lines split the free width in half.
        if (layout.getEllipsisCount(line) > 0
                && layout.getParagraphDirection(line) == 1
                && left < 0.0F) {
            int start = layout.getLineStart(line);
            float x = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + start) - left;
            float width = x + paint.measureText("\u2026");
            Layout.Alignment align = layout.getParagraphAlignment(line);
            float offset;
            if (align == Layout.Alignment.ALIGN_CENTER) {
                offset = Math.abs(left) + (layout.getWidth() - width) / 2.0F;
            } else {
                offset = Math.abs(left) + (layout.getWidth() - width);
            }
            return offset;
        }
        return 0.0F;
    }

    public static final float rtlEllipsisOffset(Layout layout, int line, Paint paint) {
        ThreadLocal cache = TextLayoutCache.cache;
        if (layout.getEllipsisCount(line) <= 0) return 0.0F;
        // Only ellipsized right-to-left lines extending past the layout width get an offset.
        if (layout.getParagraphDirection(line) != -1
                || layout.getWidth() >= layout.getLineRight(line)) {
            return 0.0F;
        }
        int start = layout.getLineStart(line);
        float x = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + start);
        float width = (layout.getLineRight(line) - x) + paint.measureText("\u2026");
        Layout.Alignment align = layout.getParagraphAlignment(line);
        if (align == Layout.Alignment.ALIGN_CENTER) {
            float lineSpace = layout.getWidth() - layout.getLineRight(line);
            float ellipsisSpace = (layout.getWidth() - width) / 2.0F;
            return lineSpace - ellipsisSpace;
        }
        return (layout.getWidth() - layout.getLineRight(line)) - (layout.getWidth() - width);
    }

    public static final Object getOrNull(CompositionLocalScope scope, CompositionLocalKey key) {
        Object value = scope.config.find(key);
        return value != null ? value : null;
    }

    public static final WeightData weightDataOf(Measurable measurable) {
        Object data = measurable.l();
        return data instanceof WeightData ? (WeightData) data : null;
    }

    public static final Cell selectedText(Handle handle) {
        Cell content = handle.text;
        long range = handle.selection;
        int start = TextRange.f(range);
        int end = TextRange.e(range);
        content.getClass();
        return content.subSequence(start, end);
    }

    public static final Cell textAfterSelection(Handle handle, int count) {
        Cell content = handle.text;
        Cell source = handle.text;
        long range = handle.selection;
        int start = TextRange.e(range);
        int end = TextRange.e(range);
        // Takes up to count characters after the selection end, clamped to the text length; if end
        // + count overflows int, the signs of end, count and the sum disagree and the whole
        // remaining text is used.
        int safeEnd = Math.min(((count ^ (end + count)) & (end ^ (end + count))) < 0 ? source.text.length() : end + count, source.text.length());
        return content.subSequence(start, safeEnd);
    }

    public static final Cell textBeforeSelection(Handle handle, int count) {
        Cell content = handle.text;
        long range = handle.selection;
        int start = TextRange.f(range);
        // Takes up to count characters before the selection start, floored at 0; if start - count
        // overflows int, the sign test catches it and 0 is used.
        int safeStart = Math.max(0, ((start - count) ^ start) < 0 && (count ^ start) < 0 ? 0 : start - count);
        int end = TextRange.f(range);
        return content.subSequence(safeStart, end);
    }

    public static final float weightOf(WeightData data) {
        float width = 0.0F;
        if (data != null) width = data.weight;
        return width;
    }

    public static final boolean isNearZero(float value) {
        // NaN counts as near zero, and the 0.5 bound itself does not.
        return Float.isNaN(value) || Math.abs(value) < 0.5f;
    }

    public static final float lerp(float start, float stop, float fraction) {
        // The fraction is not clamped, so values outside 0..1 extrapolate.
        return fraction * stop + (1.0F - fraction) * start;
    }

    public static final int lerpInt(float fraction, int start, int stop) {
        // Math.round rounds halves up: fraction 0.5 from 0 to 3 gives 2.
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    public static final int highlightLevel(GameState map, int cell) {
        map.getClass();
        int value = 0;
        byte occupant = map.terrain[cell];
        // Terrain 3 or 5, or water above 2, always gives 0.
        if (occupant != 3 && occupant != 5) {
            CellGrid grid = map.regionTracker;
            if ((grid.water[cell] & 0xFF) <= 2) {
                int intensity = grid.levels[cell] & 0xFF;
                int sources = grid.ages[cell] & 0xFF;
                // Young sources (1..60) light up above intensity 30, at three times the intensity;
                // otherwise only the excess over 90 counts: intensity 100 with no sources gives
                // 30.
                if (sources >= 1 && sources < 61 && intensity > 30) {
                    value = Math.min(255, intensity * 3);
                } else if (intensity > 90) {
                    value = Math.min(255, (intensity - 90) * 3);
                }
            }
        }
        return value;
    }

    public static ParcelableMutableState createStateHolder(Object value) {
        EmptyMarker policy = EmptyMarker.DEFAULT;
        return new ParcelableMutableState(value, policy);
    }

    public static final void spawnWeatherSystem(int warmth, int intensity, GameState map, boolean cold) {
        Dimensions dims = map.settings;
        CellGrid grid = map.regionTracker;
        Random2 random = map.seededRandom;
        int max = Math.max(dims.width, dims.height);
        // Above warmth 120, type 2 systems spawn 45% of the time anywhere on the map, with carry
        // equal to intensity times a life of 6..15.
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
            // Type 1 has a 1 in 8 chance; it doubles the pull, and an edge value of 0 (1 in 6)
            // makes the system enter from below moving up.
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
                // Systems not entering from the bottom start in the left third of the map, or up
                // to size cells past the left edge, and move right.
                x = (random.nextInt(map.settings.width / 3 + size) - size) * 256;
                y = random.nextInt(map.settings.height) * 256;
                vx = speed * 256;
                vy = (random.nextInt(13) - 6) * 256;
            }
            // Positions and speeds are in 1/256 of a cell, so a path of 2 * size + max cells at
            // speed cells per turn takes this many turns, plus 2.
            int ttl = 2 + (2 * size + max) / speed;
            ArrayList systems = grid.systems;
            int typeScale = (type == 0) ? 1 : 2;

            int baseCarry = 3 + random.nextInt(7);
            int pull = intensity * baseCarry * typeScale;
            int splash = 15 + random.nextInt(40);
            // The cold flag is only possible in a cold season, with a 1 in 4 chance.
            int f = (cold && random.nextInt(4) == 0) ? 1 : 0;
            systems.add(new Entity(type, x, y, vx, vy, size, pull, splash, ttl, f != 0));
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // Erasure makes this cast unchecked, so a checked exception escapes without being
        // declared; the return type only lets callers write "throw" and is never actually
        // returned.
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

    public static final int hashRoll(int a, int b, int c) {
        return hashCoords(a, b, c);
    }
}
