/*
 * Factory keyed by an index and a SourceSpec; each create builds a fresh ComplexColor carrying the
 * index and a pending load of that index from the source.
 */
package unnamed;

public final class IndexedNodeFactory implements ChooserFactory {
   public final int index;
   public final SourceSpec source;

   public IndexedNodeFactory(int index, SourceSpec source) {
      this.index = index;
      this.source = source;
   }

   @Override
   public final Chooser create(ConverterPair pair) {
      // The ConverterPair argument is not read.
      ComplexColor color = new ComplexColor(0);
      color.index = this.index;
      color.load = new PendingLoad(new IndexedSource(color.index, this.source));
      return color;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof IndexedNodeFactory) {
         if (((IndexedNodeFactory)other).index == this.index && ComposeUtils3.objectsEqual(((IndexedNodeFactory)other).source, this.source)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Uses the same two fields as equals; index 2 with source hash h gives (62 + h) * 31.
      return (this.index * 31 + this.source.hashCode()) * 31;
   }
}
