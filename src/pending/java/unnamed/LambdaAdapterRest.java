package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The first commit's LambdaAdapter cases 0 to 24, which nothing in the program creates (kind 12
 * only from case 13 here) and whose classes don't exist yet: focus groups, board cells and edges,
 * text context menus, remember records and screen content of other parts. They stay here
 * unchanged, so LambdaAdapter compiles with the kinds ChatPanelsKt creates (25 to 29); each case
 * moves back once its classes exist.
 */
public final class LambdaAdapterRest {

    private LambdaAdapterRest() {
    }

    public static Object invoke(byte kind, Object first, Object second, Object o, Object o1) {
        Object emptyMarker = Composer.EMPTY;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (kind) {
            // Only focusables whose key the group's policy rejects are updated, and each such
            // update is followed by one emit on changes.
            case 0:
                {
                    FocusGroup group = (FocusGroup) first;
                    FocusUpdater updater = (FocusUpdater) second;
                    int intValue = (Integer) o;
                    Focusable focusable = (Focusable) o1;
                    if (!group.policy.allows(focusable.key)) {
                        updater.update(intValue, focusable);
                        updater.changes.emit(unitValue);
                    }
                    return unitValue;
                }
            case 1:
                {
                    WorldMap worldMap = (WorldMap) first;
                    BoxAction boxAction = (BoxAction) second;
                    CanvasScope drawScope = (CanvasScope) o;
                    PieceRenderer pieceRenderer = (PieceRenderer) o1;
                    // Calling getClass on each argument throws NullPointerException right away if
                    // the draw scope or renderer is null.
                    drawScope.getClass();
                    pieceRenderer.getClass();
                    long idleColor = TrackBuilder.idleColor;
                    boolean highlightAll = boxAction.highlightAll;
                    int[] edges = DirectionTables.cellEdges(worldMap, boxAction.x1, boxAction.y1, boxAction.x2, boxAction.y2, boxAction.edge);
                    if (edges != null) {
                        Iterable points = UiHelpers.connectedPoints(worldMap, boxAction);
                        // The list is presized from the points when they form a collection,
                        // falling back to 10 otherwise. It is turned into a set so each contains
                        // check is a lookup.
                        ArrayList cells = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(points, 10));
                        for (Point2 point : (Iterable<Point2>) points) {
                            cells.add(Integer.valueOf(worldMap.indexOf(point.x, point.y)));
                        }
                        Set connected = ListUtils.toSet(cells);
                        for (int packed : edges) {
                            int cell = packed / 64;
                            int active;
                            // With highlightAll every edge counts as active. The fill then comes
                            // from withAlpha(153) and the stroke is activeStroke. Without it, only
                            // edges on cells among the connected points get the active colours,
                            // and the rest use the idle colour for both.
                            if (!highlightAll && !connected.contains(cell)) {
                                active = 0;
                            } else {
                                active = 1;
                            }
                            int width = worldMap.size.width;
                            // Worked numbers, with a map width of 10: packed 1475 gives cell 1475
                            // / 64 = 23 and edge bits 1475 % 64 = 3. The cell sits at x = 23 % 10
                            // = 3, y = 23 / 10 = 2.
                            pieceRenderer.drawEdge(drawScope, cell % width, cell / width, packed % 64,
                                    highlightAll ? ColorFactory.withAlpha(153) : active != 0 ? TrackBuilder.activeFill : idleColor,
                                    active != 0 ? TrackBuilder.activeStroke : idleColor, null);
                        }
                    }
                    return unitValue;
                }
            case 2:
                {
                    WorldMap worldMap = (WorldMap) first;
                    RailAction railAction = (RailAction) second;
                    CanvasScope drawScope = (CanvasScope) o;
                    PieceRenderer pieceRenderer = (PieceRenderer) o1;
                    drawScope.getClass();
                    pieceRenderer.getClass();
                    int lineWidth = RailBuilder.lineWidth;
                    int y2 = railAction.y2;
                    int x2 = railAction.x2;
                    int y1 = railAction.y1;
                    int x1 = railAction.x1;
                    long color = railAction.valid ? RailBuilder.validColor : ColorFactory.withAlpha(153);
                    // Walks steps + 1 cells from (x1, y1), moving each axis by -1, 0 or 1 per
                    // step. Example: (1,1) to (4,1) has dx 3 and steps 3, so it fills (1,1),
                    // (2,1), (3,1) and (4,1).
                    if (railAction.straight) {
                        int dx = x2 - x1;
                        int stepX = MathUtils.clamp(dx, -1, 1);
                        int dy = y2 - y1;
                        int stepY = MathUtils.clamp(dy, -1, 1);
                        int steps = Math.max(Math.abs(dx), Math.abs(dy));
                        if (steps >= 0) {
                            int step = 0;
                            while (true) {
                                int x = stepX * step + x1;
                                int y = stepY * step + y1;
                                // Cells off the map are left undrawn, but the walk still goes on
                                // to the end point.
                                if (worldMap.isInside(x, y)) {
                                    pieceRenderer.fillCell(drawScope, x, y, color);
                                }
                                if (step == steps) {
                                    return unitValue;
                                }
                                step++;
                            }
                        }
                    } else {
                        // A non-straight rail draws each packed edge, using the validity colour
                        // for the fill and the fixed edge colour for the stroke. Nothing is drawn
                        // when cellEdges returns null.
                        int[] edges = DirectionTables.cellEdges(worldMap, railAction.x1, railAction.y1, railAction.x2, railAction.y2, railAction.edge);
                        if (edges != null) {
                            for (int packed : edges) {
                                int cell = packed / 64;
                                int width = worldMap.size.width;
                                pieceRenderer.drawEdge(drawScope, cell % width, cell / width, packed % 64, color, RailBuilder.edgeColor, null);
                            }
                        }
                    }
                    return unitValue;
                }
            case 3:
                {
                    // Previews one segment. It draws its edges, then the edge bits each change
                    // adds or clears, and, when adding, the non-empty offset pieces around the
                    // affected cells. Nothing is drawn when cellEdges or highlightFlags returns
                    // null.
                    WorldMap worldMap = (WorldMap) first;
                    Segment segment = (Segment) second;
                    CanvasScope drawScope = (CanvasScope) o;
                    PieceRenderer pieceRenderer = (PieceRenderer) o1;
                    drawScope.getClass();
                    pieceRenderer.getClass();
                    CacheEntry previous = TrackBuilder.cache;
                    byte[] cellFlags = worldMap.cellFlags;
                    boolean removing = segment.removing;
                    int[] edges = DirectionTables.cellEdges(worldMap, segment.x1, segment.y1, segment.x2, segment.y2, segment.edge);
                    if (edges != null) {
                        boolean[] highlighted = GoRules.highlightFlags(worldMap, segment);
                        if (highlighted != null) {
                            List changes = GoRules.changedCells(worldMap, segment);
                            EdgeLayout layout;
                            // Removing uses the map's current overlay layout as it is. No masks
                            // are built and the cache is neither read nor written.
                            if (removing) {
                                ArrayList instances = ScaleLocal.INSTANCES;
                                layout = DirectionTables.overlayFor(worldMap).layout;
                            } else {
                                CacheEntry entry = TrackBuilder.cache;
                                // The cached layout is reused only for the very same map instance
                                // at the same revision with an equal segment. Any change to one of
                                // the three rebuilds the masks and replaces the cache.
                                if (entry != null && (WorldMap) entry.map == worldMap && entry.revision == worldMap.revision
                                        && ((Segment) entry.segment).equals(segment)) {
                                    layout = (EdgeLayout) entry.layout;
                                } else {
                                    HashMap masks = new HashMap<>();
                                    for (int packed : edges) {
                                        int cell = packed / 64;
                                        // Cells already covered by a change are skipped.
                                        checkChanges: {
                                            // An edge is dropped from the mask here when some
                                            // change on the same cell has an after mask that lacks
                                            // this edge's bit. A change on the cell that already
                                            // holds the bit does not drop it.
                                            if (!changes.isEmpty()) {
                                                Iterator iterator = changes.iterator();
                                                MoveScore change;
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        break checkChanges;
                                                    }
                                                    change = (MoveScore) iterator.next();
                                                } while (change.cell != cell || (change.after & packed % 64) != 0);
                                                continue;
                                            }
                                        }
                                        Integer key = cell;
                                        Integer current = (Integer) masks.get(cell);
                                        masks.put(key,
                                                (current != null ? current.intValue() : cellFlags[cell] & 0x3f) | packed % 64);
                                    }
                                    // This runs after the edge loop, so a change's after mask
                                    // replaces whatever the edges built up for that cell rather
                                    // than being merged with it.
                                    for (MoveScore change : (List<MoveScore>) changes) {
                                        masks.put(change.cell, change.after);
                                    }
                                    layout = new EdgeLayout(new AlphaRule(worldMap, (byte) 1), new EdgeRule(worldMap, masks, (byte) 16), false);
                                    // The cache is a single static entry, so a preview for another
                                    // map or segment evicts this one.
                                    TrackBuilder.cache = new CacheEntry(worldMap, worldMap.revision, segment, layout);
                                }
                            }
                            int length = edges.length;
                            for (int index = 0; index < length; index++) {
                                int packed = edges[index];
                                int cell = packed / 64;
                                checkChanges: {
                                    // The same skip rule as in the mask pass, applied only when
                                    // adding. When removing, every edge is drawn.
                                    if (!removing && !changes.isEmpty()) {
                                        Iterator iterator = changes.iterator();
                                        MoveScore change;
                                        do {
                                            if (!iterator.hasNext()) {
                                                break checkChanges;
                                            }
                                            change = (MoveScore) iterator.next();
                                        } while (change.cell != cell || (change.after & packed % 64) != 0);
                                        continue;
                                    }
                                }
                                int width = worldMap.size.width;
                                int x = cell % width;
                                int y = cell / width;
                                int edge = packed % 64;
                                // The highlighted array is read by the same index as edges, so it
                                // must have at least edges.length entries.
                                pieceRenderer.drawEdge(drawScope, x, y, edge, highlighted[index] ? TrackBuilder.activeFill : ColorFactory.withAlpha(153),
                                        highlighted[index] ? TrackBuilder.activeStroke : ColorFactory.withAlpha(153),
                                        TrackBuilder.decorationAt(worldMap, layout, cell, edge));
                            }
                            for (MoveScore change : (List<MoveScore>) changes) {
                                int[] directions = DirectionTables.EDGES;
                                for (int d = 0; d < 6; d++) {
                                    int edge = directions[d];
                                    // When removing, this draws the bits the change clears (set
                                    // before, clear after). Otherwise it draws the bits it adds
                                    // (clear before, set after). Only the first six entries of
                                    // EDGES are checked.
                                    if (removing ? (change.before & edge) != 0 && (change.after & edge) == 0
                                            : (change.after & edge) != 0 && (change.before & edge) == 0) {
                                        int cell = change.cell;
                                        int width = worldMap.size.width;
                                        pieceRenderer.drawEdge(drawScope, cell % width, cell / width, edge, TrackBuilder.activeFill,
                                                TrackBuilder.activeStroke, TrackBuilder.decorationAt(worldMap, layout, cell, edge));
                                    }
                                }
                            }
                            if (!removing) {
                                ArrayList instances = ScaleLocal.INSTANCES;
                                ScaleLocal overlay = DirectionTables.overlayFor(worldMap);
                                int edgeCount = edges.length;
                                // The index runs from 0 to edges.length + changes.size()
                                // inclusive. Example: 3 edges and 2 changes give last = 5. Indices
                                // 0 to 2 read edge cells, 3 and 4 read changes 0 and 1, and index
                                // 5 only reaches the return.
                                int last = changes.size() + edgeCount;
                                if (last >= 0) {
                                    int index = 0;
                                    while (true) {
                                        nextCell: {
                                            int cell;
                                            if (index < edges.length) {
                                                cell = edges[index] / 64;
                                            } else {
                                                int edgeTotal = edges.length;
                                                // Only the final index (== last) lands here. It
                                                // draws nothing and exists so the loop can stop at
                                                // the equality check below.
                                                if (index >= changes.size() + edgeTotal) {
                                                    break nextCell;
                                                }
                                                cell = ((MoveScore) changes.get(index - edges.length)).cell;
                                            }
                                            // Edge cells are expanded only when their stored flags
                                            // are non-zero. Cells from changes are always
                                            // expanded.
                                            if (index >= edges.length || cellFlags[cell] != 0) {
                                                // The cell itself and its four neighbours.
                                                for (int neighbour = 0; neighbour < 5; neighbour++) {
                                                    int width = worldMap.size.width;
                                                    int column = cell % width;
                                                    int offsetX;
                                                    // Neighbour 0 is left (x - 1), 1 is right (x + 1), 2
                                                    // is up (y - 1), 3 is down (y + 1), and 4 is the
                                                    // cell itself with no offset.
                                                    if (neighbour < 4) {
                                                        if (neighbour == 0) {
                                                            offsetX = -1;
                                                        } else if (neighbour == 1) {
                                                            offsetX = 1;
                                                        } else {
                                                            offsetX = 0;
                                                        }
                                                    } else {
                                                        offsetX = 0;
                                                    }
                                                    int x = column + offsetX;
                                                    int row = cell / width;
                                                    int offsetY;
                                                    if (neighbour < 4) {
                                                        if (neighbour == 2) {
                                                            offsetY = -1;
                                                        } else if (neighbour == 3) {
                                                            offsetY = 1;
                                                        } else {
                                                            offsetY = 0;
                                                        }
                                                    } else {
                                                        offsetY = 0;
                                                    }
                                                    int y = row + offsetY;
                                                    // Offsets can step to x = -1 or x = width. The
                                                    // covers check is what keeps those positions out of
                                                    // the grid lookup.
                                                    if (layout.covers(x, y)) {
                                                        for (OffsetCell offsetCell : (List<OffsetCell>) layout.grid.cellsAt(x, y)) {
                                                            if (offsetCell.kind != 0) {
                                                                List existing = overlay.segmentsAt(x, y);
                                                                alreadyDrawn: {
                                                                    // An offset piece is skipped when the map's overlay
                                                                    // already has one at the same position with the same
                                                                    // edge and kind. Nothing here stops the same
                                                                    // position from being drawn again when it neighbours
                                                                    // two listed cells.
                                                                    if (existing != null && !existing.isEmpty()) {
                                                                        Iterator iterator = existing.iterator();
                                                                        OffsetCell other;
                                                                        int otherEdge;
                                                                        do {
                                                                            if (!iterator.hasNext()) {
                                                                                break alreadyDrawn;
                                                                            }
                                                                            other = (OffsetCell) iterator.next();
                                                                            otherEdge = other.edge;
                                                                        } while (otherEdge != offsetCell.edge || other.kind != offsetCell.kind);
                                                                        continue;
                                                                    }
                                                                }
                                                                pieceRenderer.drawEdge(drawScope, x, y, offsetCell.edge, TrackBuilder.activeFill,
                                                                        TrackBuilder.activeStroke, offsetCell);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        if (index == last) {
                                            return unitValue;
                                        }
                                        index++;
                                    }
                                }
                            }
                        }
                    }
                    return unitValue;
                }
            case 4:
                {
                    WorldMap worldMap = (WorldMap) first;
                    SelectionAction selection = (SelectionAction) second;
                    CanvasScope drawScope = (CanvasScope) o;
                    PieceRenderer pieceRenderer = (PieceRenderer) o1;
                    drawScope.getClass();
                    pieceRenderer.getClass();
                    int lineWidth = PathFinder.lineWidth;
                    int x1 = selection.x1;
                    int x2 = selection.x2;
                    int minX = Math.min(x1, x2);
                    int maxX = Math.max(x1, x2);
                    int y1 = selection.y1;
                    int y2 = selection.y2;
                    int minY = Math.min(y1, y2);
                    int maxY = Math.max(y1, y2);
                    // Cells in a four-cell margin around the selection.
                    int y = minY - 4;
                    int endY = maxY + 4;
                    // Worked numbers: a selection spanning x 2..3 and y 5..5 scans x -2..7 and y
                    // 1..9. That is 90 positions, of which the 2 inside the selection are excluded
                    // below, and only positions on the map are filled.
                    if (y <= endY) {
                        while (true) {
                            int x = minX - 4;
                            int endX = maxX + 4;
                            if (x <= endX) {
                                while (true) {
                                    // The selection's own cells are left out of the margin pass,
                                    // since the second loop draws them with the selection edge.
                                    if (worldMap.isInside(x, y) && (minX > x || x > maxX || minY > y || y > maxY)) {
                                        pieceRenderer.fillCell(drawScope, x, y,
                                                worldMap.occupancy[worldMap.indexOf(x, y)] != 0 ? PathFinder.occupiedCellColor : PathFinder.emptyCellColor);
                                    }
                                    if (x == endX) {
                                        break;
                                    }
                                    x++;
                                }
                            }
                            if (y == endY) {
                                break;
                            }
                            y++;
                        }
                    }
                    int row = Math.min(y1, y2);
                    int lastRow = Math.max(y1, y2);
                    // Both bounds are inclusive, so a selection with x1 == x2 and y1 == y2 still
                    // draws its one cell.
                    if (row <= lastRow) {
                        while (true) {
                            int column = Math.min(x1, x2);
                            int lastColumn = Math.max(x1, x2);
                            if (column <= lastColumn) {
                                while (true) {
                                    if (worldMap.isInside(column, row)) {
                                        boolean occupied = worldMap.isOccupied(column, row);
                                        pieceRenderer.drawEdge(drawScope, column, row, selection.edge, !occupied ? PathFinder.buildFill : ColorFactory.withAlpha(153),
                                                !occupied ? ColorMath.ofLong(3439329279L) : ColorFactory.withAlpha(153), null);
                                    }
                                    if (column == lastColumn) {
                                        break;
                                    }
                                    column++;
                                }
                            }
                            if (row == lastRow) {
                                return unitValue;
                            }
                            row++;
                        }
                    }
                    return unitValue;
                }
            case 5:
                {
                    WorldMap worldMap = (WorldMap) first;
                    Bridge bridge = (Bridge) second;
                    CanvasScope drawScope = (CanvasScope) o;
                    PieceRenderer pieceRenderer = (PieceRenderer) o1;
                    drawScope.getClass();
                    pieceRenderer.getClass();
                    int lineWidth = PathFinder.lineWidth;
                    int y2 = bridge.y2;
                    int x2 = bridge.x2;
                    int y1 = bridge.y1;
                    int x1 = bridge.x1;
                    ArrayList companies = worldMap.companies;
                    // An index with no company yields null, and the bridge is then drawn in the
                    // unaffordable colours. It counts as affordable only when the cost result is
                    // not negative.
                    StreamState company = (StreamState) ListUtils.getOrNull(bridge.companyIndex, companies);
                    int affordable;
                    if (company != null && Header.bridgeCost(worldMap, company, bridge) >= 0L) {
                        affordable = 1;
                    } else {
                        affordable = 0;
                    }
                    int dx = x2 - x1;
                    int stepX = MathUtils.clamp(dx, -1, 1);
                    int dy = y2 - y1;
                    int stepY = MathUtils.clamp(dy, -1, 1);
                    int steps = Math.max(Math.abs(dx), Math.abs(dy));
                    // The edge is 1 when the bridge moves along x, and 2 otherwise. That includes
                    // a zero-length bridge, which gets 2.
                    int edge = stepX != 0 ? 1 : 2;
                    if (steps >= 0) {
                        int step = 0;
                        while (true) {
                            int x = stepX * step + x1;
                            int y = stepY * step + y1;
                            if (worldMap.isInside(x, y)) {
                                pieceRenderer.drawEdge(drawScope, x, y, edge, affordable != 0 ? PathFinder.buildFill : ColorFactory.withAlpha(153),
                                        affordable != 0 ? ColorMath.ofLong(3439329279L) : ColorFactory.withAlpha(153), null);
                            }
                            if (step == steps) {
                                return unitValue;
                            }
                            step++;
                        }
                    }
                    return unitValue;
                }
            case 6:
                {
                    WorldMap worldMap = (WorldMap) first;
                    Road road = (Road) second;
                    CanvasScope drawScope = (CanvasScope) o;
                    PieceRenderer pieceRenderer = (PieceRenderer) o1;
                    drawScope.getClass();
                    pieceRenderer.getClass();
                    int lineWidth = PathBuilder.lineWidth;
                    int y2 = road.y2;
                    int x2 = road.x2;
                    int y1 = road.y1;
                    int x1 = road.x1;
                    ArrayList companies = worldMap.companies;
                    StreamState company = (StreamState) ListUtils.getOrNull(road.companyIndex, companies);
                    int affordable;
                    if (company != null && Costs.roadCost(worldMap, company, road) >= 0L) {
                        affordable = 1;
                    } else {
                        affordable = 0;
                    }
                    int dx = x2 - x1;
                    int stepX = MathUtils.clamp(dx, -1, 1);
                    int dy = y2 - y1;
                    int stepY = MathUtils.clamp(dy, -1, 1);
                    int steps = Math.max(Math.abs(dx), Math.abs(dy));
                    // The road tests stepY instead. A zero-length road therefore gets edge 1,
                    // unlike the zero-length bridge above.
                    int edge = stepY == 0 ? 1 : 2;
                    if (steps >= 0) {
                        int step = 0;
                        while (true) {
                            int x = stepX * step + x1;
                            int y = stepY * step + y1;
                            if (worldMap.isInside(x, y)) {
                                pieceRenderer.drawEdge(drawScope, x, y, edge, affordable != 0 ? PathBuilder.affordableColor : ColorFactory.withAlpha(153),
                                        affordable != 0 ? ColorMath.ofInt(1728053247) : ColorFactory.withAlpha(153), null);
                            }
                            if (step == steps) {
                                return unitValue;
                            }
                            step++;
                        }
                    }
                    return unitValue;
                }
            case 7:
                {
                    WorldMap worldMap = (WorldMap) first;
                    RectAction rectAction = (RectAction) second;
                    CanvasScope drawScope = (CanvasScope) o;
                    PieceRenderer pieceRenderer = (PieceRenderer) o1;
                    drawScope.getClass();
                    pieceRenderer.getClass();
                    int lineWidth = PathBuilder.lineWidth;
                    int x2 = rectAction.x2;
                    int x1 = rectAction.x1;
                    int dx = x2 - x1;
                    int stepX = MathUtils.clamp(dx, -1, 1);
                    int y2 = rectAction.y2;
                    int y1 = rectAction.y1;
                    int dy = y2 - y1;
                    int stepY = MathUtils.clamp(dy, -1, 1);
                    int steps = Math.max(Math.abs(dx), Math.abs(dy));
                    int edge = stepY == 0 ? 1 : 2;
                    if (steps >= 0) {
                        int step = 0;
                        while (true) {
                            int x = stepX * step + x1;
                            int y = stepY * step + y1;
                            if (worldMap.isInside(x, y)) {
                                boolean contains;
                                // With checkSelection, the colour depends only on whether the
                                // cell's index is in selectedCells. Otherwise the cell must be
                                // buildable and unoccupied.
                                if (rectAction.checkSelection) {
                                    contains = worldMap.selectedCells.contains(worldMap.indexOf(x, y));
                                } else if (worldMap.isBuildable(x, y) && !worldMap.isOccupied(x, y)) {
                                    contains = true;
                                } else {
                                    contains = false;
                                }
                                pieceRenderer.drawEdge(drawScope, x, y, edge, contains ? PathBuilder.selectedColor : ColorFactory.withAlpha(153),
                                        contains ? ColorMath.ofInt(1728053247) : ColorFactory.withAlpha(153), null);
                            }
                            if (step == steps) {
                                return unitValue;
                            }
                            step++;
                        }
                    }
                    return unitValue;
                }
            case 8:
                {
                    WorldMap worldMap = (WorldMap) first;
                    ClearArea clearArea = (ClearArea) second;
                    CanvasScope drawScope = (CanvasScope) o;
                    PieceRenderer pieceRenderer = (PieceRenderer) o1;
                    drawScope.getClass();
                    pieceRenderer.getClass();
                    int lineWidth = PathBuilder.lineWidth;
                    PathBuilder.drawArea(drawScope, worldMap, pieceRenderer, clearArea.x1, clearArea.y1, clearArea.x2, clearArea.y2);
                    return unitValue;
                }
            case 9:
                {
                    WorldMap worldMap = (WorldMap) first;
                    RemoveAreaCommand removeAreaCommand = (RemoveAreaCommand) second;
                    CanvasScope drawScope = (CanvasScope) o;
                    PieceRenderer pieceRenderer = (PieceRenderer) o1;
                    drawScope.getClass();
                    pieceRenderer.getClass();
                    int lineWidth = PathBuilder.lineWidth;
                    PathBuilder.drawArea(drawScope, worldMap, pieceRenderer, removeAreaCommand.x1, removeAreaCommand.y1, removeAreaCommand.x2, removeAreaCommand.y2);
                    return unitValue;
                }
            case 10:
                {
                    WorldMap worldMap = (WorldMap) first;
                    // drawOutline receives the corners in the order x1, y1, x2, y2. Kinds 10 and
                    // 11 differ only in the action type they read them from.
                    int[] corners = new int[4];
                    CurveAction curveAction = (CurveAction) second;
                    CanvasScope drawScope = (CanvasScope) o;
                    PieceRenderer pieceRenderer = (PieceRenderer) o1;
                    drawScope.getClass();
                    pieceRenderer.getClass();
                    corners[0] = curveAction.x1;
                    corners[1] = curveAction.y1;
                    corners[2] = curveAction.x2;
                    corners[3] = curveAction.y2;
                    StationLookup.drawOutline(drawScope, worldMap, pieceRenderer, corners, false);
                    return unitValue;
                }
            case 11:
                {
                    WorldMap worldMap = (WorldMap) first;
                    int[] corners = new int[4];
                    ArcAction arcAction = (ArcAction) second;
                    CanvasScope drawScope = (CanvasScope) o;
                    PieceRenderer pieceRenderer = (PieceRenderer) o1;
                    drawScope.getClass();
                    pieceRenderer.getClass();
                    corners[0] = arcAction.x1;
                    corners[1] = arcAction.y1;
                    corners[2] = arcAction.x2;
                    corners[3] = arcAction.y2;
                    StationLookup.drawOutline(drawScope, worldMap, pieceRenderer, corners, false);
                    return unitValue;
                }
            case 12:
                {
                    RestartableLambda content = (RestartableLambda) first;
                    MeasureScopeWrapper scope = (MeasureScopeWrapper) second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        content.invoke(scope, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 13:
                {
                    Alignment2 policy = (Alignment2) first;
                    RestartableLambda content = (RestartableLambda) second;
                    ItemListSource itemListSource = (ItemListSource) o;
                    ResourceKey resourceKey = (ResourceKey) o1;
                    MeasureScopeWrapper scope = new MeasureScopeWrapper(itemListSource, resourceKey.value);
                    // A new scope and a kind-12 adapter are built on every measure call, so the
                    // subcomposed content always sees this call's item source and key value.
                    LambdaAdapter adapter = new LambdaAdapter(content, scope, (byte) 12);
                    return policy.measure(itemListSource, itemListSource.subcompose(new RestartableLambda(-431986394, true, adapter)), resourceKey.value);
                }
            case 14:
                {
                    Background background = (Background) first;
                    RestartableLambda content = (RestartableLambda) second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // The background is emitted before the content, and the content receives
                        // the fixed flags 6.
                        background.render(composer, 0);
                        content.invoke(composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 15:
                {
                    ContentGroup group = (ContentGroup) first;
                    ContentGroupArgs args = (ContentGroupArgs) second;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // The Integer cast on o1 only checks its type, and its value is dropped. The
                    // callee gets changedFlags(1) instead of the incoming flags. Kinds 19, 22 and
                    // 28 do the same, with 22 passing changedFlags(7).
                    group.render(args, composer, ComposerUtil.changedFlags(1));
                    return unitValue;
                }
            case 16:
                {
                    BadgeSource badgeSource = (BadgeSource) first;
                    NumericDefaults defaults = (NumericDefaults) second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Renderer.drawBadge(badgeSource, defaults.primary, defaults.secondary, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 17:
                {
                    BadgeSource badgeSource = (BadgeSource) first;
                    ItemData itemData = (ItemData) second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Renderer.drawBadge(badgeSource, itemData.primary, itemData.secondary, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 18:
                {
                    ContentSlot3 provider = (ContentSlot3) first;
                    ContextMenuState menuState = (ContextMenuState) second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        boolean changed = composer.changedInstance(provider);
                        Object rememberedValue = composer.rememberedValue();
                        // The reference to the provider's data getter is rebuilt only when the
                        // provider instance changes. The menu then renders whatever value that
                        // reference yields now.
                        if (changed || rememberedValue == emptyMarker) {
                            rememberedValue = CallableReferences.create(new ReferenceAdapter(0, provider, ContentSlot3.class, "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                    (byte) 3));
                            composer.updateRememberedValue(rememberedValue);
                        }
                        TextContextMenu.render(menuState, (ContextMenuData) ((ReadableState) rememberedValue).getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 19:
                {
                    ContextMenuState menuState = (ContextMenuState) first;
                    ContextMenuData menuData = (ContextMenuData) second;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    TextContextMenu.render(menuState, menuData, composer, ComposerUtil.changedFlags(1));
                    return unitValue;
                }
            case 20:
                {
                    ContentWrapper wrapper = (ContentWrapper) first;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        wrapper.content.invoke(second, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 21:
                {
                    PlacementHolder placementHolder = (PlacementHolder) first;
                    UpdateIndex updateIndex = (UpdateIndex) second;
                    // o is an index here. Text events are queued, and RowChildWrapper values and
                    // any unlisted types are ignored.
                    int intValue = (Integer) o;
                    if (o1 instanceof TextEvent) {
                        TextEvent textEvent = (TextEvent) o1;
                        placementHolder.events.add(textEvent);
                    } else if (!(o1 instanceof RowChildWrapper)) {
                        if (o1 instanceof Marker) {
                            // The update is recorded against the index before the marker is
                            // released, and likewise before a scope update is invalidated.
                            PackedValues.recordUpdate(updateIndex, intValue, o1);
                            placementHolder.release((Marker) o1);
                        } else if (o1 instanceof ScopeUpdate) {
                            PackedValues.recordUpdate(updateIndex, intValue, o1);
                            ((ScopeUpdate) o1).invalidate();
                        }
                    }
                    return unitValue;
                }
            case 22:
                {
                    RestartableLambda content = (RestartableLambda) first;
                    ComposeFunction inner = (ComposeFunction) second;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    Layouts.overlay(content, inner, composer, ComposerUtil.changedFlags(7));
                    return unitValue;
                }
            case 23:
                {
                    ComposeFunction top = (ComposeFunction) first;
                    ComposeFunction bottom = (ComposeFunction) second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    Integer flags = 6;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        top.invoke(composer, flags);
                        // Places a fixed spacer of 4 between the two slots. Both slots receive the
                        // flags 6.
                        Spacers.space(composer, Sizes.withSize(modifierCompanion, 4.0F));
                        bottom.invoke(composer, flags);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 24:
                {
                    StateHolder4 stateHolder4 = (StateHolder4) first;
                    RestartableLambda content = (RestartableLambda) second;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Boolean value = (Boolean) stateHolder4.visibility.getValue();
                        boolean booleanValue = value;
                        // The visibility keys the group, so showing again starts a fresh group.
                        composer.startGroup(207, 0, null, value);
                        boolean changed = composer.changed(booleanValue);
                        if (booleanValue) {
                            content.invoke(composer, 0);
                        } else {
                            // Hiding drops what the group held; its slots start afresh when shown.
                            composer.deactivateToEndGroup(changed);
                        }
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            // 26 to 28: the message item's countdown and error text, made only by
            // ChatPanelsKtRest.showMessageItem, and the route list, made only by ChatPanelsKtRest.
            case 26:
                return new MessageItemContent(first, second).showCountdown(o, o1);
            case 27:
                return new MessageItemContent(first, second).showErrorText(o, o1);
            case 28:
                {
                    List list = (List) first;
                    WorldMap worldMap = (WorldMap) second;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    RouteCards.routeList(list, worldMap, composer, ComposerUtil.changedFlags(1));
                    return unitValue;
                }
            default:
                return new LambdaAdapter(first, second, kind).invoke(o, o1);
        }
    }

    /** The message item's contents (LambdaAdapter kinds 26 and 27): first the item, second the palette. */
    static final class MessageItemContent {
        final Object first;
        final Object second;

        MessageItemContent(Object first, Object second) {
            this.first = first;
            this.second = second;
        }

    /**
     * Shows a deadline's title and its remaining whole seconds. first must be a Deadline (read
     * through DeadlineSource) and second a Palette, and o1 carries the composer's flags.
     */
    private final Object showCountdown(Object o, Object o1) {
        DeadlineSource source = (DeadlineSource) this.first;
        Palette palette = (Palette) this.second;
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        // The low two bits of the flags decide whether to run. When skipped, skipToGroupEnd keeps
        // the composer's slots aligned.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Deadline deadline = (Deadline) source;
            long deadlineNanos = deadline.deadlineNanos;
            int seconds;
            // Whole seconds left, rounded up; zero when unset or already passed.
            if (deadlineNanos == 0L || (seconds = (int) ((deadlineNanos - System.nanoTime() + 999999999L) / 1000000000L)) < 0) {
                seconds = 0;
            }
            Integer initial = seconds;
            boolean changed = composer.changed(source);
            Object rememberedValue = composer.rememberedValue();
            // The producer is rebuilt when the source changes or nothing has been remembered yet,
            // so later compositions keep the same one for the same source.
            if (changed || rememberedValue == Composer.EMPTY) {
                rememberedValue = new CountdownLambda(source, null, (byte) 16);
                composer.updateRememberedValue(rememberedValue);
            }
            // The seconds computed above serve only as the produced state's starting value. Later
            // values come from the remembered producer.
            ReadableState remaining = MathUtils.produceState(initial, source, (ComposeFunction) rememberedValue, composer, 0);
            String string = ComposerUtil.formatString((StringResourceEntry) StringResourceTable.deadlineTitle.getValue(),
                                                      new Object[]{deadline.label}, composer);
            long textColor = palette.textColor;
            TypeStyle style = Fonts.body;
            Texts.text(string, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 12582912, 131066);
            String status;
            if (((Number) remaining.getValue()).intValue() > 0) {
                // Each branch uses its own replace-group key, so switching between a countdown and
                // the zero text replaces the group instead of reusing its slots.
                composer.startReplaceGroup(1153692196);
                status = ComposerUtil.formatString((StringResourceEntry) StringResourceTable.countdownFormat.getValue(),
                                                   new Object[]{((Number) remaining.getValue()).intValue()}, composer);
            } else {
                composer.startReplaceGroup(1153693978);
                status = ComposerUtil.getString((StringResourceEntry) StringResourceTable.countdownZero.getValue(), composer);
            }
            // This one endGroup closes whichever replace group the branch above started.
            composer.end(false);
            Texts.text(status, null, palette.secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 12582912, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return xk2.a;
    }

    /**
     * Maps an error code to one message line. first is an ErrorState, which may be null, and
     * second is a Palette.
     */
    private final Object showErrorText(Object o, Object o1) {
        ErrorState errorState = (ErrorState) this.first;
        Palette palette = (Palette) this.second;
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            // A null state and a state with a null code both show the "none" text.
            Integer num = errorState != null ? errorState.code : null;
            String string;
            if (num == null) {
                composer.startReplaceGroup(411421610);
                string = ComposerUtil.getString((StringResourceEntry) CommonStrings.statusNone.getValue(), composer);
                composer.end(false);
            } else if (num == -1) {
                composer.startReplaceGroup(411424521);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCodeMinusOne.getValue(), composer);
                composer.end(false);
            } else if (num == -2) {
                composer.startReplaceGroup(411427404);
                string = ComposerUtil.formatString((StringResourceEntry) ErrorStrings.statusCodeMinusTwo.getValue(),
                                                   new Object[]{errorState.detail}, composer);
                composer.end(false);
            } else if (num == 1) {
                composer.startReplaceGroup(411430213);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCode1.getValue(), composer);
                composer.end(false);
            } else if (num == 2) {
                composer.startReplaceGroup(411432836);
                string = ComposerUtil.getString((StringResourceEntry) Labels.statusCode2.getValue(), composer);
                composer.end(false);
            } else if (num == 6) {
                composer.startReplaceGroup(411435692);
                string = ComposerUtil.getString((StringResourceEntry) Labels.statusCode6.getValue(), composer);
                composer.end(false);
            } else if (num == 3) {
                composer.startReplaceGroup(411438402);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCode3.getValue(), composer);
                composer.end(false);
            } else if (num == 4) {
                composer.startReplaceGroup(411440997);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCode4.getValue(), composer);
                composer.end(false);
            } else if (num == 5) {
                composer.startReplaceGroup(411443556);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCode5.getValue(), composer);
                composer.end(false);
            } else if (num == 8) {
                composer.startReplaceGroup(411446086);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCode8.getValue(), composer);
                composer.end(false);
            } else if (num == 9) {
                composer.startReplaceGroup(411448744);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCode9.getValue(), composer);
                composer.end(false);
            } else if (num == 10) {
                composer.startReplaceGroup(411451464);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusCode10.getValue(), composer);
                composer.end(false);
            } else {
                // Every code not matched above, including 0 and 7, shows the generic text.
                composer.startReplaceGroup(411453831);
                string = ComposerUtil.getString((StringResourceEntry) StringResourceTable.statusOther.getValue(), composer);
                composer.end(false);
            }
            Texts.text(string, null, palette.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.body, composer, 0, 12582912, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return xk2.a;
    }
    }
}
