package unnamed;

public final class LazyFactory extends CompositionLocal {
   // 0: a local whose readers recompose when its value changes; 1: a static one. Both provide
   // alike here.
   public final byte kind;

   public LazyFactory(ContentSlot3 factory, byte kind) {
      super(factory);
      this.kind = kind;
   }

   public final ProvidedValue create(Object value) {
      return provides(value);
   }
}
