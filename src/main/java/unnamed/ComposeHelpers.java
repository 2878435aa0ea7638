package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Node updates under the names these screens call (NodeUpdater does the work).
 */
public abstract class ComposeHelpers extends NodeUpdater {
    public static final void setNodeValue(Function2 setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static final void setCompositeKey(Composer composer, Function1 block) {
        reconcile(composer, block);
    }

    public static final void applyKeyHash(int hash, Composer composer, Function2 setKeyHash, Composer updating, Function1 onUpdate) {
        updateHash(hash, composer, setKeyHash, updating, onUpdate);
    }

    /** Geometry.materialize under the name the layout callers use here. */
    public static final Modifier materializeModifier(Composer composer, Modifier modifier) {
        return Geometry.materialize(composer, modifier);
    }

    /** LaunchedEffect (SharedUtils.launchEffect) under the name the board overlay calls. */
    public static final void launchEffect(ComposeFunction block, Composer composer, Object key) {
        SharedUtils.launchEffect(block, composer, key);
    }

    /** The middle of a size (floats, width in the high 32 bits) as an offset. */
    public static final long centerOf(long size) {
        float x = Float.intBitsToFloat((int) (size >> 32)) / 2.0F;
        float y = Float.intBitsToFloat((int) size) / 2.0F;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
