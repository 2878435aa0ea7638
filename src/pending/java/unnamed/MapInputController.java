/*
 * Turns pointer drags and releases on the map into preview state and queued game commands for one
 * player. onPointerDrag runs only while dragStart is set. It writes a preview for the current
 * tool, chosen by PlaceKind ordinal, into one of the preview or pending holders, and reset clears
 * those holders and dragStart. onPointerUp hands the cell to viewHost's callback when there is
 * one; otherwise it tries build-mode placements, then a village, industry or route selection, and
 * if none is set it delegates to handleToolAction. handleToolAction either records a selection in
 * selectedTarget or queues a command and sets flagValue. All mutable state other than dragStart
 * lives in StateHolder and IntState objects passed in by the constructor, so each call reads the
 * values those holders have at that moment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Apart from dragStart, this class keeps no mutable state of its own; every other field is a
 * holder or collaborator passed in by the constructor, so the same instances are read and written
 * by whoever constructed this controller.
 */
public final class MapInputController {
    /**
     * Anchor of the current drag in sub-pixel map coordinates; onPointerDrag does nothing while it
     * is null. Within this class only reset assigns it, setting it back to null.
     */
    public SubPixelBounds dragStart;
    public int counter;
    /**
     * Fixed at construction; when true, onPointerDrag previews rectangle bounds for tools in
     * BoardOverlay.PlaceKinds, and onPointerUp tries the layout-spec and ordinal 31 to 34
     * placements before normal tool handling.
     */
    public final boolean buildMode;
    /**
     * Holds the current PlaceKind; its ordinal selects the branch in each switch below, so
     * reordering the enum constants changes which branch runs.
     */
    public final StateHolder toolType;
    /**
     * When non-null, onPointerUp only forwards the tapped cell index to its callback and builds no
     * command.
     */
    public final ScreenPanel viewHost;
    /**
     * Selected village id or null; onPointerUp checks it before secondaryId and hoverTarget.
     */
    public final StateHolder hoverId;
    /**
     * Selected industry id or null; consulted only when hoverId is null.
     */
    public final StateHolder secondaryId;
    /**
     * Holds a Pair2 whose first is unboxed as a Boolean air flag and whose second is read as a
     * route id; consulted only when hoverId and secondaryId are both null.
     */
    public final StateHolder hoverTarget;
    public final GameMap gameState;
    public final int playerIndex;
    /**
     * Converts between screen and grid coordinates and supplies the tolerance used by both
     * screen-space hit tests.
     */
    public final Camera mapGrid;
    /**
     * Its commands queue receives the commands built in selection mode and by handleToolAction;
     * build-mode placements are handed to BoardOverlay.addListener together with the session
     * instead.
     */
    public final GameLoop session;
    public final CommandSink commandSink;
    /**
     * Incremented when an ordinal 32 or 34 placement finds no target; also passed to
     * BoardOverlay.addListener.
     */
    public final IntState pendingCount;
    /**
     * Set to true through BoardOverlay.setFlag after a placement is queued, except on the paths
     * noted below that leave it untouched.
     */
    public final StateHolder flagValue;
    public final IntState buildDirection;
    /**
     * itemName and itemIndex feed findItemBounds and also supply the name and index stored in a
     * NamedRegion.
     */
    public final StateHolder itemName;
    public final IntState itemIndex;
    /**
     * Holds a PackedOffset whose long carries the X offset float bits in its upper 32 bits and the
     * Y offset float bits in its lower 32.
     */
    public final StateHolder mapOffset;
    /**
     * RegionData whose village, industry, air-route and road-route lists are scanned by id when a
     * selection is active; a null value makes each of those branches end without a command.
     */
    public final StateHolder regionData;
    /**
     * Receives the selection object chosen by ordinal 0 in handleToolAction.
     */
    public final StateHolder selectedTarget;
    public final IntState rangeCounter;
    /**
     * Boolean option read by several tools on drag and release; each read unboxes it, so it must
     * hold a non-null Boolean while those tools are active.
     */
    public final StateHolder pendingDrag;
    /**
     * Rotation passed to makeSegment by ordinals 11 and 15, on drag and on release.
     */
    public final IntState rotationCounter;
    public final IntState buildingType;
    public final StateHolder enabledValue;
    /**
     * lastErrorCode and errorCount are written only by ordinal 24 when BuildRules.check returns a
     * non-zero errorCode; errorCount grows by one per failed check, so two failures with the same
     * code still change it.
     */
    public final IntState lastErrorCode;
    public final IntState errorCount;
    public final IntState directionIndex;
    public final IntState levelCounter;
    /**
     * Boolean passed to ConnectorUtils.createSegment for ordinal 3, on drag and on release.
     */
    public final StateHolder connectorMode;
    /**
     * dragCurrent and the holders below it are the outputs of onPointerDrag; each tool writes only
     * its own holder, and reset clears all of them.
     */
    public final StateHolder dragCurrent;
    public final StateHolder previewBounds;
    public final StateHolder previewSegment;
    public final StateHolder pendingPath;
    /**
     * Line type stored in the DragLine preview for ordinal 9.
     */
    public final IntState dragLineType;
    public final StateHolder pendingSpan;
    public final StateHolder pendingLink;
    public final StateHolder pendingArea;
    public final StateHolder pendingPlan;
    public final StateHolder pendingResult;

    /**
     * Stores each argument unchanged and reads no holder, so the holders only need to contain
     * values of the types cast to below by the time the pointer handlers run.
     */
    public MapInputController(boolean buildMode, StateHolder toolType, ScreenPanel viewHost, StateHolder hoverId,
            StateHolder secondaryId, StateHolder hoverTarget, GameMap gameState, int playerIndex, Camera mapGrid,
            GameLoop session, CommandSink commandSink, IntState pendingCount, StateHolder flagValue,
            IntState buildDirection, StateHolder itemName, IntState itemIndex, StateHolder mapOffset,
            StateHolder regionData, StateHolder selectedTarget, IntState rangeCounter, StateHolder pendingDrag,
            IntState rotationCounter, IntState buildingType, StateHolder enabledValue, IntState lastErrorCode,
            IntState errorCount, IntState directionIndex, IntState levelCounter, StateHolder connectorMode,
            StateHolder dragCurrent, StateHolder previewBounds, StateHolder previewSegment, StateHolder pendingPath,
            IntState dragLineType, StateHolder pendingSpan, StateHolder pendingLink, StateHolder pendingArea,
            StateHolder pendingPlan, StateHolder pendingResult) {
        this.buildMode = buildMode;
        this.toolType = toolType;
        this.viewHost = viewHost;
        this.hoverId = hoverId;
        this.secondaryId = secondaryId;
        this.hoverTarget = hoverTarget;
        this.gameState = gameState;
        this.playerIndex = playerIndex;
        this.mapGrid = mapGrid;
        this.session = session;
        this.commandSink = commandSink;
        this.pendingCount = pendingCount;
        this.flagValue = flagValue;
        this.buildDirection = buildDirection;
        this.itemName = itemName;
        this.itemIndex = itemIndex;
        this.mapOffset = mapOffset;
        this.regionData = regionData;
        this.selectedTarget = selectedTarget;
        this.rangeCounter = rangeCounter;
        this.pendingDrag = pendingDrag;
        this.rotationCounter = rotationCounter;
        this.buildingType = buildingType;
        this.enabledValue = enabledValue;
        this.lastErrorCode = lastErrorCode;
        this.errorCount = errorCount;
        this.directionIndex = directionIndex;
        this.levelCounter = levelCounter;
        this.connectorMode = connectorMode;
        this.dragCurrent = dragCurrent;
        this.previewBounds = previewBounds;
        this.previewSegment = previewSegment;
        this.pendingPath = pendingPath;
        this.dragLineType = dragLineType;
        this.pendingSpan = pendingSpan;
        this.pendingLink = pendingLink;
        this.pendingArea = pendingArea;
        this.pendingPlan = pendingPlan;
        this.pendingResult = pendingResult;
    }

    /**
     * Clears each drag output and the drag anchor; after this, onPointerDrag returns at once until
     * dragStart is assigned again. dragCurrent is cleared too, so no stale pointer position
     * carries over into the next drag.
     */
    public final void reset() {
        this.pendingResult.setValue(null);
        this.pendingPath.setValue(null);
        this.pendingSpan.setValue(null);
        this.previewSegment.setValue(null);
        this.pendingLink.setValue(null);
        this.pendingArea.setValue(null);
        this.pendingPlan.setValue(null);
        this.previewBounds.setValue(null);
        this.dragCurrent.setValue(null);
        this.dragStart = null;
    }

    /**
     * Recomputes the preview from the fixed anchor dragStart to point on each call, replacing the
     * previous value in the tool's holder rather than accumulating into it.
     */
    public final void onPointerDrag(SubPixelBounds point) {
        SubPixelBounds start = this.dragStart;
        // No anchor means no drag is in progress, and nothing is written, not even dragCurrent.
        if (start == null) {
            return;
        }
        this.dragCurrent.setValue(point);
        GameMap gameState = this.gameState;
        StateHolder toolType = this.toolType;
        // In build mode, tools in BoardOverlay.PlaceKinds preview a rectangle in previewBounds and
        // never reach the per-ordinal switch below.
        if (this.buildMode && BoardOverlay.PlaceKinds.contains((PlaceKind) toolType.getValue())) {
            int[] bounds;
            // The industry tool sizes its preview from findItemBounds at the current point only,
            // so the anchor plays no part for it.
            if ((PlaceKind) toolType.getValue() == PlaceKind.PlaceIndustry) {
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                bounds = BoardOverlay.findItemBounds(gameState, this.itemName, this.itemIndex, x, y);
            } else {
                // Corners are taken as given, not sorted: an anchor at (5,7) dragged to (2,9)
                // yields {5,7,2,9}, so the first corner can lie right of or below the second.
                bounds = new int[]{start.getIntegerX(), start.getIntegerY(), point.getIntegerX(), point.getIntegerY()};
            }
            this.previewBounds.setValue(bounds);
            return;
        }
        // The remaining tools are told apart by PlaceKind ordinal; each case writes exactly one
        // further holder and returns, so holders belonging to other tools keep their values until
        // reset.
        int ordinal = ((PlaceKind) toolType.getValue()).ordinal();
        StateHolder pendingDrag = this.pendingDrag;
        switch (ordinal) {
            case 2: {
                // directionIndex indexes Directions.dirCodes, so a value outside that array's
                // range throws ArrayIndexOutOfBoundsException here.
                int dirCode = Directions.dirCodes[this.directionIndex.getIntValue()];
                int level = this.levelCounter.getIntValue();
                // Unboxing cast: pendingDrag must hold a non-null Boolean at this point.
                boolean flag = (Boolean) pendingDrag.getValue();
                // The anchor and point are first resolved to a bridge span; the plan takes that
                // span's endpoints and length, not the raw pointer coordinates.
                BridgeIntersect bridge = LineOps.findBridgeIntersection(this.playerIndex, start, point, false);
                PlanDrag plan = new PlanDrag(this.playerIndex, bridge.startX, bridge.startY, bridge.endX, bridge.endY,
                        bridge.length, dirCode, level, flag);
                this.pendingPlan.setValue(plan);
                return;
            }
            case 3: {
                // Connector mode selects the segment variant, and createSegment receives both drag
                // ends so the preview spans the whole drag.
                boolean flag = (Boolean) this.connectorMode.getValue();
                ConnectorCommand connector = ConnectorUtils.createSegment(this.playerIndex, start, point, flag);
                this.pendingPath.setValue(connector);
                return;
            }
            case 9: {
                int lineType = this.dragLineType.getIntValue();
                int base = ConnectorUtils.indexZero;
                // Distances use integer cell coordinates, so movement inside the anchor cell gives
                // dx = dy = 0 and a zero-length horizontal line.
                int dx = Math.abs(point.getIntegerX() - start.getIntegerX());
                int dy = Math.abs(point.getIntegerY() - start.getIntegerY());
                DragLine dragLine;
                // the line snaps to the axis with the larger drag distance
                if (dx >= dy) {
                    // Example: anchor (10,10) and point (14,12) give dx 4 and dy 2, so the line
                    // runs from (10,10) to (14,10); a tie such as dx = dy = 3 also takes this
                    // horizontal branch.
                    dragLine = new DragLine(this.playerIndex, start.getIntegerX(), start.getIntegerY(),
                            point.getIntegerX(), start.getIntegerY(), lineType);
                } else {
                    dragLine = new DragLine(this.playerIndex, start.getIntegerX(), start.getIntegerY(),
                            start.getIntegerX(), point.getIntegerY(), lineType);
                }
                this.pendingSpan.setValue(dragLine);
                return;
            }
            case 11: {
                int rotation = this.rotationCounter.getIntValue();
                boolean flag = (Boolean) pendingDrag.getValue();
                // Ordinals 11 and 15 share makeSegment and the previewSegment holder; they differ
                // only in the last argument, which is false here and true in the next case.
                this.previewSegment.setValue(SegmentFactory.makeSegment(this.playerIndex, start, point, rotation, flag, false));
                return;
            }
            case 15: {
                int rotation = this.rotationCounter.getIntValue();
                boolean flag = (Boolean) pendingDrag.getValue();
                this.previewSegment.setValue(SegmentFactory.makeSegment(this.playerIndex, start, point, rotation, flag, true));
                return;
            }
            case 22: {
                boolean flag = (Boolean) pendingDrag.getValue();
                // Rotation 0 is passed and only the segment's endpoints are used; the link pairs
                // them with the current pendingDrag flag.
                Segment segment = SegmentFactory.makeSegment(this.playerIndex, start, point, 0, flag, false);
                boolean flagNow = (Boolean) pendingDrag.getValue();
                LinkSegment link = new LinkSegment(this.playerIndex, segment.startX, segment.startY, segment.endX,
                        segment.endY, flagNow);
                this.pendingLink.setValue(link);
                return;
            }
            case 30: {
                // The area is the raw anchor-to-point rectangle in integer cells, unsorted like
                // previewBounds.
                ClearArea area = new ClearArea(this.playerIndex, start.getIntegerX(), start.getIntegerY(),
                        point.getIntegerX(), point.getIntegerY());
                this.pendingArea.setValue(area);
                return;
            }
            default: {
                // Any other ordinal goes to computeLabelPlacement with the anchor and point;
                // handleToolAction's ordinal 1 queues the same call made with the tap point as
                // both ends.
                BridgeIntersect result = BoardOverlay.computeLabelPlacement(this.playerIndex, gameState, this.mapGrid,
                        this.rangeCounter, toolType, pendingDrag, start, point);
                this.pendingResult.setValue(result);
                return;
            }
        }
    }

    // Resolves what lies under the pointer and emits the matching build/inspect command.
    public final void onPointerUp(SubPixelBounds point) {
        // The command queue is captured once; selection-mode commands are added to it directly,
        // without going through BoardOverlay.addListener.
        GameLoop session = this.session;
        ConcurrentLinkedQueue commands = session.commands;
        float pointX = point.x;
        float screenY = point.screenY;
        GameMap gameState = this.gameState;
        // Cell-keyed lookup maps used by the hit test and the selection branches; keys are boxed
        // cell indices produced by gameState.cellIndex.
        HashMap pendingTunnels = gameState.pendingTunnels;
        HashMap tunnelCodes = gameState.tunnelCodes;
        HashMap sharedLinks = gameState.sharedLinks;
        HashMap tileLinks = gameState.tileLinks;
        HashMap pendingRoutes = gameState.pendingRoutes;
        // Default cell under the pointer, from its integer coordinates; the hit test below may
        // replace it with a neighbouring cell.
        int cell = gameState.cellIndex(point.getIntegerX(), point.getIntegerY());
        ScreenPanel viewHost = this.viewHost;
        // A host panel takes over the tap entirely: it receives the raw cell from before any hit
        // test, and no command is built.
        if (viewHost != null) {
            ((CellCallback) viewHost.callback).invoke(cell);
            return;
        }
        StateHolder toolType = this.toolType;
        int playerIndex = this.playerIndex;
        StateHolder flagValue = this.flagValue;
        // Build mode tries the layout spec first, then ordinals 31 to 34; any other ordinal with
        // no spec falls through to the selection logic below.
        if (this.buildMode) {
            PlaceKind tool = (PlaceKind) toolType.getValue();
            int x = point.getIntegerX();
            int y = point.getIntegerY();
            // Both corners come from the same point, so the spec is requested for a span from
            // (x,y) to that same (x,y).
            int x2 = point.getIntegerX();
            int y2 = point.getIntegerY();
            int tileIndex = BoardOverlay.cellIndexAt(gameState, point);
            BaseRecord spec = ScreenComposables.createLayoutSpec(tool, this.playerIndex, x, y, x2, y2, tileIndex);
            CommandSink commandSink = this.commandSink;
            IntState pendingCount = this.pendingCount;
            // A non-null spec takes precedence over every ordinal case: it is queued and the flag
            // is set without consulting buildDirection.
            if (spec != null) {
                BoardOverlay.addListener(session, commandSink, pendingCount, spec);
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            // Ordinal switch for build-mode tools that have no layout spec; buildDirection
            // supplies the direction for ordinals 31 and 32.
            int ordinal = ((PlaceKind) toolType.getValue()).ordinal();
            IntState buildDirection = this.buildDirection;
            switch (ordinal) {
                case 31: {
                    int px = point.getIntegerX();
                    int py = point.getIntegerY();
                    int direction = buildDirection.getIntValue();
                    BoardOverlay.addListener(session, commandSink, pendingCount,
                            new Place3(this.playerIndex, px, py, direction, ""));
                    BoardOverlay.setFlag(flagValue, true);
                    return;
                }
                case 32: {
                    // A negative id is treated as no target; then no command is queued and
                    // pendingCount grows by one instead, with flagValue untouched.
                    int targetId = ScreenComposables.findNearestId(gameState, cell);
                    if (targetId >= 0) {
                        int direction = buildDirection.getIntValue();
                        BoardOverlay.addListener(session, commandSink, pendingCount,
                                new Liquor(playerIndex, targetId, direction));
                        // Unlike ordinals 31 and 33, this success path and the anchor path below
                        // return without setting flagValue.
                        return;
                    }
                    pendingCount.setIntValue(pendingCount.getIntValue() + 1);
                    return;
                }
                case 33: {
                    int px = point.getIntegerX();
                    int py = point.getIntegerY();
                    StateHolder itemName = this.itemName;
                    IntState itemIndex = this.itemIndex;
                    // This is the same bounds search the industry drag preview uses; only
                    // bounds[0] and bounds[1] go into the NamedRegion.
                    int[] bounds = BoardOverlay.findItemBounds(gameState, itemName, itemIndex, px, py);
                    if (bounds != null) {
                        String name = (String) itemName.getValue();
                        int boundX = bounds[0];
                        int boundY = bounds[1];
                        int index = itemIndex.getIntValue();
                        BoardOverlay.addListener(session, commandSink, pendingCount,
                                new NamedRegion(this.playerIndex, boundX, boundY, index, name));
                        BoardOverlay.setFlag(flagValue, true);
                        return;
                    }
                    // With no bounds nothing is queued, and unlike ordinals 32 and 34,
                    // pendingCount stays unchanged.
                    return;
                }
                case 34: {
                    Anchor anchor = Geometry.findAnchor(gameState, cell);
                    // A hidden anchor counts as a miss, the same as a null result.
                    if (anchor != null && !anchor.hidden) {
                        BoardOverlay.addListener(session, commandSink, pendingCount,
                                new Deploy3(playerIndex, anchor.index));
                        return;
                    }
                    pendingCount.setIntValue(pendingCount.getIntValue() + 1);
                    return;
                }
                default:
                    break;
            }
        }
        // When a village, industry or route is selected, or the Inspect tool is active, the cell
        // is refined by a screen-space hit test before use.
        StateHolder hoverId = this.hoverId;
        Integer villageSelection = (Integer) hoverId.getValue();
        Camera mapGrid = this.mapGrid;
        StateHolder hoverTarget = this.hoverTarget;
        StateHolder secondaryId = this.secondaryId;
        StateHolder mapOffset = this.mapOffset;
        if (villageSelection != null || (Integer) secondaryId.getValue() != null
                || (Pair2) hoverTarget.getValue() != null || (PlaceKind) toolType.getValue() == PlaceKind.Inspect) {
            // Unpacks the map offset: the upper 32 bits are X's float bits and the lower 32 are
            // Y's, so halves of 0x3F800000 and 0x40000000 give (1.0, 2.0).
            float offsetX = Float.intBitsToFloat((int) (((PackedOffset) mapOffset.getValue()).packed >> 32));
            float offsetY = Float.intBitsToFloat((int) (((PackedOffset) mapOffset.getValue()).packed & 0xffffffffL));
            List neighbors = ElevationSource.neighborOffsets;
            float pointY = point.y;
            // The floor of the fractional grid position gives the base cell, and the neighbour
            // offsets are added to it, so the search covers the cells around the one the camera
            // maps the pointer into.
            int baseX = (int) (float) Math.floor(mapGrid.screenToCellX(pointX, pointY));
            int baseY = (int) (float) Math.floor(mapGrid.screenToCellY(pointX, pointY));
            Iterator iterator = ElevationSource.neighborOffsets.iterator();
            Integer hitCell;
            // picks the first neighbouring grid cell holding an object whose screen footprint covers the pointer
            while (true) {
                // Running out of offsets leaves hitCell null, and cell keeps its default value.
                if (!iterator.hasNext()) {
                    hitCell = null;
                    break;
                }
                Pair2 offset = (Pair2) iterator.next();
                int dx = ((Number) offset.first).intValue();
                int dy = ((Number) offset.second).intValue();
                int gridX = dx + baseX;
                int gridY = baseY + dy;
                // Neighbours outside the camera grid are skipped before their corner is looked up.
                if (gridX >= 0 && gridY >= 0 && (gridX < mapGrid.cellCountX() && gridY < mapGrid.cellCountY())) {
                    int cornerX = mapGrid.cornerX(gridX, gridY);
                    int cornerY = mapGrid.cornerY(gridX, gridY);
                    int candidate = gameState.cellIndex(cornerX, cornerY);
                    Integer key = candidate;
                    // Only cells present in one of the six lookup maps are hit-tested; cells that
                    // appear in none of them are never chosen, even when the pointer is over them.
                    if (pendingTunnels.containsKey(key) || pendingRoutes.containsKey(key) || tileLinks.containsKey(key)
                            || sharedLinks.containsKey(key) || tunnelCodes.containsKey(key)
                            || gameState.bridgeCodes.containsKey(key)) {
                        // The target screen position is the cell centre shifted by the elevation
                        // sampled at that corner, so terrain height moves where the object is
                        // matched.
                        float centerX = gridX + 0.5F;
                        float centerY = gridY + 0.5F;
                        float cellScreenX = mapGrid.worldXAt(centerX, centerY, offsetX);
                        float cellScreenY = mapGrid.worldYAt(centerX, centerY,
                                ElevationSource.sampleElevation(gameState, cornerX + 0.5F, cornerY + 0.5F), offsetY);
                        // Accepts the pointer within tolerance horizontally, and vertically from
                        // cellScreenY minus 1.6 tolerances to cellScreenY plus maxHeight; for
                        // example, tolerance 10, cellScreenY 100 and maxHeight 40 accept screenY
                        // from 84 through 140.
                        if (Math.abs(point.screenX - cellScreenX) <= mapGrid.tolerance
                                && screenY <= mapGrid.maxHeight() + cellScreenY
                                && screenY >= cellScreenY - mapGrid.tolerance * 1.6F) {
                            hitCell = candidate;
                            break;
                        }
                    }
                }
            }
            // The first accepted neighbour in neighborOffsets order wins, so that list's order
            // decides between overlapping objects.
            if (hitCell != null) {
                cell = hitCell;
            }
        }
        // Priority runs village selection, then industry, then route; only when none is set does
        // the tap go to handleToolAction. A selection whose lookups fail ends the tap with no
        // command and no fallback.
        Integer villageId = (Integer) hoverId.getValue();
        StateHolder regionData = this.regionData;
        if (villageId != null) {
            int id = villageId.intValue();
            // The tapped cell must be a key of pendingRoutes; its value is what gets passed with
            // the village's cells to Bits.appendValue.
            Integer routeCell = (Integer) pendingRoutes.get(cell);
            RegionData region = (RegionData) regionData.getValue();
            Village village = null;
            if (region != null) {
                ArrayList villages = region.villages;
                int size = villages.size();
                int index = 0;
                // Linear scan for the first village with the selected id; a null region or an
                // absent id leaves village null.
                while (index < size) {
                    Object element = villages.get(index);
                    index++;
                    if (((Village) element).id == id) {
                        village = (Village) element;
                        break;
                    }
                }
            }
            if (routeCell != null && village != null) {
                // The cell list sent with Build2 is the result of Bits.appendValue on the
                // village's cells and routeCell.
                int[] cells = Bits.appendValue(village.cells, routeCell);
                commands.add(new Build2(playerIndex, id, 1, cells));
                return;
            }
        } else {
            Integer industryId = (Integer) secondaryId.getValue();
            if (industryId != null) {
                int id = industryId.intValue();
                // tileLinks is consulted before pendingRoutes, so a cell present in both maps
                // contributes its tileLinks value.
                Integer linkCell = (Integer) tileLinks.get(cell);
                if (linkCell == null) {
                    linkCell = (Integer) pendingRoutes.get(cell);
                }
                RegionData region = (RegionData) regionData.getValue();
                Industry industry = null;
                if (region != null) {
                    ArrayList industries = region.industries;
                    int size = industries.size();
                    int index = 0;
                    while (index < size) {
                        Object element = industries.get(index);
                        index++;
                        if (((Industry) element).id == id) {
                            industry = (Industry) element;
                            break;
                        }
                    }
                }
                if (linkCell != null && industry != null) {
                    int[] cells = Bits.appendValue(industry.cells, linkCell);
                    commands.add(new Expedition(playerIndex, id, 1, cells));
                    return;
                }
            } else {
                Pair2 routeTarget = (Pair2) hoverTarget.getValue();
                if (routeTarget != null) {
                    // The first element is unboxed as the air flag and must be a non-null Boolean;
                    // the second is read as the route id.
                    boolean air = (Boolean) routeTarget.first;
                    int routeId = ((Number) routeTarget.second).intValue();
                    Integer stopCell;
                    // Air routes stop at the targetId of the tunnel that tunnelCodes maps this
                    // cell to; road routes use sharedLinks and fall back to bridgeCodes.
                    if (air) {
                        Integer tunnelIndex = (Integer) tunnelCodes.get(cell);
                        if (tunnelIndex != null) {
                            // A null tunnel from getOrNull leaves stopCell null, and the tap ends
                            // without a command.
                            Tunnel tunnel = (Tunnel) ListUtils.getOrNull(tunnelIndex.intValue(), gameState.tunnels);
                            if (tunnel != null) {
                                stopCell = tunnel.targetId;
                            } else {
                                stopCell = null;
                            }
                        } else {
                            stopCell = null;
                        }
                    } else {
                        stopCell = (Integer) sharedLinks.get(cell);
                        if (stopCell == null) {
                            stopCell = (Integer) gameState.bridgeCodes.get(cell);
                        }
                    }
                    if (stopCell != null) {
                        RegionData region = (RegionData) regionData.getValue();
                        int[] routeCells;
                        if (air) {
                            if (region != null) {
                                ArrayList airRoutes = region.airRoutes;
                                int size = airRoutes.size();
                                int index = 0;
                                Object element;
                                // do-while scan: it stops at the first record whose id equals
                                // routeId, or yields null once index reaches size, which includes
                                // an empty list.
                                do {
                                    if (index >= size) {
                                        element = null;
                                        break;
                                    }
                                    element = airRoutes.get(index);
                                    index++;
                                } while (((BridgeRecord) element).id != routeId);
                                BridgeRecord bridgeRecord = (BridgeRecord) element;
                                if (bridgeRecord != null) {
                                    routeCells = bridgeRecord.cells;
                                } else {
                                    routeCells = null;
                                }
                            } else {
                                routeCells = null;
                            }
                        } else if (region != null) {
                            ArrayList roadRoutes = region.roadRoutes;
                            int size = roadRoutes.size();
                            int index = 0;
                            Object element;
                            do {
                                if (index >= size) {
                                    element = null;
                                    break;
                                }
                                element = roadRoutes.get(index);
                                index++;
                            } while (((RouteEnded) element).id != routeId);
                            RouteEnded route = (RouteEnded) element;
                            if (route != null) {
                                routeCells = route.cells;
                            } else {
                                routeCells = null;
                            }
                        } else {
                            routeCells = null;
                        }
                        if (routeCells != null) {
                            int[] cells = Bits.appendValue(routeCells, stopCell);
                            // ConnectRoad carries the air flag, the route id and the result of
                            // Bits.appendValue on the route's cells and stopCell.
                            commands.add(new ConnectRoad(this.playerIndex, air, routeId, 1, cells));
                            return;
                        }
                    }
                } else {
                    // No selection of any kind is active, so the current tool handles the tap.
                    handleToolAction(commands, point, cell);
                }
            }
        }
    }

    /**
     * Builds the release action for the current tool ordinal: ordinal 0 records a selection in
     * selectedTarget, the other listed ordinals queue commands, and unlisted ordinals do nothing.
     */
    private void handleToolAction(ConcurrentLinkedQueue commands, SubPixelBounds point, int cell) {
        GameMap gameState = this.gameState;
        Camera mapGrid = this.mapGrid;
        StateHolder toolType = this.toolType;
        StateHolder flagValue = this.flagValue;
        StateHolder pendingDrag = this.pendingDrag;
        int playerIndex = this.playerIndex;
        float screenY = point.screenY;
        int ordinal = ((PlaceKind) toolType.getValue()).ordinal();
        IntState rotationCounter = this.rotationCounter;
        int direction = 2;
        // direction starts at 2 and stays 2 in ordinals 4 and 13 when the vertical offset from the
        // tile centre is at least the horizontal one and the fractional Y is below 0.5.
        // negativeIndex starts at -1 and changes only when ordinal 0 decodes an index.
        int negativeIndex = -1;
        switch (ordinal) {
            case 0: {
                // Picks the marker nearest the pointer from the latest snapshot's region points;
                // with no snapshot or region, the tag stays Integer.MIN_VALUE and the tile-map
                // fallbacks below decide.
                Snapshot snapshot = BoardOverlay.latestSnapshot(this.session);
                float screenX = point.screenX;
                float offsetX = Float.intBitsToFloat((int) (((PackedOffset) this.mapOffset.getValue()).packed >> 32));
                float offsetY = Float.intBitsToFloat((int) (((PackedOffset) this.mapOffset.getValue()).packed
                        & 0xffffffffL));
                SnapshotRef current = SnapshotHolder.current;
                RegionData region;
                int tag;
                // finds the tag of the marker point nearest to the pointer on screen
                if (snapshot != null && (region = snapshot.region) != null) {
                    PointBuffer points = region.points;
                    float tolerance = mapGrid.tolerance;
                    // Squared-distance threshold: only markers closer than tolerance divided by
                    // the square root of two can win; for example, tolerance 20 allows a squared
                    // distance under 200, about 14.1 screen units.
                    float bestDistance = tolerance * tolerance * 0.5F;
                    // The point buffer is read as eight floats per point.
                    int count = ((float[]) points.data).length / 8;
                    tag = Integer.MIN_VALUE;
                    for (int index = 0; index < count; index++) {
                        float gridX = mapGrid.screenToCellX(points.getX(index), points.getY(index));
                        float gridY = mapGrid.screenToCellY(points.getX(index), points.getY(index));
                        float markerX = mapGrid.worldXAt(gridX, gridY, offsetX);
                        float height;
                        // A negative stored height counts as none, and the terrain elevation at
                        // the point's position is sampled instead.
                        if (points.getHeight(index) >= 0.0F) {
                            height = points.getHeight(index);
                        } else {
                            height = ElevationSource.sampleElevation(gameState, points.getX(index), points.getY(index));
                        }
                        // The marker is projected one unit above its height before its distance to
                        // the pointer is measured.
                        float markerY = mapGrid.worldYAt(gridX, gridY, height + 1.0F, offsetY);
                        float dx = markerX - screenX;
                        float dy = markerY - screenY;
                        float distance = dy * dy + dx * dx;
                        // Strict less-than keeps the earlier marker when two are equally close.
                        if (distance < bestDistance) {
                            tag = points.getTag(index);
                            bestDistance = distance;
                        }
                    }
                } else {
                    tag = Integer.MIN_VALUE;
                }
                Object selection;
                // non-negative tags carry an index times 256; negative tags encode the kind in their low byte
                if (tag != Integer.MIN_VALUE && tag >= 0) {
                    // Example: tag 768 gives ItemSelection(3); this path falls through to the
                    // final setValue instead of returning early.
                    int index = tag / 256;
                    selection = new ItemSelection(index);
                } else {
                    if (tag != Integer.MIN_VALUE) {
                        int index;
                        if (tag >= 0) {
                            index = -1;
                        } else {
                            // Example: tag -769 negates to 769, whose low byte 769 % 256 is 1, and
                            // 769 / 256 - 1 is 2, so GroupSelection(2) is stored.
                            int negated = -tag;
                            index = negated % 256 == 1 ? negated / 256 - 1 : -1;
                        }
                        if (index >= 0) {
                            if (tag < 0) {
                                int negated = -tag;
                                if (negated % 256 == 1) {
                                    negativeIndex = negated / 256 - 1;
                                }
                            }
                            // Group and area selections are stored and returned here; every other
                            // path sets selectedTarget once, after the chain below.
                            selection = new GroupSelection(negativeIndex);
                            this.selectedTarget.setValue(selection);
                            return;
                        }
                    }
                    if (tag != Integer.MIN_VALUE) {
                        int index;
                        int negated;
                        // Example: tag -514 negates to 514, where 514 % 256 is 2, giving
                        // AreaSelection(1); a low byte of 1 or 2 with quotient 0, such as tag -1,
                        // yields index -1 and falls through.
                        if (tag < 0 && (negated = -tag) % 256 == 2) {
                            index = negated / 256 - 1;
                        } else {
                            index = -1;
                        }
                        if (index >= 0) {
                            if (tag < 0) {
                                int negatedAgain = -tag;
                                if (negatedAgain % 256 == 2) {
                                    negativeIndex = negatedAgain / 256 - 1;
                                }
                            }
                            selection = new AreaSelection(negativeIndex);
                            this.selectedTarget.setValue(selection);
                            return;
                        }
                    }
                    // Any other real tag becomes a FeatureSelection: -768 gives 768 % 256 = 0 and
                    // index 2, while -261, with low byte 5, leaves negativeIndex at -1.
                    if (tag != Integer.MIN_VALUE) {
                        if (tag < 0) {
                            int negated = -tag;
                            if (negated % 256 == 0) {
                                negativeIndex = negated / 256 - 1;
                            }
                        }
                        selection = new FeatureSelection(negativeIndex);
                    } else if (gameState.tunnelCodes.containsKey(cell)) {
                        ArrayList tunnels = gameState.tunnels;
                        Tunnel tunnel = (Tunnel) CollectionUtils.getOrNull(
                                ((Number) MapUtils.getValue(cell, gameState.tunnelCodes)).intValue(), tunnels);
                        if (tunnel != null) {
                            // The player's own tunnel is selected by its id; another player's
                            // tunnel selects its targetId instead.
                            if (tunnel.owner == playerIndex) {
                                int tunnelId = tunnel.id;
                                selection = new OwnTunnelSelection(tunnelId);
                            } else {
                                int targetId = tunnel.targetId;
                                selection = new TargetSelection(targetId);
                            }
                        } else {
                            int x = point.getIntegerX();
                            int y = point.getIntegerY();
                            selection = new TileSelection(x, y);
                        }
                    } else if (gameState.sharedLinks.containsKey(cell)) {
                        int targetId = ((Number) MapUtils.getValue(cell, gameState.sharedLinks)).intValue();
                        selection = new TargetSelection(targetId);
                    } else if (gameState.pendingRoutes.containsKey(cell)) {
                        int targetId = ((Number) MapUtils.getValue(cell, gameState.pendingRoutes)).intValue();
                        selection = new TargetSelection(targetId);
                    } else if (gameState.tileLinks.containsKey(cell)) {
                        int targetId = ((Number) MapUtils.getValue(cell, gameState.tileLinks)).intValue();
                        selection = new TargetSelection(targetId);
                    } else if (gameState.pendingTunnels.containsKey(cell)) {
                        int structureId = ((Number) MapUtils.getValue(cell, gameState.pendingTunnels)).intValue();
                        OwnedStructure structure = (OwnedStructure) gameState.structures.get(structureId);
                        // Only the player's own structures are selectable: kind 1 and kind 2 get
                        // their own selection types and any other kind gets a plain
                        // StructureSelection, while a foreign or missing structure falls back to
                        // the tile.
                        if (structure != null && structure.owner == playerIndex) {
                            OwnedStructure structureAgain = (OwnedStructure) gameState.structures.get(structureId);
                            Integer kind = null;
                            if (structureAgain != null) {
                                kind = structureAgain.kind;
                            }
                            if (kind != null && kind.intValue() == 1) {
                                selection = new PrimaryStructureSelection(structureId);
                            } else if (kind != null && kind.intValue() == 2) {
                                selection = new SecondaryStructureSelection(structureId);
                            } else {
                                selection = new StructureSelection(structureId);
                            }
                        } else {
                            int x = point.getIntegerX();
                            int y = point.getIntegerY();
                            selection = new TileSelection(x, y);
                        }
                    } else {
                        int x = point.getIntegerX();
                        int y = point.getIntegerY();
                        selection = new TileSelection(x, y);
                    }
                }
                this.selectedTarget.setValue(selection);
                return;
            }
            case 1: {
                // Single-tap form of the drag default branch: the tap point serves as both ends,
                // and the result is queued as a command.
                commands.add(BoardOverlay.computeLabelPlacement(this.playerIndex, gameState, mapGrid, this.rangeCounter,
                        toolType, pendingDrag, point, point));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 2: {
                boolean flag = (Boolean) pendingDrag.getValue();
                IntState directionIndex = this.directionIndex;
                // With pendingDrag true, a crossing found at the point becomes a one-cell PlanDrag
                // carrying the crossing's length; with false, the crossing's own owner, position,
                // length and span are queued as a CrossingCommand. When no crossing is found,
                // nothing is queued and the flag stays unchanged.
                if (flag) {
                    CrossingCommand crossing = ConnectorUtils.findCrossing(gameState, playerIndex, point, true);
                    if (crossing != null) {
                        int x = point.getIntegerX();
                        int y = point.getIntegerY();
                        int x2 = point.getIntegerX();
                        int y2 = point.getIntegerY();
                        int length = crossing.length;
                        int dirCode = Directions.dirCodes[directionIndex.getIntValue()];
                        int level = this.levelCounter.getIntValue();
                        commands.add(new PlanDrag(this.playerIndex, x, y, x2, y2, length, dirCode, level, true));
                        BoardOverlay.setFlag(flagValue, true);
                        return;
                    }
                    break;
                }
                CrossingCommand crossing = ConnectorUtils.findCrossing(gameState, playerIndex, point, false);
                if (crossing != null) {
                    int dirCode = Directions.dirCodes[directionIndex.getIntValue()];
                    int owner = crossing.owner;
                    int x = crossing.x;
                    int y = crossing.y;
                    int length = crossing.length;
                    int span = crossing.span;
                    commands.add(new CrossingCommand(owner, x, y, length, span, dirCode));
                    BoardOverlay.setFlag(flagValue, true);
                }
                break;
            }
            case 3: {
                commands.add(ConnectorUtils.createSegment(playerIndex, point, point, (Boolean) this.connectorMode.getValue()));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 4: {
                int base = ConnectorUtils.indexZero;
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                int[] sides = {0, 1, 2, 3};
                RailConnector connector;
                // prefer a side whose neighbour already has a connection pointing back at this tile
                for (int sideIndex = 0; sideIndex < 4; sideIndex++) {
                    int side = sides[sideIndex];
                    // Side encoding: 0 is x-1, 1 is x+1, 2 is y-1 and 3 is y+1; side ^ 1 swaps 0
                    // with 1 and 2 with 3, giving the direction from the neighbour back to this
                    // tile.
                    int neighborX = (side != 0 ? side != 1 ? 0 : 1 : -1) + x;
                    int neighborY = (side != 2 ? side != 3 ? 0 : 1 : -1) + y;
                    if (gameState.isInBounds(neighborX, neighborY)) {
                        int opposite = side ^ 1;
                        int[] masks = Connections.allMasks;
                        // The six masks from Connections.allMasks are checked; the neighbour
                        // qualifies when any one of them is set in its connection mask and also
                        // connects toward opposite.
                        for (int maskIndex = 0; maskIndex < 6; maskIndex++) {
                            int mask = masks[maskIndex];
                            if ((gameState.connectionMask(neighborX, neighborY) & mask) != 0
                                    && Connections.connectsToward(mask, opposite)) {
                                connector = new RailConnector(playerIndex, x, y, side);
                                commands.add(connector);
                                BoardOverlay.setFlag(flagValue, true);
                                return;
                            }
                        }
                    }
                }
                // With no connected neighbour, the side follows where the pointer sits in the
                // tile: fractional (0.1, 0.6) gives offsets (-0.4, 0.1), where the horizontal
                // offset dominates and is negative, so side 0; (0.5, 0.9) gives side 3; (0.5, 0.2)
                // keeps the default 2.
                float fractionX = point.getFractionalX() - 0.5F;
                float fractionY = point.getFractionalY() - 0.5F;
                if (Math.abs(fractionX) > Math.abs(fractionY)) {
                    if (fractionX < 0.0F) {
                        direction = 0;
                    } else {
                        direction = 1;
                    }
                } else if (!(fractionY < 0.0F)) {
                    direction = 3;
                }
                connector = new RailConnector(playerIndex, x, y, direction);
                commands.add(connector);
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 5: {
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                commands.add(new Order(playerIndex, x, y));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 6: {
                BridgeIntersect bridge = LineOps.findBridgeIntersection(playerIndex, point, point,
                        (Boolean) pendingDrag.getValue());
                int startX = bridge.startX;
                int startY = bridge.startY;
                int endX = bridge.endX;
                int endY = bridge.endY;
                int length = bridge.length;
                boolean flagged = bridge.flagged;
                commands.add(new BridgeBuild(this.playerIndex, startX, startY, endX, endY, length, flagged));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 7:
            case 8: {
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                // Ordinals 7 and 8 share one command, and isTile tells them apart by comparing the
                // tool with PlaceKind.Tile.
                boolean isTile = (PlaceKind) toolType.getValue() == PlaceKind.Tile;
                commands.add(new TileEdit(playerIndex, x, y, isTile));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 10: {
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                commands.add(new Train(playerIndex, x, y));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 11: {
                int rotation = rotationCounter.getIntValue();
                boolean flag = (Boolean) pendingDrag.getValue();
                commands.add(SegmentFactory.makeSegment(this.playerIndex, point, point, rotation, flag, false));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 12: {
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                commands.add(new Pile(playerIndex, x, y));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 13: {
                int base = SegmentFactory.baseIndex;
                int[] sides = {0, 1, 2, 3};
                int sideIndex = 0;
                AirConnector connector;
                // prefer a side whose neighbour already has air links; else use the side nearest the pointer
                while (true) {
                    // None of the four neighbours has air links, so the same centre-offset rule as
                    // ordinal 4 picks the side.
                    if (sideIndex >= 4) {
                        float fractionX = point.getFractionalX() - 0.5F;
                        float fractionY = point.getFractionalY() - 0.5F;
                        if (Math.abs(fractionX) > Math.abs(fractionY)) {
                            if (fractionX < 0.0F) {
                                direction = 0;
                            } else {
                                direction = 1;
                            }
                        } else if (!(fractionY < 0.0F)) {
                            direction = 3;
                        }
                        int x = point.getIntegerX();
                        int y = point.getIntegerY();
                        connector = new AirConnector(playerIndex, x, y, direction);
                        break;
                    }
                    int side = sides[sideIndex];
                    int neighborX = point.getIntegerX() + (side != 0 ? side != 1 ? 0 : 1 : -1);
                    int neighborY = point.getIntegerY() + (side != 2 ? side != 3 ? 0 : 1 : -1);
                    // A neighbour qualifies when it is on the map and countAirNeighbors reports a
                    // non-zero count for its cell; the first such side, in order 0 to 3, is used.
                    if (gameState.isInBounds(neighborX, neighborY)
                            && AirLinks.countAirNeighbors(gameState, gameState.cellIndex(neighborX, neighborY)) != 0) {
                        int x = point.getIntegerX();
                        int y = point.getIntegerY();
                        connector = new AirConnector(playerIndex, x, y, side);
                        break;
                    }
                    sideIndex++;
                }
                commands.add(connector);
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 14: {
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                commands.add(new Depot(playerIndex, x, y));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 15: {
                int rotation = rotationCounter.getIntValue();
                boolean flag = (Boolean) pendingDrag.getValue();
                commands.add(SegmentFactory.makeSegment(this.playerIndex, point, point, rotation, flag, true));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 16: {
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                commands.add(new Marker(playerIndex, x, y));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 19: {
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                commands.add(new Beacon(playerIndex, x, y));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 20: {
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                commands.add(new Clearing(playerIndex, x, y));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 21: {
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                commands.add(new Landing(playerIndex, x, y));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 22: {
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                int x2 = point.getIntegerX();
                int y2 = point.getIntegerY();
                boolean flag = (Boolean) pendingDrag.getValue();
                commands.add(new LinkSegment(this.playerIndex, x, y, x2, y2, flag));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 23: {
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                commands.add(new Outpost(playerIndex, x, y));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 24: {
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                int type = this.buildingType.getIntValue();
                // variant is 1 when enabledValue is true and 2 otherwise; enabledValue must hold a
                // non-null Boolean.
                int variant = ((Boolean) this.enabledValue.getValue()).booleanValue() ? 1 : 2;
                Building building = new Building(this.playerIndex, x, y, type, variant);
                // The rule check runs only when the player index resolves to a PlayerState;
                // otherwise errorCode stays 0 and the flag is set.
                PlayerState player = (PlayerState) ListUtils.getOrNull(playerIndex, gameState.players);
                byte errorCode;
                if (player != null) {
                    errorCode = BuildRules.check(gameState, player, building).errorCode;
                } else {
                    errorCode = 0;
                }
                // The building is queued whether or not the check failed; a non-zero errorCode
                // only records the code, bumps errorCount and skips setting flagValue. For
                // example, errorCode 3 with errorCount 4 leaves lastErrorCode 3 and errorCount 5.
                commands.add(building);
                if (errorCode != 0) {
                    this.lastErrorCode.setIntValue(errorCode);
                    IntState errorCount = this.errorCount;
                    errorCount.setIntValue(errorCount.getIntValue() + 1);
                    return;
                }
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 25:
            case 26: {
                // These two ordinals use point.x and point.y rounded by ComposeUtils.roundToInt
                // rather than getIntegerX and getIntegerY, and isZone tells them apart.
                int x = ComposeUtils.roundToInt(point.x);
                int y = ComposeUtils.roundToInt(point.y);
                boolean isZone = (PlaceKind) toolType.getValue() == PlaceKind.Zone;
                commands.add(new SubTile(playerIndex, x, y, isZone));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            case 30: {
                int x = point.getIntegerX();
                int y = point.getIntegerY();
                commands.add(new ClearTile(playerIndex, x, y));
                BoardOverlay.setFlag(flagValue, true);
                return;
            }
            // Unlisted ordinals, like the no-crossing paths of ordinal 2, end here with no command
            // queued and no flag change.
            default:
                break;
        }
    }
}
