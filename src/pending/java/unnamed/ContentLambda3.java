/*
 * Replays one Renderer.ComicCard call from captured arguments. The constructor copies every
 * argument into final fields. invoke casts its first argument to a Composer, rebuilds both flag
 * words through ComposerUtil.updateChangedFlags, and passes everything back to ComicCard.
 */
package unnamed;

/**
 * Holds every argument of Renderer.ComicCard so the card can be drawn again later with only a
 * composer.
 */
public final class ContentLambda3 implements Callback2 {
   public final String title;
   public final UiModifier modifier;
   public final Callback3 body;
   public final ComposeFunction header;
   public final String subtitle;
   public final String caption;
   public final String footer;
   public final String label;
   public final boolean enabled;
   public final ContentSlot3 onClick;
   public final int accent;
   public final ComposeFunction leading;
   public final ComposeFunction trailing;
   /**
    * First flag word as given to the constructor; invoke sets bit 0 on a copy before rebuilding
    * it, so this field never changes.
    */
   public final int changed;
   public final short changed1;
   /**
    * Passed to ComicCard as stored; when widened back to int it is sign-extended, so a stored bit
    * 15 comes out negative (0x8000 becomes -32768).
    */
   public final short defaults;

   public ContentLambda3(
         String title,
         UiModifier modifier,
         Callback3 body,
         ComposeFunction header,
         String subtitle,
         String caption,
         String footer,
         String label,
         boolean enabled,
         ContentSlot3 onClick,
         int accent,
         ComposeFunction leading,
         ComposeFunction trailing,
         int changed,
         int changed1,
         int defaults
   ) {
      this.title = title;
      this.modifier = modifier;
      this.body = body;
      this.header = header;
      this.subtitle = subtitle;
      this.caption = caption;
      this.footer = footer;
      this.label = label;
      this.enabled = enabled;
      this.onClick = onClick;
      this.accent = accent;
      this.leading = leading;
      this.trailing = trailing;
      this.changed = changed;
      // changed1 and defaults are narrowed to short, so only their low 16 bits are kept.
      this.changed1 = (short) changed1;
      this.defaults = (short) defaults;
   }

   /**
    * changedArg is unboxed only as a type check and its value is discarded: a null throws
    * NullPointerException and a non-Integer throws ClassCastException, while the flags come from
    * the stored fields.
    */
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Bit 0 is forced on in the first flag word only; changed1 goes through updateChangedFlags
      // without it.
      int flags = ComposerUtil.updateChangedFlags(this.changed | 1);
      int flags1 = ComposerUtil.updateChangedFlags(this.changed1);
      // Fields go in constructor order, with the composer and the two rebuilt flag words placed
      // between trailing and defaults.
      Renderer.ComicCard(
              this.title,
              this.modifier,
              this.body,
              this.header,
              this.subtitle,
              this.caption,
              this.footer,
              this.label,
              this.enabled,
              this.onClick,
              this.accent,
              this.leading,
              this.trailing,
              composer,
              flags,
              flags1,
              this.defaults
      );
      return UnitValue.INSTANCE;
   }
}
