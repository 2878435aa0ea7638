package unnamed;

/**
 * A result boxed as an object, as kotlin.Result is when it leaves a suspend body: value is what
 * the body produced, a Failure when it threw.
 */
public final class Success {
    public final Object value;

    public Success(Object value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
