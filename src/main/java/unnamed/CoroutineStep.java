/*
 * Runs a two-argument function once as a resumable step: label 0 means not started, 1 means
 * waiting for the function's result and 2 means finished.
 */
package unnamed;

public final class CoroutineStep extends ContinuationBase {
    public final ComposeFunction block;
    public final Continuation receiver;
    public byte label;

    public CoroutineStep(Continuation completion, Continuation receiverValue, ComposeFunction function) {
        super(completion);
        block = function;
        receiver = receiverValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // Resuming in state 1 marks the step finished and returns the delivered value; any later
        // resume only logs an error and yields null.
        if (label != (byte) 0) {

            if (label == (byte) 1) {
                label = (byte) 2;
                ResultUtils.throwIfFailed(obj);
                return obj;
            }

            Logger.error("This coroutine had already completed");
            return null;
        }

        label = (byte) 1;
        ResultUtils.throwIfFailed(obj);
        ComposeFunction requestHandler = block;
        MiscUtils.checkFunctionType(2, requestHandler);
        return requestHandler.invoke(receiver, this);
    }
}
