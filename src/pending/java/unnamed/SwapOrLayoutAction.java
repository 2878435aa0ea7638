/*
 * Two actions share one set of fields, and the constructor fixes kind. Kind 0 swaps two entries in
 * a copy of an int array and reports the result. Kind 1 places a node where an alignment function
 * puts it within the space left over.
 */
package unnamed;

import java.util.Arrays;

public final class SwapOrLayoutAction implements ComposableLambda0 {

  public final Object source;
  public final int swapIndex;
  public final Object target;
  public final int swapValue;

  public final Object callback;
  public final byte kind;

  public SwapOrLayoutAction(final AlignedNode calculate, final int widthExtra, final SizedLayoutNode paddingFallback, final int heightExtra, final MeasureScope scope) {
	this.kind = 1;
	  this.source = calculate;
	  this.swapIndex = widthExtra;
	  this.target = paddingFallback;
	  this.swapValue = heightExtra;
	  this.callback = scope;
  }

  public SwapOrLayoutAction(final int[] match, final int fMatch, final int value, final ScreenPanel screenPanel, final StateHolder rowsState) {
    this.kind = 0;
	  this.source = match;
	  this.swapIndex = fMatch;
	  this.swapValue = value;
	  this.target = screenPanel;
	  this.callback = rowsState;
  }


  @Override
  public Object invoke(final Object index) {
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0: {
        int[] match = (int[]) this.source;
        final ScreenPanel panel = (ScreenPanel) this.target;
        final StateHolder rowsState = (StateHolder) this.callback;
        final int i = (Integer) index;
        // The copy keeps the captured array unchanged. Example: match [4, 7, 9], swapIndex 0,
        // swapValue 4 and index 2 give tmp [9, 7, 4].
        int[] tmp = Arrays.copyOf(match, match.length);
        tmp[this.swapIndex] = tmp[i];
        tmp[i] = this.swapValue;
        final FlagCount count = TrainRouteViewKt.countFlagOccurrences(tmp, i);

        if (!panel.isLocked()) {
          rowsState.setValue(count);
          // The lock is checked again after rowsState changes; only a still-unlocked panel gets
          // its state reset to panel.values and onChange called with tmp.
          if (!panel.isLocked()) {
            ((StateHolder) panel.state).setValue((int[]) panel.values);
            ((Command) panel.onChange).invoke(tmp);
          }
        }

        return unit;
      }
      default: {
        final AlignedNode calculate = (AlignedNode) this.source;
        final SizedLayoutNode anchor = (SizedLayoutNode) this.target;
        final LayoutDirectionOwner scope = (MeasureScope) this.callback;
        final Placer placer = (Placer) index;
        final ComposeFunction op = calculate.alignment;
        // The width gap goes in the high 32 bits and the height gap in the low 32, masked so a
        // negative height gap does not spill over. For example, swapIndex 100 with anchor width 40
        // and swapValue 50 with height 20 pack 60 high and 30 low.
        final long target_size = (long) (this.swapIndex - anchor.width) << 32 | (long) (this.swapValue - anchor.height) & 4294967295L;
        final long out_size = ((LongValue) op.invoke(new PackedSize(target_size), scope.getLayoutDirection())).value;
        Placer.placeAt(placer, anchor, out_size);
        return unit;
      }
    }
  }
}
