/*
 * Dispatches on a kind byte over one untyped item, which each case casts to the type it expects.
 * Kinds 11 to 15 and 23 to 25 build and return a value: text, a decoded pack, an overscroll
 * effect, a snapshot or a list of plot points. The others act on the item and return
 * Unit.INSTANCE. Any unlisted kind treats the item as a FocusModifier and clears its focus if
 * enabled.
 */
package unnamed;

import android.content.Context;
import java.util.Iterator;

/**
 * The first commit's TaggedEffectHandler bodies whose kinds nothing in the build creates and whose
 * classes exist nowhere yet (state checks and their repositories, overscroll tables, plot points,
 * the old FocusModifier), and its default. They stay here unchanged; each moves back once its
 * classes exist.
 */
public final class TaggedEffectHandlerRest {

    /**
     * No instances; invoke is static.
     */
    private TaggedEffectHandlerRest() {
    }

    public static Object invoke(byte kind, Object item) {
        switch (kind) {
            // Runs only for a ready check whose repository is not released. fetchNext is called
            // before current() is read, so a frame is fetched even when a current value leads
            // straight to flush.
            case  7 -> {
                StateCheck check = (StateCheck) item;
                if (check.isReady()) {
                    var owner = check.repository;
                    if (!owner.released) {
                        Command frame = check.dataSource.fetchNext();
                        if (check.dataSource.current() != null) {
                            owner.flush();
                        } else if (frame == null) {
                            owner.cachedA   = null;
                            owner.cachedB   = null;
                            owner.pendingHandle = null;
                            owner.flush();
                        } else {
                            owner.cachedA   = null;
                            owner.cachedB   = null;
                            owner.schedule(check, 9223372034707292159L, 0L);
                            owner.pendingHandle = frame;
                        }
                    }
                }
            }
            // The context's entry is taken from the repository map, the context leaves the
            // tracker, the repository restores from the entry, and only then is the entry cleared.
            case  8 -> {
                StateCheck check = (StateCheck) item;
                if (check.isReady() && check.context != null) {
                    var owner = check.repository;
                    var map = owner.map;
                    Object entry = (map != null) ? map.get(check.context) : null;
                    if (entry != null) {
                        var tracker = owner.tracker;
                        if (tracker != null) tracker.remove(check.context);
                        owner.restore((ObjectSetStorage) entry);
                        ((ObjectSetStorage) entry).clear();
                    }
                }
            }
            case 11, 14 -> {
                LabeledValue entry = (LabeledValue) item;
                // Label and value joined by a single space, for example "size 3".
                return new StringBuilder(entry.label).append(" ").append(entry.value).toString();
            }
            case 12 -> {
                HalfOpenRange range = (HalfOpenRange) item;
                // Half-open notation, for example start 2 and end 5 give "[2, 5)".
                return TextUtil.concat("[", range.start, ", ", range.end, ")");
            }
            case 13 -> {
                return ((TextHolder) item).text;
            }
            case 15 -> {
                // The decoder gets a method reference to the catalog's findExact as its lookup.
                byte[] bytes = (byte[]) item;
                PackDecoder decoder = PackDecoder.INSTANCE;
                PackCatalog catalog = PackCatalog.INSTANCE;
                return PackDecoder.decode(bytes,
                        new MethodReference(1, catalog, PackCatalog.class, "findExact",
                        "findExact(Lcom/rm/interchange/sim/PackRef;)Lcom/rm/interchange/sim/Pack;", 0, (byte) 26));
            }
            case 17 -> {
                Disposable disposable = ((DisposableHolder) item).disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
            }
            case 18 -> {
                LayoutNodeWrapper wrapper = (LayoutNodeWrapper) item;
                FocusModifier node = wrapper.node;
                // A failure while invalidating goes to node.rethrow; if rethrow returns, the throw
                // null raises a NullPointerException.
                try {
                    if (wrapper.isAttached()) {
                        wrapper.invalidateLayer(true);
                    }
                } catch (Throwable error) {
                    node.rethrow(error);
                    throw null;
                }
            }
            case 19 -> {
                // The layer is cast to LayerImpl, so any other OwnedLayer throws
                // ClassCastException.
                OwnedLayer layer = ((LayoutNodeWrapper) item).layer;
                if (layer != null) {
                    ((LayerImpl) layer).invalidate();
                }
            }
            case 21 -> {
                ModifierNodeHolder holder = (ModifierNodeHolder) item;
                if (holder.isAttached()) {
                    holder.node.invalidate();
                }
            }
            case 23 -> {   // builds an OverscrollEffect from values read out of the table
                SlotTable root = (SlotTable) item;
                int mode = RuntimeFlags.mode;
                LocalKey contextKey = Keys.contextKey;
                Context       androidCtx = (Context)       PackedValues.read(root, contextKey);
                Density      layout     = (Density)      PackedValues.read(root, LocalDensityKey.key);
                OverscrollConfiguration cfg = (OverscrollConfiguration) PackedValues.read(root, ConfigKeys.OVERSCROLL);
                // Returns null when the table holds no overscroll configuration; the context and
                // density read above are used only to build the effect.
                return cfg == null ? null : new OverscrollEffect(androidCtx, layout, cfg.glowColor, cfg.drawPadding);
            }
            case 24 -> { var r = (WorldMap) item; return new HeatmapSnapshot(r); }
            case 25 -> {   // build PlotPoint list from WorldMap
                WorldMap map = (WorldMap) item;
                // Points come in four groups, tagged 0 to 3 in the last PlotPoint argument:
                // consists, agents, tracks and routes. Each loop skips null entries and entries
                // whose state flags exclude them.
                ListBuilder pts = Launcher.newArrayList();
                Iterator trains = map.provinces.iterator();
                while (trains.hasNext()) {
                    TrainConsist tc = (TrainConsist) trains.next();
                    if (tc == null || tc.isDone || tc.depotIndex > 0) continue;
                    Integer first = (Integer) ListUtils.firstOrNull(tc.segments);
                    if (first == null) continue;
                    int seg  = first;
                    // sig is the segment above its low 6 bits, split by cols into a column and a
                    // row; cats is the low 2 bits. For example, seg 200 gives sig 3 and cats 0,
                    // and with cols 2 that is column 1, row 1.
                    int sig  = seg >>> 6;
                    float frac = BoardUtils2.coerceInFloat(
                            (float) tc.offsetBase / Registry.sizeOf(seg),
                            0.0F, 1.0F);
                    int cats = seg & 3;
                    int type = Registry.typeOf(seg);
                    int cols = map.config.stride;
                    // Ends are in quarter cells. For x, code 0 maps to 0, code 1 to 4 and others
                    // to 2; for y, code 2 maps to 0, code 3 to 4 and others to 2. With startX 0,
                    // endX 4 and frac 0.5, x is 0.5 plus the column.
                    int startX = cats != 0 ? (cats != 1 ? 2 : 4) : 0;
                    int endX   = type != 0 ? (type != 1 ? 2 : 4) : 0;
                    float x = ((endX - startX) * frac + startX) / 4.0F + sig % cols;
                    // sig / cols is integer division before the float conversion, so row is whole.
                    float row = sig / cols;
                    int startY = cats != 2 ? (cats != 3 ? 2 : 4) : 0;
                    int endY   = type != 2 ? (type != 3 ? 2 : 4) : 0;
                    float y = ((endY - startY) * frac + startY) / 4.0F + row;
                    pts.add(new PlotPoint(x, y, tc.lengthMeters, 0));
                }
                Iterator agents = map.buildingList.iterator();
                while (agents.hasNext()) {
                    Agent ag = (Agent) agents.next();
                    if (ag == null || ag.pinned || ag.restCount != 0) continue;
                    float[] xy = AgentMovement.computeDrawPosition(map, ag);
                    pts.add(new PlotPoint(xy[0], xy[1], ag.index, 1));
                }
                Iterator tracks = map.cities.iterator();
                while (tracks.hasNext()) {
                    Track rs = (Track) tracks.next();
                    if (rs == null || rs.hidden) continue;
                    // Positions are stored in 1/4096 units; 8192 becomes 2.0.
                    pts.add(new PlotPoint(
                        (float) rs.direction / 4096f,
                        (float) rs.startIndex / 4096f,
                        rs.groupIndex, 2));
                }
                Iterator routes = map.towns.iterator();
                while (routes.hasNext()) {
                    RouteState rs2 = (RouteState) routes.next();
                    if (rs2 == null || rs2.isPaused || rs2.bestScore != 0) continue;
                    pts.add(new PlotPoint(
                        (float) rs2.direction / 4096f,
                        (float) rs2.startIndex / 4096f,
                        rs2.groupIndex, 3));
                }
                return Launcher.toImmutable(pts);
            }
            // Kinds 26 to 28 act only on enabled nodes.
            case 26 -> {
                FocusModifier node = (FocusModifier) item;
                if (node.isEnabled()) {
                    FocusModifier.updateFocusFromInput(node, false, 7);
                }
            }
            case 27 -> {
                FocusModifier node = (FocusModifier) item;
                if (node.isEnabled()) {
                    FocusModifier.reconcileFocus(node, false, 7);
                }
            }
            case 28 -> {
                FocusModifier node = (FocusModifier) item;
                if (node.isEnabled()) {
                    node.commitFocus();
                }
            }
            default -> {
                FocusModifier node = (FocusModifier) item;
                if (node.isEnabled()) {
                    node.clearFocus(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
