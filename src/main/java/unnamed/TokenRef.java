package unnamed;

import java.io.Serializable;

/**
 * A lazily computed value that is safe to read from several threads: the initializer runs once,
 * under the holder's lock, and every reader sees its result.
 */
public class TokenRef implements Lazy, Serializable {
    public ContentSlot3 initializer;
    public volatile Object value;
    public volatile boolean initialized;

    public TokenRef(ContentSlot3 initializer) {
        this.initializer = initializer;
    }

    @Override
    public final Object getValue() {
        if (initialized) {
            return value;
        }
        synchronized (this) {
            if (!initialized) {
                value = initializer.invoke();
                initialized = true;
                // Dropped once used, so whatever it captured can be collected.
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public final String toString() {
        // Does not force initialization, so printing never runs the initializer.
        return initialized ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}
