package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A member of RouteUtil that nothing calls yet and that waits on classes of another version: the
 * link list of the renewal screen (LinkInfo, Trackway). It stays here unchanged and moves back
 * into RouteUtil once its classes exist and something calls it.
 */
public abstract class RouteUtilRest extends RouteUtil {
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
