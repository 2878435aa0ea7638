/*
 * Lets the composer redraw the packs section on its own: the seven stored values are passed
 * unchanged on every invoke, together with the composer it supplies.
 */
package unnamed;

import java.util.List;

/**
 * Restart block of CityUiSections.PackageSection (the packs screen): forwards the captured
 * arguments to it again. The constructor's changed argument is not stored.
 */
public final class ListPanelContent implements BinaryOperation {
   public final List $items;
   public final boolean $enabled;
   public final String $label;
   public final boolean $visible;
   public final NullaryOperation $onItemClick;
   public final Command $onRefresh;
   public final NullaryOperation $onLongClick;

   public ListPanelContent(List items, boolean enabled, String label, boolean visible, NullaryOperation onItemClick, Command onRefresh, NullaryOperation onLongClick, int changed) {
      this.$items = items;
      this.$enabled = enabled;
      this.$label = label;
      this.$visible = visible;
      this.$onItemClick = onItemClick;
      this.$onRefresh = onRefresh;
      this.$onLongClick = onLongClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // composerArg must be a Composer; changedArg is never read, so the flags passed on do not
      // depend on what the caller reports.
      Composer composer = (Composer) composerArg;
      int changed = ComposeBits.updateChangedFlags(1572865);
      // The two NullaryOperation fields are cast to ContentSlot3 here, so they must also implement
      // it, or this call throws ClassCastException.
      CityUiSections.PackageSection(this.$items, this.$enabled, this.$label, this.$visible, (ContentSlot3) this.$onItemClick, this.$onRefresh, (ContentSlot3) this.$onLongClick, composer, changed);
      return xk2.a;
   }
}
