/*
 * Converts a year plus a day offset into calendar fields, registers effects in a Composer's
 * remembered slots, looks up the Job in a coroutine context, and provides small numeric routines
 * for clamping, packing and interpolation. Each calendar query starts from epochDayOfYearStart
 * plus the offset. All of them except dayOfWeek then decode that epoch day with civilFromDays into
 * a yyyymmdd long and slice it with division and modulo. The effect helpers test their keys with
 * composer.changed and store a new effect object only when a key changed or the slot still holds
 * Composer.EMPTY. The alias methods at the end pass their arguments straight to the helpers above.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ComposeUtils2 {
    public static final int[] VECTOR_ATTRS = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] GROUP_ATTRS = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    public static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData};
    public static final Placeholder PLACEHOLDER = new Placeholder();
    public static final Object LOCK;
    public static final int[] THRESHOLD_YEARS;
    public static final long[] THRESHOLD_DURATIONS;
    public static final StateToken STATE_REG;
    public static final StateToken STATE_COMPLETED;
    public static final StateToken STATE_CANCELLED;
    public static final StateToken NO_RESULT;
    public static final StateToken PARAM_CLAUSE_0;
    public static final Object DELETED;

    static {
        LOCK = new Object();
        // Parallel to THRESHOLD_DURATIONS: entry i here pairs with entry i there. Both hold 12
        // entries and the years ascend, which the fixed loop bound and the interpolation in
        // durationForYear rely on.
        THRESHOLD_YEARS = new int[]{1836, 1852, 1860, 1904, 1912, 1928, 1956, 1962, 1988, 1994, 2020, 2026};
        THRESHOLD_DURATIONS = new long[]{30000L, 32000L, 45000L, 55000L, 75000L, 95000L, 130000L, 160000L, 220000L,
                280000L, 330000L, 450000L};
        STATE_REG = new StateToken("STATE_REG", (byte) 1);
        STATE_COMPLETED = new StateToken("STATE_COMPLETED", (byte) 1);
        STATE_CANCELLED = new StateToken("STATE_CANCELLED", (byte) 1);
        NO_RESULT = new StateToken("NO_RESULT", (byte) 1);
        PARAM_CLAUSE_0 = new StateToken("PARAM_CLAUSE_0", (byte) 1);
        // Compared by identity: ComposeUtils2Rest.sparseGet treats a slot that holds exactly this
        // object as empty and returns null for it.
        DELETED = new Object();
    }

    public static final CoroutineScope createCompositionScope(Composer composer) {
        CoroutineContext context = composer.applyCoroutineContext;
        return new ContextBoundScope(context);
    }

    public static final float[] clampToBounds(float x, float y, float dx, float dy, float width, float height,
            float radius) {
        // Capping the radius at half the smaller side keeps radius <= width - radius and radius <=
        // height - radius, so each coerceIn range is non-empty. Example: width 100, height 50 and
        // radius 30 cap the radius to 25.
        float maxRadius = Math.min(width, height) / 2.0F;
        if (radius > maxRadius) {
            radius = maxRadius;
        }
        float targetX = x + dx;
        float targetY = y + dy;
        float clampedX = CoreUtils.coerceIn(targetX, radius, width - radius);
        float clampedY = CoreUtils.coerceIn(targetY, radius, height - radius);
        // Returns the clamped x and y plus how far clamping moved them. Continuing the example
        // with x 10 and dx 5, the target is 15, the clamped value 25 and the correction 10; a
        // target already inside gives corrections of 0.
        return new float[]{clampedX, clampedY, clampedX - targetX, clampedY - targetY};
    }

    public static int dayOfMonth(int year, int dayOffset) {
        // Because the value is yyyymmdd, % 100 keeps the day; an offset past the year's end just
        // lands in a later month or year.
        return (int) (civilFromDays(epochDayOfYearStart(year) + dayOffset) % 100L);
    }

    public static int dayOfYear(int year, int dayOffset) {
        long epochDay = epochDayOfYearStart(year) + dayOffset;
        // Subtracts January 1st of the year the day actually falls in, not of the given year. So
        // year 2023 with offset 365 lands on 2024-01-01 and yields 0.
        return (int) (epochDay - epochDayOfYearStart((int) (civilFromDays(epochDay) / 10000L)));
    }

    // Returns the civil date of an epoch day encoded as yyyymmdd.
    public static long civilFromDays(long epochDay) {
        // Moves the count so that day 0 is March 1st of year 0. Each 400-year era then has 146097
        // days, and the leap day sits at the end of each March-based year.
        long shifted = epochDay + 719468L;
        long era = shifted / 146097L;
        // Java's / truncates toward zero. When shifted is negative, so its sign differs from
        // 146097's, and the division is inexact, era is lowered by one to get floor division.
        if ((shifted ^ 0x23ab1L) < 0L && era * 146097L != shifted) {
            era += -1L;
        }
        long dayOfEra = shifted - 146097L * era;
        long adjusted = dayOfEra - dayOfEra / 1460L;
        // The dayOfEra / 1460, / 36524 and / 146096 terms remove the leap days counted so far, so
        // dividing by 365 gives the 0-based year within the era, 0..399.
        long yearOfEra = (dayOfEra / 36524L + adjusted - dayOfEra / 146096L) / 365L;
        long dayOfEraYear = dayOfEra - (yearOfEra / 4L + 365L * yearOfEra - yearOfEra / 100L);
        // Months are counted from March: monthIndex 0 is March, and 10 and 11 are January and
        // February, which is why those two move into the following year below.
        long monthIndex = (5L * dayOfEraYear + 2L) / 153L;
        long day = dayOfEraYear - (153L * monthIndex + 2L) / 5L + 1L;
        long month;
        if (monthIndex < 10L) {
            month = monthIndex + 3L;
        } else {
            month = monthIndex - 9L;
        }
        // Example: epochDay 0 gives shifted 719468, era 4, dayOfEra 135080, yearOfEra 369,
        // dayOfEraYear 306, monthIndex 10, day 1, month 1 and year 1600 + 369 + 1 = 1970, so the
        // result is 19700101.
        return month * 100L + (era * 400L + yearOfEra + (month <= 2L ? 1 : 0)) * 10000L + day;
    }


    /**
     * Returns normally when the context has no Job or an active one; otherwise it throws that
     * Job's own cancellation exception.
     */
    public static final void ensureActive(CoroutineContext context) {
        Job job = (Job) context.get(JobBase.KEY);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    // Interpolates linearly between the durations of the surrounding threshold years.
    public static long durationForYear(int year) {
        int[] years = THRESHOLD_YEARS;
        int first = IntArrayUtils.first(years);
        long[] durations = THRESHOLD_DURATIONS;
        // Years at or below the first threshold get the first duration and years after the last
        // get the last, so the result stays within 30000..450000.
        if (year <= first) {
            return durations[0];
        }
        for (int index = 1; index < 12; index++) {
            int upper = years[index];
            if (year <= upper) {
                int previous = index - 1;
                int lower = years[previous];
                long base = durations[previous];
                // Integer linear interpolation, truncated. Example: 1840 lies between 1836 (30000)
                // and 1852 (32000), giving (32000 - 30000) * (1840 - 1836) / 16 + 30000 = 30500.
                return (durations[index] - base) * (year - lower) / (upper - lower) + base;
            }
        }
        return durations[11];
    }

    public static ContextElement getElement(ContextElement element, ContextKey key) {
        if (Comparisons.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }


    public static Set emojiConsistencySet() {
        try {
            // Reflection reaches a platform method that older platforms lack; there forName throws
            // and the catch below returns the empty set. The null arguments mean no parameter
            // types, no receiver for the static call and no call arguments.
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null)
                    .invoke(null, null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            // The set is returned only if every element is an int[]; the first element of any
            // other type drops the whole result to the empty set, and an empty set is returned as
            // is.
            do {
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            set = Collections.EMPTY_SET;
            return set;
        } catch (Throwable e) {
            return Collections.EMPTY_SET;
        }
    }

    public static final Job requireJob(CoroutineContext context) {
        Job job = (Job) context.get(JobBase.KEY);
        if (job != null) {
            return job;
        }
        Logger.fail("Current context doesn't contain Job in it: ", context);
        return null;
    }




    /**
     * Month is 0-based and weekday 0 is Monday (see monthOf and dayOfWeek). True on January 1st
     * and December 25th and 26th every year, July 1st from 1879, the first Monday of September
     * from 1894, and from 1879 one autumn date: the first Thursday of November before 1899, the
     * third Thursday of October before 1921, a Monday from November 5th to 11th before 1931, and
     * the second Monday of October after that.
     */
    public static boolean isHoliday(int year, int dayOffset) {
        int civilYear = yearOf(year, dayOffset);
        int month = monthOf(year, dayOffset);
        int day = dayOfMonth(year, dayOffset);
        int weekday = dayOfWeek(year, dayOffset);
        return month == 0 && day == 1 || month == 11 && (day == 25 || day == 26)
                || civilYear >= 1879 && month == 6 && day == 1
                || civilYear >= 1894 && month == 8 && weekday == 0 && day <= 7 || civilYear >= 1879 && (civilYear < 1899
                ? month == 10 && weekday == 3 && day <= 7
                : civilYear < 1921 ? month == 9 && weekday == 3 && 15 <= day && day < 22
                : civilYear < 1931 ? month == 10 && weekday == 0 && 5 <= day && day < 12
                : month == 9 && weekday == 0 && 8 <= day && day < 15);
    }


    public static final boolean isActive(CoroutineContext context) {
        Job job = (Job) context.get(JobBase.KEY);
        if (job != null) {
            return job.isActive();
        }
        return true;
    }

    public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
        return Comparisons.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    public static int monthOf(int year, int dayOffset) {
        // Takes the mm part of yyyymmdd and subtracts 1, so January is 0: 19700215 gives 2 - 1 =
        // 1.
        return (int) (civilFromDays(epochDayOfYearStart(year) + dayOffset) / 100L % 100L) - 1;
    }

    public static boolean isFirstOfJanuary(int year, int dayOffset) {
        // The last four digits are mmdd, so 101 means month 01, day 01.
        return civilFromDays(epochDayOfYearStart(year) + dayOffset) % 10000L == 101L;
    }








    // Builds a packed condition; bits of the mask select which parts are taken from the base condition.
    public static int packCondition(int base, int type, int operator, int value, int index, int mask) {
        // Packed layout: 0x90000000 is always set, type sits in bits 23..26, operator in bits
        // 20..22, value in bits 8..19 and index in bits 0..7. Mask bits 2, 4, 8 and 0x10 take
        // type, operator, value and index from base instead of from the arguments.
        if ((mask & 2) != 0) {
            type = base >>> 23 & 0xf;
        }
        int resolvedOperator = (mask & 4) != 0 ? base >>> 20 & 7 : operator;
        int resolvedIndex = (mask & 0x10) != 0 ? base & 0xff : index;
        // The value is clamped to 0..100 when the resolved type is 0 or 2, and to 0..4095
        // otherwise. Example: type 1, operator 2, value 5000, index 3 and mask 0 give 0x90000000 |
        // 1 << 23 | 2 << 20 | 4095 << 8 | 3 = 0x90AFFF03.
        return (CoreUtils.coerceIn((mask & 8) != 0 ? base >>> 8 & 0xfff : value, 0,
                type != 0 && type != 2 ? 4095 : 100) & 0xfff) << 8
                | ((type & 0xf) << 23 | 0x90000000 | (resolvedOperator & 7) << 20) | resolvedIndex & 0xff;
    }


    // disposableEffect under the name the view and lifecycle helpers call.
    public static final void rememberValue(Object key, Command effect, Composer composer) {
        disposableEffect(key, effect, composer);
    }

    public static final void disposableEffect(Object key, Command effect, Composer composer) {
        // Both tests are needed: the first composition finds Composer.EMPTY in the slot, and later
        // passes replace the stored effect only when key differs from the previous one.
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.EMPTY) {
            remembered = new DisposableEffectImpl(effect);
            composer.updateRememberedValue(remembered);
        }
    }


    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // The 0xffffffffL mask stops the sign extension of second's bits from overwriting first in
        // the high half. Example: (1.0F, 2.0F) packs to 0x3F80000040000000.
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }





    // Magnitude beyond a 0.2 dead zone, rescaled to 0..1 and squared.
    public static final float deadZoneMagnitude(float x, float y) {
        float length = (float) Math.sqrt(y * y + x * x);
        if (length <= 0.2F) {
            return 0.0F;
        }
        // Example: (0.6, 0.8) has length 1.0 and returns 1.0, while (0.6, 0) has length 0.6,
        // scales to 0.5 and returns 0.25. Lengths above 1 are capped before squaring.
        float scaled = (length - 0.2F) / 0.8F;
        if (scaled > 1.0F) {
            scaled = 1.0F;
        }
        return scaled * scaled;
    }

    // launchedEffect under the name the view and lifecycle helpers call.
    public static final void observeEffect(ComposeFunction block, Composer composer, Object key) {
        launchedEffect(block, composer, key);
    }

    public static final void launchedEffect(ComposeFunction block, Composer composer, Object key) {
        // Works like disposableEffect, except that the stored LaunchedEffectImpl also captures the
        // composer's applyCoroutineContext at the time it is created.
        CoroutineContext context = composer.applyCoroutineContext;
        boolean changed = composer.changed(key);
        Object effect = composer.rememberedValue();
        if (changed || effect == Composer.EMPTY) {
            effect = new LaunchedEffectImpl(context, block);
            composer.updateRememberedValue(effect);
        }
    }


    public static final void launchedEffect(Object key1, Object key2, ComposeFunction block, Composer composer) {
        CoroutineContext context = composer.applyCoroutineContext;
        // The non-short-circuit | makes composer.changed run for every key on every pass, even
        // when an earlier key already reported a change.
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object effect = composer.rememberedValue();
        if (changed || effect == Composer.EMPTY) {
            effect = new LaunchedEffectImpl(context, block);
            composer.updateRememberedValue(effect);
        }
    }


    public static final void launchedEffect(Object key1, Object key2, Object key3, ComposeFunction block,
            Composer composer) {
        CoroutineContext context = composer.applyCoroutineContext;
        boolean changed = composer.changed(key1) | composer.changed(key2) | composer.changed(key3);
        Object effect = composer.rememberedValue();
        if (changed || effect == Composer.EMPTY) {
            effect = new LaunchedEffectImpl(context, block);
            composer.updateRememberedValue(effect);
        }
    }

    public static int dayOfWeek(int year, int dayOffset) {
        // Epoch day 0 gives (0 + 3) % 7 = 3, so with 1970-01-01 being a Thursday, weekday 0 is
        // Monday and 3 is Thursday.
        long remainder = (epochDayOfYearStart(year) + dayOffset + 3L) % 7L;
        // Java's % is negative for days before the epoch. The bit expression is 7 only when
        // remainder is negative and 0 otherwise, so the result falls in 0..6.
        return (int) (remainder + (7L & ((remainder ^ 7L) & (-remainder | remainder)) >> 63));
    }

    public static final void launchedEffectKeys(Object[] keys, ComposeFunction block, Composer composer) {
        CoroutineContext context = composer.applyCoroutineContext;
        Object[] keysCopy = Arrays.copyOf(keys, keys.length);
        // The key count goes through composer.changed too, so passing a different number of keys
        // invalidates the effect even when the keys held in common match.
        boolean invalid = composer.changed(keysCopy.length);
        for (Object key : keysCopy) {
            invalid |= composer.changed(key);
        }
        Object effect = composer.rememberedValue();
        if (!invalid && effect != Composer.EMPTY) {
            return;
        }
        composer.updateRememberedValue(new LaunchedEffectImpl(context, block));
    }

    public static int yearOf(int year, int dayOffset) {
        return (int) (civilFromDays(epochDayOfYearStart(year) + dayOffset) / 10000L);
    }






    // Epoch day of January 1st of the given year.
    public static long epochDayOfYearStart(int year) {
        // Counts days from the same March 1st, year 0 origin as civilFromDays: January 1st of year
        // is day 306 of the March-based year year - 1, hence the + 306.
        long previousYear = year - 1;
        long cycles = previousYear / 400L;
        if ((previousYear ^ 0x190L) < 0L && cycles * 400L != previousYear) {
            cycles += -1L;
        }
        long yearOfCycle = previousYear - 400L * cycles;
        long days = 365L * yearOfCycle;
        // Example: year 1970 gives previousYear 1969, cycles 4 and yearOfCycle 369, so 4 * 146097
        // + (92 + 134685 - 3 + 306) - 719468 = 0.
        return cycles * 146097L + (yearOfCycle / 4L + days - yearOfCycle / 100L + 306L) - 719468L;
    }





    public static final AnimationVector copyVector(AnimationVector source) {
        AnimationVector copy = source.newVector();
        int size = copy.getSize();
        for (int index = 0; index < size; index++) {
            copy.set(source.get(index), index);
        }
        return copy;
    }

    // The names callers use for some of the helpers above.

    /** The calendar year of a day counted from the start of the given year (yearOf). */
    public static int getYear(int year, int dayOffset) {
        return yearOf(year, dayOffset);
    }

    /** The month, 0-based, of a day counted from the start of the given year (monthOf). */
    public static int getMonth(int year, int dayOffset) {
        return monthOf(year, dayOffset);
    }

    /** A condition packed from base with the arguments the mask leaves open (packCondition). */
    public static int packParams(int base, int type, int operator, int value, int index, int mask) {
        return packCondition(base, type, operator, value, index, mask);
    }

    /** A stick's deflection past the dead zone, squared (deadZoneMagnitude). */
    public static final float scaledMagnitude(float x, float y) {
        return deadZoneMagnitude(x, y);
    }

    /** The platform's emoji consistency set, or the empty set (emojiConsistencySet). */
    public static Set loadEmojiConsistencySet() {
        return emojiConsistencySet();
    }

    /** A new vector holding the same values (copyVector). */
    public static final AnimationVector copyCollection(AnimationVector source) {
        return copyVector(source);
    }
}
