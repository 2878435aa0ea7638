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
   }
}
