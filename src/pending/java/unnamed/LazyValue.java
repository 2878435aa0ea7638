package unnamed;

import java.io.Serializable;

public final class LazyValue implements Lazy, Serializable {
    public ContentSlot3 initializer;
    public Object cachedValue;

    @Override // unnamed.Lazy
    public final Object getValue() {
        Object obj = this.cachedValue;
        // SPACE_AROUND marks "not computed yet". The initializer runs on first access, and is then
        // dropped so it can be collected.
        if (obj == LayoutArrangement.SPACE_AROUND) {
            ContentSlot3 contentSlot3 = this.initializer;
            contentSlot3.getClass();
            Object objInvoke = contentSlot3.run();
            this.cachedValue = objInvoke;
            this.initializer = null;
            obj = objInvoke;
        }
        return obj;
    }

    @Override
    public final String toString() {
        // Does not force initialization, so printing never runs the initializer.
        return this.cachedValue != LayoutArrangement.SPACE_AROUND ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
