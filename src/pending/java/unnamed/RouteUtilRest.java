package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Members of RouteUtil that nothing calls yet and that wait on classes of another version: the
 * per-owner replacement codes and the link list of the renewal screen (LinkInfo, Trackway). They
 * stay here unchanged; each moves back into RouteUtil once its classes exist and something calls
 * it.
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
}
