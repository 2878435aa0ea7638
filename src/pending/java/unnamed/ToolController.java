package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Turns pointer input on the map into tool previews and commands. updatePreview fills the per-tool
 * state holders while dragging from startPoint, and handleClick sends one command or marker per
 * click.
 */
public final class ToolController {

    public final WorldMap map;
    public final CameraController terrain;
    public final FrameSyncer session;
    public final EventScope eventQueue;
    public final int teamId;
    public final boolean allowsBridges;
    public final boolean isMultiTile;

    public final StateHolder selectionMarker;
    public final StateHolder toolType;
    public final StateHolder labelSource;
    public final StateHolder planState;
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
    public final StateHolder pendingMarker;
    public final StateHolder layoutState;
    public final StateHolder hoverNode;
    public final StateHolder hoverIndustry;
    public final StateHolder hoverStation;
    public final StateHolder hoverRoute;
    public final StateHolder cursorOffset;
    public final StateHolder isDouble;
    public final StateHolder isReverse;
    public final StateHolder isTwoWay;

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

    public final boolean autoPlace;
    public final boolean reversed;
    public final int[] tiles;
    public final String name;
    public final int defaultLength;

    /**
     * All holders, counters and the tiles array are stored as given, so they are shared with the
     * caller, and changes on either side are visible to both.
     */
    public ToolController(int[] tiles, boolean reversed, WorldMap map, int teamId, StateHolder toolType,
                   StateHolder labelSource, Value labelIndex, boolean autoPlace, StateHolder planState, boolean isMultiTile,
                   CacheEntry target, StateHolder hoverNode, StateHolder hoverIndustry, StateHolder hoverStation,
                   StateHolder hoverRoute, CameraController terrain, FrameSyncer session, boolean allowsBridges,
                   StateHolder cursorOffset, EventScope eventQueue, Value idCounter, Value altCounter,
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
     * The start of the current drag, or null when no drag is in progress.
     */
    public SubPixelBounds startPoint;
    /**
     * Passed to the curve preview as its last argument.
     */
    public int lastIndex;

    /**
     * Resets every preview holder and ends the drag. Once startPoint is null, updatePreview does
     * nothing until a new start is set. cachedLayout, pendingMarker and the hover holders are left
     * as they are.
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

    public final void updatePreview(SubPixelBounds world) {
        SubPixelBounds start = this.startPoint;
        // Without a drag start there is nothing to preview, and no state is touched.
        if (start == null) {
            return;
        }
        // The pointer is recorded before any preview is built, so it is updated even for the
        // multi-tile path.
        this.pointerState.setValue(world);
        int bridgeLength = 2;
        // Multi-tile industries preview only a bounds array, not a plan. PlaceIndustry snaps to
        // node bounds, and other tools use the raw drag rectangle as {x0, y0, x1, y1}.
        if (this.isMultiTile && BoardHelpers.defaultIndustries.contains((MapPick) this.toolType.getValue())) {
            int[] pathNodes;
            if ((MapPick) this.toolType.getValue() == MapPick.PlaceIndustry) {
                pathNodes = BoardHelpers.findNodeBounds(this.map, this.labelSource, this.labelIndex, world.getTileX(), world.getTileY());
            } else {
                pathNodes = new int[]{start.getTileX(), start.getTileY(), world.getTileX(), world.getTileY()};
            }
            this.pathState.setValue(pathNodes);
            return;
        }
        // These branches are keyed on MapPick ordinals, so reordering or inserting enum constants
        // changes which branch runs.
        switch (((MapPick) this.toolType.getValue()).ordinal()) {
            case 2: {
                // typeCounter indexes MiscUtils.stepIndices and must stay within that array's
                // range.
                int rate = MiscUtils.stepIndices[this.typeCounter.getIntValue()];
                int spacing = this.sizeCounter.getIntValue();
                boolean doubled = (Boolean) this.isDouble.getValue();
                Segment speedLimit = TrackBuilder.build(this.teamId, start, world, false);
                BoxAction move = new BoxAction(this.teamId, speedLimit.x0, speedLimit.y0, speedLimit.x1, speedLimit.y1, speedLimit.side, rate, spacing, doubled);
                boxState.setValue(move);
                return;
            }
            case 3: {
                // The cached layout is cleared before a new selection preview replaces it.
                cachedLayout.setValue(null);
                SelectionAction marker = SelectionAction.copyWith(PathFinder.findPath(this.teamId, start, world, (Boolean) this.isTwoWay.getValue()), 0, this.autoPlace, this.reversed, 127);
                selectionState.setValue(marker);
                return;
            }
            case 9: {
                // The bridge length is defaultLength when reversed. Otherwise it is 2 when
                // autoPlace is set, and distanceCounter when it is not.
                if (this.reversed) {
                    bridgeLength = this.defaultLength;
                } else if (!this.autoPlace) {
                    bridgeLength = this.distanceCounter.getIntValue();
                }
                int frame = PathFinder.defaultSpan;
                // For a drag from (3,4) to (7,5), spanX is 4 and spanY is 1, so the bridge ends at
                // (7,4). A tie keeps the X axis.
                int spanX = Math.abs(world.getTileX() - start.getTileX());
                int spanY = Math.abs(world.getTileY() - start.getTileY());
                // The bridge follows the longer axis of the drag.
                BridgeAction bridge = spanX >= spanY ?
                        new BridgeAction(this.teamId, start.getTileX(), start.getTileY(), world.getTileX(), start.getTileY(), bridgeLength, 192) :
                        new BridgeAction(this.teamId, start.getTileX(), start.getTileY(), start.getTileX(), world.getTileY(), bridgeLength, 192);
                // The preview is rebuilt from the straightened endpoints, with the current
                // autoPlace and reversed flags.
                segmentState.setValue(new BridgeAction(bridge.company, bridge.x0, bridge.y0, bridge.x1, bridge.y1, bridge.style, this.autoPlace, this.reversed));
                return;
            }
            case 11:
            case 18: {
                // Cases 11 and 18 share one builder. The flag tells it whether the tool is Track,
                // and the last argument is the inverse of isDouble.
                PrioritySetting markers = RailBuilder.build(this.teamId, start, world, (MapPick) this.toolType.getValue() == MapPick.Track, !(Boolean) this.isDouble.getValue());
                railState.setValue(markers);
                return;
            }
            case 12: {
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
            case 24: {
                boolean doubled = (Boolean) this.isDouble.getValue();
                // The route is built with length 0 only to obtain its endpoints for the rectangle.
                RouteAction route = RouteBuilder.buildRoute(this.teamId, start, world, 0, doubled, false);
                RectAction rectA = new RectAction(this.teamId, route.x0, route.y0, route.x1, route.y1, (Boolean) this.isDouble.getValue());
                rectState.setValue(rectA);
                return;
            }
            case 29: {
                LevelAction markers = new LevelAction(this.teamId, start.getTileX(), start.getTileY(), world.getTileX(), world.getTileY(), this.lastIndex);
                curveState.setValue(markers);
                return;
            }
            case 30: {
                ArcAction markers = new ArcAction(this.teamId, start.getTileX(), start.getTileY(), world.getTileX(), world.getTileY());
                arcState.setValue(markers);
                return;
            }
            case 32: {
                ClearArea markers = new ClearArea(this.teamId, start.getTileX(), start.getTileY(), world.getTileX(), world.getTileY());
                sideState.setValue(markers);
                return;
            }
            case 33: {
                RemoveAreaCommand markers = new RemoveAreaCommand(this.teamId, start.getTileX(), start.getTileY(), world.getTileX(), world.getTileY());
                lineRectState.setValue(markers);
                return;
            }
            default: {
                // The default preview is a plan spanning from the drag start to the current point.
                // A click builds the same plan with both ends at the clicked point.
                Segment preview = BoardHelpers.buildPlan(this.teamId, this.map, this.terrain, this.autoPlace, this.reversed, this.directionCounter, this.toolType, this.isDouble, start, world);
                planState.setValue(preview);
                return;
            }
        }
    }

    /**
     * Returns true only when no callback, node, industry, station or route is pending and the tool
     * is one of the listed line or area tools, or a multi-tile industry.
     */
    public final boolean isSimpleAction() {
        if (this.target == null && this.hoverNode.getValue() == null && (Integer) this.hoverIndustry.getValue() == null
                && (Integer) this.hoverStation.getValue() == null && (Pair2) this.hoverRoute.getValue() == null) {
            ObservableState tool = this.toolType;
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

    public final CacheEntry target;

    public final void handleClick(SubPixelBounds world) {
        int[] stepIndices = MiscUtils.stepIndices;
        // Used for both parts of the pick pair when nothing was picked.
        Integer none = -1;
        int tileIdx = this.map.toCellIndex(world.getTileX(), world.getTileY());
        CacheEntry overlay = this.target;
        // An installed tile callback takes over every click, ahead of hover state and tool
        // handling.
        if (overlay != null) {
            ((TileCallback) overlay.callback).onTile(tileIdx);
            return;
        }
        NodeInfo wrap = (NodeInfo) this.hoverNode.getValue();
        if (wrap != null) {
            // The cursor offset packs two float bit patterns into one long.
            int station = GameUtil2.pickAt(this.map, this.terrain, BoardHelpers.buildFrame(this.session), world.screenX, world.screenY,
                    Float.intBitsToFloat((int) (BoardHelpers.readTimestamp(this.cursorOffset) >> 32)),
                    Float.intBitsToFloat((int) (((PackedOffset) this.cursorOffset.getValue()).packed & 0xffffffffL)));
            Pair2 color;
            // Integer.MIN_VALUE is the no-pick code and maps to kind -1 and index -1. A
            // non-negative code is kind 0 with index code / 256.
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
            // A vehicle is copied only when the picked kind equals the held node's kind and the
            // session's latest frame has that item for this team. Otherwise hoverNode stays set
            // and the click does nothing.
            if (pickKind == wrap.kind) {
                FrameResult state = this.session.result;
                if (state != null && BoardHelpers.hasItemOfType(state, this.teamId, pickKind, pickIndex)) {
                    this.session.inbox.send(new CopyVehicle(this.teamId, pickKind, pickIndex, wrap.sourceIndex, wrap.targetIndex));
                    this.hoverNode.setValue(null);
                    return;
                }
            }
        } else {
            if (this.isMultiTile) {
                // A multi-tile tool first asks for a marker at the clicked tile. If one exists it
                // is posted and the tool-specific cases are skipped.
                HasId rfocus = GameScreensKtRest.createTrack((MapPick) this.toolType.getValue(), this.teamId, world.getTileX(), world.getTileY(), world.getTileX(), world.getTileY(), LocalizerRest.cellIndexAt(this.map, world));
                if (rfocus != null) {
                    BoardHelpers.postAction(this.session, this.eventQueue, this.idCounter, rfocus);
                    BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                    return;
                }
                // Also keyed on ordinals. Any other tool falls through to the hover and tool
                // handling below.
                switch (((MapPick) this.toolType.getValue()).ordinal()) {
                    case 34: {
                        BoardHelpers.postAction(this.session, this.eventQueue, this.idCounter, new TextAction(this.teamId, world.getTileX(), world.getTileY(), this.altCounter.getIntValue(), ""));
                        BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                        return;
                    }
                    case 35: {
                        int filter = GameScreensKt.zoneAt(this.map, tileIdx);
                        Integer operation = filter >= 0 ? filter : null;
                        if (operation != null) {
                            BoardHelpers.postAction(this.session, this.eventQueue, this.idCounter, new ZoneAction(this.teamId, operation.intValue(), this.altCounter.getIntValue()));
                            return;
                        }
                        // When there is no zone at the tile, no action is posted, but idCounter is
                        // still incremented.
                        this.idCounter.setIntValue(this.idCounter.getIntValue() + 1);
                        return;
                    }
                    case 36: {
                        int[] label = BoardHelpers.findNodeBounds(this.map, this.labelSource, this.labelIndex, world.getTileX(), world.getTileY());
                        if (label != null) {
                            String labelText = (String) this.labelSource.getValue();
                            BoardHelpers.postAction(this.session, this.eventQueue, this.idCounter, new TileAction(this.teamId, label[0], label[1], this.labelIndex.getIntValue(), labelText));
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                        }
                        return;
                    }
                    case 37: {
                        Keyed layer = CostTable.findIndustry(this.map, tileIdx);
                        // An industry flagged as removed is treated as if no industry were there.
                        Keyed packet = layer == null || !layer.removed ? layer : null;
                        if (packet != null) {
                            BoardHelpers.postAction(this.session, this.eventQueue, this.idCounter, new RemoveIndustry(this.teamId, packet.id));
                            return;
                        }
                        // Same as the zone case: with no industry, only idCounter is incremented.
                        this.idCounter.setIntValue(this.idCounter.getIntValue() + 1);
                        return;
                    }
                    default:
                        break;
                }
            }
            // The cursor tile is refined by a screen-space hit test only while something is being
            // hovered or the Inspect tool is active. Otherwise the tile under the world point is
            // used unchanged.
            if ((Integer) this.hoverIndustry.getValue() != null || (Integer) this.hoverStation.getValue() != null
                    || (Pair2) this.hoverRoute.getValue() != null || (MapPick) this.toolType.getValue() == MapPick.Inspect) {
                CameraController camera = this.terrain;
                WorldMap worldMap = this.map;
                // The high 32 bits of the cursor offset hold the X float and the low 32 bits hold
                // the Y float.
                float offsetX = Float.intBitsToFloat((int) (BoardHelpers.readTimestamp(this.cursorOffset) >> 32));
                float offsetY = Float.intBitsToFloat((int) (BoardHelpers.readTimestamp(this.cursorOffset) & 0xffffffffL));
                TileFilter tileFilter = new TileFilter(this.map, (byte) 8);
                List offsets = BrushMath.neighborOffsets;
                float screenY = world.screenY;
                float worldX = world.x;
                float worldY = world.y;
                // Math.floor rather than a plain cast, so that -0.5 maps to cell -1 and is
                // rejected by the bounds check instead of truncating to cell 0.
                int gridX = (int) (float) Math.floor(camera.toGridX(worldX, worldY));
                int gridY = (int) (float) Math.floor(camera.toGridY(worldX, worldY));
                // Look for a matching tile around the cursor whose projected shape contains the click.
                Iterator iterator = BrushMath.neighborOffsets.iterator();
                Integer hit;
                while (true) {
                    if (!iterator.hasNext()) {
                        hit = null;
                        break;
                    }
                    Pair2 offset = (Pair2) iterator.next();
                    int dx = ((Number) offset.first).intValue();
                    int dy = ((Number) offset.second).intValue();
                    int cellX = dx + gridX;
                    int cellY = dy + gridY;
                    // Cells outside the camera grid are skipped before any tile conversion or map
                    // lookup.
                    if (cellX >= 0 && cellY >= 0 && cellX < camera.getColumns() && cellY < camera.getRows()) {
                        int tileX = camera.toTileX(cellX, cellY);
                        int tileY = camera.toTileY(cellX, cellY);
                        int cell = worldMap.toCellIndex(tileX, tileY);
                        if ((Boolean) tileFilter.apply(cell)) {
                            float centerX = cellX + 0.5F;
                            float centerY = cellY + 0.5F;
                            float projectedX = camera.projectX(centerX, centerY, offsetX);
                            float projectedY = camera.projectY(centerX, centerY, BrushMath.heightAt(worldMap, tileX + 0.5F, tileY + 0.5F), offsetY);
                            // The hit box is measured from the projected tile centre. Horizontally
                            // it reaches tileWidth either side. Vertically it runs from 1.6 *
                            // tileWidth before projectedY to tileHeight after it. With tileWidth
                            // 32 that is 51.2 units on one side of the centre.
                            if (Math.abs(world.screenX - projectedX) <= camera.tileWidth && screenY <= camera.getTileHeight() + projectedY
                                    && screenY >= projectedY - camera.tileWidth * 1.6F) {
                                hit = cell;
                                break;
                            }
                        }
                    }
                }
                if (hit != null) {
                    tileIdx = hit;
                }
            }
            // Hover precedence is industry, then station, then route, then the tool itself. Only
            // one of these branches runs per click.
            Number serialNumber = (Integer) this.hoverIndustry.getValue();
            if (serialNumber != null) {
                int id = serialNumber.intValue();
                // Lookup precedence for an industry stop is station, then stop, then an owned
                // building of type 0. If none matches, no edit is sent.
                Integer sType = (Integer) this.map.stationByTile.get(tileIdx);
                if (sType == null) {
                    sType = (Integer) this.map.stopByTile.get(tileIdx);
                    if (sType == null) {
                        Number buildingIndex = (Integer) this.map.buildingIndexByTile.get(tileIdx);
                        if (buildingIndex != null) {
                            Building building = (Building) ListLookup.getOrNull(buildingIndex.intValue(), this.map.buildings);
                            if (building == null || building.ownerId != this.teamId || building.type != 0) {
                                buildingIndex = null;
                            }
                            if (buildingIndex != null) {
                                // An owned building of type 0 is encoded as a stop by setting the
                                // sign bit over the low 16 bits of its index. Index 5 becomes
                                // 0x80000005. Index 70000 (0x11170) becomes 0x80001170, because
                                // the bits above 16 are dropped.
                                sType = 0x80000000 | buildingIndex.intValue() & 0xffff;
                            } else {
                                sType = null;
                            }
                        } else {
                            sType = null;
                        }
                    }
                }
                // The game is found by a linear search of the layout snapshot by id. If there is
                // no snapshot or no matching id, nothing is sent.
                FrameResult thought = (FrameResult) this.layoutState.getValue();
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
                    // A stop list grows only while it has fewer than 256 entries. At 256 the click
                    // does nothing.
                    if (drain.length < 256) {
                        MachineEdit markerMachine = new MachineEdit(this.teamId, id, 1, IntArrays.append(drain, sType));
                        this.session.inbox.send(markerMachine);
                        return;
                    }
                }
            } else if ((serialNumber = (Integer) this.hoverStation.getValue()) != null) {
                int id = serialNumber.intValue();
                // Lookup precedence for a station stop is depot, station, stop, then an owned
                // building of type 1.
                Integer to = (Integer) this.map.depotByTile.get(tileIdx);
                if (to == null) {
                    to = (Integer) this.map.stationByTile.get(tileIdx);
                    if (to == null) {
                        to = (Integer) this.map.stopByTile.get(tileIdx);
                        if (to == null) {
                            Number buildingIndex = (Integer) this.map.buildingIndexByTile.get(tileIdx);
                            if (buildingIndex != null) {
                                Building building = (Building) ListLookup.getOrNull(buildingIndex.intValue(), this.map.buildings);
                                if (building == null || building.ownerId != this.teamId || building.type != 1) {
                                    buildingIndex = null;
                                }
                                if (buildingIndex != null) {
                                    // Same encoding as in the industry branch, but here the
                                    // building must be of type 1.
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
                FrameResult headers = (FrameResult) this.layoutState.getValue();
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
                    if (coordinates.length < 256) {
                        StationAction stationAction = new StationAction(this.teamId, id, 1, IntArrays.append(coordinates, to));
                        this.session.inbox.send(stationAction);
                        return;
                    }
                }
            } else {
                Pair2 layers = (Pair2) this.hoverRoute.getValue();
                if (layers != null) {
                    boolean linked = (Boolean) layers.first;
                    int owner = ((Number) layers.second).intValue();
                    Integer radius;
                    // A linked route takes the linked id of the terminal on the tile. An unlinked
                    // route takes the port on the tile, or failing that the dock.
                    if (linked) {
                        Number terminalIndex = (Integer) this.map.terminalIndexByTile.get(tileIdx);
                        if (terminalIndex != null) {
                            Terminal terminal = (Terminal) ListLookup.getOrNull(terminalIndex.intValue(), this.map.terminals);
                            radius = terminal != null ? terminal.linkedId : null;
                        } else {
                            radius = null;
                        }
                    } else {
                        radius = (Integer) this.map.portByTile.get(tileIdx);
                        if (radius == null) {
                            radius = (Integer) this.map.dockByTile.get(tileIdx);
                        }
                    }
                    if (radius != null) {
                        FrameResult targetHelper = (FrameResult) this.layoutState.getValue();
                        int[] stops;
                        if (linked) {
                            if (targetHelper != null) {
                                ArrayList routes = targetHelper.linkedRoutes;
                                Object found = null;
                                for (int i = 0; i < routes.size(); i++) {
                                    Object candidate = routes.get(i);
                                    if (((LinkedRoute) candidate).id == owner) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                LinkedRoute route = (LinkedRoute) found;
                                stops = route != null ? route.stops : null;
                            } else {
                                stops = null;
                            }
                        } else if (targetHelper != null) {
                            ArrayList routes = targetHelper.directRoutes;
                            Object found = null;
                            for (int i = 0; i < routes.size(); i++) {
                                Object candidate = routes.get(i);
                                if (((DirectRoute) candidate).id == owner) {
                                    found = candidate;
                                    break;
                                }
                            }
                            DirectRoute route = (DirectRoute) found;
                            stops = route != null ? route.stops : null;
                        } else {
                            stops = null;
                        }
                        // Like the other stop lists, a route accepts a new stop only while it
                        // holds fewer than 256.
                        if (stops != null && stops.length < 256) {
                            RouteStopEdit edit = new RouteStopEdit(this.teamId, linked, owner, 1, IntArrays.append(stops, radius));
                            this.session.inbox.send(edit);
                            return;
                        }
                    }
                } else {
                    // Ordinal dispatch for a plain click. Each case builds a one-tile command from
                    // the clicked point, sends it, and usually applies the phase style.
                    switch (((MapPick) this.toolType.getValue()).ordinal()) {
                        case 0: {
                            int picked = GameUtil2.pickAt(this.map, this.terrain, BoardHelpers.buildFrame(this.session), world.screenX, world.screenY,
                                    Float.intBitsToFloat((int) (BoardHelpers.readTimestamp(this.cursorOffset) >> 32)),
                                    Float.intBitsToFloat((int) (BoardHelpers.readTimestamp(this.cursorOffset) & 0xffffffffL)));
                            StateHolder markerState = this.pendingMarker;
                            Object marker;
                            if (picked != Integer.MIN_VALUE && picked >= 0) {
                                marker = new PickedObjectMarker(picked / 256);
                            } else {
                                // Negative pick codes carry the kind in the low byte and index + 1 above it.
                                if (picked != Integer.MIN_VALUE) {
                                    int index;
                                    if (picked >= 0) {
                                        index = -1;
                                    } else {
                                        int code = -picked;
                                        index = code % 256 == 1 ? code / 256 - 1 : -1;
                                    }
                                    if (index >= 0) {
                                        int linkIndex;
                                        int code;
                                        if (picked < 0 && (code = -picked) % 256 == 1) {
                                            linkIndex = code / 256 - 1;
                                        } else {
                                            linkIndex = -1;
                                        }
                                        marker = new PickedLinkMarker(linkIndex);
                                        markerState.setValue(marker);
                                        return;
                                    }
                                }
                                if (picked != Integer.MIN_VALUE) {
                                    int index;
                                    int code;
                                    if (picked < 0 && (code = -picked) % 256 == 2) {
                                        index = code / 256 - 1;
                                    } else {
                                        index = -1;
                                    }
                                    if (index >= 0) {
                                        int nodeIndex;
                                        int nodeCode;
                                        if (picked < 0 && (nodeCode = -picked) % 256 == 2) {
                                            nodeIndex = nodeCode / 256 - 1;
                                        } else {
                                            nodeIndex = -1;
                                        }
                                        marker = new PickedNodeMarker(nodeIndex);
                                        markerState.setValue(marker);
                                        return;
                                    }
                                }
                                // Reached only for negative codes whose kind is neither 1 nor 2.
                                // Every such code becomes a group marker, and its index is -1
                                // unless the kind byte is 0.
                                if (picked != Integer.MIN_VALUE) {
                                    int index;
                                    int code;
                                    if (picked < 0 && (code = -picked) % 256 == 0) {
                                        index = code / 256 - 1;
                                    } else {
                                        index = -1;
                                    }
                                    // When nothing was picked, the tile lookups below run in a
                                    // fixed order: terminal, port, station, stop, depot, building.
                                    // The first map that contains the tile decides the marker, and
                                    // a plain TileMarker is the fallback.
                                    marker = new PickedGroupMarker(index);
                                } else if (this.map.terminalIndexByTile.containsKey(tileIdx)) {
                                    ArrayList terminals = this.map.terminals;
                                    HashMap terminalIndexByTile = this.map.terminalIndexByTile;
                                    Terminal terminal = (Terminal) ListLookup.getOrNull(((Number) MapLookup.require(tileIdx, terminalIndexByTile)).intValue(), terminals);
                                    if (terminal != null) {
                                        // A terminal owned by this team is marked by its own id. A
                                        // foreign terminal is marked by its linked id.
                                        if (terminal.ownerId == this.teamId) {
                                            marker = new OwnTerminalMarker(terminal.id);
                                        } else {
                                            marker = new EntityMarker(terminal.linkedId);
                                        }
                                    } else {
                                        marker = new TileMarker(world.getTileX(), world.getTileY());
                                    }
                                } else if (this.map.portByTile.containsKey(tileIdx)) {
                                    HashMap portByTile = this.map.portByTile;
                                    marker = new EntityMarker(((Number) MapLookup.require(tileIdx, portByTile)).intValue());
                                } else if (this.map.stationByTile.containsKey(tileIdx)) {
                                    HashMap stationByTile = this.map.stationByTile;
                                    marker = new EntityMarker(((Number) MapLookup.require(tileIdx, stationByTile)).intValue());
                                } else if (this.map.stopByTile.containsKey(tileIdx)) {
                                    HashMap stopByTile = this.map.stopByTile;
                                    marker = new EntityMarker(((Number) MapLookup.require(tileIdx, stopByTile)).intValue());
                                } else if (this.map.depotByTile.containsKey(tileIdx)) {
                                    HashMap depotByTile = this.map.depotByTile;
                                    marker = new EntityMarker(((Number) MapLookup.require(tileIdx, depotByTile)).intValue());
                                } else if (this.map.buildingIndexByTile.containsKey(tileIdx)) {
                                    HashMap buildingIndexByTile = this.map.buildingIndexByTile;
                                    Object indexValue = MapLookup.require(tileIdx, buildingIndexByTile);
                                    int buildingIndex = ((Number) indexValue).intValue();
                                    Building building = (Building) this.map.buildings.get(buildingIndex);
                                    if (building != null && building.ownerId == this.teamId) {
                                        Building current = (Building) this.map.buildings.get(buildingIndex);
                                        Integer buildingType = current != null ? current.type : null;
                                        // Building type 1 gives a station site and type 2 another
                                        // site. Any other type, or a null type, gives an industry
                                        // site.
                                        marker = buildingType == null || buildingType.intValue() != 1
                                                ? buildingType == null || buildingType.intValue() != 2
                                                ? new IndustrySiteMarker(buildingIndex) : new OtherSiteMarker(buildingIndex)
                                                : new StationSiteMarker(buildingIndex);
                                    } else {
                                        marker = new TileMarker(world.getTileX(), world.getTileY());
                                    }
                                } else {
                                    marker = new TileMarker(world.getTileX(), world.getTileY());
                                }
                            }
                            markerState.setValue(marker);
                            return;
                        }
                        case 1: {
                            this.session.inbox.send(BoardHelpers.buildPlan(this.teamId, this.map, this.terrain, this.autoPlace, this.reversed, this.directionCounter, this.toolType, this.isDouble, world, world));
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            return;
                        }
                        case 2: {
                            boolean doubled = (Boolean) this.isDouble.getValue();
                            // In doubled mode a box covering just this tile is sent. If no span is
                            // found, the click ends without any command.
                            if (doubled) {
                                SpanAction span = PathFinder.findSpan(this.map, this.teamId, world, true);
                                if (span != null) {
                                    int rate = stepIndices[this.typeCounter.getIntValue()];
                                    int spacing = this.sizeCounter.getIntValue();
                                    BoxAction box = new BoxAction(this.teamId, world.getTileX(), world.getTileY(), world.getTileX(), world.getTileY(), span.direction, rate, spacing, true);
                                    this.session.inbox.send(box);
                                    BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                                    return;
                                }
                                break;
                            }
                            SpanAction span = PathFinder.findSpan(this.map, this.teamId, world, false);
                            if (span != null) {
                                int rate = stepIndices[this.typeCounter.getIntValue()];
                                SpanAction placed = new SpanAction(span.teamId, span.x, span.y, span.direction, span.variant, rate);
                                this.session.inbox.send(placed);
                                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            }
                            break;
                        }
                        case 3: {
                            BoardHelpers.refreshMatches(this.map, this.teamId, this.session, this.selectionMarker, this.cachedLayout, this.tiles, this.toolType, this.name,
                                    SelectionAction.copyWith(PathFinder.findPath(this.teamId, world, world, (Boolean) this.isTwoWay.getValue()), 0, this.autoPlace, this.reversed, 127));
                            return;
                        }
                        case 4: {
                            int frame = PathFinder.defaultSpan;
                            int tileX = world.getTileX();
                            int tileY = world.getTileY();
                            int[] directions = {0, 1, 2, 3};
                            int i = 0;
                            DirectionalPlacement placement;
                            // Prefer facing a neighbouring track that connects back to this tile.
                            search:
                            while (true) {
                                if (i < 4) {
                                    int direction = directions[i];
                                    int neighborX = tileX + (direction != 0 ? direction != 1 ? 0 : 1 : -1);
                                    int neighborY = (direction != 2 ? direction != 3 ? 0 : 1 : -1) + tileY;
                                    if (this.map.hasTrack(neighborX, neighborY)) {
                                        // Directions are 0 = west (x - 1), 1 = east (x + 1), 2 =
                                        // north (y - 1) and 3 = south (y + 1). XOR with 1 swaps
                                        // 0<->1 and 2<->3, giving the side of the neighbour that
                                        // faces back to this tile.
                                        int opposite = direction ^ 1;
                                        int[] pieces = TrackBits.pieces;
                                        // Only the first six entries of TrackBits.pieces are
                                        // tested against the neighbour's track bits.
                                        for (int k = 0; k < 6; k++) {
                                            int piece = pieces[k];
                                            if ((this.map.getTrackBits(neighborX, neighborY) & piece) != 0 && TrackBits.connects(piece, opposite)) {
                                                placement = new DirectionalPlacement(this.teamId, tileX, tileY, direction, 48);
                                                break search;
                                            }
                                        }
                                    }
                                    i++;
                                    continue;
                                }
                                // With no connecting neighbour, the direction comes from where the
                                // click fell inside the tile, measured from its centre. The larger
                                // axis wins. Offset (0.2, 0.6) gives fracX -0.3 and fracY 0.1, so
                                // the direction is 0.
                                float fracX = world.getOffsetX() - 0.5F;
                                float fracY = world.getOffsetY() - 0.5F;
                                int direction = Math.abs(fracX) > Math.abs(fracY) ? fracX < 0.0F ? 0 : 1 : fracY < 0.0F ? 2 : 3;
                                placement = new DirectionalPlacement(this.teamId, tileX, tileY, direction, 48);
                                break;
                            }
                            // Only the team, position and direction of the chosen placement are
                            // carried over. They are rebuilt with the current autoPlace and
                            // reversed flags.
                            DirectionalPlacement command = new DirectionalPlacement(placement.teamId, placement.x, placement.y, placement.direction, this.autoPlace, this.reversed);
                            this.session.inbox.send(command);
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            return;
                        }
                        case 5: {
                            this.session.inbox.send(new DepotAction(this.teamId, world.getTileX(), world.getTileY()));
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            return;
                        }
                        case 6:
                            // Only sent when bridges are allowed. Otherwise the click ends without
                            // any command.
                            if (this.allowsBridges) {
                                Segment output = TrackBuilder.build(this.teamId, world, world, (Boolean) this.isDouble.getValue());
                                this.session.inbox.send(new WireCommand(this.teamId, output.x0, output.y0, output.x1, output.y1, output.side, output.inverted));
                                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                                return;
                            }
                            break;
                        case 7:
                        case 8: {
                            // Cases 7 and 8 share one command. The flag is true only for Play.
                            this.session.inbox.send(new SnowWorks(this.teamId, world.getTileX(), world.getTileY(), (MapPick) this.toolType.getValue() == MapPick.Play));
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            return;
                        }
                        case 10:
                            // A tunnel is placed only when not reversed.
                            if (!this.reversed) {
                                this.session.inbox.send(new TunnelAction(this.teamId, world.getTileX(), world.getTileY(), this.autoPlace));
                                BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                                return;
                            }
                            break;
                        case 11:
                        case 18: {
                            PrioritySetting setting = RailBuilder.build(this.teamId, world, world, (MapPick) this.toolType.getValue() == MapPick.Track,
                                    !(Boolean) this.isDouble.getValue());
                            this.session.inbox.send(setting);
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            return;
                        }
                        case 12: {
                            RouteAction route = RouteBuilder.buildRoute(this.teamId, world, world, this.lengthCounter.getIntValue(), (Boolean) this.isDouble.getValue(), false);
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
                            SiteAction site = RouteBuilder.buildSite(this.map, this.teamId, world);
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
                            RouteAction route = RouteBuilder.buildRoute(this.teamId, world, world, this.lengthCounter.getIntValue(), (Boolean) this.isDouble.getValue(), true);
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
                            this.session.inbox.send(new SignalAction(this.teamId, world.getTileX(), world.getTileY()));
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            return;
                        }
                        case 23: {
                            this.session.inbox.send(new TramAction(this.teamId, world.getTileX(), world.getTileY()));
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            return;
                        }
                        case 24: {
                            RectAction rectA = new RectAction(this.teamId, world.getTileX(), world.getTileY(), world.getTileX(), world.getTileY(), (Boolean) this.isDouble.getValue());
                            this.session.inbox.send(rectA);
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            return;
                        }
                        case 25: {
                            this.session.inbox.send(new ClearOperation(this.teamId, world.getTileX(), world.getTileY()));
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            return;
                        }
                        case 26: {
                            int index = ((Boolean) this.isReverse.getValue()).booleanValue() ? 1 : 2;
                            Airport record = new Airport(this.teamId, world.getTileX(), world.getTileY(), this.baseLength.getIntValue(), index);
                            // If there is no company for this team, validation is skipped and the
                            // error is treated as 0.
                            StreamState company = (StreamState) ListLookup.getOrNull(this.teamId, this.map.companies);
                            byte error;
                            if (company != null) {
                                error = (byte) AirportTraffic.checkBuild(this.map, company, record).code;
                            } else {
                                error = 0;
                            }
                            // The record command is sent even when local validation reports an
                            // error. In that case lastError is set and errorSignal is bumped so
                            // that observers see a repeated identical error, and the phase style
                            // is not applied.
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
                            // Locks use the rounded world coordinates rather than the tile
                            // coordinates. The flag is true for Unlock.
                            this.session.inbox.send(new ElevateAction(this.teamId, MiscUtils.roundToInt(world.x), MiscUtils.roundToInt(world.y), (MapPick) this.toolType.getValue() == MapPick.Unlock));
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            return;
                        }
                        case 29: {
                            LevelAction curve = new LevelAction(this.teamId, world.getTileX(), world.getTileY(), world.getTileX(), world.getTileY(), LocalizerRest.cellIndexAt(this.map, world));
                            this.session.inbox.send(curve);
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            return;
                        }
                        case 30: {
                            ArcAction arc = new ArcAction(this.teamId, world.getTileX(), world.getTileY(), world.getTileX(), world.getTileY());
                            this.session.inbox.send(arc);
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            return;
                        }
                        case 32: {
                            this.session.inbox.send(new MarkerAction(this.teamId, world.getTileX(), world.getTileY()));
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            return;
                        }
                        case 33: {
                            this.session.inbox.send(new ClearTileAction(this.teamId, world.getTileX(), world.getTileY()));
                            BoardHelpers.applyPhaseStyle(this.tiles, this.toolType);
                            return;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }
}
