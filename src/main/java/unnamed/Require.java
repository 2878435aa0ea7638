package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Node updates of emitted layout nodes, and the argument checks that fail with the caller's message.
 */
public abstract class Require {
    /**
     * Applies value to the current node through setter when the node is new or the value changed.
     */
    public static final void set(Function2 setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static final void updateNode(Function2 setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /**
     * Runs block on the current node on every pass, as after setting its key hash.
     */
    public static final void init(Composer composer, Function1 block) {
        NodeUpdater.reconcile(composer, block);
    }

    public static final void initHashKey(Composer composer, Function1 block) {
        NodeUpdater.reconcile(composer, block);
    }

    public static final void initNode(Composer composer, Function1 block) {
        NodeUpdater.reconcile(composer, block);
    }

    public static final void initialize(Composer composer, Function1 block) {
        NodeUpdater.reconcile(composer, block);
    }

    public static final void apply(Composer composer, Function1 block) {
        NodeUpdater.reconcile(composer, block);
    }

    public static final void applyKeyHash(Composer composer, Function1 block) {
        NodeUpdater.reconcile(composer, block);
    }

    public static final void applyDeferred(Composer composer, Function1 block) {
        NodeUpdater.reconcile(composer, block);
    }

    public static final void setDerived(Composer composer, Function1 block) {
        NodeUpdater.reconcile(composer, block);
    }

    public static final void runUpdate(Composer composer, Function1 block) {
        NodeUpdater.reconcile(composer, block);
    }

    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void check(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * A dispatcher limited to parallelism threads needs at least one.
     */
    public static final void i(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    public static final int metaState(KeyEvent event) {
        return event.getMetaState();
    }

    public static final ViewParent parentOf(View view) {
        return view.getParent();
    }
}
