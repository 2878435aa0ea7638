/*
 * Value pair of an AnnotatedText and its IndexMapper, with equality, hashing and text form all
 * built from both fields.
 */
package unnamed;

public final class TransformedText {
   public final AnnotatedText text;
   public final IndexMapper offsetMapping;

   public TransformedText(AnnotatedText text, IndexMapper offsetMapping) {
      this.text = text;
      this.offsetMapping = offsetMapping;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof TransformedText) {
            TransformedText other = (TransformedText)o;
            AnnotatedText otherText = other.text;
            // The text is compared with Objects.equals and the mapping with its own equals, and
            // both must match for two instances to be equal.
            if (java.util.Objects.equals(this.text, otherText) && this.offsetMapping.equals(other.offsetMapping)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int textHash = this.text.hashCode();
      // Standard 31-multiplier combination of the same two fields equals uses, so equal instances
      // hash alike.
      return this.offsetMapping.hashCode() + textHash * 31;
   }

   @Override
   public final String toString() {
      return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
   }
}
