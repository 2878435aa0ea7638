package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A value computed from other states. It is computed again only after some state was written;
 * a reader is tied to the states the computation read, so it runs again when they change.
 */
public final class DerivedState implements ReadableState {
    public final Function0 calculation;
    public final MutationPolicy policy;
    private Object value;
    private boolean computed;
    private long computedAt;
    private final ArrayList dependencies = new ArrayList();

    public DerivedState(Function0 calculation, MutationPolicy policy) {
        this.calculation = calculation;
        this.policy = policy;
    }

    @Override
    public final Object getValue() {
        ArrayList reads;
        synchronized (this) {
            long count = SnapshotRegistry.getWriteCount();
            if (!computed || computedAt != count) {
                LinkedHashSet seen = new LinkedHashSet();
                Function1 collector = state -> {
                    seen.add(state);
                    return kotlin.Unit.INSTANCE;
                };
                // Only the collector sees the reads of the computation; the reader is told
                // about them below, once they are known.
                Object next = SnapshotRegistry.withoutReadObservation(() -> {
                    SnapshotRegistry.pushReadObserver(collector);
                    try {
                        return calculation.invoke();
                    } finally {
                        SnapshotRegistry.popReadObserver();
                    }
                });
                // An equivalent result keeps the old instance, so readers comparing by identity
                // see no change.
                if (!computed || policy == null || !policy.areEquivalent(value, next)) {
                    value = next;
                }
                computed = true;
                computedAt = count;
                dependencies.clear();
                dependencies.addAll(seen);
            }
            reads = new ArrayList(dependencies);
        }
        for (Object state : reads) {
            SnapshotRegistry.notifyRead(state);
        }
        SnapshotRegistry.notifyRead(this);
        return value;
    }

    @Override
    public final String toString() {
        return "DerivedState(value=" + (computed ? String.valueOf(value) : "<Not calculated>") + ")@" + hashCode();
    }
}
