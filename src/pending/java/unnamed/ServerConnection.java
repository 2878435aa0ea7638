/*
 * Keeps a host and its peers applying the same actions at the same tick, and runs the world
 * simulation one step at a time. send routes each action one of three ways: a non-host forwards it
 * to the host, a host with no dispatcher applies it at once, and a host with a dispatcher stamps
 * it for tick + 2, queues it in pendingPackets and dispatches it to the peers. advance first
 * applies every queued packet whose due tick has been reached, then runs the requested number of
 * simulation steps over the shared GameMap, then adds one to tick. resync sets outOfStep, empties
 * both queues and, on a non-host, sends a ResyncMarker to the host.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ServerConnection {

    /**
     * Counts advance calls, not simulation steps: advance adds one however many steps it runs.
     * send stamps host packets with this value plus two.
     */
    public long tick;
    /**
     * When this is set and outputSink is null, send keeps a copy of each stamped packet in
     * pendingPackets as well as dispatching it.
     */
    public ActionDispatcher sendChannel; // host: timed packets to the peers
    /**
     * Checked before sendChannel in send, so when it is set, send never applies an action locally
     * or queues it.
     */
    public Command outputSink; // non-host: packets to the host
    /**
     * Within this class only resync writes it, and it only sets it to true.
     */
    public boolean outOfStep;
    public ActionDispatcher backupChannel;
    /**
     * Every action and every simulation step is applied to this map. It is not final, so the world
     * can be replaced.
     */
    public GameMap world;
    /**
     * advance stops at the first packet that is not yet due, so it relies on the queue staying in
     * nondecreasing dueTick order. send keeps that order because it appends packets stamped tick +
     * 2 and advance only ever increments tick.
     */
    public final CallbackStack pendingPackets;
    /**
     * Emptied together with pendingPackets by resync.
     */
    public final CallbackStack resendQueue;
    /**
     * Receives the resync message text. The constructor sets it to a ByteHolder built with tag 18.
     */
    public Command logSink;

    /**
     * Both queues start empty and neither outputSink nor sendChannel is set, so until one of them
     * is assigned, send applies actions straight to the world.
     */
    public ServerConnection(GameMap world) {
        this.world = world;
        this.pendingPackets = new CallbackStack();
        this.resendQueue = new CallbackStack();
        this.logSink = new ByteHolder((byte) 18);
    }

    /** Drops the queued packets and asks the host for a fresh world. */
    public final void resync(String str) {
        // Set before anything else, so the flag is already raised when the log message and the
        // marker go out.
        this.outOfStep = true;
        this.logSink.invoke("Out of step, asking for the world again: ".concat(str));
        // Without this, packets already queued would still be applied by advance after the world
        // has been asked for again.
        this.resendQueue.clear();
        this.pendingPackets.clear();
        // Only a non-host has a sink, so on the host the flag and the emptied queues are the whole
        // effect.
        Command sink = this.outputSink;
        if (sink != null) {
            sink.invoke(ResyncMarker.INSTANCE);
        }
    }

    /**
     * The order of the checks sets the role. A set outputSink makes this a non-host that only
     * forwards a PacketMessage. With no sink and no channel the action runs at once. Otherwise
     * this is a host that stamps and queues the action and dispatches it to the peers.
     */
    public final void send(CompanyKey action) {
        Command sink = this.outputSink;
        if (sink != null) {
            sink.invoke(new PacketMessage(action));
            return;
        }
        ActionDispatcher dispatcher = this.sendChannel;
        if (dispatcher == null) {
            // A RuntimeException thrown by the world drops the action, and the caller gets no sign
            // that it failed.
            try {
                this.world.applyAction(action);
                return;
            } catch (RuntimeException unused) {
                return;
            }
        }
        // Stamped two ticks ahead. For example, an action sent while tick is 10 gets dueTick 12
        // and is applied by the first advance call that starts with tick at 12 or more.
        TimedPacket packet = new TimedPacket(this.tick + 2, action);
        // The host keeps its own copy in the queue, so its own advance applies the packet at the
        // same due tick the peers receive.
        this.pendingPackets.addLast(packet);
        dispatcher.dispatch(packet);
    }

    /** Applies the packets due by now, then runs the given number of simulation steps. */
    public final void advance(int i) {
        // Applies due packets from the front and stops at the first packet still in the future.
        // For example, with tick 12 and due ticks 12, 12, 13, the first two are applied and the
        // third waits. A packet whose action throws is still removed.
        while (!this.pendingPackets.isEmpty() && ((TimedPacket) this.pendingPackets.first()).dueTick <= this.tick) {
            CompanyKey action = ((TimedPacket) this.pendingPackets.removeFirst()).packet;
            try {
                this.world.applyAction(action);
            } catch (RuntimeException unused) {
            }
        }
        // Runs i simulation steps. When i is zero or negative, advance only applies due packets
        // and increments tick.
        for (int i2 = 0; i2 < i; i2++) {
            GameMap mapCapacity = this.world;

            ArrayList<ActionState> companies = mapCapacity.companies;
            ArrayList<Route2> indexList = mapCapacity.trainIndex;
            ArrayList<LayoutNodeInfo> nodes = mapCapacity.stations;

            // While hasExtras is set, each step leaves the world untouched, elapsedTicks included,
            // but tick still advances at the end.
            if (!mapCapacity.hasExtras) {
                // elapsedTicks is incremented first, so every timer and every modulo check below
                // in this step sees the new value.
                mapCapacity.elapsedTicks += 1;
                ArrayList<Piece> pathArrays = mapCapacity.signals;
                HashMap<Integer, Integer> demandBoosts = mapCapacity.depotIndex2;
                HashMap<Integer, Integer> arrivalCounters = mapCapacity.pendingTunnels;

                // The rules are rebuilt before any node is processed in this step.
                if (mapCapacity.rulesActive) {
                    ArrayUtilsKt.rebuildRules(mapCapacity);
                }

                // Iterates over a copy of stations with the null slots taken out. A node whose
                // slot is set to null during this step therefore stays in the copy until the step
                // ends. Later passes skip it because it is then enabled.
                ArrayList<LayoutNodeInfo> snapshot = Lists.toMutableList(nodes);
                snapshot.removeIf(n -> n == null);
                // Nodes that are both enabled and visible go to processActive. The rest of the
                // step handles nodes that are not enabled.
                for (LayoutNodeInfo layoutNodes : snapshot) {
                    if (layoutNodes.enabled && layoutNodes.visible) {
                        Behaviors.processActive(mapCapacity, layoutNodes);
                    }
                }

                ArrayList<LayoutNodeInfo> scheduledEntries = new ArrayList<>();
                for (LayoutNodeInfo nodeRouteScored2 : snapshot) {
                    // A node is queued for a route search only when it is not enabled, is visible,
                    // has no current path, has reached its retry time in lastTimeNanos, has
                    // getNextValue other than -2, and has level 0.
                    if (!nodeRouteScored2.enabled && nodeRouteScored2.visible && nodeRouteScored2.slotIndices == null &&
                            mapCapacity.elapsedTicks >= nodeRouteScored2.lastTimeNanos && nodeRouteScored2.getNextValue() != -2 && nodeRouteScored2.level == 0) {
                        scheduledEntries.add(nodeRouteScored2);
                    }
                }

                // route searches for all waiting nodes run in parallel
                PathResult[] resultPairs = new PathResult[scheduledEntries.size()];
                // DispatchAction fills resultPairs by position, matching scheduledEntries, and tag
                // 27 is passed to it as is. An entry left null is treated below as a failed
                // search.
                ParallelRunner.runParallel(scheduledEntries.size(), new DispatchAction(resultPairs, mapCapacity, scheduledEntries, (byte) 27));

                // resultIndex pairs each scheduled node with the result at the same position.
                int resultIndex = 0;
                for (LayoutNodeInfo nodeRouteScored5 : scheduledEntries) {
                    int idx = resultIndex++;
                    PathResult routeResult = resultPairs[idx];
                    if (routeResult == null) {
                        // A failed search for a node that is both hidden and pending clears both
                        // flags and sets measureTime 1920 ticks ahead, which holds back renewal in
                        // the 64-tick pass. Any other failure retries 64 ticks later; at
                        // elapsedTicks 1000 that is tick 1064.
                        if (nodeRouteScored5.isHidden && nodeRouteScored5.pending) {
                            nodeRouteScored5.isHidden = false;
                            nodeRouteScored5.pending = false;
                            nodeRouteScored5.measureTime = mapCapacity.elapsedTicks + 1920;
                        } else {
                            nodeRouteScored5.lastTimeNanos = mapCapacity.elapsedTicks + 60 + 4;
                        }
                    } else {
                        int[] routeArr = (int[]) routeResult.path;
                        // For a hidden node that is pending or whose index has no trainIndex
                        // entry, the path's first set bit, shifted right by 6, is used as a key
                        // into pendingTunnels. A value found there becomes the node's new index.
                        if (nodeRouteScored5.isHidden && (nodeRouteScored5.pending || Lists.getOrNull((int) nodeRouteScored5.index, indexList) == null)) {
                            Integer rerouteSourceId = arrivalCounters.get(Bits.firstSetIndex(routeArr) >>> 6);
                            if (rerouteSourceId != null) {
                                nodeRouteScored5.index = rerouteSourceId;
                            }
                        }
                        // The new path replaces the old one and is followed from its first slot.
                        nodeRouteScored5.slotIndices = routeArr;
                        nodeRouteScored5.slotCount = 0;
                        // An update result marks the node dirty, which sends it through the
                        // slowing branch below until its endOffset reaches zero.
                        if (routeResult.isUpdate) {
                            nodeRouteScored5.dirty = true;
                        }
                    }

                }

                for (LayoutNodeInfo node : snapshot) {
                    if (node.enabled) {
                        continue;
                    } else {
                        // Per-node pass over nodes that are not enabled. minHeight is a removal
                        // countdown, level a wait countdown, lineIndex a breakdown countdown, and
                        // endOffset the current speed value.
                        int rewriteTargetNameId = node.minHeight;
                        ArrayList<Integer> nextHubIds = node.items;
                        int nodeId = node.id;
                        // A positive minHeight counts down by one per step and replaces all other
                        // handling. For example, minHeight 3 removes the node on the third step.
                        if (rewriteTargetNameId > 0) {
                            int timer1 = rewriteTargetNameId - 1;
                            node.minHeight = timer1;
                            if (timer1 == 0) {
                                // Removing through the iterator lets the loop drop every
                                // depotIndex2 entry held by this node without disturbing the
                                // iteration over the entry set.
                                Set<Map.Entry<Integer, Integer>> entries0 = demandBoosts.entrySet();
                                Iterator<Map.Entry<Integer, Integer>> entryIterator0 = entries0.iterator();
                                while (entryIterator0.hasNext()) {
                                    Map.Entry<Integer, Integer> baseToTerminus2 = entryIterator0.next();
                                    Integer holder = baseToTerminus2.getValue();
                                    if (holder == null || holder != nodeId) {
                                        continue;
                                    }
                                    entryIterator0.remove();
                                }
                                nextHubIds.clear();
                                node.enabled = true;
                                Behaviors.finishNode(mapCapacity, node);
                                mapCapacity.mapChanged = true;
                                // The node's id doubles as its position in stations. Its slot is
                                // set to null instead of being removed, so every other node keeps
                                // its position.
                                nodes.set(nodeId, null);
                            }
                        } else {
                            // Cleared every step. Only a completed full move by a TRAIN or SIGNAL
                            // node sets it again.
                            node.placed = false;
                            int countdown = node.capacity;
                            ArrayList<Integer> destinations = node.history;
                            int rewriteTargetId = node.level;
                            // Leaving this block early skips the remaining level handling, but the
                            // simulateRoutes check after it still runs.
                            stepNode:
                            {
                                // A positive level is a wait. When it counts down to zero, the
                                // node deals with its current destination entry.
                                if (rewriteTargetId > 0) {
                                    int timer2 = rewriteTargetId - 1;
                                    node.level = timer2;
                                    if (timer2 == 0) {
                                        int k = node.order;
                                        int size = destinations.size();
                                        // The current entry is order modulo the entry count, for
                                        // example order 5 with 3 entries picks entry 2. The count
                                        // is clamped to 1, so an empty list looks up index 0, gets
                                        // null, and leaves packedRoute at 0.
                                        if (size < 1) {
                                            size = 1;
                                        }
                                        Integer routeEntry = Lists.getOrNull(k % size, destinations);
                                        int packedRoute = routeEntry != null ? routeEntry.intValue() : 0;
                                        // The low 16 bits of the entry select a signal.
                                        Piece pathArray3 = Lists.getOrNull(packedRoute & 65535, pathArrays);
                                        boolean spawnAllowed = false;
                                        // A spawn can only be allowed for a node that is not
                                        // hidden and whose state passes containsItemOfType with
                                        // type 0.
                                        if (!node.isHidden && ComposeUiUtils.containsItemOfType(node.state, 0, mapCapacity)) {
                                            boolean active = node.active;
                                            int cooldown = node.childCount;
                                            // Passing isExpiredAfter180 on childCount allows the
                                            // spawn at once. Otherwise the slower checks below
                                            // decide.
                                            if (ComposeUiUtils.isExpiredAfter180(cooldown, mapCapacity, active)) {
                                                spawnAllowed = true;
                                            } else {
                                                boolean hasBlacklistedTerminusCurrent2 = ArrayUtilsKt.isEligible(mapCapacity, node);
                                                boolean isInitial3;
                                                // An active node qualifies. An inactive one
                                                // qualifies only when its state is not active and it
                                                // has exactly two destinations not shared, as
                                                // described below. Any other node does not qualify.
                                                if (node.active) {
                                                    isInitial3 = true;
                                                } else if (!AppUtils.isNodeActive(mapCapacity, node.state) && destinations.size() == 2) {
                                                    // no other hidden node of the same owner may already serve the same end point
                                                    isInitial3 = true;
                                                    // Scans the live stations list, not the snapshot,
                                                    // and skips null slots.
                                                    int size1 = nodes.size();
                                                    int idx = 0;
                                                    while (idx < size1) {
                                                        LayoutNodeInfo itRouteScored4 = nodes.get(idx);
                                                        ++idx;
                                                        if (itRouteScored4 != null) {
                                                            ArrayList<Integer> otherDestinations = itRouteScored4.history;
                                                            if (itRouteScored4 != node &&
                                                                    itRouteScored4.state == node.state &&
                                                                    itRouteScored4.isHidden &&
                                                                    otherDestinations.size() == 2 &&
                                                                    (Lists.lastElement(otherDestinations).equals(Lists.lastElement(destinations)))) {
                                                                isInitial3 = false;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    isInitial3 = false;
                                                }
                                                int cycleProgress = node.maxHeight;
                                                long fractionalTime = node.totalTime;
                                                // Also requires at least 30 weeks since the week
                                                // stored by setFlags, eligibility, and either an
                                                // active cursor state or canPostpone returning
                                                // false.
                                                if (isInitial3 && mapCapacity.currentWeek() - node.getFlags() >= 30 && hasBlacklistedTerminusCurrent2 &&
                                                        (AppUtils.isNodeActive(mapCapacity, node.getCursor()) ||
                                                                !BoardSearch.canPostpone(mapCapacity, cycleProgress, node.getTimeOffset(), fractionalTime))) {
                                                    ActionState candidate2 = Lists.getOrNull(node.getCursor(), companies);
                                                    if (candidate2 != null) {
                                                        // The week is recorded whether or not the balance
                                                        // check passes, so a failed check waits another 30
                                                        // weeks before trying again.
                                                        node.setFlags(mapCapacity.currentWeek());
                                                        // Allowed when the balance minus the cost (scaled
                                                        // total size less the progress reward) stays at or
                                                        // above the threshold. For example, balance 5000 and
                                                        // cost 3000 leave 2000, which passes a threshold of
                                                        // 1500; below it, resetSchedule is called.
                                                        if ((candidate2.balance - (ComposeUtils.scaleByG(mapCapacity, node.getTotalSize()) - ComposeUiUtils.computeProgressReward(mapCapacity, node))) >= candidate2.threshold) {
                                                            spawnAllowed = true;
                                                        } else {
                                                            ArrayUtilsKt.resetSchedule(mapCapacity, node, 0);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Bit 16 of the entry marks a signal that takes items. If
                                        // the node is unsatisfied and no spawn is allowed, items
                                        // are distributed. A node that is still unsatisfied waits
                                        // 32 more steps and keeps its slot.
                                        if (((65536 & packedRoute) != 0) && pathArray3 != null && !node.isSatisfied() && !spawnAllowed) {
                                            SharedUtils.distributeItems(mapCapacity, node, pathArray3);
                                            if (!node.isSatisfied()) {
                                                node.level = 32;
                                                break stepNode;
                                            }
                                        }
                                        // Otherwise the slot is released and the path dropped. A
                                        // permitted spawn also marks the node hidden and pending,
                                        // the pair the route search handling checks for.
                                        Behaviors.releaseSlot(mapCapacity, node);
                                        node.slotIndices = null;
                                        if (spawnAllowed) {
                                            node.isHidden = true;
                                            node.pending = true;
                                            node.slotIndices = null;
                                        }
                                    }
                                } else {
                                    // During a breakdown (lineIndex 64 or 128 from the random
                                    // breakdown check) the node slows by 40 per step, never below
                                    // zero, for example 100, then 60, 20, 0. adjustLevel gets a
                                    // sixteenth of the speed only while some speed is left.
                                    int warmup = node.lineIndex;
                                    if (warmup > 0) {
                                        node.lineIndex = warmup - 1;
                                        int remaining = node.endOffset - 40;
                                        if (remaining < 0) {
                                            remaining = 0;
                                        }
                                        node.endOffset = remaining;
                                        if (remaining > 0) {
                                            Behaviors.adjustLevel(mapCapacity, node, remaining / 16, ((Number) Behaviors.evaluateCost(mapCapacity, node, 40).first).intValue());
                                        }
                                    } else if (node.visible && node.getNextValue() != -2) {
                                        // A dirty node slows by 40 per step and is reset with
                                        // resetNode once its speed is already zero.
                                        if (node.dirty) {
                                            int taskCooldown4 = node.endOffset;
                                            if (taskCooldown4 > 0) {
                                                int cooldownTicks1 = taskCooldown4 - 40;
                                                if (cooldownTicks1 < 0) {
                                                    cooldownTicks1 = 0;
                                                }
                                                node.endOffset = cooldownTicks1;
                                                Behaviors.adjustLevel(mapCapacity, node, cooldownTicks1 / 16, ((Number) Behaviors.evaluateCost(mapCapacity, node, 40).first).intValue());
                                            } else {
                                                Behaviors.resetNode(mapCapacity, node);
                                            }
                                        } else {
                                            // Picks the current entry exactly as the wait handling
                                            // above does, with the same clamp for an empty list.
                                            int segmentIndexStart = node.order;
                                            int size2 = destinations.size();
                                            if (size2 < 1) {
                                                size2 = 1;
                                            }
                                            Integer routeEntry2 = Lists.getOrNull(segmentIndexStart % size2, destinations);
                                            int packedRoute2 = routeEntry2 != null ? routeEntry2.intValue() : 0;
                                            boolean shouldReroute = false;
                                            // Bit 28 of the entry, or a blocked signal, asks for a
                                            // reroute. The slot is released only when
                                            // pendingRoutes maps the head cell to this entry's
                                            // signal index.
                                            if ((268435456 & packedRoute2) != 0) {
                                                shouldReroute = true;
                                            } else {
                                                Piece pathArray2 = Lists.getOrNull(packedRoute2 & 65535, pathArrays);
                                                if (pathArray2 != null && pathArray2.isBlocked) {
                                                    shouldReroute = true;
                                                }
                                            }
                                            if (shouldReroute) {
                                                Integer firstGoodsType = Lists.firstElement(nextHubIds);
                                                Integer currentArrivalCount0 = mapCapacity.pendingRoutes.get(firstGoodsType >>> 6);
                                                if (currentArrivalCount0 != null && currentArrivalCount0 == (packedRoute2 & 65535)) {
                                                    Behaviors.releaseSlot(mapCapacity, node);
                                                    node.slotIndices = null;
                                                }
                                            }
                                            // The head of items packs a cell index above bit 6.
                                            // The full value is used for the zone lookup, the
                                            // shifted value for the grid arrays.
                                            Integer firstPathStep6 = Lists.firstElement(nextHubIds);
                                            int pathIndex2 = firstPathStep6 >>> 6;
                                            firstPathStep6 = Lists.firstElement(nextHubIds);
                                            int chipIndex2 = firstPathStep6;
                                            CellGrid spatialGrid = mapCapacity.regionTracker;
                                            Zone gridPathArray = IntRangeFactory.findZoneAt(mapCapacity, chipIndex2);
                                            boolean zoneActive = gridPathArray != null && gridPathArray.isActive;
                                            int gridPathValue;
                                            loop21:
                                            {
                                                // gridPathValue is a percentage factor. It is 100 in
                                                // an active zone. Outside one it is 60 when the
                                                // distance byte exceeds 2, and 55 when values is at
                                                // least 40, getCachedValue is 4, and a qualifying
                                                // neighbour cell exists. Otherwise it is 75 above
                                                // population 5, 80 when values is at least 40, and
                                                // 100 in any other case.
                                                if (!zoneActive) {
                                                    int density = spatialGrid.populations[pathIndex2] & 255;
                                                    int scale = spatialGrid.distances[pathIndex2] & 255;
                                                    int currentScale = spatialGrid.values[pathIndex2] & 255;
                                                    if (scale > 2) {
                                                        gridPathValue = 60;
                                                    } else {
                                                        if (currentScale >= 40 && mapCapacity.getCachedValue() == 4) {
                                                            int units2 = mapCapacity.settings.width;
                                                            // Splits the cell index by map width. For example,
                                                            // width 64 and index 130 give column 2 and row 2.
                                                            int cnt1 = pathIndex2 % units2;
                                                            int row = pathIndex2 / units2;
                                                            // Checks the 3 by 3 block around the cell, centre
                                                            // included. Neighbours outside the map at the edges
                                                            // are skipped.
                                                            for (int dy = -1; dy < 2; ++dy) {
                                                                for (int dx = -1; dx < 2; ++dx) {
                                                                    int qx = cnt1 + dx, qy = row + dy;
                                                                    if (mapCapacity.isInCellBounds(qx, qy)) {
                                                                        byte cellKind = mapCapacity.cellKinds[mapCapacity.cellIndex(qx, qy)];
                                                                        // A neighbour counts when its low two bits are
                                                                        // nonzero and the value above them is from 3 to 5.
                                                                        if ((cellKind & 3) > 0) {
                                                                            int kind = cellKind >> 2;
                                                                            if (3 <= kind && kind < 6) {
                                                                                gridPathValue = 55;
                                                                                // Leaves the labelled block with 55 right away,
                                                                                // skipping the default choice below.
                                                                                break loop21;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        gridPathValue = density > 5 ? 75 : currentScale >= 40 ? 80 : 100;
                                                    }
                                                } else {
                                                    gridPathValue = 100;
                                                }
                                            }
                                            // Integer maths on the factor: 100 gives 40*100/100 =
                                            // 40, 80 gives 36, 60 gives 32, and 55 gives 40*77/100
                                            // = 30.
                                            int cooldownPerTick = 40 * (50 + gridPathValue / 2) / 100;
                                            // The pair holds the cost per unit first and the train
                                            // kind second.
                                            Pair2 pair = Behaviors.evaluateCost(mapCapacity, node, cooldownPerTick);
                                            int costPerUnit = ((Number) pair.first).intValue();
                                            TrainKind trainKind2 = (TrainKind) pair.second;
                                            // The highest speed this cost allows over one step's
                                            // 32 sub-units, as computed by scaleCapacity.
                                            int maxBudgetPerTick = (int) Behaviors.scaleCapacity((long) costPerUnit * (cooldownPerTick * 32L));
                                            int startCooldown = node.endOffset;
                                            long cooldownElapsed = MapCapacity.elapsedSince(node);
                                            int cooldownProgress = node.endOffset;
                                            Region3 tableNode = node.getNode();
                                            // Surge limit is the factor times rateScale times
                                            // 1000, over 100. For example, 80 with rateScale 3
                                            // gives 2400.
                                            long surgeLimit = (gridPathValue * ((long) tableNode.rateScale * 1000)) / 100;
                                            // Grows with speed at 1144 per 1000, never below 150,
                                            // so the division below always has a positive divisor.
                                            // For example, endOffset 1000 gives 1144 and endOffset
                                            // 50 gives 150.
                                            long costLimit = cooldownProgress * 1144L / 1000L;
                                            if (costLimit < 150) {
                                                costLimit = 150;
                                            }
                                            long surgeDivider = surgeLimit;
                                            // The refill is whichever is smaller, the surge limit
                                            // or 74570 times maxSpeed divided by the speed-based
                                            // limit.
                                            long budgetRefill = Math.min(surgeDivider, (74570 * ((long) tableNode.maxSpeed)) / costLimit);
                                            // Speed is converted by 2700/65536, then a drag of
                                            // f*f/500 + f/10 + 12 is charged per thousand of
                                            // elapsed time. For example, endOffset 6554 gives f =
                                            // 270 and a drag of 145 + 27 + 12 = 184 per thousand.
                                            long decayFactor = (((long) node.endOffset) * 2700) / 65536;
                                            long decayMagnitude = cooldownElapsed / 1000;
                                            long decayOffset = decayFactor / 10 + 12;
                                            long surgeLimit2 = budgetRefill - (decayFactor * decayFactor / 500 + decayOffset) * decayMagnitude;
                                            // For example, elapsed 1000 gives 9810 * 15 / 1000 =
                                            // 147.
                                            long accelerationRate = 981L * cooldownElapsed / 100L * 15L / 1000L;
                                            // findPosition packs an index into items in its high
                                            // 32 bits and an offset in its low 32 bits. A negative
                                            // index, or empty items, leaves the delay difference
                                            // at zero.
                                            long l = node.findPosition(countdown);
                                            int k2 = (int) (l >> 32);
                                            long delayDelta;
                                            if (k2 >= 0 && !nextHubIds.isEmpty()) {
                                                long openCurrent = (MapCapacity.computeDelay(Lists.firstElement(nextHubIds), node.startOffset, mapCapacity));
                                                delayDelta = (openCurrent -
                                                        (MapCapacity.computeDelay(nextHubIds.get(k2), (int) (l & 0xffffffffL), mapCapacity)));
                                            } else {
                                                delayDelta = 0;
                                            }
                                            long delayPenalty = delayDelta;
                                            // capacity is clamped to at least 1 so it can serve as
                                            // a divisor.
                                            long remainder = countdown < 1 ? 1 : countdown;
                                            long capacityPenalty = (delayPenalty * accelerationRate) / remainder;
                                            long deltaContribution = (surgeLimit2 - capacityPenalty) * 874;
                                            long decayFactorThree = (cooldownElapsed * 21) / 20;
                                            long delayFactor = decayFactorThree * 10;
                                            // Clamped to 1 so that zero elapsed time cannot cause
                                            // a division by zero.
                                            if (delayFactor < 1) {
                                                delayFactor = 1;
                                            }
                                            // The new speed is the old one plus the computed
                                            // change, but at least min(73, max(endOffset, 1) + 4).
                                            // For example, a stopped node gets at least 5, and one
                                            // at 100 gets at least 73.
                                            int currentDelay = Math.max(startCooldown + (int) (deltaContribution / delayFactor),
                                                    Math.min(73, Math.max(node.endOffset, 1) + 4));
                                            Integer headRouteEntry2 = Lists.firstElement(nextHubIds);
                                            int cooldownRemaining = Behaviors.extractFlags(headRouteEntry2);
                                            // Terrain cost applies only when the head entry has no
                                            // flags. Otherwise the node's own budget caps the
                                            // speed, and -1 marks that case.
                                            int spawnXScale2 = cooldownRemaining == 0 ? Terrain.lookupCost(mapCapacity, pathIndex2) : -1;
                                            int maxBudgetPerSector = spawnXScale2 < 0 ? node.getBudget() : (spawnXScale2 * 65536) / 2700;
                                            int budgetCap;
                                            // Outside an active zone, with getFirstIndex 0,
                                            // population above 25 cuts the cap by 2 percent per
                                            // point, down to no less than 25 percent. For example,
                                            // population 45 leaves 60 percent, and population 63
                                            // or more leaves 25 percent.
                                            if (!zoneActive) {
                                                if (node.getFirstIndex() != 0) {
                                                    budgetCap = node.getBudget();
                                                } else {
                                                    int density2 = spatialGrid.populations[pathIndex2] & 255;
                                                    if (density2 < 25) {
                                                        budgetCap = node.getBudget();
                                                    } else {
                                                        int baseBudget = node.getBudget();
                                                        density2 -= 25;
                                                        budgetCap = Math.max(25, 100 - density2 * 2) * baseBudget / 100;
                                                    }
                                                }
                                            } else {
                                                budgetCap = node.getBudget();
                                            }
                                            int blockedChance = Math.min(currentDelay, budgetCap);
                                            // A zone at the head cell, or else the trackOrders
                                            // zone that signalIndex names for it, caps speed by
                                            // its rateLimits entry scaled by 65536/2700. With
                                            // neither, the node's budget is the cap.
                                            gridPathArray = IntRangeFactory.findZoneAt(mapCapacity, Lists.firstElement(nextHubIds));
                                            int budgetPerTick;
                                            if (gridPathArray == null) {
                                                ArrayList<Zone> fleetCapacity0 = mapCapacity.trackOrders;
                                                Integer cargoSpaceEntry2 = Lists.firstElement(nextHubIds);
                                                Integer currentHolderId = mapCapacity.signalIndex.get(cargoSpaceEntry2 >>> 6);
                                                int transferLimit1 = -1;
                                                if (currentHolderId != null) {
                                                    transferLimit1 = currentHolderId;
                                                }
                                                gridPathArray = Lists.getOrNull(transferLimit1, fleetCapacity0);
                                                if (gridPathArray == null) {
                                                    budgetPerTick = node.getBudget();
                                                } else {
                                                    budgetPerTick = Math.min(node.getBudget(), ProfileUtils.rateLimits[gridPathArray.kind] * 65536 / 2700);
                                                }
                                            } else {
                                                budgetPerTick = Math.min(node.getBudget(), ProfileUtils.rateLimits[gridPathArray.kind] * 65536 / 2700);
                                            }
                                            // The final speed is the smallest of the computed
                                            // value, the density cap, the zone or track cap, the
                                            // terrain cap and the per-step cost cap.
                                            node.endOffset = Math.min(blockedChance, Math.min(Math.min(budgetPerTick, maxBudgetPerSector), maxBudgetPerTick));
                                            // Progress this step is a sixteenth of the speed,
                                            // never more than one full unit of cost.
                                            int budgetDelta = Math.min(node.endOffset / 16, costPerUnit);
                                            Behaviors.adjustLevel(mapCapacity, node, budgetDelta, costPerUnit);
                                            movement:
                                            {
                                                // A SNOW node at full speed clears snow: the
                                                // population byte at the slot's cell drops by 4 when
                                                // getFirstIndex is 1 and by 1 otherwise, never below
                                                // zero. Event 5 is emitted once until the node makes
                                                // progress again, and its speed is zeroed.
                                                if (trainKind2 == TrainKind.SNOW && node.endOffset / 16 >= costPerUnit) {
                                                    Integer firstPos = Lists.firstElement(nextHubIds);
                                                    int targetNodeId2 = Behaviors.findSlotFor(mapCapacity, node, firstPos, node.slotCount);
                                                    if (targetNodeId2 >= 0 && mapCapacity.elapsedTicks % 1 == 0) {
                                                        byte[] densities2 = spatialGrid.populations;
                                                        int current9 = densities2[targetNodeId2 >>> 6] & 255;
                                                        int delta1 = node.getFirstIndex() == 1 ? 4 : 1;
                                                        int next2 = Math.max(current9 - delta1, 0);
                                                        densities2[targetNodeId2 >>> 6] = (byte) next2;
                                                    }
                                                    if (!node.measured) {
                                                        node.measured = true;
                                                        Geometry.emitEvent(5, nodeId, mapCapacity);
                                                    }
                                                    node.endOffset = 0;
                                                } else {
                                                    // Any progress clears the stuck state: measured,
                                                    // depth and attached.
                                                    if (budgetDelta > 0) {
                                                        node.measured = false;
                                                        node.depth = 0;
                                                        node.attached = false;
                                                    }
                                                    // A full unit moved: speed resets to zero, and only
                                                    // TRAIN and SIGNAL kinds count as placed.
                                                    if (budgetDelta == costPerUnit && node.endOffset / 16 >= costPerUnit) {
                                                        node.endOffset = 0;
                                                        node.placed = trainKind2 == TrainKind.TRAIN || trainKind2 == TrainKind.SIGNAL;
                                                        // Every 8 ticks a TRAIN or SIGNAL node checks
                                                        // whether a partner blocks it. depth rises by 8 per
                                                        // blocked check and triggers a reroute at 64, that
                                                        // is after 8 checks or 64 ticks.
                                                        if ((trainKind2 == TrainKind.TRAIN || trainKind2 == TrainKind.SIGNAL) && mapCapacity.elapsedTicks % 8 == 0) {
                                                            LayoutNodeInfo other2 = Behaviors.findPartner(mapCapacity, node);
                                                            if (other2 != null) {
                                                                int otherId = other2.id;
                                                                // The partner counts as blocking only when it has no
                                                                // removal, wait, breakdown or speed, and is either
                                                                // not placed or blocked by this node in turn. In
                                                                // every other case the stuck counter resets.
                                                                if (other2.minHeight <= 0 && other2.endOffset == 0 && other2.level <= 0 && other2.lineIndex <= 0 && (!other2.placed || Behaviors.findPartner(mapCapacity, other2) == node)) {
                                                                    node.depth += 8;
                                                                    // When both nodes are placed and neither is
                                                                    // attached, only the one with the higher id acts, so
                                                                    // two mutually blocked nodes do not both reroute.
                                                                    if (node.depth >= 64 && (!other2.placed || otherId <= nodeId || other2.attached)) {
                                                                        node.depth = 0;
                                                                        // cells the blocking partner holds are avoided by the new route
                                                                        HashSet<Integer> brokenSet2 = new HashSet<>();
                                                                        // The avoided set holds the partner's offsets plus
                                                                        // every depotIndex2 key that the partner holds.
                                                                        for (int operationId : other2.offsets) {
                                                                            brokenSet2.add(operationId);
                                                                        }
                                                                        for (Map.Entry<Integer, Integer> aheadPair2 : demandBoosts.entrySet()) {
                                                                            int aheadPoint2 = aheadPair2.getKey();
                                                                            if (aheadPair2.getValue() == otherId) {
                                                                                brokenSet2.add(aheadPoint2);
                                                                            }
                                                                        }
                                                                        int[] picksList0 = null;
                                                                        // The search starts from the node's current position
                                                                        // in items. With no position, no search is made.
                                                                        int slotToClear1 = (int) (node.findPosition(countdown) >> 32);
                                                                        if (slotToClear1 >= 0) {
                                                                            Integer firstSlot = nextHubIds.get(slotToClear1);
                                                                            int previousLevel = firstSlot;
                                                                            Integer retryValue2 = null;
                                                                            // A pending node restricts the search to the route
                                                                            // map collected for its current entry's signal. An
                                                                            // empty map counts as no restriction.
                                                                            if (node.pending) {
                                                                                int routeOrder = node.order;
                                                                                int routeCount = destinations.size();
                                                                                if (routeCount < 1) {
                                                                                    routeCount = 1;
                                                                                }
                                                                                Integer pendingEntry = Lists.getOrNull(routeOrder % routeCount, destinations);
                                                                                if (pendingEntry != null) {
                                                                                    retryValue2 = pendingEntry & 65535;
                                                                                }
                                                                            }
                                                                            HashMap<Integer, Integer> visitedFilter = retryValue2 != null ? IntRangeFactory.collectRouteMap(mapCapacity, node, retryValue2.intValue()) : null;
                                                                            if (visitedFilter != null && visitedFilter.isEmpty()) {
                                                                                visitedFilter = null;
                                                                            }
                                                                            HashMap<Integer, Integer> routeInfoMap3 = visitedFilter;
                                                                            int cellIdx3 = previousLevel >>> 6;
                                                                            int trainDecayScale3 = Behaviors.extractKind(previousLevel);
                                                                            // Maps a single-bit kind 1, 2, 4, 8 or 16 to 0
                                                                            // through 4, and any other value to 5. For example,
                                                                            // kind 8 gives 3.
                                                                            int degradedSupply3 = trainDecayScale3 != 1 ? trainDecayScale3 != 2 ? trainDecayScale3 != 4 ? trainDecayScale3 != 8 ? trainDecayScale3 != 16 ? 5 : 4 : 3 : 2 : 1 : 0;
                                                                            // The start slot keeps the cell, level and flags of
                                                                            // the current position but uses the converted
                                                                            // direction index.
                                                                            IndexedFlags searchResource3 = IntRangeFactory.findRoute(mapCapacity, Behaviors.packSlot(cellIdx3, degradedSupply3, Behaviors.extractLevel(previousLevel), Behaviors.extractFlags(previousLevel)), node, brokenSet2, routeInfoMap3);
                                                                            if (searchResource3 != null) {
                                                                                picksList0 = searchResource3.indices;
                                                                            }
                                                                        }
                                                                        int[] picksList2 = picksList0;
                                                                        // With a route found, the node is reset and follows
                                                                        // the new path from its first slot. Leaving the
                                                                        // movement block skips the per-kind handling.
                                                                        if (picksList2 != null) {
                                                                            Behaviors.resetNode(mapCapacity, node);
                                                                            node.slotIndices = picksList2;
                                                                            node.slotCount = 0;
                                                                            node.lastTimeNanos = 0;
                                                                            break movement;
                                                                        }
                                                                        // With no route, attached is set once. Event 25
                                                                        // fires only if the partner is not attached yet, so
                                                                        // a mutual block reports once.
                                                                        if (!node.attached) {
                                                                            node.attached = true;
                                                                            if (!other2.attached) {
                                                                                Geometry.emitEvent(25, nodeId, mapCapacity);
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    node.depth = 0;
                                                                }
                                                            } else {
                                                                node.depth = 0;
                                                            }
                                                        }
                                                        // Per-kind handling after a full move. It is keyed
                                                        // on TrainKind ordinals, so it depends on the enum's
                                                        // declaration order.
                                                        switch (trainKind2.ordinal()) {
                                                            case 1:
                                                                // Every 128 ticks a node with a path drops it and is
                                                                // rerouted.
                                                                if (mapCapacity.elapsedTicks % 128 == 0 && node.slotIndices != null) {
                                                                    node.slotIndices = null;
                                                                    Behaviors.rerouteNode(mapCapacity, node);
                                                                }
                                                                break;
                                                            case 3: {
                                                                int trainKindSnapshot2 = node.order;
                                                                int cycleStepShift3 = destinations.size();
                                                                if (cycleStepShift3 < 1) {
                                                                    cycleStepShift3 = 1;
                                                                }
                                                                Integer entry = Lists.getOrNull(trainKindSnapshot2 % cycleStepShift3, destinations);
                                                                int foodPacketRetryCap2 = entry != null ? entry.intValue() : 0;
                                                                // Bits 20 to 27 of the entry give a wait of that
                                                                // many times 64 steps, never below 128. For example,
                                                                // a field of 3 gives 192 and a field of 0 gives 128.
                                                                int foodRetentionProportion3 = (foodPacketRetryCap2 & 267386880) >>> 20;
                                                                node.level = Math.max(128, foodRetentionProportion3 * 64);
                                                                Piece foodPerChain2 = FocusHelper.getItemAt(mapCapacity, Lists.firstElement(nextHubIds) >>> 6);
                                                                if (foodPerChain2 != null) {
                                                                    SharedUtils.processItems(mapCapacity, node, foodPerChain2, foodPacketRetryCap2);
                                                                }
                                                                break;
                                                            }
                                                            case 4: {
                                                                // When the node's trainIndex entry has the routeId
                                                                // that pendingTunnels maps the head cell to, the
                                                                // node finishes. It becomes enabled and invisible,
                                                                // clears its items, path and depotIndex2 holdings,
                                                                // and calls finishNode.
                                                                Route2 selectedRef1 = Lists.getOrNull(node.index, indexList);
                                                                if (selectedRef1 != null) {
                                                                    Integer rerouteCounterSource = Lists.firstElement(nextHubIds);
                                                                    Integer retryCounter0 = arrivalCounters.get(rerouteCounterSource >>> 6);
                                                                    int firstTile1 = selectedRef1.routeId;
                                                                    if (retryCounter0 != null && retryCounter0 == firstTile1) {
                                                                        node.enabled = true;
                                                                        node.visible = false;
                                                                        node.isHidden = false;
                                                                        nextHubIds.clear();
                                                                        node.slotIndices = null;
                                                                        Set<Map.Entry<Integer, Integer>> entries3 = demandBoosts.entrySet();
                                                                        Iterator<Map.Entry<Integer, Integer>> entryIterator3 = entries3.iterator();
                                                                        while (entryIterator3.hasNext()) {
                                                                            Map.Entry<Integer, Integer> depotEntry = entryIterator3.next();
                                                                            Integer holder3 = depotEntry.getValue();
                                                                            if (holder3 == null || holder3 != nodeId) {
                                                                                continue;
                                                                            }
                                                                            entryIterator3.remove();
                                                                        }
                                                                        Behaviors.finishNode(mapCapacity, node);
                                                                        // A pending node is then brought back as visible,
                                                                        // with renewed counters and a fresh budget.
                                                                        if (node.pending) {
                                                                            if (ArrayUtilsKt.isEligible(mapCapacity, node) &&
                                                                                    ArrayUtilsKt.isWithinBudgetMonthly(
                                                                                            mapCapacity, node,
                                                                                            0,
                                                                                            (ComposeUtils.scaleByG(mapCapacity, node.getTotalSize()) - ComposeUiUtils.computeProgressReward(mapCapacity, node)))
                                                                            ) {
                                                                                // Recorded only when eligibility and the monthly
                                                                                // budget both pass. The budget written here is
                                                                                // overwritten just below.
                                                                                node.maxHeight = mapCapacity.currentWeek();
                                                                                node.childCount = mapCapacity.currentWeek();
                                                                                node.budget = node.getNode().baseCost * 100;
                                                                            }
                                                                            // The budget is baseCost times 100, minus 400 for
                                                                            // each year past lifespanYears, never below 2000.
                                                                            // For example, baseCost 50 gives 5000; three years
                                                                            // over gives 3800, and ten years over gives 2000.
                                                                            int taskIdTopPriority4 = node.getNode().baseCost * 100;
                                                                            int freshCountForId4 = ComposeUiUtils.computeYearsSince(mapCapacity, node);
                                                                            int ageOverLimit6 = freshCountForId4 - node.getNode().lifespanYears;
                                                                            int wearFactor9 = Math.max(0, ageOverLimit6) * 400;
                                                                            int tradeMapForTerminusCurrent8 = taskIdTopPriority4 - wearFactor9;
                                                                            int budgetFloor = tradeMapForTerminusCurrent8;
                                                                            if (budgetFloor < 2000) {
                                                                                budgetFloor = 2000;
                                                                            }
                                                                            node.budget = budgetFloor;
                                                                            node.childCount = mapCapacity.currentWeek();
                                                                            node.pending = false;
                                                                            node.visible = true;
                                                                        }
                                                                    }
                                                                }
                                                                break;
                                                            }
                                                            case 5: {
                                                                // A node with no path, or one walked to its end,
                                                                // drops the path and zeroes lastTimeNanos, so the
                                                                // next step's search can pick it up.
                                                                boolean shouldPause = node.slotIndices == null || node.slotCount >= node.slotIndices.length;
                                                                if (shouldPause) {
                                                                    node.slotIndices = null;
                                                                    node.lastTimeNanos = 0;
                                                                }
                                                                break;
                                                            }
                                                            default:
                                                                break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Coasting: speed drops by 40 per step, never below zero,
                                        // and adjustLevel is called only while speed remains.
                                        int remaining6 = node.endOffset - 40;
                                        if (remaining6 < 0) {
                                            remaining6 = 0;
                                        }
                                        node.endOffset = remaining6;
                                        if (remaining6 > 0) {
                                            Behaviors.adjustLevel(mapCapacity, node, remaining6 / 16, ((Number) Behaviors.evaluateCost(mapCapacity, node, 40).first).intValue());
                                        }
                                    }
                                }
                            }
                            // When route simulation is on, finds other waiting nodes that share a
                            // direction key with this node's head cell.
                            if (mapCapacity.settings.simulateRoutes && !node.enabled) {
                                ArrayList<LayoutNodeInfo> touching2 = new ArrayList<>();
                                Integer entryToClear1 = Lists.firstElement(nextHubIds);
                                int headEntry5 = entryToClear1;
                                int routeCellIndex = headEntry5 >>> 6;
                                int routeFlags2 = Behaviors.extractFlags(headEntry5);
                                int routeKind1 = Behaviors.extractKind(headEntry5);
                                int nearMask = IntRangeFactory.computeMask(routeCellIndex, routeFlags2, mapCapacity);
                                int[] flagBits = AppUtils.FLAG_BITS;
                                // Each of the six FLAG_BITS present in the mask is tried.
                                // Combinations equal to 20 or 40 are skipped unless the bit equals
                                // the node's own kind.
                                for (int bitIndex = 0; bitIndex < 6; bitIndex++) {
                                    int bit = flagBits[bitIndex];
                                    if ((nearMask & bit) != 0) {
                                        int comboKind = bit | routeKind1;
                                        if (bit == routeKind1 || (comboKind != 20 && comboKind != 40)) {
                                            int flagId7 = FocusHelper.encodeDirectionKey(routeCellIndex, bit, routeFlags2);
                                            Integer rawScanId = mapCapacity.roadIndex.get(flagId7);
                                            // The roadIndex count minus this node's own hold on
                                            // the key. A positive result means some other node
                                            // also holds it.
                                            int sharedFlagCount = (rawScanId != null ? rawScanId.intValue() : 0) - (Bits.containsValue(node.offsets, flagId7) ? 1 : 0);
                                            if (sharedFlagCount > 0) {
                                                Iterator<LayoutNodeInfo> nodeIterator = nodes.iterator();
                                                while (nodeIterator.hasNext()) {
                                                    LayoutNodeInfo neighbor3 = nodeIterator.next();
                                                    // Only live, not enabled nodes with no removal
                                                    // countdown that hold the key are collected, each
                                                    // one once.
                                                    if (neighbor3 != null && neighbor3.id != nodeId &&
                                                            !neighbor3.enabled &&
                                                            neighbor3.minHeight == 0 &&
                                                            Bits.containsValue(neighbor3.offsets, flagId7) &&
                                                            !touching2.contains(neighbor3)
                                                    ) {
                                                        touching2.add(neighbor3);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (touching2.size() > 1) {
                                    // Sorted with Ordering tag 3 before the group is built.
                                    AbstractListBase.sortWith(touching2, new Ordering((byte) 3));
                                }
                                if (!touching2.isEmpty()) {
                                    // The node's connected nodes and the touching ones are all
                                    // detached, then broadcast together as Stop pairs at the head
                                    // cell.
                                    ArrayList<LayoutNodeInfo> candidates2 = Lists.plus(ArrayUtilsKt.getConnectedNodes(node), touching2);
                                    for (LayoutNodeInfo candidate9 : candidates2) {
                                        Behaviors.detachNode(mapCapacity, candidate9);
                                    }
                                    Integer cellIdValue33 = Lists.firstElement(nextHubIds);
                                    int cellIndex2 = cellIdValue33 >>> 6;
                                    ArrayList<Pair2> mergedPieces3 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(candidates2, 10));
                                    for (LayoutNodeInfo nodes5 : candidates2) {
                                        Stop entry33 = new Stop(0, nodes5.id, nodes5.state, nodes5.name);
                                        mergedPieces3.add(new Pair2(entry33, nodes5));
                                    }
                                    Geometry.broadcastGroup(mapCapacity, cellIndex2, mergedPieces3);
                                }
                            }
                        }
                    }
                }
                // Global refreshes run after every node has been handled in this step.
                Behaviors.refreshAll(mapCapacity);
                IntRangeFactory.refreshScores(mapCapacity);
                ProfileUtils.advanceAllJobs(mapCapacity);
                // Every 64 elapsed ticks: budget decay, breakdowns, renewals, upkeep and map
                // updates.
                if (mapCapacity.elapsedTicks % 64 == 0) {
                    RandomSource random3 = mapCapacity.seededRandom;
                    for (LayoutNodeInfo stations3 : nodes) {
                        if (stations3 == null) {
                            continue;
                        }
                        ArrayList<Integer> heldItems = stations3.items;
                        if (!stations3.enabled && stations3.minHeight <= 0) {
                            // The budget decays by 8 per 64 ticks and never drops below 1000.
                            int budget3 = stations3.budget - 8;
                            if (budget3 < 1000) {
                                budget3 = 1000;
                            }
                            stations3.budget = budget3;
                            // random breakdowns, more likely with a low budget
                            if (stations3.visible && stations3.lineIndex == 0 && stations3.level == 0) {
                                // Breakdown odds are (10000 minus budget) in 150000, doubled for
                                // traction type 0 in cells with climate below -250. For example,
                                // budget 4000 gives 6000 in 150000, or 4 percent. A breakdown
                                // lasts 64 or 128 steps.
                                int breakdownChance = 10000 - budget3;
                                if (stations3.getNode().tractionType == 0 && AppHelpers.cellClimate((Lists.firstElement(heldItems) >>> 6) % mapCapacity.settings.width,
                                        (Lists.firstElement(heldItems) >>> 6) / mapCapacity.settings.width, mapCapacity).value < -250) {
                                    breakdownChance *= 2;
                                }
                                // Draws come from the map's seeded random source, not a shared
                                // global one.
                                if (random3.nextInt(150000) < breakdownChance) {
                                    stations3.lineIndex = (random3.nextInt(2) + 1) * 64;
                                    stations3.breakdowns++;
                                }
                            }
                            if (stations3.visible && !stations3.isHidden) {
                                boolean active3 = stations3.active;
                                // Renewal marks a visible node hidden and pending with no path
                                // only after measureTime has passed. measureTime is the hold set
                                // when a hidden, pending search fails.
                                if (ComposeUiUtils.isDueForRenewal(stations3.childCount, mapCapacity, active3) && mapCapacity.elapsedTicks >= stations3.measureTime
                                        && ComposeUiUtils.containsItemOfType(stations3.state, 0, mapCapacity)) {
                                    stations3.isHidden = true;
                                    stations3.pending = true;
                                    stations3.slotIndices = null;
                                }
                            }
                            // The check is for equality, so event 6 fires only on a pass where the
                            // difference is exactly lifespanYears times 365.
                            if (mapCapacity.currentWeek() - stations3.maxHeight == stations3.getNode().lifespanYears * 365) {
                                Geometry.emitEvent(6, stations3.id, mapCapacity);
                            }
                        }
                    }

                    Behaviors.updateDaily(mapCapacity);
                    IntRangeFactory.updateRecords(mapCapacity);
                    ProfileUtils.tickPlayers(mapCapacity);

                    for (LayoutNodeInfo nodeRouteScored2 : nodes) {
                        if (nodeRouteScored2 != null && (!nodeRouteScored2.enabled || nodeRouteScored2.visible)) {
                            if (nodeRouteScored2.minHeight > 0) {
                                continue;
                            }
                            ActionState stations15 = (ActionState) Lists.getOrNull(nodeRouteScored2.state, companies);
                            if (stations15 != null) {
                                // Upkeep: child weights are summed and scaled, whole 365ths of the
                                // running total are charged, and the remainder carries over. For
                                // example, an accumulated 100 plus 700 charges 2 and keeps 70.
                                int[] sumEntries10 = nodeRouteScored2.children;
                                long scaledInterval = 0;
                                for (int lookupKey3 : sumEntries10) {
                                    Node3 info4 = mapCapacity.registry.getNodeInfo(lookupKey3);
                                    scaledInterval += info4.weight;
                                }
                                long scaledInterval2 = ComposeUtils.scaleByG(mapCapacity, scaledInterval);
                                long totalUpkeep2 = (stations15.accumulated += scaledInterval2) / 365;
                                ComposeUtils.decrementTimer(mapCapacity, stations15, 2, totalUpkeep2);
                                nodeRouteScored2.timeOffset -= totalUpkeep2;
                                stations15.accumulated %= 365;
                            }
                        }
                    }
                    // Terrain is updated here off step boundaries. On a boundary the step block
                    // does it when elapsedTicks is a multiple of 64, so each 64-tick mark updates
                    // terrain once.
                    if (mapCapacity.elapsedTicks % mapCapacity.stepLength() != 0) {
                        Terrain.updateTerrain(mapCapacity);
                    }
                    Terrain.updateMoisture(mapCapacity);
                    SharedUtils.updateMarkets(mapCapacity);
                    // Removes landmarks that match ConditionCheck tag 9.
                    CollectionsUtil.removeIfMutable(mapCapacity.landmarks, new ConditionCheck(mapCapacity, (byte) 9));
                }
                // Runs once at each step boundary, every stepLength ticks.
                if (mapCapacity.elapsedTicks % mapCapacity.stepLength() == 0) {
                    int cycleStepShift = mapCapacity.currentStep();
                    AppHelpers.simulateTurn(mapCapacity, cycleStepShift);
                    mapCapacity.railCodes.clear();
                    Terrain.updateSoil(mapCapacity);
                    if (mapCapacity.elapsedTicks % 64 == 0) {
                        Terrain.updateTerrain(mapCapacity);
                    }
                    AppHelpers.updateRainfall(mapCapacity);
                    IntRangeFactory.updateFlags(mapCapacity);
                    ArrayUtilsKt.updateCompanies(mapCapacity);
                    BoardSearch.planActions(mapCapacity);
                    SharedUtils.recordDistances(mapCapacity);
                    // The recorded and scored work runs only when the cycle index for this seed
                    // and step is 1, and never on step 0.
                    int relic = ArrayUtilsKt.computeCycleIndex(mapCapacity.settings.seed, mapCapacity.currentStep());
                    boolean flag = relic == 1 && mapCapacity.currentStep() > 0;
                    if (flag) {
                        ComposeUtils.recordFrameHistory(mapCapacity);
                    }
                    if (ComposeUtils.isFrameDue(mapCapacity)) {
                        AppUtils.updateSlots(mapCapacity);
                        SharedUtils.generateCandidates(mapCapacity);
                    }
                    if (flag) {
                        SharedUtils.updateScores(mapCapacity);
                        Geometry.processEvents(mapCapacity);
                        IntRangeFactory.updateEconomy(mapCapacity);
                        Terrain.applyTerrainRules(mapCapacity);
                    }
                    long seedBase2 = ArrayUtilsKt.toLongSeed(mapCapacity.settings.seed);
                    int stepValue = mapCapacity.currentStep();
                    long mixed = ArrayUtilsKt.mixSeed(seedBase2 + stepValue);
                    // The counters rotate only when the mixed value of the seed plus the step
                    // number leaves remainder 101 modulo 10000, and never on step 0.
                    if (mixed % 10000L == 101L && mapCapacity.currentStep() > 0) {
                        SharedUtils.rotateCounters(mapCapacity);
                        ComposeUtils.advanceFrameState(mapCapacity);
                    }
                }
            }
        }
        // Incremented once per advance call, after the packets and all steps, so packet due ticks
        // count advance calls.
        tick += 1L;
    }

}
