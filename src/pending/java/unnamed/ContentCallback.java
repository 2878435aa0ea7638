package unnamed;

public final class ContentCallback implements ComposeFunction {
   public final WorldMap scope;
   public final Keyed layout;
   public final int count;
   public final int index;
   public final ContentSlot3 onTap;
   public final Modifier style;
   public final short flags;
   private final int changedFlags;

   public ContentCallback(WorldMap scope, Keyed layout, int count, int index, ContentSlot3 onTap, Modifier style, int flags) {
      super();
      (this.scope) = scope;
      (this.layout) = layout;
      this.count = count;
      (this.index) = index;
      (this.onTap) = onTap;
      (this.style) = style;
      // The public field keeps only the low 16 bits of flags; the full value is kept separately.
      this.flags = (short)flags;
      this.changedFlags = flags;
   }

   @Override
   public final Object invoke(Object $composer, Object it) {
      // The full stored flags have bit 0 forced on before they are passed on.
      // The second argument is not used.
      int $changed = ComposerUtil.updateChangedFlags(this.changedFlags | 1);
      BoardHelpers.renderBoard(this.scope, this.layout, this.count, this.index, this.onTap, this.style, (Composer)$composer, $changed);
      return UnitValue.INSTANCE;
   }
}
