/*
 * Static helpers that add, compare and convert durations packed into a long as the raw value
 * shifted left by one plus a unit bit. Sums stay in nanoseconds while they fit, and otherwise go
 * through MiscUtils.encodeDuration, with INFINITE and NEG_INFINITE as the saturated ends.
 * Conversions to whole units saturate to Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

// The lowest bit of an encoded value marks its unit: 1 for milliseconds, 0 for nanoseconds.
public abstract class Duration implements Comparable {
   public static final TaggedInstance companion = new TaggedInstance((byte)3);
   public static final long INFINITE = MiscUtils.encodeDuration(4611686018427387903L);
   public static final long NEG_INFINITE = MiscUtils.encodeDuration(-4611686018427387903L);

   /**
    * Splits the nanoseconds into whole milliseconds and a remainder: millis 5 and nanos 2,500,000
    * give sum 7 and the result (7,000,000 + 500,000) << 1, a nanosecond encoding. Sums outside
    * that range go to encodeDuration.
    */
   public static final long addValuesMixedRanges(long millis, long nanos) {
      long nanosAsMillis = nanos / 1000000L;
      long sum = MiscUtils.saturatingAdd(millis, nanosAsMillis);
      if (-4611686018426L <= sum && sum < 4611686018427L) {
         int mode = DurationConfig.mode;
         // The shift applies to the whole sum because + binds tighter than <<, which leaves the
         // unit bit 0.
         return sum * 1000000L + (nanos - nanosAsMillis * 1000000L) << 1;
      }
      return MiscUtils.encodeDuration(sum);
   }

   /**
    * When the signs match and the units differ, the unit bit decides, with the millisecond
    * encoding treated as the larger magnitude; for negatives the order flips. Otherwise
    * compareLongs orders the encoded longs directly.
    */
   public static int compare(long value, long other) {
      long bits = value ^ other;
      if (bits >= 0L && ((int)bits & 1) != 0) {
         int unitDifference = ((int)value & 1) - ((int)other & 1);
         if (value < 0L) {
            return -unitDifference;
         }
         return unitDifference;
      }
      return NumberUtils.compareLongs(value, other);
   }

   public static final long getInWholeMilliseconds(long value) {
      int unitBit = (int)value & 1;
      long negInfinite = NEG_INFINITE;
      long infinite = INFINITE;
      if (unitBit == 1 && value != infinite && value != negInfinite) {
         return value >> 1;
      }
      if (value == infinite) {
         return Long.MAX_VALUE;
      }
      if (value == negInfinite) {
         return Long.MIN_VALUE;
      }
      // Only finite nanosecond values reach this point. TimeUnit.convert truncates, so raw
      // 2,500,000 gives 2.
      long raw = value >> 1;
      DurationUnit unit = unitBit == 0 ? DurationUnit.NANOSECONDS : DurationUnit.MILLISECONDS;
      return TimeUnit.MILLISECONDS.convert(raw, unit.timeUnit);
   }

   public static final long getInWholeNanoseconds(long value) {
      long raw = value >> 1;
      if (((int)value & 1) == 0) {
         return raw;
      }
      // 9223372036854 is the largest millisecond count whose product with 1,000,000 still fits in
      // a long. Larger counts saturate.
      if (raw > 9223372036854L) {
         return Long.MAX_VALUE;
      }
      if (raw < -9223372036854L) {
         return Long.MIN_VALUE;
      }
      return raw * 1000000L;
   }

   public static final long plus(long value, long other) {
      int unitBit = (int)value & 1;
      if (unitBit == ((int)other & 1)) {
         if (unitBit == 0) {
            long nanos = (value >> 1) + (other >> 1);
            if (-4611686018426999999L <= nanos && nanos < 4611686018427000000L) {
               int mode = DurationConfig.mode;
               return nanos << 1;
            }
            return MiscUtils.encodeDuration(nanos / 1000000L);
         }
         long millis = MiscUtils.saturatingAdd(value >> 1, other >> 1);
         if (millis != 9223372036854759646L) {
            if (millis != 4611686018427387903L && millis != -4611686018427387903L) {
               if (-4611686018426L <= millis && millis < 4611686018427L) {
                  int mode = DurationConfig.mode;
                  return millis * 1000000L << 1;
               }
               // Millisecond sums too large for nanoseconds are clamped to the infinite bounds
               // before encoding.
               return MiscUtils.encodeDuration(RangeUtils.coerceIn(millis, -4611686018427387903L, 4611686018427387903L));
            }
            return MiscUtils.encodeDuration(millis);
         }
         ErrorReporter.illegalArgument("Summing infinite durations of different signs yields an undefined result.");
         return 0L;
      }
      if (unitBit == 1) {
         return addValuesMixedRanges(value >> 1, other >> 1);
      }
      return addValuesMixedRanges(other >> 1, value >> 1);
   }
}
