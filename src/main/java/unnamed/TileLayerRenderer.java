/*
 * Draws one frame of a tiled map onto a canvas and schedules the tile work for later frames. Each
 * call picks a zoom layer from the camera, draws the cached tiles of that layer with a fade-in,
 * and fills a scored list of keys to fetch. The list holds missing or outdated visible tiles, a
 * margin of the maxLevel layer and, when urgency and memory permit, offscreen tiles and the next
 * layer index. It then issues tile requests against the shared TileLayer key sets and evicts tiles
 * not touched in this call while over a byte limit. Last it draws overlays, optional callbacks and
 * a cover fill that fades out once the first complete view is cached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Holds collaborators fixed at construction; invoke does all drawing and scheduling with the
 * canvas it is given, keeping every value that must survive between calls in the TileLayer or its
 * tile states.
 */
public final class TileLayerRenderer implements ComposableLambda0 {
    /**
     * Tile store shared across calls; invoke reads and updates its cache, its pending, retained
     * and drawn key sets, its timers, its pan smoothing and its byte counter.
     */
    public final TileLayer tileManager;
    /**
     * Its entries are read at the start of invoke, and it is handed to Renderer.draw when an
     * overlay frame exists.
     */
    public final RouteCache tileSource;
    /**
     * Called near the start of invoke; its return value is not used here.
     */
    public final ContentSlot3 provider;
    /**
     * Returns the FrameResult for the overlay renderers, or null to skip both overlay draws.
     */
    public final ContentSlot3 overlayProvider;
    /**
     * Optional; when non-null it is called after the overlays with a DrawInfo holding the camera
     * zoom and the screen origin.
     */
    public final ComposeFunction painter;
    /**
     * Optional canvas command, run after the painter and before afterLayer.
     */
    public final Command beforeLayer;
    /**
     * Optional canvas command, run last among the callbacks, just before the cover fill.
     */
    public final Command afterLayer;
    /**
     * Source of zoom, rotation, screen origin and map bounds; rotation goes into every TileKey
     * built here, so keys made under different rotations differ in that field.
     */
    public final Camera camera;
    /**
     * Passed unchanged to both overlay renderers and to the painter's DrawInfo.
     */
    public final GameMap viewport;
    /**
     * Given together with the cover alpha to Alpha.withAlpha to form the colour of the final cover
     * fill.
     */
    public final long fadeDuration;

    /**
     * Stores its arguments as given; painter, beforeLayer and afterLayer may be null, while
     * tileManager, tileSource, provider, overlayProvider and camera are dereferenced in invoke and
     * must not be null.
     */
    public TileLayerRenderer(TileLayer tileManager, RouteCache tileSource, ContentSlot3 provider,
                             ContentSlot3 overlayProvider, ComposeFunction painter,
                             Command beforeLayer,
                             Command afterLayer, Camera camera, GameMap viewport,
                             long fadeDuration) {
        this.tileManager = tileManager;
        this.tileSource = tileSource;
        this.provider = provider;
        this.overlayProvider = overlayProvider;
        this.painter = painter;
        this.beforeLayer = beforeLayer;
        this.afterLayer = afterLayer;
        this.camera = camera;
        this.viewport = viewport;
        this.fadeDuration = fadeDuration;
    }

    @Override
    public final Object invoke(Object obj) {
        Canvas2 drawScope = (Canvas2) obj;
        TileLayer tileManager = this.tileManager;
        IntState workerState = tileManager.worker;
        HashSet<TileKey> retainedTiles = tileManager.retainedTiles;
        HashSet<TileKey> drawnKeys = tileManager.drawnKeys;
        // The worker value, the route entries and the provider result are read here and discarded;
        // nothing below uses them.
        workerState.getIntValue();
        RouteCache routeCache = this.tileSource;
        routeCache.entries.read();
        this.provider.invoke();

        // startTime is the reference for every elapsed-millis reading in this call, so all the
        // fade and timing values below share one clock.
        int maxLayer = TileLayer.maxLevel;
        long startMark = tileManager.startTime;
        HashSet<TileKey> pendingKeys = tileManager.pendingTiles;
        RouteCache source = tileManager.resourceSource;
        HashMap<TileKey, TileState> tileCache = tileManager.tileCache;
        float[] zoomTable = TileLayer.zoomScales;
        Camera camera = this.camera;
        // Advances the frame stamp. Tiles touched in this call receive the new value in lastUsed,
        // and eviction at the end only removes entries whose stamp is older.
        tileManager.frameStamp++;

        // Pick the finest layer whose scale still covers the camera scale
        float scale = camera.zoom;
        // Scans indices 5 down to 0 and stops at the first whose zoomScales entry is at least the
        // camera zoom, then raises the result to lowMemory; if no entry qualifies, the result is
        // lowMemory. Example: with zoomScales[5] below the zoom and zoomScales[4] at or above it,
        // candidate 4 is chosen, and a lowMemory of 0 leaves it at 4.
        int candidate = 5;
        int targetLayer;
        while (true) {
            int nextCandidate = candidate - 1;
            if (TileLayer.zoomScales[candidate] >= scale) {
                targetLayer = Math.max(candidate, TileLayer.lowMemory);
                break;
            }
            if (nextCandidate < 0) {
                targetLayer = TileLayer.lowMemory;
                break;
            }
            candidate = nextCandidate;
        }

        // Keep the previous layer while switching to a neighbouring one
        int prevLayer = tileManager.lastLevel;
        int renderLayer;
        // The previous layer is kept only if it is non-negative, the rotation is unchanged and the
        // two layers are exactly one apart. A jump of two or more, or a rotation change, goes
        // straight to the target. Example: lastLevel 3 with target 2 keeps 3 for now, while target
        // 1 switches at once.
        if (prevLayer >= 0 && (camera.rotation == tileManager.lastLayer && Math.abs(prevLayer - targetLayer) == 1)) {
            renderLayer = tileManager.lastLevel;
        } else {
            renderLayer = targetLayer;
        }
        // Scored request list for this call. Scores below 2.0 count as urgent; 2.0 and above form
        // a second class that the request loop limits separately.
        List<Pair2<TileKey, Float>> prefetchList = new ArrayList<>();
        if (renderLayer != targetLayer) {
            float mapScale = zoomTable[targetLayer];
            float zoomLevel3 = camera.zoom / mapScale;
            // size() packs the canvas width as float bits in its upper 32 bits and the height in
            // its lower 32 bits. baseScreenX and baseScreenY are the same screen origin that the
            // tile rectangles below are offset by.
            float baseScreenX = camera.toScreenX(0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() >> 32)));
            float baseScreenY = camera.toScreenY(0.0f, 0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)));
            // Tiles are 512 units wide and 256 high in layer units, and screen pixels turn into
            // layer units by dividing by zoom over scale; each bound is then clamped to the map
            // extent from columns, rows and tileExtent. Example: origin -1000, width 1024 and
            // ratio 1 give X tiles floor(1000/512)=1 to floor(2024/512)=3 before clamping. Every
            // pass below repeats this calculation with its own layer and margin.
            int minTileX = Math.max((int) (float) Math.floor((-0.0f - baseScreenX) / zoomLevel3 / 512.0f),
                    (int) (float) Math.floor(-(camera.columns() + 1) * mapScale / 512.0f));
            int maxTileX = Math.min((int) (float) Math.floor((Float.intBitsToFloat((int) (drawScope.size() >> 32)) + 0.0f - baseScreenX) / zoomLevel3
                    / 512.0f), (int) (float) Math.floor((camera.rows() + 1) * mapScale / 512.0f));
            int minTileY = Math.max((int) (float) Math.floor((-0.0f - baseScreenY) / zoomLevel3 / 256.0f),
                    (int) (float) Math.floor(-TileLayerKt.tileExtent(mapScale) / 256.0f));
            int maxY = (int) (float) Math.floor((Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)) + 0.0f - baseScreenY) / zoomLevel3
                    / 256.0f);
            int rows = camera.rows();
            int maxTileY = Math.min(maxY, (int) (float) Math.floor(((camera.columns() + rows) * mapScale / 2.0f + mapScale) / 256.0f));
            // Switch only when every visible tile of the target layer is cached
            boolean canPrefetch = true;
            if (minTileY <= maxTileY) {
                int tileY = minTileY;
                // Bounds are inclusive: each loop breaks after handling its maximum index and is
                // skipped entirely when the minimum exceeds the maximum.
                while (true) {
                    if (minTileX <= maxTileX) {
                        int tileX = minTileX;
                        while (true) {
                            float layerScale = zoomTable[targetLayer];
                            Float.intBitsToFloat((int) (drawScope.size() >> 32));
                            Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL));
                            TileKey key = new TileKey(targetLayer, camera.rotation, tileX, tileY);
                            // Missing target-layer tiles are queued at score 1.0 so the switch can
                            // happen on a later call; cached ones are not stamped with lastUsed
                            // here.
                            if (!tileCache.containsKey(key)) {
                                prefetchList.add(new Pair2<>(key, 1.0f));
                                canPrefetch = false;
                            }
                            if (tileX == maxTileX) {
                                break;
                            }
                            tileX++;
                        }
                    }
                    if (tileY == maxTileY) {
                        break;
                    }
                    tileY++;
                }
            }
            if (canPrefetch) {
                renderLayer = targetLayer;
            }
        }

        // Saved after the decision, so the next call compares against the layer actually drawn and
        // the rotation it was drawn with.
        tileManager.lastLevel = renderLayer;
        tileManager.lastLayer = camera.rotation;

        // Start the fade-in once every visible tile of the render layer is cached
        if (tileManager.lastRequestId < 0L) {
            float mapScale = zoomTable[renderLayer];
            float zoomLevel2 = camera.zoom / mapScale;
            float baseX = camera.toScreenX(0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() >> 32)));
            float baseY = camera.toScreenY(0.0f, 0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)));
            int minTileX = Math.max((int) (float) Math.floor((-0.0f - baseX) / zoomLevel2 / 512.0f),
                    (int) (float) Math.floor(-(camera.columns() + 1) * mapScale / 512.0f));
            int maxTileX = Math.min((int) (float) Math.floor((Float.intBitsToFloat((int) (drawScope.size() >> 32)) + 0.0f - baseX) / zoomLevel2
                    / 512.0f), (int) (float) Math.floor((camera.rows() + 1) * mapScale / 512.0f));
            int minTileY = Math.max((int) (float) Math.floor((-0.0f - baseY) / zoomLevel2 / 256.0f),
                    (int) (float) Math.floor(-TileLayerKt.tileExtent(mapScale) / 256.0f));
            int endY = (int) (float) Math.floor((Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)) + 0.0f - baseY) / zoomLevel2
                    / 256.0f);
            int rows = camera.rows();
            int maxTileY = Math.min(endY, (int) (float) Math.floor(((camera.columns() + rows) * mapScale / 2.0f + mapScale) / 256.0f));
            boolean allCached;
            if (minTileY <= maxTileY) {
                allCached = true;
                int pTileY = minTileY;
                while (true) {
                    if (minTileX <= maxTileX) {
                        int pTileX = minTileX;
                        while (true) {
                            float tileSize = zoomTable[renderLayer];
                            Float.intBitsToFloat((int) (drawScope.size() >> 32));
                            Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL));
                            if (!tileCache.containsKey(new TileKey(renderLayer, camera.rotation, pTileX, pTileY))) {
                                allCached = false;
                            }
                            if (pTileX == maxTileX) {
                                break;
                            }
                            pTileX++;
                        }
                    }
                    if (pTileY == maxTileY) {
                        break;
                    }
                    pTileY++;
                }
            } else {
                allCached = true;
            }
            // An empty range counts as fully cached. Storing the elapsed time starts the 180 ms
            // cover fade at the end of invoke and enables the neighbouring-layer calls further
            // down.
            if (allCached) {
                tileManager.lastRequestId = MonotonicTime.elapsedMillis(startMark);
            }
        }

        // Track panning speed
        long currentTime = MonotonicTime.elapsedMillis(startMark);
        float centerX = camera.centerX();
        float centerY = camera.centerY();
        int zoomLevel = camera.rotation;
        // Each call blends 80% of the old offset with 20% of the centre's movement since the last
        // call. Example: starting at 0, two moves of 10 give 2.0 and then 3.6. A change of
        // camera.rotation resets both offsets to zero.
        if (zoomLevel == tileManager.lastZoom) {
            tileManager.offsetX = tileManager.offsetX * 0.8f + (centerX - tileManager.panX) * 0.2f;
            tileManager.offsetY = tileManager.offsetY * 0.8f + (centerY - tileManager.panY) * 0.2f;
        } else {
            tileManager.offsetX = 0.0f;
            tileManager.offsetY = 0.0f;
        }
        // Stored on every call, so the next delta is measured from this call's centre.
        tileManager.panX = centerX;
        tileManager.panY = centerY;
        tileManager.lastZoom = zoomLevel;

        // Regenerate the target when there is none, or when the block counts changed (at most every 15 s)
        RenderOptions currentTarget = tileManager.defaultTarget;
        reload:
        {
            // Nothing is launched while dirty is set or an override target is pending. lastUpdate
            // changes only on a launch, so the 15000 ms wait counts from the last launch rather
            // than from the last check.
            if (!tileManager.dirty && tileManager.overrideTarget == null) {
                if (currentTarget != null) {
                    if (currentTime - tileManager.lastUpdate <= 15000L) {
                        break reload;
                    }
                    // Summed into a long so that large chunk counts cannot overflow an int before
                    // the comparison with blockTotal.
                    long totalBlocks = 0L;
                    for (int count : tileManager.settings.chunks) {
                        totalBlocks += (long) count;
                    }
                    if (totalBlocks == currentTarget.blockTotal) {
                        break reload;
                    }
                }
                // dirty stays set, and this method never clears it, so no second update is
                // launched from here until other code clears it; lastUpdate restarts the 15000 ms
                // window.
                tileManager.dirty = true;
                tileManager.lastUpdate = currentTime;
                // The new generation is one past the current target's, or 1 when there is none.
                // Tiles whose generation differs from the active target's are picked up for
                // rebuilding further down.
                int nextGen = (currentTarget != null ? currentTarget.generation : 0) + 1;
                CoroutineLauncher.launch(tileManager.scope, null, new DelayedUpdate(tileManager, nextGen, null), 3);
            }
        }

        // Without a default target, the tile drawing, prefetch, requests and eviction are all
        // skipped, and only overlays, callbacks and the cover are drawn. When an override target
        // is present, it replaces the default for the rest of this call.
        if (currentTarget != null) {
            RenderOptions overrideTarget = tileManager.overrideTarget;
            if (overrideTarget != null) {
                currentTarget = overrideTarget;
            }
            int generation = currentTarget.generation;

            // Draw the visible tiles of the render layer
            List<TileKey> staleTiles = new ArrayList<>();
            float mapScale = zoomTable[renderLayer];
            float zoomLevel1 = camera.zoom / mapScale;
            float baseX = camera.toScreenX(0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() >> 32)));
            float baseY = camera.toScreenY(0.0f, 0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)));
            int minTileX = Math.max((int) (float) Math.floor((-0.0f - baseX) / zoomLevel1 / 512.0f),
                    (int) (float) Math.floor(-(camera.columns() + 1) * mapScale / 512.0f));
            int maxTileX = Math.min((int) (float) Math.floor((Float.intBitsToFloat((int) (drawScope.size() >> 32)) + 0.0f - baseX) / zoomLevel1
                    / 512.0f), (int) (float) Math.floor((camera.rows() + 1) * mapScale / 512.0f));
            int minY = Math.max((int) (float) Math.floor((-0.0f - baseY) / zoomLevel1 / 256.0f),
                    (int) (float) Math.floor(-TileLayerKt.tileExtent(mapScale) / 256.0f));
            int endY = (int) (float) Math.floor((Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)) + 0.0f - baseY) / zoomLevel1
                    / 256.0f);
            int rows = camera.rows();
            int maxY = Math.min(endY, (int) (float) Math.floor(((camera.columns() + rows) * mapScale / 2.0f + mapScale) / 256.0f));
            boolean missingTileFound;
            if (minY <= maxY) {
                missingTileFound = false;
                int pTileY = minY;
                while (true) {
                    if (minTileX <= maxTileX) {
                        int tileX = minTileX;
                        while (true) {
                            // The rectangle is 512 by 256 scaled by zoom over scale, offset by the
                            // origin. Example: ratio 0.5 and origin (100, 50) put tile (2, 1) at
                            // left 612, top 178, right 868, bottom 306.
                            float tileScale = camera.zoom / zoomTable[renderLayer];
                            float tileWidth = 512.0f * tileScale;
                            float tileHeight = tileScale * 256.0f;
                            float originX = camera.toScreenX(0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() >> 32)));
                            float originY = camera.toScreenY(0.0f, 0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)));
                            float left = tileX * tileWidth + originX;
                            float top = pTileY * tileHeight + originY;
                            float right = (tileX + 1) * tileWidth + originX;
                            float bottom = (pTileY + 1) * tileHeight + originY;
                            TileKey tileKey = new TileKey(renderLayer, camera.rotation, tileX, pTileY);
                            TileState state = tileCache.get(tileKey);
                            // countTilesInView gives the layer value the tile should carry now; a
                            // cached tile with a different layer is still drawn, but it is queued
                            // again.
                            int expectedLayer = tileManager.countTilesInView(camera, renderLayer, tileX, pTileY);
                            if (state != null) {
                                // Stamped so that eviction at the end of this call skips it.
                                state.lastUsed = tileManager.frameStamp;
                                float alpha;
                                if (state.fadingIn) {
                                    // A fading tile ramps from 0 to 1 over 180 ms from its
                                    // startTime; at 90 ms its alpha is 0.5, and from 180 ms on it
                                    // is 1.
                                    alpha = TileLayerKt.clamp((currentTime - state.startTime) / 180.0f, 0.0f, 1.0f);
                                } else {
                                    alpha = 1.0f;
                                }
                                // drawTileClipped runs before the tile is drawn, so a partly
                                // transparent tile is painted over its output.
                                if (alpha < 1.0f) {
                                    tileManager.drawTileClipped(drawScope, camera, renderLayer, tileKey);
                                }
                                TileLayer.drawTile(drawScope, state, left, top, right, bottom, alpha);
                                if (state.layer != expectedLayer) {
                                    // Rebuild tiles closer to the last key first
                                    int cx = ((Number) tileManager.lastKey.first).intValue();
                                    int cy = ((Number) tileManager.lastKey.second).intValue();
                                    float weight = 0.5f;
                                    if (cx >= 0) {
                                        float mapScaleRef = TileLayer.zoomScales[renderLayer];
                                        float tx = cx + 0.5f;
                                        float ty = cy + 0.5f;
                                        float txVal = camera.tileXAt(tx, ty);
                                        float tyVal = camera.tileYAt(tx, ty);
                                        float dx = Math.abs((txVal - tyVal) * mapScaleRef / 512.0f - (tileX + 0.5f));
                                        weight = (Math.abs((txVal + tyVal) * mapScaleRef / 2.0f / 256.0f - (pTileY + 0.5f)) + dx) / 8.0f;
                                        if (weight > 0.9f) {
                                            weight = 0.9f;
                                        }
                                    }
                                    prefetchList.add(new Pair2<>(tileKey, weight));
                                } else if (state.generation != generation && !pendingKeys.contains(tileKey)) {
                                    staleTiles.add(tileKey);
                                }
                            } else {
                                // A missing tile gets the drawTileClipped output in its place and
                                // is queued at score 1.0. Setting missingTileFound also holds back
                                // the stale rebuild step below.
                                tileManager.drawTileClipped(drawScope, camera, renderLayer, tileKey);
                                prefetchList.add(new Pair2<>(tileKey, 1.0f));
                                missingTileFound = true;
                            }
                            if (tileX == maxTileX) {
                                break;
                            }
                            tileX++;
                        }
                    }
                    if (pTileY == maxY) {
                        break;
                    }
                    pTileY++;
                }
            } else {
                missingTileFound = false;
            }

            // Prefetch tiles of the coarsest layer around the viewport
            float zoomLevel$iv = camera.zoom;
            // The margin is 128 times the camera zoom, in screen pixels, on every side of the
            // maxLevel layer's range. Missing tiles score 1.5, which is urgent; cached tiles with
            // the wrong layer or an older generation score 4.0. Every cached tile in the range is
            // stamped, which keeps it through eviction.
            float distance = 128.0f * zoomLevel$iv;
            float outerScale = zoomTable[maxLayer];
            float outerZoom = zoomLevel$iv / outerScale;
            float baseX2 = camera.toScreenX(0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() >> 32)));
            float baseY2 = camera.toScreenY(0.0f, 0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)));
            float negDistance = -distance;
            int minTileX2 = Math.max((int) (float) Math.floor((negDistance - baseX2) / outerZoom / 512.0f),
                    (int) (float) Math.floor(-(camera.columns() + 1) * outerScale / 512.0f));
            int maxTileX2 = Math.min((int) (float) Math.floor((Float.intBitsToFloat((int) (drawScope.size() >> 32)) + distance - baseX2) / outerZoom
                    / 512.0f), (int) (float) Math.floor((camera.rows() + 1) * outerScale / 512.0f));
            int minY2 = Math.max((int) (float) Math.floor((negDistance - baseY2) / outerZoom / 256.0f),
                    (int) (float) Math.floor(-TileLayerKt.tileExtent(outerScale) / 256.0f));
            int endY2 = (int) (float) Math.floor((Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)) + distance - baseY2) / outerZoom
                    / 256.0f);
            int rows2 = camera.rows();
            int maxY2 = Math.min(endY2, (int) (float) Math.floor(((camera.columns() + rows2) * outerScale / 2.0f + outerScale) / 256.0f));
            if (minY2 <= maxY2) {
                int pTileY = minY2;
                while (true) {
                    if (minTileX2 <= maxTileX2) {
                        int tileX = minTileX2;
                        while (true) {
                            float mapScaleOuter = zoomTable[maxLayer];
                            Float.intBitsToFloat((int) (drawScope.size() >> 32));
                            Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL));
                            TileKey key = new TileKey(maxLayer, camera.rotation, tileX, pTileY);
                            TileState state = tileCache.get(key);
                            if (state != null) {
                                state.lastUsed = tileManager.frameStamp;
                            }
                            if (state == null) {
                                prefetchList.add(new Pair2<>(key, 1.5f));
                            } else if (state.layer != tileManager.countTilesInView(camera, maxLayer, tileX, pTileY)) {
                                prefetchList.add(new Pair2<>(key, 4.0f));
                            } else if (state.generation != generation) {
                                prefetchList.add(new Pair2<>(key, 4.0f));
                            }
                            if (tileX == maxTileX2) {
                                break;
                            }
                            tileX++;
                        }
                    }
                    if (pTileY == maxY2) {
                        break;
                    }
                    pTileY++;
                }
            }

            // Prefetch offscreen tiles when nothing urgent is queued and memory allows it
            boolean match = false;
            for (Pair2<TileKey, Float> pair : prefetchList) {
                if (((Number) pair.second).floatValue() < 2.0f) {
                    match = true;
                    break;
                }
            }
            // Offscreen work runs only when nothing below 2.0 is queued and the byte counter
            // lastFrameTime is under 150994944. That limit is lower than the eviction limit of
            // 201326592, leaving a band between the two where neither prefetch nor eviction runs.
            if (!match && tileManager.lastFrameTime < 150994944L) {
                float viewW = Float.intBitsToFloat((int) (drawScope.size() >> 32)) / 2.0f;
                // The focus point is the canvas centre shifted by the smoothed pan offsets times
                // zoom times 30. The x shift uses offsetX minus offsetY, and the y shift uses
                // their sum times aspectRatio.
                float focusX = (tileManager.offsetX - tileManager.offsetY) * camera.zoom * 30.0f + viewW;
                float viewH = Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)) / 2.0f;
                float offsetSum = tileManager.offsetX + tileManager.offsetY;
                float focusY = camera.aspectRatio() * offsetSum * 30.0f + viewH;
                // The scan margin on each side is the full canvas width, or 0.4 of it for layer 0.
                float radius = Float.intBitsToFloat((int) (drawScope.size() >> 32)) * (renderLayer >= 1 ? 1.0f : 0.4f);
                float baseScale = zoomTable[renderLayer];
                float scanZoom = camera.zoom / baseScale;
                float baseX3 = camera.toScreenX(0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() >> 32)));
                float baseY3 = camera.toScreenY(0.0f, 0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)));
                float negRadius = -radius;
                int scanMinX = Math.max((int) (float) Math.floor((negRadius - baseX3) / scanZoom / 512.0f),
                        (int) (float) Math.floor(-(camera.columns() + 1) * baseScale / 512.0f));
                int scanMaxX = Math.min((int) (float) Math.floor((Float.intBitsToFloat((int) (drawScope.size() >> 32)) + radius - baseX3)
                        / scanZoom / 512.0f), (int) (float) Math.floor((camera.rows() + 1) * baseScale / 512.0f));
                int scanMinY = Math.max((int) (float) Math.floor((negRadius - baseY3) / scanZoom / 256.0f),
                        (int) (float) Math.floor(-TileLayerKt.tileExtent(baseScale) / 256.0f));
                int scanEndY = (int) (float) Math.floor((Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)) + radius - baseY3)
                        / scanZoom / 256.0f);
                int rows3 = camera.rows();
                int scanMaxY = Math.min(scanEndY, (int) (float) Math.floor(((camera.columns() + rows3) * baseScale / 2.0f + baseScale) / 256.0f));
                if (scanMinY <= scanMaxY) {
                    int pTileY = scanMinY;
                    while (true) {
                        if (scanMinX <= scanMaxX) {
                            int tileX = scanMinX;
                            while (true) {
                                float tileScale = camera.zoom / zoomTable[renderLayer];
                                float tileWidth = 512.0f * tileScale;
                                long viewSize = drawScope.size();
                                float tileHeight = tileScale * 256.0f;
                                float originX = camera.toScreenX(0.0f, 0.0f, Float.intBitsToFloat((int) (viewSize >> 32)));
                                float originY = camera.toScreenY(0.0f, 0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)));
                                float left = tileX * tileWidth + originX;
                                float top = pTileY * tileHeight + originY;
                                TileKey key = new TileKey(renderLayer, camera.rotation, tileX, pTileY);
                                TileState state = tileCache.get(key);
                                float right = (tileX + 1) * tileWidth + originX;
                                float bottom = (pTileY + 1) * tileHeight + originY;
                                // Cached tiles in the scan are only stamped; only missing ones are
                                // queued.
                                if (state != null) {
                                    state.lastUsed = tileManager.frameStamp;
                                }
                                if (state == null) {
                                    // Closer to the pan direction first
                                    float dx = (left + right) / 2.0f - focusX;
                                    float dy = (top + bottom) / 2.0f - focusY;
                                    float tileDistance = (float) Math.sqrt(dy * dy + dx * dx);
                                    float viewWidth = Float.intBitsToFloat((int) (drawScope.size() >> 32));
                                    float priority = tileDistance
                                            / (Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)) + viewWidth)
                                            + 2.0f;
                                    prefetchList.add(new Pair2<>(key, priority));
                                }
                                if (tileX == scanMaxX) {
                                    break;
                                }
                                tileX++;
                            }
                        }
                        if (pTileY == scanMaxY) {
                            break;
                        }
                        pTileY++;
                    }
                }
                // Also prefetch the next coarser layer
                int outerLevel = renderLayer + 1;
                // Index renderLayer + 1 is used only while below 6, matching the 0 to 5 range
                // scanned when choosing the target. Missing or wrong-layer tiles in its visible
                // range are queued at 3.0, and every cached one is stamped.
                if (outerLevel < 6) {
                    float mapScaleOuter = zoomTable[outerLevel];
                    float outerLevelZoom = camera.zoom / mapScaleOuter;
                    float originXOuter = camera.toScreenX(0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() >> 32)));
                    float originYOuter = camera.toScreenY(0.0f, 0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)));
                    int minX = Math.max((int) (float) Math.floor((-0.0f - originXOuter) / outerLevelZoom / 512.0f),
                            (int) (float) Math.floor(-(camera.columns() + 1) * mapScaleOuter / 512.0f));
                    int maxX = Math.min((int) (float) Math.floor((Float.intBitsToFloat((int) (drawScope.size() >> 32)) + 0.0f
                            - originXOuter) / outerLevelZoom / 512.0f), (int) (float) Math.floor((camera.rows() + 1) * mapScaleOuter / 512.0f));
                    int outerMinY = Math.max((int) (float) Math.floor((-0.0f - originYOuter) / outerLevelZoom / 256.0f),
                            (int) (float) Math.floor(-TileLayerKt.tileExtent(mapScaleOuter) / 256.0f));
                    int outerEndY = (int) (float) Math.floor((Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)) + 0.0f - originYOuter)
                            / outerLevelZoom / 256.0f);
                    int rows4 = camera.rows();
                    int outerMaxY = Math.min(outerEndY, (int) (float) Math.floor(((camera.columns() + rows4) * mapScaleOuter / 2.0f + mapScaleOuter) / 256.0f));
                    if (outerMinY <= outerMaxY) {
                        int pTileY = outerMinY;
                        while (true) {
                            if (minX <= maxX) {
                                int tileX = minX;
                                while (true) {
                                    float mapScaleOuter3 = zoomTable[outerLevel];
                                    Float.intBitsToFloat((int) (drawScope.size() >> 32));
                                    Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL));
                                    TileKey key = new TileKey(outerLevel, camera.rotation, tileX, pTileY);
                                    TileState state = tileCache.get(key);
                                    if (state != null) {
                                        state.lastUsed = tileManager.frameStamp;
                                    }
                                    if (state == null || state.layer != tileManager.countTilesInView(camera, outerLevel, tileX, pTileY)) {
                                        prefetchList.add(new Pair2<>(key, 3.0f));
                                    }
                                    if (tileX == maxX) {
                                        break;
                                    }
                                    tileX++;
                                }
                            }
                            if (pTileY == outerMaxY) {
                                break;
                            }
                            pTileY++;
                        }
                    }
                }
            }

            // Rebuild tiles of an older generation once the visible layer is complete
            if (tileManager.levelCache.isEmpty() && tileManager.retryCount == 0 && !missingTileFound) {
                PixelBuffer tileClient = source.get(renderLayer);
                if (tileClient != null) {
                    // With no stale tiles left, a pending override becomes the default target and
                    // the override slot is cleared, which also lets the regeneration check above
                    // run again on later calls.
                    if (staleTiles.isEmpty()) {
                        RenderOptions pendingTarget = tileManager.overrideTarget;
                        if (pendingTarget != null) {
                            tileManager.defaultTarget = pendingTarget;
                        }
                        tileManager.overrideTarget = null;
                    } else {
                        // retryCount holds the batch size and is not lowered here, so no further
                        // batch starts from this method until other code brings it back to 0.
                        // Adding the keys to drawnKeys keeps the request loop below from
                        // requesting them again in this call.
                        tileManager.retryCount = staleTiles.size();
                        MutableLists.addAll(drawnKeys, staleTiles);
                        for (TileKey key : staleTiles) {
                            // Stale tiles are requested with the active target, which is the
                            // override when one was present.
                            TileLayer.requestTile(tileManager, key, tileClient, false, currentTarget, 8);
                        }
                    }
                }
            }

            // Request tiles by priority
            for (Pair2<TileKey, Float> pair : (List<Pair2<TileKey, Float>>) CollectionUtils.sortedWith(prefetchList, new ScoreOrder((byte) 18))) {
                TileKey key = (TileKey) pair.first;
                float score = ((Number) pair.second).floatValue();
                // Keys already pending or in drawnKeys are skipped. Scores of 2.0 and above are
                // limited by the size of retainedTiles against secondaryLevel, and lower scores by
                // pending minus retained against primaryLevel. Hitting a limit skips only that
                // entry, so later entries of the other class can still be requested.
                if (!pendingKeys.contains(key) && !drawnKeys.contains(key)) {
                    boolean isHighPriority = score >= 2.0f;
                    if (isHighPriority ? retainedTiles.size() >= TileLayer.secondaryLevel
                            : pendingKeys.size() - retainedTiles.size() >= TileLayer.primaryLevel) {
                        continue;
                    }
                    PixelBuffer tileClient = source.get(key.level);
                    if (tileClient == null) {
                        continue;
                    }
                    // Requested without a target, unlike the stale rebuild, with the score class
                    // passed as the boolean; entries whose layer has no buffer in source were
                    // skipped just above.
                    TileLayer.requestTile(tileManager, key, tileClient, isHighPriority, null, 20);
                }
            }

            // Touch the neighbouring layers of the target layer
            if (tileManager.lastRequestId >= 0L && source.get(targetLayer) != null) {
                int finerLayer = targetLayer + 1;
                if (finerLayer < 6) {
                    source.get(finerLayer);
                }
                if (targetLayer > 0) {
                    source.get(targetLayer - 1);
                }
            }

            // Evict tiles unused this frame while over the memory budget
            if (tileManager.lastFrameTime > 201326592L) {
                List<Map.Entry<TileKey, TileState>> takenEntries = new ArrayList<>();
                for (Map.Entry<TileKey, TileState> entry : tileCache.entrySet()) {
                    if (entry.getValue().lastUsed < tileManager.frameStamp) {
                        takenEntries.add(entry);
                    }
                }
                for (Object item : CollectionUtils.sortedWith(takenEntries, new ScoreOrder((byte) 19))) {
                    Map.Entry<TileKey, TileState> entry = (Map.Entry<TileKey, TileState>) item;
                    TileKey key = entry.getKey();
                    TileState state = entry.getValue();
                    if (tileManager.lastFrameTime > 201326592L) {
                        tileCache.remove(key);
                        // The counter drops by each removed tile's sizeBytes. If every candidate
                        // is removed and the counter is still above the limit, the loop simply
                        // ends.
                        tileManager.lastFrameTime -= state.sizeBytes();
                        continue;
                    }
                    break;
                }
            }
        }

        // Renderer.draw runs before OverlayRenderer.draw, and both run only when overlayProvider
        // returns a frame.
        FrameResult layer = (FrameResult) this.overlayProvider.invoke();
        GameMap viewport = this.viewport;
        if (layer != null) {
            Renderer.draw(drawScope, viewport, camera, routeCache, layer);
            OverlayRenderer.draw(drawScope, viewport, camera, layer);
        }
        ComposeFunction painter = this.painter;
        if (painter != null) {
            DrawInfo painterInfo = new DrawInfo(viewport, camera, camera.zoom, null);
            // The offsets are the same screen origin used for the tile rectangles, so the painter
            // receives the tiles' placement along with the zoom.
            painterInfo.offsetX = camera.toScreenX(0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() >> 32)));
            painterInfo.offsetY = camera.toScreenY(0.0f, 0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)));
            painter.invoke(drawScope, painterInfo);
        }
        Command beforeLayer = this.beforeLayer;
        if (beforeLayer != null) {
            beforeLayer.invoke(drawScope);
        }
        Command afterLayer = this.afterLayer;
        if (afterLayer != null) {
            afterLayer.invoke(drawScope);
        }
        // Cover the map until the fade-in has finished
        float visible;
        // The cover is fully opaque until lastRequestId is set, then fades linearly over 180 ms.
        // Example: 45 ms after the start the alpha is 0.75, and from 180 ms on it is 0 and the
        // fill is skipped.
        if (tileManager.lastRequestId < 0L) {
            visible = 1.0f;
        } else {
            visible = TileLayerKt.clamp(1.0f - (MonotonicTime.elapsedMillis(startMark) - tileManager.lastRequestId) / 180.0f, 0.0f, 1.0f);
        }
        if (visible > 0.0f) {
            Canvas2.drawFill(drawScope, Alpha.withAlpha(visible, this.fadeDuration), 0L, 0L, null, 126);
        }
        return Unit.INSTANCE;
    }
}
