/*
 * Static rules over a tile map's track network: cell and signal lookups, town naming, packed-float
 * helpers, a cost-ordered train path search, and the save codec for a rival's rail search. A
 * train's next target comes from findMatch, which may first run computeGroupDistances backward
 * from a station and then calls findPath. findPath's chosen end goes through selectResult and
 * buildRoute to tracePath, which turns parent links into encoded steps. The path searches share
 * one numbering: slot = cell * 2 + layer, node = slot * 4 + side, and in findPath key = node * 2 +
 * turn bit. readRails and writeMapState store no field names, so both must keep the same field
 * order.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ConnectorRules {
    /**
     * Writes newValue into the composer's current slot and runs block with it, but only when
     * inserting or when the value nextSlot returns differs; an equal value leaves both the slot
     * and the node untouched.
     */
    public static final void updateValue(ComposeFunction block, Composer writer, Object newValue) {
        if (!writer.inserting && Checks.areEqual(writer.nextSlot(), newValue)) {
            return;
        }
        writer.updateValue(newValue);
        writer.apply(block, newValue);
    }

    /**
     * Checks the first 16 entries against the 4 x 4 identity: ones at 0, 5, 10 and 15, zeros
     * elsewhere. Arrays shorter than 16 give false, and entries past index 15 are never looked at.
     */
    public static final boolean isIdentityMatrix(float[] values) {
        return values.length >= 16 && values[0] == 1.0f && values[1] == 0.0f && values[2] == 0.0f && values[3] == 0.0f && values[4] == 0.0f && values[5] == 1.0f && values[6] == 0.0f && values[7] == 0.0f && values[8] == 0.0f && values[9] == 0.0f && values[10] == 1.0f && values[11] == 0.0f && values[12] == 0.0f && values[13] == 0.0f && values[14] == 0.0f && values[15] == 1.0f;
    }

    public static final boolean isTileOpen(WorldMap worldMap, int flatIndex) {
        // getClass() only forces a NullPointerException for a null map before the lookups; the
        // same call appears in several methods below.
        worldMap.getClass();
        // cellByTile maps a flat tile index to a position in cells. A tile with no entry counts as
        // closed, and so do a null cell and a cell flagged removed.
        Integer n = (Integer) worldMap.cellByTile.get(flatIndex);
        CellInfo cell;
        if (n != null) {
            cell = (CellInfo) ListUtils.getOrNull(n.intValue(), worldMap.cells);
        } else cell = null;
        return cell != null && !cell.removed;
    }

    public static final int getSlotIndex(int x, int y, WorldMap worldMap) {
        worldMap.getClass();
        // The signal table is keyed by signalKey(x, y, 0). The stored value comes back unchanged,
        // and -1 stands for no signal, so callers test for a value >= 0 before decoding its bits.
        Integer n = (Integer) worldMap.signals.get(TrackRules.signalKey(x, y, 0));
        return n != null ? n : -1;
    }

    // True when the cell's tiles, together with the given spans, fit in a box smaller than 12 x 12.
    // Returns the owned tile in front of the criteria's connector, or -1.
    // Breadth-first search over connected track tiles from one cell to another.
    public static final CellInfo getTileAt(WorldMap worldMap, int flatIndex) {
        // Unlike isTileOpen, a cell flagged removed is still returned, and the index from
        // cellByTile goes straight to cells.get. The result is null only when the tile has no
        // entry.
        worldMap.getClass();
        Integer n = (Integer) worldMap.cellByTile.get(flatIndex);
        int intValue;
        if (n != null) {
            intValue = n.intValue();
            return (CellInfo) worldMap.cells.get(intValue);
        }
        return null;
    }

    public static final int[] getNeighborhood(WorldMap worldMap, int flatIndex) {
        worldMap.getClass();
        // flatIndex packs three fields: tile = flatIndex / 16, direction in bits 2-3 and side in
        // bits 0-1. For example, 86 gives tile 5, direction 1 and side 2.
        int tile = flatIndex / 16;
        int direction = (flatIndex / 4) % 4;
        int side = flatIndex % 4;
        int[] result = new int[18];
        int step = 0;
        // Fills two parallel rows of nine. result[0..8] walks from the tile along direction, with
        // step 0 being the tile itself, and result[9..17] holds each of those tiles moved one cell
        // toward side.
        while (step < 9) {
            int width = worldMap.config.width;
            // Direction and side use the same code: 0 is x - 1, 1 is x + 1, 2 is y - 1 and 3 is y
            // + 1. With width 10, flatIndex 86 yields x 5..13 on row 0 and their neighbours on row
            // -1, so what indexOf returns for off-map points decides those entries.
            int dx = direction != 0 ? direction != 1 ? 0 : 1 : -1;
            int x = (tile % width) + (step * dx);
            int dy = direction != 2 ? direction != 3 ? 0 : 1 : -1;
            int y = (tile / worldMap.config.width) + (step * dy);
            result[step] = worldMap.indexOf(x, y);
            int sideIndex = step + 9;
            int sideDx = side != 0 ? side != 1 ? 0 : 1 : -1;
            int sideX = x + sideDx;
            int sideDy = side != 2 ? side != 3 ? 0 : 1 : -1;
            result[sideIndex] = worldMap.indexOf(sideX, y + sideDy);
            step++;
        }
        return result;
    }

    // Picks the nearest town name within 20 tiles, adding a compass suffix if it is already taken.
    public static final String findNearestName(int must, int searchable, WorldMap worldMap) {
        // Finds the town at the smallest Chebyshev distance (the larger of |dx| and |dy|) from
        // (must, searchable). On a tie, the earlier town in the list is kept, since only a
        // strictly smaller distance replaces it.
        Iterator it = worldMap.towns.iterator();
        Object nearest;
        if (!it.hasNext()) {
            nearest = null;
        } else {
            nearest = it.next();
            if (it.hasNext()) {
                Cell first = (Cell) nearest;
                int max = Math.max(Math.abs(first.x - must), Math.abs(first.y - searchable));
                do {
                    Object next = it.next();
                    Cell other = (Cell) next;
                    int max2 = Math.max(Math.abs(other.x - must), Math.abs(other.y - searchable));
                    if (max > max2) {
                        nearest = next;
                        max = max2;
                    }
                } while (it.hasNext());
            }
        }
        Cell sh = (Cell) nearest;
        if (sh != null) {
            int d = sh.y;
            int c = sh.x;
            String str = sh.name;
            // A nearest town farther than 20 by that measure, or no towns at all, falls through to
            // the empty string.
            if (Math.max(Math.abs(c - must), Math.abs(d - searchable)) <= 20) {
                ArrayList list = worldMap.cells;
                ArrayList arrayList = new ArrayList();
                // The taken names are the non-null names of every entry in cells, including cells
                // flagged removed.
                for (Object obj : list) {
                    CellInfo m = (CellInfo) obj;
                    String name = m != null ? m.name : null;
                    if (name != null) {
                        arrayList.add(name);
                    }
                }
                Set usedNames = ListUtils.toSet(arrayList);
                if (!usedNames.contains(str)) {
                    return str;
                }
                // The preferred suffix follows the larger offset of the point from the town: East
                // or West when |dx| >= |dy|, otherwise South for dy > 0 and North otherwise. For a
                // point at (15, 10) and a town at (10, 12), dx = 5 and dy = -2 give index 1, East.
                int i = must - c;
                int i2 = searchable - d;
                // distinct keeps the first occurrence of each value. The preferred index therefore
                // leads, and the rest follow in order 0..4 without repeats, with Central (4) last,
                // for example [1, 0, 2, 3, 4].
                List order = ListUtils.distinct(Launcher.listOf(new Integer[]{Integer.valueOf(Math.abs(i) >= Math.abs(i2) ? i > 0 ? 1 : 3 : i2 > 0 ? 2 : 0), 0, 1, 2, 3, 4}));
                List englishSuffixes = Launcher.listOf(new String[]{" North", " East", " South", " West", " Central"});
                List frenchSuffixes = Launcher.listOf(new String[]{"-Nord", "-Est", "-Sud", "-Ouest", "-Centre"});
                for (Number number : (List<Number>) order) {
                    int intValue = number.intValue();
                    // French towns take the hyphenated list and the others take the spaced one.
                    // The first suffixed name not already used wins; if all five are taken, the
                    // method returns the empty string.
                    String str2 = str + (sh.french ? frenchSuffixes : englishSuffixes).get(intValue);
                    if (!usedNames.contains(str2)) {
                        return str2;
                    }
                }
            }
        }
        return "";
    }

    /**
     * compareSides is turnDirection: 0 when periodFaces is the reverse of periodDays, otherwise 1
     * or -1. Result 0 accepts types 1 and 2, 1 accepts 1 and 3, and -1 accepts 2 and 4, so type 3
     * passes only for 1 and type 4 only for -1.
     */
    public static final boolean matchesPhase(int expectedType, int periodDays, int periodFaces) {
        int side = compareSides(periodDays, periodFaces);
        if (side != 0) {
            if (side != 1) {
                return expectedType == 2 || expectedType == 4;
            }
            return expectedType == 1 || expectedType == 3;
        } else return expectedType == 1 || expectedType == 2;
    }

    public static final boolean isPassable(WorldMap worldMap, int x, int y, int requiredFlags) {
        worldMap.getClass();
        // A signal value whose bits above the low two equal 1 or 3 is one-way and admits only a
        // requiredFlags equal to its low two bits. For example, value 6 (6 >> 2 = 1, 6 & 3 = 2)
        // passes only requiredFlags 2; other values and a missing signal pass anything.
        int slotIndex = getSlotIndex(x, y, worldMap);
        boolean isDirectional = false;
        if (slotIndex >= 0) {
            int i = slotIndex >> 2;
            if (i == 1 || i == 3) {
                isDirectional = true;
            }
            if (isDirectional && (slotIndex & 3) != requiredFlags) {
                return false;
            }
        }
        return true;
    }

    // Multiplies two pairs of floats packed into the high and low halves of a long.
    public static final long multiplyPacked(long a, long b) {
        // Each 32-bit half is read as a float and the halves are multiplied pairwise, so (2, 3)
        // times (4, 0.5) gives (8, 1.5). The low product is masked to 32 bits so that a negative
        // float's sign extension cannot spill into the high half.
        return (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (a >> 32)) * Float.intBitsToFloat((int) (b >> 32)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (a & 4294967295L)) * Float.intBitsToFloat((int) (b & 4294967295L))) & 4294967295L);
    }

    public static final boolean hasBlockingEntry(WorldMap worldMap, TrainConsist trainConsist, int segment) {
        worldMap.getClass();
        trainConsist.getClass();
        // Scans segments from index segment to the end; a start at or past the end returns true at
        // once.
        ArrayList arrayList = trainConsist.segments;
        int size = arrayList.size();
        while (segment < size) {
            Object obj = arrayList.get(segment);
            obj.getClass();
            int intValue = ((Number) obj).intValue();
            // Only entries of kind 0 are checked, and each one's signal is looked up at cell value
            // >>> 6 and its slot. The first one-way signal found (value >> 2 of 1 or 3, as in
            // isPassable) makes the result false.
            if (Registry.kindOf(intValue) == 0) {
                int slotIndex = getSlotIndex(intValue >>> 6, Registry.slotOf(intValue), worldMap);
                if (slotIndex >= 0) {
                    int i2 = slotIndex >> 2;
                    if (i2 == 1 || i2 == 3) {
                        return false;
                    }
                }
            }
            segment++;
        }
        return true;
    }

    // Estimates the travel time over the given path steps, slowing down on turns and curves.
    // Counts occupied tiles in the 5x5 area around (x, y) that do not belong to the cell.
    public static final boolean isOwnedByOther(int owner, int tile, WorldMap world) {
        // getCellInfo goes through getTileAt, so a removed cell still counts; a tile with no cell
        // gives false.
        CellInfo cell = getCellInfo(world, tile);
        return cell != null && cell.owner != owner;
    }

    // Adds part of the buildings around the endpoint's town that the route does not cover yet.
    // Returns 1 or -1 for the side of the turn from the reversed heading to the new one, 0 when going straight back.
    public static final int turnDirection(int from, int to) {
        // Directions pair up as 0/1 and 2/3, so from ^ 1 is the reverse. With vectors 0 = (-1, 0),
        // 1 = (1, 0), 2 = (0, -1) and 3 = (0, 1), the sign of the cross product of the reverse and
        // to picks the result. From 0 to 3: the reverse is (1, 0) and to is (0, 1), so 1 * 1 - 0 *
        // 0 = 1 and the result is 1.
        int opposite = from ^ 1;
        int toX = 0;
        if (to == opposite) {
            return 0;
        }
        int oppositeY = opposite != 2 ? opposite != 3 ? 0 : 1 : -1;
        int crossTerm = (opposite != 0 ? opposite != 1 ? 0 : 1 : -1) * (to != 2 ? to != 3 ? 0 : 1 : -1);
        if (to != 0) {
            if (to == 1) {
                toX = 1;
            }
        } else {
            toX = -1;
        }
        // A zero cross product, which happens when to equals from, is not positive and so gives
        // -1.
        if (crossTerm - oppositeY * toX > 0) {
            return 1;
        }
        return -1;
    }

    // Rebuilds the step list from the search's parent links, then extends it through the target station.
    public static final int[] tracePath(WorldMap world, int start, int end, HashMap parents, int stationId) {
        // Walks the parent links back from end to start. Each link holds the parent's state key
        // shifted left by 3, with the move code in the low 3 bits.
        ArrayList steps = new ArrayList<>();
        int node = end;
        while (node != start) {
            long entry = ((Number) SharedUtils.getValue(node, parents)).longValue();
            node = (int) (entry >>> 3);
            // Masking with 0xfffffff drops the 0x10000000 flag, and halving drops the turn bit,
            // leaving node = slot * 4 + side. The step is encoded on the parent's cell (node / 8),
            // with the move made from there, its side (node % 4) and its layer (node / 4 % 2).
            int state = (0xfffffff & node) / 2;
            steps.add(Integer.valueOf(PathSteps.encode(state / 8, (int) (entry & 7L), state % 4, state / 4 % 2)));
        }
        // Links were collected end first, so reversing puts the steps in travel order. When start
        // == end, the list holds only the final step.
        Collections.reverse(steps);
        int last = end & 0xfffffff;
        // With the flag masked, end / 16 is the end cell and end / 2 % 4 is its side;
        // encodeFinalStep turns these into the step taken there.
        steps.add(Integer.valueOf(encodeFinalStep(last / 16, last / 2 % 4, world)));
        // A non-negative stationId extends the route along following steps while each one's tile
        // (step >>> 6) belongs to that station. The size is checked before each add, so no step is
        // added once the list holds more than 64 entries.
        if (stationId >= 0) {
            while (true) {
                int next = PathSteps.next(world, ((Number) ListHelpers.last(steps)).intValue());
                if (next < 0) {
                    break;
                }
                Integer station = (Integer) world.stationByTile.get(next >>> 6);
                if (station == null || station.intValue() != stationId || steps.size() > 64) {
                    break;
                }
                steps.add(Integer.valueOf(next));
            }
        }
        return ListHelpers.toIntArray(steps);
    }

    public static final int encodePiece(int index, int mask, int side) {
        int pieceIndex = 0;
        int base = index * 8;
        if (side == 0) {
            if (mask != 1) {
                if (mask != 2) {
                    if (mask != 4) {
                        if (mask != 8) {
                            if (mask != 16) {
                                pieceIndex = 5;
                            } else {
                                pieceIndex = 4;
                            }
                        } else {
                            pieceIndex = 3;
                        }
                    } else {
                        pieceIndex = 2;
                    }
                } else {
                    pieceIndex = 1;
                }
            }
            return base + pieceIndex;
        }
        if (mask != 1) {
            if (mask != 2) {
                if (mask != 4) {
                    if (mask != 8) {
                        if (mask != 16) {
                            pieceIndex = 5;
                        } else {
                            pieceIndex = 4;
                        }
                    } else {
                        pieceIndex = 3;
                    }
                } else {
                    pieceIndex = 2;
                }
            } else {
                pieceIndex = 1;
            }
        }
        return -(base + pieceIndex) - 1;
    }

    // Looks for a free tile on the cell's border, starting from the middle, and makes it the cell's entrance.
    public static final NodeMatch findMatch(WorldMap world, TrainConsist sig) {
        ArrayList wagons = sig.segments;
        Number targetState;
        // A target station is known only for a headless consist with current wagon index -1 whose
        // current order has the top bit clear. The low 16 bits of that order are the station, so
        // order 0x00030012 gives 18.
        if (sig.isHeadless && sig.getCurrentWagonIndex() == -1) {
            Number orderTarget = sig.getCurrentOrderItem();
            if (orderTarget != null) {
                int orderVal = orderTarget.intValue();
                int cellBits;
                if ((0x80000000 & orderVal) != 0) {
                    cellBits = -1;
                } else {
                    cellBits = orderVal & 0xffff;
                }
                targetState = cellBits;
                if (cellBits < 0) {
                    targetState = null;
                }
            } else {
                targetState = null;
            }
        } else {
            targetState = null;
        }
        HashMap distances;
        // Without a target, or when no group reaches it, distances stays null. findPath then
        // returns its first goal instead of weighing goals by their distance to the station.
        if (targetState == null || (distances = distanceMap(world, sig, targetState.intValue())).isEmpty()) {
            distances = null;
        }
        // Mask 244 sets bits 4, 16, 32, 64 and 128. That means no reserve avoidance, no cached
        // turn check, no strict zone costs, and group hops on. With neither extended option
        // active, the search may expand 200000 states with no cost cap.
        ResolvedNode nodeAtTarget = findPath(world, ((Number) ListHelpers.last((List) wagons)).intValue(), sig, null, distances, false, 0, false, 244);
        // A negative priority means the route passed through no group hop. For a consist that is
        // not headless, such a route is taken as it is.
        if (nodeAtTarget != null && !sig.isHeadless && nodeAtTarget.priority < 0) {
            return new NodeMatch(nodeAtTarget.cell, false, -1);
        }
        // The high half of findSegment is a segment index. When it is negative, or a route was
        // found and no one-way signal lies from that segment on, the first search's result stands.
        int fd = (int) (sig.findSegment(sig.totalCapacity) >> 32);
        if (fd < 0 || (nodeAtTarget != null && !hasBlockingEntry(world, sig, fd))) {
            if (nodeAtTarget != null) {
                return new NodeMatch(nodeAtTarget.cell, false, nodeAtTarget.priority);
            }
            return null;
        }
        Object obj = wagons.get(fd);
        obj.getClass();
        int packed = ((Number) obj).intValue();
        int from = packed >>> 6;
        int level2 = Registry.decodeLevel(packed);
        // The piece bit at that segment becomes its index 0..4 (for 1, 2, 4, 8, 16) or 5 for any
        // other value, as in encodePiece. The second search then starts from that segment's state
        // instead of the train's last segment.
        int k2 = 5;
        if (level2 != 1) {
            if (level2 != 2) {
                if (level2 != 4) {
                    if (level2 != 8) {
                        if (level2 == 16) {
                            k2 = 4;
                        }
                    } else {
                        k2 = 3;
                    }
                } else {
                    k2 = 2;
                }
            } else {
                k2 = 1;
            }
        } else {
            k2 = 0;
        }
        ResolvedNode resolvedNode2 = findPath(world, Registry.packState(from, k2, Registry.decodeRotation(packed), Registry.decodeFlags(packed)), sig, null, distances, false, 0, false, 244);
        // the current node wins unless the alternative is reachable where it is not, or equally reachable and cheaper
        if (nodeAtTarget != null && (resolvedNode2 == null
                || (nodeAtTarget.reachable && !resolvedNode2.reachable)
                || (nodeAtTarget.reachable == resolvedNode2.reachable && nodeAtTarget.cost <= resolvedNode2.cost))) {
            // The boolean in NodeMatch is false for a result from the last-segment search and true
            // for one from the earlier segment.
            return new NodeMatch(nodeAtTarget.cell, false, nodeAtTarget.priority);
        }
        if (resolvedNode2 != null) {
            return new NodeMatch(resolvedNode2.cell, true, resolvedNode2.priority);
        }
        return null;
    }
    /**
     * f takes the high 32 bits and f2 the low 32 bits; the mask keeps a negative f2's sign
     * extension out of the high half. multiplyPacked and halveCoordinates read the same layout.
     */
    public static final long packFloatPair(float f, float f2) {
        long high = Float.floatToRawIntBits(f);
        long packed = Float.floatToRawIntBits(f2) & 4294967295L | high << 32;
        return packed;
    }
    /**
     * A formatter, when given, decides the text for any value, null included. Otherwise null and
     * CharSequence values are appended directly, where Appendable writes null as the text "null";
     * a Character goes in as one char, and anything else goes in through toString.
     */
    public static void appendValue(StringBuilder appendable, Object obj, Command formatter) throws IOException {
        if (formatter != null) {
            ((Appendable) appendable).append((CharSequence) formatter.invoke(obj));
            return;
        }
        if (obj == null || obj instanceof CharSequence) {
            ((Appendable) appendable).append((CharSequence) obj);
            return;
        }
        if (obj instanceof Character) {
            ((Appendable) appendable).append(((Character) obj).charValue());
            return;
        }
        ((Appendable) appendable).append((CharSequence) obj.toString());
    }
    /**
     * Returns a map from track to shortest track distance, starting at the given caravan's groups.
     * Only waiting groups of kind 0 that match companyIndex are included. Tracks not reached
     * before the search ends are absent.
     */
    private static final long BASE_EXP = 250;

    /**
     * Returns non-null entries with state 0 in the order routes, depots, pending, convoys; pending
     * entries are not filtered.
     */
    // Binary search over the even slots of a flat key/value array sorted by key.
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * stateB maps a cell key to an index in armies; a key with no entry gives null.
     */
    public static final Group findEntry(WorldMap ctx, int key) {
        Integer n = (Integer)ctx.stateB.get(key);
        return n == null ? null : (Group)ctx.armies.get(n.intValue());
    }

    /**
     * r is the column (idx % width) and c the row, compared against targetR and targetC; the
     * Manhattan distance is scaled by 8. With width 10, idx 23 is column 3, row 2, so the cost to
     * (5, 5) is (2 + 3) * 8 = 40.
     */
    public static final int manhattanCost(WorldMap ctx, int targetR, int targetC, int idx) {
        int r = idx % ctx.config.width;
        int c = idx / ctx.config.width;
        return (Math.abs(r - targetR) + Math.abs(c - targetC)) * 8;
    }

    /**
     * The codes match getNeighborhood's: 0 is one column left, 1 right, 2 one row up and 3 one row
     * down. Cells that are not orthogonally adjacent, and the same cell, give null. With width 10,
     * going from 9 to 10 is a column change of -9 and a row change of +1, so the result is null
     * rather than a wrap.
     */
    public static final Integer directionBetween(int from, int to, WorldMap ctx) {
        int rDiff = to % ctx.config.width - from % ctx.config.width;
        int cDiff = to / ctx.config.width - from / ctx.config.width;
        if (rDiff == 1 && cDiff == 0) return 1;
        if (rDiff == -1 && cDiff == 0) return 0;
        if (rDiff == 0 && cDiff == 1) return 3;
        if (rDiff == 0 && cDiff == -1) return 2;
        return null;
    }

    public static ResolvedNode findPath(WorldMap ctx, int startPacked, TrainConsist unit,
                              HashSet blockedReserves, HashMap targets, boolean precomputed,
                              int maxCost, boolean relaxed, int mask) {
        // Each set bit in mask overrides an argument: 4 drops blockedReserves, 8 drops targets, 16
        // turns off the cached turn check, 32 zeroes maxCost, 64 turns off strict zone costs, and
        // 128 turns on group hops. A clear bit leaves the argument as passed.
        Set avoidReserves   = (mask & 4)  != 0 ? null  : blockedReserves;
        Map targetMap       = (mask & 8)  != 0 ? null  : targets;
        int useCached;
        if ((mask & 16) != 0) {
            useCached = 0;
        } else {
            useCached = precomputed ? 1 : 0;
        }
        if ((mask & 32) != 0) {
            maxCost = 0;
        }
        boolean strict      = (mask & 64) != 0 ? false : relaxed;
        boolean lockPath    = (mask & 128) != 0;

        // Wagon index -2 ends the search at once. Index -1 means the goal is a group rather than
        // the unit's own station cells.
        int unitId = unit.getCurrentWagonIndex();
        if (unitId == -2) return null;

        boolean isMain = Costs.isSpecial(ctx, unit);
        HashMap reserveLookup = ctx.reserves;
        HashMap stateMap = ctx.stateA;
        int armyCellIdx;
        // For a consist that is not special and heads to a group, only that one group's cell
        // counts as a goal; a missing group ends the search.
        if (unitId == -1 && !isMain) {
            ArrayList armies = ctx.armies;
            Group army = (Group) ListUtils.getOrNull(unit.resolveTargetIndex(), armies);
            if (army == null) return null;
            armyCellIdx = army.cell;
        } else {
            armyCellIdx = -1;
        }

        boolean hasHead = unit.hasLocomotive;
        // This is the extra cost of a hop through a group, and it rises with train length: 512
        // metres gives 512 / 256 + 256 = 258.
        int waitBase = unit.lengthMeters / 256 + 256;

        HashMap gScore = new HashMap();
        // cameFrom: previous state key << 3 | move code, where 7 marks a hop through a group
        HashMap cameFrom = new HashMap();
        // Queue entries pop as a long with the cost in the high half and the state key in the low
        // half. gScore holds the best known cost for each key.
        IntPriorityQueue openSet = new IntPriorityQueue((byte) 0);

        // While tracked, keys carry the 0x10000000 flag from the first slot that is not a ground
        // cell the unit holds in stateA; see bonusFor.
        boolean trackingTrain = unitId >= 0 && unit.cachedCurrent == unitId;

        int startSide = Registry.sideOf(startPacked);
        int startSlot = Registry.slotIndex(ctx, startPacked >>> 6, Registry.layerOf(startPacked), startSide);
        // A start side with no linked slot gives no route.
        if (startSlot < 0) return null;

        // state key = (slot * 4 + side) * 2 + turn bit, plus the 0x10000000 flag from bonusFor
        int startStateKey = bonusFor(unitId, startSlot, ctx, trackingTrain) + (startSlot * 4 + (startSide ^ 1)) * 2;
        // The start is seeded with turn bit 0 and its side reversed, because every later state
        // stores the side it arrived by.
        gScore.put(startStateKey, 0);
        openSet.push(0, startStateKey);

        // Either extended option narrows the search to 20000 expansions and caps cost at maxCost +
        // 1024. Otherwise the search allows 200000 expansions with no cost cap.
        boolean extendedSearch = useCached != 0 || strict;
        Map passCache = strict ? new HashMap() : null;
        int limit = extendedSearch ? 20000 : 200000;
        if (extendedSearch) {
            maxCost += 1024;
        } else {
            maxCost = Integer.MAX_VALUE;
        }

        // firstEnd is the first goal reached, and bestTargetEnd is the goal with the lowest search
        // cost plus target cost. fallbackEnd is the first group hop taken under the cached check,
        // and turnBlocked records that a goal was passed over by that check. selectResult chooses
        // among these.
        IntHolder firstEnd = new IntHolder();
        firstEnd.value = -1;
        IntHolder firstEndCost = new IntHolder();
        IntHolder bestTargetEnd = new IntHolder();
        bestTargetEnd.value = -1;
        IntHolder bestTargetCost = new IntHolder();
        bestTargetCost.value = Integer.MAX_VALUE;
        IntHolder fallbackEnd = new IntHolder();
        fallbackEnd.value = -1;
        IntHolder fallbackCost = new IntHolder();
        SerializableBoolean turnBlocked = new SerializableBoolean();

        int expanded = 0;
        while (openSet.size > 0) {
            long topPair = openSet.pop();
            int cost = (int)(topPair >>> 32);
            int stateKey = (int)topPair;
            Integer currentF = (Integer) gScore.get(stateKey);
            // The queue is never updated in place, so an entry costlier than its state's current
            // best is stale and is skipped.
            if (cost > (currentF != null ? currentF.intValue() : Integer.MAX_VALUE)) continue;

            // As an example of decoding, key 87 (slot 10, side 3, turn bit 1, no flag) gives node
            // 43, cell 5, layer 0 and side 3. The flag sits at 0x10000000, above the masked bits.
            int node = (stateKey & 0xFFFFFFF) / 2;
            int turnChecked = stateKey % 2 == 1 ? 1 : 0;
            int trackFlag = stateKey & 0x10000000;
            int cellIdx = node / 8;
            int layer = (node / 4) % 2;
            int side = node % 4;

            // Costs pop in rising order, and the target costs computeGroupDistances produces are
            // never negative. Once a popped cost reaches the best total, no later goal can beat
            // it.
            if (cost >= bestTargetCost.value || cost > maxCost) break;

            targetCheck: {
                // Only ground-layer states can be goals. For a station goal, the cell must be one
                // of this unit's station cells, and a tracked unit must carry the flag.
                if (layer == 0) {
                    if (unitId >= 0) {
                        Integer stateVal = (Integer) stateMap.get(cellIdx);
                        if (stateVal == null || stateVal.intValue() != unitId || trackingTrain && trackFlag == 0) break targetCheck;
                    } else {
                        // For a group goal, the group must face the side the state arrived by. An
                        // ordinary consist accepts only its assigned group, while a special one
                        // accepts any group of its company in state 0. For a consist with a head,
                        // the group must also be owned.
                        Group armyEntry = findEntry(ctx, cellIdx);
                        if (armyEntry == null) break targetCheck;
                        if (armyEntry.direction != side) break targetCheck;
                        if (!isMain) {
                            if (cellIdx != armyCellIdx || hasHead && !Registry.isOwned(ctx, armyEntry)) break targetCheck;
                        } else if (armyEntry.owner != unit.companyIndex() || armyEntry.state != 0 || hasHead && !Registry.isOwned(ctx, armyEntry)) {
                            break targetCheck;
                        }
                    }

                    // Under the cached check with the turn bit clear, a goal is passed over when
                    // compareCost(step into it, its exitState) < 0 and hasFreeLink holds. Such a
                    // state is neither a goal nor expanded.
                    if (useCached != 0 && unitId >= 0 && turnChecked == 0
                            && (Registry.compareCost(stepDirection(startStateKey, startPacked, cameFrom, stateKey),
                                    exitState(cellIdx, side, ctx), ctx) < 0 && hasFreeLink(ctx, unit, cellIdx, side))) {
                        turnBlocked.value = true;
                        continue;
                    }
                    // With no targets, the first goal popped is the answer. Mask 192 marks it as a
                    // stop at the destination and traces the path to the end unless a hop lies on
                    // the way.
                    if (targetMap == null) {
                        return buildRoute(startStateKey, cameFrom, ctx, unitId, stateKey, cost, false, 192);
                    }
                    // With targets, goals are recorded but not expanded, and the loop continues so
                    // that a cheaper total can still appear.
                    if (firstEnd.value < 0) {
                        firstEnd.value = stateKey;
                        firstEndCost.value = cost;
                    }
                    Number targetCost = (Integer) targetMap.get(cellIdx);
                    if (targetCost != null) {
                        int totalCost = targetCost.intValue() + cost;
                        if (totalCost < bestTargetCost.value) {
                            bestTargetEnd.value = stateKey;
                            bestTargetCost.value = totalCost;
                        }
                    }
                    continue;
                }
            }

            // Past the expansion limit, the search returns the best it has found so far.
            expanded++;
            if (expanded > limit) {
                return selectResult(bestTargetEnd, bestTargetCost, firstEnd, firstEndCost, targetMap, fallbackEnd, turnBlocked, fallbackCost, startStateKey, cameFrom, ctx, unitId);
            }

            Group group;
            // With hops on, a ground state facing a company group in state 0 (and owned, for a
            // consist with a head) is not expanded along its track. It jumps to the slot across
            // that side instead, paying the exit piece cost plus waitBase, and its link gets move
            // code 7.
            if (lockPath && layer == 0 && (group = findEntry(ctx, cellIdx)) != null && group.direction == side
                    && (group.owner == unit.companyIndex() && group.state == 0 && (!hasHead || Registry.isOwned(ctx, group)))) {
                int exit = exitState(cellIdx, side, ctx);
                // Under the cached check, the hop needs the turn bit set or an exit the unit can
                // traverse.
                if (useCached == 0 || turnChecked != 0 || Registry.canTraverse(ctx, unit, exit, false, true)) {
                    if (useCached != 0 && fallbackEnd.value < 0) {
                        fallbackEnd.value = stateKey;
                        fallbackCost.value = cost;
                    }
                    int slot = Registry.slotIndex(ctx, cellIdx, 0, side);
                    if (slot >= 0) {
                        // The hop target's turn bit is useCached itself, so under the cached check
                        // a hop counts as already checked.
                        int nextKey = (slot * 4 + (side ^ 1)) * 2 + useCached + (trackFlag | bonusFor(unitId, slot, ctx, trackingTrain));
                        int dir = Registry.directionBits(exit);
                        int nextCost = (dir != 1 && dir != 2 ? 11 : 16) + cost + waitBase;
                        Integer known = (Integer) gScore.get(nextKey);
                        if (nextCost < (known != null ? known.intValue() : Integer.MAX_VALUE)) {
                            gScore.put(nextKey, nextCost);
                            cameFrom.put(nextKey, (long) stateKey << 3 | 7L);
                            openSet.push(nextCost, nextKey);
                        }
                    }
                }
            } else {
                int prevExit;
                // The step that led here is used only by the cached turn test and the strict zone
                // costs, so it is rebuilt only for extended searches.
                if (extendedSearch) {
                    prevExit = stepDirection(startStateKey, startPacked, cameFrom, stateKey);
                } else {
                    prevExit = 0;
                }
                for (int neighbor : Registry.neighbors(ctx, cellIdx, side, layer)) {
                    int dir = Registry.directionBits(neighbor);
                    // A neighbour piece is usable when: at ground level the one-way signal admits
                    // entry by this side and the cell is not blocked; a consist with a head can
                    // pass it; its reserve key is not avoided; and tracks are shared or the cell
                    // belongs to the unit's company.
                    if ((layer != 0 || allowsTurn(ctx, cellIdx, dir, side)) && (!hasHead || Registry.isPassable(ctx, neighbor))
                            && ((avoidReserves == null || !avoidReserves.contains(Registry.reserveKey(neighbor)))
                            && ((layer != 0 || !Signals.isBlocked(ctx, cellIdx)) && (ctx.config.sharedTracks || ctx.cellOwners[cellIdx] == unit.companyIndex())))) {
                        int entrySide = TrackDirections.exitSide(dir, side);
                        int nextSlot = Registry.slotIndex(ctx, cellIdx, layer, entrySide);
                        if (nextSlot >= 0) {
                            int nextCell = nextSlot / 2;
                            int nextLayer = nextSlot % 2;
                            // A slot with zero capacity cannot be entered.
                            if (Registry.slotCapacity(nextCell, nextLayer, ctx) != 0) {
                                // Pieces 1 and 2 cost 16 and other pieces cost 11, the same values
                                // the hop and computeGroupDistances use.
                                int nextCost = (dir != 1 && dir != 2 ? 11 : 16) + cost;
                                int nextChecked;
                                if (useCached != 0) {
                                    // The turn bit sticks once set. It turns on when
                                    // compareCost(previous step, piece) >= 0, and until then every
                                    // piece must be traversable for the unit.
                                    if (turnChecked == 0 && Registry.compareCost(prevExit, neighbor, ctx) >= 0) {
                                        nextChecked = 1;
                                    } else {
                                        nextChecked = turnChecked;
                                    }
                                    if (nextChecked == 0 && !Registry.canTraverse(ctx, unit, neighbor, false, true)) {
                                        continue;
                                    }
                                    if (nextChecked != 0) {
                                        int neighborDir = Registry.directionBits(neighbor);
                                        int[] directions = TrackDirections.ALL;
                                        // With the bit set, the step costs 32 more if any piece on
                                        // the neighbour's cell is held by a different train.
                                        // Pieces whose bits combine with this one to 20 (4 and 16)
                                        // or 40 (8 and 32) are not counted, and the break limits
                                        // the charge to one.
                                        for (int k = 0; k < 6; k++) {
                                            int d = directions[k];
                                            if (d != neighborDir) {
                                                int combinedDir = d | neighborDir;
                                                if (combinedDir == 20 || combinedDir == 40) {
                                                    continue;
                                                }
                                            }
                                            Integer occupant = (Integer) ctx.edgeOwners.get(edgeKey(neighbor >>> 6, d, Registry.layerOf(neighbor)));
                                            if (occupant != null && occupant.intValue() != unit.trainId) {
                                                nextCost += 32;
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    nextChecked = turnChecked;
                                }
                                // Strict costs apply only on entering a reserve zone different
                                // from the previous step's. The step costs 128 if the zone's
                                // count, minus one when this unit holds it, is above zero. It
                                // costs 160 more when turn kind compareCost >> 2 (not 2 or 3)
                                // cannot pass; canPass results are cached per zone * 8 + kind, so
                                // zone 5 with kind 1 uses key 41.
                                if (passCache != null) {
                                    Integer zone = (Integer) reserveLookup.get(Registry.reserveKey(neighbor));
                                    int penalty;
                                    if (zone != null) {
                                        int zoneId = zone;
                                        Integer prevZone = (Integer) reserveLookup.get(Registry.reserveKey(prevExit));
                                        if (prevZone == null || zoneId != prevZone.intValue()) {
                                            Integer held = (Integer) ctx.reserveCounts.get(zone);
                                            if ((held != null ? held.intValue() : 0)
                                                    - (Registry.holdsBlock(ctx, unit, zoneId) ? 1 : 0) > 0) {
                                                penalty = 128;
                                            } else {
                                                penalty = 0;
                                            }
                                            int turn = Registry.compareCost(prevExit, neighbor, ctx);
                                            if (turn >= 0) {
                                                int turnKind = turn >> 2;
                                                if (turnKind != 2 && turnKind != 3) {
                                                    Integer cacheKey = zoneId * 8 + turnKind;
                                                    Object cached = passCache.get(cacheKey);
                                                    if (cached == null) {
                                                        Boolean passable = Registry.canPass(ctx, unit, zoneId, turnKind, 0);
                                                        passCache.put(cacheKey, passable);
                                                        cached = passable;
                                                    }
                                                    if (!(Boolean) cached) {
                                                        penalty += 160;
                                                    }
                                                }
                                            }
                                        } else {
                                            penalty = 0;
                                        }
                                    } else {
                                        penalty = 0;
                                    }
                                    nextCost += penalty;
                                }
                                // The next state stores the side it arrives by and carries the
                                // current flag forward, so once set the flag stays for the rest of
                                // the path.
                                int arrivalSide = entrySide ^ 1;
                                int nextKey = (nextSlot * 4 + arrivalSide) * 2 + nextChecked + (trackFlag | bonusFor(unitId, nextSlot, ctx, trackingTrain));
                                // Leaving a ground cell that belongs to any station costs 16 more.
                                if (layer == 0 && stateMap.containsKey(cellIdx)) {
                                    nextCost += 16;
                                }
                                // Arriving at a ground cell of this unit's station where the
                                // platform continues (hasFreeLink) costs 400 more. Under the
                                // cached check with the bit clear, this applies only when
                                // compareCost(piece, its exitState) >= 0.
                                if (nextLayer == 0 && unitId >= 0) {
                                    Integer owner = (Integer) stateMap.get(nextCell);
                                    if (owner != null && owner.intValue() == unitId && (useCached == 0
                                            || nextChecked != 0 || Registry.compareCost(neighbor, exitState(nextCell, arrivalSide, ctx), ctx) >= 0)
                                            && hasFreeLink(ctx, unit, nextCell, arrivalSide)) {
                                        nextCost += 400;
                                    }
                                }
                                Integer known = (Integer) gScore.get(nextKey);
                                if (nextCost < (known != null ? known.intValue() : Integer.MAX_VALUE)) {
                                    gScore.put(nextKey, nextCost);
                                    // Move codes 0..5 give the piece index (for 1, 2, 4, 8, 16, or
                                    // any other piece), and code 7 marks a hop. tracePath and
                                    // stepDirection decode these codes.
                                    cameFrom.put(nextKey,
                                            (long) stateKey << 3 | (dir != 1
                                            ? dir != 2 ? dir != 4 ? dir != 8 ? dir != 16 ? 5 : 4 : 3 : 2 : 1 : 0));
                                    openSet.push(nextCost, nextKey);
                                }
                            }
                        }
                    }
                }
            }
        }

        // An emptied queue falls back to selectResult as well.
        return selectResult(bestTargetEnd, bestTargetCost, firstEnd, firstEndCost, targetMap, fallbackEnd, turnBlocked, fallbackCost, startStateKey, cameFrom, ctx, unitId);
    }

    public static final long halveCoordinates(long packed) {
        // Both packed floats are halved, so (3, -1) becomes (1.5, -0.5); the low bits are masked
        // as in packFloatPair.
        float vx = Float.intBitsToFloat((int)(packed >> 32)) / 2.0f;
        float vy = Float.intBitsToFloat((int)(packed)) / 2.0f;
        return ((long) Float.floatToRawIntBits(vx) << 32)
               | (Float.floatToRawIntBits(vy) & 0xFFFFFFFFL);
    }

    public static final ResolvedNode selectResult(IntHolder bestEnd, IntHolder bestCost, IntHolder altEnd, IntHolder altCost, Map targets, IntHolder bridgeEnd, SerializableBoolean bridgeAdvance, IntHolder altBestCost, int startStateKey, HashMap cameFrom, WorldMap ctx, int unitId) {
        // The order of preference is: the goal with the best total (mask 0xC0, a stop at the
        // destination); else the first goal reached (0x80, a stop only when there were no
        // targets); else the first hop (0x40, a stop traced to the hop), but only if a goal was
        // passed over by the turn check.
        if (bestEnd.value >= 0) return buildRoute(startStateKey, cameFrom, ctx, unitId, bestEnd.value, bestCost.value, false, 0xC0);
        if (altEnd.value >= 0) return buildRoute(startStateKey, cameFrom, ctx, unitId, altEnd.value, altCost.value, targets == null, 0x80);
        if (bridgeEnd.value >= 0 && bridgeAdvance.value) return buildRoute(startStateKey, cameFrom, ctx, unitId, bridgeEnd.value, altBestCost.value, false, 0x40);
        return null;
    }

    public static final int bonusFor(int unitId, int stateKey, WorldMap ctx, boolean trackingTrain) {
        // The value here is a slot (cell * 2 + layer), so an odd value means the upper layer. The
        // flag 0x10000000 marks a slot that is not a ground cell this unit holds in stateA, and
        // untracked searches get 0.
        if (trackingTrain) {
            int cell = stateKey / 2;
            Integer stateVal = (Integer) ctx.stateA.get(cell);
            if (stateVal == null || stateVal != unitId || (stateKey % 2 != 0)) return 268435456;
        }
        return 0;
    }

    public static final int stepDirection(int startStateKey, int startPacked, HashMap cameFrom, int stateKey) {
        // Returns the step that led into stateKey. For the start, that is its own packed step;
        // otherwise it is built from the parent's cell, move, side and layer.
        if (stateKey == startStateKey) return startPacked;
        long from = ((Number) TrainOrders.getRequired(stateKey, cameFrom)).longValue();
        int fromNode = ((int) (from >>> 3) & 0xFFFFFFF) / 2;
        int move = (int) (from & 7L);
        // A hop stores no piece, so one is built on the parent's cell: piece 0 for sides 0 and 1,
        // piece 1 for sides 2 and 3, with the side reversed and the ground layer.
        if (move == 7) {
            int cellIdx = fromNode / 8;
            int side = fromNode % 4;
            int axis = (side == 0 || side == 1) ? 1 : 2;
            return Registry.encodeState(cellIdx, axis != 1 ? axis != 2 ? 5 : 1 : 0, 1 ^ side, 0);
        }
        return Registry.encodeState(fromNode / 8, move, fromNode % 4, (fromNode / 4) % 2);
    }

    public static ResolvedNode buildRoute(int startStateKey, HashMap cameFrom, WorldMap ctx,
                                int unitId, int endStateKey, int cost,
                                boolean stopAtDest, int mask) {
        // Bit 64 forces stopDest. A clear bit 128 starts foundDest at the end itself, so the route
        // takes its priority from stateB at the end cell even without a hop.
        boolean stopDest = (mask & 64) != 0 ? true : stopAtDest;
        boolean stopWay = (mask & 128) == 0;
        int foundDest = stopWay ? endStateKey : -1;

        long endVal;
        // Walking from the end back to the start, each hop (move code 7) overwrites foundDest with
        // the state it left, so the hop nearest the start wins.
        for (int end = endStateKey; end != startStateKey; end = (int) (endVal >>> 3)) {
            endVal = ((Number) TrainOrders.getRequired(end, cameFrom)).longValue();
            if ((int) (endVal & 7L) == 7) {
                foundDest = (int) (endVal >>> 3);
            }
        }

        if (foundDest < 0) {
            // With no hop and bit 128 set, the result is the full path, extended through the
            // unit's station by tracePath when unitId >= 0, with priority -1.
            int[] path = traceBackPath(ctx, startStateKey, endStateKey, cameFrom, unitId);
            return new ResolvedNode(path, cost, stopDest, -1);
        }
        // Otherwise the path stops at foundDest, and passing -2 keeps tracePath from extending it.
        // The priority is stateB's value for that state's cell (the key masked and divided by 16).
        int[] path2 = traceBackPath(ctx, startStateKey, foundDest, cameFrom, -2);
        HashMap stateMapB = ctx.stateB;
        int foundPos = foundDest;
        int stateVal = ((Number) TrainOrders.getRequired((foundPos & 0xFFFFFFF) / 16, stateMapB)).intValue();
        return new ResolvedNode(path2, cost, stopDest, stateVal);
    }

    // Other names the planning code calls the helpers above by.
    public static final int encodeDirection(int index, int mask, int side) {
        return encodePiece(index, mask, side);
    }

    public static final Integer getDirectionBetweenCells(int from, int to, WorldMap ctx) {
        return directionBetween(from, to, ctx);
    }

    public static final boolean isOccupiedByOther(int owner, int tile, WorldMap world) {
        return isOwnedByOther(owner, tile, world);
    }

    public static final CellInfo getCellInfo(WorldMap world, int tile) {
        return getTileAt(world, tile);
    }

    public static final int compareSides(int from, int to) {
        return turnDirection(from, to);
    }

    public static final int turnSign(int from, int to) {
        return turnDirection(from, to);
    }

    public static final int[] traceBackPath(WorldMap world, int start, int end, HashMap parents, int stationId) {
        return tracePath(world, start, end, parents, stationId);
    }

    public static final String cellLabel(int x, int y, WorldMap world) {
        return findNearestName(x, y, world);
    }

    // A listed landmark stands on cell (Construction.isProtected).
    public static final boolean isProtected(WorldMap world, int cell) {
        return Construction.isProtected(world, cell);
    }

    // Node writes under the names the screens call them by here (NodeUpdater): set, update and
    // apply write a value when it changed, applyKeyHash and applyUpdate run a hook every pass.
    public static final void set(Function2 setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static final void update(Function2 setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static final void apply(Function2 setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static final void applyKeyHash(Composer composer, Function1 hook) {
        NodeUpdater.reconcile(composer, hook);
    }

    public static final void applyUpdate(Composer composer, Function1 hook) {
        NodeUpdater.reconcile(composer, hook);
    }

    public static final SegmentSearch readRails(SaveReader in, WorldMap world) throws DecodeException {
        // Bitset lengths and index ranges below are checked against width * height.
        int cellCount = world.config.width * world.config.height;
        // Every count is read unsigned and checked against a ceiling before anything is sized from
        // it.
        int actualPickCount = readBoundedCount(in, 10000, "rail picks");
        var picks = new ArrayList<SegmentSpec>(actualPickCount);
        for (int pickIndex = 0; pickIndex < actualPickCount; pickIndex++) {
            // Each value is stored as a long and narrowed to int, read in the same positions
            // writeMapState fills: four values, then two sites.
            int zeroFrames = (int) in.readLong();
            int lanes = (int) in.readLong();
            int side = (int) in.readLong();
            int cargo = (int) in.readLong();
            var pickStart = readRailSite(in, world);
            var pickEnd = readRailSite(in, world);
            var pick = new SegmentSpec(zeroFrames, lanes, side, cargo, pickStart, pickEnd);
            var regionCount = world.companyCount;
            // The third value must be a company index from 0 to companyCount - 1.
            if (side < 0 || side >= regionCount) {
                SelectionAdjuster.throwStateError("bad rail cargo");
                return null;
            }
            picks.add(pick);
        }

        int limit = (int) in.readLong();
        boolean shared = in.readBoolean();
        var search = new SegmentSearch(picks, limit, shared);
        search.phase = (int) in.readLong();
        search.step = (int) in.readLong();
        search.round = (int) in.readLong();
        search.pickIndex = (int) in.readLong();
        int pickCount = picks.size();
        // pickIndex must name an existing pick, so a search with no picks cannot load.
        if (search.pickIndex < 0 || search.pickIndex >= pickCount) {
            SelectionAdjuster.throwStateError("bad rail pick");
            return null;
        }
        if (in.readBoolean()) {
            search.startTermini = readTermini(in, world);
        }
        if (in.readBoolean()) {
            search.endTermini = readTermini(in, world);
        }
        // End termini without start termini are rejected.
        if (search.startTermini == null && search.endTermini != null) {
            SelectionAdjuster.throwStateError("bad rail termini");
            return null;
        }
        search.jobStart = (int) in.readLong();
        search.jobEnd = (int) in.readLong();
        search.jobFlags = (int) in.readLong();
        search.jobMode = (int) in.readLong();
        // jobMode must be 0, 1 or 2, and job start and end must be non-negative.
        if (search.jobStart < 0 || search.jobEnd < 0 || search.jobMode < 0 || search.jobMode >= 3) {
            SelectionAdjuster.throwStateError("bad rail job");
            return null;
        }
        int actualFloodCount = readBoundedCount(in, 100000, "rail floods");
        for (int floodIndex = 0; floodIndex < actualFloodCount; floodIndex++) {
            int region = (int) in.readLong();
            byte[] visited = null;
            if (in.readBoolean()) {
                visited = in.readBytes();
                // A visited bitset holds one bit per cell, rounded up to whole bytes: a 100 x 80
                // map needs 1000 bytes and a 10 x 10 map needs 13. A region may also carry no
                // bitset, which is stored as null.
                if (visited.length != (cellCount + 7) / 8) {
                    SelectionAdjuster.throwStateError("bad rail flood");
                    return null;
                }
            }
            search.floods.put(region, visited);
        }
        if (in.readBoolean()) {
            var scratch = search.stepCosts;
            // An existing step-cost table is reused and filled in place. Both layers are read, the
            // primary one first.
            if (scratch == null) {
                scratch = new DualLayer(cellCount);
                search.stepCosts = scratch;
            }
            for (IntTable row : (List<IntTable>) Launcher.listOf(new IntTable[]{(IntTable) scratch.primaryCosts, (IntTable) scratch.secondaryCosts})) {
                int stepLimit = cellCount * 16;
                int actualCostCount = readBoundedCount(in, stepLimit, "rail step costs");
                int nodeCount = 0;
                for (int nodeIndex = 0; nodeIndex < actualCostCount; nodeIndex++) {
                    // Node ids are stored as deltas from the previous one.
                    nodeCount += (int) in.readUnsignedLong();
                    // The running sum must stay within 0 to cellCount * 16 - 1, and a sum that
                    // comes out negative is rejected as well. For example, deltas 3, 0, 5 give
                    // nodes 3, 3, 8.
                    if (nodeCount < 0 || nodeCount >= stepLimit) {
                        SelectionAdjuster.throwStateError("bad rail step cost");
                        return null;
                    }
                    int cost = (int) in.readLong();
                    row.put(nodeCount, cost);
                }
            }
        }
        if (in.readBoolean()) {
            // A saved flood frontier holds a bitset, a read position (level) and a size, with 0 <=
            // level <= size <= cellCount. It is only accepted for a search that has end termini
            // and a non-zero job mode.
            int side = (int) in.readLong();
            byte[] visited = in.readBytes();
            int level = (int) in.readLong();
            int size = (int) in.readLong();
            if (visited.length != (cellCount + 7) / 8 || level < 0 || size < level || size > cellCount
            		|| search.endTermini == null || search.jobMode == 0) {
                SelectionAdjuster.throwStateError("bad rail flood");
                return null;
            }
            // Only queue entries from level up to size are stored. Slots before level stay 0, and
            // the array has at least one slot.
            int[] queue = new int[Math.max(size, 1)];
            for (int nodeIndex = level; nodeIndex < size; nodeIndex++) {
                int node = (int) in.readLong();
                if (node < 0 || node >= cellCount) {
                    SelectionAdjuster.throwStateError("bad rail flood");
                    return null;
                }
                queue[nodeIndex] = node;
            }
            search.frontier = new Frontier(side, level, size, visited, queue);
        }
        // The open search is optional; without it, the search is returned here.
        if (!in.readBoolean()) return search;
        boolean closed = in.readBoolean();
        int closedT = (int) in.readLong();
        var openPq = new TrackedValue(closedT, closed);
        openPq.size = (int) in.readLong();
        openPq.dirty = in.readBoolean();
        // Search states number cellCount * 20, and the saved open queue may hold up to cellCount *
        // 80 entries.
        final int stateCount = cellCount * 20;
        int actualOpenCount = readBoundedCount(in, cellCount * 80, "rail search steps");
        var openBuffer = new long[actualOpenCount];
        for (int openIndex = 0; openIndex < actualOpenCount; openIndex++) {
            var t = (int) in.readLong();
            var node = (int) in.readLong();
            if (node < 0 || node >= stateCount) {
                SelectionAdjuster.throwStateError("bad rail search state");
                return null;
            }
            // Priority in the high half, state id in the low half.
            openBuffer[openIndex] = (long) t << 32 | (long) node & 0xffffffffL;
        }
        // The queue buffer keeps at least 256 slots, even for a short saved queue.
        openPq.queue.items = Arrays.copyOf(openBuffer, Math.max(256, actualOpenCount));
        openPq.queue.size = actualOpenCount;
        // Scores are reset before loading: the version is bumped, the count is set to 0, and any
        // existing cost and parent tables are cleared.
        var scores = search.scoresFor(cellCount);
        scores.version++;
        scores.count = 0;
        var costs = scores.costs;
        if (costs != null) {
            costs.clear();
        }
        var parents = scores.parents;
        if (parents != null) {
            parents.clear();
        }
        int actualScoreCount = readBoundedCount(in, stateCount, "rail search states");
        for (int scoreIndex = 0; scoreIndex < actualScoreCount; scoreIndex++) {
            int node = (int) in.readLong();
            int g = (int) in.readLong();
            int parent = (int) in.readLong();
            // A parent of Integer.MIN_VALUE stands for no parent; any other parent must be a valid
            // state, and costs must be non-negative.
            if (node < 0 || node >= stateCount
            		|| g < 0 || parent != Integer.MIN_VALUE && (parent < 0 || parent >= stateCount)) {
                SelectionAdjuster.throwStateError("bad rail search state");
                return null;
            }
            scores.put(node, g, parent);
        }
        // An open search requires end termini and a non-zero job mode, and this is tested after
        // the whole search has been read.
        if (search.endTermini == null || search.jobMode == 0) {
            SelectionAdjuster.throwStateError("bad rail search");
            return null;
        }
        search.search = openPq;
        return search;
    }

    public static final int readBoundedCount(SaveReader in, int maxCount, String label) throws DecodeException {
        // The unsigned count is compared as a long, and because it is at most maxCount, it fits
        // the int cast.
        long count = in.readUnsignedLong();
        if (count > maxCount) {
            throw new DecodeException("too many ".concat(label), 0);
        }
        return (int) count;
    }

    public static final Rect3 readRailSite(SaveReader in, WorldMap world) {
        int minX;
        int minY;
        int maxX;
        int maxY;
        int anchorX;
        int anchorY;
        int estate;
        var site = new Rect3(minX = (int) in.readLong(), minY = (int) in.readLong(), maxX = (int) in.readLong(),
                maxY = (int) in.readLong(), anchorX = (int) in.readLong(), anchorY = (int) in.readLong(),
                estate = (int) in.readLong());
        // The box may extend up to 64 cells past each map edge, with min <= max on both axes. The
        // anchor must lie strictly inside the map, and the town index must be -1 or a valid index
        // into towns.
        final int margin = 64;
        if (minX <= maxX && minY <= maxY && minX >= -margin && minY >= -margin) {
            if (maxX < world.config.width + margin && maxY < world.config.height + margin
                    && world.isStrictlyInBounds(anchorX, anchorY)) {
                var estateCount = world.towns.size();
                if (-1 <= estate && estate < estateCount) return site;
            }
        }
        SelectionAdjuster.throwStateError("bad rail site");
        return null;
    }

    public static final ArrayList readTermini(SaveReader reader, WorldMap ctx) throws DecodeException {
        int n = readBoundedCount(reader, 10000, "rail termini");

        ArrayList termini = new ArrayList(n);
        int i = 0;
        while (i < n) {
            int row = (int) reader.readLong();
            int col = (int) reader.readLong();
            int side = (int) reader.readLong();
            int speed = (int) reader.readLong();
            int lateralOffset = (int) reader.readLong();
            ScrollRange t = new ScrollRange(row, col, side, speed, lateralOffset);
            // Requires side 0..3, speed 1..64 and offset 0 or 1, with both the start and the point
            // totalCount() cells along side strictly in bounds. Side 0 moves rows by -1, 1 rows by
            // +1, 2 columns by -1 and 3 columns by +1.
            if (side >= 0 && side < 4 && speed >= 1 && speed < 65 && lateralOffset >= 0 && lateralOffset < 2 && ctx.isStrictlyInBounds(row, col)) {
                int dr = side == 0 ? -1 : side == 1 ? 1 : 0;
                int dc = side == 2 ? -1 : side == 3 ? 1 : 0;
                int endRow = t.totalCount() * dr + row;
                int endCol = t.totalCount() * dc + col;
                if (ctx.isStrictlyInBounds(endRow, endCol)) {
                    termini.add(t);
                    i++;
                    continue;
                }
            }
            // A single bad terminus rejects the whole list.
            Diagnostics.error("bad terminus");
            return null;
        }
        return termini;
    }

    /** The rival's rail search as SaveCodec loads it with the rival (Group2.search). */
    public static final SegmentSearch readMapState(SaveReader in, WorldMap world) throws DecodeException {
        return readRails(in, world);
    }

    /**
     * Writes a rival's rail search in the form readRails reads back, field for field; cellCount
     * is the map's width times height, which sizes its tables.
     */
    public static final void writeMapState(BufferWriter out, SegmentSearch search, int cellCount) {
        // Counts are written as varints and values as signed longs, in exactly the order readRails
        // reads them.
        ArrayList picks = search.picks;
        out.writeVarint(picks.size());
        for (Object entry : picks) {
            SegmentSpec pick = (SegmentSpec) entry;
            out.writeSignedLong(pick.flag);
            out.writeSignedLong(pick.ways);
            out.writeSignedLong(pick.cargo);
            out.writeSignedLong(pick.count);
            writeRailSite(out, pick.leftSpec);
            writeRailSite(out, pick.rightSpec);
        }
        out.writeSignedLong(search.limit);
        out.writeBoolean(search.shared);
        out.writeSignedLong(search.phase);
        out.writeSignedLong(search.step);
        out.writeSignedLong(search.round);
        out.writeSignedLong(search.pickIndex);
        // Start termini come first, then end termini, each behind a presence flag. Each terminus
        // writes x, y, direction, forward and backward, which are read back as row, column, side,
        // speed and offset.
        for (ArrayList termini : new ArrayList[]{search.startTermini, search.endTermini}) {
            out.writeBoolean(termini != null);
            if (termini != null) {
                out.writeVarint(termini.size());
                for (Object entry : termini) {
                    ScrollRange end = (ScrollRange) entry;
                    out.writeSignedLong(end.x);
                    out.writeSignedLong(end.y);
                    out.writeSignedLong(end.direction);
                    out.writeSignedLong(end.forward);
                    out.writeSignedLong(end.backward);
                }
            }
        }
        out.writeSignedLong(search.jobStart);
        out.writeSignedLong(search.jobEnd);
        out.writeSignedLong(search.jobFlags);
        out.writeSignedLong(search.jobMode);
        // Regions in ascending order, so equal searches give equal bytes.
        int[] regions = new int[search.floods.size()];
        int n = 0;
        for (Object key : search.floods.keySet()) {
            regions[n++] = ((Number) key).intValue();
        }
        Arrays.sort(regions);
        out.writeVarint(regions.length);
        for (int region : regions) {
            byte[] visited = (byte[]) search.floods.get(region);
            out.writeSignedLong(region);
            out.writeBoolean(visited != null);
            if (visited != null) {
                out.writeBytes(visited);
            }
        }
        DualLayer stepCosts = search.stepCosts;
        out.writeBoolean(stepCosts != null);
        if (stepCosts != null) {
            for (IntTable row : new IntTable[]{stepCosts.primaryCosts, stepCosts.secondaryCosts}) {
                int[] keys = row.sortedKeys();
                out.writeVarint(keys.length);
                // Keys ascend, each written as its distance from the one before.
                int previous = 0;
                for (int key : keys) {
                    out.writeVarint(key - previous);
                    out.writeSignedLong(row.get(key));
                    previous = key;
                }
            }
        }
        Frontier frontier = search.frontier;
        out.writeBoolean(frontier != null);
        if (frontier != null) {
            out.writeSignedLong(frontier.id);
            out.writeBytes((byte[]) frontier.bits);
            out.writeSignedLong(frontier.readPos);
            out.writeSignedLong(frontier.size);
            int[] queue = (int[]) frontier.queue;
            // Only entries from readPos up to size are written, which matches what the reader
            // fills.
            for (int i = frontier.readPos; i < frontier.size; i++) {
                out.writeSignedLong(queue[i]);
            }
        }
        TrackedValue pending = search.search;
        out.writeBoolean(pending != null);
        if (pending == null) {
            return;
        }
        // The reader takes this flag and then the limit, and passes them to TrackedValue with the
        // limit first.
        out.writeBoolean(pending.enabled);
        out.writeSignedLong(pending.limit);
        out.writeSignedLong(pending.size);
        out.writeBoolean(pending.dirty);
        IntPriorityQueue queue = pending.queue;
        out.writeVarint(queue.size);
        // Each queued item is split into its priority (the high half) and its state (the low
        // half).
        for (int i = 0; i < queue.size; i++) {
            long item = queue.items[i];
            out.writeSignedLong((int) (item >>> 32));
            out.writeSignedLong((int) item);
        }
        IntSlab scores = search.scores;
        // Scores are written in ascending state order, each with its cost and parent; with no
        // score table, a count of 0 is written.
        int[] nodes = scores != null ? scores.costs.sortedKeys() : new int[0];
        out.writeVarint(nodes.length);
        for (int node : nodes) {
            out.writeSignedLong(node);
            out.writeSignedLong(scores.value(node));
            out.writeSignedLong(scores.parent(node));
        }
    }

    public static final void writeRailSite(BufferWriter out, Rect3 site) {
        out.writeSignedLong(site.minX);
        out.writeSignedLong(site.minY);
        out.writeSignedLong(site.maxX);
        out.writeSignedLong(site.maxY);
        out.writeSignedLong(site.targetX);
        out.writeSignedLong(site.targetY);
        out.writeSignedLong(site.townIndex);
    }

    // ---- the train path search's cell rules (findPath) ----

    /** The key a piece is counted and held by (Registry.reserveKey of its steps). */
    public static final int edgeKey(int cell, int piece, int layer) {
        // The piece bitmask becomes its bit index (8 gives 3), taken at side 0 on the given layer,
        // so each piece of a cell has a single key whatever side it is entered by.
        return Registry.reserveKey(Registry.encodeState(cell, Integer.numberOfTrailingZeros(piece), 0, layer));
    }

    /**
     * The way on through a ground cell for a train entering by side: straight on where the track
     * forks, else the one piece there; -1 where no track touches that side.
     */
    public static final int exitState(int cell, int side, WorldMap world) {
        int[] steps = Registry.neighbors(world, cell, side, 0);
        for (int step : steps) {
            int piece = Registry.directionBits(step);
            if (piece == 1 || piece == 2) {
                return step;
            }
        }
        return steps.length != 0 ? steps[0] : -1;
    }

    /** The last step of a path, in the cell it ends on, entered by side (exitState, else straight on). */
    public static final int encodeFinalStep(int cell, int side, WorldMap world) {
        int step = exitState(cell, side, world);
        // The fallback uses piece 0 for sides 0 and 1 and piece 1 for sides 2 and 3, the same step
        // stepDirection builds for a hop.
        return step >= 0 ? step : Registry.encodeState(cell, side < 2 ? 0 : 1, side, 0);
    }

    /**
     * The platform goes on past cell for a train entering by side: the next cell straight on is
     * a platform of the same station and no other train stands on its piece, so the train could
     * pull further in.
     */
    public static final boolean hasFreeLink(WorldMap world, TrainConsist train, int cell, int side) {
        Integer station = (Integer) world.stateA.get(cell);
        int step = exitState(cell, side, world);
        if (station == null || step < 0) {
            return false;
        }
        int next = PathSteps.next(world, step);
        if (next < 0 || Registry.layerOf(next) != 0) {
            return false;
        }
        Integer nextStation = (Integer) world.stateA.get(next >>> 6);
        return nextStation != null && nextStation.intValue() == station.intValue() && Registry.canTraverse(world, train, next, false, true);
    }

    /**
     * A train entering the ground cell by side may take piece: a one-way signal on it (odd
     * variant) lets trains in by its lower side only, as the trains obey it (TrainLogic.signalAt).
     */
    public static final boolean allowsTurn(WorldMap world, int cell, int piece, int side) {
        Integer value = (Integer) world.signals.get(TrackRules.signalKey(cell, piece, 0));
        // The restriction is bit 2 of the signal value, which covers the same values isPassable
        // treats as one-way (value >> 2 of 1 or 3). Value 5 restricts and value 3 does not. The
        // allowed side is the first entry of TrackPaths.SIDES for the piece's bit index mod 6.
        if (value == null || (value.intValue() >> 2 & 1) == 0) {
            return true;
        }
        return TrackPaths.SIDES[Integer.numberOfTrailingZeros(piece) % 6][0] == side;
    }

    /**
     * For a train going for service on its way to station: each of its owner's rail depots the
     * track reaches, with the cost of the way from there to the station (computeGroupDistances).
     */
    public static final HashMap distanceMap(WorldMap world, TrainConsist train, int station) {
        return computeGroupDistances(world, train, station);
    }

    /** A wagon of the train can still pull further along the platform (hasFreeLink). */
    public static final boolean isWagonAligned(WorldMap world, TrainConsist train, int cell, int side) {
        return hasFreeLink(world, train, cell, side);
    }

    /**
     * Returns a map from track to shortest track distance, starting at the given caravan's groups.
     * Only waiting groups of kind 0 that match companyIndex are included. Tracks not reached
     * before the search ends are absent.
     */
    public static final HashMap computeGroupDistances(WorldMap worldMap, TrainConsist trainConsist, int caravanIndex) {
        boolean requireAccess = trainConsist.hasLocomotive;
        // States here are findPath nodes without the turn bit or flag. pending maps the state a
        // train leaves a group by (the slot across the group's side, with the side reversed, as
        // after a hop) to the tracks of the groups there, and several groups can share one key.
        HashMap pending = new HashMap<>();
        ArrayList armies = worldMap.armies;
        HashMap stateA = worldMap.stateA;
        Iterator iterator = armies.iterator();
        while (iterator.hasNext()) {
            Group group = (Group) iterator.next();
            if (group != null) {
                int direction = group.direction;
                int track = group.track;
                // A group qualifies when it belongs to the consist's company, is of kind 0, and,
                // when the consist has a locomotive, is owned.
                if (group.owner == trainConsist.companyIndex() && group.kind == 0 && (!requireAccess || Registry.isOwned(worldMap, group))) {
                    int node = Registry.slotIndex(worldMap, track, 0, direction);
                    if (node >= 0) {
                        Integer key = node * 4 + (direction ^ 1);
                        Object bucket = pending.get(key);
                        if (bucket == null) {
                            bucket = new ArrayList<>();
                            pending.put(key, bucket);
                        }
                        ((List) bucket).add(Integer.valueOf(track));
                    }
                }
            }
        }
        HashMap bestCosts = new HashMap<>();
        HashMap distances = new HashMap<>();
        IntPriorityQueue queue = new IntPriorityQueue((byte) 0);
        CellInfo cellInfo = (CellInfo) ListUtils.getAt(caravanIndex, worldMap.caravans);
        List groupIdList;
        if (cellInfo != null) {
            groupIdList = cellInfo.groupIds;
        } else {
            groupIdList = null;
        }
        // Seeds are ground-layer states (id * 8 + side) for each id in the caravan's groupIds, on
        // all four sides, at cost 0. A missing caravan gives no seeds and therefore an empty
        // result.
        for (Iterator groupIterator = (groupIdList == null ? EmptyLists.EMPTY : groupIdList).iterator(); groupIterator.hasNext();) {
            Number number = (Number) groupIterator.next();
            int groupId = number.intValue();
            for (int side = 0; side < 4; side++) {
                int state = groupId * 8 + side;
                bestCosts.put(state, 0);
                queue.push(0, state);
            }
        }
        // Dijkstra over track states until every waiting group is reached
        int visits = 0;
        // The search stops when every pending key has been reached, when the queue runs dry, or
        // after 200000 expansions.
        while (queue.size > 0 && !pending.isEmpty()) {
            long entry = queue.pop();
            int distance = (int) (entry >>> 32);
            int state = (int) entry;
            Integer known = (Integer) bestCosts.get(state);
            if (distance > (known != null ? known.intValue() : Integer.MAX_VALUE)) {
                continue;
            }
            // Removing the bucket on its first pop records each track exactly once, at its
            // smallest distance.
            Iterable reached = (List) pending.remove(Integer.valueOf(state));
            if (reached != null) {
                for (Number number : (Iterable<Number>) reached) {
                    distances.put(number.intValue(), distance);
                }
            }
            if (++visits > 200000) {
                break;
            }
            int fromNode = state / 8;
            int half = state / 4;
            int halfParity = half % 2;
            int side = state % 4;
            // The search runs backward. From the current state it looks at the slot across its
            // side and keeps each state there whose piece exits toward that side (exitSide == side
            // ^ 1, with slotIndex leading back to half), so one findPath step from that state
            // lands exactly here.
            int link = Registry.slotIndex(worldMap, fromNode, halfParity, side);
            if (link >= 0) {
                int nextNode = link / 2;
                int nextHalf = link % 2;
                // A ground cell listed in stateB is not passed through; upper-layer slots are.
                if (!worldMap.stateB.containsKey(nextNode) || nextHalf != 0) {
                    int opposite = side ^ 1;
                    for (int turn = 0; turn < 4; turn++) {
                        for (int neighbor : Registry.neighbors(worldMap, nextNode, turn, nextHalf)) {
                            int cellType = Registry.cellOf(neighbor);
                            if (TrackDirections.exitSide(cellType, turn) == opposite && (nextHalf != 0 || isPassable(worldMap, nextNode, cellType, turn) && !Signals.isBlocked(worldMap, nextNode))
                                    && (!requireAccess || Registry.isPassable(worldMap, neighbor)) && (worldMap.config.sharedTracks || worldMap.cellOwners[nextNode] == trainConsist.companyIndex())
                                    && Registry.slotIndex(worldMap, nextNode, nextHalf, opposite) == half) {
                                // Costs mirror findPath: 16 or 11 per piece, 16 more when the
                                // earlier cell is a ground station cell, and 400 more when the
                                // later cell is this caravan's ground cell and isWagonAligned
                                // holds there.
                                int nextCost = (cellType != 1 && cellType != 2 ? 11 : 16) + distance;
                                if (nextHalf == 0 && stateA.containsKey(nextNode)) {
                                    nextCost += 16;
                                }
                                if (halfParity == 0) {
                                    Integer nodeOwner = (Integer) stateA.get(fromNode);
                                    if (nodeOwner != null && nodeOwner.intValue() == caravanIndex && isWagonAligned(worldMap, trainConsist, fromNode, side)) {
                                        nextCost += 400;
                                    }
                                }
                                // link * 4 + turn is the candidate state: its slot and the side it
                                // entered by.
                                int nextState = link * 4 + turn;
                                Integer previous = (Integer) bestCosts.get(nextState);
                                if (nextCost < (previous != null ? previous.intValue() : Integer.MAX_VALUE)) {
                                    bestCosts.put(nextState, nextCost);
                                    queue.push(nextCost, nextState);
                                }
                            }
                        }
                    }
                }
            }
        }
        return distances;
    }

    /** Every vehicle of the four fleets (trains, road vehicles, ships, aircraft, WorldMap.listForIndex). */
    public static final ArrayList collectObjects(WorldMap world) {
        ArrayList vehicles = new ArrayList();
        // Kinds 0 to 3 are visited in order, and null entries are skipped.
        for (int kind = 0; kind < 4; kind++) {
            for (Object vehicle : WorldMap.listForIndex(world, kind)) {
                if (vehicle != null) {
                    vehicles.add(vehicle);
                }
            }
        }
        return vehicles;
    }

    // ---- a rival's route (Group2.items, Criteria): its trains and its waiting cell ----

    /**
     * The trains of company that run the route: its own trains (not being cleared away) whose
     * orders are the route's two stations, in either order (station ids in the low 16 bits, as
     * the rival planner reads them). In the world's train order.
     */
    public static final ArrayList<TrainConsist> collectMatchingUnits(WorldMap world, StreamState company, Criteria route) {
        ArrayList<TrainConsist> trains = new ArrayList<>();
        // provinces is scanned in order and only TrainConsist entries are kept. Trains with a
        // positive removal countdown, or with anything other than exactly two orders, are skipped.
        for (Object entry : world.provinces) {
            if (!(entry instanceof TrainConsist)) {
                continue;
            }
            TrainConsist train = (TrainConsist) entry;
            if (train.companyIndex() != company.channelIndex || train.removalCountdown > 0) {
                continue;
            }
            ArrayList orders = train.orderQueue;
            if (orders.size() != 2) {
                continue;
            }
            int first = stationOf(((Number) orders.get(0)).intValue());
            int second = stationOf(((Number) orders.get(1)).intValue());
            if (first == route.fromPoint && second == route.toPoint || first == route.toPoint && second == route.fromPoint) {
                trains.add(train);
            }
        }
        return trains;
    }

    /** The station an order names, or -1 for an order without one (top bit set). */
    private static int stationOf(int order) {
        return order < 0 ? -1 : order & 0xFFFF;
    }

    /**
     * The owned tile in front of the route's first station: the first cell next to one of the
     * station's cells (in the station's cell order, then west, east, north, south) that is not
     * part of the station and holds track of the company. A train standing there waits to enter.
     * -1 when the station is gone or no such cell exists.
     */
    public static final int findAdjacentCell(WorldMap world, StreamState company, Criteria route) {
        Station station = (Station) CollectionUtils.getOrNull(route.fromPoint, world.caravans);
        if (station == null) {
            return -1;
        }
        int width = world.config.width;
        int[][] steps = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
        for (Object entry : station.cells) {
            int cell = ((Number) entry).intValue();
            // cell % width is x and cell / width is y. The first cell that passes the checks is
            // returned, going through the station's cells in order and trying the four offsets in
            // order for each.
            int x = cell % width;
            int y = cell / width;
            for (int[] step : steps) {
                int nx = x + step[0];
                int ny = y + step[1];
                if (!world.inBounds(nx, ny)) {
                    continue;
                }
                int next = world.toIndex(nx, ny);
                if (station.cells.contains(Integer.valueOf(next))) {
                    continue;
                }
                if (world.trackBits[next] != 0 && world.owners[next] == company.channelIndex) {
                    return next;
                }
            }
        }
        return -1;
    }
}
