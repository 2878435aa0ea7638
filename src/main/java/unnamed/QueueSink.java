package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The sinks of a one-off pack fetch (MultiModeAdapter.fetchPacks), which polls for what they
 * hold. Kind 13 queues each message received; kind 14 keeps the close reason, the first one
 * only, for the poll loop to report once the queue runs dry.
 */
public final class QueueSink implements Command {
    public final Object target;
    public final byte kind;

    public QueueSink(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 13) {
            ((BlockingQueue) this.target).add((Message) value);
        } else {
            ((AtomicReference) this.target).compareAndSet(null, (String) value);
        }
        return UnitValue.INSTANCE;
    }
}
