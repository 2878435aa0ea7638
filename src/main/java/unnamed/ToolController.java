/*
 * Turns pointer input on the tile map into drag previews and game commands for whichever MapPick
 * tool toolType holds. While a drag runs, updatePreview rebuilds the picked tool's preview holder
 * from startPoint to the current point. finishDrag sends the first preview holding an Action to
 * the session inbox and then clears every preview. A tap goes through handleTap to handleClick,
 * which either serves a pending depot copy or a vehicle's add-stops mode (hoverClick), or sends
 * one command for the tool. Inspect instead stores a marker in pendingMarker. The holders and
 * counters are shared with the caller. For some commands, refused runs the world's own check first
 * and reports a refusal through lastError and errorSignal.
 */
package unnamed;

import java.util.ArrayList;

public final class ToolController {

    /**
     * The world grid. Clicks and previews read its track bits, bounds, lookup maps (stations,
     * stops, ports, terminals, depots) and companies.
     */
    public final WorldMap map;
    public final CameraController terrain;
    /**
     * Supplies the latest snapshot (result), which may be null, and the inbox that receives every
     * command built here.
     */
    public final FrameSyncer session;
    public final CommandRequester eventQueue;
    /**
     * Company id stamped on every command; it also decides which depots and airports count as this
     * team's own.
     */
    public final int teamId;
    public final boolean allowsBridges;
    public final boolean isMultiTile;

    /**
     * Holders read with getValue and written with setValue. They belong to whoever built the
     * controller, so writes here are seen there.
     */
    public final StateHolder selectionMarker;
    /**
     * Holds the MapPick whose ordinal selects the branch in updatePreview and handleClick.
     */
    public final StateHolder toolType;
    public final StateHolder labelSource;
    /**
     * planState and the holders listed after it (up to railState, skipping pathState) are the drag
     * previews that finishDrag scans. clearState nulls all of them.
     */
    public final StateHolder planState;
    /**
     * The latest drag point, written by updatePreview before the tool switch runs.
     */
    public final StateHolder pointerState;
    public final StateHolder cachedLayout;
    public final StateHolder selectionState;
    public final StateHolder segmentState;
    public final StateHolder busState;
    public final StateHolder rectState;
    public final StateHolder sideState;
    public final StateHolder lineRectState;
    public final StateHolder curveState;
    public final StateHolder arcState;
    public final StateHolder boxState;
    public final StateHolder railState;
    public final StateHolder pathState;
    /**
     * Receives the marker built by the Inspect tool (ordinal 0).
     */
    public final StateHolder pendingMarker;
    public final StateHolder layoutState;
    /**
     * Holds a CopyRequest while a depot copy is pending. In that mode handleClick uses every tap
     * for the copy.
     */
    public final StateHolder hoverNode;
    /**
     * hoverIndustry (a train id), hoverStation (a road vehicle id) and hoverRoute (a Pair2 of a
     * linked flag and an id) mark a vehicle's add-stops mode. Any one of them being set sends the
     * tap to hoverClick.
     */
    public final StateHolder hoverIndustry;
    public final StateHolder hoverStation;
    public final StateHolder hoverRoute;
    public final StateHolder cursorOffset;
    /**
     * Boolean flag read by several tools. Signals treat it as removal, rail picks pass its inverse
     * to RailBuilder, and routes pass it as-is.
     */
    public final StateHolder isDouble;
    public final StateHolder isReverse;
    public final StateHolder isTwoWay;

    /**
     * Integer cells read with getIntValue. typeCounter indexes TrackTypes.SIGNAL_VARIANTS,
     * lengthCounter sets the route length, baseLength sets the airport size and distanceCounter
     * sets the bridge length. lastError and errorSignal report refusals.
     */
    public final Value idCounter;
    public final Value altCounter;
    public final Value directionCounter;
    public final Value lengthCounter;
    public final Value baseLength;
    public final Value lastError;
    public final Value errorSignal;
    public final Value typeCounter;
    public final Value sizeCounter;
    public final Value distanceCounter;
    public final Value labelIndex;

    /**
     * autoPlace and reversed go into the rail plan, bridges, depots and tunnels. For bridges they
     * also choose where the length comes from.
     */
    public final boolean autoPlace;
    public final boolean reversed;
    /**
     * Passed to BoardHelpers.applyPhaseStyle after a click's command is sent and not refused.
     */
    public final int[] tiles;
    public final String name;
    /**
     * Bridge length used when reversed is set.
     */
    public final int defaultLength;

    /**
     * Stores each argument in its field without copying or checking it. The tiles array and every
     * holder stay shared with the caller.
     */
    public ToolController(int[] tiles, boolean reversed, WorldMap map, int teamId, StateHolder toolType,
                   StateHolder labelSource, Value labelIndex, boolean autoPlace, StateHolder planState, boolean isMultiTile,
                   CacheEntry target, StateHolder hoverNode, StateHolder hoverIndustry, StateHolder hoverStation,
                   StateHolder hoverRoute, CameraController terrain, FrameSyncer session, boolean allowsBridges,
                   StateHolder cursorOffset, CommandRequester eventQueue, Value idCounter, Value altCounter,
                   StateHolder layoutState, StateHolder pendingMarker, Value directionCounter, StateHolder isDouble,
                   Value lengthCounter, Value baseLength, StateHolder isReverse, Value lastError, Value errorSignal,
                   Value typeCounter, Value sizeCounter, StateHolder isTwoWay, StateHolder selectionMarker,
                   StateHolder cachedLayout, String name, int defaultLength, StateHolder pointerState,
                   StateHolder pathState, StateHolder busState, StateHolder selectionState, Value distanceCounter,
                   StateHolder segmentState, StateHolder rectState, StateHolder sideState, StateHolder lineRectState,
                   StateHolder curveState, StateHolder arcState, StateHolder boxState, StateHolder railState) {
        this.tiles = tiles;
        this.reversed = reversed;
        this.map = map;
        this.teamId = teamId;
        this.toolType = toolType;
        this.labelSource = labelSource;
        this.labelIndex = labelIndex;
        this.autoPlace = autoPlace;
        this.planState = planState;
        this.isMultiTile = isMultiTile;
        this.target = target;
        this.hoverNode = hoverNode;
        this.hoverIndustry = hoverIndustry;
        this.hoverStation = hoverStation;
        this.hoverRoute = hoverRoute;
        this.terrain = terrain;
        this.session = session;
        this.allowsBridges = allowsBridges;
        this.cursorOffset = cursorOffset;
        this.eventQueue = eventQueue;
        this.idCounter = idCounter;
        this.altCounter = altCounter;
        this.layoutState = layoutState;
        this.pendingMarker = pendingMarker;
        this.directionCounter = directionCounter;
        this.isDouble = isDouble;
        this.lengthCounter = lengthCounter;
        this.baseLength = baseLength;
        this.isReverse = isReverse;
        this.lastError = lastError;
        this.errorSignal = errorSignal;
        this.typeCounter = typeCounter;
        this.sizeCounter = sizeCounter;
        this.isTwoWay = isTwoWay;
        this.selectionMarker = selectionMarker;
        this.cachedLayout = cachedLayout;
        this.name = name;
        this.defaultLength = defaultLength;
        this.pointerState = pointerState;
        this.pathState = pathState;
        this.busState = busState;
        this.selectionState = selectionState;
        this.distanceCounter = distanceCounter;
        this.segmentState = segmentState;
        this.rectState = rectState;
        this.sideState = sideState;
        this.lineRectState = lineRectState;
        this.curveState = curveState;
        this.arcState = arcState;
        this.boxState = boxState;
        this.railState = railState;
    }

    /**
     * Origin of the current drag; null means no drag is under way, and updatePreview then does
     * nothing. Nothing in this class sets it, and clearState clears it.
     */
    public SubPixelBounds startPoint;
    /**
     * Level carried by the terrain-levelling drag preview (ordinal 29). A single click reads the
     * level from the map instead.
     */
    public int lastIndex;

    /**
     * Ends a drag. Every preview holder, plus pathState and pointerState, goes back to null, and
     * startPoint is dropped so later pointer moves draw nothing. Markers, the hover modes and the
     * counters are left as they are.
     */
    public final void clearState() {
        planState.setValue(null);
        selectionState.setValue(null);
        segmentState.setValue(null);
        busState.setValue(null);
        rectState.setValue(null);
        sideState.setValue(null);
        lineRectState.setValue(null);
        curveState.setValue(null);
        arcState.setValue(null);
        boxState.setValue(null);
        railState.setValue(null);
        pathState.setValue(null);
        pointerState.setValue(null);
        startPoint = null;
    }

    /**
     * Each call replaces the preview for the current tool only. Switching tools mid-drag can leave
     * an older preview in another holder until clearState runs.
     */
    public final void updatePreview(SubPixelBounds world) {
        SubPixelBounds start = this.startPoint;
        if (start == null) {
            return;
        }
        // Set before the switch, so the pointer is tracked even for tools that build no preview.
        this.pointerState.setValue(world);
        // The editor's multi-tile tools and the previews whose builders have no body yet (signals,
        // paths, bridges, rectangles, areas and the default plan of the other kinds) wait in
        // ToolControllerRest.updatePreview; nothing in this version makes a multi-tile controller.
        // These branches are keyed on MapPick ordinals, so reordering or inserting enum constants
        // changes which branch runs.
        switch (((MapPick) this.toolType.getValue()).ordinal()) {
            case 1:
            case 19: {
                // The plan spans from the drag start to the current point.
                planState.setValue(BoardHelpers.buildPlan(this.teamId, this.map, this.terrain, this.autoPlace, this.reversed, this.directionCounter, this.toolType, this.isDouble, start, world));
                return;
            }
            case 2: {
                // typeCounter indexes the world's signal variants (TrackTypes.SIGNAL_VARIANTS) and
                // must stay within that array's range. The signals go along the track the rail
                // plan would lay over the drag, one every TrackRules.SIGNAL_SPACING cells; with
                // isDouble they are taken away.
                int rate = TrackTypes.SIGNAL_VARIANTS[this.typeCounter.getIntValue()];
                TrackAction line = BoardHelpers.buildPlan(this.teamId, this.map, this.terrain, this.autoPlace, this.reversed, this.directionCounter, this.toolType, this.isDouble, start, world);
                // The signal range copies the plan's ends, shape and remove flag. It lands in
                // boxState, so finishDrag sends it as a signal command rather than as track.
                boxState.setValue(new SignalRangeAction(this.teamId, line.startX, line.startY, line.endX, line.endY, line.shape, line.remove, rate));
                return;
            }
            case 9: {
                // The length starts at 2. reversed switches to defaultLength; otherwise, with
                // autoPlace off, distanceCounter is used. With autoPlace on and reversed off the
                // length stays 2.
                int bridgeLength = 2;
                if (this.reversed) {
                    bridgeLength = this.defaultLength;
                } else if (!this.autoPlace) {
                    bridgeLength = this.distanceCounter.getIntValue();
                }
                // Only the longer axis of the drag is kept, and ties go horizontal. For example,
                // start (3,4) and point (8,6) give spanX 5 and spanY 2, so the bridge runs from
                // (3,4) to (8,4).
                int spanX = Math.abs(world.getTileX() - start.getTileX());
                int spanY = Math.abs(world.getTileY() - start.getTileY());
                // The bridge follows the longer axis of the drag.
                BridgeAction bridge = spanX >= spanY ?
                        new BridgeAction(this.teamId, start.getTileX(), start.getTileY(), world.getTileX(), start.getTileY(), bridgeLength, 192) :
                        new BridgeAction(this.teamId, start.getTileX(), start.getTileY(), start.getTileX(), world.getTileY(), bridgeLength, 192);
                // The preview is rebuilt from the first bridge's ends and style, with autoPlace
                // and reversed added, so the command carries the current placement flags.
                this.segmentState.setValue(new BridgeAction(bridge.company, bridge.x0, bridge.y0, bridge.x1, bridge.y1, bridge.style, this.autoPlace, this.reversed));
                return;
            }
            case 11:
            case 18: {
                // The fourth argument tells RailBuilder whether the pick is Track rather than the
                // other rail ordinal. The last argument is the negation of isDouble.
                PrioritySetting markers = RailBuilder.build(this.teamId, start, world, (MapPick) this.toolType.getValue() == MapPick.Track, !(Boolean) this.isDouble.getValue());
                this.railState.setValue(markers);
                return;
            }
            case 12: {
                // The route builders for ordinals 12 and 16 differ only in their final flag, false
                // here and true for 16. Both read lengthCounter and isDouble at every pointer
                // move.
                int length = this.lengthCounter.getIntValue();
                boolean doubled = (Boolean) this.isDouble.getValue();
                busState.setValue(RouteBuilder.buildRoute(this.teamId, start, world, length, doubled, false));
                return;
            }
            case 16: {
                int length = this.lengthCounter.getIntValue();
                boolean doubled = (Boolean) this.isDouble.getValue();
                busState.setValue(RouteBuilder.buildRoute(this.teamId, start, world, length, doubled, true));
                return;
            }
            case 29: {
                // The rectangle runs from the drag start to the pointer, and every cell takes
                // lastIndex as its level.
                LevelAction markers = new LevelAction(this.teamId, start.getTileX(), start.getTileY(), world.getTileX(), world.getTileY(), this.lastIndex);
                curveState.setValue(markers);
                return;
            }
            case 32: {
                // Clear and remove areas are plain rectangles from the start cell to the current
                // cell, each in its own preview holder.
                ClearArea markers = new ClearArea(this.teamId, start.getTileX(), start.getTileY(), world.getTileX(), world.getTileY());
                sideState.setValue(markers);
                return;
            }
            case 33: {
                RemoveAreaCommand markers = new RemoveAreaCommand(this.teamId, start.getTileX(), start.getTileY(), world.getTileX(), world.getTileY());
                lineRectState.setValue(markers);
                return;
            }
            // Any other ordinal leaves the previews untouched, so finishDrag has nothing new to
            // send for it.
            default:
                return;
        }
    }

    /**
     * True only when no target is set, no copy or add-stops mode is active, and the tool is one of
     * the listed line or area tools. Multi-tile controllers also accept the default industries.
     */
    public final boolean isSimpleAction() {
        if (this.target == null && this.hoverNode.getValue() == null && (Integer) this.hoverIndustry.getValue() == null
                && (Integer) this.hoverStation.getValue() == null && (Pair2) this.hoverRoute.getValue() == null) {
            StateHolder tool = this.toolType;
            // && binds tighter than ||, so isMultiTile guards only the defaultIndustries test; the
            // listed picks qualify on their own.
            if (this.isMultiTile && BoardHelpers.defaultIndustries.contains((MapPick) tool.getValue())
                    || (MapPick) tool.getValue() == MapPick.Road || (MapPick) tool.getValue() == MapPick.Rail
                    || (MapPick) tool.getValue() == MapPick.Canal || (MapPick) tool.getValue() == MapPick.PriorityTrack
                    || (MapPick) tool.getValue() == MapPick.Track || (MapPick) tool.getValue() == MapPick.Fence
                    || (MapPick) tool.getValue() == MapPick.Wall || (MapPick) tool.getValue() == MapPick.Pipe
                    || (MapPick) tool.getValue() == MapPick.TramRails || (MapPick) tool.getValue() == MapPick.PowerLine
                    || (MapPick) tool.getValue() == MapPick.Path || (MapPick) tool.getValue() == MapPick.Remove
                    || (MapPick) tool.getValue() == MapPick.Water || (MapPick) tool.getValue() == MapPick.Foundation) {
                return true;
            }
        }
        return false;
    }

    /**
     * A non-null target makes isSimpleAction false.
     */
    public final CacheEntry target;

    public final void handleClick(SubPixelBounds world) {
        // The tile callback, the editor's multi-tile tools and the tools whose commands have no
        // builder or world case yet wait in ToolControllerRest.handleClick. Nothing in this version
        // installs a callback or makes a multi-tile controller. A depot's copy mode (hoverNode: the
        // depot panel's Copy one) and a vehicle's add-stops mode (hoverClick) take the click ahead
        // of the tool.
        int tileIdx = this.map.toCellIndex(world.getTileX(), world.getTileY());
        // Boxed -1 used for both halves of the pair when nothing was picked.
        Integer none = -1;
        CopyRequest wrap = (CopyRequest) this.hoverNode.getValue();
        // While the copy mode is set it takes every tap. A tap that copies nothing still returns,
        // so the mode stays on until a matching vehicle is hit.
        if (wrap != null) {
            // The vehicle on the tapped cell of the snapshot (as Inspect picks it, one in its depot too; this board keeps no cursor offset).
            int station = GameUtil2.pickAt(this.session.result, world.getTileX(), world.getTileY(), true);
            Pair2 color;
            // Integer.MIN_VALUE means nothing is under the point, which gives the pair (-1,-1).
            if (station == Integer.MIN_VALUE) {
                color = new Pair2(none, none);
            } else if (station >= 0) {
                color = new Pair2(0, station / 256);
            } else if (TileCodec.decodeTileIndex(station, 1) >= 0) {
                color = new Pair2(2, TileCodec.decodeTileIndex(station, 1));
            } else if (TileCodec.decodeTileIndex(station, 2) >= 0) {
                color = new Pair2(3, TileCodec.decodeTileIndex(station, 2));
            } else {
                color = new Pair2(1, TileCodec.decodeTileIndex(station, 0));
            }
            int pickKind = ((Number) color.first).intValue();
            int pickIndex = ((Number) color.second).intValue();
            // Only a vehicle of the same kind as the request is copied. It must also exist for
            // this team in the current snapshot.
            if (pickKind == wrap.kind) {
                FrameResult state = this.session.result;
                if (state != null && BoardHelpers.hasItemOfType(state, this.teamId, pickKind, pickIndex)) {
                    this.session.inbox.send(new CopyVehicle(this.teamId, pickKind, pickIndex, wrap.sourceIndex, wrap.targetIndex));
                    // Clearing hoverNode ends the copy mode after one successful copy.
                    this.hoverNode.setValue(null);
                    return;
                }
            }
            return;
        }
        // One of the add-stops modes is active, so the tap edits that vehicle's orders and no tool
        // command is sent.
        if ((Integer) this.hoverIndustry.getValue() != null || (Integer) this.hoverStation.getValue() != null
                || (Pair2) this.hoverRoute.getValue() != null) {
            hoverClick(tileIdx);
            return;
        }
        switch (((MapPick) this.toolType.getValue()).ordinal()) {
            case 0: {
                // Inspect: after a vehicle, the tile lookups run in a fixed order: airport, port, station, stop, depot. The
                // first map that contains the tile decides the marker, and a plain TileMarker is the
                // fallback; the board's selection panel opens what the marker names.
                // A vehicle on the cell comes first (the snapshot's; the first commit's pick also
                // took the screen point and the cursor offset, which this board does not keep), but
                // one standing in its depot leaves the tap to the depot.
                int picked = GameUtil2.pickAt(this.session.result, world.getTileX(), world.getTileY(), false);
                Object marker;
                // A non-negative pick becomes an object marker indexed by pick/256. For example,
                // 1030 gives PickedObjectMarker(4).
                if (picked != Integer.MIN_VALUE && picked >= 0) {
                    marker = new PickedObjectMarker(picked / 256);
                } else if (picked != Integer.MIN_VALUE) {
                    // Negative pick codes carry the kind in the low byte and index + 1 above it.
                    int code = -picked;
                    int index = code / 256 - 1;
                    marker = code % 256 == 1 ? new PickedLinkMarker(index) : code % 256 == 2 ? new PickedNodeMarker(index)
                            : new PickedGroupMarker(index);
                } else if (this.map.terminalIndex.containsKey(tileIdx)) {
                    // terminalIndex maps the cell to a position in map.terminals. If no Runway is
                    // found there, the tap falls back to a plain TileMarker.
                    Runway terminal = (Runway) ListLookup.getOrNull(((Number) MapKit.getValue(tileIdx, this.map.terminalIndex)).intValue(), this.map.terminals);
                    if (terminal != null) {
                        // An airport owned by this team is marked by its own id. A foreign one is
                        // marked by its station.
                        if (terminal.owner == this.teamId) {
                            marker = new OwnTerminalMarker(terminal.id);
                        } else {
                            marker = new EntityMarker(terminal.stationId);
                        }
                    } else {
                        marker = new TileMarker(world.getTileX(), world.getTileY());
                    }
                } else if (this.map.portTiles.containsKey(tileIdx)) {
                    marker = new EntityMarker(((Number) MapKit.getValue(tileIdx, this.map.portTiles)).intValue());
                } else if (this.map.stationByTile.containsKey(tileIdx)) {
                    marker = new EntityMarker(((Number) MapKit.getValue(tileIdx, this.map.stationByTile)).intValue());
                } else if (this.map.roadStops.containsKey(tileIdx)) {
                    marker = new EntityMarker(((Number) MapKit.getValue(tileIdx, this.map.roadStops)).intValue());
                } else if (this.map.depotIndex.containsKey(tileIdx)) {
                    marker = new DepotMarker(((Number) MapKit.getValue(tileIdx, this.map.depotIndex)).intValue());
                } else {
                    marker = new TileMarker(world.getTileX(), world.getTileY());
                }
                // Inspect sends no command; only the marker is published.
                this.pendingMarker.setValue(marker);
                return;
            }
            case 1:
            case 19: {
                // A click builds the plan with both ends at the clicked point.
                TrackAction plan = BoardHelpers.buildPlan(this.teamId, this.map, this.terrain, this.autoPlace, this.reversed, this.directionCounter, this.toolType, this.isDouble, world, world);
                // The check runs before sending, and the plan is sent either way. A refusal only
                // skips applyPhaseStyle. refused looks only at canal track here, so other plans
                // always count as accepted.
                boolean refused = refused(plan);
                this.session.inbox.send(plan);
                if (refused) {
                    return;
                }
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 2: {
                // The signal variants table. typeCounter must index within it.
                int[] stepIndices = TrackTypes.SIGNAL_VARIANTS;
                boolean doubled = (Boolean) this.isDouble.getValue();
                // In doubled mode the signal on the picked piece of this tile is taken away. If no
                // piece is found, the click ends without any command.
                SignalAction span = ConnectorUtils.findClosestEdge(this.map, this.teamId, world, doubled);
                if (span == null) {
                    return;
                }
                int rate = stepIndices[this.typeCounter.getIntValue()];
                if (doubled) {
                    // Removal is sent as a one-cell signal range on the found edge's direction
                    // with remove set. The range covers the tapped tile, not the edge's own
                    // coordinates.
                    this.session.inbox.send(new SignalRangeAction(this.teamId, world.getTileX(), world.getTileY(), world.getTileX(), world.getTileY(), span.direction, true, rate));
                } else {
                    // Placement copies the found edge's company, cell, direction and kind, and
                    // adds the chosen variant.
                    this.session.inbox.send(new SignalAction(span.company, span.x, span.y, span.direction, span.kind, rate));
                }
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 4: {
                int tileX = world.getTileX();
                int tileY = world.getTileY();
                // Candidate facings are tried in order 0 to 3, and the first that matches wins.
                int[] directions = {0, 1, 2, 3};
                int i = 0;
                DepotAction placement;
                // Prefer facing a neighbouring track that connects back to this tile.
                search:
                while (true) {
                    if (i < 4) {
                        int direction = directions[i];
                        // Facing 0 looks at x-1 and facing 1 at x+1. Facing 2 looks at y-1 and
                        // facing 3 at y+1, leaving the other axis unchanged.
                        int neighborX = tileX + (direction != 0 ? direction != 1 ? 0 : 1 : -1);
                        int neighborY = (direction != 2 ? direction != 3 ? 0 : 1 : -1) + tileY;
                        if (this.map.isStrictlyInBounds(neighborX, neighborY) && this.map.getTrackBits(neighborX, neighborY) != 0) {
                            // direction ^ 1 swaps 0 with 1 and 2 with 3, giving the neighbour's
                            // side that faces back. For example, the east neighbour (1) must have
                            // track touching its west side (0).
                            int opposite = direction ^ 1;
                            int[] pieces = TrackPaths.DIRECTIONS;
                            // Only the first six entries of TrackPaths.DIRECTIONS are
                            // tested against the neighbour's track bits.
                            for (int k = 0; k < 6; k++) {
                                int piece = pieces[k];
                                // The facing is accepted only if one of the tested pieces is
                                // present in the neighbour's bits and touches that back-facing
                                // side.
                                if ((this.map.getTrackBits(neighborX, neighborY) & piece) != 0 && TrackPaths.touches(piece, opposite)) {
                                    placement = new DepotAction(this.teamId, tileX, tileY, direction, 0);
                                    break search;
                                }
                            }
                        }
                        i++;
                        continue;
                    }
                    // With no connecting neighbour, the facing comes from where in the cell the
                    // tap fell. Example: offsets (0.1,0.6) give fracX -0.4 and fracY 0.1; |x| is
                    // larger and negative, so the facing is 0. Ties go to the y axis.
                    float fracX = world.getOffsetX() - 0.5F;
                    float fracY = world.getOffsetY() - 0.5F;
                    int direction = Math.abs(fracX) > Math.abs(fracY) ? fracX < 0.0F ? 0 : 1 : fracY < 0.0F ? 2 : 3;
                    placement = new DepotAction(this.teamId, tileX, tileY, direction, 0);
                    break;
                }
                // The command keeps the chosen cell and facing and takes autoPlace and reversed.
                // The trailing 0 of the search result is not carried over.
                DepotAction command = new DepotAction(placement.company, placement.x, placement.y, placement.direction, this.autoPlace, this.reversed);
                this.session.inbox.send(command);
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 5: {
                // A station is placed on the tapped tile with no check before sending.
                this.session.inbox.send(new StationAction(this.teamId, world.getTileX(), world.getTileY()));
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 6:
                // Only sent when bridges are allowed. Otherwise the click ends without
                // any command. The wire hangs over the track the rail plan takes at the point.
                if (this.allowsBridges) {
                    TrackAction output = BoardHelpers.buildPlan(this.teamId, this.map, this.terrain, this.autoPlace, this.reversed, this.directionCounter, this.toolType, this.isDouble, world, world);
                    WireCommand wire = new WireCommand(this.teamId, output.startX, output.startY, output.endX, output.endY, output.shape, output.remove);
                    // Checked before the world takes it, so the check sees the world as the command finds it.
                    boolean refused = refused(wire);
                    this.session.inbox.send(wire);
                    if (refused) {
                        return;
                    }
                    BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                    return;
                }
                break;
            case 7:
            case 8: {
                // Both ordinals send the same command. Its flag is true only when the pick is
                // Play.
                SnowWorks works = new SnowWorks(this.teamId, world.getTileX(), world.getTileY(), (MapPick) this.toolType.getValue() == MapPick.Play);
                // Checked before the world takes it, so the check sees the world as the command finds it.
                boolean refused = refused(works);
                this.session.inbox.send(works);
                if (refused) {
                    return;
                }
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 10:
                // Tunnels are sent only when reversed is off. With reversed on, the case breaks
                // out and nothing is sent.
                if (!this.reversed) {
                    this.session.inbox.send(new TunnelAction(this.teamId, world.getTileX(), world.getTileY(), this.autoPlace));
                    BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                    return;
                }
                break;
            case 11:
            case 18: {
                // A click is a drag of zero length: both ends of the rail setting are the tapped
                // point.
                PrioritySetting setting = RailBuilder.build(this.teamId, world, world, (MapPick) this.toolType.getValue() == MapPick.Track,
                        !(Boolean) this.isDouble.getValue());
                this.session.inbox.send(setting);
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 12: {
                // Same builder as the drag preview, with both ends at the tap; length and isDouble
                // are read at click time.
                Road route = RouteBuilder.buildRoute(this.teamId, world, world, this.lengthCounter.getIntValue(), (Boolean) this.isDouble.getValue(), false);
                this.session.inbox.send(route);
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 13: {
                this.session.inbox.send(new RoadOneWay(this.teamId, world.getTileX(), world.getTileY()));
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 14: {
                // The road depot site is chosen by RouteBuilder from the map around the point, not
                // taken as the raw tile.
                RoadDepotAction site = RouteBuilder.buildSite(this.map, this.teamId, world);
                this.session.inbox.send(site);
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 15: {
                this.session.inbox.send(new SaltDepot(this.teamId, world.getTileX(), world.getTileY()));
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 16: {
                Road route = RouteBuilder.buildRoute(this.teamId, world, world, this.lengthCounter.getIntValue(), (Boolean) this.isDouble.getValue(), true);
                this.session.inbox.send(route);
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 17: {
                this.session.inbox.send(new Dock(this.teamId, world.getTileX(), world.getTileY()));
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 21: {
                this.session.inbox.send(new ShipyardPosition(this.teamId, world.getTileX(), world.getTileY()));
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 22: {
                // The road stop (the three-argument road-stop action of the first commit's rival
                // planner, which lays its road and then this stop at the road's end: RoadStopId).
                this.session.inbox.send(new RoadStopId(this.teamId, world.getTileX(), world.getTileY()));
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 23: {
                this.session.inbox.send(new TramAction(this.teamId, world.getTileX(), world.getTileY()));
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 25: {
                this.session.inbox.send(new ClearOperation(this.teamId, world.getTileX(), world.getTileY()));
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 26: {
                // isReverse true gives 1, otherwise 2. The value is passed as the airport's last
                // argument.
                int index = ((Boolean) this.isReverse.getValue()).booleanValue() ? 1 : 2;
                Airport record = new Airport(this.teamId, world.getTileX(), world.getTileY(), this.baseLength.getIntValue(), index);
                // Airports are checked here rather than in refused. If the team has no company
                // entry the check is skipped and the code is 0.
                StreamState company = (StreamState) ListLookup.getOrNull(this.teamId, this.map.companies);
                byte error;
                if (company != null) {
                    error = (byte) AirportTraffic.checkBuild(this.map, company, record).code;
                } else {
                    error = 0;
                }
                // The airport is sent even when the check fails. A refusal is reported through
                // lastError and a bump of errorSignal, and applyPhaseStyle is skipped.
                this.session.inbox.send(record);
                if (error != 0) {
                    this.lastError.setIntValue(error);
                    this.errorSignal.setIntValue(this.errorSignal.getIntValue() + 1);
                    return;
                }
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 27:
            case 28: {
                // Uses the raw world coordinates rounded to integers, not the tile coordinates.
                // The flag is true when the pick is Unlock.
                this.session.inbox.send(new ElevateAction(this.teamId, MiscUtils.roundToInt(world.x), MiscUtils.roundToInt(world.y), (MapPick) this.toolType.getValue() == MapPick.Unlock));
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            case 29: {
                // A one-cell level action whose level is read from the map under the point, unlike
                // the drag preview, which uses lastIndex.
                LevelAction curve = new LevelAction(this.teamId, world.getTileX(), world.getTileY(), world.getTileX(), world.getTileY(), BrushMath.levelAt(this.map, world));
                this.session.inbox.send(curve);
                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                return;
            }
            // Ordinals with no case here, such as 3, 9, 20 and 24, send nothing on a click.
            default:
                break;
        }
    }

    /**
     * A tap while a vehicle is in its add-stops mode (the hover holder of its kind holds its id:
     * hoverIndustry a train, hoverStation a road vehicle, hoverRoute a ship or, linked, an aircraft;
     * the vehicle's details set it, RouteComposables.addStopAction): the station on the tile is
     * appended to its orders as they stand in the board's snapshot, sent as the kind's order command
     * (code 1), which drops a stop the kind can't use. A tile with no station sends nothing. The mode
     * stays on until the details' toggle ends it.
     */
    final void hoverClick(int tileIdx) {
        // Train mode. The stop target is the tile's station, else its road stop, else this team's
        // depot whose state is 0.
        Number serialNumber = (Integer) this.hoverIndustry.getValue();
        if (serialNumber != null) {
            int id = serialNumber.intValue();
            Integer sType = (Integer) this.map.stationByTile.get(tileIdx);
            if (sType == null) {
                sType = (Integer) this.map.roadStops.get(tileIdx);
                if (sType == null) {
                    Number buildingIndex = (Integer) this.map.depotIndex.get(tileIdx);
                    if (buildingIndex != null) {
                        Depot building = (Depot) ListLookup.getOrNull(buildingIndex.intValue(), this.map.depots);
                        // A depot counts only if it exists, belongs to this team and has state 0.
                        // Anything else leaves no target, and the tap sends nothing.
                        if (building == null || building.owner != this.teamId || building.state != 0) {
                            buildingIndex = null;
                        }
                        if (buildingIndex != null) {
                            // A depot target is the sign bit OR'd with the low 16 bits of its
                            // index. For example, depot 5 becomes 0x80000005.
                            sType = 0x80000000 | buildingIndex.intValue() & 0xffff;
                        } else {
                            sType = null;
                        }
                    } else {
                        sType = null;
                    }
                }
            }
            // The train is found by a linear search of the snapshot's games list by id. With no
            // snapshot, or no match, nothing is sent.
            FrameResult thought = this.session.result;
            Game editor;
            if (thought != null) {
                ArrayList games = thought.games;
                Object found = null;
                for (int i = 0; i < games.size(); i++) {
                    Object candidate = games.get(i);
                    if (((Game) candidate).id == id) {
                        found = candidate;
                        break;
                    }
                }
                editor = (Game) found;
            } else {
                editor = null;
            }
            if (sType != null && editor != null) {
                int[] drain = editor.stops;
                // Orders are capped: a vehicle that already has 256 or more stops gets nothing
                // appended.
                if (drain.length < 256) {
                    // The new order list is the snapshot's list with the target appended at the
                    // end, sent with code 1.
                    Command48 markerMachine = new Command48(this.teamId, id, 1, IntArrays.append(drain, sType));
                    this.session.inbox.send(markerMachine);
                    return;
                }
            }
        } else if ((serialNumber = (Integer) this.hoverStation.getValue()) != null) {
            int id = serialNumber.intValue();
            // Lookup precedence for a station stop is road stop, station, stop, then an owned
            // garage (depot of kind 1), which is a depot order.
            Integer to = (Integer) this.map.roadStops.get(tileIdx);
            if (to == null) {
                to = (Integer) this.map.stationByTile.get(tileIdx);
                if (to == null) {
                    to = (Integer) this.map.roadStops.get(tileIdx);
                    if (to == null) {
                        Number buildingIndex = (Integer) this.map.depotIndex.get(tileIdx);
                        if (buildingIndex != null) {
                            Depot building = (Depot) ListLookup.getOrNull(buildingIndex.intValue(), this.map.depots);
                            // Road vehicles accept only this team's depots in state 1; other
                            // depots leave no target.
                            if (building == null || building.owner != this.teamId || building.state != 1) {
                                buildingIndex = null;
                            }
                            if (buildingIndex != null) {
                                to = 0x80000000 | buildingIndex.intValue() & 0xffff;
                            } else {
                                to = null;
                            }
                        } else {
                            to = null;
                        }
                    }
                }
            }
            // The road vehicle is searched for by id in the snapshot's players list.
            FrameResult headers = this.session.result;
            Player renameHandler;
            if (headers != null) {
                ArrayList players = headers.players;
                Object found = null;
                for (int i = 0; i < players.size(); i++) {
                    Object candidate = players.get(i);
                    if (((Player) candidate).id == id) {
                        found = candidate;
                        break;
                    }
                }
                renameHandler = (Player) found;
            } else {
                renameHandler = null;
            }
            if (to != null && renameHandler != null) {
                int[] coordinates = renameHandler.stops;
                // The same 256-entry cap applies to road vehicle orders.
                if (coordinates.length < 256) {
                    Command15 stationAction = new Command15(this.teamId, id, 1, IntArrays.append(coordinates, to));
                    this.session.inbox.send(stationAction);
                    return;
                }
            }
        } else {
            Pair2 layers = (Pair2) this.hoverRoute.getValue();
            if (layers != null) {
                // The pair's first half says whether the vehicle is an aircraft, and its second
                // half is the vehicle id.
                boolean linked = (Boolean) layers.first;
                int owner = ((Number) layers.second).intValue();
                Integer radius;
                // An aircraft (linked) takes the station of the airport on the tile, a ship
                // the dock on the tile.
                if (linked) {
                    Number terminalIndex = (Integer) this.map.terminalIndex.get(tileIdx);
                    if (terminalIndex != null) {
                        Runway terminal = (Runway) ListLookup.getOrNull(terminalIndex.intValue(), this.map.terminals);
                        radius = terminal != null ? terminal.stationId : null;
                    } else {
                        radius = null;
                    }
                } else {
                    radius = (Integer) this.map.portTiles.get(tileIdx);
                }
                // A tile with no airport station or dock sends nothing.
                if (radius != null) {
                    FrameResult targetHelper = this.session.result;
                    int[] stops;
                    if (linked) {
                        if (targetHelper != null) {
                            // Aircraft are looked up in the snapshot's aircraft list and ships in
                            // its ships list. A vehicle missing from the snapshot leaves stops
                            // null.
                            ArrayList routes = targetHelper.aircraft;
                            Object found = null;
                            for (int i = 0; i < routes.size(); i++) {
                                Object candidate = routes.get(i);
                                if (((ItemData) candidate).id == owner) {
                                    found = candidate;
                                    break;
                                }
                            }
                            ItemData route = (ItemData) found;
                            stops = route != null ? route.stops : null;
                        } else {
                            stops = null;
                        }
                    } else if (targetHelper != null) {
                        ArrayList routes = targetHelper.ships;
                        Object found = null;
                        for (int i = 0; i < routes.size(); i++) {
                            Object candidate = routes.get(i);
                            if (((Enemy) candidate).id == owner) {
                                found = candidate;
                                break;
                            }
                        }
                        Enemy route = (Enemy) found;
                        stops = route != null ? route.stops : null;
                    } else {
                        stops = null;
                    }
                    if (stops != null && stops.length < 256) {
                        // A single order command serves both kinds; the linked flag tells the
                        // world which kind the id refers to.
                        OrderAction edit = new OrderAction(this.teamId, linked, owner, 1, IntArrays.append(stops, radius));
                        this.session.inbox.send(edit);
                        return;
                    }
                }
            }
        }
    }

    /**
     * The world's own check of a command sent (as the airport's): a refusal's code goes to lastError
     * and errorSignal is bumped so the board shows it; true when refused.
     */
    final boolean refused(Action command) {
        // The company entry for teamId supplies the state the checks read. Without one, every
        // command counts as accepted.
        StreamState company = (StreamState) ListLookup.getOrNull(this.teamId, this.map.companies);
        // Only wire commands, snow works and canal track actions are checked. Any other command,
        // including non-canal track, yields 0.
        int error = company == null ? 0 : command instanceof WireCommand ? TrackRules.checkWires(this.map, company, (WireCommand) command).code
                : command instanceof SnowWorks ? SnowRules.check(this.map, company, (SnowWorks) command).code
                : command instanceof TrackAction && ((TrackAction) command).trackType() == ShipRules.CANAL ? ShipRules.checkCanal(this.map, company, (TrackAction) command).code : 0;
        // errorSignal is incremented rather than set, so two refusals in a row with the same code
        // still change it.
        if (error != 0) {
            this.lastError.setIntValue(error);
            this.errorSignal.setIntValue(this.errorSignal.getIntValue() + 1);
        }
        return error != 0;
    }

    /**
     * The end of a tool drag (TransformGestureHandler), as the other generation's gesture loop ends
     * one: the drag's preview is the tool's command and goes to the world, flags[0] marks that the
     * tool changed something, and the drag ends. A drag whose tool built no preview sends nothing.
     */
    public static final void finishDrag(TileLayer layer, CameraController camera, boolean[] flags, StateHolder tools,
            SubPixelBounds start, SubPixelBounds last) {
        ToolController controller = (ToolController) tools.getValue();
        // The value taken before sending goes back to RefusalWatch.follow after clearState. The
        // two calls bracket the send.
        Action before = RefusalWatch.start(controller);
        // The array order sets the priority when several previews hold Actions. pathState and
        // pointerState are not in it and are never sent.
        StateHolder[] previews = {controller.planState, controller.selectionState, controller.segmentState, controller.busState,
                controller.rectState, controller.sideState, controller.lineRectState, controller.curveState, controller.arcState,
                controller.boxState, controller.railState};
        for (StateHolder preview : previews) {
            if (preview.getValue() instanceof Action) {
                controller.session.inbox.send((Action) preview.getValue());
                flags[0] = true;
                // Only the first Action found is sent, so a drag sends at most one command.
                break;
            }
        }
        // Runs whether or not anything was sent, so every finished drag ends and the next drag
        // needs a new startPoint.
        controller.clearState();
        RefusalWatch.follow(controller, before);
    }

    /**
     * A press that never moved far enough (TransformGestureHandler): the cell under it becomes the
     * layer's selected cell, and the tool clicks the hit point.
     */
    public static final void handleTap(TileLayer layer, boolean[] flags, CameraController camera, StateHolder tools, SubPixelBounds hit) {
        // The highlight takes the hit's integer coordinates before the click runs, so it moves
        // even when the click sends nothing.
        layer.highlight = new Pair2(hit.getIntegerX(), hit.getIntegerY());
        // The controller is read from the holder each time. The same instance is assumed for
        // start, click and follow.
        Action before = RefusalWatch.start((ToolController) tools.getValue());
        ((ToolController) tools.getValue()).handleClick(hit);
        RefusalWatch.follow((ToolController) tools.getValue(), before);
    }
}
