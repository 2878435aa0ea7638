/*
 * Runs small coroutine bodies chosen by kind, each holding two captured values in first and
 * second. invoke takes a scope and a continuation, asks create for a fresh task of the same kind
 * bound to that continuation, and runs that task's invokeSuspend once with Unit. Kind 0 launches
 * further work on a captured scope, kind 1 unpauses a FrameSyncer and clears a state holder, and
 * kind 2 copies a ListViewModel's includeExtras onto the FrameSyncer held in a state.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class SuspendLambdaTask extends PrioritizedTask implements BinaryOperation {
    public final byte kind;
    /**
     * Not final because kind 3 stores the scope here after construction, in create.
     */
    public Object first;
    public final Object second;

    public SuspendLambdaTask(Object first, Object second, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Only for kind 3: the ToggleState goes to second and first stays null until create sets it.
     */
    public SuspendLambdaTask(final ToggleState toggleState, final Continuation continuation) {
        super(2, continuation);
        this.kind = 3;
        this.second = toggleState;
    }

    /**
     * Each call works on a new copy, never on this instance, so this task's captured values are
     * not changed; kind 3 alone returns invokeSuspend's result, the other kinds return Unit.
     */
    @Override // ComposeFunction
    public final Object invoke(final Object p1, final Object p2) {
        final byte kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        final CoroutineScope coroutineScope = (CoroutineScope)p1;
        final Continuation continuation = (Continuation)p2;
        switch (kind) {
            case 0: {
                ((SuspendLambdaTask)this.create(continuation, coroutineScope)).invokeSuspend(instance);
                return instance;
            }
            case 1: {
                ((SuspendLambdaTask)this.create(continuation, coroutineScope)).invokeSuspend(instance);
                return instance;
            }
            case 2: {
                ((SuspendLambdaTask)this.create(continuation, coroutineScope)).invokeSuspend(instance);
                return instance;
            }
            case 3: {
                return ((SuspendLambdaTask)this.create(continuation, coroutineScope)).invokeSuspend(instance);
            }
            default: {
                ((SuspendLambdaTask)this.create(continuation, coroutineScope)).invokeSuspend(instance);
                return instance;
            }
        }
    }

    /**
     * The casts check each kind's capture types, so a task built with the wrong types fails here
     * with ClassCastException; for kind 3 the argument o, the scope passed to invoke, becomes
     * first.
     */
    @Override
    public final Continuation create(final Continuation continuation, final Object o) {
        final byte kind = this.kind;
        final Object second = this.second;
        switch (kind) {
            case 0: {
                return new SuspendLambdaTask((CoroutineScope)this.first, (StateHolder)second, continuation, (byte)0);
            }
            case 1: {
                return new SuspendLambdaTask((FrameSyncer)this.first, (StateHolder)second, continuation, (byte)1);
            }
            case 2: {
                return new SuspendLambdaTask((ListViewModel)this.first, (StateHolder)second, continuation, (byte)2);
            }
            case 3: {
                final SuspendLambdaTask suspendLambdaTask = new SuspendLambdaTask((ToggleState)second, continuation);
                suspendLambdaTask.first = o;
                return suspendLambdaTask;
            }
            // Kind 4 waits in SuspendLambdaTaskRest.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final byte kind = this.kind;
        boolean installed = false;
        switch (kind) {
            case 0: {
                // Each branch first hands the resumed value to AppHelpers.throwIfFailure before it
                // touches any captured state.
                AppHelpers.throwIfFailure(o);
                final CoroutineScope coroutineScope = (CoroutineScope)this.first;
                final StateHolder stateHolder = (StateHolder)this.second;
                final Set placeKinds = Localizer.PlaceKinds;
                // The result of launch is not kept, and this body returns Unit right away without
                // waiting for the launched LaunchBody.
                CoroutineBuilders.launch(coroutineScope, null, new LaunchBody(stateHolder, null, (byte)8), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                AppHelpers.throwIfFailure(o);
                ((FrameSyncer)this.first).paused = false;
                final StateHolder stateHolder = (StateHolder)this.second;
                final Set placeKinds = Localizer.PlaceKinds;
                stateHolder.setValue(null);
                return Unit.INSTANCE;
            }
            case 2: {
                AppHelpers.throwIfFailure(o);
                final ReadableState state = (StateHolder)this.second;
                final Set placeKinds = Localizer.PlaceKinds;
                final FrameSyncer gameLoop = (FrameSyncer)state.getValue();
                // The holder may be empty; with null nothing is updated and the branch still
                // returns Unit.
                if (gameLoop != null) {
                    // The worker's flag that GameLoop called includeExtras (its fifth setting after
                    // paused, speed, resync interval and player, as level, interval and index are).
                    gameLoop.setFlagA(((ListViewModel)this.first).getIncludeExtras());
                }
                return Unit.INSTANCE;
            }
            // Kinds 3 and 4 wait in SuspendLambdaTaskRest.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
