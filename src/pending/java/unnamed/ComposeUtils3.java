/*
 * Static helpers for UI modifier chains, pointer and text input, task contexts, binary streams and
 * a simulated world map, plus shared constant singletons and tables. Most methods are stateless
 * and work only on the objects passed in. Pointer positions are two floats packed into a long,
 * with x in the high 32 bits and y in the low 32. The stream helpers read and write fixed-width
 * little-endian integers and zlib data. The world-map helpers derive a yearly day range and pack
 * how it differs from 2025 into a single marker value.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.HandwritingGesture;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import sun.misc.Unsafe;

public abstract class ComposeUtils3 {
    public static final LayoutArrangement MARKER = new LayoutArrangement((byte) 16);
    public static final KeyedLambda FIRST_KEYED_LAMBDA = new KeyedLambda(636288403, false, new SharedLambda((byte) 0));
    public static final KeyedLambda SECOND_KEYED_LAMBDA = new KeyedLambda(-1357803046, false, new SharedLambda((byte) 1));
    /**
     * findSegment compares each segment's next link against this sentinel and returns it as soon
     * as it is reached.
     */
    public static final StateMarker CLOSED = new StateMarker("CLOSED", (byte) 1);
    public static final FlagState INITIAL_FLAG_STATE = new FlagState(false);
    public static final ColorRole DISABLED_LABEL_COLOR = ColorRole.OnSurface;
    public static final float DISABLED_LABEL_OPACITY = 0.38f;
    /**
     * The disabled label, leading icon, trailing icon and outline colors are chained to one
     * another, so all four resolve to ColorRole.OnSurface, and the label and both icons also share
     * the 0.38 opacity.
     */
    public static final ColorRole DISABLED_LEADING_ICON_COLOR = DISABLED_LABEL_COLOR;
    public static final float DISABLED_LEADING_ICON_OPACITY = 0.38f;
    public static final ColorRole DISABLED_TRAILING_ICON_COLOR = DISABLED_LEADING_ICON_COLOR;
    public static final float DISABLED_TRAILING_ICON_OPACITY = 0.38f;
    public static final ColorRole DISABLED_OUTLINE_COLOR = DISABLED_TRAILING_ICON_COLOR;
    public static final ColorRole LEADING_ICON_COLOR = ColorRole.OnSurfaceVariant;
    public static final float LEADING_ICON_SIZE = 24.0f;
    public static final ColorRole TRAILING_ICON_COLOR = LEADING_ICON_COLOR;
    public static final float TRAILING_ICON_SIZE = 24.0f;
    public static final IndexedFunction SHARED_FUNCTION = new IndexedFunction((byte) 8);
    public static final SharedLambda SHARED_LAMBDA = new SharedLambda((byte) 2);
    public static final StateMarker NONE = new StateMarker("NONE", (byte) 1);
    public static final StateMarker PENDING = new StateMarker("PENDING", (byte) 1);
    public static final long[] DELAY_STEPS_MS = {3000L, 8000L, 15000L, 20000L, 40000L, 60000L, 100000L};
    public static final int[] SHORT_STEPS = {10, 15, 20};
    public static final int[] LONG_STEPS = {30, 60, 100};

    public static Modifier addNestedScroll(Modifier modifier, SharedFlowHolder shared) {
        return modifier.chain(new FlowElement(shared));
    }

    /**
     * Merges the scope's context with the extra one through mergeAnd. It then adds the default
     * dispatcher only when the result is not that dispatcher and has nothing under DISPATCHER_KEY,
     * so a dispatcher supplied by either context is never replaced.
     */
    public static final CoroutineContext resolveModifier(CoroutineScope scope, CoroutineContext modifier) {
        CoroutineContext merged = mergeAnd(scope.getCoroutineContext(), modifier, true);
        CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
        if (merged != dispatcher && merged.get(ContinuationInterceptor.KEY) == null) {
            return merged.plus(dispatcher);
        }
        return merged;
    }

    /**
     * Returns true when the 2020 year offset plus a climate shift and a latitude shift drops below
     * -20. The latitude shift runs from about -25 to +25 as y goes across the map height, minus 6
     * for each unit that averageCorners exceeds 4. Example: height 100, y 90, corner average 4
     * gives (90 - 50) * 50 / 100 - 0 = 20.
     */
    public static final boolean isCalendarExpired(int x, int y, WorldMap worldMap) {
        // getClass() throws NullPointerException right away if worldMap is null.
        worldMap.getClass();
        int height = worldMap.config.height;
        // A height below 1 is divided as 1, which keeps an empty map from dividing by zero.
        int latitudeShift = (y - height / 2) * 50 / (height < 1 ? 1 : height) - (GameUtil2.averageCorners(x, y, worldMap) - 4) * 6;
        ByteGrid climate = worldMap.config.climate;
        climate.getClass();
        int climateShift = NumberUtil.magnitude(MiscUtils.signedOffsets[climate.ordinal()]) / 12;
        return MiscUtils.yearOffset(2020) + climateShift + latitudeShift < -20;
    }

    /**
     * Compares whole + fraction/256 against limit scaled by (100 + 25 * step) percent. When step
     * is 0, fraction is ignored and whole is compared to limit directly. The math is done in long
     * so whole * 256 * 100 cannot overflow. Example: whole 5, fraction 128, limit 5, step 1 gives
     * 140800 < 160000, so true.
     */
    public static final boolean isLessThanRatio(int whole, int fraction, int limit, int step) {
        return step == 0 ? whole < limit : (whole * 256L + fraction) * 100L < limit * 256L * (step * 25 + 100);
    }

    public static final Modifier withCallback(Modifier modifier, Command command) {
        return modifier.chain(new CommandElement(command));
    }

    public static Modifier withGestures(Modifier modifier, boolean enabled, InteractionTracker tracker, ContentSlot3 contentSlot3) {
        return modifier.chain(new GestureElement(enabled, tracker, contentSlot3));
    }

    public static final Modifier withPointerModifier(Modifier modifier, CallbackQueue callbackQueue) {
        return modifier.chain(new CallbackQueueElement(callbackQueue));
    }

    /**
     * Returns false while the node or its outer coordinator is detached. Otherwise it tests the
     * point against the target's rectangle placed at its root position, with all edges inclusive.
     * target.size holds width and height as ints in its high and low halves, while positions hold
     * float bits.
     */
    public static final boolean isPointInBounds(LayoutTarget target, long point) {
        if (!target.node.attached) {
            return false;
        }
        LayoutCoordinator coordinator = DirectionTables.requireLayoutNode(target).nodes.outerCoordinator;
        if (!coordinator.layoutScope.attached) {
            return false;
        }
        long origin = coordinator.localToRoot(0L);
        float left = Float.intBitsToFloat((int) (origin >> 32));
        float top = Float.intBitsToFloat((int) (origin & 4294967295L));
        float height = (int) (target.size & 4294967295L);
        float right = left + ((int) (target.size >> 32));
        float pointX = Float.intBitsToFloat((int) (point >> 32));
        if (left <= pointX && pointX <= right) {
            float pointY = Float.intBitsToFloat((int) (point & 4294967295L));
            if (top <= pointY && pointY <= top + height) {
                return true;
            }
        }
        return false;
    }

    /**
     * With fallback text, the text is committed with a cursor position of 1 and 5 is returned.
     * Without it, nothing is dispatched and 3 is returned.
     */
    public static int fallbackToText(HandwritingGesture handwritingGesture, ActionDispatcher actionDispatcher) {
        String fallbackText;
        fallbackText = handwritingGesture.getFallbackText();
        if (fallbackText == null) {
            return 3;
        }
        actionDispatcher.invoke(new CommitTextCommand(fallbackText, 1));
        return 5;
    }

    /**
     * A missing view holder and a holder without a view both end in throwIllegalState, so a normal
     * return always carries a view.
     */
    public static final View getInteropView(BaseModifierNode modifierNode) {
        MeasureSpecs interopViewFactoryHolder = DirectionTables.requireLayoutNode(modifierNode.node).viewHolder;
        View view = interopViewFactoryHolder != null ? interopViewFactoryHolder.getInteropView() : null;
        if (view == null) {
            Logger.throwIllegalState("Could not fetch interop view");
        }
        return view;
    }

    /**
     * Places the host view at the node's root position, rounded to whole pixels, and keeps its
     * measured width and height.
     */
    public static final void layoutByOffset(HostView hostView, FocusModifier focusModifier) {
        long position = focusModifier.outerCoordinator.localToRoot(0L);
        int left = Math.round(Float.intBitsToFloat((int) (position >> 32)));
        int top = Math.round(Float.intBitsToFloat((int) (position & 4294967295L)));
        hostView.layout(left, top, hostView.getMeasuredWidth() + left, hostView.getMeasuredHeight() + top);
    }

    /**
     * Computes the movement since the previous sample. With an orientation, the previous position
     * is first cut down to one component (axis 1 takes x, axis 2 takes y) and placed on the
     * orientation's axis with the other component set to 0. This mirrors what rawOffset does to
     * the current position. Example: axis 2, Vertical, previous (3, 7) becomes (0, 7). A null
     * orientation or any other axis leaves the previous position whole.
     */
    public static final long adjustedOffset(Pointer touchSample, Orientation orientation, PointerAxis pointerAxis, boolean includeConsumed) {
        long offset = touchSample.previousPosition;
        if (orientation != null) {
            int axis = pointerAxis.value;
            if (axis == 1) {
                float value = Float.intBitsToFloat((int) (offset >> 32));
                if (orientation == Orientation.Horizontal) {
                    offset = ((long) Float.floatToRawIntBits(value) << 32) | ((long) Float.floatToRawIntBits(0.0f) & 4294967295L);
                } else {
                    offset = ((long) Float.floatToRawIntBits(0.0f) << 32) | ((long) Float.floatToRawIntBits(value) & 4294967295L);
                }
            } else if (axis == 2) {
                float value = Float.intBitsToFloat((int) (offset & 4294967295L));
                if (orientation == Orientation.Horizontal) {
                    offset = ((long) Float.floatToRawIntBits(value) << 32) | ((long) Float.floatToRawIntBits(0.0f) & 4294967295L);
                } else {
                    offset = ((long) Float.floatToRawIntBits(0.0f) << 32) | ((long) Float.floatToRawIntBits(value) & 4294967295L);
                }
            }
        }
        // Both positions are projected the same way before Duration2.subtract combines them. A
        // consumed sample yields 0 unless includeConsumed is true.
        long delta = DrawScope.subtractOffsets(rawOffset(touchSample, orientation, pointerAxis), offset);
        return (includeConsumed || !touchSample.consumed) ? delta : 0L;
    }

    /**
     * Projects the current position. A null orientation, or an axis other than 1 or 2, returns it
     * unchanged. Otherwise the chosen component goes to x for Horizontal and to y for any other
     * orientation.
     */
    public static final long rawOffset(Pointer touchSample, Orientation orientation, PointerAxis pointerAxis) {
        if (orientation == null) {
            return touchSample.position;
        }
        int axis = pointerAxis.value;
        float value;
        if (axis == 1) {
            value = Float.intBitsToFloat((int) (touchSample.position >> 32));
        } else {
            if (axis != 2) {
                return touchSample.position;
            }
            value = Float.intBitsToFloat((int) (touchSample.position & 4294967295L));
        }
        long xBits;
        long yBits;
        if (orientation == Orientation.Horizontal) {
            xBits = Float.floatToRawIntBits(value);
            yBits = Float.floatToRawIntBits(0.0f);
        } else {
            xBits = Float.floatToRawIntBits(0.0f);
            yBits = Float.floatToRawIntBits(value);
        }
        // The mask keeps the sign extension of yBits, which happens for negative floats, out of
        // the high half that holds x.
        return (xBits << 32) | (yBits & 4294967295L);
    }

    /**
     * Loops because one read may return fewer bytes than requested. Reaching end of stream early
     * ends in throwIllegalState naming the wanted length. A length of 0 returns an empty array
     * without reading.
     */
    public static byte[] readExactly(InputStream inputStream, int length) throws IOException {
        byte[] buffer = new byte[length];
        int read;
        for (int offset = 0; offset < length; offset += read) {
            read = inputStream.read(buffer, offset, length - offset);
            if (read < 0) {
                Logger.throwIllegalState(LanguageQualifier.concatInt("Not enough bytes to read: ", length));
                return null;
            }
        }
        return buffer;
    }

    /**
     * Inflates a zlib stream that must be exactly compressedLength bytes long into a buffer of
     * exactly uncompressedLength bytes. Input is fed in 2048-byte chunks. The loop stops when the
     * inflater finishes, asks for a dictionary, or the expected number of compressed bytes has
     * been read.
     */
    public static byte[] inflateBytes(FileInputStream fileInputStream, int compressedLength, int uncompressedLength) throws IOException {
        Inflater inflater = new Inflater();
        try {
            int totalRead = 0;
            int totalInflated = 0;
            byte[] output = new byte[uncompressedLength];
            byte[] chunk = new byte[2048];
            while (!inflater.finished() && !inflater.needsDictionary()) {
                if (totalRead >= compressedLength) {
                    break;
                }
                int read = fileInputStream.read(chunk);
                if (read < 0) {
                    // A stream shorter than compressedLength is reported as invalid data, with the
                    // counts read and expected.
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalRead + " bytes. Expected " + compressedLength + " bytes");
                }
                inflater.setInput(chunk, 0, read);
                try {
                    // Each inflate writes at totalInflated and is capped by the space left, so the
                    // output never grows beyond uncompressedLength.
                    totalInflated += inflater.inflate(output, totalInflated, uncompressedLength - totalInflated);
                    totalRead += read;
                } catch (DataFormatException e) {
                    String message = e.getMessage();
                    throw new IllegalStateException(message);
                }
            }
            // Success needs all compressed bytes consumed and the inflater finished. A dictionary
            // request or an output buffer that is too small ends in one of these two exceptions.
            if (totalRead != compressedLength) {
                throw new IllegalStateException(("Didn't read enough bytes during decompression. expected=" + compressedLength + " actual=" + totalRead).toString());
            }
            if (inflater.finished()) {
                return output;
            }
            throw new IllegalStateException("Inflater did not finish".toString());
        } finally {
            // end() frees the inflater's native memory on every path, including the exceptions
            // above.
            inflater.end();
        }
    }

    /**
     * Little-endian: byte i is shifted left by 8 * i, so the bytes 0x34, 0x12 with length 2 give
     * 0x1234. Masking with 255 keeps bytes at or above 0x80 from sign-extending. Lengths up to 8
     * fit in a long.
     */
    public static long readLong(InputStream inputStream, int length) throws IOException {
        byte[] bytes = readExactly(inputStream, length);
        long value = 0;
        for (int i = 0; i < length; i++) {
            value += (long) (bytes[i] & 255) << (i * 8);
        }
        return value;
    }

    /**
     * Inverse of readLong. It writes the low length bytes of value, least significant first, and
     * drops the higher bytes. Example: 0x1234 with length 2 writes 0x34 and then 0x12.
     */
    public static void writeLong(OutputStream outputStream, long value, int length) throws IOException {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) ((value >> (i * 8)) & 255);
        }
        outputStream.write(bytes);
    }

    /**
     * Drops every frame up to and including the last one whose class name equals str, so the trace
     * starts at that class's caller. With no match, lastIndex stays -1 and the full trace is kept.
     */
    public static void trimStackTrace(RuntimeException e, String str) {
        StackTraceElement[] stackTrace = e.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            if (str.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        e.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
    }

    /**
     * Strips this class's own frames so the trace starts where the property was read, then throws.
     * This method never returns normally.
     */
    public static void throwLateinitNotInitialized(String propertyName) {
        LateinitException exception = new LateinitException(LanguageQualifier.concat3("lateinit property ", propertyName, " has not been initialized"));
        trimStackTrace(exception, ComposeUtils3.class.getName());
        throw exception;
    }

    // throwLateinitNotInitialized under the name property readers call.
    public static void throwLateinit(String propertyName) {
        throwLateinitNotInitialized(propertyName);
    }

    // Open-addressed insert; gives up once the set holds 200000 entries.
    public static final boolean addToIntSet(ChunkBuffer chunkBuffer, int[] values, Counter counter, int value) {
        int[] keys = (int[]) chunkBuffer.keys;
        // Multiplicative hash. The unsigned shift drops the low bits before the mask picks a slot,
        // and slot & mask wraps each probe back into the table.
        int slot = (value * (-1640531527)) >>> 7;
        boolean[] used = (boolean[]) chunkBuffer.used;
        int mask = chunkBuffer.mask;
        while (true) {
            int index = slot & mask;
            if (!used[index]) {
                used[index] = true;
                keys[index] = value;
                int size = chunkBuffer.size + 1;
                chunkBuffer.size = size;
                // At the limit, the key is already in the table but is not appended to values. The
                // false result tells the caller to stop adding.
                if (size >= 200000) {
                    return false;
                }
                // counter.count is the next free index in values, so values lists new keys in
                // insertion order. A key that is already present returns true without touching
                // values.
                int count = counter.count;
                counter.count = count + 1;
                values[count] = value;
                return true;
            }
            if (keys[index] == value) {
                return true;
            }
            slot = index + 1;
        }
    }

    /**
     * Returns 0 when progression is off or the year is before 2030. Otherwise it adds one step per
     * decade, starting at 1 and capped at 7. Examples: 2030 gives 1, 2055 gives 3, and 2100 gives
     * 8, which is capped to 7.
     */
    public static final int getWeekIndex(WorldMap worldMap, int year) {
        worldMap.getClass();
        if (!worldMap.config.progressionEnabled || year < 2030) {
            return 0;
        }
        return Math.min(7, ((year - 2030) / 10) + 1);
    }

    // Packs how the day range of the given year differs from the 2025 range into one 24-bit value.
    public static final void drawDayMarks(WorldMap worldMap, int year) {
        worldMap.getClass();
        // Runs only for decade years from 2030 on, with both features enabled.
        if (!worldMap.config.dayMarksEnabled || year % 10 != 0 || getWeekIndex(worldMap, year) == 0) {
            return;
        }
        ByteGrid climate = worldMap.config.climate;
        climate.getClass();
        DayRange baseRange = computeRange(climate, 2025);
        int baseEnd = baseRange.end;
        int baseStart = baseRange.start;
        DayRange range = computeRange(climate, year);
        int end = range.end;
        int start = range.start;
        int packed;
        // Both ranges must exist, since computeRange leaves start at -1 when no day qualifies.
        // Otherwise all 24 bits are set to 16777215.
        if (baseStart >= 0 && start >= 0) {
            // The low byte is how many days later the range starts than in 2025, and the middle
            // byte is how many days earlier it ends. The high byte is how much shorter the range
            // is. Each is clamped to 0..254. Example: base 200..300 and year 210..290 give 10, 10
            // and 20, packed as 0x140A0A.
            int startShift = BoardUtils2.coerceInInt(start - baseStart, 0, 254);
            int endShift = BoardUtils2.coerceInInt(baseEnd - end, 0, 254);
            packed = (BoardUtils2.coerceInInt(365 - (start < 0 ? 0 : end - start) - (365 - (baseStart < 0 ? 0 : baseEnd - baseStart)), 0, 254) & 255) << 16
                    | ((startShift & 255) | (endShift & 255) << 8);
        } else {
            packed = 16777215;
        }
        // Stores the packed value through CostTable.writeMarker under index 46.
        CostTable.writeMarker(46, packed, worldMap);
    }

    /**
     * Scans 365 days starting at day 181, switching to the next year once the day passes 364. It
     * records the first day whose computed value is below -24, and one past the last such day. Day
     * numbers keep counting past 364 instead of wrapping: a single match at day 35 of the next
     * year gives 400..401. With no match, both stay -1.
     */
    public static final DayRange computeRange(ByteGrid byteGrid, int year) {
        byteGrid.getClass();
        int first = -1;
        int last = -1;
        for (int day = 0; day < 365; day++) {
            int shiftedDay = day + 181;
            if (MiscUtils.computeDayValue(byteGrid, shiftedDay >= 365 ? year + 1 : year, shiftedDay % 365) + 24 < 0) {
                if (first < 0) {
                    first = day + 181;
                }
                last = day + 182;
            }
        }
        return new DayRange(first, last);
    }

    /**
     * Compresses with level 1 into a zlib stream. Closing the stream at the end of the try block
     * writes the final block before the buffer is read. end() releases the deflater, which was
     * created here and handed to the stream.
     */
    public static byte[] deflate(byte[] data) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(data);
        } finally {
            deflater.end();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Writes two bytes, low byte first; any bits above 16 are dropped.
     */
    public static void writeShort(ByteArrayOutputStream byteArrayOutputStream, int value) throws IOException {
        writeLong(byteArrayOutputStream, value, 2);
    }

    /**
     * A null value sorts before any non-null one. The same reference, including two nulls,
     * compares as 0 without calling compareTo.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        return comparable2 == null ? 1 : comparable.compareTo(comparable2);
    }

    /**
     * Returns exactly -1, 0 or 1, and never overflows the way subtracting the two ints could.
     */
    public static int compareInts(int first, int second) {
        if (first < second) {
            return -1;
        }
        return first == second ? 0 : 1;
    }

    public static int compareLongs(long first, long second) {
        if (first < second) {
            return -1;
        }
        return first == second ? 0 : 1;
    }

    // The comparisons under the names other callers use: primitives by value, objects nulls first.
    public static int compareValues(long first, long second) {
        return compareLongs(first, second);
    }

    public static int compareValues(Comparable first, Comparable second) {
        return compareNullable(first, second);
    }

    public static int compare(int first, int second) {
        return compareInts(first, second);
    }

    public static int compareChar(int first, int second) {
        return compareInts(first, second);
    }

    public static boolean areEquals(Object obj, Object obj2) {
        return objectsEqual(obj, obj2);
    }

    public static Comparable maxOf(DimensionsHolder dimensionsHolder, DimensionsHolder dimensionsHolder2) {
        return max(dimensionsHolder, dimensionsHolder2);
    }

    /**
     * At least one command is required; an empty array ends in throwIllegalArgument.
     */
    public static ChainComparator ofRequired(Command... commands) {
        if (commands.length > 0) {
            return new ChainComparator(commands);
        }
        Logger.throwIllegalArgument("Failed requirement.");
        return null;
    }

    // ofRequired under the name comparator builders call.
    public static ChainComparator compareBy(Command... commands) {
        return ofRequired(commands);
    }

    public static ChainComparator combineAll(Command... commands) {
        return ofRequired(commands);
    }

    // Backgrounds.background under the name the screens call.
    public static Modifier background(UiModifier modifier, long color, Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }

    /**
     * When the two compare equal, the first argument is returned.
     */
    public static Comparable minOf(DimensionsHolder dimensionsHolder, Comparable comparable) {
        return dimensionsHolder.compareTo((Dp) comparable) <= 0 ? dimensionsHolder : comparable;
    }

    /**
     * When the two compare equal, the first argument is returned here as well.
     */
    public static Comparable max(DimensionsHolder dimensionsHolder, DimensionsHolder dimensionsHolder2) {
        return dimensionsHolder.compareTo(dimensionsHolder2) >= 0 ? dimensionsHolder : dimensionsHolder2;
    }

    /**
     * Clamps f into 0..1, stores it at values[index] and returns 1. If clamping moved f by more
     * than 1.05e-06, NaN is stored and 0 is returned. Examples: 1.0000005 stores 1.0 and returns
     * 1; 1.2 stores NaN and returns 0. A NaN input also stores NaN and returns 0.
     */
    public static final int clampUnitFloat(float f, float[] values, int index) {
        float clamped = 0.0f;
        if (!(f < 0.0f)) {
            clamped = f;
        }
        if (clamped > 1.0f) {
            clamped = 1.0f;
        }
        if (Math.abs(clamped - f) > 1.05e-06f) {
            clamped = Float.NaN;
        }
        values[index] = clamped;
        return Float.isNaN(clamped) ? 0 : 1;
    }

    /**
     * A null box never matches. The primitive == means NaN never matches, while 0.0 and -0.0 do.
     */
    public static boolean floatEquals(float f, Float other) {
        return other != null && f == other.floatValue();
    }

    public static boolean objectsEqual(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    // The same test under the name other callers use.
    public static boolean areEqual(Object obj, Object obj2) {
        return objectsEqual(obj, obj2);
    }

    // Widens the range over whitespace that borders punctuation or a line end, then moves the cursor to its end.
    public static void selectWordAt(long range, AnnotatedText text, boolean adjust, ActionDispatcher actionDispatcher) {
        if (adjust) {
            int baseOffset = TextRanges.BASE_OFFSET;
            int start = (int) (range >> 32);
            int end = (int) (range & 4294967295L);
            int before = start > 0 ? Character.codePointBefore(text, start) : 10;
            int after = end < text.text.length() ? Character.codePointAt(text, end) : 10;
            // First case: whitespace before the range and punctuation or a line end after it. The
            // range grows leftward over all the whitespace, stopping at the start of the text.
            if (Column.isWhitespaceCode(before) && (Column.isPunctuationCode(after) || Column.isLineEndCode(after))) {
                do {
                    // charCount steps over both halves of a surrogate pair, so the offset never
                    // lands inside one.
                    start -= Character.charCount(before);
                    if (start == 0) {
                        break;
                    } else {
                        before = Character.codePointBefore(text, start);
                    }
                } while (Column.isWhitespaceCode(before));
                range = GameUtil2.packRange(start, end);
            } else if (Column.isWhitespaceCode(after) && (Column.isPunctuationCode(before) || Column.isLineEndCode(before))) {
                do {
                    end += Character.charCount(after);
                    if (end == text.text.length()) {
                        break;
                    } else {
                        after = Character.codePointAt(text, end);
                    }
                } while (Column.isWhitespaceCode(after));
                range = GameUtil2.packRange(start, end);
            }
        }
        // Sets the cursor to the end of the (possibly widened) range, then sends a surrounding
        // delete with the range's span as the first count and 0 as the second. Both go in one
        // batch.
        int cursor = (int) (range & 4294967295L);
        EditCommand[] commands = {new SetSelectionCommand(cursor, cursor), new DeleteSurroundingCommand(TextRanges.spanLength(range), 0)};
        actionDispatcher.invoke(new BatchEditCommand(commands));
    }

    /**
     * Codes 0 to 4 map to fixed configs. Any other code falls back to ARGB_8888, the same as code
     * 0.
     */
    public static final Bitmap.Config toBitmapConfig(int config) {
        if (config == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (config == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (config == 2) {
            return Bitmap.Config.RGB_565;
        }
        if (config == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        return config == 4 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
    }

    /**
     * A null image fails the instanceof test and ends in the exception.
     */
    public static final Bitmap getBitmap(BitmapImage bitmapImage) {
        if (bitmapImage instanceof BitmapImage) {
            return bitmapImage.bitmap;
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
    }

    /**
     * Makes a cancellable handle tied to the caller's continuation and launches SuspendTask2 with
     * it in a scope built from the handle's context. It then returns whatever getResult() gives
     * for the handle at that moment.
     */
    public static final Object awaitResult(String name, int index, Listener2 listener2, ContinuationBase continuation) {
        CancellableContinuation suspendHandle = new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation));
        suspendHandle.initCancellability();
        CoroutineScope scope = CoroutineBuilders.scopeOf(suspendHandle.getContext());
        CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
        CoroutineBuilders.launch(scope, dispatcher, null, new SuspendTask2(name, index, listener2, suspendHandle, null), 2);
        return suspendHandle.getResult();
    }

    /**
     * Acts only for a coroutine frame whose context carries UNDISPATCHED_MARKER. It walks caller
     * frames upward from the frame's caller, stopping at a DispatchBoundary or the end of the
     * chain. On the first UndispatchedTask found it saves context and obj, then returns it;
     * otherwise it returns null.
     */
    public static final UndispatchedTask notifyNearestHandler(ResumableTask task, CoroutineContext context, Object obj) {
        if (!(task instanceof CoroutineFrame) || context.get(ContextMarkers.UNDISPATCHED_MARKER) == null) {
            return null;
        }
        CoroutineFrame coroutineFrame = (CoroutineFrame) task;
        UndispatchedTask undispatchedTask = null;
        while (!(coroutineFrame instanceof DispatchBoundary)) {
            coroutineFrame = coroutineFrame.callerFrame();
            if (coroutineFrame == null) {
                break;
            }
            if (coroutineFrame instanceof UndispatchedTask) {
                undispatchedTask = (UndispatchedTask) coroutineFrame;
                break;
            }
        }
        if (undispatchedTask != null) {
            undispatchedTask.saveContext(context, obj);
        }
        return undispatchedTask;
    }

    /**
     * null is swapped for NULL_VALUE, so the box never holds a Java null.
     */
    public static final ValueBox asNullSafe(Object obj) {
        if (obj == null) {
            obj = PackedValues.NULL_VALUE;
        }
        return new ValueBox(obj);
    }

    /**
     * A fold in mode 3 gives each context a Boolean flag, and when neither is flagged the two are
     * simply combined with plus. Otherwise the first context is refolded in mode 1 starting from
     * EmptyContext. The second is refolded in mode 2 only when it is flagged, and the two results
     * are combined.
     */
    public static final CoroutineContext mergeAnd(CoroutineContext first, CoroutineContext second, boolean newContext) {
        boolean firstMatches = ((Boolean) first.fold(new LambdaOps((byte) 3), Boolean.FALSE)).booleanValue();
        boolean secondMatches = ((Boolean) second.fold(new LambdaOps((byte) 3), Boolean.FALSE)).booleanValue();
        if (!firstMatches && !secondMatches) {
            return first.plus(second);
        }
        CoroutineContext folded = (CoroutineContext) first.fold(new LambdaOps((byte) 1), EmptyContext.INSTANCE);
        if (secondMatches) {
            second = (CoroutineContext) second.fold(new LambdaOps((byte) 2), EmptyContext.INSTANCE);
        }
        return folded.plus(second);
    }

    // Walks the linked segments until one reaches the wanted id, appending new segments where the list ends.
    public static final Object findSegment(RefCountedNode refCountedNode, long id, ComposeFunction factory) {
        while (true) {
            RefCountedNode current = refCountedNode;
            while (true) {
                // A segment qualifies when its address reaches id and it does not report
                // canBeRemoved; removable segments are passed over.
                if (current.address >= id && !current.canBeRemoved()) {
                    return current;
                }
                // The next link is read with volatile semantics, so segments appended by other
                // threads are seen.
                Object next = UnsafeAccess.UNSAFE.getObjectVolatile(current, LinkedSegment.NEXT_OFFSET);
                StateMarker stateMarker = CLOSED;
                // Reaching CLOSED returns the marker instead of a segment, so callers must check
                // for it.
                if (next == stateMarker) {
                    return stateMarker;
                }
                // A non-null next link breaks out to the outer loop, which resumes the walk from
                // that segment.
                refCountedNode = (RefCountedNode) ((LinkedSegment) next);
                if (refCountedNode != null) {
                    break;
                }
                // At the tail, a new segment one address past the current one is linked by
                // compare-and-swap on the null next link. If another thread links first, the CAS
                // fails and the loop re-reads the link, then follows the segment that thread
                // appended.
                RefCountedNode created = (RefCountedNode) factory.invoke(Long.valueOf(current.address + 1), current);
                Unsafe unsafe;
                long offset;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    offset = LinkedSegment.NEXT_OFFSET;
                    if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                        // Once the new segment is linked, the old tail is removed if it already
                        // reports canBeRemoved.
                        if (current.canBeRemoved()) {
                            current.remove();
                        }
                        current = created;
                        break;
                    }
                } while (unsafe.getObjectVolatile(current, offset) == null);
            }
        }
    }

    /**
     * True only for the sample in which the press began: not pressed before, pressed now.
     */
    public static final boolean isOnlyStart(Pointer touchSample) {
        return !touchSample.previousPressed && touchSample.pressed;
    }

    /**
     * True only for the sample in which the press ended: pressed before, released now.
     */
    public static final boolean isOnlyEnd(Pointer touchSample) {
        return touchSample.previousPressed && !touchSample.pressed;
    }

    /**
     * Binary search on the sorted hashes finds an index with the hash, or a negative value that is
     * passed straight through. Neighbours with an equal hash are then scanned right and left for
     * an equal key. A miss returns the complement of the slot just after the right-hand run.
     * Example: hashes [3, 5, 5, 9], hash 5 with no equal key returns ~3 = -4. An index error
     * during the search is rethrown as ConcurrentModificationException.
     */
    public static final int indexOfKey(IndexedMap map, Object obj, int hash) {
        int size = map.size;
        if (size == 0) {
            return -1;
        }
        int index = -1;
        try {
            index = Column.binarySearch(size, hash, map.hashes);
        } catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
        if (index < 0 || objectsEqual(obj, map.keys[index])) {
            return index;
        }
        int after = index + 1;
        while (after < size && map.hashes[after] == hash) {
            if (objectsEqual(obj, map.keys[after])) {
                return after;
            }
            after++;
        }
        for (int before = index - 1; before >= 0 && map.hashes[before] == hash; before--) {
            if (objectsEqual(obj, map.keys[before])) {
                return before;
            }
        }
        return ~after;
    }

    /**
     * Inside a restart group it reads the current View and remembers one ViewLifecycleState across
     * recompositions. The disposer and the SuspendWorker are rebuilt only when the view or state
     * changed, or nothing was remembered yet. The remembered slots are read in a fixed order, so
     * the three rememberedValue calls must keep their sequence. Without execution, skipToGroupEnd
     * keeps the earlier output.
     */
    public static final void ObserveViewLifecycle(int changed, Composer composer) {
        composer.startRestartGroup(-578157282);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
            Object rememberedState = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (rememberedState == empty) {
                rememberedState = new ViewLifecycleState();
                composer.updateRememberedValue(rememberedState);
            }
            ViewLifecycleState lifecycleState = (ViewLifecycleState) rememberedState;
            boolean viewOrStateChanged = composer.changed(view) | composer.changed(lifecycleState);
            Object disposer = composer.rememberedValue();
            if (viewOrStateChanged || disposer == empty) {
                disposer = new ViewLifecycleDisposer(view, lifecycleState);
                composer.updateRememberedValue(disposer);
            }
            ComposeUtils2.rememberValue(view, (Command) disposer, composer);
            boolean stateOrViewChanged = composer.changed(lifecycleState) | composer.changed(view);
            Object rememberedWorker = composer.rememberedValue();
            Object worker;
            if (stateOrViewChanged || rememberedWorker == empty) {
                worker = new SuspendWorker(lifecycleState, view, null, (byte) 2);
                composer.updateRememberedValue(worker);
            } else {
                worker = rememberedWorker;
            }
            ComposeUtils2.observeEffect((ComposeFunction) worker, composer, view);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LambdaOps(changed);
        }
    }

    public static final void SelectableFlags(Set set, String str, ThreeArgFunction contentFn3, ContentSlot3 contentSlot3, Composer composer, int changed) {
        set.getClass();
        contentFn3.getClass();
        contentSlot3.getClass();
        composer.startRestartGroup(694079132);
        // Each compared parameter adds 4, 32 or 256 when it changed and 2, 16 or 128 when it did
        // not. The caller's flags are ORed in.
        int dirty = (composer.changed(set) ? 4 : 2) | changed | (composer.changed(str) ? 32 : 16) | (composer.changed(contentFn3) ? 256 : 128);
        // Skips only when bit 0 is clear and bits 2, 16, 128 and 1024 are all set, which means
        // none of the tracked inputs changed.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.LOCAL_COLORS);
            String primaryLabel = ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.flagsPrimaryLabel.getValue(), composer);
            String tertiaryLabel = ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.flagsTertiaryLabel.getValue(), composer);
            String secondaryLabel = ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.flagsSecondaryLabel.getValue(), composer);
            String title = ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.flagsDialogTitle.getValue(), composer);
            // The three labels, the theme colors, the set, the text and the callback all go into
            // PanelContent, which is wrapped in a keyed lambda and used as the dialog body.
            UiComponents.showOptionDialog(title, contentSlot3, Series.Flag, 0.0f, false, null, null, null, CostTable.keyedLambda(120457185, new PanelContent(str, themeColors, set, primaryLabel, secondaryLabel, tertiaryLabel, contentFn3), composer), composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block keeps every argument and the caller's original changed flags, not
            // the computed dirty value.
            scopeUpdate.block = new ComposeLambdaImpl2((byte) 2, changed, set, str, contentFn3, contentSlot3);
        }
    }
}
