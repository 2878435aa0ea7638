/*
 * Simulates aircraft and builds airports on the world map. updateUnits runs each tick and moves
 * every aircraft through a phase machine: phase 0 on the ground at a stop, 1 takeoff roll and
 * climb, 2 cruise, 3 holding, 4 approach and landing roll, 5 and 6 taxiing. updateDaily applies
 * reliability decay, breakdowns and upkeep, handleCommand applies player orders, and checkBuild,
 * build and applyUpgrade create and improve airports. Positions are fixed point with 4096 units
 * per tile, and headings are in 1/256 of a turn with sine and cosine scaled to 16384. Runway
 * geometry comes from getFootprint, getDockPoint and the SpacingTables paths, which route codes
 * combine. The shared state lives in WorldMap's lists and in the unit fields phase, rank, score,
 * target, priority, slotCount, mode and remaining.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static members. Every method takes the WorldMap and reads or changes its lists
 * directly, so call order within a tick matters: updateUnits first refreshes the weather field and
 * then steps each unit in list order.
 */
public abstract class AirportTraffic {
    /**
     * Holds 65 entries, for indexes 0 to 64. sine() mirrors and negates them to cover all 256
     * headings.
     */
    public static final int[] sineTable;
    /**
     * Holds 32 entries. angleOf counts how many of them the ratio min/max exceeds, which gives the
     * angle within one octant, from 0 to 32.
     */
    public static final long[] distanceThresholds;
    /**
     * Holds eight unit steps, indexed by windDir & 7 in computeHeading. Index 0 is (-1,0), 2 is
     * (0,-1), 4 is (1,0) and 6 is (0,1), with diagonals in between.
     */
    public static final int[] dirX;
    public static final int[] dirY;
    /**
     * Holds a percentage per tier (clamped to 0..3), which phase 1 applies to getSpeed() to get
     * the speed a unit needs before it lifts off. For example, speed 8000 at tier 1 gives
     * 8000*65/100 = 5200.
     */
    public static final int[] speedScales;
    /**
     * Holds per-tier values for getMaxSpeed, each multiplied by 4096/16 = 256. Tier 2 gives 72*256
     * = 18432.
     */
    public static final int[] tierCapacities;
    /**
     * scaleFor(320, 512) works out to 25. It is the per-tick turn limit on the ground, used when
     * stopped, when turning in place and in finishRoute.
     */
    public static final int defaultLimit;

    /**
     * Gives the anchor cell for a new airport's depot. Kinds 1, 2 and 6 use the origin cell. Other
     * kinds add the two defaultOffsets, swapped unless the orientation is 1. With offsets {2,1},
     * orientation 1 gives cell (x+2, y+1) and orientation 2 gives (x+1, y+2).
     */
    public static final int cellIndexOffset(WorldMap state, int kind, int x, int y, int orientation) {
        if (kind != 1 && kind != 2 && kind != 6) {
            int[] offsets = SpacingTables.defaultOffsets[kind];
            int cellX;
            int offsetY;
            if (orientation == 1) {
                cellX = x + offsets[0];
                offsetY = offsets[1];
            } else {
                cellX = x + offsets[1];
                offsetY = offsets[0];
            }
            return state.cellIndex(cellX, y + offsetY);
        }
        return state.cellIndex(x, y);
    }

    /**
     * Tests whether item occupies stand slot at runway. The unit must be active at that runway,
     * hold that stand, have no crash countdown, and be parked, landing (phase 4) or stopped.
     * findFreeSlot and findUnitOf2 call it for every other unit to see which stands are taken.
     */
    public static final boolean isEligibleAt(Aircraft item, Runway runway, int slot) {
        return !item.isPaused && item.rank == runway.id && item.score == slot && item.bestScore == 0 && (item.phase == 0 || item.phase == 4 || item.isStopped());
    }

    /**
     * True when the unit has no station to serve (pickCandidate() is -1) and this runway belongs
     * to its base group, which divertToBase or command 2 stores in startOffset. Such a unit needs
     * no stand, because it will stop at the base.
     */
    public static final boolean isLockedTo(Aircraft item, Runway runway) {
        return item.pickCandidate() == -1 && runway.groupId == item.startOffset;
    }

    /**
     * Parks a unit: it becomes paused and loses its stand and route state. If a return to base was
     * pending, that return is serviced here. The steps run in this order so that resetPlan only
     * sees units that were fixed by command rather than sent back for a pending return.
     */
    public static final void stopMoving(WorldMap state, Aircraft item) {
        if (item.isFixed && !item.pendingReturn) {
            BoardUtils.resetPlan(state, item);
        }
        item.isPaused = true;
        item.minLength = -1;
        item.score = -1;
        item.isArmed = false;
        item.isFixed = false;
        if (item.pendingReturn) {
            // A queued renewal (tryPlaceCell) replaces the unit; otherwise it is serviced here.
            if (!RouteUtil.tryPlaceCell(state, item)) {
                // Runs only when tryPlaceCell reports false, so a unit that was not replaced is
                // given a refreshed route instead.
                Distances.refreshRoute(state, item);
            }
            // threshold is what updateDaily lowers by 8 a day (floor 1000) and rolls breakdowns
            // against, as 10000 minus the threshold. Here it is restored to reliability*100.
            item.threshold = item.getItem().reliability * 100;
            // lane is the tick of the last service. Case 0 compares it with the current tick (the
            // 180-tick rule), and updateDaily passes it to isOverdue.
            item.lane = state.currentTick();
            item.pendingReturn = false;
            item.isArmed = true;
            // timeout holds the gear mode, 0, 1 or 2 as getRouteType computes it, so ready
            // convertibles recompute it once they have been serviced.
            if (item.isReady && item.getItem().convertible) {
                item.timeout = getRouteType(item, null, state);
            }
        }
    }

    /**
     * Returns the wind-forced landing or takeoff heading, or null when wind does not decide. It
     * needs weather enabled and wind speed of at least 5. The runway direction is reduced to a
     * sign per axis and dotted with the wind step for windDir. A positive result keeps the runway
     * heading and a negative one reverses it by 128. Zero, a purely crosswind case, returns null.
     * Example: a runway drawn toward +x has heading 0, and windDir 0 gives dirX -1, so value is -1
     * and the result is 128.
     */
    public static final Integer computeHeading(Runway runway, WorldMap state) {
        GridSize config = state.config;
        VisibilityConfig visibility = state.distanceField;
        if (config.weatherEnabled) {
            int speed = visibility.windSpeed;
            if (speed >= 5) {
                int[] footprint = getFootprint(runway, state);
                int num = visibility.windDir & 7;
                // coerceInInt reduces the footprint's x extent to -1, 0 or 1 so that runway length
                // does not scale the dot product.
                int alongX = ArrayUtils.coerceInInt(footprint[2] - footprint[0], -1, 1) * dirX[num];
                int value = ArrayUtils.coerceInInt(footprint[3] - footprint[1], -1, 1) * dirY[num] + alongX;
                if (value == 0) {
                    return null;
                }
                int heading = angleOf(footprint[2] - footprint[0], footprint[3] - footprint[1]);
                return ((value > 0) ? heading : (heading + 128)) & 0xFF;
            }
        }
        return null;
    }

    /**
     * Converts runway-local coordinates into world units; along and across are in 1/16 of a tile,
     * which is 256 units. For kind 1, orientation 0..3 picks the axis (-1,0), (1,0), (0,-1) or
     * (0,1). The base is one tile out from the tile's centre, shifted half a tile sideways, and
     * across moves perpendicular to the axis. For other kinds, orientation 1 lays along on x and
     * across on y from the tile's corner; any other orientation swaps them.
     */
    public static final int[] getDockPoint(Runway runway, int along, int across) {
        int x = runway.tileX;
        int y = runway.tileY;
        int kind = runway.kind;
        int edge = runway.orientation;
        int axisY = 1;
        // Example for kind 1, orientation 0 at tile (x,y): axisX is -1 and axisY is 0, so the
        // point is (x*4096 - 2048 - along*256, y*4096 + across*256).
        if (kind == 1) {
            int axisX;
            if (edge != 0) {
                if (edge != 1) {
                    axisX = 0;
                } else {
                    axisX = 1;
                }
            } else {
                axisX = -1;
            }
            if (edge != 2) {
                if (edge != 3) {
                    axisY = 0;
                }
            } else {
                axisY = -1;
            }
            int absY = Math.abs(axisY);
            int absX = Math.abs(axisX);
            int baseX = axisX * 4096 + (x * 4096 + 2048) - absY * 4096 / 2;
            int baseY = axisY * 4096 + (y * 4096 + 2048) - absX * 4096 / 2;
            return new int[] {
                    absY * across * 256 + (axisX * along * 256 + baseX),
                    absX * across * 256 + (axisY * along * 256 + baseY)
            };
        }
        // Example for kind 0, orientation 1, tile (10,5), along 16, across 8: the point is
        // (4096+40960, 2048+20480) = (45056, 22528).
        int west = x * 4096;
        if (edge == 1) {
            return new int[] { along * 256 + west, across * 256 + y * 4096 };
        }
        return new int[] { across * 256 + west, along * 256 + y * 4096 };
    }

    /**
     * Decides whether an aircraft may take off from this runway now. Seaplanes need
     * hasReachableWaterBody to return 0. Other aircraft need wind below their limit: 75 for tiers
     * other than 0 and 4 when not convertible, otherwise 45. They also need either no storm bit
     * (2) from getBlockReason2 or a storm radar on the runway. Every aircraft also needs the
     * runway free of wrecks. The wind limits match the "storm" check in getBlockReasonString.
     */
    public static final boolean canApproach(Aircraft item, Runway runway, WorldMap state) {
        if (AirportRules.isSeaplane(item.getItem())) {
            if (AirportRules.hasReachableWaterBody(runway, state) == 0 && !isDisabled(runway, state)) {
                return true;
            }
        } else {
            int spd = state.distanceField.windSpeed;
            Area area = item.getItem();
            int tier = area.tier;
            if (spd < (tier != 0 && tier != 4 && !area.convertible ? 75 : 45)
                    && ((getBlockReason2(runway, state) & 2) == 0 || runway.hasStormRadar)) {
                return !isDisabled(runway, state);
            }
        }
        return false;
    }

    /**
     * Advances every aircraft by one tick. The weather and visibility field is updated first,
     * because computeHeading, canApproach and getBlockReasonString read it during the loop. A
     * phase case sets a new phase, and the matching case acts on it on the unit's next tick.
     */
    public static final void updateUnits(WorldMap state) {
        state.distanceField.update(state);
        ArrayList roadSegments = state.roadSegments;
        ArrayList towns = state.aircraft;
        Iterator iterator = towns.iterator();
        while (iterator.hasNext()) {
            Aircraft unit = (Aircraft) iterator.next();
            // Empty slots are expected, because crashed and sold units are replaced by null rather
            // than removed.
            if (unit == null) {
                continue;
            }
            int routeId = unit.routeId;
            // A paused unit only moves again if it is armed, and then only when stepToward2 finds
            // it a free stand or a clear taxi start.
            if (unit.isPaused) {
                if (unit.isArmed) {
                    stepToward2(state, unit);
                }
                continue;
            }
            // bestScore is the wreck countdown that a crash sets to 192. While it runs, isDisabled
            // reports the runway as wrecked and the unit does nothing else.
            int countdown = unit.bestScore;
            if (countdown > 0) {
                countdown--;
                unit.bestScore = countdown;
                if (countdown == 0) {
                    // The list slot is nulled instead of removed, so the list positions that
                    // routeId addresses stay the same for every other unit.
                    towns.set(routeId, null);
                    OrderUtils.updateConnection(state, unit.groupIndex, 3, unit.index);
                    state.mapDirty = true;
                }
                continue;
            }
            int phase = unit.phase;
            ArrayList candidates = unit.candidates;
            // Defaults to 1 so that the ahead and aside divisions in the taxi spacing check never
            // divide by zero.
            long segmentLength = 1L;
            // The landing crash draw uses nextInt(crashOdds). Case 4 raises the value to 400
            // unless a large aircraft lands on a low-class runway.
            int crashOdds = 100;
            // Used as the exit half of the taxi route code when the unit has no stand. finishRoute
            // treats exit 13 as parking without a stand.
            int holdCode = 13;
            // The label lets the spacing loop in case 5/6 leave the whole switch once it decides
            // to wait.
            states:
            switch (phase) {
                case 0: {
                    // progress counts down the stop's loading or wait time. When it reaches zero,
                    // the unit decides whether to keep loading, move on to its next order, or go
                    // to base.
                    int wait = unit.progress;
                    if (wait > 0) {
                        wait--;
                        unit.progress = wait;
                        if (wait == 0) {
                            // When sleepMode is true, the unit is sent to a base through
                            // divertToBase once the stop ends, and it skips loading.
                            boolean sleepMode;
                            if (!unit.isFixed) {
                                boolean open = unit.isOpen;
                                int lane = unit.lane;
                                // A unit must go to base when it is open and at least 180 ticks
                                // have passed since its last service (lane). It must also go when
                                // it is a ready convertible whose stored gear mode no longer
                                // matches getRouteType.
                                if ((!open || state.currentTick() - lane < 180)
                                        && (!unit.isReady || !unit.getItem().convertible || unit.timeout == getRouteType(unit, null, state))) {
                                    if (!ChanceUtils.isActive(unit.groupIndex, 3, state)) {
                                        sleepMode = false;
                                    } else {
                                        boolean needsService = Distances.needsService(state, unit);
                                        boolean stillOpen = unit.isOpen;
                                        int serviceTick = unit.pairIndex;
                                        long reserve = unit.reserveFunds;
                                        // No service trip is needed if the unit is closed, was
                                        // checked within the last 30 ticks, or doesn't need
                                        // service. It is also not needed if its owner is not
                                        // exempt and can afford the service. Otherwise the owner's
                                        // cash is checked below.
                                        if (!stillOpen || state.currentTick() - unit.lastServiceCheck < 30 || !needsService
                                                || !OwnerChecks.isExempt(state, unit.groupIndex)
                                                && FinanceUtils.canAfford(state, serviceTick, unit.balance, reserve)) {
                                            sleepMode = false;
                                        } else {
                                            ArrayList companies = state.companies;
                                            StreamState company = (StreamState) ListUtils.getOrNull(unit.groupIndex, companies);
                                            if (company == null) {
                                                sleepMode = false;
                                            } else {
                                                unit.lastServiceCheck = state.currentTick();
                                                // The check time is recorded before the cash test,
                                                // so the next 30 ticks skip this block whichever way
                                                // it goes. Cash below minimumCash after the service
                                                // cost reports failure code 3, and the unit stays
                                                // put.
                                                if (company.baseTime - Distances.serviceCost(state, unit) < company.minimumCash) {
                                                    Distances.reportFailure(3, unit, state);
                                                    sleepMode = false;
                                                } else {
                                                    sleepMode = true;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    sleepMode = true;
                                }
                            } else {
                                sleepMode = false;
                            }
                            Runway region = (Runway) ListUtils.getOrNull(unit.rank, roadSegments);
                            int order = unit.order;
                            int size = candidates.size();
                            // Reads the current order, wrapping order by the list size. A size
                            // below 1 is treated as 1 so that an empty list does not cause a
                            // modulo by zero.
                            Integer cand = (Integer) ListUtils.getOrNull(order % (size < 1 ? 1 : size), candidates);
                            // slotCount of -1 is set by prepareLanding for a stop that is not the
                            // unit's station, and by blocked departures. It skips loading here.
                            if (unit.slotCount >= 0 && region != null && cand != null) {
                                int code = cand;
                                // An order code with the sign bit set names no station (-1);
                                // otherwise the low 16 bits are the station id. The unit stays,
                                // and the case breaks, if it is at that station on a runway its
                                // model may use and either loading or waiting succeeds. Loading is
                                // tried only for units that are neither fixed nor sleeping.
                                if (((code & 0x80000000) != 0 ? -1 : code & 0xffff) == region.stationId
                                        && isEligibleAt2(region, unit.getItem())
                                        && (!unit.isFixed && !sleepMode && OrderUtils.tryLoad(cand, unit, state)
                                                || OrderUtils.tryWait(state, unit, sleepMode))) {
                                    break;
                                }
                            }
                            // The stop is finished. Orders advance only for units that have orders
                            // and are not fixed, because a fixed unit is heading to its base.
                            unit.slotCount = 0;
                            if (!candidates.isEmpty() && !unit.isFixed) {
                                BoardUtils.skipOrder(state, unit);
                                OrderUtils.nextOrder(state, unit);
                            }
                            if (sleepMode) {
                                divertToBase(state, unit);
                            }
                        }
                        break;
                    }
                    // tickCount is the breakdown stop that updateDaily sets to 64. While it runs,
                    // the unit stays grounded.
                    int cooldown = unit.tickCount;
                    if (cooldown > 0) {
                        cooldown--;
                        unit.tickCount = cooldown;
                        break;
                    }
                    if (!unit.isArmed) {
                        break;
                    }
                    Runway targetRegion = (Runway) ListUtils.getOrNull(unit.rank, roadSegments);
                    // pickCandidate() gives a station id, -1 for none, or -2. On -2 the unit waits
                    // this tick.
                    int candidateState = unit.pickCandidate();
                    if (candidateState == -2) {
                        break;
                    }
                    if (candidateState == -1) {
                        // The unit is already at its base. A unit with a stand, where isEndpoint()
                        // is false, taxis off it first: route score*16+13 walks the stand's table
                        // backwards and then table 13, and finishRoute then parks it. For stand 2
                        // the route code is 45.
                        if (targetRegion != null && targetRegion.groupId == unit.startOffset) {
                            if (!unit.isEndpoint()) {
                                int targetRank = unit.score;
                                if (targetRank >= 0) {
                                    unit.phase = 6;
                                    unit.target = targetRank * 16 + 13;
                                    unit.priority = 0;
                                    unit.slotCount = 0;
                                    unit.mode = 0;
                                    break;
                                }
                            }
                            unit.score = -1;
                            stopMoving(state, unit);
                            break;
                        }
                        // With no station to serve and a different runway as base, the unit
                        // departs toward its base if takeoff is allowed now.
                        if (targetRegion != null && canApproach(unit, targetRegion, state)) {
                            startLanding(unit, targetRegion, state);
                        }
                        break;
                    }
                    Runway destination = getUnitById(state, candidateState);
                    // The destination must exist, accept this model and be within range of the
                    // current runway. Otherwise the order is skipped below.
                    if (destination != null && isEligibleAt2(destination, unit.getItem())
                            && (targetRegion == null || !isTooFarFrom(unit, targetRegion, destination))) {
                        if (destination == targetRegion) {
                            // The unit is already at the destination's runway, so the stop begins
                            // again instead of a flight.
                            prepareLanding(unit, targetRegion, state);
                            break;
                        }
                        if (targetRegion == null) {
                            // With no current runway, startTaxi only resets phase and speed and
                            // does not reposition the unit.
                            startTaxi(unit, null, state);
                            break;
                        }
                        if (!canApproach(unit, targetRegion, state)) {
                            // Takeoff is blocked by weather or a wreck. Setting slotCount to -1
                            // makes the countdown branch skip loading when the 8-tick wait ends.
                            unit.slotCount = -1;
                            unit.progress = 8;
                            break;
                        }
                        startLanding(unit, targetRegion, state);
                        break;
                    }
                    // The destination is unusable or too far, so the order is dropped and the unit
                    // waits 16 ticks with loading disabled.
                    BoardUtils.skipOrder(state, unit);
                    OrderUtils.nextOrder(state, unit);
                    unit.slotCount = -1;
                    unit.progress = 16;
                    break;
                }
                case 1: {
                    // The cruise altitude this unit climbs to; see getTimeout.
                    int ceiling = getTimeout(state, unit);
                    if (unit.isEndpoint()) {
                        // Units for which isEndpoint() is true rise straight up by 6 per tick and
                        // start cruising once they reach the ceiling.
                        if ((unit.remaining += 6) >= ceiling) {
                            unit.phase = 2;
                            unit.slotCount = 0;
                        }
                        break;
                    }
                    Runway route = (Runway) ListUtils.getOrNull(unit.rank, roadSegments);
                    // If the runway has gone, the unit is treated as airborne and cruises at once.
                    if (route == null) {
                        unit.phase = 2;
                        unit.slotCount = 0;
                        break;
                    }
                    // Gives the runway's centreline ordered along the unit's heading, so pos[2],
                    // pos[3] is the far end.
                    int[] pos = advanceTrip(state, route, unit.lastCode);
                    int speed = unit.getSpeed();
                    int scale = ArrayUtils.coerceInInt(unit.getItem().tier, 0, 3);
                    int cur = speed * speedScales[scale] / 100;
                    int driving = getMaxSpeed(unit, route);
                    int acceleration;
                    if (unit.remaining > 0) {
                        long lift = cur;
                        long divisor = driving * 32L;
                        // Acceleration is ceil(cur² / (driving*32)), at least 1. Airborne units
                        // take the larger of that and getSpeed()/40 + 16. Example: cur 5200 and
                        // driving 12288 give a divisor of 393216, and 27040000/393216 rounds up to
                        // 69.
                        int minimum = (int) ((lift * lift + divisor - 1L) / divisor);
                        if (minimum < 1) {
                            minimum = 1;
                        }
                        acceleration = Math.max(minimum, unit.getSpeed() / 40 + 16);
                    } else {
                        long lift = cur;
                        long divisor = driving * 32L;
                        acceleration = (int) ((lift * lift + divisor - 1L) / divisor);
                        if (acceleration < 1) {
                            acceleration = 1;
                        }
                    }
                    // mode is speed in 1/16 units, capped at getSpeed(); the unit moves mode/16
                    // world units along its heading.
                    advance(unit, (unit.mode = Math.min(unit.mode + acceleration, unit.getSpeed())) / 16);
                    long dx = pos[2] - pos[0];
                    long dy = pos[3] - pos[1];
                    int length = (int) Distances.sqrt(dy * dy + dx * dx);
                    if (length < 1) {
                        length = 1;
                    }
                    // Ground height is the cell value times 16, in the same units as remaining and
                    // the ceiling.
                    int ground = state.getCellValue(route.tileX, route.tileY) * 16;
                    int altitude = unit.remaining;
                    if (altitude == 0) {
                        // On the ground, the roll continues until the unit reaches lift-off speed
                        // cur or passes the runway's end; then it lifts off to ground+6.
                        if (unit.mode < cur && distanceAlong(unit, pos, unit.lastCode) < length) {
                            break;
                        }
                        ground += 6;
                        unit.remaining = ground;
                        break;
                    }
                    altitude += 6;
                    int climbed = unit.remaining = Math.min(ceiling, altitude);
                    ground += 48;
                    // Cruise starts only after the unit is clear of the runway's end and has
                    // climbed 48 above the ground, or to the ceiling if that is lower.
                    if (climbed >= Math.min(ceiling, ground) && distanceAlong(unit, pos, unit.lastCode) >= length) {
                        unit.phase = 2;
                        unit.slotCount = 0;
                    }
                    break;
                }
                case 2: {
                    int candidateState = unit.pickCandidate();
                    // The target may be a nearer free water base instead of the ordered one; see
                    // findTarget.
                    Runway targetRegion = findTarget(state, unit);
                    if (targetRegion != null && isEligibleAt2(targetRegion, unit.getItem())) {
                        int speed = unit.mode;
                        // Acceleration in flight is getSpeed()/40 + 16 per tick up to getSpeed().
                        // The altitude then moves by 6 toward the ceiling from either side without
                        // overshooting it.
                        unit.mode = Math.min(unit.getSpeed() / 40 + speed + 16, unit.getSpeed());
                        int ceiling = getTimeout(state, unit);
                        int altitude = unit.remaining;
                        int next;
                        if (altitude < ceiling) {
                            altitude += 6;
                            next = Math.min(ceiling, altitude);
                        } else {
                            altitude -= 6;
                            next = Math.max(ceiling, altitude);
                        }
                        unit.remaining = next;
                        if (unit.isEndpoint()) {
                            int[] point;
                            // A unit for which isEndpoint() is true flies straight to its stand,
                            // or to the hold point when it is stopping at base. It turns at most
                            // 32 per tick and asks to land once stepToward reports arrival.
                            if (isLockedTo(unit, targetRegion)) {
                                int[] hold = SpacingTables.holdPoints[targetRegion.kind];
                                point = getDockPoint(targetRegion, hold[2], hold[3]);
                            } else {
                                int slot = findFreeSlot(unit, targetRegion, state);
                                if (slot < 0) {
                                    slot = 0;
                                }
                                point = standPosition(state, targetRegion, slot);
                            }
                            int px = point[0];
                            int py = point[1];
                            int x = unit.posX;
                            if (px != x || py != unit.posY) {
                                turnToward(unit, angleOf(px - x, py - unit.posY), 32);
                            }
                            if (stepToward(unit, point[0], point[1], unit.mode / 16) == 0) {
                                requestLanding(state, unit, targetRegion, unit.lastCode);
                            }
                            break;
                        }
                        // The landing direction is forced by wind when computeHeading gives one.
                        // Otherwise it is chosen from the side of the runway the unit is on.
                        Number wind = computeHeading(targetRegion, state);
                        int heading;
                        if (wind != null) {
                            heading = wind.intValue();
                        } else {
                            int[] footprint = getFootprint(targetRegion, state);
                            heading = angleOf(footprint[2] - footprint[0], footprint[3] - footprint[1]);
                            int x = unit.posX;
                            int startX = footprint[0];
                            int endX = footprint[2];
                            long offsetX = x - (startX + endX) / 2;
                            int y = unit.posY;
                            int startY = footprint[1];
                            int endY = footprint[3];
                            // Approach from the side of the runway the unit is already on.
                            if ((long) (y - (startY + endY) / 2) * (endY - startY) + offsetX * (endX - startX) > 0L) {
                                heading += 128;
                                heading &= 0xff;
                            }
                        }
                        // approachTarget supplies the point to aim at, and steerToward turns only
                        // while that point is outside the unit's turning circle.
                        int[] target = approachTarget(state, unit, targetRegion, heading);
                        steerToward(unit, target[0], target[1]);
                        advance(unit, unit.mode / 16);
                        int[] start = advanceTrip(state, targetRegion, heading);
                        long dx = unit.posX - start[0];
                        long dy = unit.posY - start[1];
                        // The squared distance is compared with 822083584, which is 28672 squared.
                        // The unit asks to land once it is within 28672 units of the touchdown
                        // end.
                        if (dy * dy + dx * dx <= 822083584L) {
                            requestLanding(state, unit, targetRegion, heading);
                        }
                        break;
                    }
                    // The target cannot take this model. A unit with several station orders moves
                    // to the next one; otherwise it is marked fixed, which stops case 0 from
                    // loading or advancing orders.
                    if (candidateState >= 0) {
                        int active;
                        if (candidates.isEmpty()) {
                            active = 0;
                        } else {
                            int size = candidates.size();
                            int index = 0;
                            active = 0;
                            while (index < size) {
                                Object entry = candidates.get(index);
                                index++;
                                int code = ((Number) entry).intValue();
                                // Counts orders that name a station. The negative check on the
                                // counter throws on int overflow.
                                if (((code & 0x80000000) != 0 ? -1 : code & 0xffff) >= 0 && ++active < 0) {
                                    Launcher.throwIndexOverflow();
                                    throw null;
                                }
                            }
                        }
                        if (active > 1) {
                            BoardUtils.skipOrder(state, unit);
                            OrderUtils.nextOrder(state, unit);
                            break;
                        }
                    }
                    unit.isFixed = true;
                    break;
                }
                case 3: {
                    // lastUpdate counts the ticks spent holding while lastTime is not negative.
                    if (unit.lastTime >= 0L) {
                        unit.lastUpdate++;
                    }
                    int candidateState = unit.pickCandidate();
                    Runway route = findTarget(state, unit);
                    if (route == null) {
                        unit.phase = 2;
                        break;
                    }
                    unit.slotCount++;
                    int heading = unit.lastCode;
                    // The unit circles: each tick it turns by the heading step that scaleFor gives
                    // for its speed on its turn radius, then moves forward.
                    unit.lastCode = scaleFor(unit.mode / 16, turnRadius(unit)) + heading & 0xff;
                    advance(unit, unit.mode / 16);
                    int ceiling = getTimeout(state, unit);
                    int altitude = unit.remaining;
                    if (altitude < ceiling) {
                        altitude += 6;
                        unit.remaining = Math.min(ceiling, altitude);
                    }
                    // Every 16 holding ticks the runway is checked again. No blocking reason
                    // returns the unit to cruise, which asks to land again. "busy" takes 16 back
                    // off slotCount, so a busy runway alone never counts toward giving up.
                    if (unit.slotCount % 16 == 0) {
                        String reason = getBlockReasonString(unit, route, state);
                        if (reason == null) {
                            unit.phase = 2;
                            break;
                        }
                        if (reason.equals("busy")) {
                            unit.slotCount -= 16;
                        }
                    }
                    // After more than 192 counted ticks, a unit with several orders and a station
                    // target gives up. This applies only if it is not a seaplane or
                    // hasReachableWaterBody returns 0. It skips the order and resumes cruising.
                    // Notice 11 is posted unless the runway is wrecked.
                    if (unit.slotCount > 192) {
                        int active;
                        if (candidates.isEmpty()) {
                            active = 0;
                        } else {
                            int size = candidates.size();
                            int index = 0;
                            active = 0;
                            while (index < size) {
                                Object entry = candidates.get(index);
                                index++;
                                int code = ((Number) entry).intValue();
                                if (((code & 0x80000000) != 0 ? -1 : code & 0xffff) >= 0 && ++active < 0) {
                                    Launcher.throwIndexOverflow();
                                    throw null;
                                }
                            }
                        }
                        if (active > 1 && candidateState >= 0
                                && (!AirportRules.isSeaplane(unit.getItem()) || AirportRules.hasReachableWaterBody(route, state) == 0)) {
                            BoardUtils.skipOrder(state, unit);
                            OrderUtils.nextOrder(state, unit);
                            unit.phase = 2;
                            if (!isDisabled(route, state)) {
                                WorldRules.postNotice(11, routeId, state);
                            }
                        }
                    }
                    break;
                }
                case 4: {
                    Runway route = (Runway) ListUtils.getOrNull(unit.rank, roadSegments);
                    if (route == null) {
                        unit.phase = 2;
                        break;
                    }
                    // The runway kind selects the SpacingTables rows and the class used in the
                    // crash odds.
                    int landingLimit = route.kind;
                    int ground = state.getCellValue(route.tileX, route.tileY) * 16;
                    boolean endpoint = unit.isEndpoint();
                    int altitude = unit.remaining;
                    // A unit for which isEndpoint() is true descends 6 per tick. At ground level
                    // it lands on its stand: a base stop ends in stopMoving, and otherwise it
                    // takes a stand if it has none and begins the stop.
                    if (endpoint) {
                        altitude -= 6;
                        unit.remaining = altitude;
                        if (altitude <= ground) {
                            unit.phase = 0;
                            unit.remaining = 0;
                            unit.mode = 0;
                            unit.slotCount = 0;
                            unit.rank = route.id;
                            if (isLockedTo(unit, route)) {
                                unit.score = -1;
                                stopMoving(state, unit);
                                break;
                            }
                            if (unit.score < 0) {
                                unit.score = findFreeSlot(unit, route, state);
                            }
                            prepareLanding(unit, route, state);
                        }
                        break;
                    }
                    if (altitude > 0) {
                        // A wreck that appears during approach sends the unit back to holding and
                        // drops its stand.
                        if (isDisabled(route, state)) {
                            unit.phase = 3;
                            unit.slotCount = 0;
                            unit.score = -1;
                            break;
                        }
                        unit.slotCount++;
                        int approach = unit.approachHeading;
                        int[] target = approachTarget(state, unit, route, approach);
                        steerToward(unit, target[0], target[1]);
                        advance(unit, unit.mode / 16);
                        int ceiling = getTimeout(state, unit);
                        // target[2] is 0 until the unit is established on final, so it keeps
                        // climbing toward the ceiling.
                        if (target[2] == 0) {
                            int current = unit.remaining;
                            if (current < ceiling) {
                                current += 6;
                                unit.remaining = Math.min(ceiling, current);
                            }
                            break;
                        }
                        int[] start = advanceTrip(state, route, approach);
                        int along = distanceAlong(unit, start, approach);
                        // Glide slope: descend linearly over the final 20480 units.
                        int glide = (int) ((long) (ceiling - ground) * -along / 20480L + ground);
                        ground++;
                        // The glide path is clamped to [ground+1, ceiling]. The unit only ever
                        // descends toward it, at up to 16 per tick, and never climbs here.
                        int clamped = ArrayUtils.coerceInInt(glide, ground, ceiling);
                        int current = unit.remaining;
                        if (clamped < current) {
                            current -= 16;
                            unit.remaining = Math.max(clamped, current);
                        }
                        // The unit has not yet reached the runway's start, so it keeps flying.
                        if (along < 0) {
                            break;
                        }
                        int aligned;
                        // Touchdown needs the unit within 1024 units of the centreline and within
                        // one tick's turn of the approach heading. After 256 ticks of approach, a
                        // misaligned unit is snapped onto the centreline.
                        if (Math.abs(lateralOffset(unit, start, approach)) <= 1024
                                && Math.abs(angleDiff(unit.lastCode, approach)) <= maxTurnRate(unit)) {
                            aligned = 1;
                        } else {
                            aligned = 0;
                        }
                        if (aligned == 0 && unit.slotCount <= 256) {
                            break;
                        }
                        if (aligned == 0) {
                            int[] snapped = offsetPoint(approach, along, 0, start);
                            unit.posX = snapped[0];
                            unit.posY = snapped[1];
                        }
                        // The heading is set exactly and altitude to zero, so next tick the
                        // ground-roll branch below handles the unit.
                        unit.lastCode = approach;
                        unit.remaining = 0;
                        if (state.config.disasters) {
                            SeededRandom random = state.random;
                            int runwayClass;
                            // The odds stay 1 in 100 only when capacity is at least 550 on a
                            // runway whose class is 0 or 1; every other case gets 1 in 400.
                            if (unit.getItem().capacity < 550 || (runwayClass = AirportSpecs.runwayClass[landingLimit]) < 0
                                    || runwayClass >= 2) {
                                crashOdds = 400;
                            }
                            if (random.nextInt(crashOdds) == 0) {
                                // The crash starts the 192-tick wreck countdown. It clears orders,
                                // stand and flags so that the wreck only counts down, and it
                                // reports an incident at the map cell clamped inside the map.
                                unit.bestScore = 192;
                                unit.isArmed = false;
                                unit.mode = 0;
                                unit.progress = 0;
                                unit.tickCount = 0;
                                unit.isFixed = false;
                                unit.pendingReturn = false;
                                unit.slotCount = 0;
                                unit.score = -1;
                                candidates.clear();
                                unit.order = 0;
                                unit.groupNumber = -1;
                                state.mapDirty = true;
                                int cell = state.toCellIndex(RangeUtils.coerceIn(unit.posX / 4096, 0, state.config.width - 1),
                                        ArrayUtils.coerceInInt(unit.posY / 4096, 0, state.config.height - 1));
                                Incident incident = new Incident(2, routeId, unit.groupIndex, unit.modelId);
                                CrashLog.report(state, cell, Launcher.listOf(new IncidentEffect(incident, unit)));
                            }
                        }
                        break;
                    }
                    // Braking takes off a tenth of top speed per tick. A roll along the runway's
                    // own direction (code 14) has direction +1 and defaults to exit table 15; a
                    // reversed roll has direction -1 and defaults to table 14.
                    int brake = unit.getSpeed() / 10;
                    int code = getLandingCode(state, route, unit.lastCode);
                    int exitCode = 14;
                    if (code == 14) {
                        exitCode = 15;
                    }
                    int direction;
                    if (exitCode == 15) {
                        direction = 1;
                    } else {
                        direction = -1;
                    }
                    int[] origin = getDockPoint(route, 0, 0);
                    int[] axisPoint = getDockPoint(route, 16, 0);
                    int x = unit.posX;
                    int originX = origin[0];
                    int axisX = axisPoint[0] - originX;
                    int y = unit.posY;
                    int originY = origin[1];
                    // Projects the offset onto the one-tile axis vector and divides by 4096,
                    // giving the distance rolled along the runway in world units.
                    long travelled = ((long) (y - originY) * (axisPoint[1] - originY) + (long) (x - originX) * axisX) / 4096L;
                    // The distance still needed to slow to taxi speed; see getDelay.
                    long delay = getDelay(unit.mode, brake);
                    int slot = unit.score;
                    if (slot < 0) {
                        // A unit without a stand aims at table 13, the same code holdCode defaults
                        // to.
                        slot = 13;
                    }
                    int standX = SpacingTables.getTableForType(landingLimit, slot)[0];
                    int[][] landingZones = SpacingTables.extraSpans[landingLimit];
                    int count = landingZones.length;
                    int best = Integer.MAX_VALUE;
                    // Pick the reachable exit closest to the assigned stand.
                    for (int index = 0; index < count; index++) {
                        int[] exit = landingZones[index];
                        int side;
                        if (exit.length < 4) {
                            side = 0;
                        } else if (exit[0] > exit[2]) {
                            side = 1;
                        } else {
                            side = -1;
                        }
                        // An exit qualifies if it opens to the rolling side (tables shorter than
                        // four values fit both sides) and its end lies at least the stopping
                        // distance ahead of the unit. The qualifying exit whose first coordinate
                        // is nearest the stand is chosen, and side exits are codes 8 and up.
                        if ((side == 0 || side == direction) && direction * (exit[exit.length - 2] * 256L - travelled) >= delay) {
                            int gap = Math.abs(exit[0] - standX);
                            if (gap < best) {
                                exitCode = index + 8;
                                best = gap;
                            }
                        }
                    }
                    int[] exitPath = SpacingTables.getTableForType(landingLimit, exitCode);
                    int[] bounds = getFootprintEnd(route, exitPath);
                    long dx = bounds[0] - unit.posX;
                    long dy = bounds[1] - unit.posY;
                    long distance = Distances.sqrt(dy * dy + dx * dx);
                    long braking = getDelay(unit.mode, brake);
                    int speed = unit.mode;
                    // The unit brakes once the stopping distance plus one step reaches the
                    // remaining distance. Braking never goes below 5120, the taxi speed, unless
                    // the unit is already slower.
                    if (braking + speed / 16 >= distance) {
                        speed = Math.max(speed - brake, Math.min(speed, 5120));
                        unit.mode = speed;
                    }
                    // At the exit's end, the unit takes a stand unless it is stopping at base. It
                    // then taxis with route exitCode*16 + stand, or + 13 when it has no stand,
                    // walking the exit path backwards into the stand's path.
                    if (stepToward(unit, bounds[0], bounds[1], speed / 16) == 0) {
                        int locked;
                        if (unit.pickCandidate() == -1 && route.groupId == unit.startOffset) {
                            locked = 1;
                        } else {
                            locked = 0;
                        }
                        if (locked == 0 && unit.score < 0) {
                            unit.score = findUnitOf2(unit, route, state);
                        }
                        if (locked != 0) {
                            unit.score = -1;
                        }
                        int exitBase = exitCode * 16;
                        int standSlot = unit.score;
                        if (standSlot >= 0) {
                            holdCode = standSlot;
                        }
                        int routeCode = exitBase + holdCode;
                        unit.phase = 6;
                        unit.target = routeCode;
                        unit.priority = 0;
                        unit.slotCount = 0;
                        unit.mode = 0;
                    }
                    break;
                }
                case 5:
                case 6: {
                    Runway runway = (Runway) ListUtils.getOrNull(unit.rank, roadSegments);
                    if (runway == null) {
                        unit.score = -1;
                        unit.phase = 2;
                        break;
                    }
                    int routeCode = unit.target;
                    // A negative route means the unit has no path to walk, so it parks on the
                    // spot.
                    if (routeCode < 0) {
                        parkAtStand(unit, runway, state);
                        break;
                    }
                    int[] path = buildRoute(runway, routeCode);
                    int step = unit.priority;
                    // A path of n points has n-1 segments. Once step reaches the last segment
                    // index, the route is complete.
                    if (step >= path.length / 2 - 1) {
                        finishRoute(unit, runway, state);
                        break;
                    }
                    int[] from = routePoint(runway, path, step);
                    int nextStep = step + 1;
                    int[] to = routePoint(runway, path, nextStep);
                    int dx = to[0] - from[0];
                    int dy = to[1] - from[1];
                    // The unit waits at a hold line while the runway is occupied, unless it is
                    // already inside the hold segment.
                    if (SpacingTables.isWaitSegment(path, step) && !isOnHoldSegment(unit, runway) && isRunwayOccupied(unit, runway, state)) {
                        unit.mode = 0;
                        break;
                    }
                    int heading;
                    // On the first segment out of a stand (entry index below 8), the heading
                    // points opposite to the travel, so the unit moves tail-first.
                    if (step == 0 && (unit.target >> 4 & 0xf) < 8) {
                        heading = angleOf(-dx, -dy);
                    } else {
                        heading = angleOf(dx, dy);
                    }
                    int turn = Math.abs(angleDiff(unit.lastCode, heading));
                    int turnLimit = defaultLimit;
                    // Turns of more than a quarter turn stop the unit, which rotates in place by
                    // the default limit until the new segment's heading is within 64.
                    if (turn > 64) {
                        unit.mode = 0;
                        turnToward(unit, heading, turnLimit);
                        break;
                    }
                    // Spacing is skipped inside hold segments and after 64 ticks of waiting, so
                    // two units blocking each other eventually move.
                    if (!isOnHoldSegment(unit, runway) && unit.slotCount < 64) {
                        long segX = dx;
                        long segY = dy;
                        long segLength = Distances.sqrt(segY * segY + segX * segX);
                        if (segLength >= 1L) {
                            segmentLength = segLength;
                        }
                        // Wait behind another unit taxiing just ahead on the same runway.
                        Iterator others = towns.iterator();
                        while (others.hasNext()) {
                            Aircraft other = (Aircraft) others.next();
                            if (other != null && other != unit && (!other.isPaused && other.rank == runway.id && other.isStopped())) {
                                long offsetX = other.posX - unit.posX;
                                long offsetY = other.posY - unit.posY;
                                // Spacing is 128 units per size point of both units. ahead is the
                                // other unit's distance along the segment and aside is its
                                // distance from the segment's line.
                                long spacing = (unit.getItem().size + other.getItem().size) * 4096 / 32;
                                long ahead = (offsetY * segY + offsetX * segX) / segmentLength;
                                long aside = Math.abs(offsetX * segY - offsetY * segX) / segmentLength;
                                if (ahead > 0L && ahead <= spacing && aside <= spacing / 2L
                                        && (routeId >= other.routeId || -offsetX * cosine(other.lastCode) - sine(other.lastCode) * offsetY <= 0L)) {
                                    unit.mode = 0;
                                    unit.slotCount++;
                                    break states;
                                }
                            }
                        }
                    }
                    unit.slotCount = 0;
                    // Taxi speed is fixed at 5120, which is 320 units per tick, the step passed to
                    // stepToward.
                    unit.mode = 5120;
                    turnToward(unit, heading, turnLimit);
                    if (stepToward(unit, to[0], to[1], 320) > 0) {
                        break;
                    }
                    // On leaving the first segment of a stand's path, the stand is released for
                    // other units.
                    unit.priority = nextStep;
                    if (step == 0) {
                        if ((unit.target >> 4 & 0xf) < 8) {
                            unit.score = -1;
                        }
                    }
                    if (nextStep >= path.length / 2 - 1) {
                        finishRoute(unit, runway, state);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * The world point of the path's last coordinate pair.
     */
    private static int[] getFootprintEnd(Runway runway, int[] path) {
        return getDockPoint(runway, path[path.length - 2], path[path.length - 1]);
    }

    /**
     * Moves straight toward (x,y) by at most step. It snaps onto the target when it is within
     * step, and returns the distance still left, which is 0 on arrival. Example: from (0,0) toward
     * (300,400) with step 100, the distance is 500, the unit moves to (60,80), and the method
     * returns 400.
     */
    public static final int stepToward(Aircraft unit, int x, int y, int step) {
        long dx = x - unit.posX;
        long dy = y - unit.posY;
        int distance = (int) Distances.sqrt(dy * dy + dx * dx);
        if (distance == 0) {
            return 0;
        }
        if (distance <= step) {
            unit.posX = x;
            unit.posY = y;
            return 0;
        }
        int startX = unit.posX;
        long stepLength = step;
        long total = distance;
        unit.posX = startX + (int) (dx * stepLength / total);
        unit.posY += (int) (dy * stepLength / total);
        return distance - step;
    }

    /**
     * Picks the runway to send a unit to for service. The runway must take the model, belong to a
     * depot of the unit's company with state 3, be within range, and suit the unit's gear mode.
     * Among these it prefers the shortest trip from the unit via the runway to preferred. If no
     * runway can reach preferred, it falls back to the runway nearest the unit.
     */
    public static final Runway findNearestBase(Aircraft unit, Runway preferred, WorldMap state) {
        ArrayList runways = state.roadSegments;
        int phase = unit.phase;
        Runway best = null;
        Runway current;
        if (phase != 0 && !unit.isStopped()) {
            current = null;
        } else {
            current = (Runway) ListUtils.getOrNull(unit.rank, runways);
        }
        // Distances are measured from the unit's runway while it is on the ground, and otherwise
        // from its tile.
        int originX = current != null ? current.tileX : unit.posX / 4096;
        int originY;
        if (current != null) {
            originY = current.tileY;
        } else {
            originY = unit.posY / 4096;
        }
        Iterator iterator = runways.iterator();
        long bestTotal = Long.MAX_VALUE;
        long bestDirect = Long.MAX_VALUE;
        Runway nearest = null;
        long nearestDistance = Long.MAX_VALUE;
        while (iterator.hasNext()) {
            Runway candidate = (Runway) iterator.next();
            if (candidate != null) {
                int y = candidate.tileY;
                int x = candidate.tileX;
                if (isEligibleAt2(candidate, unit.getItem())) {
                    ArrayList buildings = state.depots;
                    Depot building = (Depot) ListUtils.getOrNull(candidate.groupId, buildings);
                    if (building != null && (building.owner == unit.groupIndex && building.state == 3)) {
                        long dx = x - originX;
                        long dy = y - originY;
                        long squared = dy * dy + dx * dx;
                        // Tile distance times 0.75, the same range scale as isTooFarFrom. A
                        // maxRange of 0 means no limit.
                        long range = Distances.sqrt(squared) * 750L / 1000L;
                        if (unit.getItem().maxRange > 0 && range > unit.getItem().maxRange) {
                            continue;
                        }
                        // A kind-1 runway needs a nonzero gear mode. Other kinds refuse only
                        // convertibles in gear mode 1.
                        if (candidate.kind == 1 ? unit.timeout != 0 : !unit.getItem().convertible || unit.timeout != 1) {
                            // The squared distance is multiplied by 1,000,000 inside sqrt to keep
                            // three decimal places in the integer result.
                            long direct = Distances.sqrt(squared * 1000000L);
                            if (direct < nearestDistance) {
                                nearest = candidate;
                                nearestDistance = direct;
                            }
                            // With no preferred runway the second leg is zero. Otherwise the
                            // candidate must be within range of a preferred runway that takes the
                            // model.
                            if (preferred == null || isEligibleAt2(preferred, unit.getItem()) && !isTooFarFrom(unit, candidate, preferred)) {
                                int legX = (preferred != null ? preferred.tileX : x) - x;
                                int legEndY = preferred != null ? preferred.tileY : y;
                                long lx = legX;
                                long ly = legEndY - y;
                                long total = Distances.sqrt((ly * ly + lx * lx) * 1000000L) + direct;
                                // Equal totals are decided by the shorter distance to the unit.
                                if (total < bestTotal || total == bestTotal && direct < bestDirect) {
                                    bestTotal = total;
                                    best = candidate;
                                    bestDirect = direct;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (best == null) {
            return nearest;
        }
        return best;
    }

    /**
     * Tries to put a paused, armed unit back into service at its home runway. A unit for which
     * isEndpoint() is true appears directly on the first free stand. Other units must start
     * taxiing on route slot+208, which is 13*16+slot: table 13 walked backwards, then the stand's
     * path. They stay paused if the first segment waits on an occupied runway or another taxiing
     * unit is within spacing of the start point.
     */
    public static final void stepToward2(WorldMap state, Aircraft item) {
        Runway runway = findHomeRunway(state, item);
        if (runway != null) {
            int runwayId = runway.id;
            int slot = findFreeSlot(item, runway, state);
            if (slot >= 0) {
                // rank is set even if the start is blocked below, so the next attempt and
                // findHomeRunway use this runway.
                item.rank = runwayId;
                if (item.isEndpoint()) {
                    item.isPaused = false;
                    item.phase = 0;
                    item.score = slot;
                    item.progress = 0;
                    item.remaining = 0;
                    item.mode = 0;
                    int[] position = standPosition(state, runway, slot);
                    item.posX = position[0];
                    item.posY = position[1];
                    return;
                }
                int route = slot + 208;
                int[] path = buildRoute(runway, route);
                int[] start = routePoint(runway, path, 0);
                if (!SpacingTables.isWaitSegment(path, 0) || !isRunwayOccupied(item, runway, state)) {
                    ArrayList towns = state.aircraft;
                    if (!towns.isEmpty()) {
                        int size = towns.size();
                        int index = 0;
                        while (index < size) {
                            Object entry = towns.get(index);
                            index++;
                            Aircraft other = (Aircraft) entry;
                            if (other != null && other != item && !other.isPaused && other.rank == runwayId && other.isStopped()) {
                                int spacing = (item.getItem().size + other.getItem().size) * 4096 / 32;
                                long dx = other.posX - start[0];
                                long dy = other.posY - start[1];
                                long limit = spacing;
                                if (dy * dy + dx * dx < limit * limit) {
                                    return;
                                }
                            }
                        }
                    }
                    item.isPaused = false;
                    item.progress = 0;
                    item.remaining = 0;
                    item.posX = start[0];
                    item.posY = start[1];
                    int[] next = routePoint(runway, path, 1);
                    // The unit faces its first segment so case 5/6 does not stop it to turn in
                    // place.
                    item.lastCode = angleOf(next[0] - start[0], next[1] - start[1]);
                    item.score = slot;
                    item.phase = 6;
                    item.target = route;
                    item.priority = 0;
                    item.slotCount = 0;
                    item.mode = 0;
                    return;
                }
            }
        }
    }

    /**
     * Decides between landing and holding. A stand is chosen unless the unit is stopping at base.
     * A unit for which isEndpoint() is true must be exactly on that stand's point, otherwise it
     * holds. Landing (phase 4) records the runway, stand and approach heading; any blocking reason
     * sends the unit to holding (phase 3).
     */
    public static final void requestLanding(WorldMap state, Aircraft unit, Runway runway, int heading) {
        unit.slotCount = 0;
        int slot;
        if (isLockedTo(unit, runway)) {
            slot = -1;
        } else {
            slot = findUnitOf2(unit, runway, state);
        }
        if (unit.isEndpoint() && slot >= 0) {
            int[] position = standPosition(state, runway, slot);
            if (position[0] != unit.posX || position[1] != unit.posY) {
                unit.phase = 3;
                return;
            }
        }
        if (getBlockReasonString(unit, runway, state) == null) {
            unit.phase = 4;
            unit.rank = runway.id;
            unit.approachHeading = heading;
            unit.score = slot;
            return;
        }
        unit.phase = 3;
    }

    /**
     * Ends a taxi with no route by parking on the first free stand. With none free, the unit is
     * paused at this runway; stepToward2 can later bring it back.
     */
    public static final void parkAtStand(Aircraft unit, Runway runway, WorldMap state) {
        unit.phase = 0;
        unit.target = -1;
        unit.priority = 0;
        unit.remaining = 0;
        unit.mode = 0;
        int slot = findFreeSlot(unit, runway, state);
        unit.score = slot;
        if (slot < 0) {
            unit.rank = runway.id;
            unit.isPaused = true;
            return;
        }
        int[] position = standPosition(state, runway, slot);
        unit.posX = position[0];
        unit.posY = position[1];
    }

    /**
     * Rotates a (forward, side) offset by heading and adds it to origin. Sine and cosine carry
     * 16384 as one. At heading 0 the result is (origin x + forward, origin y + side), and
     * lateralOffset reads side back with the same sign.
     */
    public static final int[] offsetPoint(int heading, int forward, int side, int[] origin) {
        int[] result = new int[2];
        int originX = origin[0];
        long along = forward;
        long forwardX = cosine(heading) * along;
        long lateral = side;
        result[0] = originX + (int) ((forwardX - sine(heading) * lateral) / 16384L);
        int originY = origin[1];
        long forwardY = along * sine(heading);
        result[1] = originY + (int) ((lateral * cosine(heading) + forwardY) / 16384L);
        return result;
    }

    /**
     * Gives the runway centreline as {startX, startY, endX, endY} in world units. Kind 1 starts at
     * the centre of the neighbouring tile in its orientation and runs three tiles (12288) further
     * that way. Other kinds run through the middle of their rectangle: along x for orientation 1,
     * otherwise along y. Kind 0 with orientation 1 at tile (10,5) and width 6 gives {40960, 22528,
     * 65536, 22528}.
     */
    public static final int[] getFootprint(Runway runway, WorldMap state) {
        int x = runway.tileX;
        int y = runway.tileY;
        int kind = runway.kind;
        int orientation = runway.orientation;
        int stepY = 0;
        if (kind == 1) {
            int startX = (x + (orientation != 0 ? orientation != 1 ? 0 : 1 : -1)) * 4096 + 2048;
            int startY = (y + (orientation != 2 ? orientation != 3 ? 0 : 1 : -1)) * 4096 + 2048;
            int endX = (orientation != 0 ? orientation != 1 ? 0 : 1 : -1) * 12288 + startX;
            if (orientation != 2) {
                if (orientation == 3) {
                    stepY = 1;
                }
            } else {
                stepY = -1;
            }
            return new int[] { startX, startY, endX, stepY * 12288 + startY };
        }
        if (orientation == 1) {
            return new int[] { x * 4096, y * 4096 + 2048, (runway.widthTiles() + x) * 4096, y * 4096 + 2048 };
        }
        return new int[] { x * 4096 + 2048, y * 4096, x * 4096 + 2048, (runway.heightTiles() + y) * 4096 };
    }

    /**
     * True when any other unit at this runway blocks it: a wreck, a unit taking off (phase 1) or
     * landing (phase 4), or a taxiing unit inside a hold segment. Units for which isEndpoint() is
     * true never block unless they are wrecks.
     */
    public static final boolean isRunwayOccupied(Aircraft unit, Runway runway, WorldMap state) {
        ArrayList towns = state.aircraft;
        if (!towns.isEmpty()) {
            int size = towns.size();
            int index = 0;
            while (index < size) {
                Object entry = towns.get(index);
                index++;
                Aircraft other = (Aircraft) entry;
                if (other != null && other != unit) {
                    boolean blocking;
                    if (!other.isPaused && other.rank == runway.id) {
                        if (other.bestScore <= 0) {
                            if (other.isEndpoint()) {
                                blocking = false;
                            } else {
                                int phase = other.phase;
                                if (phase != 1 && phase != 4) {
                                    if (phase != 5 && phase != 6) {
                                        blocking = false;
                                    } else {
                                        blocking = isOnHoldSegment(other, runway);
                                    }
                                } else {
                                    blocking = true;
                                }
                            }
                        } else {
                            blocking = true;
                        }
                    } else {
                        blocking = false;
                    }
                    if (blocking) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the runway centreline ordered so that start-to-end points along heading, measured by
     * the sign of the dot product. A perpendicular heading keeps the stored order.
     */
    public static final int[] advanceTrip(WorldMap state, Runway runway, int heading) {
        int[] footprint = getFootprint(runway, state);
        long alongX = (long) (footprint[2] - footprint[0]) * cosine(heading);
        if ((long) (footprint[3] - footprint[1]) * sine(heading) + alongX >= 0L) {
            return footprint;
        }
        return new int[] { footprint[2], footprint[3], footprint[0], footprint[1] };
    }

    /**
     * Tests whether a model of this tier can use a runway of this kind. Tier 5 uses only kind 6,
     * and kind 6 takes only tier 5. Tier 4 uses anything but kind 1. Kind 1 takes only
     * convertibles, and kind 2 takes none of the rest. Otherwise the runway's class must be at
     * least the tier, so a class-2 runway takes tiers 0 to 2.
     */
    public static final boolean isEligibleAt2(Runway runway, Area area) {
        int tier = area.tier;
        int kind = runway.kind;
        if (tier == 5) {
            return kind == 6;
        }
        if (kind == 6) {
            return false;
        }
        if (tier == 4) {
            return kind != 1;
        }
        if (kind == 1) {
            return area.convertible;
        }
        if (kind == 2) {
            return false;
        }
        return AirportSpecs.runwayClass[kind] >= tier;
    }

    /**
     * Mirrors the quarter table. Angle 100 reads table[28] and angle 200 reads -table[56], and any
     * int works because of the & 0xff.
     */
    public static final int sine(int angle) {
        int index = angle & 0xff;
        int[] table = sineTable;
        if (index <= 64) {
            return table[index];
        }
        if (index <= 128) {
            return table[128 - index];
        }
        if (index <= 192) {
            return -table[index - 128];
        }
        return -table[256 - index];
    }

    /**
     * Chooses a landing stand. It starts from the lowest free one, and for units with two or more
     * station orders it may move to a later stand. The later stand must be free and nearer the
     * runway end the unit will depart from toward its next station. Units for which isEndpoint()
     * is true, and fixed units, keep the lowest free stand.
     */
    public static final int findUnitOf2(Aircraft unit, Runway runway, WorldMap state) {
        int slot = findFreeSlot(unit, runway, state);
        int kind = runway.kind;
        ArrayList candidates = unit.candidates;
        if (slot >= 0 && !unit.isEndpoint() && !unit.isFixed) {
            boolean empty = candidates.isEmpty();
            int stationIndex = -1;
            int active;
            if (empty) {
                active = 0;
            } else {
                int size = candidates.size();
                active = 0;
                int index = 0;
                while (index < size) {
                    Object entry = candidates.get(index);
                    index++;
                    int code = ((Number) entry).intValue();
                    if (((code & 0x80000000) != 0 ? -1 : code & 0xffff) >= 0 && ++active < 0) {
                        Launcher.throwIndexOverflow();
                        throw null;
                    }
                }
            }
            if (active >= 2) {
                // The search for the next station starts just after the current order and wraps
                // with floorMod. If none is found, stationIndex stays -1 and next is null.
                int start = unit.order + 1;
                int size = candidates.size();
                for (int offset = 0; offset < size; offset++) {
                    int code = ((Number) candidates.get(Math.floorMod(start + offset, size))).intValue();
                    int station;
                    if ((code & 0x80000000) != 0) {
                        station = -1;
                    } else {
                        station = code & 0xffff;
                    }
                    if (station >= 0) {
                        stationIndex = station;
                        break;
                    }
                }
                Runway next = getUnitById(state, stationIndex);
                // The first value of the departure end's table is the along-coordinate that stands
                // are compared against.
                int exitX = SpacingTables.getTableForType(kind, getLandingCode(state, runway, landingHeading(state, runway, next)))[0];
                int[] stands = SpacingTables.stands[kind];
                int count = stands.length / 4;
                // Prefer a free stand closer to the exit used towards the next stop.
                for (int candidateSlot = slot + 1; candidateSlot < count; candidateSlot++) {
                    // Each stand takes four values. The first two are where its path joins and the
                    // last two are the stand itself; the comparison uses the first, and always
                    // against the best stand so far.
                    if (Math.abs(stands[candidateSlot * 4] - exitX) < Math.abs(stands[slot * 4] - exitX)) {
                        ArrayList towns = state.aircraft;
                        taken: {
                            if (!towns.isEmpty()) {
                                int townCount = towns.size();
                                int index = 0;
                                Aircraft other;
                                do {
                                    if (index >= townCount) {
                                        break taken;
                                    }
                                    Object entry = towns.get(index);
                                    index++;
                                    other = (Aircraft) entry;
                                } while (other == null || other == unit || !isEligibleAt(other, runway, candidateSlot));
                                continue;
                            }
                        }
                        slot = candidateSlot;
                    }
                }
                return slot;
            }
        }
        return slot;
    }

    /**
     * Gives the world position of a stand. The slot is clamped into range, so -1 yields stand 0.
     */
    public static final int[] standPosition(WorldMap state, Runway runway, int slot) {
        int[] stands = SpacingTables.stands[runway.kind];
        int offset = ArrayUtils.coerceInInt(slot, 0, stands.length / 4 - 1) * 4;
        return getDockPoint(runway, stands[offset + 2], stands[offset + 3]);
    }

    public static final void turnToward(Aircraft unit, int heading, int limit) {
        int current = unit.lastCode;
        // Turns by the signed shortest difference, limited to ±limit, and wraps to 0..255.
        // Example: from 250 toward 10, the difference is 16, so the new heading is 266 & 0xff =
        // 10.
        unit.lastCode = ArrayUtils.coerceInInt(angleDiff(current, heading), -limit, limit) + current & 0xff;
    }

    public static final void steerToward(Aircraft unit, int x, int y) {
        long dx = x - unit.posX;
        long dy = y - unit.posY;
        long forwardX = cosine(unit.lastCode) * dx;
        // ahead and aside are the target's coordinates in the unit's frame. aside is unsigned, so
        // the circle on the target's side is tested.
        long ahead = (sine(unit.lastCode) * dy + forwardX) / 16384L;
        long aside = Math.abs(dy * cosine(unit.lastCode) - dx * sine(unit.lastCode)) / 16384L;
        long radius = turnRadius(unit);
        long offset = aside - radius;
        // Only turn when the target lies outside the current turning circle.
        if (offset * offset + ahead * ahead >= radius * radius) {
            // Inside the circle the heading is kept, so the unit flies on until the target lies
            // outside the circle.
            int rate = maxTurnRate(unit);
            int currentX = unit.posX;
            if (x != currentX || y != unit.posY) {
                turnToward(unit, angleOf(x - currentX, y - unit.posY), rate);
                return;
            }
        }
    }

    /**
     * Gives the distance needed to slow from speed to 5120 at brake per tick. The number of
     * braking ticks, rounded up, is multiplied by the average of the two speeds divided by 16,
     * which is why the divisor is 32. A brake below 1 counts as 1. Example: speed 10240 and brake
     * 1024 give 5 ticks, and 5*15360/32 = 2400.
     */
    public static final long getDelay(int speed, int brake) {
        return (long) (speed <= 5120 ? 0 : (speed - 5120 + brake - 1) / (brake < 1 ? 1 : brake)) * (speed + 5120) / 32L;
    }

    /**
     * Gives the lift-off scale for phase 1. Kind 1 always uses 12*256 = 3072; others use the
     * tier's capacity times 256.
     */
    public static final int getMaxSpeed(Aircraft unit, Runway runway) {
        int capacity;
        if (runway.kind == 1) {
            capacity = 12;
        } else {
            int tier = ArrayUtils.coerceInInt(unit.getItem().tier, 0, 3);
            capacity = tierCapacities[tier];
        }
        return capacity * 4096 / 16;
    }

    /**
     * Gives the heading for leaving a runway. A wind-forced heading wins. Otherwise the runway
     * direction is used, reversed when the next runway's centre lies behind the runway's midpoint,
     * so the unit departs toward it. With no next runway, the runway's own direction is used.
     */
    public static final int landingHeading(WorldMap state, Runway runway, Runway next) {
        Number wind = computeHeading(runway, state);
        if (wind != null) {
            return wind.intValue();
        }
        int[] footprint = getFootprint(runway, state);
        int heading = angleOf(footprint[2] - footprint[0], footprint[3] - footprint[1]);
        if (next != null) {
            int nextX = next.tileX * 4096;
            long offsetX = next.widthTiles() * 4096 / 2 + nextX - (footprint[0] + footprint[2]) / 2;
            int nextY = next.tileY * 4096;
            int centerY = next.heightTiles() * 4096 / 2 + nextY;
            int startY = footprint[1];
            int endY = footprint[3];
            if ((long) (centerY - (startY + endY) / 2) * (endY - startY) + offsetX * (footprint[2] - footprint[0]) < 0L) {
                heading += 128;
                return heading & 0xff;
            }
        }
        return heading;
    }

    public static final int lateralOffset(Aircraft unit, int[] start, int heading) {
        // Signed perpendicular distance from the line through start at heading. This is the
        // inverse of the side argument of offsetPoint.
        return (int) (((long) (unit.posY - start[1]) * cosine(heading) - (long) (unit.posX - start[0]) * sine(heading)) / 16384L);
    }

    /**
     * Tests whether a taxiing unit is inside a hold section of its route. At the route's end, only
     * a parking-type exit table counts. On a wait segment, a unit still exactly at the segment's
     * first point counts as outside, because it is standing at the line. That applies only when
     * the segment starts a run of waits and is not step 0 of a route entering from a parking
     * table.
     */
    public static final boolean isOnHoldSegment(Aircraft unit, Runway runway) {
        int route = unit.target;
        if (route >= 0) {
            int[] path = buildRoute(runway, route);
            int step = unit.priority;
            if (step >= path.length / 2 - 1) {
                return SpacingTables.isParkingRoute(unit.target & 0xf);
            }
            if (SpacingTables.isWaitSegment(path, step)) {
                if ((step <= 0 || !SpacingTables.isWaitSegment(path, step - 1))
                        && (step != 0 || !SpacingTables.isParkingRoute(unit.target >> 4 & 0xf))) {
                    int[] point = routePoint(runway, path, step);
                    if (unit.posX == point[0] && unit.posY == point[1]) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Moves the unit distance units along its current heading, truncating each axis separately.
     */
    public static final void advance(Aircraft unit, int distance) {
        int x = unit.posX;
        long step = distance;
        unit.posX = x + (int) (cosine(unit.lastCode) * step / 16384L);
        unit.posY += (int) (step * sine(unit.lastCode) / 16384L);
    }

    /**
     * Sends a unit off for takeoff. A unit with a stand, for which isEndpoint() is false, taxis in
     * phase 5 from its stand to the departure end that landingHeading picks toward the target.
     * Tier-0 units may instead use a side exit nearer the stand. That exit must leave at least
     * three times getMaxSpeed of runway ahead and open on the side opposite the roll direction.
     * Other units go straight to the runway start in phase 1.
     */
    public static final void startLanding(Aircraft unit, Runway runway, WorldMap state) {
        if (!unit.isEndpoint() && unit.score >= 0) {
            int code = getLandingCode(state, runway, landingHeading(state, runway, findTarget(state, unit)));
            int slot = unit.score;
            int exitCode;
            if (!unit.isEndpoint() && unit.getItem().tier == 0) {
                int kind = runway.kind;
                int direction;
                if (code == 14) {
                    direction = 1;
                } else {
                    direction = -1;
                }
                int[] footprint = getFootprint(runway, state);
                int spanX = Math.abs(footprint[2] - footprint[0]);
                // Runway length in 1/16 tiles. For a forward roll, tiles minus the exit's
                // along-coordinate is the runway left after the exit.
                int tiles = (Math.abs(footprint[3] - footprint[1]) + spanX) / 256;
                long minimum = getMaxSpeed(unit, runway) * 300L / 100L;
                int standX = SpacingTables.getTableForType(kind, slot)[0];
                int best = Math.abs(SpacingTables.getTableForType(kind, code)[0] - standX);
                int length = SpacingTables.extraSpans[kind].length;
                exitCode = code;
                for (int index = 0; index < length; index++) {
                    int[] exit = SpacingTables.extraSpans[kind][index];
                    if ((exit.length < 4 ? 0 : exit[0] > exit[2] ? 1 : -1) != direction) {
                        int distance = exit[exit.length - 2];
                        if (direction > 0) {
                            distance = tiles - distance;
                        }
                        if (distance * 256L >= minimum) {
                            int gap = Math.abs(exit[0] - standX);
                            if (gap < best) {
                                exitCode = index + 8;
                                best = gap;
                            }
                        }
                    }
                }
            } else {
                exitCode = code;
            }
            // Bit 8 (256) records that a side exit replaced a reversed (code 15) departure, so
            // finishRoute can turn to the right runway heading.
            int route = unit.score * 16 + exitCode + (exitCode != code && code == 15 ? 256 : 0);
            unit.phase = 5;
            unit.target = route;
            unit.priority = 0;
            unit.slotCount = 0;
            unit.mode = 0;
            return;
        }
        unit.score = -1;
        startTaxi(unit, runway, state);
    }

    /**
     * Gives weather bits for a runway: 1 for fog and 2 for a storm, which is precipitation with a
     * temperature from -100 to 10. Time runs in 64-tick periods. Only the first third of each
     * weatherPeriod cycle has weather, and the rest returns 0. Example: a cycle of 9 has weather
     * in positions 0 to 2. A value is sampled once per runway and cached. This method never
     * removes entries, so later spells reuse the cached value.
     */
    public static final int getBlockReason2(Runway runway, WorldMap state) {
        int runwayId = runway.id;
        long frames = state.tickCounter;
        HashMap cache = state.weatherCache;
        long period = frames / 64L;
        int cycle = state.config.weatherPeriod;
        long position = period % cycle;
        int stormFlag = 2;
        int clearSpell;
        if (position >= (cycle + 2) / 3) {
            clearSpell = 1;
        } else {
            clearSpell = 0;
        }
        Number cached = (Integer) cache.get(runwayId);
        if (cached != null) {
            int value = cached.intValue();
            if (clearSpell == 0) {
                return value;
            }
        } else if (state.config.weatherEnabled && clearSpell == 0) {
            Integer key = runwayId;
            Object value = cache.get(key);
            if (value == null) {
                WeatherSample sample = WeatherUtils.sampleAt(runway.tileX, runway.tileY, state);
                int fog = sample.foggy ? 1 : 0;
                if (sample.precipitation > 0) {
                    int temperature = sample.temperature;
                    if (-100 > temperature || temperature >= 11) {
                        stormFlag = 0;
                    }
                } else {
                    stormFlag = 0;
                }
                value = fog | stormFlag;
                cache.put(key, value);
            }
            return ((Number) value).intValue();
        }
        return 0;
    }

    /**
     * Gives the world point of index step in a path of interleaved along and across pairs.
     */
    public static final int[] routePoint(Runway runway, int[] path, int step) {
        int offset = step * 2;
        return getDockPoint(runway, path[offset], path[offset + 1]);
    }

    /**
     * Applies one player command to one aircraft. Only the owning company's units are affected,
     * and wrecks are refused. action 0 toggles armed, and arming a paused unit tries to release it
     * at once. action 1 replaces the orders of the unit's whole group. action 2 toggles sending to
     * base. Actions 4 to 13 sell, share orders, leave a group, toggle open, renew, recolour,
     * change variant, replace model, apply an order and toggle express; action 21 toggles ready.
     */
    public static final void handleCommand(WorldMap state, StreamState company, OrderAction command) {
        int companyId = company.channelIndex;
        int[] args = command.args;
        ArrayList towns = state.aircraft;
        Aircraft unit = (Aircraft) CollectionUtils.getOrNull(command.unitId, towns);
        if (unit != null) {
            ArrayList[] cargoLists = unit.cargoLists;
            ArrayList candidates = unit.candidates;
            int routeId = unit.routeId;
            if (unit.groupIndex == companyId && unit.bestScore <= 0) {
                int action = command.action;
                // Actions 11 to 13 skip this. Action 11 marks the map itself, and only when the
                // replacement succeeds.
                if (action != 11 && action != 12 && action != 13) {
                    state.mapDirty = true;
                }
                int index = 0;
                if (action != 0) {
                    if (action != 1) {
                        if (action != 2) {
                            if (action == 21) {
                                unit.isReady ^= true;
                                return;
                            }
                            // Stands in for a missing first argument, so getOrNull finds no unit.
                            int missing = -1;
                            switch (action) {
                                case 4:
                                    if (unit.isPaused) {
                                        // The orders are copied before the slot is nulled, so the
                                        // sale record keeps them.
                                        ListCursor sold = new ListCursor(new ArrayList(candidates), unit.groupColor, -1);
                                        long basePrice = unit.getItem().basePrice;
                                        Ledger.credit(state, company, 5, BoardUtils.resaleValue(unit.pairIndex, unit.getItem().priceFactor, basePrice, state));
                                        towns.set(routeId, null);
                                        OrderUtils.updateConnection(state, unit.groupIndex, 3, unit.index);
                                        SaleLog.record(state, company, 3, unit, sold);
                                        BoardUtils.refreshGroup(3, unit.groupNumber, state);
                                        return;
                                    }
                                    break;
                                case 5: {
                                    Integer first = ArrayOps.firstOrNull(args);
                                    Aircraft source = (Aircraft) CollectionUtils.getOrNull(first != null ? first.intValue() : missing, towns);
                                    // The source must be another live unit of the same company.
                                    // The unit joins the source's group, which is created on
                                    // demand, and copies its orders. The group it left is
                                    // refreshed.
                                    if (source == null || source.groupIndex != companyId || source.routeId == routeId || source.bestScore > 0) {
                                        break;
                                    }
                                    int group = source.groupNumber;
                                    if (group < 0) {
                                        group = BoardUtils.createGroup(state, source);
                                        source.groupNumber = group;
                                    }
                                    int previousGroup = unit.groupNumber;
                                    unit.groupNumber = group;
                                    unit.groupColor = source.groupColor;
                                    candidates.clear();
                                    CollectionOps.addAll(candidates, source.candidates);
                                    OrderUtils.syncOrders(state, unit);
                                    BoardUtils.resetPlan(state, unit);
                                    if (previousGroup != unit.groupNumber) {
                                        BoardUtils.refreshGroup(3, previousGroup, state);
                                        return;
                                    }
                                    break;
                                }
                                case 6: {
                                    int group = unit.groupNumber;
                                    unit.groupNumber = -1;
                                    BoardUtils.resetPlan(state, unit);
                                    BoardUtils.refreshGroup(3, group, state);
                                    return;
                                }
                                case 7:
                                    unit.isOpen ^= true;
                                    return;
                                case 8:
                                    if (unit.isPaused) {
                                        long price = Ledger.purchasePrice(state, unit.getItem().basePrice);
                                        long basePrice = unit.getItem().basePrice;
                                        // Renewal costs the purchase price minus the resale value
                                        // and restarts the age, the service time and the
                                        // reliability threshold.
                                        long cost = price - BoardUtils.resaleValue(unit.pairIndex, unit.getItem().priceFactor, basePrice, state);
                                        if (company.baseTime < cost) {
                                            break;
                                        }
                                        Ledger.debit(state, company, 1, cost);
                                        unit.pairIndex = state.currentTick();
                                        unit.lane = state.currentTick();
                                        unit.threshold = unit.getItem().reliability * 100;
                                        return;
                                    }
                                    break;
                                case 9: {
                                    Integer first = ArrayOps.firstOrNull(args);
                                    if (first != null) {
                                        int color = first;
                                        // Colours are limited to 0..255. A unit in no group, or
                                        // whose group has no other match, is recoloured alone.
                                        if (color >= 0 && color < 256) {
                                            ArrayList units = ListUtils.filterNotNull(towns);
                                            ArrayList groupMembers = new ArrayList<>();
                                            int size = units.size();
                                            while (index < size) {
                                                Object entry = units.get(index);
                                                index++;
                                                Aircraft member = (Aircraft) entry;
                                                int group = unit.groupNumber;
                                                if (group >= 0 && member.groupNumber == group) {
                                                    groupMembers.add(entry);
                                                }
                                            }
                                            Iterator iterator = (groupMembers.isEmpty() ? Launcher.listOf(unit) : groupMembers).iterator();
                                            while (iterator.hasNext()) {
                                                ((Aircraft) iterator.next()).groupColor = color;
                                            }
                                        }
                                    }
                                    break;
                                }
                                case 10: {
                                    Integer first = ArrayOps.firstOrNull(args);
                                    if (first != null) {
                                        int variant = first;
                                        if (unit.isPaused && ArrayOps.contains(unit.getItem().variants, variant)) {
                                            unit.preferredId = variant;
                                            int length = cargoLists.length;
                                            for (; index < length; index++) {
                                                // Cargo lists for slots with no capacity in the new
                                                // variant are emptied.
                                                if (unit.capacityOf(index) == 0) {
                                                    cargoLists[index].clear();
                                                }
                                            }
                                        }
                                    }
                                    break;
                                }
                                case 11: {
                                    Integer first = ArrayOps.firstOrNull(args);
                                    if (!unit.isPaused) {
                                        break;
                                    }
                                    Area model = BoardUtils.findModel(state, first, TransportMode.AIRCRAFT);
                                    // Replacement requires a paused unit, a different model, a
                                    // home runway, and approachCode 0 from RouteUtil. The cost is
                                    // charged only after the unit is swapped in its list slot.
                                    if (model == null || model.id == unit.modelId || findHomeRunway(state, unit) == null
                                            || RouteUtil.approachCode(state, unit, model) != 0) {
                                        break;
                                    }
                                    long cost = RouteUtil.remainingCost(state, unit.getItem().basePrice, unit.pairIndex, unit.getItem().priceFactor, model);
                                    if (company.baseTime < cost) {
                                        break;
                                    }
                                    Aircraft replacement = BoardUtils.replaceModel(state, unit, model);
                                    towns.set(routeId, replacement);
                                    Ledger.debit(state, company, 1, cost);
                                    RouteUtil.updateCell(RouteUtil.evaluateCell(state, replacement), replacement, state, false);
                                    state.mapDirty = true;
                                    return;
                                }
                                case 12:
                                    OrderUtils.applyUnitOrder(state, company, 3, unit, ArrayOps.firstOrNull(args));
                                    return;
                                case 13:
                                    unit.expressMode ^= true;
                                    RouteUtil.updateCell(RouteUtil.evaluateCell(state, unit), unit, state, false);
                                    return;
                                default:
                                    break;
                            }
                        } else if (!unit.isPaused) {
                            // Toggling to fixed also clears any pending return. A unit whose base
                            // depot is gone is given the nearest usable base.
                            boolean wasFixed = unit.isFixed;
                            unit.isFixed = !wasFixed;
                            unit.pendingReturn = false;
                            if (!wasFixed) {
                                ArrayList buildings = state.depots;
                                if (ListUtils.getOrNull(unit.startOffset, buildings) == null) {
                                    Runway base = findNearestBase(unit, null, state);
                                    if (base != null) {
                                        unit.startOffset = base.groupId;
                                        return;
                                    }
                                }
                            }
                        }
                    } else {
                        ArrayList units = ListUtils.filterNotNull(towns);
                        ArrayList groupMembers = new ArrayList<>();
                        int size = units.size();
                        while (index < size) {
                            Object entry = units.get(index);
                            index++;
                            Aircraft member = (Aircraft) entry;
                            int group = unit.groupNumber;
                            if (group >= 0 && member.groupNumber == group) {
                                groupMembers.add(entry);
                            }
                        }
                        for (Iterator iterator = (groupMembers.isEmpty() ? Launcher.listOf(unit) : groupMembers).iterator(); iterator.hasNext();) {
                            Aircraft member = (Aircraft) iterator.next();
                            member.candidates.clear();
                            // Each group member gets a freshly parsed copy of the orders rather
                            // than a shared list.
                            CollectionOps.addAll(member.candidates, OrderUtils.parseOrders(state, command.args, company.channelIndex, 3, false, 8));
                            OrderUtils.syncOrders(state, member);
                            BoardUtils.restartOrders(state, member);
                        }
                    }
                } else {
                    boolean paused = unit.isPaused;
                    boolean armed = unit.isArmed;
                    if (paused) {
                        if (armed) {
                            unit.isArmed = false;
                            return;
                        }
                        unit.isArmed = true;
                        stepToward2(state, unit);
                        return;
                    }
                    unit.isArmed = !armed;
                }
            }
        }
    }

    /**
     * Joins two SpacingTables paths into one route. Bits 4 to 7 of route pick the first table,
     * which is walked backwards, and bits 0 to 3 pick the second, walked forwards. The second
     * table's first point is dropped when it repeats the joint. Example: first {9,0, 5,0} and
     * second {5,0, 5,8} give {5,0, 9,0}... reversed to {9,0, 5,0}, then {5,8}, so the route is
     * {9,0, 5,0, 5,8}.
     */
    public static final int[] buildRoute(Runway runway, int route) {
        int kind = runway.kind;
        int[] first = SpacingTables.getTableForType(kind, route >> 4 & 0xf);
        int[] second = SpacingTables.getTableForType(kind, route & 0xf);
        ArrayList points = new ArrayList<>(first.length + second.length);
        int length = first.length;
        int skip = 2;
        // The first path is walked backwards, then the second forwards, sharing a joint point.
        for (int pair = length / 2 - 1; -1 < pair; pair--) {
            int offset = pair * 2;
            points.add(Integer.valueOf(first[offset]));
            points.add(Integer.valueOf(first[offset + 1]));
        }
        if (points.size() >= 2 && second.length >= 2) {
            Integer lastX = (Integer) points.get(points.size() - 2);
            int secondX = second[0];
            if (lastX != null && lastX.intValue() == secondX) {
                Integer lastY = (Integer) points.get(points.size() - 1);
                int secondY = second[1];
                if (lastY == null || lastY.intValue() != secondY) {
                    skip = 0;
                }
            } else {
                skip = 0;
            }
        } else {
            skip = 0;
        }
        int secondLength = second.length;
        for (; skip < secondLength; skip++) {
            points.add(Integer.valueOf(second[skip]));
        }
        return CollectionOps.toIntArray(points);
    }

    /**
     * Runs once per day over all aircraft. Active units lose 8 reliability threshold (floor 1000),
     * may break down, and are sent to base when overdue. Every active or armed unit then pays
     * upkeep.
     */
    public static final void updateDaily(WorldMap state) {
        ArrayList towns = state.aircraft;
        if (!towns.isEmpty()) {
            Iterator iterator = towns.iterator();
            while (iterator.hasNext()) {
                Aircraft unit = (Aircraft) iterator.next();
                if (unit != null && !unit.isPaused && unit.bestScore <= 0) {
                    int reliability = unit.threshold - 8;
                    if (reliability < 1000) {
                        reliability = 1000;
                    }
                    unit.threshold = reliability;
                    // A breakdown needs an armed unit parked in phase 0 and not already broken
                    // down. It grounds the unit for 64 ticks through tickCount.
                    if (unit.isArmed && unit.phase == 0 && unit.tickCount == 0 && ChanceUtils.roll(state, 10000 - reliability)) {
                        unit.tickCount = 64;
                        unit.breakdownCount++;
                    }
                    boolean open = unit.isOpen;
                    if (ChanceUtils.isOverdue(unit.lane, state, open) && unit.isArmed && !unit.isFixed) {
                        divertToBase(state, unit);
                    }
                }
            }
            Iterator costs = towns.iterator();
            while (costs.hasNext()) {
                Aircraft unit = (Aircraft) costs.next();
                if (unit != null && (!unit.isPaused || unit.isArmed) && unit.bestScore <= 0) {
                    ArrayList companies = state.companies;
                    StreamState company = (StreamState) ListUtils.getOrNull(unit.groupIndex, companies);
                    if (company == null) {
                        continue;
                    }
                    long accumulated = company.accumulatedCost;
                    // Upkeep builds up per company, and each day the whole multiple of 365 is paid
                    // while the remainder is kept, so no fraction is lost. Yearly cost 1000 pays 2
                    // on the first day with 270 kept, then 3 on the next with 175 kept.
                    long due = (company.accumulatedCost = BoardUtils.upkeepCost(state, unit.getItem()) + accumulated) / 365L;
                    Ledger.debit(state, company, 2, due);
                    unit.balance -= due;
                    company.accumulatedCost %= 365L;
                }
            }
        }
    }

    /**
     * Lists the runway rectangle's cell indexes row by row, widthTiles by heightTiles. Only rows
     * and columns inside the ranges are visited.
     */
    public static final ArrayList coveredCells(Runway runway, WorldMap state) {
        int y = runway.tileY;
        IntRange rows = RangeUtils.until(y, runway.heightTiles() + y);
        ArrayList cells = new ArrayList<>();
        Iterator rowIterator = rows.iterator();
        while (true) {
            IntSpanIterator rowCursor = (IntSpanIterator) rowIterator;
            if (!rowCursor.hasNextValue) {
                return cells;
            }
            int row = rowCursor.nextInt();
            int x = runway.tileX;
            IntRange columns = RangeUtils.until(x, runway.widthTiles() + x);
            ArrayList rowCells = new ArrayList<>(SizeUtils.sizeOrDefault(columns, 10));
            Iterator columnIterator = columns.iterator();
            while (true) {
                IntSpanIterator columnCursor = (IntSpanIterator) columnIterator;
                if (!columnCursor.hasNextValue) {
                    break;
                }
                rowCells.add(Integer.valueOf(state.cellIndex(columnCursor.nextInt(), row)));
            }
            CollectionOps.addAll(cells, rowCells);
        }
    }

    /**
     * True when a paused unit calls this runway home, or when a unit ranked here is parked (phase
     * 0), stopped, wrecked, or in its landing roll (phase 4 with altitude 0).
     */
    public static final boolean isRunwayInUse(Runway runway, WorldMap state) {
        int runwayId = runway.id;
        ArrayList towns = state.aircraft;
        if (!towns.isEmpty()) {
            int size = towns.size();
            int index = 0;
            while (index < size) {
                Object entry = towns.get(index);
                index++;
                Aircraft unit = (Aircraft) entry;
                if (unit != null) {
                    if (unit.isPaused) {
                        Runway home = findHomeRunway(state, unit);
                        if (home != null && home.id == runwayId) {
                            return true;
                        }
                    }
                    if (unit.isPaused || unit.rank != runwayId
                            || unit.phase != 0 && !unit.isStopped() && unit.bestScore <= 0 && (unit.phase != 4 || unit.remaining != 0)) {
                        continue;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares tile distance times 0.75 with the model's maxRange, where 0 means unlimited. At 100
     * tiles apart the range is 75, which is too far for a maxRange of 70.
     */
    public static final boolean isTooFarFrom(Aircraft unit, Runway from, Runway to) {
        long dx = from.tileX - to.tileX;
        long dy = from.tileY - to.tileY;
        long range = Distances.sqrt(dy * dy + dx * dx) * 750L / 1000L;
        return unit.getItem().maxRange > 0 && range > unit.getItem().maxRange;
    }

    /**
     * Finds a station's runway by looking up the station's first cell in runwayByCell. Any missing
     * link returns null, including an id of -1.
     */
    public static final Runway getUnitById(WorldMap state, int stationId) {
        Station station = (Station) ListUtils.getOrNull(stationId, state.stations);
        if (station == null) {
            return null;
        }
        Integer cell = (Integer) ListUtils.firstOrNull(station.cells);
        if (cell != null) {
            Number runwayId = (Integer) state.runwayByCell.get(cell);
            if (runwayId != null) {
                return (Runway) ListUtils.getOrNull(runwayId.intValue(), state.roadSegments);
            }
        }
        return null;
    }

    public static final int turnRadius(Aircraft unit) {
        if (!unit.isEndpoint() && unit.getItem().tier != 0 && !unit.getItem().convertible) {
            // Non-convertible aircraft with a tier other than 0, for which isEndpoint() is false,
            // turn on an 8192 radius; every other aircraft turns on 4096.
            return 8192;
        }
        return 4096;
    }

    /**
     * Validates an airport placement and returns a BuildCheck code. 1 means unavailable and 5 out
     * of bounds. 6 means a cell is unbuildable or differs in height from the corner. 4 means a
     * cell is occupied and 7 that no direction has open water. 3 means blocked for the company and
     * 2 too expensive. 0 means allowed, with the orientation and covered cells.
     */
    public static final BuildCheck checkBuild(WorldMap state, StreamState company, Airport command) {
        int[] widths = AirportSpecs.widths;
        int[] lengths = AirportSpecs.lengths;
        int kind = command.kind;
        int y = command.y;
        int x = command.x;
        if (kind >= 0 && kind < 7 && DateUtils.yearOf(state.config.startYear, state.elapsedDays()) >= AirportSpecs.introYears[kind]) {
            if (kind == 6) {
                GridSize config = state.config;
                if (!config.waterBaseEnabled || DateUtils.yearOf(config.startYear, state.elapsedDays()) < 2030) {
                    return new BuildCheck(1);
                }
            }
            List cells;
            int orientation;
            checked: {
                if (kind != 1) {
                    // Axis 2 lays the runway along y (orientation 2); any other axis lays it along
                    // x (orientation 1), swapping length and width.
                    if (command.axis == 2) {
                        orientation = 2;
                    } else {
                        orientation = 1;
                    }
                    int spanX = orientation == 1 ? lengths[kind] : widths[kind];
                    int spanY = orientation == 1 ? widths[kind] : lengths[kind];
                    if (state.inBounds(x, y)) {
                        int endX = spanX + x;
                        int endY = spanY + y;
                        // Both the corner and the far cell must be on the map, and every cell must
                        // be buildable, free and level with the corner.
                        if (state.inBounds(endX - 1, endY - 1)) {
                            int height = state.getCellValue(x, y);
                            IntRange rows = RangeUtils.until(y, endY);
                            ArrayList covered = new ArrayList<>();
                            cells = covered;
                            Iterator rowIterator = rows.iterator();
                            while (true) {
                                IntSpanIterator rowCursor = (IntSpanIterator) rowIterator;
                                if (!rowCursor.hasNextValue) {
                                    break;
                                }
                                int row = rowCursor.nextInt();
                                IntRange columns = RangeUtils.until(x, endX);
                                ArrayList rowCells = new ArrayList<>(SizeUtils.sizeOrDefault(columns, 10));
                                Iterator columnIterator = columns.iterator();
                                while (true) {
                                    IntSpanIterator columnCursor = (IntSpanIterator) columnIterator;
                                    if (!columnCursor.hasNextValue) {
                                        break;
                                    }
                                    rowCells.add(Integer.valueOf(state.cellIndex(columnCursor.nextInt(), row)));
                                }
                                CollectionOps.addAll(cells, rowCells);
                            }
                            int size = covered.size();
                            int index = 0;
                            while (index < size) {
                                Object entry = covered.get(index);
                                index++;
                                int cell = ((Number) entry).intValue();
                                int width = state.config.width;
                                if (state.isBuildable(cell % width, cell / width)) {
                                    int mapWidth = state.config.width;
                                    if (state.getCellValue(cell % mapWidth, cell / mapWidth) == height) {
                                        if (!isCellFree(state, cell)) {
                                            return new BuildCheck(4);
                                        }
                                        continue;
                                    }
                                }
                                return new BuildCheck(6);
                            }
                            break checked;
                        }
                    }
                    return new BuildCheck(5);
                }
                if (!state.inBounds(x, y)) {
                    return new BuildCheck(5);
                }
                int cell = state.cellIndex(x, y);
                if (!isCellFree(state, cell)) {
                    return new BuildCheck(4);
                }
                // Kind 1 covers one land cell. It needs three in-bounds water cells free of
                // obstacles in a row, checked in the order -x, +x, -y, +y, and the first direction
                // that qualifies becomes its orientation.
                int[] directions = { 0, 1, 2, 3 };
                int index = 0;
                Integer open;
                // Find a direction with three clear water tiles in a row.
                search: while (true) {
                    if (index >= 4) {
                        open = null;
                        break;
                    }
                    int direction = directions[index];
                    IntRange steps = new IntRange(1, 3);
                    if (!(steps instanceof Collection) || !((Collection) steps).isEmpty()) {
                        Iterator stepIterator = steps.iterator();
                        while (true) {
                            IntSpanIterator cursor = (IntSpanIterator) stepIterator;
                            if (!cursor.hasNextValue) {
                                break;
                            }
                            int step = cursor.nextInt();
                            int checkX = (direction != 0 ? direction != 1 ? 0 : 1 : -1) * step + x;
                            int checkY = (direction != 2 ? direction != 3 ? 0 : 1 : -1) * step + y;
                            if (state.inBounds(checkX, checkY) && state.isWater(checkX, checkY)
                                    && state.obstacleMap[state.cellIndex(checkX, checkY)] == 0) {
                                continue;
                            }
                            index++;
                            continue search;
                        }
                    }
                    open = direction;
                    break;
                }
                if (open == null) {
                    return new BuildCheck(7);
                }
                orientation = open;
                cells = Launcher.listOf(cell);
            }
            if (BoardUtils.isBlocked(state, company, x, y)) {
                return new BuildCheck(3);
            }
            // The build price is scaled at the corner cell, and clearing costs for each covered
            // cell are added before it is compared with cash.
            long cost = WorldRules.scaledCost(state, AirportSpecs.costs[kind], Distances.buildCostCurve,
                    state.inBounds(x, y) ? state.cellIndex(x, y) : -1, 8);
            Iterator iterator = cells.iterator();
            long clearing = 0L;
            while (iterator.hasNext()) {
                clearing += Distances.clearingCost(state, ((Number) iterator.next()).intValue());
            }
            if (company.baseTime < cost + clearing) {
                return new BuildCheck(2);
            }
            return new BuildCheck(0, orientation, cells);
        }
        return new BuildCheck(1);
    }

    /**
     * A stopped unit uses the ground limit and a unit for which isEndpoint() is true uses 32.
     * Others turn as fast as their speed and radius allow. Example: mode 8192 on radius 8192 gives
     * scaleFor(512, 8192) = 3.
     */
    public static final int maxTurnRate(Aircraft unit) {
        if (unit.isStopped()) {
            return defaultLimit;
        }
        if (unit.isEndpoint()) {
            return 32;
        }
        return scaleFor(unit.mode / 16, turnRadius(unit));
    }

    /**
     * Signed distance of the unit along heading from start; it is negative before the start point.
     */
    public static final int distanceAlong(Aircraft unit, int[] start, int heading) {
        long alongX = (long) (unit.posX - start[0]) * cosine(heading);
        return (int) (((long) (unit.posY - start[1]) * sine(heading) + alongX) / 16384L);
    }

    /**
     * Gives the signed shortest turn from from to to, in -128..127. From 250 to 10 it gives 16.
     */
    public static final int angleDiff(int from, int to) {
        return (to - from + 128 & 0xff) - 128;
    }

    /**
     * Gives a point to steer at and a flag for being on final. The flag is 1 when the unit is
     * before the threshold, within a quarter turn of the heading, and inside a corridor that
     * widens with distance. The corridor is 2048 plus half of every unit beyond 20480, so 40960
     * out gives 12288. On final the aim point lies ahead on the centreline. Otherwise the unit
     * steers to an entry point 2*radius + 20480 before the threshold, offset two radii to one side
     * while it is still closer in.
     */
    public static final int[] approachTarget(WorldMap state, Aircraft unit, Runway runway, int heading) {
        int[] start = advanceTrip(state, runway, heading);
        int radius = turnRadius(unit);
        int along = distanceAlong(unit, start, heading);
        int lateral = lateralOffset(unit, start, heading);
        int before = -along;
        int side = 2;
        int corridor = Math.max(0, (before - 20480) / 2) + 2048;
        if (along < 0 && Math.abs(angleDiff(unit.lastCode, heading)) <= 64 && Math.abs(lateral) <= corridor) {
            int[] result = new int[3];
            radius += 4096;
            int[] point = offsetPoint(heading, Math.max(radius, before / 2) + along, 0, start);
            result[0] = point[0];
            result[1] = point[1];
            result[2] = 1;
            return result;
        }
        int entry = radius * 2 + 20480;
        if (Math.abs(lateral) <= radius) {
            // When the unit is near the centreline, the side is chosen by the sign of its heading
            // difference instead.
            lateral = sine(unit.lastCode - heading);
        }
        int back = -entry;
        int[] point;
        if (along < back) {
            point = offsetPoint(heading, back, 0, start);
        } else {
            point = offsetPoint(heading, back - radius, (lateral < 0 ? -2 : side) * radius, start);
        }
        return new int[] { point[0], point[1], 0 };
    }

    /**
     * Buys a runway improvement for its owner. Upgrade 1 adds storm radar, but not for kind 1.
     * Upgrade 0 adds fog lights to runways of class 1 or more. Each is available only from a set
     * year and only when cash covers the scaled cost, which is charged once.
     */
    public static final void applyUpgrade(WorldMap state, StreamState company, UpgradeCommand command) {
        int[] curve = Distances.upgradeCostCurve;
        ArrayList runways = state.roadSegments;
        Runway runway = (Runway) ListUtils.getOrNull(command.runwayId, runways);
        if (runway != null) {
            int kind = runway.kind;
            if (runway.owner == company.channelIndex) {
                int year = DateUtils.yearOf(state.config.startYear, state.elapsedDays());
                int upgrade = command.upgrade;
                if (upgrade != 0) {
                    if (upgrade == 1 && !runway.hasStormRadar && year >= 1960 && kind != 1
                            && company.baseTime >= WorldRules.scaledCost(state, 15000L, curve, 0, 12)) {
                        Ledger.debit(state, company, 0, WorldRules.scaledCost(state, 15000L, curve, 0, 12));
                        runway.hasStormRadar = true;
                        return;
                    }
                } else if (!runway.hasFogLights && year >= 1948 && AirportSpecs.runwayClass[kind] >= 1
                        && company.baseTime >= WorldRules.scaledCost(state, 20000L, curve, 0, 12)) {
                    Ledger.debit(state, company, 0, WorldRules.scaledCost(state, 20000L, curve, 0, 12));
                    runway.hasFogLights = true;
                }
            }
        }
    }

    /** Heading of a vector in 1/256ths of a turn. */
    public static final int angleOf(int dx, int dy) {
        long absX = Math.abs((long) dx);
        long absY = Math.abs((long) dy);
        long min = Math.min(absX, absY);
        long max = Math.max(absX, absY);
        int angle;
        // Example: (1,1) passes all 32 thresholds and gives 32, an eighth of a turn; (-1,0) gives
        // 0 and then 128.
        for (angle = 0; angle < 32 && 16384L * min > distanceThresholds[angle] * max; angle++) {}
        if (absY > absX) {
            angle = 64 - angle;
        }
        if (dx < 0) {
            angle = 128 - angle;
        }
        return (dy < 0 ? -angle : angle) & 0xff;
    }

    /**
     * Gives the gear mode stored in timeout. It is 0 for non-convertibles. Convertibles get 2 in
     * seasons 5 and 6, 1 when this runway or any stop in their orders is kind 1, and 0 otherwise.
     */
    public static final int getRouteType(Aircraft item, Runway runway, WorldMap state) {
        if (item.getItem().convertible) {
            int season = state.season();
            if (season != 5 && season != 6) {
                if (runway == null || runway.kind != 1) {
                    ArrayList candidates = item.candidates;
                    if (candidates.isEmpty()) {
                        return 0;
                    }
                    int size = candidates.size();
                    int index = 0;
                    Runway stop;
                    do {
                        if (index >= size) {
                            return 0;
                        }
                        Object entry = candidates.get(index);
                        index++;
                        int code = ((Number) entry).intValue();
                        stop = getUnitById(state, (0x80000000 & code) != 0 ? -1 : code & 0xffff);
                    } while (stop == null || stop.kind != 1);
                }
                return 1;
            }
            return 2;
        }
        return 0;
    }

    /**
     * Builds an airport after checkBuild passes. It joins or creates a station, charges the base
     * cost, clears the cells, and adds a depot and a runway. Each new id is the list's current
     * size, so ids equal list positions.
     */
    public static final void build(WorldMap state, StreamState company, Airport command) {
        ArrayList runways = state.roadSegments;
        ArrayList buildings = state.depots;
        ArrayList stations = state.stations;
        int companyId = company.channelIndex;
        int y = command.y;
        int x = command.x;
        BuildCheck check = checkBuild(state, company, command);
        if (check.code != 0) {
            return;
        }
        int kind = command.kind;
        int orientation = check.orientation;
        List cells = check.cells;
        Station station = null;
        // Join an empty station of the same company next to any covered cell.
        for (Number number : (List<Number>) cells) {
            int cell = number.intValue();
            int row = cell / state.config.width;
            int neighbourY = row - 1;
            int lastY = row + 1;
            if (neighbourY <= lastY) {
                while (true) {
                    int column = cell % state.config.width;
                    int neighbourX = column - 1;
                    int lastX = column + 1;
                    if (neighbourX <= lastX) {
                        while (true) {
                            // The search only fills station while it is null, so the first station
                            // that qualifies is kept. A neighbour that is someone else's,
                            // temporary or already has cells is rejected and the search goes on.
                            if (station == null && state.inBounds(neighbourX, neighbourY)) {
                                int neighbour = state.cellIndex(neighbourX, neighbourY);
                                Integer stationId = (Integer) state.stationIndex.get(neighbour);
                                if (stationId != null) {
                                    station = (Station) ListUtils.getOrNull(stationId, stations);
                                    if (station == null || station.owner != companyId || station.isTemporary || !station.cells.isEmpty()) {
                                        station = null;
                                    }
                                }
                            }
                            if (neighbourX == lastX) {
                                break;
                            }
                            neighbourX++;
                        }
                    }
                    if (neighbourY == lastY) {
                        break;
                    }
                    neighbourY++;
                }
            }
        }
        // Only the base price is charged here; clearing is left to clearCell for each cell.
        Ledger.debit(state, company, 0, WorldRules.scaledCost(state, AirportSpecs.costs[kind], Distances.buildCostCurve,
                state.inBounds(x, y) ? state.cellIndex(x, y) : -1, 8));
        for (Number number : (List<Number>) cells) {
            BoardUtils.clearCell(state, company, number.intValue());
        }
        if (station == null) {
            int size = stations.size();
            int ownerId = company.channelIndex;
            String name = TrackRules.stationName(x, y, state);
            int stationX = command.x;
            int stationY = command.y;
            station = new CellInfo(size, ownerId, stationX, stationY, name, false);
            stations.add(station);
        }
        int buildingId = buildings.size();
        int ownerId = company.channelIndex;
        int anchor = cellIndexOffset(state, kind, x, y, orientation);
        // State 3 is the depot state that findNearestBase requires for a usable base.
        Depot building = new Group(buildingId, ownerId, anchor, 0, 3);
        building.builtYear = DateUtils.yearOf(state.config.startYear, state.elapsedDays());
        buildings.add(building);
        state.depotIndex.put(anchor, buildingId);
        int runwayId = runways.size();
        int runwayOwner = company.channelIndex;
        int stationId = station.id;
        int runwayX = command.x;
        int runwayY = command.y;
        Runway runway = new Runway(runwayId, runwayOwner, stationId, kind, runwayX, runwayY, orientation, buildingId);
        runways.add(runway);
        // Every covered cell maps to the runway, becomes the company's, joins the station (and its
        // index, as a save reads a station's cells back) and is marked for redraw.
        for (Number number : (List<Number>) cells) {
            int cell = number.intValue();
            state.runwayByCell.put(cell, runway.id);
            state.owners[cell] = (byte) companyId;
            station.cells.add(Integer.valueOf(cell));
            state.stationIndex.put(cell, station.id);
            int width = state.config.width;
            state.markDirty(cell % width, cell / width);
        }
        WorldRules.onNetworkChanged(state);
    }

    /**
     * A runway is disabled while any unit ranked at it has a running wreck countdown.
     */
    public static final boolean isDisabled(Runway runway, WorldMap state) {
        ArrayList towns = state.aircraft;
        if (!towns.isEmpty()) {
            int size = towns.size();
            int index = 0;
            while (index < size) {
                Object entry = towns.get(index);
                index++;
                Aircraft unit = (Aircraft) entry;
                if (unit != null && unit.bestScore > 0 && unit.rank == runway.id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A cell is free only when it is dry land and every map layer and index shown is empty at that
     * cell.
     */
    public static final boolean isCellFree(WorldMap state, int cell) {
        int width = state.config.width;
        return !state.isWater(cell % width, cell / width) && state.roads[cell] == 0 && state.trackBits[cell] == 0
                && state.structureMap[cell] == 0 && state.obstacleMap[cell] == 0
                && !state.stationIndex.containsKey(cell) && !state.depotIndex.containsKey(cell)
                && !state.reservedCells.contains(cell) && !state.constructionSites.containsKey(cell)
                && !state.roadStops.containsKey(cell) && !state.runwayByCell.containsKey(cell)
                && !state.protectedCells.contains(cell) && !state.bridgeIndex.containsKey(cell)
                && !state.frozenCells.containsKey(cell);
    }

    /**
     * Begins a stop at this runway's station. The wait is bits 20 to 27 of the current order times
     * 64, at least 32, so bits worth 3 give 192 ticks. If the station is not the unit's current
     * target, slotCount -1 and progress 1 make case 0 end the stop on the next tick without
     * loading.
     */
    public static final void prepareLanding(Aircraft unit, Runway runway, WorldMap state) {
        ArrayList stations = state.stations;
        Station station = (Station) ListUtils.getOrNull(runway.stationId, stations);
        if (station == null) {
            return;
        }
        int stationId = station.id;
        ArrayList candidates = unit.candidates;
        int order = unit.order;
        int size = candidates.size();
        Integer candidate = (Integer) ListUtils.getOrNull(order % (size < 1 ? 1 : size), candidates);
        int code;
        if (candidate != null) {
            code = candidate;
        } else {
            code = 0;
        }
        unit.progress = Math.max(32, (code >>> 20 & 0xff) * 64);
        unit.slotCount = unit.pickCandidate() != stationId ? -1 : 0;
        if (unit.pickCandidate() == stationId) {
            OrderUtils.startLoading(state, unit, station, code);
            return;
        }
        unit.progress = 1;
    }

    /**
     * Gives why the unit may not land now, or null when it may. The checks run in this order:
     * model not allowed, wreck, storm, fog without fog lights, no free stand, then ice or snow for
     * the gear mode, and finally "busy" if the runway is occupied. Seaplanes skip the weather
     * checks. Units for which isEndpoint() is true ignore traffic.
     */
    public static final String getBlockReasonString(Aircraft unit, Runway runway, WorldMap state) {
        boolean eligible = isEligibleAt2(runway, unit.getItem());
        int kind = runway.kind;
        String reason;
        if (!eligible) {
            reason = "runway";
        } else {
            boolean wrecked = isDisabled(runway, state);
            VisibilityConfig visibility = state.distanceField;
            if (wrecked) {
                reason = "wreck";
            } else {
                boolean seaplane = AirportRules.isSeaplane(unit.getItem());
                reason = "gates";
                if (seaplane) {
                    if (isLockedTo(unit, runway) || findFreeSlot(unit, runway, state) >= 0) {
                        reason = null;
                    }
                } else {
                    int speed = visibility.windSpeed;
                    byte[] snow = visibility.snowDepth;
                    Area area = unit.getItem();
                    int tier = area.tier;
                    if (speed >= (tier != 0 && tier != 4 && !area.convertible ? 75 : 45)) {
                        reason = "storm";
                    } else if ((getBlockReason2(runway, state) & 1) != 0 && !runway.hasFogLights) {
                        reason = "fog";
                    } else if (isLockedTo(unit, runway) || findFreeSlot(unit, runway, state) >= 0) {
                        if (kind == 1) {
                            int orientation = runway.orientation;
                            // For kind 1, ice is read at the neighbouring cell in the runway's
                            // orientation, the first tile of its three-tile footprint.
                            int cell = state.cellIndex(runway.tileX + (orientation != 0 ? orientation != 1 ? 0 : 1 : -1),
                                    runway.tileY + (orientation != 2 ? orientation != 3 ? 0 : 1 : -1));
                            int ice = visibility.iceMap[cell] & 0xff;
                            int gear = unit.timeout;
                            // Gear mode 1 needs no ice, gear mode 2 needs ice depth of at least
                            // 30, and gear mode 0 is always refused.
                            if (gear == 1 && ice == 0 || gear == 2 && ice >= 30) {
                                reason = null;
                            } else {
                                reason = "ice";
                            }
                        } else {
                            boolean convertible = unit.getItem().convertible;
                            reason = "snow";
                            if (convertible) {
                                Iterator iterator = coveredCells(runway, state).iterator();
                                if (!iterator.hasNext()) {
                                    Errors.noSuchElement();
                                    return null;
                                }
                                // The deepest snow over the covered cells decides the outcome.
                                // Gear 1 is refused outright. Gear 0 is refused on kind 0 with 20
                                // or more, and gear 2 with less than 5.
                                int deepest = snow[((Number) iterator.next()).intValue()] & 0xff;
                                while (iterator.hasNext()) {
                                    int depth = snow[((Number) iterator.next()).intValue()] & 0xff;
                                    if (deepest < depth) {
                                        deepest = depth;
                                    }
                                }
                                int gear = unit.timeout;
                                if (gear != 1) {
                                    if (gear != 0 || kind != 0 || deepest < 20) {
                                        if (gear != 2 || deepest >= 5) {
                                            reason = null;
                                        } else {
                                            reason = "gear";
                                        }
                                    }
                                } else {
                                    reason = "gear";
                                }
                            } else if (kind != 0) {
                                reason = null;
                            } else {
                                Iterator iterator = coveredCells(runway, state).iterator();
                                if (!iterator.hasNext()) {
                                    Errors.noSuchElement();
                                    return null;
                                }
                                int deepest = snow[((Number) iterator.next()).intValue()] & 0xff;
                                while (iterator.hasNext()) {
                                    int depth = snow[((Number) iterator.next()).intValue()] & 0xff;
                                    if (deepest < depth) {
                                        deepest = depth;
                                    }
                                }
                                // Non-convertibles are only limited by snow on kind 0, where a
                                // depth of 20 or more blocks.
                                if (deepest < 20) {
                                    reason = null;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (reason == null) {
            if (!unit.isEndpoint() && isRunwayOccupied(unit, runway, state)) {
                return "busy";
            }
            return null;
        }
        return reason;
    }

    public static final int scaleFor(int step, int radius) {
        long r = radius;
        // Gives the heading change per tick for moving step units along a circle of the given
        // radius: 256*step / (2π*radius), rounded, and at least 1. 3141 and 6283 are π and 2π in
        // thousandths. Step 320 on radius 512 gives 25.
        return Math.max(1, (int) ((3141L * r + step * 256000L) / (r * 6283L)));
    }

    public static final int cosine(int angle) {
        return sine(angle + 64);
    }

    /**
     * Gives the cruise ceiling: the higher of the destination and current runway heights, plus 10,
     * or plus 6 for tier 0 and units for which isEndpoint() is true, times 16. Heights 2 and 5 at
     * tier 1 give (5+10)*16 = 240.
     */
    public static final int getTimeout(WorldMap state, Aircraft unit) {
        Runway destination = getUnitById(state, unit.pickCandidate());
        int destinationHeight = destination != null ? state.getCellValue(destination.tileX, destination.tileY) : 0;
        ArrayList runways = state.roadSegments;
        Runway current = (Runway) ListUtils.getOrNull(unit.rank, runways);
        int currentHeight = current != null ? state.getCellValue(current.tileX, current.tileY) : 0;
        int cruise = !unit.isEndpoint() && unit.getItem().tier != 0 ? 10 : 6;
        return (Math.max(destinationHeight, currentHeight) + cruise) * 16;
    }

    /**
     * Begins the takeoff roll. Units for which isEndpoint() is true, or those without a runway,
     * only reset phase and speed. Others are placed at the runway start facing the departure
     * heading.
     */
    public static final void startTaxi(Aircraft unit, Runway runway, WorldMap state) {
        unit.phase = 1;
        unit.mode = 0;
        if (runway != null && !unit.isEndpoint()) {
            int heading = landingHeading(state, runway, findTarget(state, unit));
            int[] start = advanceTrip(state, runway, heading);
            unit.posX = start[0];
            unit.posY = start[1];
            unit.lastCode = heading;
        }
    }

    /**
     * Gives the runway the unit flies to: its base runway when it has no station to serve,
     * otherwise the station's runway. A seaplane that wants an alternate may be sent elsewhere.
     * That happens when it is not stopping at base, the target has no free stand, and the water
     * check returns nonzero. It then goes to its company's nearest kind-6 runway with a free
     * stand, by squared tile distance, keeping the target if none exists.
     */
    public static final Runway findTarget(WorldMap state, Aircraft unit) {
        int candidateState = unit.pickCandidate();
        Runway alternate = null;
        Runway target;
        if (candidateState == -1) {
            ArrayList runways = state.roadSegments;
            int size = runways.size();
            int index = 0;
            Object found = null;
            while (index < size) {
                Object entry = runways.get(index);
                index++;
                Runway runway = (Runway) entry;
                if (runway != null && runway.groupId == unit.startOffset) {
                    found = entry;
                    break;
                }
            }
            target = (Runway) found;
        } else {
            target = getUnitById(state, unit.pickCandidate());
        }
        if (target != null && AirportRules.isSeaplane(unit.getItem()) && unit.wantsAlternate() && !isLockedTo(unit, target)
                && findFreeSlot(unit, target, state) < 0 && AirportRules.hasReachableWaterBody(target, state) != 0) {
            long x = unit.posX / 4096;
            long y = unit.posY / 4096;
            Iterator iterator = state.roadSegments.iterator();
            long best = Long.MAX_VALUE;
            while (iterator.hasNext()) {
                Runway runway = (Runway) iterator.next();
                if (runway != null && runway != target && runway.kind == 6 && runway.owner == unit.groupIndex
                        && findFreeSlot(unit, runway, state) >= 0) {
                    long dx = runway.tileX - x;
                    long dy = runway.tileY - y;
                    long squared = dx * dx + dy * dy;
                    if (squared < best) {
                        alternate = runway;
                        best = squared;
                    }
                }
            }
            if (alternate == null) {
                return target;
            }
            return alternate;
        }
        return target;
    }

    /**
     * Code 14 means heading equals the runway's drawn direction and 15 means any other heading.
     * headingForCode maps the codes back.
     */
    public static final int getLandingCode(WorldMap state, Runway runway, int heading) {
        int[] footprint = getFootprint(runway, state);
        if (heading == angleOf(footprint[2] - footprint[0], footprint[3] - footprint[1])) {
            return 14;
        }
        return 15;
    }

    public static final int headingForCode(WorldMap state, Runway runway, int code) {
        int[] footprint = getFootprint(runway, state);
        int heading = angleOf(footprint[2] - footprint[0], footprint[3] - footprint[1]);
        if (code == 14) {
            return heading;
        }
        heading += 128;
        return heading & 0xff;
    }

    /**
     * Acts when a taxi route ends, by its exit index. A phase-5 side exit (8 to 12) stops, turns
     * to the runway heading and then starts the roll; bit 8 picks between code 14 and 15. Exits 14
     * and 15 start the roll at that end. Exit 13 parks the unit without a stand, and at its base
     * that means stopMoving. Any other exit is a stand: the unit faces from the stand's joining
     * point toward the stand and starts its stop if it came from a parking path.
     */
    public static final void finishRoute(Aircraft unit, Runway runway, WorldMap state) {
        int route = unit.target;
        int exit = route & 0xf;
        int reverseCode = 15;
        int entry = route >> 4 & 0xf;
        if (unit.phase == 5 && 8 <= exit && exit < 13) {
            int heading = headingForCode(state, runway, route < 256 ? 14 : reverseCode);
            unit.mode = 0;
            if (unit.lastCode != heading) {
                turnToward(unit, heading, defaultLimit);
                return;
            }
            unit.target = -1;
            unit.priority = 0;
            unit.slotCount = 0;
            unit.phase = 1;
            return;
        }
        unit.target = -1;
        unit.priority = 0;
        unit.slotCount = 0;
        unit.mode = 0;
        if (exit >= 14) {
            unit.phase = 1;
            unit.lastCode = headingForCode(state, runway, exit);
            return;
        }
        if (exit == 13) {
            unit.phase = 0;
            unit.score = -1;
            if (unit.pickCandidate() == -1 && runway.groupId == unit.startOffset) {
                stopMoving(state, unit);
                return;
            }
            unit.rank = runway.id;
            unit.isPaused = true;
            return;
        }
        unit.phase = 0;
        int[] stands = SpacingTables.stands[runway.kind];
        int offset = exit * 4;
        int[] entryPoint = getDockPoint(runway, stands[offset], stands[offset + 1]);
        int[] standPoint = standPosition(state, runway, exit);
        unit.lastCode = angleOf(standPoint[0] - entryPoint[0], standPoint[1] - entryPoint[1]);
        unit.progress = 0;
        if (SpacingTables.isParkingRoute(entry)) {
            prepareLanding(unit, runway, state);
        }
    }

    /**
     * Sends the unit to the nearest suitable base, preferring one on the way to its current
     * order's station. startOffset, isFixed and pendingReturn are what findTarget, isLockedTo and
     * stopMoving later read to handle the return.
     */
    public static final void divertToBase(WorldMap state, Aircraft unit) {
        ArrayList candidates = unit.candidates;
        int order = unit.order;
        int size = candidates.size();
        Number candidate = (Integer) ListUtils.getOrNull(order % (size < 1 ? 1 : size), candidates);
        Runway next;
        if (candidate != null) {
            int code = candidate.intValue();
            next = getUnitById(state, (0x80000000 & code) != 0 ? -1 : code & 0xffff);
        } else {
            next = null;
        }
        Runway base = findNearestBase(unit, next, state);
        if (base == null) {
            return;
        }
        unit.startOffset = base.groupId;
        unit.isFixed = true;
        unit.pendingReturn = true;
    }

    /**
     * Gives the lowest stand index that no other unit holds (see isEligibleAt), or -1 when all are
     * taken. Each stand rescans all units, so the cost is stands times units.
     */
    public static final int findFreeSlot(Aircraft unit, Runway runway, WorldMap state) {
        int slots = SpacingTables.stands[runway.kind].length / 4;
        int slot = 0;
        search: while (slot < slots) {
            ArrayList towns = state.aircraft;
            if (towns.isEmpty()) {
                return slot;
            }
            int size = towns.size();
            int index = 0;
            while (index < size) {
                Object entry = towns.get(index);
                index++;
                Aircraft other = (Aircraft) entry;
                if (other != null && other != unit && isEligibleAt(other, runway, slot)) {
                    slot++;
                    continue search;
                }
            }
            return slot;
        }
        return -1;
    }

    /**
     * Gives the runway a unit belongs to. A paused unit whose runway still has its depot stays
     * there. Otherwise the first runway of the unit's base group is returned, or null.
     */
    public static final Runway findHomeRunway(WorldMap state, Aircraft unit) {
        ArrayList runways = state.roadSegments;
        Runway runway = (Runway) ListUtils.getOrNull(unit.rank, runways);
        Object found = null;
        if (runway != null) {
            if (unit.isPaused) {
                ArrayList buildings = state.depots;
                if (ListUtils.getOrNull(runway.groupId, buildings) == null) {
                    runway = null;
                }
            } else {
                runway = null;
            }
            if (runway != null) {
                return runway;
            }
        }
        int size = runways.size();
        int index = 0;
        while (index < size) {
            Object entry = runways.get(index);
            index++;
            Runway candidate = (Runway) entry;
            if (candidate != null && candidate.groupId == unit.startOffset) {
                found = entry;
                break;
            }
        }
        return (Runway) found;
    }

    /** The home runway of an aircraft, as findHomeRunway finds it; other vehicles have none. */
    public static final Runway findUnitOf(WorldMap state, RouteState route) {
        return route instanceof Aircraft ? findHomeRunway(state, (Aircraft) route) : null;
    }

    /**
     * True when the model can use this runway (isEligibleAt2), under the name the replacement code
     * calls it by: approachCode gives 0, go ahead, only when the home runway and every stop do.
     */
    public static final boolean isRestrictedFor(Runway runway, Area model) {
        return isEligibleAt2(runway, model);
    }

    static {
        // Quarter-wave sine table scaled to 16384, indexed in 1/256ths of a turn.
        sineTable = new int[] { 0, 402, 804, 1205, 1606, 2006, 2404, 2801, 3196, 3590, 3981, 4370, 4756, 5139, 5520,
                5897, 6270, 6639, 7005, 7366, 7723, 8076, 8423, 8765, 9102, 9434, 9760, 10080, 10394, 10702, 11003,
                11297,
                11585, 11866, 12140, 12406, 12665, 12916, 13160, 13395, 13623, 13842, 14053, 14256, 14449, 14635,
                14811,
                14978, 15137, 15286, 15426, 15557, 15679, 15791, 15893, 15986, 16069, 16143, 16207, 16261, 16305,
                16340,
                16364, 16379, 16384 };
        // Tangents at half steps, scaled to 16384, used by angleOf.
        distanceThresholds = new long[] { 201L, 603L, 1007L, 1411L, 1817L, 2225L, 2636L, 3050L, 3469L, 3891L, 4318L, 4751L,
                5190L, 5636L, 6090L, 6552L, 7023L, 7504L, 7997L, 8501L, 9018L, 9549L, 10096L, 10659L, 11241L, 11842L,
                12466L, 13113L, 13786L, 14487L, 15220L, 15987L };
        dirX = new int[] { -1, -1, 0, 1, 1, 1, 0, -1 };
        dirY = new int[] { 0, -1, -1, -1, 0, 1, 1, 1 };
        speedScales = new int[] { 50, 65, 75, 75 };
        tierCapacities = new int[] { 8, 48, 72, 96 };
        // Works out to 25 heading units per tick.
        defaultLimit = scaleFor(320, 512);
    }
}
