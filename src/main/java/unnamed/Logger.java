package unnamed;

import android.util.Log;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Warnings of the game's own loaders, collected load errors, and the throws that the library code
 * leaves to one shared place. Every static method but warn and the list form of report throws;
 * callers follow the call with a return only to satisfy the compiler.
 * An instance is a function object whose kind says which one it is. Kind 2 is the alignment of
 * an arrangement spaced by a gap and mirrored for right to left (SpacedAlignedArrangement): it
 * aligns to the start, so the leftover space stays at the end in either direction.
 */
public class Logger extends ThrowHelpers implements ComposeFunction {
    private static final String TAG = "interchange";

    public final byte kind;

    public Logger(byte kind) {
        this.kind = kind;
    }

    /**
     * The offset of items of total leftover space size at the start: 0 left to right, the whole
     * space right to left.
     */
    @Override
    public final Object invoke(Object size, Object layoutDirection) {
        int space = ((Number) size).intValue();
        float bias = layoutDirection == LayoutDirection.Ltr ? -1.0f : 1.0f;
        return Math.round((1.0f + bias) * (space / 2.0f));
    }

    /**
     * A save or pack part that breaks a limit: the loader logs it and gives up on that input.
     */
    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String message, Object value) {
        Log.w(TAG, message + value);
    }

    /**
     * Adds one load error to the list the caller shows at the end, made of the file name, a label,
     * the field name and what is wrong with it.
     */
    public static void report(String source, String label, String name, String problem, List errors) {
        errors.add(source + label + name + problem);
    }

    /**
     * A state that must not occur; value first, as the callers pass it.
     */
    public static void report(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void log(String message) {
        throw new IllegalStateException(message);
    }

    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * An iterator or a collection that has no element where one is needed.
     */
    public static void fail() {
        throw new NoSuchElementException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message, Object value) {
        throw new IllegalStateException(message + value);
    }

    public static void failEmpty() {
        throw new NoSuchElementException();
    }

    public static void emptyError() {
        throw new NoSuchElementException();
    }

    public static void reportEmpty() {
        throw new NoSuchElementException();
    }

    public static void reportError() {
        throw new NoSuchElementException();
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failMessage(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    /**
     * No element matched what the caller searched for.
     */
    public static void failMessage(String message) {
        throw new NoSuchElementException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Follows a call that never returns; reaching it means that call returned after all.
     */
    public static void dumpStack() {
        throw new kotlin.KotlinNothingValueException();
    }
}
