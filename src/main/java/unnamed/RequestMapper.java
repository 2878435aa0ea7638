/*
 * Wraps a command and, for any kind other than 0, turns a Number argument in nanoseconds into
 * whole milliseconds before handing it to the delegate; kind 0 throws.
 */
package unnamed;

public final class RequestMapper implements Command {

    public final Command delegate;
    public final byte kind;

    public RequestMapper(Command delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                // Kind 0 (a read-only snapshot per call) waits in RequestMapperRest.
                throw new kotlin.NoWhenBranchMatchedException();
            default: {
                // The argument must be a Number. Long division truncates toward zero, so 2,999,999
                // ns gives 2 ms and -1,500,000 ns gives -1 ms.
                long nanos = ((Number) p1).longValue();
                return delegate.invoke(Long.valueOf(nanos / 1000000L));
            }
        }
    }
}
