package unnamed;

public final class ContentCallback implements ComposeFunction {
   public final WorldMap scope;
   public final Keyed layout;
   public final int count;
   public final int index;
   public final ContentSlot3 onTap;
   public final Modifier style;
   public final short flags;

   public ContentCallback(WorldMap scope, Keyed layout, int count, int index, ContentSlot3 onTap, Modifier style, int flags) {
      super();
      (this.scope) = scope;
      (this.layout) = layout;
      this.count = count;
      (this.index) = index;
      (this.onTap) = onTap;
      (this.style) = style;
      // Only the low 16 bits of flags are kept.
      this.flags = (short)flags;
   }

   @Override
   public final Object invoke(Object $composer, Object it) {
      // The stored flags are widened back to int and bit 0 is forced on before they are passed on.
      // The second argument is not used.
      int $changed = ComposerUtil.updateChangedFlags(this.flags | 1);
      BoardHelpers.renderBoard(this.scope, this.layout, this.count, this.index, this.onTap, this.style, (Composer)$composer, $changed);
      return UnitValue.INSTANCE;
   }
}
