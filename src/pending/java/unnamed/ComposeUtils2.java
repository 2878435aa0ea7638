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
    public static Drawer drawer;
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
    public static final RestartableLambda EMPTY_CONTENT;
    public static final Object LOCK;
    public static final Event EVENT;
    public static final int[] THRESHOLD_YEARS;
    public static final long[] THRESHOLD_DURATIONS;
    public static final StateToken STATE_REG;
    public static final StateToken STATE_COMPLETED;
    public static final StateToken STATE_CANCELLED;
    public static final StateToken NO_RESULT;
    public static final StateToken PARAM_CLAUSE_0;
    /**
     * Marks removed entries in IntSparseArray values. sparseGet compares against it by identity.
     */
    public static final Object DELETED;

    static {
        TaggedLambda content = new TaggedLambda((byte) 13);
        EMPTY_CONTENT = new RestartableLambda(946036635, false, content);
        LOCK = new Object();
        EVENT = new Event();
        // durationForYear assumes both arrays have 12 entries and that the years ascend.
        THRESHOLD_YEARS = new int[]{1836, 1852, 1860, 1904, 1912, 1928, 1956, 1962, 1988, 1994, 2020, 2026};
        THRESHOLD_DURATIONS = new long[]{30000L, 32000L, 45000L, 55000L, 75000L, 95000L, 130000L, 160000L, 220000L,
                280000L, 330000L, 450000L};
        STATE_REG = new StateToken("STATE_REG", (byte) 1);
        STATE_COMPLETED = new StateToken("STATE_COMPLETED", (byte) 1);
        STATE_CANCELLED = new StateToken("STATE_CANCELLED", (byte) 1);
        NO_RESULT = new StateToken("NO_RESULT", (byte) 1);
        PARAM_CLAUSE_0 = new StateToken("PARAM_CLAUSE_0", (byte) 1);
        DELETED = new Object();
    }

    public static final CoroutineScope createCompositionScope(Composer composer) {
        CoroutineContext context = composer.applyCoroutineContext;
        return new ContextBoundScope(context);
    }

    public static final float[] clampToBounds(float x, float y, float dx, float dy, float width, float height,
            float radius) {
        // Capping the radius at half the smaller side keeps radius <= size - radius, so each clamp
        // range is non-empty.
        float maxRadius = Math.min(width, height) / 2.0F;
        if (radius > maxRadius) {
            radius = maxRadius;
        }
        float targetX = x + dx;
        float targetY = y + dy;
        float clampedX = CoreUtils.coerceIn(targetX, radius, width - radius);
        float clampedY = CoreUtils.coerceIn(targetY, radius, height - radius);
        // Returns the clamped point followed by the correction applied to reach it. Example: with
        // width 100 and height 50, radius 30 becomes 25. x 10 plus dx 5 is clamped from 15 to 25,
        // giving correction 10.
        return new float[]{clampedX, clampedY, clampedX - targetX, clampedY - targetY};
    }

    public static int dayOfMonth(int year, int dayOffset) {
        // yyyymmdd % 100 is the day of month, 1..31. dayOffset may be negative or run past the end
        // of the year, in which case the date rolls into the neighbouring year.
        return (int) (civilFromDays(epochDayOfYearStart(year) + dayOffset) % 100L);
    }

    public static int dayOfYear(int year, int dayOffset) {
        long epochDay = epochDayOfYearStart(year) + dayOffset;
        // The result is 0-based and counted from January 1 of the year the date actually falls in,
        // not of the year argument. Example: year 2000 with offset 366 lands on 2001-01-01 and
        // gives 0.
        return (int) (epochDay - epochDayOfYearStart((int) (civilFromDays(epochDay) / 10000L)));
    }

    // Returns the civil date of an epoch day encoded as yyyymmdd.
    public static long civilFromDays(long epochDay) {
        // Moves day 0 from 1970-01-01 to March 1 of year 0. Each computed year then runs March to
        // February, so a leap day is always the last day of its year. 719468 is the number of days
        // between those two dates.
        long shifted = epochDay + 719468L;
        // 146097 days make one 400-year Gregorian cycle, called an era here.
        long era = shifted / 146097L;
        // Java division truncates toward zero. For a negative shifted value that is not an exact
        // multiple, the era is stepped down by one to get the floor. 0x23ab1 is 146097, so the XOR
        // is negative only when shifted is negative.
        if ((shifted ^ 0x23ab1L) < 0L && era * 146097L != shifted) {
            era += -1L;
        }
        // dayOfEra is always in 0..146096.
        long dayOfEra = shifted - 146097L * era;
        long adjusted = dayOfEra - dayOfEra / 1460L;
        // Takes out the leap days (every 4th year, minus every 100th, plus the 400th) before
        // dividing by 365, which gives yearOfEra in 0..399.
        long yearOfEra = (dayOfEra / 36524L + adjusted - dayOfEra / 146096L) / 365L;
        // Day within the March-based year, 0..365.
        long dayOfEraYear = dayOfEra - (yearOfEra / 4L + 365L * yearOfEra - yearOfEra / 100L);
        // Month index 0 is March and 11 is February. 153 is the number of days in each five-month
        // run of alternating 31 and 30 day months.
        long monthIndex = (5L * dayOfEraYear + 2L) / 153L;
        long day = dayOfEraYear - (153L * monthIndex + 2L) / 5L + 1L;
        long month;
        // Maps the March-based index back to calendar months 1..12.
        if (monthIndex < 10L) {
            month = monthIndex + 3L;
        } else {
            month = monthIndex - 9L;
        }
        // Packs the date as yyyymmdd. January and February belong to the following calendar year,
        // hence the extra 1. Example: epoch day 0 gives era 4, yearOfEra 369, month 1 and day 1,
        // so 19700101.
        return month * 100L + (era * 400L + yearOfEra + (month <= 2L ? 1 : 0)) * 10000L + day;
    }


    public static final void ensureActive(CoroutineContext context) {
        Job job = (Job) context.get(JobBase.KEY);
        // A context without a Job is never treated as cancelled.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    // Interpolates linearly between the durations of the surrounding threshold years.
    public static long durationForYear(int year) {
        int[] years = THRESHOLD_YEARS;
        int first = IntArrayUtils.first(years);
        long[] durations = THRESHOLD_DURATIONS;
        if (year <= first) {
            return durations[0];
        }
        // The bound 12 is the length of both threshold arrays.
        for (int index = 1; index < 12; index++) {
            int upper = years[index];
            if (year <= upper) {
                int previous = index - 1;
                int lower = years[previous];
                long base = durations[previous];
                // Integer division truncates. Example: 1856 lies between 1852 (32000) and 1860
                // (45000), so 13000 * 4 / 8 + 32000 = 38500.
                return (durations[index] - base) * (year - lower) / (upper - lower) + base;
            }
        }
        // Years after 2026 use the last duration.
        return durations[11];
    }

    public static ContextElement getElement(ContextElement element, ContextKey key) {
        if (Comparisons.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    public static final int fontSynthesis(FontWeightSpec weight, int style) {
        FontWeightSpec threshold = FontWeightSpec.SYNTHESIS_THRESHOLD;
        int bold;
        if (Comparisons.compare(weight.value, threshold.value) >= 0) {
            bold = 1;
        } else {
            bold = 0;
        }
        int italic;
        if (style == 1) {
            italic = 1;
        } else {
            italic = 0;
        }
        // Result: 0 none, 1 weight only, 2 style only, 3 both. Weight counts at or above the
        // synthesis threshold, and style 1 counts as italic.
        if (italic != 0 && bold != 0) {
            return 3;
        }
        if (bold != 0) {
            return 1;
        }
        if (italic != 0) {
            return 2;
        }
        return 0;
    }

    public static Set emojiConsistencySet() {
        try {
            // Looked up by reflection. If the class or method is absent, or anything else fails,
            // the empty set is returned.
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null)
                    .invoke(null, null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            // If any element is not an int[], the whole set is discarded rather than filtered.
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
        SharedLambda.fail(context, "Current context doesn't contain Job in it: ");
        return null;
    }

    public static final Modifier thenLambdaElement(Modifier modifier, Command block) {
        return modifier.then(new LambdaElement(block));
    }

    public static Modifier graphicsLayer(Modifier modifier, float scaleX, float scaleY, float alpha,
            float shadowElevation, long transformOrigin, OutlineShape shape, boolean clip, long ambientShadowColor,
            long spotShadowColor, int defaults) {
        // Each defaults bit marks an omitted argument: 1 scaleX, 2 scaleY, 4 alpha, 0x20
        // elevation, 0x400 origin, 0x800 shape, 0x1000 clip, 0x4000 ambient colour, 0x8000 spot
        // colour.
        float resolvedScaleX = (defaults & 1) != 0 ? 1.0F : scaleX;
        float resolvedScaleY = (defaults & 2) != 0 ? 1.0F : scaleY;
        float resolvedAlpha = (defaults & 4) != 0 ? 1.0F : alpha;
        float resolvedElevation = (defaults & 0x20) != 0 ? 0.0F : shadowElevation;
        long resolvedOrigin = (defaults & 0x400) != 0 ? TransformOrigins.CENTER : transformOrigin;
        OutlineShape resolvedShape = (defaults & 0x800) != 0 ? TileOps.RECTANGLE : shape;
        boolean resolvedClip = (defaults & 0x1000) != 0 ? false : clip;
        long resolvedAmbient = (defaults & 0x4000) != 0 ? ShadowDefaults.COLOR : ambientShadowColor;
        long resolvedSpot = (defaults & 0x8000) != 0 ? ShadowDefaults.COLOR : spotShadowColor;
        InspectorInfos inspector = InspectorInfos.NONE;
        return modifier.then(new LayerElement(resolvedScaleX, resolvedScaleY, resolvedAlpha, 0.0F, 0.0F,
                resolvedElevation, 0.0F, 0.0F, 0.0F, 8.0F, resolvedOrigin, resolvedShape, resolvedClip, null,
                resolvedAmbient, resolvedSpot, 0, 3, null, inspector));
    }

    public static Modifier graphicsLayer(Modifier modifier, float scaleX, float scaleY, float alpha,
            float shadowElevation, OutlineShape shape, int defaults) {
        long shadowColor;
        // Defaults are resolved here. 524288 (0x80000) sets none of the bits the other overload
        // tests, so the values pass through as given. The origin is always centre and clip always
        // false.
        return graphicsLayer(modifier, (defaults & 1) != 0 ? 1.0F : scaleX, (defaults & 2) != 0 ? 1.0F : scaleY,
                (defaults & 4) != 0 ? 1.0F : alpha, (defaults & 0x20) != 0 ? 0.0F : shadowElevation,
                TransformOrigins.CENTER, (defaults & 0x800) != 0 ? TileOps.RECTANGLE : shape, false,
                shadowColor = ShadowDefaults.COLOR, shadowColor, 524288);
    }

    /**
     * Months are 0-based and weekday 0 is Monday, as in monthOf and dayOfWeek. The year-gated
     * rules test the year the date falls in, not the year argument.
     */
    public static boolean isHoliday(int year, int dayOffset) {
        int civilYear = yearOf(year, dayOffset);
        int month = monthOf(year, dayOffset);
        int day = dayOfMonth(year, dayOffset);
        int weekday = dayOfWeek(year, dayOffset);
        // January 1, December 25 and December 26 match in every year. July 1 matches from 1879,
        // and the first Monday of September from 1894. The last clause picks a rule by era: before
        // 1899 the first Thursday of November; before 1921 the third Thursday of October (days
        // 15..21); before 1931 the November Monday within days 5..11; from 1931 the second Monday
        // of October.
        return month == 0 && day == 1 || month == 11 && (day == 25 || day == 26)
                || civilYear >= 1879 && month == 6 && day == 1
                || civilYear >= 1894 && month == 8 && weekday == 0 && day <= 7 || civilYear >= 1879 && (civilYear < 1899
                ? month == 10 && weekday == 3 && day <= 7
                : civilYear < 1921 ? month == 9 && weekday == 3 && 15 <= day && day < 22
                : civilYear < 1931 ? month == 10 && weekday == 0 && 5 <= day && day < 12
                : month == 9 && weekday == 0 && 8 <= day && day < 15);
    }

    public static final DisposableHandle invokeOnCompletion(Job job, boolean onCancelling,
            CompletionHandlerNode handler) {
        // The state-machine job takes the handler directly. Any other Job gets it wrapped in a
        // function reference.
        if (job instanceof JobStateMachine) {
            return ((JobStateMachine) job).invokeOnCompletionInternal(onCancelling, handler);
        }
        return job.invokeOnCompletion(handler.onCancelling(), onCancelling, new FunctionReferenceLambda(1, handler,
                CompletionHandlerNode.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, (byte) 24));
    }

    public static final boolean isActive(CoroutineContext context) {
        Job job = (Job) context.get(JobBase.KEY);
        if (job != null) {
            return job.isActive();
        }
        // Without a Job, the context counts as active.
        return true;
    }

    public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
        // Removing an element's own key leaves the empty context. Any other key leaves the element
        // unchanged.
        return Comparisons.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    public static int monthOf(int year, int dayOffset) {
        // The month is 0-based here: 0 is January and 11 is December.
        return (int) (civilFromDays(epochDayOfYearStart(year) + dayOffset) / 100L % 100L) - 1;
    }

    public static boolean isFirstOfJanuary(int year, int dayOffset) {
        // True when the mmdd part equals 0101.
        return civilFromDays(epochDayOfYearStart(year) + dayOffset) % 10000L == 101L;
    }

    public static final Modifier thenLayoutLambdaElement(Modifier modifier, Command block) {
        return modifier.then(new LayoutLambdaElement(block));
    }

    // Replaces the value at the index with an unused value below Integer.MAX_VALUE and sorts the result.
    public static final int[] replaceAndSort(int[] values, int index) {
        // An out-of-range index returns the same array unchanged. Otherwise a new array is
        // returned.
        if (index >= 0 && index < values.length) {
            IntRef unused = new IntRef();
            unused.element = Integer.MAX_VALUE;
            // Counts down from Integer.MAX_VALUE to the first value not in the array. Example: {5,
            // MAX_VALUE, 3} with index 0 puts MAX_VALUE - 1 at position 0 before sorting.
            while (IntArrayUtils.contains(values, unused.element)) {
                unused.element--;
            }
            ArrayList list = new ArrayList<>(values.length);
            int length = values.length;
            int position = 0;
            int current = 0;
            while (position < length) {
                int value = values[position];
                int next = current + 1;
                if (current == index) {
                    value = unused.element;
                }
                list.add(Integer.valueOf(value));
                position++;
                current = next;
            }
            // The comparator also receives the chosen value.
            values = ListUtils.toIntArray(SortUtils.sortedWith(list, new SortLambda(unused, (byte) 23)));
        }
        return values;
    }


    public static CoroutineContext plus(ContextElement element, CoroutineContext context) {
        // Adding to the empty context returns the element itself and skips the fold.
        if (context == EmptyContext.INSTANCE) {
            return element;
        }
        return (CoroutineContext) context.fold(new ContextPlusLambda((byte) 0), element);
    }

    public static final void GestureContent(GestureState state, RestartableLambda content, Composer composer,
            int changed) {
        composer.startRestartGroup(1533506138);
        int dirty;
        // A 0 in a parameter's slot means the caller did not say whether it changed, so the
        // composer is asked. 4 (or 32) marks the parameter changed and 2 (or 16) unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // Skipped only when both parameters are known unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startReplaceGroup(-885604480);
            // When disabled, the content is still laid out in the box, only without gesture
            // handling.
            ContentOps.box(!state.isEnabled() ? EmptyModifier.INSTANCE
                    : GestureOps.gestureModifier(LevelOps.asHandler(new GestureStartLambda(state, null, (byte) 0)),
                    state.gestureConfig, new GestureDeltaLambda(state, null),
                    new GestureStopLambda(state, null, (byte) 0), new StateLambda(state, (byte) 2)), content,
                    composer, dirty & 0x70);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the original changed flags, not dirty, so the restarted call
            // redoes its own comparisons.
            scope.block = new GestureContentRestart(state, content, changed, (byte) 0);
        }
    }



    // Builds a packed condition; bits of the mask select which parts are taken from the base condition.
    public static int packCondition(int base, int type, int operator, int value, int index, int mask) {
        // Mask bit 2 takes the type from base, bit 4 the operator, bit 8 the value and bit 0x10
        // the team index. Where a bit is clear, the matching argument is used instead.
        if ((mask & 2) != 0) {
            type = base >>> 23 & 0xf;
        }
        int resolvedOperator = (mask & 4) != 0 ? base >>> 20 & 7 : operator;
        int resolvedIndex = (mask & 0x10) != 0 ? base & 0xff : index;
        // The value is clamped with the resolved type: 0..100 for types 0 and 2, 0..4095
        // otherwise, the same limits ConditionEditor offers. Bit 31 is always set, so the result
        // is a negative int. Example: mask 0, type 1, operator 2, value 5000 and index 3 clamp the
        // value to 4095 and give 0x90AFFF03.
        return (CoreUtils.coerceIn((mask & 8) != 0 ? base >>> 8 & 0xfff : value, 0,
                type != 0 && type != 2 ? 4095 : 100) & 0xfff) << 8
                | ((type & 0xf) << 23 | 0x90000000 | (resolvedOperator & 7) << 20) | resolvedIndex & 0xff;
    }


    // disposableEffect under the name the view and lifecycle helpers call.
    public static final void rememberValue(Object key, Command effect, Composer composer) {
        disposableEffect(key, effect, composer);
    }

    public static final void disposableEffect(Object key, Command effect, Composer composer) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        // Recreated only on first composition or when key changes.
        if (changed || remembered == Composer.EMPTY) {
            remembered = new DisposableEffectImpl(effect);
            composer.updateRememberedValue(remembered);
        }
    }


    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // The mask stops the low int's sign extension from overwriting the high half. Example:
        // packFloats(1f, 0f) is 0x3F80000000000000.
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }


    public static final void FlowRowLayout(Modifier modifier, HorizontalArrangement horizontal,
            VerticalArrangement vertical, int maxItemsInEachRow, FlowOverflow overflow, RestartableLambda content,
            Composer composer, int changed) {
        VerticalAlignment alignment = FlowOverflow.TOP;
        composer.startRestartGroup(-1956591841);
        int dirty;
        // Slots are 3 bits each from bit 1: modifier, horizontal, vertical, alignment,
        // maxItemsInEachRow, the fixed max-lines value, overflow, content.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(horizontal) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(vertical) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(alignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(maxItemsInEachRow) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            // Max lines is fixed at Integer.MAX_VALUE here but still takes its slot and its
            // composer check. This keeps the flag layout and slot sequence the same as with a real
            // value.
            dirty |= composer.changed(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(overflow) ? 1048576 : 524288;
        }
        int dirtyAll = (changed & 0xc00000) == 0
                ? dirty | (composer.changedInstance(content) ? 8388608 : 4194304) : dirty;
        // 0x492492 is the all-unchanged pattern across the eight slots.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x492493) != 4793490)) {
            int overflowBits = dirtyAll & 0x380000;
            int overflowChanged = overflowBits == 1048576 ? 1 : 0;
            Object stateValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // A new overflow state is created only when overflow is reported changed. The measure
            // policy below is keyed on that state.
            if (overflowChanged != 0 || stateValue == empty) {
                stateValue = new OverflowState();
                composer.updateRememberedValue(stateValue);
            }
            OverflowState overflowState = (OverflowState) stateValue;
            // Shifting by 3 moves each slot down one position. Each term below is true when the
            // caller marked that parameter changed, or when its flags are not definite and the
            // composer reports a change.
            int shifted = dirtyAll >> 3;
            boolean arrangementsChanged = ((shifted & 0xe ^ 6) > 4 && composer.changed(horizontal)
                    || (shifted & 6) == 4)
                    | ((shifted & 0x70 ^ 0x30) > 32 && composer.changed(vertical) || (shifted & 0x30) == 32);
            boolean policyInvalid = ((shifted & 0x380 ^ 0x180) > 256 && composer.changed(alignment)
                    || (shifted & 0x180) == 256) | arrangementsChanged
                    | ((shifted & 0x1c00 ^ 0xc00) > 2048 && composer.changed(maxItemsInEachRow)
                    || (shifted & 0xc00) == 2048)
                    | ((0xe000 & shifted ^ 0x6000) > 16384 && composer.changed(Integer.MAX_VALUE)
                    || (shifted & 0x6000) == 16384) | composer.changed(overflowState);
            Object policyValue = composer.rememberedValue();
            if (policyInvalid || policyValue == empty) {
                float horizontalSpacing = horizontal.getSpacing();
                FlowAlignment crossAxisAlignment = new FlowAlignment();
                float verticalSpacing = vertical.getSpacing();
                FlowMeasurePolicy policy = new FlowMeasurePolicy(horizontal, vertical, horizontalSpacing,
                        crossAxisAlignment, verticalSpacing, maxItemsInEachRow, overflowState);
                composer.updateRememberedValue(policy);
                policyValue = policy;
            }
            FlowMeasurePolicy measurePolicy = (FlowMeasurePolicy) policyValue;
            // The content list is rebuilt when overflow, content or the max-lines slot is reported
            // changed.
            int contentsInvalid = (overflowBits == 1048576 ? 1 : 0) | ((dirtyAll & 0x1c00000) == 8388608 ? 1 : 0)
                    | ((dirtyAll & 0x70000) == 131072 ? 1 : 0);
            Object contentsValue = composer.rememberedValue();
            if (contentsInvalid != 0 || contentsValue == empty) {
                ArrayList newContents = new ArrayList<>();
                contentsValue = newContents;
                OverflowLambda mainContent = new OverflowLambda(content, (byte) 1);
                newContents.add(new RestartableLambda(-1192950673, true, mainContent));
                composer.updateRememberedValue(contentsValue);
            }
            List contents = (List) contentsValue;
            ContentListLambda combined = new ContentListLambda(contents, (byte) 1);
            RestartableLambda combinedContent = new RestartableLambda(1271844412, true, combined);
            boolean policyChanged = composer.changed(measurePolicy);
            Object multiPolicy = composer.rememberedValue();
            if (policyChanged || multiPolicy == empty) {
                multiPolicy = new MultiContentPolicy(measurePolicy);
                composer.updateRememberedValue(multiPolicy);
            }
            MeasurePolicyBase layoutPolicy = (MeasurePolicyBase) multiPolicy;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNode.FACTORY);
            } else {
                composer.useNode();
            }
            SharedOps.updateNode(FlowOverflow.SET_MEASURE_POLICY, composer, layoutPolicy);
            SharedOps.updateNode(FlowOverflow.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            SharedOps.updateNode(FlowOverflow.SET_KEY_HASH, composer, keyHashValue);
            SharedOps.updateKeyHash(composer, FlowOverflow.UPDATE_KEY_HASH);
            SharedOps.updateNode(FlowOverflow.SET_MODIFIER, composer, materialized);
            // Runs after the node and its properties are set, so the children compose under this
            // node.
            combinedContent.invoke(composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FlowRowRestart(modifier, horizontal, vertical, maxItemsInEachRow, overflow, content,
                    changed);
        }
    }

    // Invalidates the nearest focus target among the ancestors (if any), then the node itself.
    public static final void invalidateWithFocusAncestor(FocusTargetNode target) {
        // Must be called on an attached node.
        if (!target.node.isAttached) {
            Checks.throwIllegalState("visitAncestors called on an unattached node");
        }
        // Starts at the parent, so the target is never taken as its own ancestor.
        ModifierNode current = target.node.parent;
        UiNode layout = Tables.requireNode(target);
        ModifierNode found;
        search: while (true) {
            found = null;
            if (layout == null) {
                break;
            }
            // The aggregate kind set lets a whole layout node be skipped when none of its modifier
            // nodes has kind bit 0x400.
            if ((layout.nodes.head.aggregateChildKindSet & 0x400) != 0) {
                for (; current != null; current = current.parent) {
                    if ((current.kindSet & 0x400) != 0) {
                        found = current;
                        NodeVector stack = null;
                        while (found != null) {
                            if (found instanceof FocusTargetNode) {
                                break search;
                            }
                            // Delegates with the kind are searched depth-first. A single match is
                            // followed directly, and the stack is allocated only when a node has
                            // two or more matching delegates.
                            if ((found.kindSet & 0x400) != 0 && found instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) found).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++count == 1) {
                                            found = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (found != null) {
                                                stack.add(found);
                                                found = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            found = Tables.popOrNull(stack);
                        }
                    }
                }
            }
            layout = layout.getParent();
            if (layout != null) {
                NodeChain nodes = layout.nodes;
                if (nodes != null) {
                    // Continues from the tail of the parent layout's node chain.
                    current = nodes.tail;
                    continue;
                }
            }
            current = null;
        }
        // found is non-null only when the loop left through break search, which happens only on a
        // FocusTargetNode, so this cast holds.
        FocusTargetNode ancestor = (FocusTargetNode) found;
        if (ancestor != null) {
            // The ancestor is invalidated before the target.
            ancestor.invalidateFocus();
            target.invalidateFocus();
            return;
        }
        target.invalidateFocus();
    }

    public static final void FlowRow(Modifier modifier, HorizontalArrangement horizontal, VerticalArrangement vertical,
            VerticalAlignment alignment, int maxItemsInEachRow, int maxLines, RestartableLambda content,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1303174015);
        // Defaults bit 1 means the modifier was omitted. Its slot is then marked static (6)
        // instead of being compared.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(horizontal) ? 32 : 16;
        }
        // Alignment and max lines are never taken from the caller, so their slots are marked
        // static (0xc00 and 0x30000).
        int withAlignment = dirty | 0xc00;
        int maxItemsDefault = defaults & 0x10;
        int withMaxItems;
        if (maxItemsDefault != 0) {
            withMaxItems = dirty | 0x6c00;
        } else {
            withMaxItems = withAlignment | (composer.changed(maxItemsInEachRow) ? 16384 : 8192);
        }
        int dirtyAll = withMaxItems | 0x30000;
        VerticalAlignment resolvedAlignment;
        Modifier resolvedModifier;
        if (composer.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            if (modifierDefault != 0) {
                resolvedModifier = EmptyModifier.INSTANCE;
            } else {
                resolvedModifier = modifier;
            }
            resolvedAlignment = FlowOverflow.TOP;
            if (maxItemsDefault != 0) {
                maxItemsInEachRow = Integer.MAX_VALUE;
            }
            // Forwards the change bits of modifier, horizontal and maxItemsInEachRow. The other
            // slots are passed with both bits set, so FlowRowLayout skips its composer check for
            // them.
            FlowRowLayout(resolvedModifier, horizontal, vertical, maxItemsInEachRow, FlowOverflow.CLIP, content,
                    composer, dirtyAll & 0xe000 | (dirtyAll & 0xe | 0x180000 | dirtyAll & 0x70 | 0xd80) | 0xc30000);
            // Set only for the restart lambda, so it repeats the call with the value actually
            // used.
            maxLines = Integer.MAX_VALUE;
        } else {
            // When skipped, the caller's values are kept as given so the restart lambda receives
            // them unchanged.
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedAlignment = alignment;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FlowRowDefaultsRestart(resolvedModifier, horizontal, vertical, resolvedAlignment,
                    maxItemsInEachRow, maxLines, content, changed, defaults);
        }
    }

    // Magnitude beyond a 0.2 dead zone, rescaled to 0..1 and squared.
    public static final float deadZoneMagnitude(float x, float y) {
        float length = (float) Math.sqrt(y * y + x * x);
        if (length <= 0.2F) {
            return 0.0F;
        }
        // Example: (0.6, 0) has length 0.6 and scales to (0.6 - 0.2) / 0.8 = 0.5, so the result is
        // 0.25. Lengths of 1 or more give 1.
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
        CoroutineContext context = composer.applyCoroutineContext;
        boolean changed = composer.changed(key);
        Object effect = composer.rememberedValue();
        // The effect is replaced only on first composition or when the key changes. It keeps the
        // coroutine context current at that time.
        if (changed || effect == Composer.EMPTY) {
            effect = new LaunchedEffectImpl(context, block);
            composer.updateRememberedValue(effect);
        }
    }

    public static Modifier thenToggle(Modifier modifier, boolean value, RoleSpec role, Command onValueChange) {
        return modifier.then(new ToggleElement(value, role, onValueChange));
    }

    public static final void launchedEffect(Object key1, Object key2, ComposeFunction block, Composer composer) {
        CoroutineContext context = composer.applyCoroutineContext;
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
        // Epoch day 0 was a Thursday. Adding 3 makes Monday 0 and Sunday 6.
        long remainder = (epochDayOfYearStart(year) + dayOffset + 3L) % 7L;
        // Java's % keeps the sign of the dividend. The shifted sign bit adds 7 only when the
        // remainder is negative, so the result is always 0..6. A remainder of 0 makes the mask
        // term 0, so nothing is added.
        return (int) (remainder + (7L & ((remainder ^ 7L) & (-remainder | remainder)) >> 63));
    }

    public static final void launchedEffectKeys(Object[] keys, ComposeFunction block, Composer composer) {
        CoroutineContext context = composer.applyCoroutineContext;
        Object[] keysCopy = Arrays.copyOf(keys, keys.length);
        // The key count is compared too, so adding or removing a key also replaces the effect.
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
        // Dividing by 10000 drops the mmdd part of the yyyymmdd value.
        return (int) (civilFromDays(epochDayOfYearStart(year) + dayOffset) / 10000L);
    }

    public static final void sideEffect(Callback0 effect, Composer composer) {
        // The effect runs once the pass it was recorded in has been applied.
        composer.recordSideEffect(effect);
    }




    public static final List cutoutRects(Composer composer) {
        composer.startReplaceGroup(93026447);
        WeakHashMap holders = InsetsHolder.INSTANCES;
        InsetsHolderKt.current(composer).cutout.update((Density) composer.consume(CompositionLocals.LOCAL_DENSITY));
        // Read only so that this function recomposes when the configuration changes.
        composer.consume(ViewLocals.LOCAL_CONFIGURATION);
        int sdk = Build.VERSION.SDK_INT;
        EmptyListImpl emptyList = EmptyListImpl.INSTANCE;
        // Display cutouts exist from API 28. Every return path ends the replace group opened
        // above.
        if (sdk < 28) {
            composer.end(false);
            return emptyList;
        }
        WindowInsets rootWindowInsets = ((View) composer.consume(ViewLocals.LOCAL_VIEW)).getRootWindowInsets();
        if (rootWindowInsets != null) {
            DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
            if (displayCutout != null) {
                Iterable boundingRects = displayCutout.getBoundingRects();
                ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(boundingRects, 10));
                for (Rect rect : (Iterable<Rect>) boundingRects) {
                    list.add(new RectBounds(rect.left, rect.top, rect.right, rect.bottom));
                }
                composer.end(false);
                return list;
            }
        }
        composer.end(false);
        return emptyList;
    }

    // Epoch day of January 1st of the given year.
    public static long epochDayOfYearStart(int year) {
        // The start of year Y is counted from March 1 of Y-1, which lies 306 days before January 1
        // of Y.
        long previousYear = year - 1;
        long cycles = previousYear / 400L;
        // Floor division for years before 1, as in civilFromDays. 0x190 is 400.
        if ((previousYear ^ 0x190L) < 0L && cycles * 400L != previousYear) {
            cycles += -1L;
        }
        long yearOfCycle = previousYear - 400L * cycles;
        long days = 365L * yearOfCycle;
        // Example: year 1970 gives 4 cycles and yearOfCycle 369. That is 134685 + 92 - 3 + 306 =
        // 135080 days, plus 584388 for the cycles, minus 719468, which gives 0. Year 2000 gives
        // 10957.
        return cycles * 146097L + (yearOfCycle / 4L + days - yearOfCycle / 100L + 306L) - 719468L;
    }




    public static final Object sparseGet(IntSparseArray array, int key) {
        int[] keys = array.keys;
        // keys must be sorted ascending within the first size entries.
        int index = SortUtils.binarySearch(array.size, key, keys);
        if (index >= 0) {
            Object value = array.values[index];
            // A DELETED entry reads as absent.
            if (value != DELETED) {
                return value;
            }
        }
        return null;
    }

    public static final AnimationVector copyVector(AnimationVector source) {
        AnimationVector copy = source.newVector();
        // Copies as many components as the new vector holds.
        int size = copy.getSize();
        for (int index = 0; index < size; index++) {
            copy.set(source.get(index), index);
        }
        return copy;
    }

    public static Handler createAsyncHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApi28.createAsync(looper);
        }
        try {
            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
            // Below API 28 this constructor is reached by reflection, with async set to true.
            return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null,
                    Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            // Falls back to an ordinary Handler, whose messages are not asynchronous.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the constructor itself are rethrown unwrapped.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    public void putNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    public void putThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    /**
     * Lock-based compare-and-set that compares by identity. On success it always installs the
     * tombstone.
     */
    public boolean casListeners(ResolvableFuture future, Listener expect) {
        Listener tombstone = Listener.TOMBSTONE;
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = tombstone;
        }
        return true;
    }

    public boolean casValue(ResolvableFuture future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
        }
        return true;
    }

    public boolean casWaiters(ResolvableFuture future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
        }
        return true;
    }
}
