package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * ToolController's previews and clicks that wait on classes with no body anywhere, moved here unchanged
 * (this. reads self.): the editor's multi-tile tools (markers, names, zones, industries), the tile
 * callback, the inspect pick and its markers (over the screen point and cursor offset), the plan's
 * preview for the kinds other than Rail, the path, rectangle,
 * arc, marker and clear-tile tools, whose actions the world has no case for yet. ToolController
 * keeps the Rail plan, priority, signal, wire, snow works, bridge, tunnel, depot, station, road, tram,
 * tram stop, one-way, garage, salt depot, dock, shipyard, clearing, airport, raise/lower and level tools,
 * the area previews and the hover branches (copying a vehicle, adding a stop to orders; the hit test
 * that refines their tile waits here). Each case moves back once its classes exist.
 */
final class ToolControllerRest {
    private ToolControllerRest() {
    }

    static void updatePreview(ToolController self, SubPixelBounds world) {
        SubPixelBounds start = self.startPoint;
        // Without a drag start there is nothing to preview, and no state is touched.
        if (start == null) {
            return;
        }
        // The pointer is recorded before any preview is built, so it is updated even for the
        // multi-tile path.
        self.pointerState.setValue(world);
        // Multi-tile industries preview only a bounds array, not a plan. PlaceIndustry snaps to
        // node bounds, and other tools use the raw drag rectangle as {x0, y0, x1, y1}.
        if (self.isMultiTile && BoardHelpers.defaultIndustries.contains((MapPick) self.toolType.getValue())) {
            int[] pathNodes;
            if ((MapPick) self.toolType.getValue() == MapPick.PlaceIndustry) {
                pathNodes = BoardHelpers.findNodeBounds(self.map, self.labelSource, self.labelIndex, world.getTileX(), world.getTileY());
            } else {
                pathNodes = new int[]{start.getTileX(), start.getTileY(), world.getTileX(), world.getTileY()};
            }
            self.pathState.setValue(pathNodes);
            return;
        }
        // These branches are keyed on MapPick ordinals, so reordering or inserting enum constants
        // changes which branch runs.
        switch (((MapPick) self.toolType.getValue()).ordinal()) {
            case 3: {
                // The cached layout is cleared before a new selection preview replaces it.
                self.cachedLayout.setValue(null);
                SelectionAction marker = SelectionAction.copyWith(PathFinder.findPath(self.teamId, start, world, (Boolean) self.isTwoWay.getValue()), 0, self.autoPlace, self.reversed, 127);
                self.selectionState.setValue(marker);
                return;
            }
            case 24: {
                boolean doubled = (Boolean) self.isDouble.getValue();
                // The route is built with length 0 only to obtain its endpoints for the rectangle.
                RouteAction route = RouteBuilder.buildRoute(self.teamId, start, world, 0, doubled, false);
                RectAction rectA = new RectAction(self.teamId, route.x0, route.y0, route.x1, route.y1, (Boolean) self.isDouble.getValue());
                self.rectState.setValue(rectA);
                return;
            }
            case 30: {
                ArcAction markers = new ArcAction(self.teamId, start.getTileX(), start.getTileY(), world.getTileX(), world.getTileY());
                self.arcState.setValue(markers);
                return;
            }
            default: {
                // The default preview is a plan spanning from the drag start to the current point.
                // A click builds the same plan with both ends at the clicked point.
                Segment preview = BoardHelpers.buildPlan(self.teamId, self.map, self.terrain, self.autoPlace, self.reversed, self.directionCounter, self.toolType, self.isDouble, start, world);
                self.planState.setValue(preview);
                return;
            }
        }
    }

    static void handleClick(ToolController self, SubPixelBounds world) {
        int[] stepIndices = MiscUtils.stepIndices;
        // Used for both parts of the pick pair when nothing was picked.
        Integer none = -1;
        int tileIdx = self.map.toCellIndex(world.getTileX(), world.getTileY());
        CacheEntry overlay = self.target;
        // An installed tile callback takes over every click, ahead of hover state and tool
        // handling.
        if (overlay != null) {
            ((TileCallback) overlay.callback).onTile(tileIdx);
            return;
        }
        // Copying a vehicle (hoverNode) moved back to ToolController.handleClick, which takes the click while it is set.
        if (self.hoverNode.getValue() != null) {
            self.handleClick(world);
        } else {
            if (self.isMultiTile) {
                // A multi-tile tool first asks for a marker at the clicked tile. If one exists it
                // is posted and the tool-specific cases are skipped.
                HasId rfocus = GameScreensKtRest.createTrack((MapPick) self.toolType.getValue(), self.teamId, world.getTileX(), world.getTileY(), world.getTileX(), world.getTileY(), LocalizerRest.cellIndexAt(self.map, world));
                if (rfocus != null) {
                    BoardHelpers.postAction(self.session, self.eventQueue, self.idCounter, rfocus);
                    BoardHelpers.applyPhaseStyle(self.tiles, self.toolType);
                    return;
                }
                // Also keyed on ordinals. Any other tool falls through to the hover and tool
                // handling below.
                switch (((MapPick) self.toolType.getValue()).ordinal()) {
                    case 34: {
                        BoardHelpers.postAction(self.session, self.eventQueue, self.idCounter, new TextAction(self.teamId, world.getTileX(), world.getTileY(), self.altCounter.getIntValue(), ""));
                        BoardHelpers.applyPhaseStyle(self.tiles, self.toolType);
                        return;
                    }
                    case 35: {
                        int filter = GameScreensKt.zoneAt(self.map, tileIdx);
                        Integer operation = filter >= 0 ? filter : null;
                        if (operation != null) {
                            BoardHelpers.postAction(self.session, self.eventQueue, self.idCounter, new ZoneAction(self.teamId, operation.intValue(), self.altCounter.getIntValue()));
                            return;
                        }
                        // When there is no zone at the tile, no action is posted, but idCounter is
                        // still incremented.
                        self.idCounter.setIntValue(self.idCounter.getIntValue() + 1);
                        return;
                    }
                    case 36: {
                        int[] label = BoardHelpers.findNodeBounds(self.map, self.labelSource, self.labelIndex, world.getTileX(), world.getTileY());
                        if (label != null) {
                            String labelText = (String) self.labelSource.getValue();
                            BoardHelpers.postAction(self.session, self.eventQueue, self.idCounter, new TileAction(self.teamId, label[0], label[1], self.labelIndex.getIntValue(), labelText));
                            BoardHelpers.applyPhaseStyle(self.tiles, self.toolType);
                        }
                        return;
                    }
                    case 37: {
                        Keyed layer = CostTable.findIndustry(self.map, tileIdx);
                        // An industry flagged as removed is treated as if no industry were there.
                        Keyed packet = layer == null || !layer.removed ? layer : null;
                        if (packet != null) {
                            BoardHelpers.postAction(self.session, self.eventQueue, self.idCounter, new RemoveIndustry(self.teamId, packet.id));
                            return;
                        }
                        // Same as the zone case: with no industry, only idCounter is incremented.
                        self.idCounter.setIntValue(self.idCounter.getIntValue() + 1);
                        return;
                    }
                    default:
                        break;
                }
            }
            // The cursor tile is refined by a screen-space hit test only while something is being
            // hovered or the Inspect tool is active. Otherwise the tile under the world point is
            // used unchanged.
            if ((Integer) self.hoverIndustry.getValue() != null || (Integer) self.hoverStation.getValue() != null
                    || (Pair2) self.hoverRoute.getValue() != null || (MapPick) self.toolType.getValue() == MapPick.Inspect) {
                CameraController camera = self.terrain;
                WorldMap worldMap = self.map;
                // The high 32 bits of the cursor offset hold the X float and the low 32 bits hold
                // the Y float.
                float offsetX = Float.intBitsToFloat((int) (BoardHelpers.readTimestamp(self.cursorOffset) >> 32));
                float offsetY = Float.intBitsToFloat((int) (BoardHelpers.readTimestamp(self.cursorOffset) & 0xffffffffL));
                TileFilter tileFilter = new TileFilter(self.map, (byte) 8);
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
            // The hover branches (a stop added to a vehicle's orders) moved back to ToolController.hoverClick,
            // which takes the click while one is set; the tool runs when none is.
            if ((Integer) self.hoverIndustry.getValue() != null || (Integer) self.hoverStation.getValue() != null
                    || (Pair2) self.hoverRoute.getValue() != null) {
                self.hoverClick(tileIdx);
            } else {
                {
                    // Ordinal dispatch for a plain click. Each case builds a one-tile command from
                    // the clicked point, sends it, and usually applies the phase style.
                    switch (((MapPick) self.toolType.getValue()).ordinal()) {
                        case 0: {
                            int picked = GameUtil2.pickAt(self.map, self.terrain, BoardHelpers.buildFrame(self.session), world.screenX, world.screenY,
                                    Float.intBitsToFloat((int) (BoardHelpers.readTimestamp(self.cursorOffset) >> 32)),
                                    Float.intBitsToFloat((int) (BoardHelpers.readTimestamp(self.cursorOffset) & 0xffffffffL)));
                            StateHolder markerState = self.pendingMarker;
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
                                } else if (self.map.terminalIndexByTile.containsKey(tileIdx)) {
                                    ArrayList terminals = self.map.terminals;
                                    HashMap terminalIndexByTile = self.map.terminalIndexByTile;
                                    Terminal terminal = (Terminal) ListLookup.getOrNull(((Number) MapLookup.require(tileIdx, terminalIndexByTile)).intValue(), terminals);
                                    if (terminal != null) {
                                        // A terminal owned by this team is marked by its own id. A
                                        // foreign terminal is marked by its linked id.
                                        if (terminal.ownerId == self.teamId) {
                                            marker = new OwnTerminalMarker(terminal.id);
                                        } else {
                                            marker = new EntityMarker(terminal.linkedId);
                                        }
                                    } else {
                                        marker = new TileMarker(world.getTileX(), world.getTileY());
                                    }
                                } else if (self.map.portByTile.containsKey(tileIdx)) {
                                    HashMap portByTile = self.map.portByTile;
                                    marker = new EntityMarker(((Number) MapLookup.require(tileIdx, portByTile)).intValue());
                                } else if (self.map.stationByTile.containsKey(tileIdx)) {
                                    HashMap stationByTile = self.map.stationByTile;
                                    marker = new EntityMarker(((Number) MapLookup.require(tileIdx, stationByTile)).intValue());
                                } else if (self.map.stopByTile.containsKey(tileIdx)) {
                                    HashMap stopByTile = self.map.stopByTile;
                                    marker = new EntityMarker(((Number) MapLookup.require(tileIdx, stopByTile)).intValue());
                                } else if (self.map.depotByTile.containsKey(tileIdx)) {
                                    HashMap depotByTile = self.map.depotByTile;
                                    marker = new EntityMarker(((Number) MapLookup.require(tileIdx, depotByTile)).intValue());
                                } else if (self.map.buildingIndexByTile.containsKey(tileIdx)) {
                                    HashMap buildingIndexByTile = self.map.buildingIndexByTile;
                                    Object indexValue = MapLookup.require(tileIdx, buildingIndexByTile);
                                    int buildingIndex = ((Number) indexValue).intValue();
                                    Building building = (Building) self.map.buildings.get(buildingIndex);
                                    if (building != null && building.ownerId == self.teamId) {
                                        Building current = (Building) self.map.buildings.get(buildingIndex);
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
                        case 3: {
                            BoardHelpers.refreshMatches(self.map, self.teamId, self.session, self.selectionMarker, self.cachedLayout, self.tiles, self.toolType, self.name,
                                    SelectionAction.copyWith(PathFinder.findPath(self.teamId, world, world, (Boolean) self.isTwoWay.getValue()), 0, self.autoPlace, self.reversed, 127));
                            return;
                        }
                        case 24: {
                            RectAction rectA = new RectAction(self.teamId, world.getTileX(), world.getTileY(), world.getTileX(), world.getTileY(), (Boolean) self.isDouble.getValue());
                            self.session.inbox.send(rectA);
                            BoardHelpers.applyPhaseStyle(self.tiles, self.toolType);
                            return;
                        }
                        case 30: {
                            ArcAction arc = new ArcAction(self.teamId, world.getTileX(), world.getTileY(), world.getTileX(), world.getTileY());
                            self.session.inbox.send(arc);
                            BoardHelpers.applyPhaseStyle(self.tiles, self.toolType);
                            return;
                        }
                        case 32: {
                            self.session.inbox.send(new MarkerAction(self.teamId, world.getTileX(), world.getTileY()));
                            BoardHelpers.applyPhaseStyle(self.tiles, self.toolType);
                            return;
                        }
                        case 33: {
                            self.session.inbox.send(new ClearTileAction(self.teamId, world.getTileX(), world.getTileY()));
                            BoardHelpers.applyPhaseStyle(self.tiles, self.toolType);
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
