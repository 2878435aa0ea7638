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
    * Step order matters: masks are painted before roads are gathered, and blocked cells are
    * cleared from the road layer before roads are placed.
    */
   public void drawBoard(BoardState board) {
      TerrainOps.fillTerrain(board, (byte)2);
      DualLayer firstMask = new DualLayer(board);
      firstMask.addRect(111, 114, 144, 142);
      TerrainOps.applyMask(board, firstMask, (byte)2);
      DualLayer roads = new DualLayer(board);
      roads.addPolygon(34, 112, 44, 62, 40, (byte)1);
      DualLayer westArea = new DualLayer(board);
      westArea.addArea(TerrainOps.createArea(board, 70, 118, 109, 128, 10, (byte)4, (byte)41), (byte)5);
      DualLayer eastArea = new DualLayer(board);
      eastArea.addArea(TerrainOps.createArea(board, 146, 128, 236, 140, 10, (byte)5, (byte)42), (byte)6);
      DualLayer southPolygon = new DualLayer(board);
      southPolygon.addPolygon(262, 150, 30, 56, 40, (byte)2);
      DualLayer heightRects = new DualLayer(board);
      heightRects.addRect(109, 125, 120, 131);
      heightRects.addRect(135, 125, 146, 131);
      DualLayer blocked = new DualLayer(board);
      blocked.addRect(109, 114, 146, 142);
      DualLayer secondMask = new DualLayer(board);
      secondMask.addRect(200, 146, 220, 156);
      TerrainOps.applyMask(board, secondMask, (byte)2);
      // The second mask joins the blocked area so roads also avoid it.
      blocked.union(secondMask);
      roads.union(westArea);
      roads.union(eastArea);
      roads.union(southPolygon);
      boolean[] roadCells = (boolean[])roads.cells;
      int length = roadCells.length;

      // One counter indexes both layers, so both must come from the same board and have equal
      // length.
      for(int i = 0; i < length; ++i) {
         if (((boolean[])blocked.cells)[i]) {
            roadCells[i] = false;
         }
      }

      TerrainOps.placeRoads(board, roads, (byte)4, (byte)5, blocked);
      TerrainOps.paintHeights(board, heightRects, (byte)0, (byte)0, (byte)12);
   }

   public List<Objective> createBuildings(BoardState board) {
      DualLayer center = new DualLayer(board);
      center.addRect(121, 124, 134, 132);
      TerrainOps.paintLayer(board, center, (byte)3);
      DualLayer shape = new DualLayer(board);
      shape.addPolygon(50, 196, 30, 16, (byte)0, (byte)0);
      TerrainOps.paintLayer(board, shape, (byte)0);
      TerrainOps.placeCity(board, "Port Carlow", 70, 98, (byte)1, false);
      TerrainOps.placeCity(board, "Elmhurst", 86, 168, (byte)0, false);
      TerrainOps.placeCity(board, "Morrisdale", 110, 112, (byte)0, false);
      TerrainOps.placeCity(board, "Sainte-Clémence", 150, 146, (byte)0, true);
      TerrainOps.placeCity(board, "Pointe-Aubry", 196, 116, (byte)2, true);
      TerrainOps.placeCity(board, "Havre-Lemieux", 226, 168, (byte)1, true);
      ArrayList regions = board.regionStates;
      // findSiteIndex results are used directly as indices into regionStates, and each entry must
      // be a PieceKey for the cast below.
      Object entry = regions.get(
              TerrainOps.findSiteIndex(
                      46,
                      30,
                      board,
                      "base:iron_mine"
              )
      );
      PieceKey piece = (PieceKey)entry;
      piece.level = 64;
      entry = regions.get(TerrainOps.findSiteIndex(40, 192, board, "base:farm"));
      piece = (PieceKey)entry;
      piece.level = 32;
      entry = regions.get(
              TerrainOps.findSiteIndex(
                      66,
                      200,
                      board,
                      "base:farm")
      );
      piece = (PieceKey)entry;
      piece.level = 32;
      int steelMill = TerrainOps.findSiteIndex(176, 110, board, "base:steel_mill");
      TerrainOps.findSiteIndex(210, 80, board, "base:coal_mine");
      int port = TerrainOps.findSiteIndex(206, 144, board, "base:port");
      // The two slots refer to the steel mill and port sites found above and start at the
      // scenario's start year.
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
      // The int constant widens to long.
      return START_MONEY;
   }

   static {
      // The singleton is created first; SCENARIO_INFO and COMPANY_NAMES follow, and the company
      // list holds a single name.
      LaurentianScenario scenario = new LaurentianScenario();
      INSTANCE = scenario;
      SCENARIO_INFO = new GridSize(256, 256, 19540004L, 1954, Region2.MIXED, (byte)1, (byte)2, (byte)0, 67060736);
      COMPANY_NAMES = Launcher.listOfOne("Laurentian Carriers");
   }

   // The catalog names every chapter's scenario by `instance` (after the static block sets INSTANCE).
   public static final LaurentianScenario instance = INSTANCE;
}
