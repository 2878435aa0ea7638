/*
 * Default methods that ignore all their arguments: both open methods return a new LongValue
 * holding zero, and both long-returning methods return zero.
 */
package unnamed;

public interface NumericDefaults {
   public default Object openStream(long value, Continuation continuation) {
      LongValue result = new LongValue(0L);
      return result;
   }

   public default Object openRange(long first, long second, Continuation continuation) {
      LongValue result = new LongValue(0L);
      return result;
   }

   public default long mixChannels(int type, long first, long second) {
      return 0;
   }

   public default long measureOffset(int type, long value) {
      return 0;
   }
}
