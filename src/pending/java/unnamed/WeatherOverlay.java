/*
 * Turns a map, a viewport and a list of map features into one frame of weather and feature overlay
 * layers in a RenderBuffer. The constructor sizes five density grids at one cell per 16 map units
 * and seeds a shared xorshift generator from the map seed. render clears the buffer and derives
 * season and pressure at the viewport centre. It then adds layers from the grids through
 * sampleDensity, and from features through collectByType, probe and addTopEntries. Random draws
 * decide occasional sprite filters, so output depends on the order of calls on the generator.
 * activeKeys and previousTiles carry state from one render call to the next.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class WeatherOverlay {

    /**
     * Shared by every render call, and each nextFloat draw advances it, so adding or reordering
     * draws changes which sprites appear for a given seed.
     */
    public final XorShiftRandom random;
    /**
     * Packed feature keys carried into the next render; render replaces the whole contents at the
     * end of each call.
     */
    public final HashSet activeKeys;
    /**
     * Maps a feature id to the cell index it occupied among the passed tiles on the previous
     * render; rebuilt at the end of each render.
     */
    public final HashMap previousTiles;
    public final WorldMap map;
    /**
     * Counts of 16-unit cells. Integer division drops any partial cell, so a width of 100 gives 6
     * columns and the last 4 units fall outside every cell.
     */
    public final int gridWidth;
    public final int gridHeight;
    /**
     * Density grids indexed row-major as cy * gridWidth + cx; sampleDensity reads their weights,
     * sumX and sumY arrays.
     */
    public final CacheEntry cloudLow;
    public final CacheEntry cloudMid;
    public final CacheEntry cloudHigh;
    public final CacheEntry rain;
    public final CacheEntry fog;

    public WeatherOverlay(WorldMap map) {
        this.map = map;
        this.gridWidth = map.config.width / 16;
        this.gridHeight = map.config.height / 16;
        int size = this.gridWidth * this.gridHeight;
        this.cloudLow = new CacheEntry(size, (byte) 23);
        this.cloudMid = new CacheEntry(size, (byte) 23);
        this.cloudHigh = new CacheEntry(size, (byte) 23);
        this.rain = new CacheEntry(size, (byte) 23);
        this.fog = new CacheEntry(size, (byte) 23);
        long seed = map.config.seed;
        // The seed's low and high 32-bit halves and the complement of the low half become the
        // generator's state words.
        int seedLow = (int) seed;
        int seedHigh = (int) (seed >> 32);
        int seedInverted = ~seedLow;
        XorShiftRandom generator = new XorShiftRandom();
        generator.x = seedLow;
        generator.y = seedHigh;
        generator.z = 0;
        generator.w = 0;
        generator.v = seedInverted;
        // The addend mixes both halves: for seedLow 1 and seedHigh 0 it is 1 << 10, which is 1024.
        generator.addend = seedLow << 10 ^ seedHigh >>> 4;
        if ((seedHigh | seedLow | seedInverted) == 0) {
            Checks.illegalArgument("Initial state must have at least one non-zero element.");
            throw null;
        }
        // discard the first outputs so the seed is mixed into the state
        for (int i = 0; i < 64; i++) {
            generator.step();
        }
        this.random = generator;
        // Both cross-frame collections start empty, so on the first render no feature counts as
        // previously active or previously placed.
        this.activeKeys = new HashSet();
        this.previousTiles = new HashMap();
    }

    /**
     * Rebuilds the buffer for one frame. intensity scales the odds of the random sprite filters,
     * tiles holds row-major cell indices, and landmarks is searched for unclaimed entries near the
     * view.
     */
    public final void render(ViewPort viewport, float timeOfDay, float intensity, RenderBuffer buffer, List features, int[] tiles, List landmarks) {
        // Clears the last frame's layer count, values and filter list first, so the layers and
        // filters below replace the previous frame's instead of piling onto them.
        buffer.layerCount = 0;
        float[] values = (float[]) buffer.layerValues;
        Arrays.fill(values, 0, values.length, 0f);
        ArrayList layers = (ArrayList) buffer.filters;
        layers.clear();

        // The viewport centre is clamped into map bounds before cells are read, so a view outside
        // the map samples the nearest edge cell.
        int cx = BoardUtils2.coerceInInt((int) viewport.x, 0, this.map.config.width - 1);
        int cy = BoardUtils2.coerceInInt((int) viewport.y, 0, this.map.config.height - 1);
        // Integer mean of the cell at the centre and the cells to its right and below; values 10,
        // 11, 12 and 13 sum to 46 and give cloud 11.
        int centerCloud = this.map.getCellValue(cx, cy) + this.map.getCellValue(cx + 1, cy)
                + this.map.getCellValue(cx + 1, cy + 1) + this.map.getCellValue(cx, cy + 1);
        int cloud = centerCloud / 4;
        int dayIndex = this.map.getPhase();
        int year = ComposeUtils2.getYear(this.map.config.startDay, dayIndex);
        int doy = ComposeUtils2.dayOfYear(this.map.config.startDay, dayIndex);
        int seasonParity = MiscUtils.classifyPeriod(this.map.config.grid, year, doy);
        Pressure pressure = GameUtil2.computeTileScore(this.map.config.grid, year, doy,
                this.map.distanceField.windDirection, this.map.distanceField.zones,
                this.map.config.height, cx, cy, cloud);
        int tempDepth = pressure.temperature;
        int wetDepth = pressure.wetness;
        buffer.year = year;
        int seasonId;
        // Groups the period codes in pairs: 0 or 1 gives 0, 2 or 3 gives 1, 4 or 5 gives 2, and
        // any other code gives 3.
        if (seasonParity != 0 && seasonParity != 1) {
            if (seasonParity != 2 && seasonParity != 3) {
                seasonId = (seasonParity == 4 || seasonParity == 5) ? 2 : 3;
            } else {
                seasonId = 1;
            }
        } else {
            seasonId = 0;
        }
        buffer.season = seasonId;

        // A storm means positive wetness with non-positive temperature. It scales most layer
        // amounts by 0.6 and passes a hue shift of 3200 to every layer; otherwise the shift is 0.
        boolean stormHit = wetDepth > 0 && tempDepth <= 0;
        float stormMul = stormHit ? 0.60f : 1.0f;
        float hueShift = stormHit ? 3200f : 0f;

        // One-slot out parameter reused by every sampleDensity call. Each call overwrites it, so a
        // layer must read its shift before the next sample.
        float[] shiftOut = new float[1];

        float hazeNorm = BoardUtils2.coerceInFloat(this.map.distanceField.haze / 80f, 0f, 1f);
        float dayNorm = BoardUtils2.coerceInFloat(cloud / 24f, 0f, 1f);
        // With cloud 24 and haze 80 both norms are 1, so alpha is 1.15 * 0.35 = 0.4025 before the
        // storm factor; with both at 0 it is 0.85 * 0.07 = 0.0595.
        float skyAlpha = (dayNorm * 0.3f + 0.85f) * (0.07f + 0.28f * hazeNorm * hazeNorm) * stormMul;
        buffer.addLayer(1, 6, skyAlpha, 0f, hueShift,
                new float[]{1f, 0.25f + 0.75f * hazeNorm, 0.35f + 0.65f * hazeNorm}, 0f);

        // Wetness shows as its own layer only when temperature is positive, the opposite of the
        // storm case; wetDepth 1250 gives wetNorm 0.5 and amount 0.295.
        if (wetDepth > 0 && tempDepth > 0) {
            float wetNorm = BoardUtils2.coerceInFloat(wetDepth / 2500f, 0f, 1f);
            buffer.addLayer(2, 7, (0.12f + 0.35f * wetNorm) * stormMul, 0f, hueShift,
                    new float[]{1f, 0.15f + 0.70f * wetNorm}, 0f);
        }

        float mid = sampleDensity(this.cloudMid, viewport, shiftOut);
        if (mid > 0f) {
            // saturate approaches 1 as density grows; a density of 5 gives about 0.632, which
            // times 0.35 is about 0.221.
            float amt = saturate(mid, 5.0f) * 0.35f * stormMul;
            buffer.addLayer(3, 15, amt, shiftOut[0], hueShift, new float[]{1f, 0.35f, 0f}, 0f);
        }

        float nightMul;
        // Daylight factor: 0 before 5.5 and from 18.5 on, rising linearly to 1 between 5.5 and 7
        // and falling back between 17 and 18.5; at 6.25 it is 0.5.
        if (!(timeOfDay < 5.5f) && !(timeOfDay >= 18.5f)) {
            if (timeOfDay < 7.0f) {
                nightMul = (timeOfDay - 5.5f) / 1.5f;
            } else if (timeOfDay < 17.0f) {
                nightMul = 1.0f;
            } else {
                nightMul = (18.5f - timeOfDay) / 1.5f;
            }
        } else {
            nightMul = 0.0f;
        }

        float low = sampleDensity(this.cloudLow, viewport, shiftOut);
        if (nightMul > 0f && low > 0f) {
            float startFade;
            // startFade peaks at 1.0 at hour 7, rising from 0.2 at hour 5 and falling back to 0.2
            // at hour 11; hour 6 or 9 gives 0.6, and outside 5 to 11 it stays 0.2.
            if (!(timeOfDay < 5.0f) && !(timeOfDay > 11.0f)) {
                if (timeOfDay < 7.0f) {
                    startFade = 0.2f + (timeOfDay - 5.0f) * 0.8f / 2.0f;
                } else {
                    startFade = 0.2f + (11.0f - timeOfDay) * 0.8f / 4.0f;
                }
            } else {
                startFade = 0.2f;
            }

            // Period codes 0 and 5 dim this layer to 65% and code 6 dims it to 40%; other codes
            // keep it at full strength.
            float zoneMul = 1.0f;
            if (seasonParity == 0 || seasonParity == 5) {
                zoneMul = 0.65f;
            } else if (seasonParity == 6) {
                zoneMul = 0.40f;
            }

            float amt = saturate(low, 8.0f) * 0.30f * nightMul * zoneMul * stormMul;
            buffer.addLayer(4, 23, amt, shiftOut[0], hueShift, new float[]{1f, startFade}, 0f);
        }

        // Night-time variant of the low cloud layer for period codes 2 to 4 with no wetness. It
        // reuses low and the shift left by the low sample, since no other sample runs in between,
        // and it ignores the storm factor.
        if ((timeOfDay >= 21f || timeOfDay < 4f) && (seasonParity == 2 || seasonParity == 3 || seasonParity == 4) && wetDepth == 0 && low > 0f) {
            float amt = saturate(low, 8.0f) * 0.30f;
            buffer.addLayer(5, 24, amt, shiftOut[0], hueShift, new float[]{1f}, 0f);
        }

        // A radius below 4 is raised to 4, the same floor sampleDensity and probe use. normRadius
        // is 0 up to radius 8 and reaches 1 at 56, so radius 32 gives 0.5.
        float radius = Math.max(viewport.radiusX, viewport.radiusY);
        if (radius < 4.0f) {
            radius = 4.0f;
        }
        float normRadius = BoardUtils2.coerceInFloat((radius - 8.0f) / 48.0f, 0f, 1f);

        float high = sampleDensity(this.cloudHigh, viewport, shiftOut);
        if (high > 0f) {
            // Ramps from 0 at year 1905 to 1 at 1935, so year 1920 gives 0.5; the rain layer's
            // ramp below runs from 1925 to 1970.
            float skew = BoardUtils2.coerceInFloat((year - 1905) / 30.0f, 0f, 1f);
            buffer.addLayer(6, 29, saturate(high, 40.0f) * 0.55f * stormMul, shiftOut[0], hueShift,
                    new float[]{1f, skew, normRadius}, 0f);
        }

        float rainDensity = sampleDensity(this.rain, viewport, shiftOut);
        if (rainDensity > 0f) {
            float skew = BoardUtils2.coerceInFloat((year - 1925) / 45.0f, 0f, 1f);
            buffer.addLayer(7, 30, saturate(rainDensity, 12.0f) * 0.50f * stormMul, shiftOut[0], hueShift,
                    new float[]{1f, skew, normRadius}, 0f);
        }

        float fogDensity = sampleDensity(this.fog, viewport, shiftOut);
        if (fogDensity > 0f) {
            buffer.addLayer(8, 10, saturate(fogDensity, 3.0f) * 0.60f, shiftOut[0], hueShift,
                    new float[]{1f}, 0f);
        }

        // Landmark entries are the kind 1 probes plus the kind 2 probes whose featureType is 3, so
        // such an event feeds both the landmark and the event layers.
        ArrayList landmarkEntries = collectByType(1, features, viewport);
        ArrayList eventEntries = collectByType(2, features, viewport);
        Iterator it_eventEntries = eventEntries.iterator();
        while (it_eventEntries.hasNext()) {
            Object obj = it_eventEntries.next();
            ScoredProbe probe = (ScoredProbe) obj;
            if (probe.feature.featureType == 3) {
                landmarkEntries.add(probe);
            }
        }
        // The sort runs after the copy above, so it does not change which probes joined the
        // landmark list, and the sums below do not depend on order.
        Sorts.sort(eventEntries, new FeatureOrder((byte) 19));

        if (!landmarkEntries.isEmpty()) {
            int basinCount = 0;
            int landmarkCount = 0;
            int otherCount = 0;
            float weightSum = 0f;
            float coastSum = 0f;
            float dirSum = 0f;
            Iterator it_events = landmarkEntries.iterator();
            while (it_events.hasNext()) {
                Object obj = it_events.next();
                ScoredProbe probe = (ScoredProbe) obj;
                int type = probe.feature.featureType;
                // featureType 2, 5 and 6 count as basins as well as landmarks, 3 counts only
                // toward otherCount, and any other type is a plain landmark.
                if (type == 2) {
                    landmarkCount++;
                    basinCount++;
                } else if (type == 3) {
                    otherCount++;
                } else if (type == 5 || type == 6) {
                    landmarkCount++;
                    basinCount++;
                } else {
                    landmarkCount++;
                }
                weightSum += probe.weight;
                coastSum += probe.weight * probe.offset;
                dirSum += probe.weight * BoardUtils2.coerceInFloat(probe.feature.strength, 0f, 1f);
            }

            // The list is non-empty here, so the denominator is at least 1. weightSum is positive
            // because every probe weight within range is at least 1/99.
            float landmarkNorm = landmarkCount / (float)(landmarkCount + otherCount);
            float basinNorm = (landmarkCount != 0) ? basinCount / (float) landmarkCount : 0f;

            float flashAmt = scaledSaturate(weightSum, 0.55f) * stormMul;
            float avgCoast = coastSum / weightSum;
            buffer.addLayer(10, 20, flashAmt, avgCoast, hueShift,
                    new float[]{1f, landmarkNorm, basinNorm, dirSum / weightSum}, 0f);

            int capped = Math.min(landmarkCount, 6);
            // The chance grows with intensity and with the landmark count capped at 6; intensity 1
            // with 6 landmarks gives 0.036 per frame.
            if (landmarkCount > 0 && this.random.nextFloat() < 0.006f * intensity * capped) {
                // Before 1925 ref is 0 and no draw is made here, so the later draws in this frame
                // shift by one compared with later years.
                float ref = (year < 1925) ? 0f : (this.random.nextFloat() < 0.25f) ? 2f : 1f;
                // The two varargs land in parameter slots 0 and 1; slot 1 is a random value from
                // 0.2 up to 0.6.
                FilterSpec spec = createSprite(63,
                        scaledSaturate(weightSum, 0.4f) * stormMul, avgCoast, hueShift,
                        ref, 0.2f + this.random.nextFloat() * 0.4f);
                layers.add(spec);
            }
        }

        if (!eventEntries.isEmpty()) {
            float strWeightSum = 0f;
            float strCoastSum = 0f;
            Iterator it_events2 = eventEntries.iterator();
            while (it_events2.hasNext()) {
                Object obj = it_events2.next();
                ScoredProbe probe = (ScoredProbe) obj;
                strWeightSum += probe.weight;
                strCoastSum += probe.weight * probe.offset;
            }

            float flashAmt = scaledSaturate(strWeightSum, 0.60f) * stormMul;
            float avgCoast = strCoastSum / strWeightSum;
            buffer.addLayer(11, 21, flashAmt, avgCoast, hueShift, new float[]{1f}, 0f);

            // The roll is drawn whenever events exist, even when intensity is 0; intensity 1 with
            // 4 events gives a chance of 0.12.
            float roll = this.random.nextFloat();
            int capped = Math.min(eventEntries.size(), 6);
            if (roll < 0.03f * intensity * capped) {
                FilterSpec spec = createSprite(64,
                        scaledSaturate(strWeightSum, 0.45f) * stormMul, avgCoast, hueShift,
                        0.5f + this.random.nextFloat() * 0.5f);
                layers.add(spec);
            }
        }

        // Regions, ships and structures keep only their first 4, 2 and 3 entries after
        // addTopEntries sorts them.
        ArrayList regionEntries = collectByType(0, features, viewport);
        addTopEntries(regionEntries, 4, hueShift, stormMul, buffer);

        ArrayList shipEntries = collectByType(3, features, viewport);
        addTopEntries(shipEntries, 2, hueShift, stormMul, buffer);

        ArrayList structureProbes = collectByType(4, features, viewport);
        addTopEntries(structureProbes, 3, hueShift, stormMul, buffer);

        // Tile indices are row-major; with map width 100, index 205 becomes the cell centre (5.5,
        // 2.5). Indices outside the map are skipped.
        if (tiles.length != 0) {
            int mapWidth = this.map.config.width;
            int mapTotal = this.map.config.height * mapWidth;
            float pushSum = 0f;
            float pushWeight = 0f;
            for (int tileIdx : tiles) {
                if (tileIdx >= 0 && tileIdx < mapTotal) {
                    float tx = (float)(tileIdx % mapWidth) + 0.5f;
                    float ty = (float)(tileIdx / mapWidth) + 0.5f;
                    ProbeResult result = probe(tx, ty, viewport);
                    if (result != null) {
                        float w = result.weight;
                        pushWeight += w;
                        pushSum += w * result.offset;
                    }
                }
            }
            // Only a positive total weight produces the layer and divides pushSum.
            if (!(pushWeight <= 0f)) {
                float pushAmt = scaledSaturate(pushWeight, 0.50f) * stormMul;
                buffer.addLayer(12, 26, pushAmt, pushSum / pushWeight, hueShift,
                        new float[]{1f, 0f}, 0f);
            }
        }

        // Picks the unclaimed landmark closest to the view centre within squared distance 64,
        // which is 8 units. On a tie the earlier index wins, because a later landmark must be
        // strictly closer.
        int landmarkIdx = -1;
        float landmarkDist = 64f;
        int landmarkTotal = landmarks.size();
        for (int i = 0; i < landmarkTotal; i++) {
            Landmark lm = (Landmark) landmarks.get(i);
            if (!lm.claimed) {
                float dx = lm.x - viewport.x;
                float dy = lm.y - viewport.y;
                float dist = dx * dx + dy * dy;
                if (!(dist > 64.0f) && (landmarkIdx < 0 || !(dist >= landmarkDist))) {
                    landmarkIdx = i;
                    landmarkDist = dist;
                }
            }
        }
        if (landmarkIdx >= 0) {
            Landmark lm = (Landmark) landmarks.get(landmarkIdx);
            // A landmark 4 units away has squared distance 16, closeness 0.5 and amount 0.55
            // before the storm factor.
            float closeness = BoardUtils2.coerceInFloat(1f - (float) Math.sqrt(landmarkDist) / 8f, 0f, 1f);
            ProbeResult result = probe(lm.x, lm.y, viewport);
            buffer.addLayer(13, 25, (0.30f + 0.50f * closeness) * stormMul,
                    (result != null) ? result.offset : 0f, hueShift,
                    new float[]{1f}, 0f);
        }

        // Only kinds 0 and 3 are handled here, and seen makes each packed kind-and-id pair count
        // once per frame even if features repeats it.
        HashSet newKeys = new HashSet();
        HashMap newTiles = new HashMap();
        HashSet seen = new HashSet();
        Iterator it_all = features.iterator();
        boolean oboAdded = false;
        for (; it_all.hasNext(); ) {
            MapFeature feature = (MapFeature) it_all.next();
            int fx = feature.kind;
            float weight = feature.strength;
            float coast = feature.y;
            float fy = feature.x;
            int fid = feature.id;
            if (fx != 0 && fx != 3) {
                continue;
            }
            int packed = FeatureKeys.packKey(fx, fid);
            if (!seen.add(packed)) {
                continue;
            }
            ProbeResult result = probe(fy, coast, viewport);
            boolean blocked = feature.blocked;
            boolean wasActive = this.activeKeys.contains(packed);
            // A key enters newKeys only while its feature is blocked, and it stays there while the
            // weight is not positive. The first later frame with positive weight and an in-range
            // probe emits one marker and lets the key drop.
            if (blocked || (weight <= 0f && wasActive)) {
                newKeys.add(packed);
            } else if (weight > 0f && wasActive && result != null) {
                addMarker(feature, result, hueShift, stormMul, buffer);
                // Adds at most one extra filter per frame, for kind 0 features from year 1950 on:
                // the first unclaimed landmark within 4 units of the feature and within 8 units of
                // the view centre.
                if (fx == 0 && !oboAdded && year >= 1950) {
                    Landmark obo = null;
                    Iterator it_lm = landmarks.iterator();
                    while (it_lm.hasNext()) {
                        Object temp = it_lm.next();
                        Landmark candidate = (Landmark) temp;
                        if (candidate.claimed) continue;
                        float ddx = candidate.x - fy;
                        float ddy = candidate.y - coast;
                        if (!(ddx * ddx + ddy * ddy <= 16.0f)) continue;
                        float dx2 = candidate.x - viewport.x;
                        float dy2 = candidate.y - viewport.y;
                        if (!(dx2 * dx2 + dy2 * dy2 <= 64.0f)) continue;
                        obo = candidate;
                        break;
                    }
                    if (obo != null) {
                        ProbeResult oboResult = probe(obo.x, obo.y, viewport);
                        if (oboResult != null) {
                            // Unset slots of the nine parameters stay 0. Slot 0 is 4, and slots 5
                            // to 7 hold amount, offset and hue shift as in addMarker.
                            float[] oboParams = new float[9];
                            oboParams[0] = 4.0f;
                            oboParams[5] = (0.20f + 0.30f * oboResult.weight) * stormMul;
                            oboParams[6] = oboResult.offset;
                            oboParams[7] = hueShift;
                            FilterSpec oboFx = new FilterSpec(66, oboParams, 0.4f, 1);
                            layers.add(oboFx);
                            oboAdded = true;
                        }
                    }
                }
            }
            if (fx != 0) {
                continue;
            }
            // Kind 0 features are also tracked by cell. A marker fires when the feature's cell is
            // among tiles and differs from the cell stored last frame, including the first frame
            // it appears there.
            int eventX = (int) fy;
            int eventY = (int) coast;
            int eventIdx = this.map.isStrictlyInBounds(eventX, eventY) ? this.map.toCellIndex(eventX, eventY) : -1;
            if (eventIdx >= 0 && ArrayUtils.contains(tiles, eventIdx)) {
                // A feature absent from tiles is not put into newTiles, so when it returns it
                // counts as new again.
                int oldIdx = this.previousTiles.get(fid) != null
                        ? (Integer) this.previousTiles.get(fid)
                        : -1;
                if (oldIdx != eventIdx && result != null) {
                    addMarker(feature, result, hueShift, stormMul, buffer);
                }
                newTiles.put(fid, eventIdx);
            }
        }
        // The cross-frame state is replaced only after the loop, so every lookup above sees the
        // previous frame's keys and cells.
        this.activeKeys.clear();
        this.activeKeys.addAll(newKeys);
        this.previousTiles.clear();
        this.previousTiles.putAll(newTiles);

        // Takes the strongest influence at the clamped centre among zones of kind 1. With
        // intensity 1 and influence 128 the threshold is 0.25, and it is capped at 0.85.
        int maxOvercast = 0;
        Iterator it_zones = this.map.distanceField.zones.iterator();
        while (it_zones.hasNext()) {
            Object temp = it_zones.next();
            Zone zone = (Zone) temp;
            if (zone.kind == 1) {
                int influence = zone.influenceAt(cx, cy);
                if (influence > maxOvercast) {
                    maxOvercast = influence;
                }
            }
        }
        if (maxOvercast > 0) {
            float cloudThreshold = BoardUtils2.coerceInFloat(intensity * 0.5f * maxOvercast / 256.0f, 0f, 0.85f);
            // The next two draws happen only when this roll passes; cloudParams[0] ranges from
            // 0.45 to 1 and cloudParams[6] from -0.7 to 0.7.
            if (!(this.random.nextFloat() >= cloudThreshold)) {
                float[] cloudParams = new float[9];
                cloudParams[0] = 0.45f + this.random.nextFloat() * 0.55f;
                cloudParams[5] = 0.85f;
                cloudParams[6] = (this.random.nextFloat() - 0.5f) * 1.4f;
                cloudParams[7] = hueShift;
                FilterSpec cloudFx = new FilterSpec(56, 0, 12, cloudParams);
                layers.add(cloudFx);
            }
        }
    }

    /**
     * Probes every feature of one kind and keeps one entry per id. The first occurrence fixes the
     * list position, and a later duplicate replaces it only if its squared distance to the view
     * centre is smaller. Features outside probe's range are dropped.
     */
    public final ArrayList collectByType(int targetType, List source, ViewPort viewport) {
        ArrayList results = new ArrayList();
        HashMap indexCache = new HashMap();
        for (Object item : source) {
            MapFeature feat = (MapFeature) item;
            if (feat.kind == targetType) {
                ProbeResult probe = this.probe(feat.x, feat.y, viewport);
                if (probe == null) continue;
                float pushOffset = probe.offset;
                float probeWeight = probe.weight;
                float probeDist = probe.distSq;
                Integer idx = (Integer) indexCache.get(feat.id);
                if (idx != null) {
                    Integer i = idx;
                    ScoredProbe prev = (ScoredProbe) results.get(i.intValue());
                    if (probeDist < prev.distSq) {
                        results.set(i.intValue(), new ScoredProbe(feat, probeWeight, pushOffset, probeDist));
                    }
                } else {
                    indexCache.put(feat.id, results.size());
                    results.add(new ScoredProbe(feat, probeWeight, pushOffset, probeDist));
                }
            }
        }
        return results;
    }

    /**
     * Sorts probes in place with the SortComparator, then adds one layer for each of the first
     * limit entries, with the packed kind and id as the layer id. The opacity argument multiplies
     * every amount, and render passes its storm factor here. Kinds other than 0, 3 and 4 add
     * nothing.
     */
    public final void addTopEntries(ArrayList probes, int limit, float hue, float opacity, RenderBuffer buffer) {
        if (probes.isEmpty()) return;
        SortComparator comp = new SortComparator(this);
        ListSortUtil.sortList(probes, new ComparatorWrapper(comp, (byte) 23));
        int maxi = Math.min(probes.size(), limit);
        for (int i = 0; i < maxi; ++i) {
            ScoredProbe probe = (ScoredProbe) probes.get(i);
            MapFeature feat = probe.feature;
            float weight = probe.weight;
            float strength = feat.strength;
            int variant = feat.variant;
            int fid = feat.id;
            float s = BoardUtils2.coerceInFloat(strength, 0f, 1f);
            switch (feat.kind) {
                case 0: {
                    float intensity = scaledSaturate(weight, 0.75f) * opacity;
                    int packed = FeatureKeys.packKey(0, fid);
                    // featureType 1 and 4 give 1, 2 gives 2, 5 and 6 give 3, 7 gives 4, 8 gives 5,
                    // and anything else gives 0.
                    int featCode = switch (feat.featureType) {
                        case 1 -> 1;
                        case 2 -> 2;
                        case 4 -> 1;
                        case 5 -> 3;
                        case 6 -> 3;
                        case 7 -> 4;
                        case 8 -> 5;
                        default -> 0;
                    };
                    buffer.addLayer(packed, 22, intensity, probe.offset, hue,
                            new float[]{1f, featCode, s},
                            s > 0f ? 1f + 0.35f * s : 0f);
                    break;
                }
                case 3: {
                    float intensity = scaledSaturate(weight, opacityOf(feat)) * opacity;
                    int packed = FeatureKeys.packKey(3, fid);
                    buffer.addLayer(packed, 12, intensity, probe.offset, hue,
                            new float[]{1f, 0.15f + 0.85f * s, variant}, 0f);
                    break;
                }
                case 4: {
                    float intensity = scaledSaturate(weight, opacityOf(feat)) * opacity;
                    int packed = FeatureKeys.packKey(4, fid);
                    float sv = 0.25f + 0.75f * s;
                    // Variants 1 and 2 pick fixed layer types; other structures choose their layer
                    // by isAlt.
                    if (variant == 1) {
                        buffer.addLayer(packed, 27, intensity, probe.offset, hue,
                                new float[]{1f, sv}, 0f);
                    } else if (variant == 2) {
                        buffer.addLayer(packed, 28, intensity, probe.offset, hue,
                                new float[]{1f, sv}, 0f);
                    } else if (feat.isAlt) {
                        buffer.addLayer(packed, 2, intensity, probe.offset, hue,
                                new float[]{1f, sv, s}, 0f);
                    } else {
                        buffer.addLayer(packed, 3, intensity, probe.offset, hue,
                                new float[]{1f, 40f + 90f * s, sv}, 0f);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Sums the cells in range of the view, each weighted by its stored weight and falling off with
     * its centroid's distance as in probe. It writes 0.8 times the weighted mean of the clamped
     * horizontal offsets to outShift[0] and returns 16 times the total weight divided by the
     * radius.
     */
    public final float sampleDensity(CacheEntry entry, ViewPort view, float[] outShift) {
        float normRadius = Math.max(view.radiusX, view.radiusY);
        if (normRadius < 4f) normRadius = 4f;
        float viewRk = rotateX(view.x, view.y, view.rotation);
        float viewRy = rotateY(view.x, view.y, view.rotation);
        float range = 3.0f * normRadius + 16.0f;
        // Cell bounds cover a square of half-width range around the centre; with view.x 100 and
        // radius 10, range is 46 and columns 3 to 9 are read.
        int startX = Math.max(0, (int)((view.x - range) / 16.0f));
        int endX = Math.min(this.gridWidth - 1, (int)((view.x + range) / 16.0f));
        int startY = Math.max(0, (int)((view.y - range) / 16.0f));
        int endY = Math.min(this.gridHeight - 1, (int)((view.y + range) / 16.0f));
        float totalW = 0f;
        float totalDx = 0f;
        for (int cy = startY; cy <= endY; ++cy) {
            for (int cx = startX; cx <= endX; ++cx) {
                int idx = cy * this.gridWidth + cx;
                float[] weights = (float[]) entry.weights;
                float[] sumY = (float[]) entry.sumY;
                float[] sumX = (float[]) entry.sumX;
                float w = weights[idx];
                if (!(w <= 0f)) {
                    // The cell's point is its weighted centroid, sumX / w and sumY / w, so cells
                    // without weight are skipped to avoid dividing by zero.
                    float avgX = sumX[idx] / w;
                    float avgY = sumY[idx] / w;
                    float rx = rotateX(avgX, avgY, view.rotation);
                    float ry = rotateY(avgX, avgY, view.rotation);
                    float pdx = rx - viewRk;
                    float pdy = ry - viewRy;
                    float dist = (float) Math.sqrt(pdy * pdy + pdx * pdx) / normRadius;
                    float tileWeight = w / (1.0f + dist * dist * 2.0f);
                    totalW += tileWeight;
                    totalDx += tileWeight * BoardUtils2.coerceInFloat(pdx / Math.max(1.0f, view.radiusX), -1f, 1f);
                }
            }
        }
        // With no weight in range, both the shift and the return value are 0.
        outShift[0] = (totalW > 0f)
                ? BoardUtils2.coerceInFloat(0.8f * (totalDx / totalW), -1f, 1f)
                : 0f;
        return 16.0f * totalW / normRadius;
    }

    /**
     * Returns null beyond 3 * radius + 16 from the view centre, comparing squared distances. Each
     * quarter-turn mapping preserves distances, so dist equals the plain distance over the radius,
     * and rotation only decides the sign of pdx. With radius 10, a point 10 units away gets weight
     * 1/3, and pdx 5 gives offset 0.4.
     */
    public final ProbeResult probe(float fx, float fy, ViewPort view) {
        float dx = fx - view.x;
        float dy = fy - view.y;
        float broadDist = dy * dy + dx * dx;
        float normRadius = Math.max(view.radiusX, view.radiusY);
        if (normRadius < 4f) normRadius = 4f;
        if (broadDist > (3.0f * normRadius + 16.0f) * (3.0f * normRadius + 16.0f)) {
            return null;
        } else {
            float viewRk = rotateX(view.x, view.y, view.rotation);
            float viewRy = rotateY(view.x, view.y, view.rotation);
            float featRk = rotateX(fx, fy, view.rotation);
            float featRy = rotateY(fx, fy, view.rotation);
            float pdx = featRk - viewRk;
            float pdy = featRy - viewRy;
            float dist = (float) Math.sqrt(pdy * pdy + pdx * pdx) / normRadius;
            float tileWeight = 1.0f / (1.0f + dist * dist * 2.0f);
            float offsetSign = BoardUtils2.coerceInFloat(pdx / Math.max(1.0f, view.radiusX), -1f, 1f);
            float pushOffset = 0.8f * offsetSign;
            // distSq is the unrotated squared distance, which collectByType compares between
            // duplicates.
            return new ProbeResult(tileWeight, pushOffset, broadDist);
        }
    }

    /**
     * Appends a marker filter straight to the buffer's filter list. Non-ship features of
     * featureType 7 or 8 and ships of variant 2 get none. Ships and basins (featureType 2, 5 and
     * 6) use type 2, featureType 1 and 4 use 1, and others use 0; only non-ship basins use shape
     * 63, the rest use 65.
     */
    public static void addMarker(MapFeature feature, ProbeResult result, float hue, float strength, RenderBuffer buffer) {
        boolean isShip = feature.kind == 3;
        int ft = feature.featureType;
        boolean isWet = ft == 7 || ft == 8;
        if (!isShip && isWet || isShip && feature.variant == 2) {
            return;
        }
        boolean isBasin = ft == 2 || ft == 5 || ft == 6;
        int typeId = (isShip || isBasin) ? 2 : (ft == 1 || ft == 4) ? 1 : 0;
        int shapeId = (!isShip && isBasin) ? 63 : 65;
        float[] params = new float[9];
        params[0] = typeId;
        params[1] = 0.6f;
        params[5] = (0.25f + 0.55f * result.weight) * strength;
        params[6] = result.offset;
        params[7] = hue;
        ((ArrayList) buffer.filters).add(new FilterSpec(shapeId, 0, 12, params));
    }

    /**
     * Maps a non-negative value into [0, 1): 0 gives 0, a value equal to max gives about 0.632,
     * and three times max gives about 0.95.
     */
    public static float saturate(float value, float max) {
        return 1.0f - (float) Math.exp(-value / max);
    }

    /**
     * Copies params into the first slots of a nine-slot array, then overwrites slots 5 to 7. At
     * most nine params fit, and any params in slots 5 to 7 are replaced. Phase is clamped to [-1,
     * 1].
     */
    public static FilterSpec createSprite(int shapeId, float maxAmt, float phase, float angleOffset, float... params) {
        float[] p = new float[9];
        int total = params.length;
        for (int i = 0; i < total; ++i) {
            p[i] = params[i];
        }
        p[5] = maxAmt;
        p[6] = BoardUtils2.coerceInFloat(phase, -1f, 1f);
        p[7] = angleOffset;
        return new FilterSpec(shapeId, 0, 12, p);
    }

    /**
     * Saturates at a fixed scale of 4 and multiplies the result by scale: a value of 4 with scale
     * 0.55 gives about 0.348.
     */
    public static float scaledSaturate(float value, float scale) {
        return saturate(value, 4.0f) * scale;
    }

    /**
     * Kind 4 at full strength gives 0.7, or 0.4 for variant 2; kind 3 with strength 0.5 gives
     * 0.39; other kinds give 0.75.
     */
    public static float opacityOf(MapFeature feature) {
        float s = BoardUtils2.coerceInFloat(feature.strength, 0f, 1f);
        return switch (feature.kind) {
            case 4 -> (0.35f + 0.65f * s) * (feature.variant == 2 ? 0.4f : 0.7f);
            case 3 -> (0.30f + 0.70f * s) * 0.6f;
            default -> 0.75f;
        };
    }

    // maps a point into the frame of the given quarter-turn rotation
    public final float rotateX(float x, float y, int angle) {
        // angle & 3 wraps any int, negatives included, into 0 to 3, so -1 behaves as 3. Case 1
        // together with rotateY maps (x, y) to (height - y, x).
        int idx = angle & 3;
        return switch (idx) {
            case 1 -> this.map.config.height - y;
            case 2 -> this.map.config.width - x;
            case 3 -> y;
            default -> x;
        };
    }

    /**
     * Partner of rotateX. Both must use the same case for a given angle, so that distances between
     * mapped points stay equal to the originals.
     */
    public final float rotateY(float x, float y, int angle) {
        int idx = angle & 3;
        return switch (idx) {
            case 1 -> x;
            case 2 -> this.map.config.height - y;
            case 3 -> this.map.config.width - x;
            default -> y;
        };
    }

    /**
     * Four axis-aligned unit offsets: +x, -x, +y and -y.
     */
    public static final List DIRECTIONS = Launcher.asList(
            new Pair2<>(1, 0),
            new Pair2<>(-1, 0),
            new Pair2<>(0, 1),
            new Pair2<>(0, -1));
}
