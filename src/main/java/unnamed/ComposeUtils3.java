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
    public static final StateMarker NONE = new StateMarker("NONE", (byte) 1);
    public static final StateMarker PENDING = new StateMarker("PENDING", (byte) 1);
    public static final long[] DELAY_STEPS_MS = {3000L, 8000L, 15000L, 20000L, 40000L, 60000L, 100000L};
    public static final int[] SHORT_STEPS = {10, 15, 20};
    public static final int[] LONG_STEPS = {30, 60, 100};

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
     * Compares whole + fraction/256 against limit scaled by (100 + 25 * step) percent. When step
     * is 0, fraction is ignored and whole is compared to limit directly. The math is done in long
     * so whole * 256 * 100 cannot overflow. Example: whole 5, fraction 128, limit 5, step 1 gives
     * 140800 < 160000, so true.
     */
    public static final boolean isLessThanRatio(int whole, int fraction, int limit, int step) {
        return step == 0 ? whole < limit : (whole * 256L + fraction) * 100L < limit * 256L * (step * 25 + 100);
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
                int read = fileInputStream.read(chunk, 0, Math.min(chunk.length, compressedLength - totalRead));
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

    // A boxed value against a primitive one, as the lowered comparators pass them; null first.
    public static int compareValues(Long first, long second) {
        return compareNullable(first, Long.valueOf(second));
    }

    public static int compareValues(Integer first, int second) {
        return compareNullable(first, Integer.valueOf(second));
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

    /** A text field's value shown as it is (VisualTransformation.NONE). */
    public static final VisualTransformation NO_TRANSFORMATION = VisualTransformation.NONE;
}
