package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The first commit's TwoArgLambda bodies that nothing creates yet and whose classes the build
 * doesn't have (another version's route rows, map layers, chapter and player cards, animation and
 * text-selection menus; kind 20 is CityUiSections.ListSection's restart, and nothing makes that
 * section). Each case moves back once its classes exist and something makes it; until then
 * TwoArgLambda takes only the sections' kinds 19, 21, 22 and 25 (CityUiSections); its default
 * branch (a panel restart over another version's cell) is here too.
 */
public final class TwoArgLambdaRest implements BinaryOperation {
    public final byte kind;
    public final Object primary;
    public final Object secondary;

    public TwoArgLambdaRest(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        Object empty = Composer.EMPTY;
        TextClassificationResult result = null;
        b42 unit = b42.a;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                {
                    KeyFilter filter = (KeyFilter) primary;
                    RowState rowState = (RowState) secondary;
                    int index = (Integer) first;
                    RouteEntry entry = (RouteEntry) second;
                    // Entries whose key is in the filter are neither updated nor announced. Only
                    // accepted entries reach update and then send.
                    if (!filter.keys.contains(entry.key)) {
                        rowState.update(index, entry);
                        rowState.changes.send(unit);
                    }
                    return unit;
                }
            case 1:
                {
                    GameState state = (GameState) primary;
                    PlanResult plan = (PlanResult) secondary;
                    Canvas2 canvas = (Canvas2) first;
                    DrawInfo drawer = (DrawInfo) second;
                    long idle = Tints.IDLE;
                    int[] path = AppUtils.findPath(state, plan.startX, plan.startY, plan.endX, plan.endY, plan.kind);
                    // Nothing is drawn when no path is found or no blocked flags are returned.
                    if (path != null) {
                        boolean[] flags = Behaviors.findBlockedFlags(state, plan);
                        if (flags != null) {
                            int length = path.length;
                            // flags is read at the same index as path, so it must be at least as
                            // long as path.
                            for (int i = 0; i < length; i++) {
                                int cell = path[i];
                                // each path entry packs a tile index and a 0..63 sub-cell part
                                int tile = cell / 64;
                                // With width 10, cell 651 gives tile 10 and part 11, so x = 0 and
                                // y = 1.
                                int width = state.config.width;
                                int x = tile % width;
                                int y = tile / width;
                                int part = cell % 64;
                                boolean flagged = flags[i];
                                long fill;
                                if (flagged) {
                                    fill = Tints.ACTIVE_FILL;
                                } else {
                                    fill = idle;
                                }
                                long stroke;
                                if (flagged) {
                                    stroke = Tints.ACTIVE_STROKE;
                                } else {
                                    stroke = idle;
                                }
                                drawer.drawCell(canvas, x, y, part, fill, stroke);
                            }
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    GameState state = (GameState) primary;
                    Station station = (Station) secondary;
                    Canvas2 canvas = (Canvas2) first;
                    DrawInfo drawer = (DrawInfo) second;
                    long bottom = ConnectorUtils.maskBottom;
                    int startX = station.startX;
                    int endX = station.endX;
                    int minX = Math.min(startX, endX);
                    int maxX = Math.max(startX, endX);
                    int startY = station.startY;
                    int endY = station.endY;
                    int minY = Math.min(startY, endY);
                    int maxY = Math.max(startY, endY);
                    // outline: tiles within 4 of the station that lie outside it
                    int y = minY - 4;
                    int lastY = maxY + 4;
                    if (y <= lastY) {
                        while (true) {
                            int x = minX - 4;
                            int lastX = maxX + 4;
                            if (x <= lastX) {
                                while (true) {
                                    // isInside is tested first, so indexOf and the occupancy
                                    // lookup run only for tiles on the map. Outline tiles off the
                                    // map are skipped.
                                    if (state.isInside(x, y) && (minX > x || x > maxX || minY > y || y > maxY)) {
                                        // Occupied tiles get maskRight and free ones get maskTop.
                                        drawer.fillCell(canvas, x, y, state.occupancy[state.indexOf(x, y)] != 0 ? ConnectorUtils.maskRight : ConnectorUtils.maskTop);
                                    }
                                    // The loop compares with == before incrementing, so both ends
                                    // are inclusive.
                                    if (x == lastX) {
                                        break;
                                    }
                                    x++;
                                }
                            }
                            if (y == lastY) {
                                break;
                            }
                            y++;
                        }
                    }
                    // Station tiles run inclusively from the smaller to the larger coordinate on
                    // each axis, so start and end may be given in either order.
                    int rowY = Math.min(startY, endY);
                    int rowEnd = Math.max(startY, endY);
                    if (rowY <= rowEnd) {
                        while (true) {
                            int colX = Math.min(startX, endX);
                            int colEnd = Math.max(startX, endX);
                            if (colX <= colEnd) {
                                while (true) {
                                    if (state.isInside(colX, rowY)) {
                                        boolean blocked = state.isBlocked(colX, rowY);
                                        // A blocked tile uses bottom for both fill and stroke.
                                        drawer.drawCell(canvas, colX, rowY, station.part, !blocked ? ConnectorUtils.maskLeft : bottom, !blocked ? AppUtils.shiftHigh(3439329279L) : bottom);
                                    }
                                    if (colX == colEnd) {
                                        break;
                                    }
                                    colX++;
                                }
                            }
                            if (rowY == rowEnd) {
                                return unit;
                            }
                            rowY++;
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    GameState state = (GameState) primary;
                    Bounds2 bounds = (Bounds2) secondary;
                    Canvas2 canvas = (Canvas2) first;
                    DrawInfo drawer = (DrawInfo) second;
                    long bottom = ConnectorUtils.maskBottom;
                    int endY = bounds.endY;
                    int endX = bounds.endX;
                    int startY = bounds.startY;
                    int startX = bounds.startX;
                    ArrayList players = state.players;
                    ActionState player = (ActionState) Lists.getAt(bounds.playerIndex, players);
                    boolean reachable;
                    // A missing player counts as unreachable, and computeAffinity is not called.
                    if (player != null && IntRangeFactory.computeAffinity(state, player, bounds) >= 0L) {
                        reachable = true;
                    } else {
                        reachable = false;
                    }
                    // The walk moves from start toward end one tile at a time, stepping by -1, 0
                    // or 1 on each axis, and draws steps + 1 tiles. Start (2,3) to end (5,3) gives
                    // dx = 3, stepX = 1, stepY = 0 and tiles (2,3) through (5,3). The walk lands
                    // on end only when the segment is horizontal, vertical, or has equal |dx| and
                    // |dy|.
                    int dx = endX - startX;
                    int stepX = IntRangeFactory.clamp(dx, -1, 1);
                    int dy = endY - startY;
                    int stepY = IntRangeFactory.clamp(dy, -1, 1);
                    int steps = Math.max(Math.abs(dx), Math.abs(dy));
                    // part is 1 whenever there is horizontal movement, so diagonals also get 1 and
                    // a zero-length segment gets 2.
                    int part = stepX != 0 ? 1 : 2;
                    if (steps >= 0) {
                        int step = 0;
                        while (true) {
                            int x = stepX * step + startX;
                            int y = stepY * step + startY;
                            if (state.isInside(x, y)) {
                                drawer.drawCell(canvas, x, y, part, reachable ? ConnectorUtils.maskLeft : bottom, reachable ? AppUtils.shiftHigh(3439329279L) : bottom);
                            }
                            if (step == steps) {
                                return unit;
                            }
                            step++;
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    GameState state = (GameState) primary;
                    Segment segment = (Segment) secondary;
                    Canvas2 canvas = (Canvas2) first;
                    DrawInfo drawer = (DrawInfo) second;
                    long base = Palette.BASE;
                    int endY = segment.endY;
                    int endX = segment.endX;
                    int startY = segment.startY;
                    int startX = segment.startX;
                    ArrayList players = state.players;
                    ActionState player = (ActionState) Lists.getAt(segment.playerIndex, players);
                    boolean recent;
                    if (player != null && IntRangeFactory.computeRecent(state, player, segment) >= 0L) {
                        recent = true;
                    } else {
                        recent = false;
                    }
                    int dx = endX - startX;
                    int stepX = IntRangeFactory.clamp(dx, -1, 1);
                    int dy = endY - startY;
                    int stepY = IntRangeFactory.clamp(dy, -1, 1);
                    int steps = Math.max(Math.abs(dx), Math.abs(dy));
                    // Unlike case 3, part here is 2 for diagonals and 1 for a zero-length segment.
                    int part = stepY == 0 ? 1 : 2;
                    if (steps >= 0) {
                        int step = 0;
                        while (true) {
                            int x = stepX * step + startX;
                            int y = stepY * step + startY;
                            if (state.isInside(x, y)) {
                                drawer.drawCell(canvas, x, y, part, recent ? Palette.ACTIVE : base, recent ? AppUtils.ofInt(1728053247) : base);
                            }
                            if (step == steps) {
                                return unit;
                            }
                            step++;
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    GameState state = (GameState) primary;
                    Ray ray = (Ray) secondary;
                    Canvas2 canvas = (Canvas2) first;
                    DrawInfo drawer = (DrawInfo) second;
                    long base = Palette.BASE;
                    int endX = ray.endX;
                    int startX = ray.startX;
                    int dx = endX - startX;
                    int stepX = IntRangeFactory.clamp(dx, -1, 1);
                    int endY = ray.endY;
                    int startY = ray.startY;
                    int dy = endY - startY;
                    int stepY = IntRangeFactory.clamp(dy, -1, 1);
                    int steps = Math.max(Math.abs(dx), Math.abs(dy));
                    int part = stepY == 0 ? 1 : 2;
                    if (steps >= 0) {
                        int step = 0;
                        while (true) {
                            int x = stepX * step + startX;
                            int y = stepY * step + startY;
                            if (state.isInside(x, y)) {
                                boolean marked;
                                // When checkReserved is set, only the reserved set decides.
                                // Otherwise a tile is marked when it is passable and not blocked.
                                if (ray.checkReserved) {
                                    marked = state.reserved.contains(state.indexOf(x, y));
                                } else if (state.isPassable(x, y) && !state.isBlocked(x, y)) {
                                    marked = true;
                                } else {
                                    marked = false;
                                }
                                drawer.drawCell(canvas, x, y, part, marked ? Palette.SELECTED : base, marked ? AppUtils.ofInt(1728053247) : base);
                            }
                            if (step == steps) {
                                return unit;
                            }
                            step++;
                        }
                    }
                    return unit;
                }
            case 6:
                {
                    GameState state = (GameState) primary;
                    Area area = (Area) secondary;
                    Canvas2 canvas = (Canvas2) first;
                    DrawInfo drawer = (DrawInfo) second;
                    int areaStyle = Palette.AREA_STYLE;
                    int endX = area.endX;
                    int startX = area.startX;
                    int startY = area.startY;
                    int endY = area.endY;
                    // Every map tile of the rectangle is filled, both corners included, in either
                    // corner order.
                    int y = Math.min(startY, endY);
                    int maxY = Math.max(startY, endY);
                    if (y <= maxY) {
                        while (true) {
                            int x = Math.min(startX, endX);
                            int maxX = Math.max(startX, endX);
                            if (x <= maxX) {
                                while (true) {
                                    if (state.isInside(x, y)) {
                                        drawer.fillCell(canvas, x, y, Palette.AREA);
                                    }
                                    if (x == maxX) {
                                        break;
                                    }
                                    x++;
                                }
                            }
                            if (y == maxY) {
                                return unit;
                            }
                            y++;
                        }
                    }
                    return unit;
                }
            case 7:
                {
                    GameState state = (GameState) primary;
                    Route route = (Route) secondary;
                    Canvas2 canvas = (Canvas2) first;
                    DrawInfo drawer = (DrawInfo) second;
                    long base = Tints.BASE;
                    boolean highlightAll = route.highlightAll;
                    int[] path = AppUtils.findPath(state, route.startX, route.startY, route.endX, route.endY, route.kind);
                    if (path != null) {
                        Iterable candidates = FocusHelper.findCandidates(state, route);
                        // Candidate coordinates are turned into tile indices so they can be
                        // compared with cell / 64 from the path, not with the packed cell.
                        ArrayList<Integer> indices = new ArrayList<>(bo.O0(candidates, 10));
                        for (Coord coord : (Iterable<Coord>) candidates) {
                            indices.add(Integer.valueOf(state.indexOf(coord.x, coord.y)));
                        }
                        Set indexSet = Lists.toSet(indices);
                        for (int cell : path) {
                            int tile = cell / 64;
                            boolean active;
                            if (!highlightAll && !indexSet.contains(tile)) {
                                active = false;
                            } else {
                                active = true;
                            }
                            int width = state.config.width;
                            int x = tile % width;
                            int y = tile / width;
                            int part = cell % 64;
                            long fill;
                            // With highlightAll every cell is active, so each gets the active
                            // stroke but the idle fill. Otherwise only candidate tiles get the
                            // active fill and stroke.
                            if (highlightAll) {
                                fill = Tints.IDLE;
                            } else if (active) {
                                fill = Tints.ACTIVE_FILL;
                            } else {
                                fill = base;
                            }
                            long stroke;
                            if (active) {
                                stroke = Tints.ACTIVE_STROKE;
                            } else {
                                stroke = base;
                            }
                            drawer.drawCell(canvas, x, y, part, fill, stroke);
                        }
                    }
                    return unit;
                }
            case 8:
                {
                    RestartableLambda effect = (RestartableLambda) primary;
                    Layer layer = (Layer) secondary;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // S receives the lowest bit of changed and whether its two low bits differ
                    // from 2: for changed = 2 that is (0, false), for changed = 3 it is (1, true).
                    // When S returns false, V runs in place of the body. The same check guards
                    // cases 10, 12, 15, 17, 21, 22, 23 and 24.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        effect.invoke(layer, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    ContentMeasurer measurer = (ContentMeasurer) primary;
                    RestartableLambda effect = (RestartableLambda) secondary;
                    TextScope scope = (TextScope) first;
                    SlotConstraints constraints = (SlotConstraints) second;
                    Layer layer = new Layer(scope, constraints.value);
                    // The content is wrapped in a kind 8 lambda that carries the new Layer, so
                    // effect receives the layer built from this scope and these constraints.
                    TwoArgLambda lambda = new TwoArgLambda(effect, layer, (byte) 8);
                    // This is the only case that returns something other than unit.
                    return measurer.measure(scope, scope.prepare(new RestartableLambda(-431986394, true, lambda)), constraints.value);
                }
            case 10:
                {
                    Effect2 header = (Effect2) primary;
                    RestartableLambda effect = (RestartableLambda) secondary;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // header runs before the content.
                        header.invoke(composer, 0);
                        effect.invoke(composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    Renderer renderer = (Renderer) primary;
                    RenderSpec spec = (RenderSpec) secondary;
                    Composer composer = (Composer) first;
                    renderer.render(spec, composer, AppHelpers.spreadBits(1));
                    return unit;
                }
            case 12:
                {
                    NestedMenu menu = (NestedMenu) primary;
                    Dispatch dispatch = (Dispatch) secondary;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        boolean menuChanged = composer.changedInstance(menu);
                        Object remembered = composer.rememberedValue();
                        // The state holder is rebuilt when f(menu) returns true or the slot still
                        // holds the empty marker, and it is stored with j0. Otherwise the
                        // remembered holder is reused.
                        if (menuChanged || remembered == empty) {
                            remembered = ResourceLoader.stateOf(new Holder2(0, menu, NestedMenu.class, "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                    (byte) 2));
                            composer.updateRememberedValue(remembered);
                        }
                        BoardOverlay.show(dispatch, (MenuState) ((TrackState) remembered).getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    Dispatch dispatch = (Dispatch) primary;
                    MenuState menuState = (MenuState) secondary;
                    Composer composer = (Composer) first;
                    BoardOverlay.show(dispatch, menuState, composer, AppHelpers.spreadBits(1));
                    return unit;
                }
            case 14:
                {
                    Listener2 listener = (Listener2) primary;
                    Placement2 placement = (Placement2) secondary;
                    int index = (Integer) first;
                    // Releasable items are queued on listener.pending, and Retained items are left
                    // alone. PendingBlock and qb1 items are recorded at index before being
                    // forgotten or having c() called. Any other value is ignored.
                    if (second instanceof Releasable) {
                        Releasable item = (Releasable) second;
                        listener.pending.add(item);
                    } else if (!(second instanceof Retained)) {
                        if (second instanceof PendingBlock) {
                            ArrayUtilsKt.recordEntry(placement, index, second);
                            listener.forget((PendingBlock) second);
                        } else if (second instanceof qb1) {
                            ArrayUtilsKt.recordEntry(placement, index, second);
                            ((qb1) second).c();
                        }
                    }
                    return unit;
                }
            case 15:
                {
                    Holder4 holder = (Holder4) primary;
                    RestartableLambda effect = (RestartableLambda) secondary;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Boolean value = (Boolean) holder.activeState.getValue();
                        boolean active = value;
                        composer.startGroup(207, 0, null, value);
                        boolean activeChanged = composer.changed(active);
                        if (active) {
                            effect.invoke(composer, 0);
                        } else {
                            // Hiding drops what the group held; its slots start afresh when shown.
                            composer.deactivateToEndGroup(activeChanged);
                        }
                        // end(false) runs on both the active and the inactive path.
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    List list = (List) primary;
                    GameState state = (GameState) secondary;
                    Composer composer = (Composer) first;
                    ComposeUiUtils.showItemList(list, state, composer, AppHelpers.spreadBits(1));
                    return unit;
                }
            case 17:
                {
                    ThemeColors colors = (ThemeColors) primary;
                    AnyObject onExit = (AnyObject) secondary;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextBlock.text(ComposeUiUtils.resolveStringResource((ResourceEntry) Strings.exitMessage.getValue(), composer),
                                null, colors.titleColor, 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, TextStyles.primary, composer, 0, 12582912, 131066);
                        AppUtils.label(ComposeUiUtils.resolveStringResource((ResourceEntry) Strings2.exitAction.getValue(), composer),
                                true, false, ToolIcon.Exit, null, onExit, composer, 3120, 20);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    uz0 coordinator = (uz0) primary;
                    RenderRequest request = (RenderRequest) secondary;
                    PathSink sink = (PathSink) first;
                    Coords coords = (Coords) second;
                    NodeHandle node = coordinator.z;
                    // U and T are assigned before observeReads runs. X is set true when the node
                    // is not attached, and false only after the reads were observed.
                    if (node.isAttached()) {
                        coordinator.U = sink;
                        coordinator.T = coords;
                        SnapshotObserverHolder snapshotObserver = NodeOwners.requireHost(node).getSnapshotObserver();
                        ChangeCallback callback = uz0.a0;
                        snapshotObserver.observer.observeReads(coordinator, callback, request);
                        coordinator.X = false;
                    } else {
                        coordinator.X = true;
                    }
                    return unit;
                }
            case 20:
                {
                    ArrayList list = (ArrayList) primary;
                    iv0 modifier = (iv0) secondary;
                    Composer composer = (Composer) first;
                    CityUiSections.listSection(list, modifier, composer, AppHelpers.spreadBits(49));
                    return unit;
                }
            case 23:
                {
                    Alpha tint = (Alpha) primary;
                    ActionState player = (ActionState) secondary;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        byte[] avatar = player.avatar;
                        AppUtils.drawIndicator(ToolIcon.Home, tint, avatar, 40.0F, composer, 3078, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    String label = (String) primary;
                    ThemeColors colors = (ThemeColors) secondary;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextBlock.text(label, null, colors.bodyColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                                0, null, TextStyles.secondary, composer, 0, 12582912, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 26:
                {
                    FloatHolder holder = (FloatHolder) primary;
                    VectorFn fn = (VectorFn) secondary;
                    float target = (Float) first;
                    float current = holder.value;
                    // holder.value moves by fn applied to the remaining distance. With current 10,
                    // target 20 and an fn that halves its input, the value becomes 15.
                    holder.value = fn.apply(target - current) + current;
                    return unit;
                }
            case 27:
                {
                    EmptyMarker painter = (EmptyMarker) primary;
                    Drawable drawable = (Drawable) secondary;
                    Composer composer = (Composer) first;
                    painter.showDrawable(drawable, composer, AppHelpers.spreadBits(49));
                    return unit;
                }
            case 28:
                {
                    SelectionState selectionState = (SelectionState) primary;
                    aw scope = (aw) secondary;
                    MenuBuilder builder = (MenuBuilder) first;
                    Context context = (Context) second;
                    boolean editable = selectionState.isEditable();
                    Cell current = selectionState.currentText();
                    String text;
                    if (current != null) {
                        text = current.text;
                    } else {
                        text = null;
                    }
                    uz1 selection = selectionState.selection;
                    uz1 range;
                    if (selection != null) {
                        long packed = selection.a;
                        u01 mapping = selectionState.offsetMapping;
                        // The selection packs its start offset in the high 32 bits and its end
                        // offset in the low 32. Each half is mapped through the offset mapping,
                        // then the two are packed again. For packed = (3L << 32) | 7 the offsets
                        // read are 3 and 7.
                        long mapped = Behaviors.packTextRange(mapping.k((int) (packed >> 32)), mapping.k((int) (packed & 0xffffffffL)));
                        range = new uz1(mapped);
                    } else {
                        range = null;
                    }
                    Flag2 classifier = selectionState.classifier;
                    Holder5 defaults = new Holder5(selectionState, scope, context, (byte) 26);
                    j30 dispatcher = Dispatcher2.DEFAULT;
                    // Classification items are offered only on API 28 and later, and only when
                    // there is text, a range and a classifier that is a SelectableState. Every
                    // other case gets the default items alone.
                    if (Build.VERSION.SDK_INT >= 28 && text != null && range != null && classifier != null && classifier instanceof SelectableState) {
                        SelectableState selectable = (SelectableState) classifier;
                        long rangeValue = range.a;
                        Object host = selectable.host;
                        PendingSlot pending = selectable.pending;
                        // A stored classification is used at most once because the slot is cleared
                        // here. A later call without a new result shows only the default items.
                        if (pending.isSet()) {
                            TextClassificationResult value = (TextClassificationResult) selectable.lastResult.getValue();
                            // reuse the last classification only when it matches the current text and range
                            result = value == null || !uz1.b(rangeValue, value.range) || !CollectionUtils.areEqual(text, value.text) ? null : value;
                            pending.set(null);
                        }
                        if (result == null) {
                            defaults.addDefaultItems(builder);
                        } else {
                            ArrayList icons = result.icons;
                            TextClassification classification = result.classification;
                            // The first action, if there is one, goes in before the default items,
                            // and every later action goes in after them. icons is read at the same
                            // index as each action, so it must hold at least as many entries as
                            // there are actions.
                            if (!classification.getActions().isEmpty()) {
                                Drawable drawable = (Drawable) icons.get(0);
                                ActionIcon item = new ActionIcon(host, classification, 0, drawable);
                                builder.menu.add(item);
                            } else if ((classification.getIcon() != null || !TextUtils.isEmpty(classification.getLabel()))
                                    && (classification.getIntent() != null || classification.getOnClickListener() != null)) {
                                Drawable icon = classification.getIcon();
                                ActionIcon item = new ActionIcon(host, classification, -1, icon);
                                builder.menu.add(item);
                            }
                            defaults.addDefaultItems(builder);
                            List<RemoteAction> actions = classification.getActions();
                            int size = actions.size();
                            for (int i = 0; i < size; i++) {
                                RemoteAction action = actions.get(i);
                                if (i > 0) {
                                    Drawable drawable = (Drawable) icons.get(i);
                                    ActionIcon item = new ActionIcon(host, classification, i, drawable);
                                    builder.menu.add(item);
                                }
                            }
                        }
                        // range is non-null here because the branch condition required it.
                        ComposeUiUtils.populateAppChooser(builder, context, editable, text, range.a);
                    } else {
                        defaults.addDefaultItems(builder);
                        // Outside the classification path the app chooser is still filled, but
                        // only when there is both text and a range.
                        if (text != null && range != null) {
                            ComposeUiUtils.populateAppChooser(builder, context, editable, text, range.a);
                        }
                    }
                    return unit;
                }
            default:
                {
                    Cell2 cell = (Cell2) primary;
                    RestartableLambda effect = (RestartableLambda) secondary;
                    Composer composer = (Composer) first;
                    TextBlock.panel(cell, effect, composer, AppHelpers.spreadBits(49));
                    return unit;
                }
        }
    }
}
