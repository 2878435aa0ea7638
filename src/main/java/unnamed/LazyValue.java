package unnamed;

import java.io.Serializable;

public final class LazyValue implements Lazy, Serializable {
    /**
     * Held in cachedValue until the initializer has run; no computed value can be this object.
     */
    private static final Object UNINITIALIZED = new Object();

    public ContentSlot3 initializer;
    public Object cachedValue;

    public LazyValue(ContentSlot3 initializer) {
        this.initializer = initializer;
        this.cachedValue = UNINITIALIZED;
    }

    @Override // unnamed.Lazy
    public final Object getValue() {
        Object obj = this.cachedValue;
        // UNINITIALIZED marks "not computed yet". The initializer runs on first access, and is then
        // dropped so it can be collected.
        if (obj == UNINITIALIZED) {
            ContentSlot3 contentSlot3 = this.initializer;
            contentSlot3.getClass();
            Object objInvoke = contentSlot3.invoke();
            this.cachedValue = objInvoke;
            this.initializer = null;
            obj = objInvoke;
        }
        return obj;
    }

    @Override
    public final String toString() {
        // Does not force initialization, so printing never runs the initializer.
        return this.cachedValue != UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
