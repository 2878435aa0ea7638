/*
 * Scenario with one company, fixed map settings and 400000 in starting funds. drawBoard fills each
 * height cell from blended noise scaled by a column-dependent weight and normalizes the array. It
 * then paints a river and two jittered polylines, levels three grown rectangles, raises a second
 * polyline, and carves a ragged western strip and that polyline. createBuildings paints terrain
 * classes, places five towns and six industries, and turns the slot indices those placements
 * return into two Objectives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WesternSlopeScenario extends BoardScenario {
  public static final WesternSlopeScenario INSTANCE = new WesternSlopeScenario();
  // The catalog names every chapter's scenario by `instance`.
  public static final WesternSlopeScenario instance = INSTANCE;

  // The short form's settings with the rival count the chapter gives (bit 13 of its mask is clear):
  // one rival, the one it names.
  public static final GridSize mapSettings =
      new GridSize(256, 256, 18810003L, 1881, Region2.ROCKIES, 2, 2, 1, 0, 0, false, true, 1, 1, true, 1,
          StartSetup.NORMAL, ObjectivePreset.NONE, false, 2, false, false, false, false, false, false);

  public static final int startingFunds = 400000;

  public static final List companyNames = Launcher.listOf("Western Slope Railway");

  /**
   * Each entry is the second value of every coordinate pair in one painted line, before jitter, so
   * the loop below paints one line per entry.
   */
  public static final int[] lineOffsets = new int[]{82, 178};

  @Override
  public final List getDefaultList() {
    return companyNames;
  }

  @Override
  public final GridSize getDefaultConfig() {
    return mapSettings;
  }


  @Override
  public final long getStartMoney() {
    return startingFunds;
  }

  @Override
  public final void drawBoard(WorldMap worldMap) {
    // Rows hold width + 1 cells, so with a config width of 256 the index 300 gives x 43 and y 1.
    int width = worldMap.config.width + 1;
    byte[] map = worldMap.heights;

    for (int i = 0; i < map.length; i++) {
      int x = i % width;
      int y = i / width;
      int elevation = 4 * TerrainOps.noiseAt(worldMap, x, y, 30, 24);
      elevation += 3 * TerrainOps.noiseAt(worldMap, x, y, 31, 11);
      elevation += 2 * TerrainOps.noiseAt(worldMap, x, y, 32, 5);
      elevation /= 9;
      // The ridge bonus falls by one for each 12 of absolute noise: 30 gives 4, and anything from
      // 84 up goes negative and is floored to 0.
      int ridge = 6 - (Math.abs(TerrainOps.noiseAt(worldMap, x, y, 33, 14)) / 12);
      if (ridge < 0) {
        ridge = 0;
      }

      // Elevation 0 gives 128 * 30 / 256 - 6 = 9; ridge 4 makes 13, and the clamp and the offset
      // leave 19, so shade always ends within 6..28.
      int shade = (elevation + 128) * 30 / 256 - 6;
      shade = BoardUtils2.coerceInInt(shade + ridge, 0, 22);
      shade += 6;

      // Percentage of the height that is kept, by distorted column
      int xMod = x + TerrainOps.noise(worldMap, y, 39, 28, 8);
      int weight;
      // The bands join without jumps (100 at 34, 40 at 90, 80 at 110, 5 at 150); for example xMod
      // 139 gives 80 - 11 * 75 / 22 = 43.
      if (xMod < 16) {
        weight = 0;
      } else if (xMod < 34) {
        weight = (xMod - 16) * 100 / 18;
      } else if (xMod < 80) {
        weight = 100;
      } else if (xMod < 90) {
        weight = 100 - (xMod - 80) * 6;
      } else if (xMod < 102) {
        weight = 40;
      } else if (xMod < 110) {
        weight = 40 + (xMod - 102) * 5;
      } else if (xMod < 128) {
        weight = 80;
      } else if (xMod < 150) {
        weight = 80 - (xMod - 128) * 75 / 22;
      } else {
        weight = 5;
      }
      // Weight 0 makes the cell 2, while full weight on the top shade of 28 would reach 30 and is
      // capped at 24.
      int climate = 2 + (shade * weight / 100);
      if (climate > 24) {
        climate = 24;
      }
      map[i] = (byte) climate;
    }

    TerrainOps.normalize(worldMap);

    int[] riverXs = TerrainOps.buildPolyline(worldMap, 96, 0, 96, worldMap.config.height, 12, 9, 35);
    // buildPolyline returns flat x,y pairs, so there is one width per pair, each 7.
    int[] riverWidths = new int[riverXs.length / 2];
    for (int i = 0; i < riverWidths.length; i++) {
      riverWidths[i] = 7;
    }
    TerrainOps.paintPolyline(worldMap, riverXs, riverWidths, 2);

    for (int lineIndex = 0; lineIndex < lineOffsets.length; lineIndex++) {
      int offset = lineOffsets[lineIndex];
      // As passed to paintPolyline, railY supplies one width per point and railX the first value
      // of each pair; widths peak at 9 or 11 plus the line index.
      int[] railY = {3, 6, 9 + lineIndex, 6, 11 + lineIndex, 8, 2};
      int[] railX = {154, 130, 118, 96, 76, 50, 20};
      ArrayList xCoords = new ArrayList();
      ArrayList yCoords = new ArrayList();
      // Each segment gets one point per 6 units of its span: spans 24, 12, 22, 20, 26 and 30 give
      // 4, 2, 3, 3, 4 and 5 points, 21 before the end point.
      for (int seg = 0; seg < 6; seg++) {
        int dx = (railX[seg] - railX[seg + 1]) / 6;
        // A span under 6 would give zero steps and a zero divisor in the interpolation below.
        dx = Math.max(1, dx);
        for (int step = 0; step < dx; step++) {
          // Linear interpolation from the segment start: segment 0, step 1 gives (130 - 154) * 1 /
          // 4 + 154 = 148.
          xCoords.add((railX[seg + 1] - railX[seg]) * step / dx + railX[seg]);
          int jitter;
          // The first point has no jitter, so each line starts exactly at its offset; later points
          // take noise keyed by the value just added and by 40 plus the line index.
          if (seg == 0 && step == 0) {
            jitter = 0;
          } else {
            jitter =
                TerrainOps.noise(
                        worldMap, (Integer) xCoords.get(xCoords.size() - 1), 40 + lineIndex, 18, 7);
          }
          xCoords.add(offset + jitter);
          yCoords.add((railY[seg + 1] - railY[seg]) * step / dx + railY[seg]);
        }
      }
      // The line ends on its last point, at the offset, with the last width.
      xCoords.add(ArrayUtils.last(railX));
      xCoords.add(offset);
      yCoords.add(ArrayUtils.last(railY));
      TerrainOps.paintPolyline(
          worldMap, ListUtils.toIntArray(xCoords), ListUtils.toIntArray(yCoords), 1);
    }

    // Kept under its own name because the coast's carve leaves it out at the end.
    CompositeSpec westLayer = new CompositeSpec(worldMap);
    westLayer.addRect(16, 104, 34, 138);
    TerrainOps.level(worldMap, westLayer.grow(4, 62, null), 2);
    CompositeSpec layer = new CompositeSpec(worldMap);
    layer.addRect(222, 120, 240, 136);
    TerrainOps.level(worldMap, layer.grow(4, 63, null), 3);
    layer = new CompositeSpec(worldMap);
    layer.addRect(91, 124, 101, 134);
    TerrainOps.level(worldMap, layer.grow(4, 64, null), 7);
    CompositeSpec rainbow = new CompositeSpec(worldMap);
    rainbow.addPoints(TerrainOps.buildPolyline(worldMap, 196, 0, 204, worldMap.config.height, 12, 14, 36), 1);
    TerrainOps.raise(worldMap, rainbow, 3);
    layer = new CompositeSpec(worldMap);
    // Each row adds a one-row rectangle from x 0 to 12 plus noise, which gives the strip a ragged
    // eastern edge.
    for (int y = 0; y < worldMap.config.height; y++) {
      int x = 12 + TerrainOps.noise(worldMap, y, 37, 24, 5);
      layer.addRect(0, y, x, y);
    }
    TerrainOps.carve(worldMap, layer, 4, 3, westLayer);
    TerrainOps.carve(worldMap, rainbow, 1, 4, null);
  }

  @Override
  public final List createBuildings(WorldMap worldMap) {
    CompositeSpec layer = new CompositeSpec(worldMap);
    // Everything from x 150 to the right edge, over the full height, gets terrain 1 before the
    // smaller shape gets terrain 2.
    layer.addRect(150, 0, worldMap.config.width - 1, worldMap.config.height - 1);
    TerrainOps.paintTerrain(worldMap, layer, 1);
    layer = new CompositeSpec(worldMap);
    layer.addShape(40, 150, 14, 20, 60, 5);
    TerrainOps.paintTerrain(worldMap, layer, 2);

    Objective[] sites = new Objective[2];
    int harborSlot =
        TerrainOps.placeTown(worldMap, "Port Haldane", 26, 129, 2, false);
    TerrainOps.placeTown(worldMap, "Larchmere", 96, 129, 0, false);
    TerrainOps.placeTown(worldMap, "Medley Crossing", 160, 150, 0, false);
    TerrainOps.placeTown(worldMap, "Wolf Creek", 188, 112, 0, false);
    // After Fort Calder is placed, the index placeIndustry returns is used to look up the new coal
    // mine in regionStates and set its production to 32.
    int inlandSlot =
        TerrainOps.placeTown(worldMap, "Fort Calder", 231, 128, 1, false);
    ((Industry)
            worldMap.regionStates.get(
                TerrainOps.placeIndustry(worldMap, "base:coal_mine", 98, 150)))
        .production = 32;

    int harborA = TerrainOps.placeIndustry(worldMap, "base:port", 14, 112);
    TerrainOps.placeIndustry(worldMap, "base:logging_camp", 40, 150);
    TerrainOps.placeIndustry(worldMap, "base:sawmill", 28, 146);
    TerrainOps.placeIndustry(worldMap, "base:farm", 214, 160);
    TerrainOps.placeIndustry(worldMap, "base:grain_elevator", 236, 110);

    // Min and max order the two town slots, so slots 7 and 3 are stored as 3 then 7, whichever
    // town got the lower one.
    sites[0] =
        new Objective(
            2,
            1000L,
            1886,
            0,
            Math.min(harborSlot, inlandSlot),
            Math.max(harborSlot, inlandSlot),
            0,
            0,
            200);
    sites[1] =
        new Objective(
            1,
            8000L,
            1886,
            5,
            0,
            0,
            harborA,
            mapSettings.startYear,
            48);
    return Launcher.toList(sites);
  }
}
