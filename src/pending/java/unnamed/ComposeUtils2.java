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

    /**
     * Returns -1 in any of these cases: the tile has no structure, its settlement is missing,
     * relations with the player are -200 or lower, or the definition is missing or indestructible.
     */
    public static final long structureRemovalCost(int playerId, int tile, GameState state) {
        short[] structureTypes = state.structureTypes;
        Settlement settlement;
        if (structureTypes[tile] == 0) {
            settlement = null;
        } else {
            ArrayList settlements = state.settlements;
            settlement = (Settlement) ListUtils.getOrNull(state.settlementIds[tile], settlements);
        }
        if (settlement != null && settlement.relations[playerId] > -200) {
            ArrayList defs = state.config.structureDefs;
            StructureDef def = (StructureDef) ListUtils.getOrNull(StructureOps.defIndex(structureTypes[tile]), defs);
            if (def != null && !def.indestructible) {
                // Example: if scaledCost returns 120 and capacity plus bonus is 3, the cost is
                // 360. A sum below 1 still counts as 1.
                return StructureOps.scaledCost(state, 30L, TileOps.DEMOLITION, tile, 8)
                        * Math.max(1, def.capacity + def.bonus);
            }
        }
        return -1L;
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

    public static final boolean hasPresence(int playerId, int tile, GameState state) {
        ArrayList units = state.units;
        // Owning the territory is enough. Otherwise a unit or building on the tile owned by the
        // player counts, and index entries that point past their list count as absent.
        if (state.territoryOwners[tile] != playerId) {
            MapUnit unit = SharedOps.unitAt(state, tile);
            if (unit == null || unit.owner != playerId) {
                Number unitIndex = (Integer) state.unitIndexByTile.get(tile);
                if (unitIndex != null) {
                    MapUnit indexedUnit = (MapUnit) ListUtils.getOrNull(unitIndex.intValue(), units);
                    if (indexedUnit != null && indexedUnit.owner == playerId) {
                        return true;
                    }
                }
                Number buildingIndex = (Integer) state.buildingIndexByTile.get(tile);
                if (buildingIndex != null) {
                    Building building = (Building) ListUtils.getOrNull(buildingIndex.intValue(), state.buildings);
                    if (building != null && building.owner == playerId) {
                        return true;
                    }
                }
                Number secondaryIndex = (Integer) state.secondaryUnitIndexByTile.get(tile);
                if (secondaryIndex != null) {
                    MapUnit indexedUnit = (MapUnit) ListUtils.getOrNull(secondaryIndex.intValue(), units);
                    if (indexedUnit != null && indexedUnit.owner == playerId) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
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

    // The condition is packed as: bits 23-26 type, bits 20-22 operator, bits 8-19 value, bits 0-7 team index.
    public static final void ConditionEditor(Scenario scenario, int condition, int teamCount, Command onChange,
            Composer composer, int changed) {
        TaggedLambda setModifier = FlowOverflow.SET_MODIFIER;
        KeyHashUpdater updateKeyHash = FlowOverflow.UPDATE_KEY_HASH;
        TaggedLambda setKeyHash = FlowOverflow.SET_KEY_HASH;
        TaggedLambda setLocalMap = FlowOverflow.SET_LOCAL_MAP;
        TaggedLambda setMeasurePolicy = FlowOverflow.SET_MEASURE_POLICY;
        VerticalAlignment centerVertically = FlowOverflow.CENTER_VERTICALLY;
        composer.startRestartGroup(-1251529949);
        // scenario and condition are always compared through the composer. Only teamCount and
        // onChange honour the caller's stability bits.
        int scenarioDirty = (composer.changedInstance(scenario) ? 4 : 2) | changed;
        int dirty = scenarioDirty | (composer.changed(condition) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(teamCount) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onChange) ? 2048 : 1024;
        }
        // Each parameter has a 3-bit slot above bit 0. The body is skipped only when all four
        // slots read unchanged (0x492) and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ColorScheme colors = (ColorScheme) composer.consume(Locals.LOCAL_COLORS);
            // The type field is 4 bits wide. Types 8..15 all show as the single entry 8, and the
            // team they name, type - 8, goes to a second dropdown.
            int type = condition >>> 23 & 0xf;
            int shownType;
            if (type >= 8) {
                shownType = 8;
            } else {
                shownType = type;
            }
            // types and typeLabels must keep the same length and order, because the label lookup
            // pairs them by position.
            List types = ComposeUtils.listOf(new Integer[]{0, 1, 2, 3, 4, 8});
            List typeLabels = ComposeUtils.listOf(new String[]{
                    StringResources.stringResource((StringRes) ConditionStrings.TYPE_0.getValue(), composer),
                    StringResources.stringResource((StringRes) ConditionStrings.TYPE_1.getValue(), composer),
                    StringResources.stringResource((StringRes) ConditionStrings.TYPE_2.getValue(), composer),
                    StringResources.stringResource((StringRes) ConditionStrings.TYPE_3.getValue(), composer),
                    StringResources.stringResource((StringRes) ConditionStrings.TYPE_4.getValue(), composer),
                    StringResources.stringResource((StringRes) ConditionStrings.TYPE_8.getValue(), composer)});
            Integer selectedType = shownType;
            boolean labelsChanged = composer.changed(typeLabels);
            // Remembered values are stored by position in the composition. The sequence of changed
            // and rememberedValue calls must therefore stay the same between passes, except inside
            // the replace groups.
            Object typeLabelValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (labelsChanged || typeLabelValue == empty) {
                typeLabelValue = new LabelLookupLambda(typeLabels, types, (byte) 0);
                composer.updateRememberedValue(typeLabelValue);
            }
            Command typeLabel = (Command) typeLabelValue;
            int onChangeBits = dirty & 0x1c00;
            int conditionBits = dirty & 0x70;
            // The selection callbacks capture condition and onChange. They are rebuilt whenever
            // the caller reports either as changed, so a callback built from an older condition is
            // not reused.
            int typeInvalid = (onChangeBits == 2048 ? 1 : 0) | (conditionBits == 32 ? 1 : 0);
            Object typeSelected = composer.rememberedValue();
            if (typeInvalid != 0 || typeSelected == empty) {
                typeSelected = new ConditionUpdateLambda(onChange, condition, (byte) 0);
                composer.updateRememberedValue(typeSelected);
            }
            Pickers.dropdown(types, selectedType, typeLabel, 3, (Command) typeSelected, composer, 3078, 0);
            // Each branch opens its own replace group with a distinct key. This keeps remembered
            // slots apart when switching between team and non-team types.
            if (shownType == 8) {
                composer.startReplaceGroup(283400301);
                // Teams 0..7 cover types 8..15.
                List teams = ListUtils.toList(CoreUtils.until(0, 8));
                composer.startReplaceGroup(-129403010);
                ArrayList teamNames = new ArrayList<>(IterableUtils.collectionSizeOrDefault(teams, 10));
                Iterator iterator = teams.iterator();
                while (iterator.hasNext()) {
                    teamNames.add(teamName(scenario, ((Number) iterator.next()).intValue(), composer));
                }
                composer.end(false);
                Integer selectedTeam = type - 8;
                boolean namesChanged = composer.changedInstance(teamNames);
                Object teamLabelValue = composer.rememberedValue();
                if (namesChanged || teamLabelValue == empty) {
                    teamLabelValue = new ListLabelLambda(teamNames, (byte) 1);
                    composer.updateRememberedValue(teamLabelValue);
                }
                Command teamLabel = (Command) teamLabelValue;
                int teamInvalid = (conditionBits == 32 ? 1 : 0) | (onChangeBits == 2048 ? 1 : 0);
                Object teamSelected = composer.rememberedValue();
                if (teamInvalid != 0 || teamSelected == empty) {
                    teamSelected = new ConditionUpdateLambda(onChange, condition, (byte) 1);
                    composer.updateRememberedValue(teamSelected);
                }
                Pickers.dropdown(teams, selectedTeam, teamLabel, 4, (Command) teamSelected, composer, 3072, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(283632863);
                composer.end(false);
            }
            IconKind plus = IconKind.Plus;
            IconKind minus = IconKind.Minus;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            ContentSlot3 factory = UiNode.FACTORY;
            // Type 4 has no operator or value row.
            if (type != 4) {
                composer.startReplaceGroup(283699141);
                List operatorLabels = CoreUtils.stringArrayResource(
                        (StringArrayRes) ArrayResources.OPERATORS.getValue(), composer);
                // Offers operators 0..5, although the 3-bit field has room for 0..7.
                List operators = ListUtils.toList(new IntProgression(0, 5, 1));
                Integer selectedOperator = condition >>> 20 & 7;
                boolean operatorLabelsChanged = composer.changedInstance(operatorLabels);
                Object operatorLabelValue = composer.rememberedValue();
                if (operatorLabelsChanged || operatorLabelValue == empty) {
                    operatorLabelValue = new ArrayLabelLambda(operatorLabels, (byte) 0);
                    composer.updateRememberedValue(operatorLabelValue);
                }
                Command operatorLabel = (Command) operatorLabelValue;
                int operatorInvalid = (onChangeBits == 2048 ? 1 : 0) | (conditionBits == 32 ? 1 : 0);
                Object operatorSelected = composer.rememberedValue();
                if (operatorInvalid != 0 || operatorSelected == empty) {
                    operatorSelected = new ConditionUpdateLambda(onChange, condition, (byte) 2);
                    composer.updateRememberedValue(operatorSelected);
                }
                Pickers.dropdown(operators, selectedOperator, operatorLabel, 3, (Command) operatorSelected, composer,
                        3072, 0);
                // The value field is 12 bits, 0..4095.
                int value = condition >>> 8 & 0xfff;
                int maxValue = type == 0 || type == 2 ? 100 : 4095;
                Modifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                RowPolicy rowPolicy = RowKt.rowMeasurePolicy(
                        new SpacedArrangement(6.0F, true, new SharedLambda((byte) 2)), centerVertically, composer, 54);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ComposeUtils.materializeModifier(composer, rowModifier);
                // Node setup order: start the reusable node, create it on first composition or
                // reuse it otherwise, then apply the measure policy, locals, key hash and
                // modifier. The matching endGroup(true) is the first of the two below.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                SharedOps.updateNode(setMeasurePolicy, composer, rowPolicy);
                SharedOps.updateNode(setLocalMap, composer, localMap);
                SharedOps.updateNode(setKeyHash, composer, keyHash);
                SharedOps.updateKeyHash(composer, updateKeyHash);
                SharedOps.updateNode(setModifier, composer, materialized);
                boolean canStepDown;
                // The -10 and decrement buttons are disabled at 0, and the +10 and increment
                // buttons at maxValue.
                if (value > 0) {
                    canStepDown = true;
                } else {
                    canStepDown = false;
                }
                // Also keyed on value, so each button's remembered callback carries the current
                // value.
                boolean minusTenInvalid = onChangeBits == 2048 | conditionBits == 32 | composer.changed(value);
                Object minusTen = composer.rememberedValue();
                if (minusTenInvalid || minusTen == empty) {
                    minusTen = new StepLambda(onChange, value, condition, (byte) 0);
                    composer.updateRememberedValue(minusTen);
                }
                Buttons.textButton("-10", canStepDown, false, (Callback0) minusTen, composer, 6, 4);
                String decreaseLabel = StringResources.stringResource((StringRes) ValueStrings.DECREASE.getValue(),
                        composer);
                boolean canDecrease = value > 0;
                boolean decreaseInvalid = onChangeBits == 2048 | conditionBits == 32 | composer.changed(value);
                Object decrease = composer.rememberedValue();
                if (decreaseInvalid || decrease == empty) {
                    decrease = new StepLambda(onChange, value, condition, (byte) 1);
                    composer.updateRememberedValue(decrease);
                }
                Buttons.iconButton(32.0F, 390, 8, (Callback0) decrease, composer, minus, decreaseLabel, false,
                        canDecrease);
                String valueText = String.valueOf(value);
                long textColor = colors.textColor;
                TextStyle bodyStyle = TextStyles.BODY;
                TextKt.text(valueText, new WeightModifier(1.0F, true), textColor, 0L, null, null, null, 0L,
                        new TextAlignValue(3), 0L, 0, false, 1, 0, null, bodyStyle, composer, 0, 12607488, 113656);
                String increaseLabel = StringResources.stringResource((StringRes) ValueStrings.INCREASE.getValue(),
                        composer);
                boolean canIncrease = value < maxValue;
                boolean increaseInvalid = onChangeBits == 2048 | conditionBits == 32 | composer.changed(value);
                Object increase = composer.rememberedValue();
                if (increaseInvalid || increase == empty) {
                    increase = new StepLambda(onChange, value, condition, (byte) 2);
                    composer.updateRememberedValue(increase);
                }
                Buttons.iconButton(32.0F, 390, 8, (Callback0) increase, composer, plus, increaseLabel, false,
                        canIncrease);
                boolean canStepUp = value < maxValue;
                boolean plusTenInvalid = conditionBits == 32 | onChangeBits == 2048 | composer.changed(value);
                Object plusTen = composer.rememberedValue();
                if (plusTenInvalid || plusTen == empty) {
                    plusTen = new StepLambda(onChange, value, condition, (byte) 3);
                    composer.updateRememberedValue(plusTen);
                }
                Buttons.textButton("+10", canStepUp, false, (Callback0) plusTen, composer, 6, 4);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(284708191);
                composer.end(false);
            }
            // The team index is the low 8 bits and is shown 1-based.
            int team = condition & 0xff;
            Modifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            RowPolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(6.0F, true, new SharedLambda((byte) 2)),
                    centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SharedOps.updateNode(setMeasurePolicy, composer, rowPolicy);
            SharedOps.updateNode(setLocalMap, composer, localMap);
            SharedOps.updateNode(setKeyHash, composer, keyHash);
            SharedOps.updateKeyHash(composer, updateKeyHash);
            SharedOps.updateNode(setModifier, composer, materialized);
            String previousLabel = StringResources.stringResource((StringRes) TeamStrings.PREVIOUS.getValue(),
                    composer);
            boolean hasPrevious = team > 0;
            boolean previousInvalid = onChangeBits == 2048 | conditionBits == 32 | composer.changed(team);
            Object previous = composer.rememberedValue();
            if (previousInvalid || previous == empty) {
                previous = new StepLambda(onChange, team, condition, (byte) 4);
                composer.updateRememberedValue(previous);
            }
            Callback0 onPrevious = (Callback0) previous;
            Object[] formatArgs = new Object[1];
            Buttons.iconButton(32.0F, 390, 8, onPrevious, composer, minus, previousLabel, false, hasPrevious);
            StringRes teamFormat = (StringRes) ConditionStrings.TEAM_NUMBER.getValue();
            formatArgs[0] = team + 1;
            String teamText = StringResources.formatResource(teamFormat, formatArgs, composer);
            long textColor = colors.textColor;
            TextStyle bodyStyle = TextStyles.BODY;
            TextKt.text(teamText, new WeightModifier(1.0F, true), textColor, 0L, null, null, null, 0L,
                    new TextAlignValue(3), 0L, 0, false, 1, 0, null, bodyStyle, composer, 0, 12607488, 113656);
            String nextLabel = StringResources.stringResource((StringRes) TeamStrings.NEXT.getValue(), composer);
            // With teamCount 0 or 1, the next button stays disabled.
            boolean hasNext = team < teamCount - 1;
            boolean nextInvalid = onChangeBits == 2048 | conditionBits == 32 | composer.changed(team);
            Object next = composer.rememberedValue();
            if (nextInvalid || next == empty) {
                next = new StepLambda(onChange, team, condition, (byte) 5);
                composer.updateRememberedValue(next);
            }
            Buttons.iconButton(32.0F, 390, 8, (Callback0) next, composer, plus, nextLabel, false, hasNext);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConditionEditorRestart(scenario, condition, teamCount, onChange, changed);
        }
    }

    public static final void clearArea(GameState state, Player player, ClearCommand command) {
        int x2 = command.x2;
        int x1 = command.x1;
        int y1 = command.y1;
        int y2 = command.y2;
        // The rectangle is inclusive and its corners may come in any order. Rows are visited in
        // increasing y, each in increasing x.
        int minY = Math.min(y1, y2);
        int maxY = Math.max(y1, y2);
        if (minY <= maxY) {
            while (true) {
                int minX = Math.min(x1, x2);
                int maxX = Math.max(x1, x2);
                if (minX <= maxX) {
                    while (true) {
                        clearTile(state, player, minX, minY);
                        // Testing for the last column before incrementing avoids overflow when
                        // maxX is Integer.MAX_VALUE.
                        if (minX == maxX) {
                            break;
                        }
                        minX++;
                    }
                }
                if (minY == maxY) {
                    return;
                }
                minY++;
            }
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

    public static final Pair2 clearCost(GameState state, int playerId, ClearCommand command) {
        return areaCost(state, playerId, command.x1, command.y1, command.x2, command.y2, false, false);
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

    public static final void clearTile(GameState state, Player player, int x, int y) {
        byte[] roadOwners = state.roadOwners;
        int playerId = player.id;
        if (state.isInBounds(x, y)) {
            if (hasPresence(playerId, state.indexOf(x, y), state)) {
                SharedOps.execute(state, player, new TileCommand(playerId, x, y));
            }
            int tile = state.indexOf(x, y);
            byte[] roads = state.roadMasks;
            // A road is removed only when the player owns it, nothing is under construction, no
            // unit or building is indexed on the tile, and the tile is not protected.
            if (roads[tile] != 0 && roadOwners[tile] == playerId && state.constructionStages[tile] == 0
                    && !state.unitIndexByTile.containsKey(tile) && !state.buildingIndexByTile.containsKey(tile)
                    && !ProtectionOps.isProtected(state, tile)) {
                // The refund is computed from the road kind while the tile still holds its road.
                // The mask is cleared below.
                CostOps.refund(state, player, Tables.ROAD_REFUNDS[RoadOps.roadKind(state, tile)]);
                byte connections = roads[tile];
                roads[tile] = 0;
                state.roadLevels[tile] = 0;
                roadOwners[tile] = -1;
                state.roadTiles.remove(Integer.valueOf(tile));
                for (int direction = 0; direction < 4; direction++) {
                    if ((1 << direction & connections) != 0) {
                        // Direction 0 is x - 1, 1 is x + 1, 2 is y - 1 and 3 is y + 1. direction ^
                        // 1 is the opposite side.
                        int neighborX = (direction != 0 ? direction != 1 ? 0 : 1 : -1) + x;
                        int neighborY = (direction != 2 ? direction != 3 ? 0 : 1 : -1) + y;
                        if (state.isInBounds(neighborX, neighborY)) {
                            int neighbor = state.indexOf(neighborX, neighborY);
                            // Drops the neighbour's link back to this tile. If that was its only
                            // link, so the low 4 bits would become 0, the neighbour's mask is left
                            // unchanged.
                            int remaining = ~(1 << (direction ^ 1)) & roads[neighbor];
                            if ((remaining & 0xf) != 0) {
                                roads[neighbor] = (byte) remaining;
                            }
                            state.invalidate(neighborX, neighborY);
                        }
                    }
                }
                state.invalidate(x, y);
                // Road data is rebuilt once, after all mask changes for this tile.
                RoadOps.rebuildRoads(state);
            }
            int markerTile = state.indexOf(x, y);
            HashSet markers = state.markers;
            // This runs after the road step, which has already set roadOwners to -1 if it removed
            // a road. On such a tile the owner test here fails.
            if (markers.contains(markerTile) && roadOwners[markerTile] == playerId) {
                int year = yearOf(state.settings.startYear, state.currentDay());
                // The refund is the lower of this year's and last year's marker price.
                CostOps.refund(state, player, Math.min(RoadOps.markerPrice(year), RoadOps.markerPrice(year - 1)));
                markers.remove(markerTile);
                roadOwners[markerTile] = -1;
                state.invalidate(x, y);
            }
        }
    }

    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        // The mask stops the low int's sign extension from overwriting the high half. Example:
        // packFloats(1f, 0f) is 0x3F80000000000000.
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    public static final Pair2 tileDurations(GameState state, int tile) {
        // Returns the base duration, then the full duration, both scaled.
        int level = LevelOps.levelOf(state, tile);
        Long baseDuration = CostOps.scaleCost(state, LevelOps.baseDuration(level));
        Long fullDuration = CostOps.scaleCost(state, LevelOps.fullDuration(level));
        return new Pair2(baseDuration, fullDuration);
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

    public static final String teamName(Scenario scenario, int index, Composer composer) {
        String name = (String) ListUtils.getOrNull(index, scenario.teamNames);
        // An empty name counts as missing and falls back to the numbered resource, shown 1-based.
        if (name == null || name.length() <= 0) {
            name = null;
        }
        if (name == null) {
            // Distinct group keys keep the two branches' slots apart.
            composer.startReplaceGroup(223679936);
            name = StringResources.formatResource((StringRes) ValueStrings.TEAM_NAME_FALLBACK.getValue(),
                    new Object[]{index + 1}, composer);
        } else {
            composer.startReplaceGroup(223678076);
        }
        composer.end(false);
        return name;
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

    public static final void ConditionsDialog(EditorModel model, Callback0 onDismiss, Composer composer,
            int changed) {
        composer.startRestartGroup(-517488908);
        int dirty = (composer.changedInstance(model) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Scenario initial = model.scenario;
            boolean modelChanged = composer.changedInstance(model);
            Object producer = composer.rememberedValue();
            if (modelChanged || producer == Composer.EMPTY) {
                producer = new LoadScenarioLambda(model, null, (byte) 1);
                composer.updateRememberedValue(producer);
            }
            // The scenario starts as model.scenario and is replaced by what the producer loads. It
            // is keyed on model.
            Scenario scenario = (Scenario) CoreUtils.produceState(initial, model, (ComposeFunction) producer, composer,
                    dirty << 3 & 0x70).getValue();
            // Until a scenario is available nothing is drawn. The restart group must still be
            // ended and its restart lambda registered.
            if (scenario == null) {
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new ConditionsDialogRestart(model, onDismiss, changed, (byte) 0);
                    return;
                }
                return;
            }
            int localValue = ((Number) composer.consume(Locals.LOCAL_INT)).intValue();
            ColorScheme colors = (ColorScheme) composer.consume(Locals.LOCAL_COLORS);
            Dialogs.dialog(StringResources.stringResource((StringRes) ConditionStrings.DIALOG_TITLE.getValue(),
                    composer), onDismiss, IconKind.Calendar, 0.0F, false, null, null, null,
                    StructureOps.rememberLambda(1649138297,
                            new ConditionsContentLambda(scenario, model, localValue, colors, (byte) 5), composer),
                    composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConditionsDialogRestart(model, onDismiss, changed, (byte) 1);
        }
    }

    public static final void sendCondition(EditorModel model, int index, int condition, int value) {
        // The value is clamped to the 12-bit field, 0..4095. The send result is not checked.
        UpdateCommand command = new UpdateCommand(index, condition, CoreUtils.coerceIn(value, 0, 4095), null);
        model.commands.trySend(command);
    }

    public static final Pair2 areaCost(GameState state, int playerId, int x1, int y1, int x2, int y2,
            boolean includeHazards, boolean includeStructures) {
        ArrayList players = state.players;
        byte[] roadOwners = state.roadOwners;
        byte[] construction = state.constructionStages;
        HashMap unitIndex = state.unitIndexByTile;
        HashMap buildingIndex = state.buildingIndexByTile;
        HashMap zoneIndex = state.zoneIndexByTile;
        Object player = ListUtils.getOrNull(playerId, players);
        long total = 0L;
        // An unknown player yields (0, 0).
        if (player == null) {
            Long zeroCost = 0L;
            Integer zeroCount = 0;
            return new Pair2(zeroCost, zeroCount);
        }
        HashSet countedZones = new HashSet<>();
        HashSet countedGroups = new HashSet<>();
        int minY = Math.min(y1, y2);
        int maxY = Math.max(y1, y2);
        int count;
        if (minY <= maxY) {
            total = 0L;
            count = 0;
            while (true) {
                int minX = Math.min(x1, x2);
                int maxX = Math.max(x1, x2);
                if (minX <= maxX) {
                    while (true) {
                        if (state.isInBounds(minX, minY)) {
                            int tile = state.indexOf(minX, minY);
                            Number zone = (Integer) zoneIndex.get(tile);
                            TileCost cost;
                            // A zone or group is charged only once per call. Later tiles of one
                            // already counted get a zero-cost entry, and because tiles are visited
                            // row by row, the first tile reached pays.
                            if (zone != null && countedZones.contains(zone.intValue())) {
                                cost = new TileCost(57, 0L, false);
                            } else {
                                Number group = (Integer) state.groupIndexByTile.get(tile);
                                if (group != null && countedGroups.contains(group.intValue())) {
                                    cost = new TileCost(61, 0L, false);
                                } else if (hasPresence(playerId, tile, state) && !TileOps.isBlocked(state, tile)) {
                                    Building building = SharedOps.buildingAt(state, tile);
                                    resolved: {
                                        if (building != null) {
                                            ArrayList tasks = state.tasks;
                                            if (tasks == null || !tasks.isEmpty()) {
                                                int size = tasks.size();
                                                int position = 0;
                                                while (position < size) {
                                                    Object item = tasks.get(position);
                                                    position++;
                                                    Task task = (Task) item;
                                                    if (task != null && (task.targetId() == building.id
                                                            && task.active)) {
                                                        cost = new TileCost(63, 0L, false);
                                                        break resolved;
                                                    }
                                                }
                                            }
                                        }
                                        if (state.lockedTiles.containsKey(tile)) {
                                            cost = new TileCost(61, 0L, false);
                                        } else if (unitIndex.containsKey(tile)) {
                                            if (ProtectionOps.isProtected(state, tile)) {
                                                cost = new TileCost(63, 0L, false);
                                            } else {
                                                // A tile holding an unprotected unit costs a scaled
                                                // 400.
                                                long scaled = CostOps.scaleCost(state, 400L);
                                                cost = new TileCost(52, scaled, false);
                                            }
                                        } else {
                                            PathResult path = PathOps.findPath(playerId, tile, state);
                                            pathResolved: {
                                                if (path != null) {
                                                    long pathCost = path.cost;
                                                    if (!path.reachable) {
                                                        cost = new TileCost(63, 0L, false);
                                                    } else {
                                                        int pathGroup = path.group;
                                                        if (pathGroup >= 0) {
                                                            countedGroups.add(pathGroup);
                                                            long scaled = CostOps.scaleCost(state, pathCost);
                                                            cost = new TileCost(60, scaled, false);
                                                        } else {
                                                            Building target = SharedOps.buildingAt(state, tile);
                                                            boolean counted = target != null && target.kind == 2;
                                                            long scaled = CostOps.scaleCost(state, pathCost);
                                                            cost = new TileCost(44, scaled, counted);
                                                        }
                                                    }
                                                } else {
                                                    Building target = SharedOps.buildingAt(state, tile);
                                                    if (target != null) {
                                                        if (!target.isActive()) {
                                                            target = null;
                                                        }
                                                        if (target != null) {
                                                            ArrayList orders = state.orders;
                                                            ordersChecked: {
                                                                if (orders == null || !orders.isEmpty()) {
                                                                    int size = orders.size();
                                                                    int position = 0;
                                                                    Order order;
                                                                    do {
                                                                        if (position >= size) {
                                                                            break ordersChecked;
                                                                        }
                                                                        Object item = orders.get(position);
                                                                        position++;
                                                                        order = (Order) item;
                                                                    } while (order == null || !order.active
                                                                            || order.targetId != target.id);
                                                                    cost = new TileCost(63, 0L, false);
                                                                    break resolved;
                                                                }
                                                            }
                                                            // An active building with no matching active order
                                                            // costs a scaled 1500.
                                                            long scaled = CostOps.scaleCost(state, 1500L);
                                                            cost = new TileCost(12, scaled, true);
                                                            break pathResolved;
                                                        }
                                                    }
                                                    long duration = 1500L;
                                                    Number zoneValue = (Integer) zoneIndex.get(tile);
                                                    if (zoneValue != null) {
                                                        int zoneId = zoneValue.intValue();
                                                        Zone zoneItem = (Zone) state.zones.get(zoneId);
                                                        if (zoneItem == null) {
                                                            cost = new TileCost(63, 0L, false);
                                                        } else if (ContentOps.isZoneLocked(state, zoneItem)) {
                                                            cost = new TileCost(63, 0L, false);
                                                        } else {
                                                            countedZones.add(zoneId);
                                                            long scaled = CostOps.scaleCost(state, ContentOps.zoneCost(
                                                                    zoneItem, LevelOps.zoneLevel(state, zoneItem)));
                                                            cost = new TileCost(56, scaled, false);
                                                        }
                                                    } else {
                                                        // The base duration is 1500. Buildings use 6000 at
                                                        // level 1 and 24000 at level 2. Without a building,
                                                        // an upgrading tile uses the full duration, a tile
                                                        // under construction the base duration, and any
                                                        // other tile 0.
                                                        int level = LevelOps.levelOf(state, tile);
                                                        if (buildingIndex.containsKey(tile)) {
                                                            if (level != 1) {
                                                                if (level == 2) {
                                                                    duration = 24000L;
                                                                }
                                                            } else {
                                                                duration = 6000L;
                                                            }
                                                        } else if (SharedOps.isUpgrading(state, tile)) {
                                                            duration = LevelOps.fullDuration(level);
                                                        } else if (construction[tile] != 0) {
                                                            duration = LevelOps.baseDuration(level);
                                                        } else {
                                                            duration = 0L;
                                                        }
                                                        long scaled = duration != 0L
                                                                ? CostOps.scaleCost(state, duration) : 0L;
                                                        int[] directions = Tables.EDGE_DIRECTIONS;
                                                        // Adds a scaled 200 for each of the six edge
                                                        // directions with edge work, then 300 for a tile
                                                        // mark and 3000 for a special tile. Example: two
                                                        // edges with work plus a mark add scaleCost(200)
                                                        // twice and scaleCost(300) once.
                                                        for (int index = 0; index < 6; index++) {
                                                            int direction = directions[index];
                                                            if (state.edgeWorks.containsKey(
                                                                    SharedOps.edgeKey(tile, direction, 0))) {
                                                                scaled = CostOps.scaleCost(state, 200L) + scaled;
                                                            }
                                                        }
                                                        if (state.tileMarks[tile] != 0) {
                                                            scaled += CostOps.scaleCost(state, 300L);
                                                        }
                                                        if (state.specialTiles.contains(tile)) {
                                                            scaled += CostOps.scaleCost(state, 3000L);
                                                        }
                                                        boolean hasBuilding = buildingIndex.containsKey(tile);
                                                        cost = new TileCost(40, scaled, hasBuilding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    cost = new TileCost(63, 0L, false);
                                }
                            }
                            long tileTotal = -cost.cost;
                            boolean counted;
                            // The road refund is added only when the tile's cost entry is not
                            // blocked and the road would be removed by clearTile's rules. A
                            // construction stage, unit or building on the tile must be covered by
                            // the matching flag of the cost entry.
                            if (!cost.blocked && state.roadMasks[tile] != 0 && roadOwners[tile] == playerId
                                    && !ProtectionOps.isProtected(state, tile)
                                    && (construction[tile] == 0 || cost.clearsConstruction)
                                    && (!unitIndex.containsKey(tile) || cost.clearsUnit)
                                    && (!buildingIndex.containsKey(tile) || cost.clearsBuilding)) {
                                tileTotal -= CostOps.scaleCost(state, Tables.ROAD_REFUNDS[RoadOps.roadKind(state, tile)]);
                                counted = true;
                            } else {
                                counted = cost.counted;
                            }
                            if (state.markers.contains(tile) && roadOwners[tile] == playerId) {
                                int year = yearOf(state.settings.startYear, state.currentDay());
                                tileTotal -= CostOps.scaleCost(state,
                                        Math.min(RoadOps.markerPrice(year), RoadOps.markerPrice(year - 1)));
                                counted = true;
                            }
                            if (includeHazards) {
                                int hazardBits = TileFlagBits.HAZARD;
                                // Hazards use the low 2 flag bits, the same test demolishTile
                                // uses.
                                if ((state.tileFlags[tile] & 3) > 0) {
                                    tileTotal += TileOps.hazardCost(state, tile);
                                    counted = true;
                                }
                            }
                            if (includeStructures) {
                                long removalCost = structureRemovalCost(playerId, tile, state);
                                if (removalCost >= 0L) {
                                    tileTotal += removalCost;
                                    counted = true;
                                }
                            }
                            // Only tiles where something applies add to total and count.
                            if (counted) {
                                total += tileTotal;
                                count++;
                            }
                        }
                        if (minX == maxX) {
                            break;
                        }
                        minX++;
                    }
                }
                if (minY == maxY) {
                    break;
                }
                minY++;
            }
        } else {
            count = 0;
        }
        Long totalValue = total;
        Integer countValue = count;
        return new Pair2(totalValue, countValue);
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

    public static final void demolishTile(GameState state, Player player, int x, int y) {
        short[] structureTypes = state.structureTypes;
        int playerId = player.id;
        if (state.isInBounds(x, y)) {
            // Clearing runs first, then hazard removal, then structure removal. If the hazard
            // cannot be paid, the method returns and the structure stays.
            clearTile(state, player, x, y);
            int tile = state.indexOf(x, y);
            int hazardBits = TileFlagBits.HAZARD;
            if ((state.tileFlags[tile] & 3) > 0) {
                long hazardCost = TileOps.hazardCost(state, tile);
                if (player.funds < hazardCost) {
                    return;
                }
                CostOps.charge(state, player, 0, hazardCost);
                StructureOps.clearHazard(state, player, tile);
            }
            int structureTile = state.indexOf(x, y);
            // A cost of -1 means the structure may not be removed.
            long removalCost = structureRemovalCost(playerId, structureTile, state);
            // A non-negative cost already implies a settlement with relation above -200 and a
            // removable definition, so the get below finds that definition.
            if (removalCost >= 0L && player.funds >= removalCost) {
                Settlement settlement;
                if (structureTypes[structureTile] == 0) {
                    settlement = null;
                } else {
                    ArrayList settlements = state.settlements;
                    settlement = (Settlement) ListUtils.getOrNull(state.settlementIds[structureTile], settlements);
                }
                if (settlement != null) {
                    StructureDef def = (StructureDef) state.config.structureDefs
                            .get(StructureOps.defIndex(structureTypes[structureTile]));
                    CostOps.charge(state, player, 0, removalCost);
                    structureTypes[structureTile] = 0;
                    state.structureLevels[structureTile] = 0;
                    // The structure count and capacity never go below 0.
                    settlement.structureCount = Math.max(0, settlement.structureCount - 1);
                    settlement.setCapacity(Math.max(0, settlement.capacity - def.capacity));
                    int[] relations = settlement.relations;
                    // Each demolition lowers relations by 60, floored at -1000. Starting from 0,
                    // four demolitions are allowed: after them the relation is -240 and
                    // structureRemovalCost returns -1.
                    relations[playerId] = Math.max(-1000, relations[playerId] - 60);
                    state.settlementsDirty = true;
                    state.statsDirty = true;
                    state.invalidate(x, y);
                }
            }
        }
    }

    public static final void demolishArea(GameState state, Player player, DemolishCommand command) {
        int x2 = command.x2;
        int x1 = command.x1;
        int y1 = command.y1;
        int y2 = command.y2;
        int minY = Math.min(y1, y2);
        int maxY = Math.max(y1, y2);
        if (minY <= maxY) {
            while (true) {
                int minX = Math.min(x1, x2);
                int maxX = Math.max(x1, x2);
                if (minX <= maxX) {
                    while (true) {
                        demolishTile(state, player, minX, minY);
                        if (minX == maxX) {
                            break;
                        }
                        minX++;
                    }
                }
                if (minY == maxY) {
                    return;
                }
                minY++;
            }
        }
    }

    public static final Pair2 demolishCost(GameState state, int playerId, DemolishCommand command) {
        return areaCost(state, playerId, command.x1, command.y1, command.x2, command.y2, true, true);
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
