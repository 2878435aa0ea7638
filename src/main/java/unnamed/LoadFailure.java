package unnamed;

import java.io.Serializable;

/**
 * A failed outcome held where a result value would be, as kotlin.Result holds a failure: callers
 * test for it with instanceof and read the value otherwise.
 */
public final class LoadFailure implements Serializable {
    public final Throwable exception;

    public LoadFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LoadFailure && this.exception.equals(((LoadFailure) other).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
