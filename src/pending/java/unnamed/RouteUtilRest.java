package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Members of RouteUtil that nothing calls yet and that wait on classes of another version: the
 * renewal queue run (processPending: ships as Track, the fleet lists by kind, the train and road
 * vehicle clones), the per-owner replacement codes and the link list of the renewal screen
 * (LinkInfo, Trackway). They stay here unchanged; each moves back into RouteUtil once its classes
 * exist and something calls it.
 */
public abstract class RouteUtilRest extends RouteUtil {
    /**
     * Only for a flagged cell of the given owner: maps each open area of the cell's transport
     * mode, other than the one it already uses, to its nonzero code. In every other case the
     * shared EmptyMapValue.INSTANCE is returned.
     */
    public static final Map<Integer, Integer> replacementCodes(int ownerKey, RouteAccess c, WorldMap world) {
        if (c.getOwnerId() == ownerKey) {
            boolean isTrain = c instanceof TrainConsist;
            boolean flagged = isTrain ? ((TrainConsist) c).isActive
                    : c instanceof ItemMeasureState ? ((ItemMeasureState) c).inDepot
                    : c instanceof RouteState && ((RouteState) c).isPaused;
            if (flagged) {
                // Trains are assessed once, outside the area loop, because the assessment does not
                // depend on the candidate area.
                final Assessment assessment = isTrain ? assessTrain(world, (TrainConsist) c) : null;
                final HashMap<Integer, Integer> codes = new HashMap<>();
                for (Area area : world.sourceData.areas) {
                    if (!UnitRules.isOpen(world, area)) {
                        continue;
                    }
                    final TransportMode mode = area.transport;
                    final int areaId = area.id;
                    int code;
                    if (isTrain) {
                        if (mode != TransportMode.ENGINE) {
                            continue;
                        }
                        final TrainConsist t = (TrainConsist) c;
                        // A train is compared against its first engine model only.
                        if (areaId == ArrayUtils.first(t.wagonIds)) {
                            continue;
                        }
                        code = trainBlockCode(world, t, BoardUtils.wagonsFor(areaId, t), assessment);
                    } else if (c instanceof ItemMeasureState) {
                        if (mode != TransportMode.ROAD) {
                            continue;
                        }
                        final ItemMeasureState u = (ItemMeasureState) c;
                        if (areaId == u.slot) {
                            continue;
                        }
                        code = roadCode(world, u, area);
                    } else {
                        if (!(c instanceof RouteState) || mode != TransportMode.AIRCRAFT) {
                            continue;
                        }
                        final RouteState rr = (RouteState) c;
                        if (areaId == rr.itemId) {
                            continue;
                        }
                        code = approachCode(world, rr, area);
                    }
                    // Code 0 is left out of the map, so absent keys and zero codes mean the same
                    // thing.
                    if (code != 0) {
                        codes.put(areaId, code);
                    }
                }
                return codes;
            }
        }
        return EmptyMapValue.INSTANCE;
    }

    public static final void processPending(WorldMap world) {
        final Callbacks list = world.sourceData;
        ArrayList<Long> pendingEntries = world.eventQueue;
        if (pendingEntries.isEmpty()) {
            return;
        }
        // The queue is copied and cleared first, so entries added while this loop runs wait for
        // the next call.
        long[] snapshot = ListHelpers.toPrimitiveLongs(pendingEntries);
        pendingEntries.clear();

        for (long packed : snapshot) {
            int kind = (int) (packed >> 32);
            int cellId = (int) packed;
            List<RouteAccess> cellList = BoardUtils2.listForIndex(world, kind);
            RouteAccess c = ListHelpers.getOrNull(cellId, cellList);
            if (c == null) {
                continue;
            }

            StreamState stream = ListHelpers.getOrNull(c.getOwnerId(), world.companies);
            if (stream == null) {
                continue;
            }

            int code = evaluateCell(world, c);
            updateCell(code, c, world, true);

            if (code == 0) {
                boolean flagged;
                if (c instanceof TrainConsist) {
                    flagged = ((TrainConsist) c).isActive;
                } else if (c instanceof ItemMeasureState) {
                    flagged = ((ItemMeasureState) c).inDepot;
                } else if (c instanceof Track) {
                    flagged = ((Track) c).isReserved;
                } else {
                    flagged = c instanceof RouteState && ((RouteState) c).isPaused;
                }

                // A flagged cell that evaluates to 0 is replaced by a clone built on its linked
                // area, and the cost is charged to the stream. The clone is then re-evaluated
                // without queuing, and the usual refresh is skipped for it.
                if (flagged) {
                    RouteAccess updated;
                    if (c instanceof TrainConsist) {
                        TrainConsist d = (TrainConsist) c;
                        ArrayList<TrainCar> remapped = remapWagons(world, stream, d);
                        if (remapped == null) {
                            continue;
                        }

                        long cost = trainCost(world, d, remapped);
                        updated = BoardUtils.cloneTrain(world, d, remapped);
                        world.provinces.set(d.trainId, updated);
                        CostScaling.adjustByDelta(world, stream, 1, cost);
                    } else if (c instanceof ItemMeasureState) {
                        ItemMeasureState u = (ItemMeasureState) c;
                        int freshVal = findLinkedIndex(stream, 1, u.itemIndex, u.slot);
                        Area aFresh = list.getArea(freshVal);
                        long cost = CostScaling.scaleByFactorI(world, aFresh.value) - AgentMovement.getWaitPenalty(world, u);
                        updated = BoardUtils.cloneItem(world, u, aFresh);
                        world.buildingList.set(u.id, updated);
                        CostScaling.adjustByDelta(world, stream, 1, cost);
                    } else if (c instanceof Track) {
                        Track tm = (Track) c;
                        int freshVal = findLinkedIndex(stream, 2, tm.index, tm.itemId);
                        Area aFresh = list.getArea(freshVal);
                        long cost = remainingCost(world, tm.getSpec().value, tm.startTime, tm.getSpec().weight, aFresh);
                        updated = BoardUtils.cloneTrack(world, tm, aFresh);
                        world.cities.set(tm.trackId, updated);
                        CostScaling.adjustByDelta(world, stream, 1, cost);
                    } else if (c instanceof RouteState) {
                        RouteState rr = (RouteState) c;
                        int freshVal = findLinkedIndex(stream, 3, rr.index, rr.itemId);
                        Area aFresh = list.getArea(freshVal);
                        long cost = remainingCost(world, rr.getItem().value, rr.pairIndex, rr.getItem().weight, aFresh);
                        updated = BoardUtils.cloneWithType(world, rr, aFresh);
                        world.aircraft.set(rr.routeId, updated);
                        CostScaling.adjustByDelta(world, stream, 1, cost);
                    } else {
                        continue;
                    }

                    updated.setSettled(false);
                    // Sets only the two highest bits, 0xC0000000.
                    updated.setFlags(-1073741824);
                    int fresh = evaluateCell(world, updated);
                    updateCell(fresh, updated, world, false);
                    world.mapDirty = true;
                    continue;
                }
            }

            if (c instanceof TrainConsist) {
                UnitRules.refreshTrain(world, (TrainConsist) c);
            } else if (c instanceof ItemMeasureState) {
                UnitRules.refreshItem(world, (ItemMeasureState) c);
            } else if (c instanceof Track) {
                UnitRules.refreshTrack(world, (Track) c);
            } else if (c instanceof RouteState) {
                UnitRules.refreshRoute(world, (RouteState) c);
            }
        }
    }

    public static final List<LinkInfo> listLinkInfos(WorldMap world, int ownerKey) {
        final Callbacks list = world.sourceData;
        StreamState stream = ListHelpers.getOrNull(ownerKey, world.companies);
        if (stream == null) {
            return EmptyListValue.INSTANCE;
        }

        final ArrayList<LinkEntry> queue = stream.queue;
        final ArrayList<LinkInfo> destination = new ArrayList<>(CollectionUtil.sizeHint(queue, 10));

        for (LinkEntry item : queue) {
            int idx = item.kind;
            int source = item.fromId;
            int dest = item.toId;
            int gid = item.groupId;

            Map<Integer, Trackway> s = list.getArea(source).links;
            Map<Integer, Trackway> d = list.getArea(dest).links;

            ArrayList<VehicleGroup> groups = stream.buckets[idx];
            VehicleGroup match = null;
            for (VehicleGroup g : groups) {
                if (g.id == gid) {
                    match = g;
                    break;
                }
            }

            // Entries with no matching group, such as group -1, get an empty name.
            String name = match != null && match.name != null ? match.name : "";
            destination.add(new LinkInfo(idx, source, dest, gid, s, d, name));
        }
        return destination;
    }

    // The ship branches of evaluateCell and lookupLinkIndex (ships as Track, which no file has and
    // nothing creates), kept unchanged; until Track exists a ship falls to those methods' -1.
    static int evaluateTrack(WorldMap world, RouteAccess c, StreamState stream, int kind, Callbacks list) {
        if (c instanceof Track) {
            final Track tm = (Track) c;
            int val = findLinkedIndex(stream, kind, tm.index, tm.itemId);
            final Area p = list.findArea(val);
            if (p == null) {
                return -1;
            }

            boolean openShip = (p.transport == TransportMode.SHIP) && UnitRules.isOpen(world, p);
            int code = openShip ? 0 : 1;
            return applyStallPenalty(stream, code, remainingCost(world, tm.getSpec().value, tm.startTime, tm.getSpec().weight, p));
        }
        return -1;
    }

    static int lookupTrack(RouteAccess c, StreamState stream, int kind) {
        if (c instanceof Track) {
            final Track tm = (Track) c;
            return findLinkedIndex(stream, kind, tm.index, tm.itemId);
        }
        return -1;
    }
}
