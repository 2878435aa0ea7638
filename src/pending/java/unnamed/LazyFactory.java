package unnamed;

public final class LazyFactory extends SlotFactory {
   public final byte kind;

   public LazyFactory(ContentSlot3 factory, byte kind) {
      super(factory);
      this.kind = kind;
   }

   @Override
   public final MenuBarSliceFactory create(Object value) {
      switch (kind) {
         case 0: {
            return new MenuBarSliceFactory(this, value, value == null, LayoutArrangement.START, null, true);
         }
         default:
            return new MenuBarSliceFactory(this, value, value == null, null, null, false);
      }
   }
}
