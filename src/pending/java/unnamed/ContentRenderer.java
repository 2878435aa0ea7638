/*
 * Renders a row of tool buttons in mode 0 or reports a buy request in mode 1, the mode being fixed
 * by which constructor ran. In mode 0 the tools from tt0.l0(0, 7) are filtered by the slot index
 * against each tool's minimum level and by the extras setting. Each tool that passes then gets a
 * label, a selected flag and a remembered callback before toolButton draws it. In mode 1 the three
 * invoke arguments plus the option id, slot and current selection become one BuyCraftSpec passed
 * to the callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContentRenderer implements ContentFn3 {
   public final byte mode;
   public final Object context;
   public final int slotIndex;
   public final Object labels;
   public final hh1 selection;

   /**
    * Mode 0 stores the World as context and the label list as labels; mode 1 below stores a
    * Command and a ToolOption in the same fields.
    */
   public ContentRenderer(int index, World context, List labels, hh1 selection) {
      mode = 0;
      super();
      this.slotIndex = index;
      this.context = context;
      this.labels = labels;
      this.selection = selection;
   }

   public ContentRenderer(Command callback, int index, ToolOption option, hh1 selection) {
      this.mode = 1;
      super();
      this.context = callback;
      this.slotIndex = index;
      this.labels = option;
      this.selection = selection;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      byte mode = this.mode;
      UnitValue unit = UnitValue.INSTANCE;
      hh1 selection = this.selection;
      Object labels = this.labels;
      Object context = this.context;
      switch (mode) {
         case 0: {
            World world = (World) context;
            List list = (List) labels;
            ht1 scope = (ht1) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            // Throws NullPointerException when scope is null, before anything is emitted.
            scope.getClass();
            // When neither bit of mask 6 is set, bit 4 or bit 2 is added according to
            // composer.changedInstance(scope).
            if ((changed & 6) == 0) {
               changed |= composer.changedInstance(scope) ? 4 : 2;
            }
            // When composer.V returns false, composer.skipToGroupEnd() runs and no buttons are emitted.
            if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               boolean extrasEnabled = world.config.extrasEnabled;
               jq0 range = tt0.l0(0, 7);
               ArrayList available = new ArrayList<>();
               Iterator iterator = range.iterator();
               while (true) {
                  kq0 rangeIterator = (kq0) iterator;
                  if (!rangeIterator.h) {
                     break;
                  }
                  Object next;
                  Object element = next = rangeIterator.next();
                  int tool = ((Number) next).intValue();
                  int minLevel = PackedValues.minLevels[tool];
                  // Example: with slotIndex 2, a tool whose minimum level is 3 is dropped; tool 6
                  // is also dropped unless extras are enabled.
                  if (this.slotIndex >= minLevel && (extrasEnabled || tool != 6)) {
                     available.add(element);
                  }
               }
               int size = available.size();
               int index = 0;
               while (index < size) {
                  Object item = available.get(index);
                  index++;
                  int tool = ((Number) item).intValue();
                  Series series = (Series) BoardHelpers.ReadyItems.get(tool);
                  // A tool index outside the label list gets an empty label instead of an
                  // exception.
                  String label = (String) (tool >= 0 && tool < list.size() ? list.get(tool) : "");
                  boolean selected;
                  if (selection.g() == tool) {
                     selected = true;
                  } else {
                     selected = false;
                  }
                  boolean toolChanged = composer.changed(tool);
                  Object callback = composer.rememberedValue();
                  // A new ToolCallback is made only when the tool changed or nothing is stored yet
                  // (Composer.EMPTY). It is stored with m0 so that later passes reuse it.
                  if (toolChanged || callback == Composer.EMPTY) {
                     callback = new ToolCallback(tool, selection, (byte) 4);
                     composer.updateRememberedValue(callback);
                  }
                  // Only bits 1 to 3 of changed (mask 0xe) are passed on to toolButton.
                  DurationFormatKt.toolButton(scope, series, label, selected, (ContentSlot3) callback, composer, changed & 0xe);
               }
               return unit;
            }
            composer.skipToGroupEnd();
            return unit;
         }
         default: {
            Command callback = (Command) context;
            ToolOption option = (ToolOption) labels;
            int firstValue = (Integer) first;
            int secondValue = (Integer) second;
            boolean flag = (Boolean) third;
            int id = option.id;
            int current = selection.g();
            int slot = this.slotIndex;
            // The selection is read at call time, so the spec carries the current value of
            // selection.g().
            callback.h(new BuyCraftSpec(slot, id, firstValue, secondValue, current, flag));
            return unit;
         }
      }
   }
}
