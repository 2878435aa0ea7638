package unnamed;

import java.util.ArrayList;

public final class CellGrid {
   public final byte[] populations;
   public final byte[] distances;
   public final byte[] values;
   public final byte[] labels;
   public final ArrayList entries;
   public int head;
   public int tail;
   public int front;
   public int visitMark;
   public byte[] marks;
   // The weather's per-cell layers and state (AppHelpers.simulateTurn, RowRangeTask): standing
   // water (bands, also water), snow (values), soil moisture (scores) and frost (weights), each
   // 0..250; the temperature anomaly in tenths of a degree, the weather systems (Entity), the
   // moving average of the rain (-1 until the first day), the wind and the day's weather kind
   // (0 clear, 1 behind a front, 6 ahead of one), and each cell's distance from land, made on
   // the first day.
   public final byte[] bands;
   public final byte[] water;
   public final byte[] scores;
   public final byte[] weights;
   public int anomaly;
   public final ArrayList systems;
   public int rainAverage;
   public int wind;
   public int weatherKind;
   public byte[] coastDistance;

   /**
    * All per-cell arrays have length cellCount. marks is not allocated here and stays null until
    * assigned, and visitMark starts at -1.
    */
   public CellGrid(int cellCount) {
      this.entries = new ArrayList();
      this.labels = new byte[cellCount];
      this.values = new byte[cellCount];
      this.distances = new byte[cellCount];
      this.populations = new byte[cellCount];
      this.visitMark = -1;
      this.bands = new byte[cellCount];
      this.water = this.bands;
      this.scores = new byte[cellCount];
      this.weights = new byte[cellCount];
      this.systems = new ArrayList();
      this.rainAverage = -1;
   }
}
