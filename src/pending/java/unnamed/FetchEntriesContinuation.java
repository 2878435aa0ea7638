/*
 * Holds one fetchEntries call's state while it is suspended: its result, resume label and working
 * values. invokeSuspend re-enters fetchEntries with this object.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Continuation state for {@link ResolveCacheCoroutine#fetchEntries}.
 */
public final class FetchEntriesContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public String category;
    public String namespace;
    public String title;
    public SessionInfo session;
    public ArrayList entries;
    public StateHolder state;

    public FetchEntriesContinuation(Resumable continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the low bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return ResolveCacheCoroutine.fetchEntries(null, null, null, null, null, null, null, null, this);
    }
}
