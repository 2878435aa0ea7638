/*
 * Immutable description of a vector group: a name, transform values (rotation, pivot, scale,
 * translation), clip path data and a list of child nodes. Equality and hashing cover every field,
 * and iteration over the group goes through VectorGroupIterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VectorGroup extends VectorNode implements Iterable, ScatterSetMarker {
   public final String name;
   public final float rotation;
   public final float pivotX;
   public final float pivotY;
   public final float scaleX;
   public final float scaleY;
   public final float translateX;
   public final float translateY;
   public final List clipPathData;
   public final ArrayList children;

   public VectorGroup(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translateX, float translateY, List clipPathData, ArrayList children) {
      this.name = name;
      this.rotation = rotation;
      this.pivotX = pivotX;
      this.pivotY = pivotY;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.translateX = translateX;
      this.translateY = translateY;
      this.clipPathData = clipPathData;
      this.children = children;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null && other instanceof VectorGroup) {
            VectorGroup group = (VectorGroup)other;
            String otherName = group.name;
            // Floats are compared with !=, so a NaN in any transform field makes two separately
            // built groups unequal, and only the identity check above treats such a group as
            // equal. Children use list equality, so their order matters.
            if (!ComposeUtils3.objectsEqual(this.name, otherName) || this.rotation != group.rotation || this.pivotX != group.pivotX || this.pivotY != group.pivotY || this.scaleX != group.scaleX || this.scaleY != group.scaleY || this.translateX != group.translateX || this.translateY != group.translateY || !ComposeUtils3.objectsEqual(this.clipPathData, group.clipPathData) || !this.children.equals(group.children)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int nameHash = this.name.hashCode();
      // Seeds with the name hash times 31 and folds in the seven floats in declaration order,
      // rotation first, then adds the clip data and children with further 31 multipliers.
      int mixed = HashUtils.mix(this.translateY, HashUtils.mix(this.translateX, HashUtils.mix(this.scaleY, HashUtils.mix(this.scaleX, HashUtils.mix(this.pivotY, HashUtils.mix(this.pivotX, HashUtils.mix(this.rotation, nameHash * 31, 31), 31), 31), 31), 31), 31), 31);
      return this.children.hashCode() + (this.clipPathData.hashCode() + mixed) * 31;
   }

   @Override
   public final Iterator iterator() {
      return new VectorGroupIterator(this);
   }
}
