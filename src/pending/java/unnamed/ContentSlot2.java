/*
 * Renders a menu panel row from its arguments, works out which ones changed, and either calls
 * PanelKt.renderPanel with the default modifier or skips the group.
 */
package unnamed;

public final class ContentSlot2 implements Callback7 {
   @Override
   public final Object invoke(Object textArg, Boolean enabledArg, Object colorsArg, Object contentArg, Object onClickArg, Composer composer, Integer changedArg) {
      String text = (String)textArg;
      boolean enabled = enabledArg;
      ContextMenuColors colors = (ContextMenuColors)colorsArg;
      Callback3 content = (Callback3)contentArg;
      ContentSlot3 onClick = (ContentSlot3)onClickArg;
      int changed = changedArg;
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      // Mark each argument as changed or unchanged in the dirty flags
      int dirty;
      // Each argument has a 3-bit slot in changed, and a zero slot means unknown, so the composer
      // is asked. The slot's low bit then marks the argument unchanged and its next bit changed: 2
      // or 4 for the modifier, 16 or 32 for text.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(text) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.changed(enabled) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.changed(colors) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.changedInstance(content) ? 16384 : 8192;
      }

      if ((changed & 196608) == 0) {
         dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
      }

      // 599186 adds each slot's unchanged bit (2, 16, 128, 1024, 8192, 65536) to 524288, which
      // only changedArg can set; the flag is false only when all of these are set and bit 0 is
      // clear.
      if (composer.shouldExecute(dirty & 1, (599187 & dirty) != 599186)) {
         // Slots are moved into renderPanel's order: text, enabled and colors shift down one slot,
         // the modifier moves from slot 1 to slot 4, and content and onClick stay in place.
         PanelKt.renderPanel(text, enabled, colors, modifier, content, onClick, composer, dirty & 458752 | (dirty >> 3 & 1022 | dirty << 9 & 7168 | 57344 & dirty));
      } else {
         composer.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
