/*
 * A function reference to nx.scheduleFrameEndCallback on a fixed receiver, identified by the rh0
 * descriptor that a() builds anew on each call. equals and hashCode delegate to that descriptor,
 * so two references are equal when the other is both a cz0 and a ph0 and their descriptors match.
 */
package unnamed;

public final class FrameCallbackRef implements cz0, ph0 {
    public final nx receiver;

    public FrameCallbackRef(nx receiver) {
        this.receiver = receiver;
    }

    @Override
    public final oh0 a() {
        return new rh0(
                1,
                this.receiver,
                nx.class,
                "scheduleFrameEndCallback",
                "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;",
                0);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof cz0) && (other instanceof ph0)) {
            return a().equals(((ph0) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
