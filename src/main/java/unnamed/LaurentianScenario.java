/*
 * Board scenario for one chapter, reached through a single shared instance. drawBoard shapes the
 * terrain, and createBuildings places towns and industries and returns the chapter objectives. The
 * settings, start money and the one company name come from static fields. In drawBoard the
 * CompositeSpec masks are built on the same board, merged with union and then carved, so each step
 * depends on the masks made before it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LaurentianScenario extends BoardScenario {
   public static final LaurentianScenario INSTANCE;
   public static final GridSize SCENARIO_INFO;
   public static final int START_MONEY = 400000;
   public static final List<String> COMPANY_NAMES;

   public GridSize getDefaultConfig() {
      return SCENARIO_INFO;
   }

   public List<String> getDefaultList() {
      return COMPANY_NAMES;
   }

   /**
    * Step order matters: masks are levelled before the water (roads) is gathered, and blocked
    * cells are cleared from it before it is flooded.
    */
   public void drawBoard(WorldMap board) {
      // Runs before any mask is built, so the masks and carves below all work on the clamped
      // board.
      TerrainOps.clampCells(board, (byte)2);
      CompositeSpec firstMask = new CompositeSpec(board);
      // This rectangle lies inside the blocked rectangle built below (109..146 by 114..142), so
      // the levelled area is later kept out of the water.
      firstMask.addRect(111, 114, 144, 142);
      TerrainOps.level(board, firstMask, (byte)2);
      CompositeSpec roads = new CompositeSpec(board);
      roads.addShape(34, 112, 44, 62, 40, (byte)1);
      CompositeSpec westArea = new CompositeSpec(board);
      westArea.addPoints(TerrainOps.buildPolyline(board, 70, 118, 109, 128, 10, (byte)4, (byte)41), (byte)5);
      CompositeSpec eastArea = new CompositeSpec(board);
      eastArea.addPoints(TerrainOps.buildPolyline(board, 146, 128, 236, 140, 10, (byte)5, (byte)42), (byte)6);
      CompositeSpec southPolygon = new CompositeSpec(board);
      southPolygon.addShape(262, 150, 30, 56, 40, (byte)2);
      CompositeSpec heightRects = new CompositeSpec(board);
      // Two strips beside the centre, x 109..120 and 135..146, both inside the blocked rectangle.
      heightRects.addRect(109, 125, 120, 131);
      heightRects.addRect(135, 125, 146, 131);
      CompositeSpec blocked = new CompositeSpec(board);
      blocked.addRect(109, 114, 146, 142);
      CompositeSpec secondMask = new CompositeSpec(board);
      secondMask.addRect(200, 146, 220, 156);
      TerrainOps.level(board, secondMask, (byte)2);
      // The second mask joins the blocked area so the water also avoids it.
      blocked.union(secondMask);
      roads.union(westArea);
      roads.union(eastArea);
      roads.union(southPolygon);
      // roadCells is the roads mask array itself, not a copy, so clearing entries here changes
      // what carve receives.
      boolean[] roadCells = (boolean[])roads.mask;
      int length = roadCells.length;

      // blocked.mask is read at the same index, so it must be at least as long as the roads mask.
      for(int i = 0; i < length; ++i) {
         if (((boolean[])blocked.mask)[i]) {
            roadCells[i] = false;
         }
      }

      TerrainOps.carve(board, roads, (byte)4, (byte)5, blocked);
      // Carved after the roads and with no blocked mask, so these strips are not held back by the
      // blocked area.
      TerrainOps.carve(board, heightRects, (byte)0, (byte)0, null);
   }

   public List<Objective> createBuildings(WorldMap board) {
      CompositeSpec center = new CompositeSpec(board);
      center.addRect(121, 124, 134, 132);
      TerrainOps.paintTerrain(board, center, (byte)3);
      CompositeSpec shape = new CompositeSpec(board);
      shape.addShape(50, 196, 30, 16, (byte)0, (byte)0);
      TerrainOps.paintTerrain(board, shape, (byte)0);
      // Six towns are placed before any industry; the last argument is true only for the three
      // towns at x 150 and above.
      TerrainOps.placeTown(board, "Port Carlow", 70, 98, (byte)1, false);
      TerrainOps.placeTown(board, "Elmhurst", 86, 168, (byte)0, false);
      TerrainOps.placeTown(board, "Morrisdale", 110, 112, (byte)0, false);
      TerrainOps.placeTown(board, "Sainte-Clémence", 150, 146, (byte)0, true);
      TerrainOps.placeTown(board, "Pointe-Aubry", 196, 116, (byte)2, true);
      TerrainOps.placeTown(board, "Havre-Lemieux", 226, 168, (byte)1, true);
      ArrayList regions = board.regionStates;
      // placeIndustry results are used directly as indices into regionStates (the industries);
      // the chapter sets the mine's and the farms' monthly production.
      Object entry = regions.get(
              TerrainOps.placeIndustry(board, "base:iron_mine", 46, 30)
      );
      Industry piece = (Industry)entry;
      piece.production = 64;
      entry = regions.get(TerrainOps.placeIndustry(board, "base:farm", 40, 192));
      piece = (Industry)entry;
      piece.production = 32;
      entry = regions.get(
              TerrainOps.placeIndustry(board, "base:farm", 66, 200)
      );
      piece = (Industry)entry;
      piece.production = 32;
      // Only the steel mill's and the port's indices are kept, because the two objectives point at
      // them; the coal mine's index is dropped.
      int steelMill = TerrainOps.placeIndustry(board, "base:steel_mill", 176, 110);
      TerrainOps.placeIndustry(board, "base:coal_mine", 210, 80);
      int port = TerrainOps.placeIndustry(board, "base:port", 206, 144);
      // The two objectives differ only in amount, fourth argument and target industry, and both
      // take the start year from SCENARIO_INFO.
      return Launcher.listOf(new Objective[]{
             new Objective(
                 (byte)1,
                 15000L,
                 1964,
                 (byte)6,
                 (byte)0,
                 (byte)0,
                 steelMill,
                 SCENARIO_INFO.startYear,
                 (byte)48
            ),
             new Objective(
                 (byte)1,
                 12000L,
                 1964,
                 (byte)4,
                 (byte)0,
                 (byte)0,
                 port,
                 SCENARIO_INFO.startYear,
                 (byte)48
            )
      });
   }

   public long getStartMoney() {
      return START_MONEY;
   }

   static {
      // The instance is built before SCENARIO_INFO and COMPANY_NAMES are assigned, so both are
      // still null while its constructor runs.
      LaurentianScenario scenario = new LaurentianScenario();
      INSTANCE = scenario;
      // The short form's settings with the rival count the chapter gives (bit 13 of its mask is clear):
      // one rival, the one it names.
      SCENARIO_INFO = new GridSize(256, 256, 19540004L, 1954, Region2.MIXED, 1, 2, 0, 0, 0, false, true, 1, 1, true, 1,
          StartSetup.NORMAL, ObjectivePreset.NONE, false, 2, false, false, false, false, false, false);
      COMPANY_NAMES = Launcher.listOfOne("Laurentian Carriers");
   }

   // The catalog names every chapter's scenario by `instance` (after the static block sets INSTANCE).
   public static final LaurentianScenario instance = INSTANCE;
}
