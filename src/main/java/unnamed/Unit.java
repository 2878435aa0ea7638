/*
 * Single shared instance with no fields, whose toString gives kotlin.Unit.
 */
package unnamed;

public final class Unit implements UnitValue, xk2 {
   public static final Unit INSTANCE = new Unit();

   @Override
   public final String toString() {
      return "kotlin.Unit";
   }
}
