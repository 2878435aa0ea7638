package unnamed;

import java.util.NoSuchElementException;

/**
 * Logger under its short name: the same function object by kind (kind 2 the start alignment of a
 * spaced arrangement), with throws under the short names the code calls.
 */
public class db extends Logger {
    public db(byte kind) {
        super(kind);
    }

    /**
     * A state the caller rules out, such as resuming a coroutine before it was started.
     */
    public static final void o(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Follows a call that never returns; reaching it means that call returned after all.
     */
    public static final void f() {
        throw new kotlin.KotlinNothingValueException();
    }

    public static final void i(String message) {
        throw new NoSuchElementException(message);
    }

    /**
     * An iterator with no first element where one is needed.
     */
    public static final void m() {
        throw new NoSuchElementException();
    }

    public static final void s(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
