/*
 * Two-step state machine: the first resume runs body with context and this object as continuation,
 * the second returns the resumed result, and any later resume fails.
 */
package unnamed;

public final class ResumableCoroutine extends ContinuationBase {

    public byte state;

    public final ComposeFunction body;
    public final Continuation context;

    public ResumableCoroutine(Continuation completion, Continuation context, ComposeFunction body) {
        super(completion);
        this.body = body;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (state) {
            case 0: {
                // state advances before body runs, so the next invokeSuspend call goes to case 1
                // even when it comes from inside body.
                this.state = 1;
                AppHelpers.throwIfFailure(result);
                ComposeFunction block = this.body;

                // getClass throws NullPointerException when body is null.
                block.getClass();
                RuntimeHelpers.checkArity(2, block);

                return block.invoke(this.context, this);
            }

            case 1:
                this.state = 2;
                AppHelpers.throwIfFailure(result);
                return result;
        }

        PieceFunction.throwIllegalState("This coroutine had already completed");
        return null;
    }
}
