/*
 * Continuation whose invokeSuspend stores the resumed value and sets the top bit of labelBits. It
 * then suspends again through a zero-length delay, with itself as the continuation.
 */
package unnamed;

public final class ResumableCall
    extends ContinuationBase
{


    public PositionHolder cursor;


    public Object result;

    public int labelBits;

    @Override
    public final Object invokeSuspend(Object value)
    {

        result = value;
        labelBits |= 0x80000000;
        return TimerSupport.delayFor(null, 0L, this);
    }

    public Dispatcher owner;

    public ResumableCall(Resumable continuation)
    {
        super(continuation);
    }

}
