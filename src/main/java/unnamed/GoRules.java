/*
 * Static helpers for several separate jobs: parsing a rule expression into a NamedRule, reading
 * press, release and movement changes from a Pointer, stepping between cells of a WorldMap,
 * measuring the opaque area of an atlas tile, naming text overflow codes, packing keys, and
 * opening trace sections. The methods keep no shared state between calls and need no call order;
 * each works only on its arguments.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GoRules {
   public static long traceTagApp;
   public static Method isTagEnabledMethod;

   public GoRules() {
      new ConcurrentHashMap<>();
   }

   /**
    * Level 1 → 100, level 2 → 400, any other level → 20, before scaling.
    */
   // True when the 5x5 area around the cell is obstructed or mostly higher than the cell itself.
   public static NamedRule parse(String expression, Command resolver) throws ExpressionException {
      // Inputs over 1000 characters are rejected before any parsing, with column 1001, just past
      // the limit.
      if (expression.length() > 1000) {
         throw new ExpressionException("longer than 1000 characters", 1001);
      }
      // The parser gets the text, the resolver for names, and a fresh set that gathers the names
      // met while parsing.
      ExpressionParser parser = new ExpressionParser();
      parser.data = expression;
      parser.lookup = resolver;
      parser.store = new HashSet<>();
      ValueProvider2 node = parser.parseTernary(0);
      // Trailing whitespace is skipped so that only real leftover characters fail; positions are
      // reported 1-based, so a stop at index 4 gives column 5.
      parser.skipWhitespace();
      if (parser.position < expression.length()) {
         int position = parser.position;
         String error = "unexpected \"" + expression.charAt(position) + "\"";
         throw new ExpressionException(error, position + 1);
      }
      // The names collected in parser.store while parsing are handed to the rule.
      return new NamedRule(expression, node, (HashSet) parser.store);
   }

   public static final long getValue(Pointer pointer, boolean ignoreConsumed) {
      // The movement is the position minus the previous position; a consumed pointer yields 0
      // unless ignoreConsumed is set.
      long previous = pointer.previousPosition;
      long change = Duration2.subtract(pointer.position, previous);
      if (!ignoreConsumed && pointer.isConsumed()) {
         return 0L;
      }
      return change;
   }

   /**
    * Classes the low four bits by which pairs are set: 0x0 gives 0, 0x1 gives 1 (upper pair
    * clear), 0x4 gives 2 (lower pair clear), 0x5 gives 3 (both pairs set).
    */
   public static final int groupOf(int slope) {
      if ((slope & 0xf) == 0) {
         return 0;
      }
      if ((slope & 0xc) == 0) {
         return 1;
      }
      if ((slope & 3) == 0) {
         return 2;
      }
      return 3;
   }

   public static Set singletonSet(Object element) {
      return Collections.singleton(element);
   }

   // Sums the per-worker tallies into each player's totals.
   public static final int neighborIndex(WorldMap map, int x, int y, int dir) {
      int dy = 0;
      // Direction 0 steps to x-1, 1 to x+1, 2 to y-1, 3 to y+1, and any other value stays on the
      // cell; a step off the map returns -1.
      int nx = x + (dir != 0 ? dir != 1 ? 0 : 1 : -1);
      if (dir != 2) {
         if (dir == 3) {
            dy = 1;
         }
      } else {
         dy = -1;
      }
      int ny = y + dy;
      if (map.inBounds(nx, ny)) {
         return map.indexOf(nx, ny);
      }
      return -1;
   }

   /**
    * Codes 1 to 5 have names; every other code, including 0, gives "Invalid".
    */
   public static String overflowName(int overflow) {
      if (overflow == 1) {
         return "Clip";
      }
      if (overflow == 2) {
         return "Ellipsis";
      }
      if (overflow == 5) {
         return "MiddleEllipsis";
      }
      if (overflow == 3) {
         return "Visible";
      }
      if (overflow == 4) {
         return "StartEllipsis";
      }
      return "Invalid";
   }

   public static final int directionOf(WorldMap map, int[] line, int index) {
      // Entries divided by 64 give cell numbers; entry 0 is compared with entry 1, since it has no
      // predecessor.
      int current = line[index] / 64;
      int delta = line[index == 0 ? 1 : index - 1] / 64 - current;
      // The neighbour minus the current cell picks the result: with width 10, cells 20 then 10
      // give -10, so 2; any delta other than -1, 1 or -width gives 3.
      if (delta == -1) {
         return 0;
      }
      if (delta == 1) {
         return 1;
      }
      if (delta == -map.config.width) {
         return 2;
      }
      return 3;
   }

   public static int packKey(int high, int low) {
      // Reads as ((high + 1) << 20) | (low & 0xfffff); high 0 and low 5 give 1048581, and high -1
      // leaves the upper bits zero.
      return high + 1 << 20 | low & 0xfffff;
   }

   public static void beginTrace(String name) {
      // Names are cut to 127 characters, the longest that Trace.beginSection accepts.
      Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
   }

   // Bounding box of the non-transparent pixels of one 256x256 tile in a 1024-wide atlas.
   public static int[] opaqueBounds(PixelImage atlas, int tile) {
      // Four tiles per row, so tile 5 starts at (256, 256).
      int originX = tile % 4 * 256;
      int originY = tile / 4 * 256;
      int minX = 256;
      int minY = 256;
      int maxX = 0;
      int maxY = 0;
      for (int y = 0; y < 256; y++) {
         for (int x = 0; x < 256; x++) {
            // A pixel counts when its alpha byte exceeds 12; maxX and maxY are exclusive, one past
            // the last such pixel.
            if (atlas.pixels[(originY + y) * 1024 + originX + x] >>> 24 > 12) {
               if (x < minX) {
                  minX = x;
               }
               if (x >= maxX) {
                  maxX = x + 1;
               }
               if (y < minY) {
                  minY = y;
               }
               if (y >= maxY) {
                  maxY = y + 1;
               }
            }
         }
      }
      // maxX stays 0 only when no pixel in the tile passed, so null means fully transparent.
      if (maxX == 0) {
         return null;
      }
      return new int[]{minX, minY, maxX, maxY};
   }

   /** The same box, under the name the pack manager asks for a sprite sheet's cell by. */
   public static int[] findBounds(PixelImage image, int cell) {
      return opaqueBounds(image, cell);
   }

   /**
    * A transition compares the previous and current press state; the plain forms report false for
    * a consumed pointer.
    */
   public static final boolean changedToDown(Pointer pointer) {
      return !pointer.isConsumed() && !pointer.previousPressed && pointer.pressed;
   }

   public static final boolean changedToDownIgnoreConsumed(Pointer pointer) {
      return !pointer.previousPressed && pointer.pressed;
   }

   public static final boolean changedToUp(Pointer pointer) {
      return !pointer.isConsumed() && pointer.previousPressed && !pointer.pressed;
   }

   public static final boolean changedToUpIgnoreConsumed(Pointer pointer) {
      return pointer.previousPressed && !pointer.pressed;
   }

   public static final FrameClock requireClock(CoroutineContext context) {
      // When absent, Logger.failState reports it; null is returned only if that call returns.
      FrameClock clock = (FrameClock) context.get(FrameClock.KEY);
      if (clock != null) {
         return clock;
      }
      Logger.failState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
      return null;
   }

   public static final boolean isOutOfBounds(Pointer pointer, long size, long extendedArea) {
      // Slop from extendedArea widens the bounds only for type 1; other types get factor 0 and
      // strict bounds, so with width 100 and slop 10, x = 105 is still inside for type 1.
      int touch = pointer.type == 1 ? 1 : 0;
      long position = pointer.position;
      float px = Float.intBitsToFloat((int) (position >> 32));
      float py = Float.intBitsToFloat((int) (position & 0xffffffffL));
      float extraX = Float.intBitsToFloat((int) (extendedArea >> 32));
      float factor = touch;
      float slopX = extraX * factor;
      float slopY = Float.intBitsToFloat((int) (extendedArea & 0xffffffffL)) * factor;
      return px > (int) (size >> 32) + slopX | px < -slopX | py < -slopY
            | py > (int) (size & 0xffffffffL) + slopY;
   }

   public static final boolean pointsBackward(float dx, float dy) {
      // With dx inside ±0.15 and dy nonzero, the sign of dy decides; dx 0.1, dy -2 gives true, dx
      // 0.2, dy -2 gives false.
      if (!(dx < -0.15F) && !(dx > 0.15F) && dy != 0.0F) {
         return dy < 0.0F;
      }
      return dx < 0.0F;
   }

   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased, so any Throwable, checked ones included, escapes undeclared; the
      // return type lets callers write throw rethrowUnchecked(e).
      throw (T) thrown;
   }

   // Another name callers use for isCrowded.
   // Another name the brushes call cornerLevel by.
}
