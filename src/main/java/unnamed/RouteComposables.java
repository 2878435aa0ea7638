/*
 * Builds the route and order-list screens of a transport interface and the status strings for
 * aircraft, road vehicles, ships and trains. Orders are packed int words, laid out as the class
 * comment describes. ShowRouteCard and ShowStopList get a CacheEntry from rememberStopState and
 * hand it to the per-row lambdas. ShowStopList decodes each word into a title, a detail line and
 * an icon for StopRow, and StopOrderControls edits one word through lambdas that capture the
 * current word. A highlighted row is tracked as a StopOccurrence, meaning a key from decodeStopId
 * plus its repeat count, rather than as an index, so occurrenceOf, decodeStopId and
 * restoreSelection work together. Every composable method uses the same frame: it folds
 * per-parameter results into dirty bits, runs its body or calls composer.Y, and then stores a
 * restart object built from its original arguments on the scope from composer.u.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Order words used below:
 * - bit 31 set, bit 28 clear: depot order, depot index in the low 16 bits
 * - bits 31 and 28 set: wait condition
 * - otherwise: stop id in the low 16 bits, option flags in bits 16..30
 */
public abstract class RouteComposables {
    // Members nothing in the program calls yet wait in RouteComposablesRest for their classes.

    /**
     * Values for the first flag selector in StopOrderControls. 0 stands for no flag, and the
     * others are single bits 16, 30 and 19 of a stop word. The labels built there follow this
     * order, and ShowStopList shows the same label resources when these bits are set.
     */
    public static final List primaryFlags = n4.J(new Integer[]{0, 65536, 1073741824, 524288});
    /**
     * Values for the train-only second selector, bits 17 and 18 of a stop word, with 0 again
     * standing for no flag. ShowStopList reuses two of the three labels built in StopOrderControls
     * for these bits.
     */
    public static final List secondaryFlags = n4.J(new Integer[]{0, 131072, 262144});

    /**
     * Wraps currentOrder with a modulo over the order count. It returns null for an empty array
     * and for words with bit 31 set (depots and wait conditions); otherwise it returns the low 16
     * bits. A negative currentOrder gives a negative remainder, and the array access then throws.
     */
    public static final Integer currentStopId(int[] orders, int currentOrder) {
        if (orders.length != 0) {
            int code = orders[currentOrder % orders.length];
            int stopId;
            if ((0x80000000 & code) != 0) {
                stopId = -1;
            } else {
                stopId = code & 0xffff;
            }
            Integer boxed = stopId;
            if (stopId >= 0) {
                return boxed;
            }
        }
        return null;
    }

    public static final int decodeStopId(int code) {
        // all wait conditions share one key
        if ((code & 0x90000000) == -1879048192) {
            return Integer.MIN_VALUE;
        }
        // depot orders map to keys below -1
        if ((code & 0x90000000) == Integer.MIN_VALUE) {
            return -2 - (code & 0xffff);
        }
        // For a stop word this returns its low 16 bits as the key.
        return (code & 0x80000000) == 0 ? code & 0xffff : -1;
    }

    /**
     * Returns null when hideInactive is set and the action is inactive. Otherwise it returns a
     * plus-icon item (a Setting) with a label that depends on active. The group is closed on both paths.
     */
    public static final Setting addStopAction(boolean active, boolean hideInactive, ContentSlot3 onClick, Composer composer) {
        onClick.getClass();
        if (hideInactive && !active) {
            composer.startReplaceGroup(-1851370339);
            composer.end(false);
            return null;
        }
        composer.startReplaceGroup(-198268507);
        String label = cw0.E(active ? (k92) y72.O0.getValue() : (k92) u72.h.getValue(), composer);
        Series icon = Series.Plus;
        Setting action = new Setting(icon, label, active, false, onClick, 24);
        composer.end(false);
        return action;
    }

    /**
     * Error takes precedence over warning, and the normal text colour is used when neither flag is
     * set.
     */
    public static final long statusColor(boolean error, boolean warning, Composer composer) {
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        if (error) {
            return colors.error;
        }
        if (warning) {
            return colors.warning;
        }
        return colors.text;
    }

    /**
     * Uses the same modulo wrap as currentStopId, and is false for an empty order array.
     */
    public static final boolean isDepotOrder(int[] orders, int currentOrder) {
        return orders.length != 0 && (orders[currentOrder % orders.length] & 0x90000000) == Integer.MIN_VALUE;
    }
}
