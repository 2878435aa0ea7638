/*
 * Reacts to lifecycle events for a coroutine-backed observer. Create launches an ObserverBlock in
 * the scope. Start first resumes, once, every continuation queued in the callback list, then
 * clears the stopped flag and takes any stored continuation. Stop sets the flag, and destroy
 * releases the state. Each shared flag is read and written under its object's lock, and the taken
 * continuation is resumed only after that lock is released.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleObserverAdapter
        implements LifecycleEventObserver {
    public final CoroutineScope scope;
    public final CallbackHolder callbackHolder;
    public final LifecycleState stateHolder;
    public final PatternWrapper callback;

    public LifecycleObserverAdapter(CoroutineScope scope,
                                    CallbackHolder pendingResumes,
                                    LifecycleState state,
                                    PatternWrapper callback) {
        this.scope = scope;
        this.callbackHolder = pendingResumes;
        this.stateHolder = state;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner,
                                     LifecycleEvent event) {
        PendingResume resume = null;

        switch (event) {
            case ON_CREATE:
                CoroutineBuilders.launch(scope, null,
                        new ObserverBlock(callback, stateHolder, owner,
                                this, null, (byte) 12), 1);
                break;
            case ON_START: {
                if (callbackHolder != null) {
                    CallbackList callbacks = (CallbackList) callbackHolder.callbacks;
                    // The inner synchronized on the same lock re-enters at once, because Java
                    // monitors are reentrant.
                    synchronized (callbacks.lock) {
                        boolean done;
                        synchronized (callbacks.lock) {
                            done = callbacks.done;
                        }
                        // Runs only the first time, because done is set below and later starts
                        // skip the drain.
                        if (!done) {
                            // Swap the pending list with the spare one and resume everything queued
                            ArrayList resumes =
                                    callbacks.pending;
                            callbacks.pending = callbacks.spare;
                            callbacks.spare = resumes;
                            callbacks.done = true;
                            int size = resumes.size();
                            for (int i = 0; i < size; i++) {
                                ((Continuation) resumes.get(i))
                                        .resume(Unit.INSTANCE);
                            }
                            // Clearing the drained list lets it start empty when it next serves as
                            // the spare.
                            resumes.clear();
                        }
                    }
                }

                LifecycleState state = this.stateHolder;
                synchronized (state.lock) {
                    // A continuation is taken only when a stop came first; otherwise resume stays
                    // null.
                    if (state.stopped) {
                        state.stopped = false;
                        resume =
                                state.takeContinuation();
                    }
                    // break leaves the switch and so releases the lock before the resume below.
                    break;
                }
            }
            case ON_STOP: {
                LifecycleState state = this.stateHolder;
                synchronized (state.lock) {
                    state.stopped = true;
                }
                break;
            }
            case ON_DESTROY:
                this.stateHolder.release();
                break;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                break;
            default:
                // Any event not listed above throws.
                PieceFunction.throwNotImplemented();
        }
        // Resumed outside every lock, so the code it runs does not hold the state's lock.
        if (resume != null) {
            Unit unit = Unit.INSTANCE;
            ((ResumeCallback) resume).resume(unit);
        }
    }
}
