/*
 * Runs one draw pass of a tiled map view each time it is invoked. First it brings the camera and
 * the per-level images held in tileState in line with what tileSource has loaded. Then it
 * schedules layout, refresh and prefetch work for up to four region slots, and finally draws map
 * content, overlays, an optional debug pointer marker and a fading badge. All changing state lives
 * in tileState, cameraState and the small arrays handed in. The order matters: camera correction
 * and slot updates come before region updates, and those come before visibleRect is built and
 * drawing starts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Holds everything one draw pass needs in final fields. The object itself never changes; every
 * write goes into the objects and arrays these fields point to.
 */
public final class TileDrawer implements Command {

    public final TileCache tileSource;
    public final Setter viewport;
    public final LayoutBinding tileState;
    public final CameraController cameraState;
    public final ContentSlot3 frameClock;
    public final ComposeFunction overlayLayer;
    /**
     * Time mark from which elapsed milliseconds are measured for the overlay loader, the busy fade
     * and the badge.
     */
    public final long startTime;
    public final ComposeFunction placeholderLayer;
    public final Object placeholderModel;
    /**
     * Slot 0 allows a cached overlay to be reused when no placeholder layer is given. Slot 1
     * records that the placeholder layer was laid out this pass.
     */
    public final boolean[] visibleFlags;
    /**
     * Slot 0 holds the elapsed time at which tileState became busy, or -1 while it is not busy. It
     * drives fadeAlpha.
     */
    public final long[] animationStart;
    public final Command listener;
    /**
     * Slot 0 receives DirectionTables.drawRequested once drawing is done.
     */
    public final boolean[] finishedFlags;
    /**
     * Receives the drawing width in slot 0 and the height in slot 1, as raw floats.
     */
    public final float[] frameBounds;
    public final FadeAnimator fadeAnimator;
    /**
     * Slot 0 records whether fadeAlpha was above zero, which is also when the badge step draws.
     */
    public final boolean[] renderedFlags;
    public final MapStyle mapStyle;
    /**
     * Passed to drawBadge. It also serves as the colour for the fallback fill, with alpha applied
     * through Color2.withAlpha.
     */
    public final long styleSeed;
    public final LayoutCache labelLayout;
    /**
     * Indexed by tileState.styleIndex to pick the badge label, so it must have an entry for every
     * index that styleIndex can take.
     */
    public final String[] styleNames;
    public final WorldMap markerDrawer;

    /**
     * Only stores references. The arrays are shared, not copied, so anything invoke writes into
     * them is visible to every other holder of the same arrays.
     */
    public TileDrawer(TileCache tileSource, Setter viewport, LayoutBinding tileState, CameraController cameraState, ContentSlot3 frameClock, ComposeFunction overlayLayer, long startTime, ComposeFunction placeholderLayer, Object placeholderModel, boolean[] visibleFlags, long[] animationStart, Command listener, boolean[] finishedFlags, float[] frameBounds, FadeAnimator fadeAnimator, boolean[] renderedFlags, MapStyle mapStyle, long styleSeed, LayoutCache labelLayout, String[] styleNames, WorldMap markerDrawer) {
        this.tileSource = tileSource;
        this.viewport = viewport;
        this.tileState = tileState;
        this.cameraState = cameraState;
        this.frameClock = frameClock;
        this.overlayLayer = overlayLayer;
        this.startTime = startTime;
        this.placeholderLayer = placeholderLayer;
        this.placeholderModel = placeholderModel;
        this.visibleFlags = visibleFlags;
        this.animationStart = animationStart;
        this.listener = listener;
        this.finishedFlags = finishedFlags;
        this.frameBounds = frameBounds;
        this.fadeAnimator = fadeAnimator;
        this.renderedFlags = renderedFlags;
        this.mapStyle = mapStyle;
        this.styleSeed = styleSeed;
        this.labelLayout = labelLayout;
        this.styleNames = styleNames;
        this.markerDrawer = markerDrawer;
    }

    /**
     * Expects obj to be the drawing scope and casts it to s80, which throws ClassCastException for
     * any other type. The only return hands back the value read into context at the start.
     */
    @Override
    public final Object invoke(Object obj) {
        xk2 context = xk2.a;
        TileCache tileSource = this.tileSource;
        Setter viewport = this.viewport;
        LayoutBinding tileState = this.tileState;
        CameraController cameraState = this.cameraState;
        ContentSlot3 frameClock = this.frameClock;
        ComposeFunction overlayLayer = this.overlayLayer;
        long startTime = this.startTime;
        ComposeFunction placeholderLayer = this.placeholderLayer;
        Object placeholderModel = this.placeholderModel;
        boolean[] visibleFlags = this.visibleFlags;
        long[] animationStart = this.animationStart;
        Command listener = this.listener;
        boolean[] finishedFlags = this.finishedFlags;
        float[] frameBounds = this.frameBounds;
        FadeAnimator fadeAnimator = this.fadeAnimator;
        boolean[] renderedFlags = this.renderedFlags;
        MapStyle mapStyle = this.mapStyle;
        long styleSeed = this.styleSeed;
        LayoutCache labelLayout = this.labelLayout;
        String[] styleNames = this.styleNames;
        WorldMap markerDrawer = this.markerDrawer;
        s80 $this$drawBehind = (s80) obj;
        // Dereferences the scope so a null argument fails here, before any state is touched.
        $this$drawBehind.getClass();
        // The values returned by these three reads are discarded; the calls are made only for
        // their effect.
        tileSource.revision.read();
        viewport.read();
        tileState.redrawSignal.read();
        // Width comes from the high 32 bits of d() and height from the low 32 bits. Each half is
        // reinterpreted as a float and then truncated, so a packed 1080.7f becomes 1080.
        int viewportWidth = (int) Float.intBitsToFloat((int) ($this$drawBehind.d() >> 32));
        int viewportHeight = (int) Float.intBitsToFloat((int) ($this$drawBehind.d() & 4294967295L));
        cameraState.getClass();
        // Points tileState at the same cache that this pass reads from and evicts from.
        tileState.tileCache = tileSource;
        // These hold the camera as recorded at the end of the previous pass, written back further
        // down after this pass's corrections.
        float lastCameraX = tileState.lastCameraX;
        float lastCameraY = tileState.lastCameraY;
        float lastZoom = tileState.lastZoom;
        // A restored camera only counts when it was saved from the last drawn camera.
        float[] stateBefore;
        float[] stateAfter;
        // Floats are compared exactly. Any drift in x, y or zoom, in either the before or the
        // after snapshot, rejects the restore.
        boolean restored = cameraState.hasRestoredState
                && (stateBefore = cameraState.stateBefore)[0] == lastCameraX && stateBefore[1] == lastCameraY && stateBefore[2] == lastZoom
                && (stateAfter = cameraState.stateAfter)[0] == cameraState.cameraX && stateAfter[1] == cameraState.cameraY
                && stateAfter[2] == cameraState.zoom;
        // Consuming the flag here makes a restore count for one pass only.
        cameraState.hasRestoredState = false;
        // Default render level taken from the current zoom. The fallback search below may replace
        // it.
        int renderLevel = LevelIndex.levelFor(cameraState.zoom);
        IndexedImage[] indexedImageArr = tileState.slots;
        // Level fallback only runs while tileState is active and the slots array exists.
        if (indexedImageArr != null && tileState.active) {
            int currentZoomLevel = LevelIndex.levelFor(cameraState.zoom);
            float f3 = cameraState.pivotX;
            float f4 = cameraState.pivotY;
            // Only when the current level has no image does the camera get snapped to a level that
            // does.
            if (indexedImageArr[currentZoomLevel] == null) {
                // Gathers every level from LevelIndex.firstLevel up to 6 whose slot holds an
                // image.
                jq0 range = RangeMath.until(LevelIndex.firstLevel, 6);
                ArrayList destination = new ArrayList();
                Iterator rangeIterator = range.iterator();
                while (rangeIterator.hasNext()) {
                    Object element = rangeIterator.next();
                    if (indexedImageArr[((Number) element).intValue()] != null) {
                        destination.add(element);
                    }
                }
                // Pick the loaded level closest to the current zoom level.
                Iterator iterator = destination.iterator();
                Object obj2 = null;
                if (iterator.hasNext()) {
                    Object min = iterator.next();
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        int intValue = Math.abs(((Number) min).intValue() - currentZoomLevel);
                        int intValue2 = Math.abs(((Number) candidate).intValue() - currentZoomLevel);
                        if (intValue > intValue2) {
                            min = candidate;
                        }
                    }
                    obj2 = min;
                }
                Integer iValue = (Integer) obj2;
                if (iValue != null) {
                    renderLevel = iValue.intValue();
                    // Above the current level, the zoom becomes that level's scale. Below it, the
                    // zoom becomes the next level's scale raised by 0.1%. For example, with
                    // current level 3 and chosen level 2, the zoom becomes levelScales[3] * 1.001.
                    // So levelScales needs an entry one past any level that can be chosen.
                    float targetZoom = currentZoomLevel < renderLevel ? LevelIndex.levelScales[renderLevel] : (LevelIndex.levelScales[renderLevel + 1] * 1.001f);
                    if (cameraState.zoom != targetZoom) {
                        // The ratio is computed from the old zoom before zoom is overwritten, so
                        // the order of these two steps matters. A NaN pivot skips the shift around
                        // the pivot and only sets the zoom.
                        if (!Float.isNaN(f3)) {
                            Renderer2.zoomAround(cameraState, targetZoom / cameraState.zoom, f3, f4, viewportWidth, viewportHeight);
                        }
                        cameraState.zoom = targetZoom;
                    }
                    // Unless the current level is marked dirty, drawing stays at the current level
                    // even though the camera was snapped.
                    if (!tileState.dirtySlots[currentZoomLevel]) {
                        renderLevel = currentZoomLevel;
                    }
                } else {
                    renderLevel = currentZoomLevel;
                }
            } else {
                // Same result as the default above, because zoom was not changed on this path.
                renderLevel = LevelIndex.levelFor(cameraState.zoom);
            }
        }
        cameraState.hasRestoredState = false;
        // Looks for the first tile in the active region that is missing or carries an overlay.
        // Only that tile decides what happens to the saved camera; every branch stops the scan. If
        // none is found, the saved position is dropped.
        if (tileState.active) {
            RegionTracker regionTracker = tileState.regions[cameraState.activeIndex];
            if (regionTracker != null) {
                TileChunk[] tileChunkArr = regionTracker.tiles;
                int length = tileChunkArr.length;
                int i4 = 0;
                label72:
                while (true) {
                    if (i4 < length) {
                        TileChunk chunk = tileChunkArr[i4];
                        if (chunk == null || chunk.overlay != null) {
                            int savedIndex = cameraState.activeIndex;
                            // Built with the same recipe as visibleRect further down: quantized
                            // world coordinates of the screen origin plus zoom relative to
                            // BoardUtil.scale. An unchanged camera therefore gives matching rects.
                            float maxOverscanBoost = CostTable.quantize(cameraState.screenToWorldX(0.0f, 0.0f, viewportWidth));
                            float tmpY = CostTable.quantize(cameraState.screenToWorldY(0.0f, 0.0f, 0.0f, viewportHeight));
                            float scale = cameraState.zoom / BoardUtil.scale;
                            boolean canPlace = tileState.canPlace(savedIndex, new ScreenRect(savedIndex, maxOverscanBoost, tmpY, scale, viewportWidth, viewportHeight, cameraState.offsetX(), cameraState.offsetY()));
                            // When the view cannot be placed, a restored camera is rolled back to
                            // the last placeable position, but only if the slot and viewport size
                            // are unchanged. Otherwise the saved position is invalidated.
                            if (!canPlace) {
                                if (restored && tileState.savedIndex == cameraState.activeIndex && viewportWidth == tileState.savedWidth && viewportHeight == tileState.savedHeight) {
                                    cameraState.cameraX = tileState.savedCameraX;
                                    cameraState.cameraY = tileState.savedCameraY;
                                    cameraState.zoom = tileState.savedZoom;
                                    break;
                                }
                                tileState.savedIndex = -1;
                                break;
                            }
                            // A placeable view becomes the new saved position, together with the
                            // viewport size it was valid for.
                            tileState.savedIndex = cameraState.activeIndex;
                            tileState.savedCameraX = cameraState.cameraX;
                            tileState.savedCameraY = cameraState.cameraY;
                            tileState.savedZoom = cameraState.zoom;
                            tileState.savedWidth = viewportWidth;
                            tileState.savedHeight = viewportHeight;
                            break;
                        }
                        i4++;
                    } else {
                        tileState.savedIndex = -1;
                        break label72;
                    }
                }
            }
        }
        // Recorded after every correction above, so the next pass's restore check compares against
        // the camera that was actually used.
        tileState.lastCameraX = cameraState.cameraX;
        tileState.lastCameraY = cameraState.cameraY;
        tileState.lastZoom = cameraState.zoom;
        // Kept so the prefetch step can build neighbour rects without the current drawing scope.
        tileState.savedWidthPx = viewportWidth;
        tileState.savedHeightPx = viewportHeight;
        // Drops source slots that are stale and no longer match the same index in slots. The slot
        // array is replaced by a copy rather than changed in place, so anyone still holding the
        // old array keeps its contents. The matching cache entry is then evicted.
        int length2 = tileState.tileSourceSlots.length;
        for (int i5 = 0; i5 < length2; i5++) {
            IndexedImage indexedImage5 = tileState.tileSourceSlots[i5];
            if (indexedImage5 != null && indexedImage5.stale) {
                IndexedImage[] indexedImageArr2 = tileState.slots;
                if ((indexedImageArr2 != null ? (IndexedImage) ArrayUtils.getOrNull(i5, indexedImageArr2) : null) != tileState.tileSourceSlots[i5]) {
                    IndexedImage[] indexedImageArr3 = Arrays.copyOf(tileState.tileSourceSlots, tileState.tileSourceSlots.length);
                    indexedImageArr3[i5] = null;
                    tileState.tileSourceSlots = indexedImageArr3;
                    tileSource.evict(i5);
                }
            }
        }
        // Marks the chosen level dirty when it moved away from the last target and its source is
        // ready. The loop below leaves dirty levels untouched.
        if (tileState.active && renderLevel != tileState.targetLevel && tileSource.readyLevels[renderLevel]) {
            tileState.dirtySlots[renderLevel] = true;
        }
        // Fills missing level images from tileSource for the render level, or for every level
        // while active. The slot array is copied at most once, on the first change.
        IndexedImage[] imageSlots = tileState.tileSourceSlots;
        boolean hasActive = tileState.active;
        boolean[] slotDirtyFlags6 = tileState.dirtySlots;
        imageSlots.getClass();
        int i7 = LevelIndex.firstLevel;
        IndexedImage[] tmp = null;
        while (i7 < 6) {
            if (i7 == renderLevel || hasActive) {
                boolean dirty = slotDirtyFlags6 != null && slotDirtyFlags6[i7];
                if (!dirty) {
                    IndexedImage prev = imageSlots[i7];
                    // An existing image is kept even if stale. Only a freshly fetched stale image
                    // is evicted and fetched again, and a second stale result is dropped to null.
                    IndexedImage current2 = prev != null ? prev : tileSource.get(i7);
                    if (prev == null) {
                        if (current2 != null && current2.stale) {
                            tileSource.evict(i7);
                            IndexedImage updated = tileSource.get(i7);
                            if (updated == null || updated.stale) {
                                updated = null;
                            }
                            current2 = updated;
                        }
                    }
                    if (current2 != prev) {
                        if (tmp == null) {
                            tmp = Arrays.copyOf(imageSlots, imageSlots.length);
                        }
                        tmp[i7] = current2;
                    }
                }
            }
            i7++;
        }
        // Publishes the new array and signals once, however many levels changed.
        if (tmp != null) {
            tileState.tileSourceSlots = tmp;
            tileState.changeSignal.signal();
        }
        // On a phase change, the phase index and level are recomputed. The change signal fires
        // only if the resolved level actually differs.
        int phase3 = tileState.worldMap.getPhase();
        if (phase3 != tileState.phaseKey) {
            tileState.phaseKey = phase3;
            tileState.phaseIndex = DualLayer.indexOf(tileState.worldMap.config.phases, phase3);
            int level = MiscUtils.resolve(tileState.worldMap.config.levels, tileState.phaseIndex, DualLayer.offsetOf(tileState.worldMap.config.phases, phase3));
            if (level != tileState.currentLevel) {
                tileState.currentLevel = level;
                tileState.changeSignal.signal();
            }
        }
        // Rebuilds the palette when none exists, or at most every 15000 ms. After that interval,
        // the check repeats every pass until the hash changes, because lastUpdate only moves when
        // work starts.
        if (!tileState.layoutPending) {
            Palette existingPalette = tileState.palette;
            if (existingPalette == null || Durations.toMillis(TimeMarks.elapsed(tileState.lastUpdate)) >= 15000L) {
                long pressureHash = 0L;
                for (int pressure : tileState.worldMap.pressureCounts) {
                    pressureHash += pressure;
                }
                // Hash is sum(pressure) * 31 + sum(heat). Pressures {1, 2} and heats {4} give 3 *
                // 31 + 4 = 97.
                long heatHash = pressureHash * 31L;
                long heatSum = 0L;
                for (int heat : tileState.worldMap.heatCounts) {
                    heatSum += heat;
                }
                long layoutHash2 = heatHash + heatSum;
                if (existingPalette == null || layoutHash2 != tileState.lastLayoutHash) {
                    // Set before the task is created so later passes skip this block while it is
                    // pending. It is not cleared anywhere in this method.
                    tileState.layoutPending = true;
                    tileState.clock.getClass();
                    tileState.lastUpdate = Clock.now();
                    tileState.lastLayoutHash = layoutHash2;
                    RenderSource frameSource = tileState.frameSlot;
                    // Hands a SuspendTask with the previous palette and frame slot to n4.H,
                    // together with tileState.scope.
                    n4.H(tileState.scope, null, null, new SuspendTask(tileState, existingPalette, frameSource, null), 3);
                }
            }
        }
        // Density sampling runs only when bit value 8 of flagsMask is set, and then at most once
        // per 1000 ms unless no image exists yet.
        if ((tileState.flagsMask & 8) != 0) {
            PixelImage currentDensityImage = tileState.densityImage;
            if (currentDensityImage == null || Durations.toMillis(TimeMarks.elapsed(tileState.lastSample)) >= 1000L) {
                tileState.clock.getClass();
                tileState.lastSample = Clock.now();
                byte[] nextDensities;
                int cellCount = tileState.worldMap.config.width * tileState.worldMap.config.height;
                byte[] localDensityBuffer = tileState.densityBuffer;
                // The cached buffer is reused only when its length equals width * height;
                // otherwise a new one is allocated and stored.
                if (localDensityBuffer == null || localDensityBuffer.length != cellCount) {
                    localDensityBuffer = null;
                }
                if (localDensityBuffer == null) {
                    byte[] newBuffer = new byte[tileState.worldMap.config.width * tileState.worldMap.config.height];
                    localDensityBuffer = newBuffer;
                }
                tileState.densityBuffer = localDensityBuffer;
                int cellCount2 = tileState.worldMap.config.width * tileState.worldMap.config.height;
                // The reused buffer is zero-filled so cells skipped below read as 0.
                if (localDensityBuffer.length == cellCount2) {
                    Arrays.fill(localDensityBuffer, 0, localDensityBuffer.length, (byte) 0);
                    nextDensities = localDensityBuffer;
                } else {
                    nextDensities = new byte[cellCount2];
                }
                byte[] nextDensities2 = nextDensities;
                int densityCount = nextDensities2.length;
                for (int cellIndex = 0; cellIndex < densityCount; cellIndex++) {
                    // Cells whose type is 0 stay 0. Elevation is read as unsigned 0–255, so 69
                    // maps to 1, 70 to 2, and 140 or more to 3.
                    if (tileState.worldMap.cellTypes[cellIndex] != 0) {
                        int height = tileState.worldMap.elevation[cellIndex] & 255;
                        // Bucket the elevation into three density bands.
                        nextDensities2[cellIndex] = (byte) (height < 70 ? 1 : height < 140 ? 2 : 3);
                    }
                }
                PixelImage size = currentDensityImage;
                // A new image is made only when the size or the bytes differ from the current one.
                if (!(currentDensityImage != null && currentDensityImage.width == tileState.worldMap.config.width && currentDensityImage.height == tileState.worldMap.config.height && Arrays.equals((byte[]) currentDensityImage.data, nextDensities2))) {
                    int width = tileState.worldMap.config.width;
                    int y2 = tileState.worldMap.config.height;
                    byte[] bArr = nextDensities2;
                    // Copies the data out of the reusable buffer so the stored image does not
                    // change when the next sample zero-fills that buffer.
                    if (nextDensities2 == localDensityBuffer) {
                        bArr = Arrays.copyOf(nextDensities2, nextDensities2.length);
                    }
                    // Version is the previous version plus one, or 1 when no image existed.
                    size = new PixelImage(width, y2, bArr, (currentDensityImage != null ? currentDensityImage.version : 0) + 1);
                }
                if (size != currentDensityImage) {
                    tileState.densityImage = size;
                    tileState.changeSignal.signal();
                }
            }
        }
        // An active heat cursor is kept only while its region is the active slot. Otherwise the
        // cursor and heatTime are reset.
        BlockCursor heatCursor = tileState.heatCursor;
        if (heatCursor.isActive()) {
            RegionTracker heatRegionNow = tileState.regions[cameraState.activeIndex];
            if (heatRegionNow == null || cameraState.activeIndex != heatCursor.regionIndex) {
                heatRegionNow = null;
            }
            if (heatRegionNow != null) {
                LayoutBinding.scheduleRegion(tileState, heatRegionNow, null, 2);
            } else {
                BlockCursor resetCursor = tileState.heatCursor;
                resetCursor.origin = -1L;
                resetCursor.progress = 0L;
                tileState.heatTime = 0L;
            }
        }
        // Throttled to once per 250 ms. It schedules the active region and any transition target,
        // and advances one background scan.
        if (Durations.toMillis(TimeMarks.elapsed(tileState.lastTick)) >= 250L) {
            tileState.clock.getClass();
            tileState.lastTick = Clock.now();
            RegionTracker activeRegion = tileState.regions[cameraState.activeIndex];
            if (activeRegion != null) {
                LayoutBinding.scheduleRegion(tileState, activeRegion, null, 6);
            }
            if (cameraState.pendingTransition != 0) {
                int next = cameraState.nextIndex();
                RegionTracker nextRegion = tileState.regions[next];
                if (nextRegion != null) {
                    LayoutBinding.scheduleRegion(tileState, nextRegion, cameraState, 4);
                }
            }
            // Scans one slot per tick in round-robin order, for example 3 wraps to 0. The active
            // slot is skipped because it is handled above.
            int phaseIndex25 = (tileState.scanIndex + 1) % 4;
            tileState.scanIndex = phaseIndex25;
            if (phaseIndex25 != cameraState.activeIndex) {
                RegionTracker nextRegion2 = tileState.regions[phaseIndex25];
                if (nextRegion2 != null) {
                    int length3 = nextRegion2.tiles.length;
                    for (int i10 = 0; i10 < length3; i10++) {
                        TileChunk tile = nextRegion2.tiles[i10];
                        // Only tiles that are loaded but carry no stamp are checked. A block sum
                        // different from the tile's version marks that tile dirty.
                        if (tile != null && nextRegion2.stamps[i10] < 0) {
                            if (BoardUtil.computeBlockSum(tileState.worldMap, nextRegion2.tileX, i10, tileState.currentLevel, tileState.phaseIndex) != tile.version) {
                                nextRegion2.dirty[i10] = true;
                            }
                        }
                    }
                }
            }
        }
        // resolveDirection is computed here and again below with the same arguments.
        tileState.updateCamera(cameraState.activeIndex, cameraState, DirectionTables.resolveDirection(cameraState, viewportWidth, viewportHeight));
        RegionTracker currentRegion = tileState.regions[cameraState.activeIndex];
        // When the active region reports a change, every other slot within prefetchDepth neighbour
        // offsets of the active slot also gets a fresh rect. The pending transition slot is
        // excluded because it is updated separately.
        if (currentRegion != null && currentRegion.update(DirectionTables.resolveDirection(cameraState, viewportWidth, viewportHeight))) {
            int pendingDirectionIndex = cameraState.pendingTransition != 0 ? cameraState.nextIndex() : -1;
            for (int i11 = 0; i11 < 4; i11++) {
                int direction = cameraState.activeIndex;
                if (i11 != direction && i11 != pendingDirectionIndex) {
                    int maxTileSpan = tileState.prefetchDepth;
                    for (int index = 0; index < maxTileSpan; index++) {
                        // A slot counts as a neighbour when (offset + activeIndex) % 4 equals it,
                        // checking only the first prefetchDepth offsets.
                        if ((LayoutBinding.neighborOffsets[index] + direction) % 4 == i11) {
                            RegionTracker targetRegion = tileState.regions[i11];
                            if (targetRegion != null) {
                                targetRegion.update(LayoutBinding.buildRect(i11, cameraState, viewportWidth, viewportHeight));
                            }
                            break;
                        }
                    }
                }
            }
        }
        // During a transition, the target slot is updated, laid out and rendered. Scheduling
        // happens only when the target differs from the previously recorded transitionSlot.
        if (cameraState.pendingTransition != 0) {
            int nextSlot = cameraState.nextIndex();
            ScreenRect currentRect2 = LayoutBinding.buildRect(nextSlot, cameraState, viewportWidth, viewportHeight);
            RegionTracker nextRegion3 = tileState.regions[nextSlot];
            if (nextRegion3 != null) {
                nextRegion3.update(currentRect2);
            }
            RegionTracker nextRegion32 = tileState.regions[nextSlot];
            if (nextRegion32 != null) {
                if (tileState.transitionSlot != nextSlot) {
                    LayoutBinding.scheduleRegion(tileState, nextRegion32, cameraState, 4);
                }
                if (tileState.active) {
                    tileState.renderRegion(nextRegion32, cameraState);
                }
            }
            tileState.transitionSlot = nextSlot;
            tileState.updateCamera(nextSlot, cameraState, currentRect2);
            RegionTracker nextRegion2 = tileState.regions[nextSlot];
            if (nextRegion2 != null) {
                tileState.applyLayout(nextRegion2, currentRect2);
            }
            if (tileState.canPlace(nextSlot, currentRect2)) {
                RegionTracker nextRegion4 = tileState.regions[nextSlot];
                if (nextRegion4 != null) {
                    TileChunk[] layoutTiles = nextRegion4.pending;
                    int[] rowBounds = tileState.rowBounds;
                    // rowBounds holds two ints per row and only ever grows.
                    if (rowBounds.length < currentRect2.rowCount * 2) {
                        rowBounds = new int[currentRect2.rowCount * 2];
                        tileState.rowBounds = rowBounds;
                    }
                    TileMath.computeRowBounds(currentRect2, rowBounds);
                    float shape = TileRenderer.shapeScale;
                    int targetTier = CellFlags.classify(tileState.phaseIndex);
                    int tierRank2 = layoutTiles.length;
                    int i12 = 0;
                    // Scans the target's pending tiles. A tile that is missing, from another level
                    // or of a different tier triggers tryLoadTile, and a true result ends the scan
                    // with the transition still pending. Only a full scan finishes the transition
                    // and clears pendingTransition.
                    while (true) {
                        if (i12 >= tierRank2) {
                            cameraState.finishTransition(cameraState.pendingTransition);
                            cameraState.pendingTransition = 0;
                            break;
                        }
                        TileChunk tile2 = layoutTiles[i12];
                        if (tile2 == null || tile2.index != nextRegion4.level || CellFlags.classify(tile2.zone) != targetTier) {
                            if (tileState.tryLoadTile(i12, currentRect2)) {
                                break;
                            }
                        }
                        i12++;
                    }
                }
            }
        }
        // Clears the remembered transition target once no transition is pending.
        if (cameraState.pendingTransition == 0) {
            tileState.transitionSlot = -1;
        }
        // Marks empty every slot that is neither active, nor the next slot, nor within
        // prefetchDepth neighbour offsets of the active slot. nextIndex is consulted here even
        // when no transition is pending.
        int slot = 0;
        while (slot < 4) {
            if (slot != cameraState.activeIndex && slot != cameraState.nextIndex()) {
                int anchorSlot = cameraState.activeIndex;
                int rowSpan = tileState.prefetchDepth;
                int index = 0;
                while (true) {
                    if (index >= rowSpan) {
                        tileState.markEmpty(slot);
                        break;
                    } else if ((LayoutBinding.neighborOffsets[index] + anchorSlot) % 4 == slot) {
                        break;
                    } else {
                        index++;
                    }
                }
            }
            slot++;
        }
        float viewLeft = CostTable.quantize(cameraState.screenToWorldX(0.0f, 0.0f, viewportWidth));
        float viewTop = CostTable.quantize(cameraState.screenToWorldY(0.0f, 0.0f, 0.0f, viewportHeight));
        float viewScale = cameraState.zoom / BoardUtil.scale;
        ScreenRect visibleRect = new ScreenRect(cameraState.activeIndex, viewLeft, viewTop, viewScale, viewportWidth, viewportHeight, cameraState.offsetX(), cameraState.offsetY());
        RegionTracker activeRegion2 = tileState.regions[cameraState.activeIndex];
        // When inactive, the region is rendered only if none of its stamps are non-negative and
        // the view cannot be placed. When active, it is always rendered.
        label10:
        if (activeRegion2 != null) {
            label11:
            {
                if (!tileState.active) {
                    for (long stamp : activeRegion2.stamps) {
                        if (stamp >= 0L) {
                            break label11;
                        }
                    }
                    if (!tileState.canPlace(cameraState.activeIndex, visibleRect)) {
                        tileState.renderRegion(activeRegion2, cameraState);
                    }
                } else {
                    tileState.renderRegion(activeRegion2, cameraState);
                }
            }
            // Estimates the region's size at four bytes per element across coords, indices,
            // extraIndices and colors. That size sets how many neighbours fit in a fifth of the
            // heap.
            if (tileState.active && activeRegion2.isComplete()) {
                TileChunk[] tileChunkArr2 = activeRegion2.tiles;
                long byteCount = 0L;
                for (TileChunk tile3 : tileChunkArr2) {
                    if (tile3 != null) {
                        int arrayLengths = tile3.coords.length + tile3.indices.length;
                        int[] extraIndices = tile3.extraIndices;
                        byteCount = (arrayLengths + (extraIndices != null ? extraIndices.length : 0) + tile3.colors.length) * 4L + byteCount;
                    }
                }
                long approxBytes = byteCount;
                // depth = clamp(maxMemory / 5 / bytes - 1, 0, 3), or 3 when no bytes were counted.
                // With a 536870912-byte heap and a 40000000-byte region: 107374182 / 40000000 = 2,
                // minus 1 gives depth 1.
                tileState.prefetchDepth = approxBytes == 0L ? 3 : RangeMath.clampInt((int) (((Runtime.getRuntime().maxMemory() / 5L) / approxBytes) - 1L), 0, 3);
                RegionTracker[] regions = tileState.regions;
                // Neighbour warm-up needs a palette and has a budget of two tile loads. Tiles
                // already present in other regions use up that budget.
                if (tileState.palette != null) {
                    int nextSlotForWarmup = cameraState.pendingTransition != 0 ? cameraState.nextIndex() : -1;
                    int remaining = 2;
                    for (int i13 = 0; i13 < 4; i13++) {
                        RegionTracker r6 = regions[i13];
                        if (r6 != null) {
                            int presentCount = 0;
                            for (long stamp : r6.stamps) {
                                if (stamp >= 0L) {
                                    presentCount++;
                                }
                            }
                            // The visible regions are still loading; skip prefetching this frame.
                            if (presentCount > 0 && (i13 == cameraState.activeIndex || i13 == nextSlotForWarmup)) {
                                break label10;
                            }
                            if (i13 != cameraState.activeIndex && i13 != nextSlotForWarmup) {
                                remaining -= presentCount;
                            }
                        }
                    }
                    int depth = tileState.prefetchDepth;
                    // Walks neighbours in offset order while depth and budget remain, creating
                    // missing regions on demand. A neighbour that is complete with no dirty tiles
                    // is skipped.
                    label578:
                    for (int iter = 0; iter < depth && remaining > 0; iter++) {
                        int neighborSlot = (cameraState.activeIndex + LayoutBinding.neighborOffsets[iter]) % 4;
                        if (neighborSlot != nextSlotForWarmup) {
                            RegionTracker neighborRegion = regions[neighborSlot];
                            if (neighborRegion == null) {
                                neighborRegion = tileState.createRegion(neighborSlot);
                                regions[neighborSlot] = neighborRegion;
                            }
                            int availableWidth = tileState.savedWidthPx;
                            // A width of zero skips the rect update and leaves the region's
                            // previous rect in place.
                            if (availableWidth > 0) {
                                neighborRegion.update(LayoutBinding.buildRect(neighborSlot, cameraState, availableWidth, tileState.savedHeightPx));
                            }
                            if (neighborRegion.isComplete()) {
                                boolean anyDirty = false;
                                for (boolean dirtyTile : neighborRegion.dirty) {
                                    if (dirtyTile) {
                                        anyDirty = true;
                                        break;
                                    }
                                }
                                if (!anyDirty) {
                                    continue label578;
                                }
                            }
                            List<Number> candidates = (List<Number>) tileState.collectPending(neighborRegion, cameraState);
                            for (Number number : candidates) {
                                int tileIndex = number.intValue();
                                if (remaining <= 0) {
                                    break label578;
                                }
                                // Loads only unstamped tiles inside the non-empty bounds range (or
                                // any tile when bounds is null) that are stale or dirty. Each load
                                // costs one unit of budget.
                                if (neighborRegion.stamps[tileIndex] < 0L) {
                                    int[] bounds = neighborRegion.bounds;
                                    if ((bounds != null ? TileMath.hasNonEmptyInRange(tileIndex, neighborRegion.tileCount, bounds) : true)
                                            && (neighborRegion.isStale(tileIndex) || neighborRegion.dirty[tileIndex])) {
                                        LayoutBinding.loadTile(tileState, neighborRegion, tileIndex, null, false, 12);
                                        remaining -= 1;
                                    }
                                }
                            }
                            if (neighborRegion.isComplete()) {
                                boolean anyDirty = false;
                                for (boolean dirtyTile : neighborRegion.dirty) {
                                    if (dirtyTile) {
                                        anyDirty = true;
                                        break;
                                    }
                                }
                                if (!anyDirty) {
                                    continue label578;
                                }
                            }
                            // A neighbour still incomplete or dirty after loading ends prefetching
                            // for this pass, so only one unfinished neighbour is served per pass.
                            break;
                        }
                    }
                }
            }
        }
        // Resets the per-pass rasterizer, label, queue and overlay state before any drawing.
        // Bumping the generation sets this pass apart from earlier ones.
        tileState.rasterizer.reset();
        LabelState labels = tileState.labelState;
        labels.count = 0;
        LabelQueue queue2 = labels.queue;
        queue2.generation++;
        queue2.evicting = false;
        queue2.flushed = false;
        if (queue2.pendingReset) {
            queue2.pendingReset = false;
            // Clamps the cursor to the limit before advancing.
            queue2.cursor = Math.min(queue2.cursor, queue2.limit);
            queue2.advance();
        }
        OverlayState overlayState = tileState.overlayState;
        overlayState.count = 0;
        overlayState.ready = false;
        tileState.activeOverlay = null;
        RegionTracker activeRegion3 = tileState.regions[cameraState.activeIndex];
        // applyLayout is run with the same visibleRect that is stored as lastRect below.
        TileChunk[] tileChunkArr3 = activeRegion3 != null ? tileState.applyLayout(activeRegion3, visibleRect) : null;
        if (activeRegion3 != null) {
            BlockCursor cursor = tileState.heatCursor;
            // Heat checks apply only when the cursor targets the active region. An empty index
            // collection leaves hasEnabledRegion false and allVisible true.
            if (cursor.isActive() && activeRegion3.tileX == cursor.regionIndex) {
                long[] computeStamps2 = tileState.computeStamps(activeRegion3);
                jq0 heatRange = cursor.indices;
                boolean hasEnabledRegion = false;
                if (!(heatRange instanceof Collection) || !((Collection) heatRange).isEmpty()) {
                    Iterator iterator2 = heatRange.iterator();
                    while (iterator2.hasNext()) {
                        if (cursor.isCovered(computeStamps2, ((kq0) iterator2).nextInt())) {
                            hasEnabledRegion = true;
                            break;
                        }
                    }
                }
                tileState.hasEnabledRegion = hasEnabledRegion;
                TileChunk[] tileChunkArr4 = activeRegion3.pending;
                int length4 = tileChunkArr4.length;
                // Per pending tile, this holds the tile version. For an absent tile it holds
                // Long.MIN_VALUE when it lies in a non-empty range (or bounds is null), and
                // Long.MAX_VALUE otherwise.
                long[] heatDeadlines = new long[length4];
                for (int index3 = 0; index3 < length4; index3++) {
                    TileChunk tile4 = tileChunkArr4[index3];
                    long deadline;
                    if (tile4 != null) {
                        deadline = tile4.version;
                    } else {
                        int[] bounds3 = activeRegion3.bounds;
                        deadline = (bounds3 != null ? TileMath.hasNonEmptyInRange(index3, activeRegion3.tileCount, bounds3) : true) ? Long.MIN_VALUE : Long.MAX_VALUE;
                    }
                    heatDeadlines[index3] = deadline;
                }
                jq0 heatRange2 = cursor.indices;
                boolean allHeatVisible = true;
                if (!(heatRange2 instanceof Collection) || !((Collection) heatRange2).isEmpty()) {
                    Iterator iterator3 = heatRange2.iterator();
                    while (iterator3.hasNext()) {
                        int heatIndex = ((kq0) iterator3).nextInt();
                        if (cursor.isCovered(computeStamps2, heatIndex)) {
                            // A covered index fails when it is out of range or negative, or when
                            // its version bucket is not past the cursor's. Buckets are unitSize *
                            // 8 wide. With unitSize 4, version 70 is bucket 2 and cursor 60 is
                            // bucket 1, so it passes; cursor 64 is bucket 2, so it fails.
                            long heatValue = (heatIndex < 0 || heatIndex >= length4) ? -1L : heatDeadlines[heatIndex];
                            if (heatValue >= 0L) {
                                long heatValue2 = heatDeadlines[heatIndex];
                                int unitSize = TileRenderer.unitSize;
                                long[] cursorDeadlines = cursor.deadlines;
                                if (heatValue2 / unitSize / 8L > (heatIndex >= 0 && heatIndex < cursorDeadlines.length ? cursorDeadlines[heatIndex] : -1L) / unitSize / 8L) {
                                    continue;
                                }
                            }
                            allHeatVisible = false;
                            break;
                        }
                    }
                }
                tileState.allVisible = allHeatVisible;
            }
        }
        // Prefers the active region's own level when it is non-negative, otherwise the
        // phase-derived currentLevel.
        int renderLevel5 = activeRegion3 != null && activeRegion3.level >= 0 ? activeRegion3.level : tileState.currentLevel;
        tileState.renderLevel = renderLevel5;
        tileState.lastRect = visibleRect;
        tileState.lastSnapshot = new CameraSnapshot(cameraState.activeIndex, cameraState.cameraX, cameraState.cameraY, cameraState.zoom);
        tileState.activeChunks = tileChunkArr3;
        IndexedImage[] sourceSlots = tileState.tileSourceSlots;
        IndexedImage[] imageState = tileState.slots;
        float zoom2 = cameraState.zoom;
        tileState.targetLevel = LevelIndex.levelFor(zoom2);
        IndexedImage targetImage;
        // Layers are reused only when chunks exist, the target level's image is the same object in
        // both slot arrays, a frame slot exists and the view can be placed.
        tileState.reuseLayers = tileChunkArr3 != null && imageState != null && (targetImage = imageState[tileState.targetLevel]) != null && targetImage == sourceSlots[tileState.targetLevel] && tileState.frameSlot != null && tileState.canPlace(cameraState.activeIndex, visibleRect);
        // Full redraws run on reusable frames and otherwise every fourth frame.
        tileState.renderThisFrame = tileState.reuseLayers || ++tileState.frameCounter % 4 == 0;
        // Without a full redraw, renderState stays null, and both the base render and the overlay
        // markers are skipped.
        FrameState renderState = tileState.renderThisFrame ? (FrameState) frameClock.invoke() : null;
        // Cleared before drawing and read back into finishedFlags after the listener runs. It
        // records whether it became true in between.
        DirectionTables.drawRequested = false;
        if (renderState != null) {
            Rasterizer rasterizer = tileState.rasterizer;
            NodeScorer.render(
                    $this$drawBehind,
                    markerDrawer,
                    cameraState,
                    tileSource,
                    renderState,
                    rasterizer,
                    tileState.heatCursor.isActive() && (!tileState.hasEnabledRegion || !tileState.allVisible),
                    tileState.renderLevel);
        }
        // Runs after the base map render and before the overlay markers, with this pass's freshly
        // reset label state.
        if (overlayLayer != null) {
            overlayLayer.invoke($this$drawBehind, tileState.labelState);
        }
        if (renderState != null) {
            OverlayRenderer.draw($this$drawBehind, markerDrawer, cameraState, renderState, tileState.overlayState);
        }
        long elapsed = Durations.toMillis(TimeMarks.elapsed(startTime));
        // Size is re-read from d() with the same high and low 32-bit split as at the start.
        int viewW2 = (int) Float.intBitsToFloat((int) ($this$drawBehind.d() >> 32));
        int viewH2 = (int) Float.intBitsToFloat((int) ($this$drawBehind.d() & 4294967295L));
        if (placeholderLayer == null) {
            visibleFlags[1] = false;
            OverlayLayout cached0 = tileState.overlayLoader.current;
            CameraSnapshot cachedSnapshot;
            // The cached overlay is reused only if slot 0 allows it, the heat cursor is active,
            // and the cache was built for the current zoom and slot. Otherwise the loader is
            // cleared.
            if (!visibleFlags[0] || !tileState.heatCursor.isActive() || cached0 == null || (cachedSnapshot = ((LayerNode) cached0.content).snapshot).zoom != cameraState.zoom || cachedSnapshot.index != cameraState.activeIndex) {
                visibleFlags[0] = false;
                OverlayLoader loader2 = tileState.overlayLoader;
                loader2.pendingRequest = null;
                if (loader2.current != null) {
                    MultiStore multiStore = loader2.store;
                    // The try/finally keeps the store unlocked even if clearing throws.
                    multiStore.lock2();
                    try {
                        loader2.entries.clear();
                        loader2.current = null;
                        loader2.lastKey = null;
                    } finally {
                        multiStore.unlock2();
                    }
                }
            } else {
                tileState.activeOverlay = cached0;
            }
        } else {
            // The model is passed when present, otherwise the placeholder layer itself.
            tileState.activeOverlay = tileState.overlayLoader.layout($this$drawBehind, $this$drawBehind.getLayoutDirection(), placeholderModel != null ? placeholderModel : placeholderLayer, cameraState, viewW2, viewH2, elapsed, new ComposeLambda(markerDrawer, cameraState, placeholderLayer));
            visibleFlags[0] = false;
            visibleFlags[1] = true;
        }
        // The first busy pass stamps the start time; later busy passes keep it. Leaving the busy
        // state resets the stamp to -1.
        if (!tileState.isBusy()) {
            animationStart[0] = -1L;
        } else if (animationStart[0] < 0L) {
            animationStart[0] = elapsed;
        }
        // While busy, alpha falls linearly over 180 ms: 90 ms in gives 0.5, and 180 ms or more
        // gives 0. When not busy it stays at 1.
        float fadeAlpha = animationStart[0] >= 0L ? RangeMath.clampFloat(1.0f - ((float) (elapsed - animationStart[0])) / 180.0f, 0.0f, 1.0f) : 1.0f;
        if (listener != null) {
            listener.invoke($this$drawBehind);
        }
        finishedFlags[0] = DirectionTables.drawRequested;
        // Unlike the int width and height at the start, these keep the unrounded float size.
        frameBounds[0] = Float.intBitsToFloat((int) ($this$drawBehind.d() >> 32));
        frameBounds[1] = Float.intBitsToFloat((int) ($this$drawBehind.d() & 4294967295L));
        if ((Boolean) Debug.enabled.getValue()) {
            long glowCenter = ((PointerState) Debug.pointer.getValue()).position;
            // Skip the marker when the position is unspecified.
            if ((9223372034707292159L & glowCenter) != 9205357640488583168L) {
                // Each outline-colour call comes before a fill-colour call at the same centre with
                // a smaller width argument: 2.5× versus 1× of px5 for the stroked pair, 1.6×
                // versus 1× for the plain pair.
                float px4 = $this$drawBehind.C(11.0f);
                float px5 = $this$drawBehind.C(2.0f);
                long outerColor = Color2.outline;
                s80.J($this$drawBehind, outerColor, px4, glowCenter, new StrokeStyle(px5 * 2.5f, 0.0f, 0, 0, null, 30), 104);
                long innerColor = Color2.fill;
                s80.J($this$drawBehind, innerColor, px4, glowCenter, new StrokeStyle(px5, 0.0f, 0, 0, null, 30), 104);
                s80.J($this$drawBehind, outerColor, px5 * 1.6f, glowCenter, null, 120);
                s80.J($this$drawBehind, innerColor, px5, glowCenter, null, 120);
            }
        }
        // Style index 4 skips the fade animator and passes 0 instead of elapsed to the badge.
        boolean z12 = tileState.styleIndex == 4;
        if (!z12) {
            fadeAnimator.apply(tileState.fadeTarget, fadeAlpha, elapsed);
        }
        // Recorded even when nothing is drawn, so callers can tell whether the badge step ran.
        renderedFlags[0] = fadeAlpha > 0.0f;
        if (fadeAlpha > 0.0f) {
            if (mapStyle != null) {
                ComposeUtils.drawBadge($this$drawBehind, fadeAlpha, styleSeed, mapStyle, fadeAnimator, labelLayout, styleNames[tileState.styleIndex], z12 ? 0L : elapsed);
            } else {
                // Without a map style, styleSeed with fadeAlpha applied is passed to s80.n instead
                // of drawing a badge.
                s80.n($this$drawBehind, Color2.withAlpha(styleSeed, fadeAlpha, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0, 126);
            }
        }
        return context;
    }
}
