/*
 * Runs the cargo economy of a transport simulation over a shared GameState, plus small Android and
 * pointer helpers. buildLookupTables fills regionAnchors, anchorRegions, cellRegions and
 * regionPopulation and raises neighborMapDirty. buildNeighborMap then turns vehicles' stop lists
 * into the next-hop table neighborMap, and readers rebuild lazily from the two dirty flags in that
 * order. scoreCandidates makes cargo at industries and houses and queues it at stations through
 * addCount. processItems unloads a vehicle at a stop, paying for or transferring each load, and
 * then distributeItems loads waiting cargo routed towards its next stop. updateScores,
 * rotateCounters, generateCandidates and recordDistances roll town ratings, yearly profits,
 * contracts and company values.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Trace;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.ExtractedText;

import com.rm.interchange.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Abstract only through getBounds; every other member is static and is used without an instance.
 */
public abstract class SharedUtils {
    public static long traceTag;
    public static Method isTagEnabledMethod;

    /**
     * True when the parser's current tag carries the attribute in the Android resource namespace,
     * whatever its value; a missing attribute gives null and so false.
     */
    public static boolean hasAndroidAttribute(XmlPullParser parser, String name) {
        String ATTRIBUTE_NAMESPACE = "http://schemas.android.com/apk/res/android";
        String value = parser.getAttributeValue(ATTRIBUTE_NAMESPACE, name);
        return value != null;
    }

    /**
     * position and extendedPadding each pack two floats, x in the high 32 bits and y in the low;
     * size packs two ints the same way. The padding widens the box only when pointer.type is 1,
     * otherwise the factor is 0. Example: size 100 by 50, padding 10 by 10 and x of 105: type 1
     * allows up to 110 and stays inside, while any other type is outside past 100.
     */
    public static final boolean isOutOfBounds(Pointer pointer, long size, long extendedPadding) {
        int isMouse = pointer.type == 1 ? 1 : 0;
        long position = pointer.position;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
        float paddingX = Float.intBitsToFloat((int) (extendedPadding >> 32));
        float factor = isMouse;
        float slopX = paddingX * factor;
        float slopY = Float.intBitsToFloat((int) (extendedPadding & 0xffffffffL)) * factor;
        // Non-short-circuit | compares all four edges; a point exactly on an edge, such as x equal
        // to the width, counts as inside.
        return x > (int) (size >> 32) + slopX | x < -slopX | y < -slopY
                | y > (int) (size & 0xffffffffL) + slopY;
    }

    /**
     * Same result as sumSlotCount: the units already loaded in that slot.
     */
    public static final int sumAllocatedSize(NodeInfo node, int slot) {
        return sumSlotCount(node, slot);
    }

    /**
     * Totals Cargo.amount over the node's list for one cargo index, giving 0 for an empty list;
     * every element must be a Cargo or the cast throws. distributeItems subtracts this from
     * capacity to find free room.
     */
    public static final int sumSlotCount(NodeInfo node, int slot) {
        ArrayList links = node.getSlots()[slot];
        int size = links.size();
        int sum = 0;
        int index = 0;
        while (index < size) {
            Object link = links.get(index);
            index++;
            sum += ((Cargo) link).amount;
        }
        return sum;
    }

    /**
     * Loads cargo waiting at region into node for each of the 20 cargo indexes, in the order it
     * waits in region.links. Only free room (capacity minus what is aboard) is filled. A load is
     * taken when it has no destination (-1), or when its next hop from here per getNextHop is the
     * node's next stop. Loads that started at that next stop are left. When the node has fewer
     * than two stops, nextStop is -1 and only loads without a destination board.
     */
    public static final void distributeItems(GameState state, NodeInfo node, Piece region) {
        int regionId = region.id;
        int nextStop = getNextIndex(node);
        for (int cargo = 0; cargo < 20; cargo++) {
            int capacity;
            capacity = node.getCapacity(cargo);
            // Any capacity for the cargo stamps the station. lastTimes and levelValues are what
            // scoreCandidates turns into the station's rating, so a vehicle that could carry the
            // cargo keeps the rating up even when nothing is loaded.
            if (capacity > 0) {
                region.lastTimes[cargo] = state.tickCounter;
                region.levelValues[cargo] = node.getRating();
            }
            // Free room; zero or negative when the slot is already full, which skips the loop
            // below.
            int remaining = capacity - sumSlotCount(node, cargo);
            Iterator iterator = region.links[cargo].iterator();
            while (remaining > 0 && iterator.hasNext()) {
                Cargo link = (Cargo) iterator.next();
                int originId = link.originId;
                if (nextStop != originId) {
                    int destinationId = link.destinationId;
                    // nextStop >= 0 guards the hop check, so a node without a next stop takes only
                    // loads without a destination.
                    if (destinationId == -1 || nextStop >= 0 && getNextHop(regionId, destinationId, state) == nextStop) {
                        int moved = Math.min(remaining, link.amount);
                        // Passengers and mail (indexes 0 and 1) that start at this station count
                        // as supplied by its town, and mail also adds to suppliedSecondary.
                        // updateScores later moves these counters into the last-period fields.
                        if (originId == regionId && (cargo == 0 || cargo == 1)) {
                            NameEntry town = townOf(state, region);
                            if (town != null) {
                                town.supplied += moved;
                                if (cargo == 1) {
                                    town.suppliedSecondary += moved;
                                }
                            }
                        }
                        // Cost follows the share taken, rounded down: a load of 30 with cost 900,
                        // of which 10 are taken, moves 300 and leaves 20 units with cost 600.
                        long movedCost = link.cost * moved / link.amount;
                        Collection slot = node.getSlots()[cargo];
                        // The new load is given this region's id as where it was loaded and the
                        // current tick as its stamp. Its start is set to now minus (lastTick -
                        // startTime), so the time spent waiting here since its stamp does not add
                        // to the age that computeIncome later receives.
                        Cargo loaded = new Cargo(cargo, link.destinationId, link.originId, moved, state.tickCounter - (link.lastTick - link.startTime), movedCost, region.id, state.tickCounter);
                        slot.add(loaded);
                        // Compound assignment: left is the amount after the move. A fully taken
                        // load is removed through the iterator, which keeps the iteration valid.
                        int left = link.amount -= moved;
                        link.cost -= movedCost;
                        remaining -= moved;
                        if (left == 0) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds to baseTime minus elapsed the resale value of the company's fleet; recordDistances
     * subtracts startValue from this to get the company's gain. Each vehicle list is matched by
     * its own owner field (index, getOwner, groupIndex), and the result can be negative when
     * elapsed exceeds baseTime.
     */
    public static final long computeTotalWeight(ActionState company, GameState state) {
        int companyId = company.id;
        long total = company.baseTime - company.elapsed;
        WorldMap world = (WorldMap) state;
        // Vehicles count at what they would sell for: road vehicles, trains, ships, and aircraft
        // that are no wreck.
        // Road vehicles of the vehicle rules (ItemMeasureState) at their resale value (nothing for a wreck).
        for (Object vehicle : world.agents) {
            if (vehicle instanceof ItemMeasureState && ((ItemMeasureState) vehicle).index == companyId) {
                total += AgentMovement.getWaitPenalty(world, (ItemMeasureState) vehicle);
            }
        }
        Iterator iterator1 = state.trains.iterator();
        while (iterator1.hasNext()) {
            Object train = iterator1.next();
            if (train instanceof Vehicle && ((Vehicle) train).getOwner() == companyId) {
                total += FleetRules.resale(world, (Vehicle) train);
            }
        }
        Iterator iterator2 = world.ships.iterator();
        while (iterator2.hasNext()) {
            Object ship = iterator2.next();
            if (ship instanceof Vehicle && ((Vehicle) ship).getOwner() == companyId) {
                total += FleetRules.resale(world, (Vehicle) ship);
            }
        }
        Iterator iterator3 = world.aircraft.iterator();
        while (iterator3.hasNext()) {
            // Elements of aircraft are cast without a type check; null entries are skipped.
            Aircraft plane = (Aircraft) iterator3.next();
            if (plane != null && plane.groupIndex == companyId && plane.bestScore <= 0) {
                total += BoardUtils.resaleValue(plane.pairIndex, plane.getItem().priceFactor, plane.getItem().basePrice, world);
            }
        }
        return total;
    }

    /**
     * Returns the neighbour of from on the cheapest known route to to. It returns -1 when from has
     * no routes, when to is not reachable, or when to equals from, because buildNeighborMap drops
     * the start from its own table. The lookup tables are checked before the neighbour map because
     * rebuilding them raises neighborMapDirty, so the second check then rebuilds the routes too.
     */
    public static final int getNextHop(int from, int to, GameState state) {
        if (((WorldMap) state).networkDirty) {
            buildLookupTables(state);
        }
        if (state.neighborMapDirty) {
            buildNeighborMap(state);
        }
        HashMap hops = (HashMap) state.neighborMap.get(from);
        if (hops != null) {
            Integer hop = (Integer) hops.get(to);
            if (hop != null) {
                return hop;
            }
        }
        return -1;
    }

    /** getNextHop under the name the loop's station snapshot (GameLoop) calls it by. */
    public static final int getSlotIndex(int from, int to, GameState state) {
        return getNextHop(from, to, state);
    }

    /**
     * The stop after the node's current order index, wrapping to the first: with stops [a, b, c]
     * and order 2 it returns a. Only the low 16 bits hold the region id, as in buildNeighborMap;
     * the result is -1 when there are fewer than two stops.
     */
    public static final int getNextIndex(NodeInfo node) {
        if (node.getStopIds().size() < 2) {
            return -1;
        }
        Object next = node.getStopIds().get((node.getOrder() + 1) % node.getStopIds().size());
        return ((Number) next).intValue() & 0xffff;
    }

    /**
     * Closes a rating period for every town. This period's supply and received-demand counters
     * move to the last-period fields and restart at 0. Each company's rating in the town then
     * moves according to that company's stations within 20 cells on both axes.
     */
    public static final void updateScores(GameState state) {
        Iterator iterator = state.towns.iterator();
        while (iterator.hasNext()) {
            NameEntry nameEntry = (NameEntry) iterator.next();
            int[] received = nameEntry.demandReceived;
            nameEntry.lastSupplied = nameEntry.supplied;
            nameEntry.supplied = 0;
            nameEntry.lastSuppliedSecondary = nameEntry.suppliedSecondary;
            nameEntry.suppliedSecondary = 0;
            Bits.copyInto(received, nameEntry.lastDemandReceived, 0, 0, 14);
            Arrays.fill(received, 0, received.length, 0);
            ArrayList companies = state.companies;
            int size = companies.size();
            int i = 0;
            while (i < size) {
                Object item = companies.get(i);
                i++;
                ActionState actionState = (ActionState) item;
                ArrayList regions = state.regions;
                ArrayList nearbyPieces = new ArrayList<>();
                int regionCount = regions.size();
                int regionIndex = 0;
                int delta;
                while (true) {
                    // delta is reset to 20 on each pass, so after the scan it still holds 20,
                    // which stays the change when the average is 70 or more.
                    delta = 20;
                    if (regionIndex >= regionCount) {
                        break;
                    }
                    Object pieceElem = regions.get(regionIndex);
                    regionIndex++;
                    Piece piece = (Piece) pieceElem;
                    // Null entries in regions are skipped; only stations of this company that lie
                    // within 20 cells on both axes count.
                    if (piece != null && piece.owner == actionState.id && Math.max(Math.abs(piece.x - nameEntry.x), Math.abs(piece.y - nameEntry.y)) <= 20) {
                        nearbyPieces.add(pieceElem);
                    }
                }
                int[] ratings = nameEntry.companyRatings;
                int actionId = actionState.id;
                int prevScore = ratings[actionId];
                int newScore;
                // With no station near, the rating drifts back towards 300 by at most 5: 320
                // becomes 315, 298 becomes 300 and -100 becomes -95.
                if (nearbyPieces.isEmpty()) {
                    newScore = prevScore - AppUtils.clamp(prevScore - 300, -5, 5);
                } else {
                    int nearbyCount = nearbyPieces.size();
                    int totalFert = 0;
                    int nearbyIndex = 0;
                    while (nearbyIndex < nearbyCount) {
                        Object fixed = nearbyPieces.get(nearbyIndex);
                        nearbyIndex++;
                        Piece piece = (Piece) fixed;
                        // Each station's figure is the sum of its 20 cargo weights as a percentage
                        // of 5100, which is 20 times 255, the most scoreCandidates aims a weight
                        // at. Integer division rounds each figure down; for example, weights
                        // summing to 2550 give 50.
                        totalFert += Bits.sum(Arrays.copyOf(piece.weights, 20)) * 100 / 5100;
                    }
                    int avgFert = totalFert / nearbyPieces.size();
                    // An average of 70 or more keeps delta at 20, 50 to 69 gives 10, 30 to 49
                    // gives 0 and anything lower gives -15; the new rating is then clamped to
                    // -1000..1000.
                    if (avgFert < 70) {
                        delta = avgFert >= 50 ? 10 : avgFert >= 30 ? 0 : -15;
                    }
                    newScore = prevScore + delta;
                }
                ratings[actionId] = AppUtils.clamp(newScore, -1000, 1000);
            }
        }
    }

    public static final void rotateCounters(GameState state) {
        // Trains, ships and road vehicles keep this year's profit only: it starts again from 0.
        WorldMap world = (WorldMap) state;
        // Only TrainConsist entries in the trains list are reset; other kinds in that list keep
        // their income.
        for (Object item : state.trains) {
            Object chunk = item;
            if (chunk instanceof TrainConsist) {
                ((TrainConsist) chunk).income = 0L;
            }
        }

        for (Object item : world.ships) {
            Object route = item;
            // Likewise, only Track entries in ships are reset.
            if (route instanceof Track) {
                ((Track) route).income = 0L;
            }
        }

        // A road vehicle of the vehicle rules (ItemMeasureState, AgentMovement) keeps last year's too.
        for (Object item : world.agents) {
            if (item instanceof ItemMeasureState) {
                ItemMeasureState vehicle = (ItemMeasureState) item;
                vehicle.lastYearProfit = vehicle.income;
                vehicle.income = 0L;
            }
        }

        // An aircraft's profit this year becomes last year's.
        for (Object item : world.aircraft) {
            // Cast without a type check; null entries are skipped.
            Aircraft job = (Aircraft) item;
            if (job != null) {
                job.reserveFunds = job.balance;
                job.balance = 0L;
            }
        }
    }

    /**
     * Puts the raw bits of score in the high 32 bits and two flags in the low bits: bit 0 for
     * hasOwnHeight, bit 1 for bold, with the rest 0. Example: score 1.0f with both flags gives
     * 0x3F80000000000003, and Float.intBitsToFloat((int) (packed >> 32)) gives the score back.
     */
    public static final long packFlags(float score, boolean hasOwnHeight, boolean bold) {
        long packed = ((long) Float.floatToRawIntBits(score)) << 32;
        if (hasOwnHeight) {
            packed |= 1L;
        }
        if (bold) {
            packed |= 2L;
        }
        return packed;
    }

    /**
     * With byTown, targetId is a town index and matches when that town lies within
     * WorldSetup.distance 10 of the station. Otherwise targetId is an industry index and matches
     * when buildLookupTables found that industry within 4 cells of one of the station's cells.
     * processItems uses this to test both ends of a contract.
     */
    public static final boolean isAdjacentMatch(GameState state, Piece region, int targetId, boolean byTown) {
        if (byTown) {
            NameEntry town = (NameEntry) Lists.getOrNull(targetId, state.towns);
            if (town == null || WorldSetup.distance(region.x, region.y, town.x, town.y) > 10) {
                return false;
            }
        } else {
            // Rebuilt first so that regionAnchors reflects the current stations; only these tables
            // are read here, not the routes.
            if (((WorldMap) state).networkDirty) {
                buildLookupTables(state);
            }
            ArrayList anchorIds = (ArrayList) state.regionAnchors.get(region.id);
            if (anchorIds == null || !anchorIds.contains(targetId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A colour of 16 sets no span. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
     * at either end does not take the colour.
     */
    public static final void applyForegroundColor(Spannable spannable, long color, int start, int end) {
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(ColorUtils.toArgb(color)), start, end, 33);
        }
    }

    /** Draws a board text at topLeft; mask bit 8 leaves alpha at its default, the style's colour unfaded. */
    public static final void drawText(Canvas2 scope, MeasuredText text, long topLeft, float alpha, int mask) {
        text.draw(scope, topLeft, (mask & 8) != 0 ? Float.NaN : alpha);
    }

    /**
     * offset and size each pack two floats, x in the high 32 bits and y in the low. Example:
     * offset (10, 20) with size (30, 5) gives the rectangle 10, 20, 40, 25.
     */
    public static final Rect2 rectFromOffsetAndSize(long offset, long size) {
        int xBits = (int) (offset >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int) (offset & 0xffffffffL);
        float top = Float.intBitsToFloat(yBits);
        float x = Float.intBitsToFloat(xBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + x;
        float y = Float.intBitsToFloat(yBits);
        float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL)) + y;
        return new Rect2(left, top, right, bottom);
    }

    /**
     * Manhattan distance between two stations' positions; it is 0 when either index has no
     * station, so a missing station looks as near as possible. Example: (3, 4) and (6, 0) give 3 +
     * 4 = 7. It prices route edges in buildNeighborMap and destination weights in scoreCandidates.
     */
    public static final int getDistanceBetween(int i, int i2, GameState state) {
        ArrayList localArrayList = state.regions;
        Piece localHs = (Piece) Lists.getOrNull(i, (List) localArrayList);
        if (localHs == null) {
            return 0;
        } else {
            Piece localHs2 = (Piece) Lists.getOrNull(i2, (List) localArrayList);
            if (localHs2 == null) {
                return 0;
            } else {
                int i3 = Math.abs(localHs.x - localHs2.x);
                int i4 = Math.abs(localHs.y - localHs2.y);
                return i4 + i3;
            }
        }
    }

    /**
     * Runs one production tick. It first finds the stations shut out by towns with exclusive
     * rights. It then makes industry output and shares it between two chosen nearby stations, and
     * makes passengers and mail from the houses each station owns, scaled by season, weather and
     * surroundings. Every unit is sent towards a weighted random reachable destination through
     * addCount, and each station's cargo weights then move one step towards its rating.
     * seededRandom is drawn in this fixed order, so reordering any step changes every later roll.
     */
    public static final void scoreCandidates(GameState state) {
        CellGrid grid = state.regionTracker;
        ArrayList anchors = state.anchors;
        ArrayList towns = state.towns;
        ModifierNode2 world = state.scenario;
        SeededRandom random = state.seededRandom;
        ArrayList regions = state.regions;
        // Lookup tables are rebuilt before the neighbour map, as in getNextHop, because both are
        // read below.
        if (((WorldMap) state).networkDirty) {
            buildLookupTables(state);
        }
        if (state.neighborMapDirty) {
            buildNeighborMap(state);
        }
        HashMap supply = new HashMap<>();
        Set boosted = EmptySets.INSTANCE;
        Set excluded;
        exclusionSearch: {
            noExclusion: {
                // The do-while finds the first town holding exclusive rights (exclusiveCompany >=
                // 0). With none, control leaves noExclusion and excluded becomes boosted, which is
                // still the empty set here. Otherwise the excluded set is built and
                // exclusionSearch is left, skipping that assignment.
                if (towns == null || !towns.isEmpty()) {
                    int size = towns.size();
                    int index = 0;
                    Object town;
                    do {
                        if (index >= size) {
                            break noExclusion;
                        }
                        town = towns.get(index);
                        index++;
                    } while (((NameEntry) town).exclusiveCompany < 0);
                    HashSet excludedRegions = new HashSet<>();
                    excluded = excludedRegions;
                    Iterator iterator = regions.iterator();
                    while (iterator.hasNext()) {
                        Piece region = (Piece) iterator.next();
                        // A station is excluded when a town whose exclusive rights belong to a
                        // different company lies within 20 cells of it; stations of the company
                        // holding the rights stay in.
                        if (region != null && !towns.isEmpty()) {
                            int townCount = towns.size();
                            int townIndex = 0;
                            while (townIndex < townCount) {
                                Object item = towns.get(townIndex);
                                townIndex++;
                                NameEntry other = (NameEntry) item;
                                int owner = other.exclusiveCompany;
                                if (owner >= 0 && owner != region.owner && RoutePlanner.chebyshevDistance(region.x, region.y, other.x, other.y) <= 20) {
                                    excludedRegions.add(region.id);
                                    break;
                                }
                            }
                        }
                    }
                    break exclusionSearch;
                }
            }
            excluded = boosted;
        }
        HashMap transported = new HashMap<>();
        Iterator anchorIterator = anchors.iterator();
        Iterable emptyList;
        while (true) {
            boolean hasNext = anchorIterator.hasNext();
            emptyList = EmptyList.INSTANCE;
            if (!hasNext) {
                break;
            }
            Keyed anchor = (Keyed) anchorIterator.next();
            int type = anchor.type.id;
            // Closed industries make nothing and keep their received counter untouched.
            if (!anchor.closed) {
                SeasonInfo info = (SeasonInfo) world.anchorTypes.get(type);
                int[] produced = new int[20];
                int received = Bits.sum(anchor.received);
                Arrays.fill(anchor.received, 0);
                IntProgression range = IntRangeFactory.range(0, 20);
                ArrayList outputs = new ArrayList<>();
                Iterator rangeIterator = range.iterator();
                while (true) {
                    IntProgressionIterator progression = (IntProgressionIterator) rangeIterator;
                    if (!progression.hasNext) {
                        break;
                    }
                    Object value = progression.next();
                    int cargo = ((Number) value).intValue();
                    // Output cargo indexes are the bits set in mask and clear in flags.
                    if ((info.mask & ~info.flags & 1 << cargo) != 0) {
                        outputs.add(value);
                    }
                }
                if (!outputs.isEmpty()) {
                    // spread received input evenly over the produced cargo types
                    Iterator outputIterator = outputs.iterator();
                    // Received input is shared evenly over the outputs, with the first outputs
                    // taking the remainder: 7 over three outputs gives 3, 2, 2. With no outputs
                    // the input is lost, since received was already zeroed.
                    int position = 0;
                    while (outputIterator.hasNext()) {
                        int next = position + 1;
                        int cargo = ((Number) outputIterator.next()).intValue();
                        int previous = produced[cargo];
                        produced[cargo] = received / outputs.size() + (position < received % outputs.size() ? 1 : 0) + previous;
                        position = next;
                    }
                }
                // Seasonal percentage for the current month; the cast means the type must also be
                // a Sheet.
                int seasonal = ((Sheet) info).monthlyPercents[ComposeUtils2.monthOf(((WorldMap) state).startDate(), state.currentStep())];
                int flags = ((SeasonInfo) world.anchorTypes.get(type)).placementFlags;
                int efficiency;
                // Placement flags pick the efficiency. Flags of 0 give 100, and a blocked cell
                // gives 0. Flag 2 with a density over 60 gives 0. Flag 1 maps an average height
                // under 8 to 55, under 20 to 80, over 170 to 75 and any other height to 110. All
                // other flags give 100.
                if (flags == 0) {
                    efficiency = 100;
                } else if (!MapOps.isBlocked((WorldMap) state, state.cellIndex(anchor.x, anchor.y))) {
                    int cell = state.cellIndex(anchor.x, anchor.y);
                    if ((flags & 2) == 0 || AppHelpers.densityAt(state, cell) <= 60) {
                        if ((flags & 1) != 0) {
                            int elevation = AppHelpers.averageHeight(anchor.x, anchor.y, state);
                            efficiency = elevation < 8 ? 55 : elevation < 20 ? 80 : elevation > 170 ? 75 : 110;
                        } else {
                            efficiency = 100;
                        }
                    } else {
                        efficiency = 0;
                    }
                } else {
                    efficiency = 0;
                }
                // Combined percentage; for example, efficiency 80 in a month at 50 gives 40.
                int scale = efficiency * seasonal / 100;
                for (int cargo = 0; cargo < 20; cargo++) {
                    // Base output is requirements times anchor.scale over 16, then scaled by that
                    // percentage. (random 0..239 + amount * 8) / 240 rounds amount / 30 at random:
                    // 90 always gives 3, while 100 gives 3, or 4 for draws of 160 and up.
                    int amount = info.requirements[cargo] * anchor.scale / 16 * scale / 100;
                    if (amount > 0) {
                        int previous = produced[cargo];
                        produced[cargo] = (random.nextInt(240) + amount * 8) / 240 + previous;
                    }
                }
                for (int cargo = 0; cargo < 20; cargo++) {
                    int amount = produced[cargo];
                    if (amount != 0) {
                        anchor.produced[cargo] += amount;
                        // Stations within reach of the industry, taken from buildLookupTables; ids
                        // whose station is gone are skipped.
                        Iterable regionIds = (List) state.anchorRegions.get(anchor.id);
                        if (regionIds == null) {
                            regionIds = emptyList;
                        }
                        ArrayList nearby = new ArrayList<>();
                        for (Number id : (Iterable<Number>) regionIds) {
                            Piece region = (Piece) Lists.getOrNull(id.intValue(), regions);
                            if (region != null) {
                                nearby.add(region);
                            }
                        }
                        ArrayList served = new ArrayList<>();
                        int size = nearby.size();
                        int index = 0;
                        while (index < size) {
                            Object item = nearby.get(index);
                            index++;
                            Piece region = (Piece) item;
                            // Only stations that have ever had a vehicle with room for this cargo
                            // (lastTimes >= 0, stamped by distributeItems), and that are not
                            // excluded, can receive the cargo.
                            if (region.lastTimes[cargo] >= 0L && !excluded.contains(region.id)) {
                                served.add(item);
                            }
                        }
                        WeightSelector selector = new WeightSelector(cargo, (byte) 0);
                        // The first two stations after sorting with the cargo-weight comparator
                        // share the output. totalWeight is floored at 1, so two zero-weight
                        // stations divide without error and each get nothing.
                        List top = CollectionUtils.take(CollectionUtils.sortedWith(served, new SortComparator(selector, (byte) 1)), 2);
                        if (!top.isEmpty()) {
                            Iterator topIterator = top.iterator();
                            int totalWeight = 0;
                            while (topIterator.hasNext()) {
                                totalWeight += ((Piece) topIterator.next()).weights[cargo];
                            }
                            if (totalWeight < 1) {
                                totalWeight = 1;
                            }
                            for (Piece region : (List<Piece>) top) {
                                int available = produced[cargo];
                                int weight = region.weights[cargo];
                                // The share is output times weight over the pair's total, times
                                // the weight again, then divided by 255 with random rounding, so
                                // low weights also lose part of their share. Example: 10 units
                                // with weights 200 and 100. The first gets 10*200/300 = 6, times
                                // 200 = 1200, giving 4, or 5 for draws of 75 and up. The second
                                // gets 3*100 = 300, giving 1 or 2.
                                int share = available * weight / totalWeight * weight;
                                int units = (random.nextInt(255) + share) / 255;
                                if (units > 0) {
                                    // transported holds per-station totals that are merged after
                                    // the house cargo is scaled; anchor.transported records what
                                    // left the industry.
                                    Integer key = region.id;
                                    Object vector = transported.get(key);
                                    if (vector == null) {
                                        vector = new int[20];
                                        transported.put(key, vector);
                                    }
                                    ((int[]) vector)[cargo] += units;
                                    anchor.transported[cargo] += units;
                                }
                            }
                        }
                    }
                }
            }
        }
        // cellOwners holds pairs of (cell, owning region)
        int[] cellOwners = state.cellRegions;
        int pairIndex = 0;
        while (pairIndex < cellOwners.length) {
            int cell = cellOwners[pairIndex];
            int owner = cellOwners[pairIndex + 1];
            pairIndex += 2;
            // Houses owned by an excluded station produce nothing.
            if (!excluded.contains(owner)) {
                ArrayList cellInfos = ((Callbacks) world).penalties;
                // The low 12 bits of townInfluence hold a 1-based index into penalties, where 0
                // gives no entry; getOrNull also gives null past the end of the list.
                Penalty info = (Penalty) Lists.getOrNull((((WorldMap) state).townInfluence[cell] & 0xfff) - 1, cellInfos);
                if (info != null) {
                    int value = WorldRules.residentsAt((WorldMap) state, cell) + (info.house.jobs != null ? info.house.jobs : 0);
                    // A value of people makes on average value / 32 passengers and value / 128
                    // mail, rounded at random. Example: a value of 64 always gives 2 passengers,
                    // and gives mail of 0 or 1 with equal odds.
                    int passengers = (random.nextInt(256) + value * 8) / 256;
                    int mail = (random.nextInt(256) + value * 2) / 256;
                    Integer key = owner;
                    Object vector = supply.get(key);
                    if (vector == null) {
                        vector = new int[20];
                        supply.put(key, vector);
                    }
                    int[] amounts = (int[]) vector;
                    amounts[0] += passengers;
                    amounts[1] += mail;
                }
            }
        }
        int startDate = ((WorldMap) state).startDate();
        int step = state.currentStep();
        int month = ComposeUtils2.monthOf(startDate, step);
        int day = ComposeUtils2.dayOfMonth(startDate, step);
        int weather = grid.weatherKind;
        int passengerFactor;
        // Weather kind 5 gives 85, kind 6 gives 65 and any other kind 110, and a holiday replaces
        // all of these with 150. Month 11 from day 20 and month 0 up to day 2 add 30%, and months
        // 6 and 7 add 15%. Example: a holiday in month 6 gives 150 * 115 / 100 = 172.
        if (weather != 5) {
            if (weather != 6) {
                passengerFactor = 110;
            } else {
                passengerFactor = 65;
            }
        } else {
            passengerFactor = 85;
        }
        if (ComposeUtils2.isHoliday(startDate, step)) {
            passengerFactor = 150;
        }
        if (month == 11 && day >= 20 || month == 0 && day <= 2) {
            passengerFactor = passengerFactor * 130 / 100;
        }
        if (month == 6 || month == 7) {
            passengerFactor = passengerFactor * 115 / 100;
        }
        int startDate2 = ((WorldMap) state).startDate();
        int step2 = state.currentStep();
        // The mail factor is 0 in weather kind 6 or on a holiday, 250 in month 11 up to day 24,
        // and 100 otherwise.
        int mailFactor = grid.weatherKind != 6 && !ComposeUtils2.isHoliday(startDate2, step2) ? ComposeUtils2.monthOf(startDate2, step2) == 11 && ComposeUtils2.dayOfMonth(startDate2, step2) <= 24 ? 250 : 100 : 0;
        Set supplyKeys = supply.keySet();
        // Iterates a copy of the keys. Only indexes 0 and 1 hold anything yet; industry cargo is
        // merged in afterwards and so escapes this scaling.
        for (Object key : Lists.toList((Iterable) supplyKeys)) {
            int regionId = ((Number) key).intValue();
            Piece region = (Piece) Lists.getOrNull(regionId, regions);
            if (region == null) {
                continue;
            }
            int[] amounts = (int[]) MapCapacity.getValue(regionId, supply);
            int passengers = amounts[0] * passengerFactor / 100;
            int x = AppUtils.clamp(region.x, 0, state.settings.width - 1);
            int y = AppUtils.clamp(region.y, 0, state.settings.height - 1);
            CellResult cellState = AppHelpers.computeCellState(x, y, state);
            int pressure = cellState.totalWeight;
            int modifier;
            // A cell weight of 1500 or more gives 75. Otherwise, a quiet spot (weight 0, no
            // mountain) on map kind 2 or 3 gives 140 when the station is at height 12 or more or
            // has water within 4 cells, and 110 when it has neither. All other cases give 100. A
            // quiet, high station on map kind 6 with a grid score of 30 or more adds 30.
            if (pressure >= 1500) {
                modifier = 75;
            } else {
                int terrain = state.settings.mapKind.ordinal();
                int quiet = pressure == 0 && !cellState.hasMountain ? 1 : 0;
                int coastal = terrain != 2 && terrain != 3 ? 0 : 1;
                int elevated;
                if (AppHelpers.averageHeight(x, y, state) >= 12) {
                    elevated = 1;
                } else {
                    elevated = 0;
                }
                resolved: {
                    if (quiet != 0 && coastal != 0) {
                        nearWater: {
                            if (elevated == 0) {
                                // Scans 9 by 9 cells around the station; off-map cells are skipped
                                // by isInBounds.
                                for (int dy = -4; dy < 5; dy++) {
                                    for (int dx = -4; dx < 5; dx++) {
                                        int cx = x + dx;
                                        int cy = y + dy;
                                        if (state.isInBounds(cx, cy) && state.isWater(cx, cy)) {
                                            break nearWater;
                                        }
                                    }
                                }
                                modifier = 110;
                                break resolved;
                            }
                        }
                        modifier = 140;
                    } else {
                        modifier = 100;
                    }
                }
                if (quiet != 0 && terrain == 6 && elevated != 0 && (grid.scores[state.cellIndex(x, y)] & 0xff) >= 30) {
                    modifier += 30;
                }
            }
            amounts[0] = passengers * modifier / 100;
            amounts[1] = amounts[1] * mailFactor / 100;
            // Every cargo is scaled by the station's weight out of 255, with random rounding.
            // Example: 10 passengers at weight 255 stay 10. At weight 128 they make 1280, giving
            // 5, or 6 for draws of 250 and up.
            for (int cargo = 0; cargo < 20; cargo++) {
                int weighted = amounts[cargo] * region.weights[cargo];
                amounts[cargo] = (random.nextInt(255) + weighted) / 255;
            }
        }
        // Industry cargo joins the house cargo; a station that has only industry cargo gets a
        // fresh vector.
        for (Map.Entry entry : (Set<Map.Entry>) transported.entrySet()) {
            int regionId = ((Number) entry.getKey()).intValue();
            int[] value = (int[]) entry.getValue();
            Integer key = regionId;
            Object vector = supply.get(key);
            if (vector == null) {
                vector = new int[20];
                supply.put(key, vector);
            }
            int[] amounts = (int[]) vector;
            for (int cargo = 0; cargo < 20; cargo++) {
                amounts[cargo] += value[cargo];
            }
        }
        Set supplyKeys2 = supply.keySet();
        for (Object key : Lists.toList((Iterable) supplyKeys2)) {
            int regionId = ((Number) key).intValue();
            Piece region = (Piece) Lists.getOrNull(regionId, regions);
            if (region == null) {
                continue;
            }
            // Destinations are every station the route table reaches from here. A station with no
            // routes sends everything with destination -1 through the zero-weight case below.
            HashMap hops = (HashMap) state.neighborMap.get(regionId);
            Set hopKeys;
            Iterable reachable;
            if (hops != null && (hopKeys = hops.keySet()) != null) {
                reachable = Lists.toList((Iterable) hopKeys);
            } else {
                reachable = null;
            }
            Iterable destinations = reachable == null ? emptyList : reachable;
            for (int cargo = 0; cargo < 20; cargo++) {
                // Waiting cargo is capped at 4095 units per cargo: with 4000 already waiting, at
                // most 95 more are queued. MapCapacity.getValue needs the key to be present, which
                // holds because the id came from supply's own keys.
                int amount = Math.min(((int[]) MapCapacity.getValue(Integer.valueOf(regionId), supply))[cargo], 4095 - sumPlaced(region, cargo));
                if (amount > 0) {
                    Iterable anchorIds = (List) state.regionAnchors.get(regionId);
                    if (anchorIds == null) {
                        anchorIds = emptyList;
                    }
                    ArrayList nearbyAnchors = new ArrayList<>(Iterables.collectionSizeOrDefault(anchorIds, 10));
                    for (Number id : (Iterable<Number>) anchorIds) {
                        nearbyAnchors.add((Anchor) anchors.get(id.intValue()));
                    }
                    ArrayList accepting = new ArrayList<>();
                    int size = nearbyAnchors.size();
                    int index = 0;
                    while (index < size) {
                        Object item = nearbyAnchors.get(index);
                        index++;
                        Anchor nearbyAnchor = (Anchor) item;
                        if ((((SeasonInfo) world.anchorTypes.get(nearbyAnchor.type.id)).availableMask & 1 << cargo) != 0) {
                            accepting.add(item);
                        }
                    }
                    ArrayList acceptingTypes = new ArrayList<>(Iterables.collectionSizeOrDefault(accepting, 10));
                    int acceptingCount = accepting.size();
                    int typeIndex = 0;
                    while (typeIndex < acceptingCount) {
                        Object item = accepting.get(typeIndex);
                        typeIndex++;
                        acceptingTypes.add(Integer.valueOf(((Anchor) item).type.id));
                    }
                    // Industry types near this station that take the cargo (the availableMask
                    // bit), whether open or closed. A destination whose first accepting industry
                    // is of one of these types is skipped, so no cargo is sent to a kind of
                    // industry it already finds here.
                    Set localTypes = Lists.toSet(acceptingTypes);
                    ArrayList targets = new ArrayList<>();
                    for (Object candidate : destinations) {
                        Integer target = (Integer) candidate;
                        // Each candidate must pass isSelectable. regions.get is used directly, so
                        // every reachable id must be a valid index into the list.
                        if (isSelectable(state, (Piece) regions.get(target), cargo)) {
                            Anchor targetAnchor = Geometry.findAnchor(state, (Piece) regions.get(target), cargo);
                            if (targetAnchor != null && localTypes.contains(targetAnchor.type.id)) {
                                continue;
                            }
                            targets.add(candidate);
                        }
                    }
                    // Passengers and mail are weighted by the destination's housed population plus
                    // 20, and other cargo by a flat 64. Both are multiplied by 256 and divided by
                    // the Manhattan distance plus 8. Example: 100 people 12 cells away give 120 *
                    // 256 / 20 = 1536.
                    int passengerLike = cargo != 0 && cargo != 1 ? 0 : 1;
                    int targetCount = targets.size();
                    int[] weights = new int[targetCount];
                    for (int t = 0; t < targetCount; t++) {
                        int attraction;
                        if (passengerLike != 0) {
                            Integer population = (Integer) state.regionPopulation.get(targets.get(t));
                            if (population != null) {
                                attraction = population;
                            } else {
                                attraction = 0;
                            }
                            attraction += 20;
                        } else {
                            attraction = 64;
                        }
                        Object target = targets.get(t);
                        weights[t] = attraction * 256 / (getDistanceBetween(regionId, ((Number) target).intValue(), state) + 8);
                    }
                    int totalWeight = Bits.sum(weights);
                    // With no candidate, or with all weights 0, the whole amount waits with
                    // destination -1, which distributeItems loads onto any vehicle whose next stop
                    // is not its origin.
                    if (totalWeight == 0) {
                        addCount(state, region, cargo, -1, regionId, amount, state.tickCounter, 0L);
                    } else {
                        // pick a weighted random destination for every unit
                        int[] counts = new int[targets.size()];
                        // One draw is made per unit, walking the weights until the draw falls
                        // inside one. Example: with weights 1536 and 512, a draw of 1700 passes
                        // the first (1700 - 1536 = 164) and picks the second. A target that got 0
                        // units is still passed to addCount, which ignores it.
                        for (int unit = 0; unit < amount; unit++) {
                            int pick = random.nextInt(totalWeight);
                            int t = 0;
                            while (true) {
                                int weight = weights[t];
                                if (pick < weight) {
                                    break;
                                }
                                t++;
                                pick -= weight;
                            }
                            counts[t]++;
                        }
                        int countSize = targets.size();
                        for (int t = 0; t < countSize; t++) {
                            Object target = targets.get(t);
                            addCount(state, region, cargo, ((Number) target).intValue(), regionId, counts[t], state.tickCounter, 0L);
                        }
                    }
                }
            }
        }
        // Stations get the +10 rating boost below when they belong to a company 0..7 and lie
        // within 20 cells of a town whose exclusive rights belong to that company. The set is
        // built once, at the first town holding rights; with no such town it stays empty.
        if (towns == null || !towns.isEmpty()) {
            int size = towns.size();
            int townIndex = 0;
            boostSearch: while (townIndex < size) {
                Object item = towns.get(townIndex);
                townIndex++;
                int[] rights = {((NameEntry) item).exclusiveCompany};
                for (int right : rights) {
                    if (right >= 0) {
                        HashSet boostedRegions = new HashSet<>();
                        boosted = boostedRegions;
                        Iterator iterator = regions.iterator();
                        while (iterator.hasNext()) {
                            Piece region = (Piece) iterator.next();
                            if (region != null) {
                                int owner = region.owner;
                                if (owner >= 0 && owner < 8 && !towns.isEmpty()) {
                                    int townCount = towns.size();
                                    int otherIndex = 0;
                                    while (otherIndex < townCount) {
                                        Object otherItem = towns.get(otherIndex);
                                        otherIndex++;
                                        NameEntry other = (NameEntry) otherItem;
                                        if (other.exclusiveCompany == region.owner && RoutePlanner.chebyshevDistance(region.x, region.y, other.x, other.y) <= 20) {
                                            boostedRegions.add(region.id);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        break boostSearch;
                    }
                }
            }
        }
        Iterator regionIterator = regions.iterator();
        while (regionIterator.hasNext()) {
            Piece region = (Piece) regionIterator.next();
            if (region != null) {
                for (int cargo = 0; cargo < 20; cargo++) {
                    // Waiting loads that ExpiryFilter matches are removed first, so that sumPlaced
                    // below counts only what remains.
                    CollectionsUtil.removeIfMutable(region.links[cargo], new ExpiryFilter(state, (byte) 6));
                    long lastTime = region.lastTimes[cargo];
                    int daysSince;
                    // A day is 64 ticks here, as in processItems; a cargo never loaded counts as
                    // infinitely long ago and adds nothing.
                    if (lastTime < 0L) {
                        daysSince = Integer.MAX_VALUE;
                    } else {
                        daysSince = (int) ((state.tickCounter - lastTime) / 64L);
                    }
                    // The target starts at 33. It adds 95, 65, 45, 25 or 0 by days since the last
                    // vehicle with room (up to 7, 15, 30, 52, or longer). It adds 40, 30, 10, 0,
                    // -35 or -90 by units waiting (up to 100, 300, 600, 1000, 1500, or more). It
                    // adds (levelValues - 50) / 4 kept within 0..42, is clamped to 0..255, gains
                    // 10 if the station is boosted, and is capped at 255.
                    int rating = 33 + (daysSince <= 7 ? 95 : daysSince <= 15 ? 65 : daysSince <= 30 ? 45 : daysSince <= 52 ? 25 : 0);
                    int waiting = sumPlaced(region, cargo);
                    int withWaiting = rating + (waiting <= 100 ? 40
                            : waiting <= 300 ? 30 : waiting <= 600 ? 10 : waiting <= 1000 ? 0 : waiting <= 1500 ? -35 : -90);
                    int target = AppUtils.clamp(AppUtils.clamp((region.levelValues[cargo] - 50) / 4, 0, 42) + withWaiting, 0, 255)
                            + (boosted.contains(Integer.valueOf(region.id)) ? 10 : 0);
                    if (target > 255) {
                        target = 255;
                    }
                    // The weight steps at most 2 towards the target per call. Example: 5 days and
                    // 200 waiting give 158, and a level of 130 adds 20 for 178, so a weight of 170
                    // becomes 172.
                    int[] weights = region.weights;
                    int current = weights[cargo];
                    weights[cargo] = AppUtils.clamp(target - current, -2, 2) + current;
                }
            }
        }
    }

    /**
     * Counts down every active contract, then may offer one new contract. When fewer than 4 active
     * contracts are still unawarded, a 1-in-3 roll starts a search, and a coin flip picks a
     * passenger route between towns or a cargo route between industries. Each search makes up to
     * 10 random attempts and stops at the first pair that passes its checks. The new contract is
     * appended and event 12 is scheduled with its index.
     */
    public static final void generateCandidates(GameState state) {
        ArrayList anchors = state.anchors;
        SeededRandom random = state.seededRandom;
        ArrayList contracts = state.contracts;
        Iterator iterator = contracts.iterator();
        while (iterator.hasNext()) {
            Contract contract = (Contract) iterator.next();
            if (contract.isActive()) {
                contract.remaining--;
            }
        }
        boolean empty = contracts.isEmpty();
        ChapterEntry entry = null;
        int openCount;
        if (empty) {
            openCount = 0;
        } else {
            int size = contracts.size();
            openCount = 0;
            int index = 0;
            while (index < size) {
                Object item = contracts.get(index);
                index++;
                Contract contract = (Contract) item;
                // Counts active contracts that no company holds yet (company < 0).
                if (contract.isActive() && contract.company < 0 && ++openCount < 0) {
                    CollectionUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        if (openCount < 4 && random.nextInt(3) == 0) {
            candidateSearch: {
                if (random.nextInt(2) == 0) {
                    ArrayList towns = state.towns;
                    ArrayList largeTowns = new ArrayList<>();
                    int size = towns.size();
                    int index = 0;
                    while (index < size) {
                        Object item = towns.get(index);
                        index++;
                        // Towns with a population of 100 or more. Two are needed; the same town
                        // may be drawn twice, in which case the id check below rejects the pair.
                        if (((NameEntry) item).population >= 100) {
                            largeTowns.add(item);
                        }
                    }
                    if (largeTowns.size() >= 2) {
                        for (int attempt = 0; attempt < 10; attempt++) {
                            NameEntry first = (NameEntry) largeTowns.get(random.nextInt(largeTowns.size()));
                            NameEntry second = (NameEntry) largeTowns.get(random.nextInt(largeTowns.size()));
                            int firstX = first.x;
                            int firstId = first.id;
                            int firstY = first.y;
                            int secondX = second.x;
                            int secondId = second.id;
                            int distance = WorldSetup.distance(firstX, firstY, secondX, second.y);
                            // The towns must be 10 to 60 apart by WorldSetup.distance. The
                            // do-while scans for an active two-way contract for cargo 0 joining
                            // the same two towns in either order, compared as sets. Finding one
                            // continues to the next attempt; reaching the end of the list leaves
                            // duplicateCheck and makes the entry.
                            if (firstId != secondId && distance >= 10 && distance <= 60) {
                                duplicateCheck: {
                                    if (!contracts.isEmpty()) {
                                        int contractCount = contracts.size();
                                        int contractIndex = 0;
                                        Contract existing;
                                        do {
                                            if (contractIndex >= contractCount) {
                                                break duplicateCheck;
                                            }
                                            Object item = contracts.get(contractIndex);
                                            contractIndex++;
                                            existing = (Contract) item;
                                        } while (!existing.isActive() || !existing.bidirectional || existing.cargo != 0 || !SetUtils.setOf(new Integer[]{existing.firstId, existing.secondId})
                                                .equals(SetUtils.setOf(new Integer[]{firstId, secondId})));
                                        continue;
                                    }
                                }
                                entry = new ChapterEntry(0, firstId, secondId, true);
                                break;
                            }
                        }
                    }
                } else {
                    ModifierNode2 world = state.scenario;
                    ArrayList filteredAnchors = new ArrayList<>();
                    int size = anchors.size();
                    int index = 0;
                    while (index < size) {
                        Object item = anchors.get(index);
                        index++;
                        Anchor anchor = (Anchor) item;
                        // Open industries that need at least one cargo. Since the source is drawn
                        // from these, demandTypes below is never empty and nextInt always gets a
                        // positive bound.
                        if (!anchor.closed) {
                            int[] demandTable = anchor.type.requirements;
                            for (int cargo = 0; cargo < 20; cargo++) {
                                if (demandTable[cargo] > 0) {
                                    filteredAnchors.add(item);
                                    break;
                                }
                            }
                        }
                    }
                    if (!filteredAnchors.isEmpty()) {
                        for (int attempt = 0; attempt < 10; attempt++) {
                            Anchor src = (Anchor) filteredAnchors.get(random.nextInt(filteredAnchors.size()));
                            ArrayList anchorTypes = world.anchorTypes;
                            SeasonInfo type = src.type;
                            int sourceId = src.id;
                            SeasonInfo seasonInfo = type;
                            IntProgression range = RangeUtils.until(0, 20);
                            ArrayList demandTypes = new ArrayList<>();
                            Iterator rangeIterator = range.iterator();
                            while (true) {
                                IntProgressionIterator progression = (IntProgressionIterator) rangeIterator;
                                if (!progression.hasNext) {
                                    break;
                                }
                                Object value = progression.next();
                                int cargo = ((Number) value).intValue();
                                if (seasonInfo.requirements[cargo] > 0) {
                                    demandTypes.add(value);
                                }
                            }
                            // One of the source's needed cargos, chosen at random.
                            int preferredDemand = ((Number) demandTypes.get(random.nextInt(demandTypes.size()))).intValue();
                            List regionIds = (List) state.anchorRegions.get(sourceId);
                            if (regionIds == null) {
                                regionIds = EmptyList.INSTANCE;
                            }
                            // If any station near the source has ever had room for this cargo
                            // (lastTimes >= 0), the source is already served and the attempt is
                            // dropped.
                            servedCheck: {
                                if (!regionIds.isEmpty()) {
                                    Iterator regionIterator = regionIds.iterator();
                                    Piece region;
                                    do {
                                        if (!regionIterator.hasNext()) {
                                            break servedCheck;
                                        }
                                        region = (Piece) Lists.getOrNull(((Number) regionIterator.next()).intValue(), state.regions);
                                    } while (region == null || region.lastTimes[preferredDemand] < 0L);
                                    continue;
                                }
                            }
                            // Sinks are other open industries that take the cargo and whose
                            // centres lie 10 to 60 apart from the source's centre, the same range
                            // as for towns.
                            Pair2 center = getCenter(state, src);
                            int centerX = ((Number) center.first).intValue();
                            int centerY = ((Number) center.second).intValue();
                            ArrayList sinkCandidates = new ArrayList<>();
                            int anchorCount = anchors.size();
                            int anchorIndex = 0;
                            while (anchorIndex < anchorCount) {
                                Object item = anchors.get(anchorIndex);
                                anchorIndex++;
                                Anchor tgt = (Anchor) item;
                                if (!tgt.closed && tgt.id != sourceId && tgt.type.accepts(preferredDemand)) {
                                    Pair2 targetCenter = getCenter(state, tgt);
                                    int dist = WorldSetup.distance(centerX, centerY, ((Number) targetCenter.first).intValue(),
                                            ((Number) targetCenter.second).intValue());
                                    if (10 <= dist && dist < 61) {
                                        sinkCandidates.add(item);
                                    }
                                }
                            }
                            if (!sinkCandidates.isEmpty()) {
                                Anchor dest = (Anchor) sinkCandidates.get(random.nextInt(sinkCandidates.size()));
                                // Here a duplicate is an active one-way contract for the same
                                // cargo from this source to this sink, checked in that direction
                                // only.
                                duplicateCheck: {
                                    if (!contracts.isEmpty()) {
                                        int contractCount = contracts.size();
                                        int contractIndex = 0;
                                        Contract existing;
                                        do {
                                            if (contractIndex >= contractCount) {
                                                break duplicateCheck;
                                            }
                                            Object item = contracts.get(contractIndex);
                                            contractIndex++;
                                            existing = (Contract) item;
                                        } while (!existing.isActive() || existing.bidirectional || existing.cargo != preferredDemand || existing.firstId != sourceId || existing.secondId != dest.id);
                                        continue;
                                    }
                                }
                                entry = new ChapterEntry(preferredDemand, sourceId, dest.id, false);
                                break candidateSearch;
                            }
                        }
                        // Reached after ten failed attempts; a success leaves candidateSearch and
                        // skips this line.
                        entry = null;
                    }
                }
            }
            if (entry != null) {
                contracts.add(entry);
                // The event is given the new contract's index, which is the last position in the
                // list.
                CostTable.scheduleEvent(12, contracts.size() - 1, (WorldMap) state);
            }
        }
    }

    /**
     * Whether cargo may be delivered at this station. Passengers and mail (0 and 1) are accepted
     * anywhere with housed population. Otherwise, a station with an open industry taking the cargo
     * qualifies. Without one, cargos 0, 1, 3, 8, 10 and 12 (and 5 before year 1960) need a housed
     * population of 60. Example: cargo 8 at a station with 80 people and no industry is accepted,
     * but with 40 people it is not.
     */
    public static final boolean isSelectable(GameState state, Piece region, int demandIdx) {
        if (((WorldMap) state).networkDirty) {
            buildLookupTables(state);
        }
        Integer population = (Integer) state.regionPopulation.get(region.id);
        int count;
        if (population != null) {
            count = population;
        } else {
            count = 0;
        }
        if (demandIdx != 0 && demandIdx != 1 || count <= 0) {
            List cargoTypes = CargoData.CARGO_NAMES;
            if ((demandIdx != 0 && demandIdx != 1 && demandIdx != 8 && demandIdx != 12 && demandIdx != 10 && demandIdx != 3
                    && (demandIdx != 5 || TimeRules.yearAt(state.settings.startYear, state.currentStep()) >= 1960)
                    || count < 60) && findAnchor(state, region, demandIdx) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Integer.MAX_VALUE passes through unchanged; any other result is floored at 0, so 5 minus 8
     * gives 0.
     */
    public static final int subtractClamped(int amount, int removed) {
        if (amount == Integer.MAX_VALUE)
            return amount;

        int result = amount - removed;
        if (result < 0) {
            result = 0;
        }
        return result;
    }

    /**
     * Queues a number of units of one cargo at targetRegion. An existing load with the same
     * destination, origin and age (lastTick - startTime equal to now - startTime) absorbs the
     * amount and the cost. Otherwise a new Cargo is appended, marked as loaded nowhere (-1) and
     * stamped with this tick. Amounts of 0 or less do nothing, which is how zero counts from
     * scoreCandidates disappear.
     */
    public static final void addCount(GameState state, Piece targetRegion, int demandIndex, int destinationId, int originId, int amount, long startTime, long cost) {
        ArrayList[] links = targetRegion.links;
        if (amount <= 0) {
            return;
        }
        long age = state.tickCounter - startTime;
        ArrayList slot = links[demandIndex];
        int count = slot.size();
        int index = 0;
        Object found;
        Cargo candidate;
        do {
            if (index >= count) {
                found = null;
                break;
            }
            found = slot.get(index);
            index++;
            candidate = (Cargo) found;
        } while (candidate.destinationId != destinationId || (candidate.originId != originId || candidate.lastTick - candidate.startTime != age));
        Cargo existing = (Cargo) found;
        if (existing != null) {
            existing.amount += amount;
            existing.cost += cost;
            return;
        }
        links[demandIndex].add(new Cargo(demandIndex, destinationId, originId, amount, startTime, cost, -1, state.tickCounter));
    }

    /**
     * Android's Trace.beginSection rejects names longer than 127 characters, so longer names are
     * cut to their first 127. Each call must be paired with Trace.endSection on the same thread.
     */
    public static void beginTrace(String name) {
        int maxLength = 127;
        if (name.length() > maxLength) {
            name = name.substring(0, maxLength);
        }
        Trace.beginSection(name);
    }

    /**
     * Maps a role number to the Android widget class name reported for accessibility; numbers
     * without a mapping, such as 2 and 4, give null.
     */
    public static final String getWidgetClassName(int semanticsRole) {
        return semanticsRole == 0 ? "android.widget.Button" :
                (semanticsRole == 1 ? "android.widget.CheckBox" :
                        (semanticsRole == 3 ? "android.widget.RadioButton" :
                                (semanticsRole == 5 ? "android.widget.ImageView" :
                                        (semanticsRole == 6 ? "android.widget.Spinner" :
                                                (semanticsRole == 7 ? "android.widget.NumberPicker" : null)))));
    }

    /**
     * Collects the broadcast address of every interface that is up and not loopback. It then
     * always appends the all-ones broadcast and the loopback address, so the list is never empty.
     * Any exception while enumerating is swallowed and the part already collected is kept.
     * getByName with a numeric literal parses it without a DNS lookup, and the returned list is
     * read-only.
     */
    public static List getBroadcastAddresses() throws UnknownHostException {
        ArrayList broadcastList = new ArrayList<InetAddress>();

        try {
            Enumeration interfaces = NetworkInterface.getNetworkInterfaces();

            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = (NetworkInterface) interfaces.nextElement();

                if (networkInterface.isUp() && !networkInterface.isLoopback()) {
                    Iterator it = networkInterface.getInterfaceAddresses().iterator();

                    while (it.hasNext()) {
                        InterfaceAddress interfaceAddress = (InterfaceAddress) it.next();
                        // IPv6 interface addresses have no broadcast and give null, so they are
                        // skipped.
                        InetAddress broadcast = interfaceAddress.getBroadcast();

                        if (broadcast != null) {
                            broadcastList.add(broadcast);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        broadcastList.add(InetAddress.getByName("255.255.255.255"));
        broadcastList.add(InetAddress.getLoopbackAddress());
        return Lists.toUnmodifiable((List) broadcastList);
    }

    /**
     * Rounds half up to one decimal place and returns String.valueOf of the float. Example: 1.25f
     * gives 12.5, floor 12, fraction 0.5, so 13 and then 1.3. -1.25f gives -12.5, floor -13,
     * fraction 0.5, so -12 and then -1.2. Large magnitudes print in exponent form, such as 1.0E7.
     */
    public static final String formatFloat(float f) {
        if (Float.isNaN(f)) {
            return "NaN";
        }
        if (Float.isInfinite(f)) {
            return f < 0F ? "-Infinity" : "Infinity";
        }
        final int coerceAtLeast = Math.max(1, 0);
        final float factor = (float) Math.pow(10, coerceAtLeast);
        final float rounded = f * factor;
        final int roundedWhole = (int) Math.floor(rounded);
        final float finalRounded = (rounded - roundedWhole >= 0.5f ? roundedWhole + 1 : roundedWhole) / factor;
        return coerceAtLeast > 0 ? String.valueOf(finalRounded) :
                String.valueOf((int) finalRounded);
    }

    /**
     * Unloads a vehicle (node) at a stop (region) for the company that owns it. Each load aboard
     * is either delivered and paid for, kept aboard, or left at the station for transfer. The
     * company is credited with all delivery pay at once. Unless bit 0x80000 of flagMask is set,
     * distributeItems then loads waiting cargo. A node whose owner id matches no known company is
     * left untouched.
     */
    public static final void processItems(GameState state, NodeInfo node, Piece region, int flagMask) {
        ArrayList pieces = state.regions;
        int regionId = region.id;
        ArrayList states = state.companies;
        ActionState stateInfo = (ActionState) CollectionUtils.getOrNull(node.getOwnerId(), states);
        if (stateInfo != null) {
            int stateId = stateInfo.id;
            int nextId = getNextIndex(node);
            int fastMode;
            // Bit 0x20000 (fastMode) unloads every load instead of keeping it aboard, by
            // delivering or transferring it. Bit 0x40000 (excluded) delivers nothing here, so
            // every load is left for transfer.
            if ((flagMask & 0x20000) != 0) {
                fastMode = 1;
            } else {
                fastMode = 0;
            }
            int excluded;
            if ((flagMask & 0x40000) != 0) {
                excluded = 1;
            } else {
                excluded = 0;
            }
            long totalCost = 0L;
            for (int slot = 0; slot < 20; slot++) {
                ArrayList keep = new ArrayList<>();
                Iterator iterator = node.getSlots()[slot].iterator();
                while (iterator.hasNext()) {
                    Cargo link = (Cargo) iterator.next();
                    int origin = link.originId;
                    int destination = link.destinationId;
                    long startTime = link.startTime;
                    Piece sourceRegion = (Piece) Lists.getOrNull(origin, pieces);
                    int isAccepted;
                    // A load is delivered when it is bound for this station, or when it has no
                    // destination (or fastMode is set), is not back at its origin, and
                    // isSelectable allows the cargo here.
                    if (excluded == 0 && (destination == regionId || (destination == -1 || fastMode != 0) && origin != regionId && isSelectable(state, region, slot))) {
                        isAccepted = 1;
                    } else {
                        isAccepted = 0;
                    }
                    // A delivered load whose origin station is gone is neither paid for nor kept;
                    // it is dropped when the slot is rebuilt.
                    if (isAccepted != 0 && sourceRegion != null) {
                        int shipCount = link.amount;
                        long tick = state.tickCounter;
                        // Pay uses the distance from origin to here and the full age: days is
                        // ticks / 64, and the exact tick count feeds the speed bonus.
                        long finalCost = adjustIncome(state, computeIncome(slot, shipCount, sourceRegion, region, (int) ((tick - startTime) / 64L), tick - startTime));
                        Iterator contractIterator = state.contracts.iterator();
                        int index = 0;
                        while (contractIterator.hasNext()) {
                            int nextIndex = index + 1;
                            Contract entry = (Contract) contractIterator.next();
                            boolean active = entry.isActive();
                            int secondId = entry.secondId;
                            int firstId = entry.firstId;
                            boolean bidirectional = entry.bidirectional;
                            // Only the first matching contract counts. It must be active for this
                            // cargo, free or held by this company, with ends matching the source
                            // and here, or matching in reverse for two-way contracts. A free
                            // contract is awarded to this company with remaining set to 12, and
                            // event 13 is scheduled with its index. In either case the pay
                            // doubles.
                            if (active && entry.cargo == slot) {
                                int awardedTo = entry.company;
                                if (awardedTo < 0 || awardedTo == stateId) {
                                    // Two-way contracts join towns (byTown), and one-way contracts
                                    // join industries.
                                    int direct = isAdjacentMatch(state, sourceRegion, firstId, bidirectional) && isAdjacentMatch(state, region, secondId, bidirectional) ? 1 : 0;
                                    int reverse = bidirectional && isAdjacentMatch(state, sourceRegion, secondId, true) && isAdjacentMatch(state, region, firstId, true) ? 1 : 0;
                                    if (direct != 0 || reverse != 0) {
                                        if (entry.company < 0) {
                                            entry.company = stateId;
                                            entry.remaining = 12;
                                            CostTable.scheduleEvent(13, index, (WorldMap) state);
                                        }
                                        finalCost = 2L * finalCost;
                                        break;
                                    }
                                }
                            }
                            index = nextIndex;
                        }
                        Anchor targetAnchor = findAnchor(state, region, slot);
                        // Cargo 5 and 10 delivered where no anchor accepts them earn 100% to 180%,
                        // the colder it is there today (in tenths of a degree). Example: 8 degrees
                        // gives (180 - 80) * 4 / 10 = 40, so 140%.
                        if ((slot == 5 || slot == 10) && targetAnchor == null) {
                            finalCost = (AppUtils.clamp((180 - WeatherUtils.sampleAt(AppUtils.clamp(region.x, 0, state.settings.width - 1), AppUtils.clamp(region.y, 0, state.settings.height - 1), (WorldMap) state).temperature) * 4 / 10,
                                    0, 80) + 100) * finalCost / 100L;
                        }
                        // totalCost sums pay only; the vehicle's own profit below is pay minus the
                        // cost the load brought along.
                        totalCost += finalCost;
                        // The industry taking the cargo counts it as received, which
                        // scoreCandidates turns into output, and also as delivered.
                        if (targetAnchor != null) {
                            int[] received = targetAnchor.received;
                            int delivered = link.amount;
                            received[slot] += delivered;
                            targetAnchor.delivered[slot] += delivered;
                        }
                        int delivered = link.amount;
                        ArrayList dRules = ((WorldMap) state).objectives;
                        NameEntry entryForSource;
                        // Without such an industry, the cargo counts towards the town the station
                        // belongs to.
                        if (targetAnchor == null) {
                            entryForSource = townOf(state, region);
                        } else {
                            entryForSource = null;
                        }
                        if (entryForSource != null) {
                            entryForSource.demandReceived[slot] += delivered;
                        }
                        // Objectives track only companies 0..7. Kind 0 counts any cargo delivered
                        // into town h.town without an industry. Kind 1 counts cargo index
                        // h.company once TimeRules.yearAt reaches h.deadline, delivered to
                        // industry h.industry, or into town h.town when that is negative. Kind 2
                        // counts passengers between towns h.town and h.otherTown in either
                        // direction, judged by the towns of the origin and of this station.
                        if (!dRules.isEmpty() && stateId >= 0 && stateId < 8) {
                            int yearsSinceStart = TimeRules.yearAt(state.settings.startYear, state.currentStep());
                            Iterator it = dRules.iterator();
                            while (it.hasNext()) {
                                Objective h = (Objective) it.next();
                                int targetRegionId = h.otherTown;
                                long[] progress = h.progress;
                                int sourceRegionId = h.town;
                                if (h.state == 0) {
                                    int type = h.kind;
                                    if (type != 0) {
                                        if (type != 1) {
                                            if (type == 2 && slot == 0) {
                                                NameEntry entrySource = townOf(state, sourceRegion);
                                                int sourceCode;
                                                if (entrySource != null) {
                                                    sourceCode = entrySource.id;
                                                } else {
                                                    sourceCode = -1;
                                                }
                                                NameEntry entryTarget = townOf(state, region);
                                                int targetCode;
                                                if (entryTarget != null) {
                                                    targetCode = entryTarget.id;
                                                } else {
                                                    targetCode = -1;
                                                }
                                                if (sourceCode == sourceRegionId && targetCode == targetRegionId || sourceCode == targetRegionId && targetCode == sourceRegionId) {
                                                    progress[stateId] += (long) delivered;
                                                }
                                            }
                                        } else if (slot == h.company && yearsSinceStart >= h.deadline) {
                                            int anchorId = h.industry;
                                            if (anchorId >= 0 ? targetAnchor != null && targetAnchor.id == anchorId : entryForSource != null && entryForSource.id == sourceRegionId) {
                                                progress[stateId] += (long) delivered;
                                            }
                                        }
                                    } else if (entryForSource != null && entryForSource.id == sourceRegionId) {
                                        progress[stateId] += (long) delivered;
                                    }
                                }
                            }
                        }
                        long profit = node.getProfit();
                        // This vehicle's profit is the pay minus the transfer credits the load
                        // already carries in its cost.
                        node.setProfit(finalCost - link.cost + profit);
                        continue;
                    }
                    if (isAccepted == 0) {
                        // A load stays aboard when neither bit is set and it has no destination,
                        // or its route from here continues to this vehicle's next stop.
                        if (excluded == 0 && fastMode == 0 && (destination < 0 || getNextHop(regionId, destination, state) == nextId)) {
                            keep.add(link);
                            continue;
                        }
                        // cargo leaves the vehicle here and waits for a transfer
                        Piece loadedAt = (Piece) Lists.getOrNull(link.loadedAtId, pieces);
                        Piece destinationRegion = (Piece) Lists.getOrNull(destination, pieces);
                        long earned;
                        // earned is the pay for the leg this vehicle carried the load, from where
                        // it was loaded. A load put aboard here, or with no known loading station,
                        // earns 0.
                        if (loadedAt != null && loadedAt.id != regionId) {
                            int shipCount = link.amount;
                            long tick = state.tickCounter;
                            earned = adjustIncome(state, computeIncome(slot, shipCount, loadedAt, region, (int) ((tick - startTime) / 64L), tick - startTime));
                        } else {
                            earned = 0L;
                        }
                        long expected;
                        if (sourceRegion != null && destinationRegion != null) {
                            int shipCount = link.amount;
                            long tick = state.tickCounter;
                            expected = adjustIncome(state, computeIncome(slot, shipCount, sourceRegion, destinationRegion, (int) ((tick - startTime) / 64L), tick - startTime));
                        } else {
                            expected = earned;
                        }
                        // The credit is this leg's pay, but no more than what the whole trip would
                        // still pay after earlier credits. Example: earned 300, expected 1000 and
                        // cost 800 give a credit of 200. The load is queued here with cost 1000,
                        // so its final deliverer nets nothing more unless the pay has grown.
                        long transferIncome = Math.min(earned, Math.max(0L, expected - link.cost));
                        node.setProfit(node.getProfit() + transferIncome);
                        // The load keeps its origin, destination and startTime, so the age it has
                        // at this tick carries over; it may merge into a waiting load with the
                        // same destination, origin and age.
                        addCount(state, region, slot, link.destinationId, link.originId, link.amount, link.startTime, link.cost + transferIncome);
                    }
                }
                // The slot is rebuilt from the kept loads only; delivered, dropped and transferred
                // loads leave the vehicle.
                node.getSlots()[slot].clear();
                node.getSlots()[slot].addAll(keep);
            }
            // Income is booked once per stop, under the takings of the company's ledger (category 3).
            if (totalCost > 0L) {
                Ledger.credit((WorldMap) state, stateInfo, 3, totalCost);
            }
            // Loading runs after unloading, so free room includes what was just unloaded. Loads
            // left here under fastMode or bit 0x40000 can board again when their route allows it.
            if ((flagMask & 0x80000) == 0) {
                distributeItems(state, node, region);
                return;
            }
        }
    }

    /**
     * A press that began this frame and is not consumed.
     */
    public static final boolean isHidden(Pointer pointer) {
        return !pointer.isConsumed() && !pointer.previousPressed && pointer.pressed;
    }

    /**
     * Units of one cargo waiting at a station, over all its loads. scoreCandidates caps new cargo
     * at 4095 minus this and rates the station by it.
     */
    public static final int sumPlaced(Piece region, int demandIndex) {
        ArrayList collection = region.links[demandIndex];
        int sum = 0;
        int index = 0;
        int loc2 = collection.size();

        while (index < loc2) {
            Object action16 = collection.get(index);
            index++;
            int count = ((Cargo) action16).amount;
            int bloom = sum;
            sum = bloom + count;
        }

        return sum;
    }

    /**
     * True only on the first frame of a press, consumed or not.
     */
    public static final boolean isPressStart(Pointer pointer) {
        return !pointer.previousPressed && pointer.pressed;
    }

    /**
     * Rebuilds the station lookup tables from the stations' cells. Each house cell (nonzero
     * townInfluence) within 4 cells on both axes of an open station's cell goes to the nearest
     * such station. The owners become cellRegions, and their residents add up into
     * regionPopulation. Each open station then lists the industries within the same reach
     * (regionAnchors), with the reverse index in anchorRegions. Stations without industries get no
     * entry, which readers treat as none.
     */
    public static final void buildLookupTables(GameState state) {
        HashMap regionAnchors = state.regionAnchors;
        HashMap anchorRegions = state.anchorRegions;
        short[] cellTypes = ((WorldMap) state).townInfluence;
        HashMap regionPopulation = state.regionPopulation;
        ((WorldMap) state).networkDirty = false;
        // For each house cell, the closest station found so far and its distance.
        HashMap cellOwner = new HashMap<>();
        HashMap cellDistance = new HashMap<>();
        ArrayList regions = state.regions;
        Iterator iterator = regions.iterator();
        while (iterator.hasNext()) {
            Piece region = (Piece) iterator.next();
            if (region != null) {
                int id = region.id;
                if (isClosed(region)) {
                    continue;
                }
                ArrayList cells = LocationKit.cellsOf(region);
                int size = cells.size();
                int i = 0;
                while (i < size) {
                    Object item = cells.get(i);
                    i++;
                    int cell = ((Number) item).intValue();
                    int width = state.settings.width;
                    // Cells are row-major, so cell = y * width + x; for example, 27 on a width of
                    // 10 is (7, 2). The 9 by 9 window is clipped to the map.
                    int cellX = cell % width;
                    int cellY = cell / width;
                    int y = Math.max(0, cellY - 4);
                    int maxY = Math.min(state.settings.height - 1, cellY + 4);
                    if (y <= maxY) {
                        while (true) {
                            int x = Math.max(0, cellX - 4);
                            int maxX = Math.min(state.settings.width - 1, cellX + 4);
                            if (x <= maxX) {
                                while (true) {
                                    int index = state.cellIndex(x, y);
                                    if (cellTypes[index] != 0) {
                                        int distance = Math.max(Math.abs(x - cellX), Math.abs(y - cellY));
                                        Integer known = (Integer) cellDistance.get(index);
                                        // the nearest region owns the cell, lower id wins ties
                                        if (known == null || (distance < known.intValue() || distance == known.intValue()
                                                && id < ((Number) MapCapacity.getValue(index, cellOwner)).intValue())) {
                                            // Example: a house 2 cells from station 7 and 2 cells
                                            // from station 3 goes to 3, while one that is 1 cell
                                            // from 7 goes to 7.
                                            cellOwner.put(index, id);
                                            cellDistance.put(index, distance);
                                        }
                                    }
                                    if (x == maxX) {
                                        break;
                                    }
                                    x++;
                                }
                            }
                            if (y == maxY) {
                                break;
                            }
                            y++;
                        }
                    }
                }
            }
        }
        Set keys = cellOwner.keySet();
        List ownedCells = Lists.toList((Iterable) keys);
        // Flat pairs of (cell, owner) in the key set's iteration order, which scoreCandidates
        // reads two at a time.
        int[] owners = new int[ownedCells.size() * 2];
        Iterator cellIterator = ownedCells.iterator();
        int pair = 0;
        while (cellIterator.hasNext()) {
            Integer cell = (Integer) cellIterator.next();
            int slot = pair * 2;
            owners[slot] = cell;
            owners[slot + 1] = ((Number) MapCapacity.getValue(cell, cellOwner)).intValue();
            pair++;
        }
        state.cellRegions = owners;
        // Population is rebuilt from scratch, so a station whose houses all went elsewhere drops
        // out of the map.
        regionPopulation.clear();
        for (Object item : ownedCells) {
            int cell = ((Number) item).intValue();
            // A house (townInfluence) adds its people to the station owning its cell.
            int people = WorldRules.residentsAt((WorldMap) state, cell);
            int owner = ((Number) MapCapacity.getValue(cell, cellOwner)).intValue();
            Integer ownerKey = owner;
            Integer previous = (Integer) regionPopulation.get(owner);
            regionPopulation.put(ownerKey, (previous != null ? previous.intValue() : 0) + people);
        }
        // Both indexes are cleared and rebuilt together, so each stays the reverse of the other.
        anchorRegions.clear();
        regionAnchors.clear();
        Iterator iterator2 = regions.iterator();
        while (iterator2.hasNext()) {
            Piece region = (Piece) iterator2.next();
            if (region != null) {
                int id = region.id;
                if (isClosed(region)) {
                    continue;
                }
                ArrayList nearbyAnchors = new ArrayList<>();
                ArrayList cells = LocationKit.cellsOf(region);
                int size = cells.size();
                int i = 0;
                while (i < size) {
                    Object item = cells.get(i);
                    i++;
                    int cell = ((Number) item).intValue();
                    int width = state.settings.width;
                    int cellX = cell % width;
                    int cellY = cell / width;
                    int y = Math.max(0, cellY - 4);
                    int maxY = Math.min(state.settings.height - 1, cellY + 4);
                    if (y <= maxY) {
                        while (true) {
                            int x = Math.max(0, cellX - 4);
                            int maxX = Math.min(state.settings.width - 1, cellX + 4);
                            if (x <= maxX) {
                                while (true) {
                                    // anchorCells stores anchor index + 1, 0 for none
                                    int anchorIndex = ((WorldMap) state).industryZone[state.cellIndex(x, y)];
                                    if (anchorIndex > 0) {
                                        anchorIndex--;
                                        if (!nearbyAnchors.contains(anchorIndex)) {
                                            nearbyAnchors.add(Integer.valueOf(anchorIndex));
                                        }
                                    }
                                    if (x == maxX) {
                                        break;
                                    }
                                    x++;
                                }
                            }
                            if (y == maxY) {
                                break;
                            }
                            y++;
                        }
                    }
                }
                if (nearbyAnchors.size() > 1) {
                    // Sorted ascending, so findAnchor tries the lowest industry index first.
                    Collections.sort(nearbyAnchors);
                }
                if (!nearbyAnchors.isEmpty()) {
                    regionAnchors.put(id, nearbyAnchors);
                    Iterator anchorIterator = nearbyAnchors.iterator();
                    while (anchorIterator.hasNext()) {
                        Object anchorItem = anchorIterator.next();
                        Integer anchorKey = ((Number) anchorItem).intValue();
                        Object list = anchorRegions.get(anchorKey);
                        if (list == null) {
                            list = new ArrayList<>();
                            anchorRegions.put(anchorKey, list);
                        }
                        ((Collection) list).add(id);
                    }
                }
            }
        }
        // Marks the routes for rebuilding; getNextHop and scoreCandidates check this flag after
        // networkDirty, so the routes are rebuilt after these tables.
        state.neighborMapDirty = true;
    }

    /**
     * A release this frame that is not consumed.
     */
    public static final boolean isExpired(Pointer pointer) {
        return !pointer.isConsumed() && pointer.previousPressed && !pointer.pressed;
    }

    /**
     * Rebuilds neighborMap: for each station, the first hop on the cheapest route to every station
     * it can reach. Edges join consecutive stops of every vehicle with at least two stops, with
     * the last stop wrapping to the first. Self-loops and stations that no longer exist are
     * ignored. An edge costs the Manhattan distance plus 16, and only stations with an outgoing
     * edge get a table.
     */
    public static final void buildNeighborMap(GameState state) {
        HashMap neighborMap = state.neighborMap;
        ArrayList regions = state.regions;
        state.neighborMapDirty = false;
        HashMap adjacency = new HashMap<>();
        ArrayList nodes = LocationKit.allNodes(state);
        int size = nodes.size();
        int i = 0;
        while (i < size) {
            Object item = nodes.get(i);
            i++;
            NodeInfo nodeR = (NodeInfo) item;
            if (nodeR.getStopIds().size() >= 2) {
                int stopCount = nodeR.getStopIds().size();
                int stop = 0;
                while (stop < stopCount) {
                    Object fromItem = nodeR.getStopIds().get(stop);
                    // Stop entries keep the station id in their low 16 bits.
                    int from = ((Number) fromItem).intValue() & 0xffff;
                    ArrayList stopIds = nodeR.getStopIds();
                    stop++;
                    Object toItem = stopIds.get(stop % nodeR.getStopIds().size());
                    int to = 0xffff & ((Number) toItem).intValue();
                    if (from != to && Lists.getOrNull(from, regions) != null && Lists.getOrNull(to, regions) != null) {
                        Integer key = from;
                        Object targets = adjacency.get(key);
                        if (targets == null) {
                            targets = new ArrayList<>();
                            adjacency.put(key, targets);
                        }
                        List targetList = (List) targets;
                        if (!targetList.contains(to)) {
                            targetList.add(to);
                        }
                    }
                }
            }
        }
        for (Object targets : adjacency.values()) {
            List targetList = (List) targets;
            // Neighbour lists are sorted so that each station's neighbours are relaxed in
            // ascending id order.
            if (targetList.size() > 1) {
                Collections.sort(targetList);
            }
        }
        neighborMap.clear();
        Set keys = adjacency.keySet();
        for (Object key : Lists.toList((Iterable) keys)) {
            int start = ((Number) key).intValue();
            HashMap distances = new HashMap<>();
            HashMap firstHops = new HashMap<>();
            HashSet visited = new HashSet<>();
            distances.put(start, 0);
            // Dijkstra search recording the first hop towards every reachable region
            while (true) {
                int current = -1;
                int best = Integer.MAX_VALUE;
                // The next station comes from a linear scan of distances for the cheapest
                // unvisited one, with the lower id winning ties, so each search takes time
                // quadratic in the stations reached.
                for (Map.Entry entry : (Set<Map.Entry>) distances.entrySet()) {
                    int id = ((Number) entry.getKey()).intValue();
                    int distance = ((Number) entry.getValue()).intValue();
                    if (!visited.contains(id) && (distance < best || distance == best && id < current)) {
                        best = distance;
                        current = id;
                    }
                }
                // When nothing is left, the start's own entry is dropped, so getNextHop returns -1
                // for a route to itself.
                if (current < 0) {
                    firstHops.remove(Integer.valueOf(start));
                    neighborMap.put(start, firstHops);
                    break;
                }
                visited.add(current);
                List neighbors = (List) adjacency.get(current);
                if (neighbors == null) {
                    neighbors = EmptyList.INSTANCE;
                }
                for (Number neighbor : (List<Number>) neighbors) {
                    int next = neighbor.intValue();
                    int distance = getDistanceBetween(current, next, state) + best + 16;
                    Integer known = (Integer) distances.get(next);
                    if (distance < (known != null ? known.intValue() : Integer.MAX_VALUE)) {
                        distances.put(next, distance);
                        Integer nextKey = next;
                        // A direct neighbour of the start is its own first hop; anything further
                        // inherits the first hop of the station it was reached through. Example: A
                        // to B costs 26, B to C 21 and A to C 56. C is first set from A with hop
                        // C, then improved to 47 through B with hop B.
                        if (current != start) {
                            next = ((Number) MapCapacity.getValue(current, firstHops)).intValue();
                        }
                        firstHops.put(nextKey, next);
                    }
                }
            }
        }
    }

    /**
     * True on the first frame after a release, consumed or not.
     */
    public static final boolean isNotLocked(Pointer pointer) {
        return pointer.previousPressed && !pointer.pressed;
    }

    /**
     * Stores each company's value gain (computeTotalWeight minus startValue) in companyValues, for
     * as many companies as the array holds. Active kind 3 objectives then keep, per company, the
     * lowest gain seen so far: a stored 500 and a gain of 300 leave 300.
     */
    public static final void recordDistances(GameState state) {
        long[] g0 = state.companyValues;
        ArrayList a0 = state.companies;
        int size = a0.size();
        for (int i = 0; i < size; i++) {
            if (i < g0.length) {
                ActionState company = (ActionState) a0.get(i);
                g0[i] = computeTotalWeight(company, state) - company.startValue;
            }
        }
        Iterator iterator = ((WorldMap) state).objectives.iterator();
        while (iterator.hasNext()) {
            Objective targetRule = (Objective) iterator.next();
            if (targetRule.state == 0 && targetRule.kind == 3) {
                int n = a0.size();
                for (int j = 0; j < n; j++) {
                    if (j < g0.length) {
                        long[] distances = targetRule.progress;
                        if (j < distances.length) {
                            long current = g0[j];
                            if (current < distances[j]) {
                                distances[j] = current;
                            }
                        }
                    }
                }
            }
        }
    }

    public static final boolean isSame(long first, long second) {
        return first == second;
    }

    /**
     * Pay for a delivered load. The rate starts at 100 and falls by CARGO_SIZES points for each
     * day beyond CARGO_TYPES times the distance plus CARGO_DURATIONS, but never below 33. A speed
     * bonus adds up to CARGO_BONUSES points: 6400 times the distance over the ticks taken, less
     * 300, kept within 0..900 and scaled to that bonus. The result is amount times distance times
     * CARGO_WEIGHTS times the rate, over 10000.
     */
    public static final long computeIncome(int cargo, int amount, Piece origin, Piece destination, int days, long duration) {
        int dx = Math.abs(origin.x - destination.x);
        int distance = Math.abs(origin.y - destination.y) + dx;
        int numerator = 100 - Math.max(0, days - (CargoData.CARGO_TYPES[cargo] * distance + CargoData.CARGO_DURATIONS[cargo])) * CargoData.CARGO_SIZES[cargo];
        int clampedNumerator = numerator < 33 ? 33 : numerator;
        long distanceLong = distance;
        // A duration under 1 tick is taken as 1. Example: 20 cells in 640 ticks gives 200, which
        // is below 300, so there is no bonus.
        int delayFactor = (int) (6400L * distanceLong / (duration < 1L ? 1L : duration));
        int delayWeight = CargoData.CARGO_BONUSES[cargo];
        int delayBoost = AppUtils.clamp(delayFactor - 300, 0, 900) * delayWeight / 900;
        // Computed in long from distanceLong onwards. Example: 10 units over 20 cells at rate 100
        // give 10 * 20 * weight * 100 / 10000 = 2 * weight.
        return amount * distanceLong * CargoData.CARGO_WEIGHTS[cargo] * (clampedNumerator + delayBoost) / 10000L;
    }

    /**
     * True when an active, still unawarded contract for this cargo, with the same one-way or
     * two-way kind, joins firstId to secondId; a two-way query also matches the ends swapped. An
     * empty list gives false.
     */
    public static final boolean hasActiveContract(GameState state, int cargo, int firstId, int secondId, boolean bidirectional) {
        ArrayList contracts = state.contracts;
        if (contracts == null || !contracts.isEmpty()) {
            int size = contracts.size();
            int index = 0;
            while (index < size) {
                Object item = contracts.get(index);
                index++;
                Contract contract = (Contract) item;
                boolean active = contract.isActive();
                int contractSecond = contract.secondId;
                if (active && contract.company < 0 && contract.cargo == cargo && contract.bidirectional == bidirectional) {
                    int contractFirst = contract.firstId;
                    if (contractFirst == firstId && contractSecond == secondId || bidirectional && contractFirst == secondId && contractSecond == firstId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** hasActiveContract under the name the rivals' planner (BoardSearch) asks it by. */
    public static final boolean hasMatchingPair(GameState state, int cargo, int firstId, int secondId, boolean bidirectional) {
        return hasActiveContract(state, cargo, firstId, secondId, bidirectional);
    }

    /**
     * Position minus previous position, both packed offsets. A consumed pointer gives 0 (no
     * movement) unless ignoreConsumed is set.
     */
    public static final long positionChange(Pointer pointer, boolean ignoreConsumed) {
        long previous = pointer.previousPosition;
        long change = DrawScope.subtractOffsets(pointer.position, previous);
        if (!ignoreConsumed && pointer.isConsumed()) {
            return 0L;
        }
        return change;
    }

    /** positionChange under the name SnapshotHandler calls it by. */
    public static final long getOffset(Pointer pointer, boolean ignoreConsumed) {
        return positionChange(pointer, ignoreConsumed);
    }

    /** A release, consumed or not (isNotLocked): a pointer event with one is of type 2. */
    public static final boolean isLocked(Pointer pointer) {
        return isNotLocked(pointer);
    }

    /** A press, consumed or not (isPressStart): a pointer event with one is of type 1. */
    public static final boolean isActive(Pointer pointer) {
        return isPressStart(pointer);
    }

    /** Effects.launched under the name ComposeCache calls it by: block runs again when key changes. */
    public static final void launchEffect(ComposeFunction block, Composer composer, Object key) {
        Effects.launched(block, composer, key);
    }

    /** The map's value for key, which must be there (MapCapacity.getValue). */
    public static final Object getValue(int key, HashMap map) {
        return MapCapacity.getValue(key, map);
    }

    /** The items as a list that can still grow, in their order. */
    public static final List asList(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }

    // How the stop rules above read the world (WorldMap) where it keeps things its own way.

    /** A station closed or removed serves no cells and no industries. */
    static boolean isClosed(Piece region) {
        // Stations that are not CellInfo always count as open.
        return region instanceof CellInfo && (((CellInfo) region).closed || ((CellInfo) region).removed);
    }

    /**
     * The town a station belongs to: the one nearest its sign cell (the town it is named after), or
     * null where no town reaches.
     */
    static NameEntry townOf(GameState state, Piece region) {
        WorldMap world = (WorldMap) state;
        // Off-map positions have no town.
        if (!world.isStrictlyInBounds(region.x, region.y)) {
            return null;
        }
        // A negative nearestTown entry gives null, and so does an index past the end of the town
        // list.
        int town = world.nearestTown[world.toIndex(region.x, region.y)];
        return town >= 0 ? (NameEntry) Lists.getOrNull(town, world.towns) : null;
    }

    /**
     * The first open industry near the station (regionAnchors, lowest id first) that takes the
     * cargo in, or null when none does.
     */
    static Anchor findAnchor(GameState state, Piece region, int cargo) {
        if (((WorldMap) state).networkDirty) {
            buildLookupTables(state);
        }
        List anchorIds = (List) state.regionAnchors.get(region.id);
        if (anchorIds == null) {
            return null;
        }
        for (Object id : anchorIds) {
            // Ids with no Anchor at that index are passed over as well.
            Object anchor = Lists.getOrNull(((Number) id).intValue(), state.anchors);
            if (anchor instanceof Anchor && !((Anchor) anchor).closed && ((Anchor) anchor).type.accepts(cargo)) {
                return (Anchor) anchor;
            }
        }
        return null;
    }

    /** The middle cell of an industry's footprint as it is turned, rounded towards its corner. */
    static Pair2 getCenter(GameState state, Anchor anchor) {
        // Integer halves: an industry at (10, 4) with a 3 by 2 footprint has its centre at (11,
        // 5).
        return new Pair2(anchor.x + WorldRules.footprintWidth(anchor.type, anchor.rotation) / 2,
                anchor.y + WorldRules.footprintHeight(anchor.type, anchor.rotation) / 2);
    }

    /** Takings in this year's money: cargo is paid by the labour price index, as contracts are. */
    static long adjustIncome(GameState state, long income) {
        return WorldRules.scaledCost((WorldMap) state, income, Construction.CLEAR_COSTS, 0, 12);
    }

    /**
     * Walks from view up through its parents and returns the first ViewModelStoreOwner stored
     * under the view_tree_view_model_store_owner tag; tags of other types are ignored. The walk
     * ends with null at a parent that is not a View, or when view is null.
     */
    public static final ViewModelStoreOwner findViewModelStoreOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            ViewModelStoreOwner owner;
            if (tag instanceof ViewModelStoreOwner) {
                owner = (ViewModelStoreOwner) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            ViewParent parent = Require.parentOf(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    public abstract Rect2 getBounds();
}
