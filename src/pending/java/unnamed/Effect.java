/*
 * Wraps a composable lambda so that each call runs inside a restart group keyed by key and can be
 * run again later. Every typed entry point follows the same order: open the restart group, record
 * the active recompose scope through trackScope, merge a changed bit for this wrapper into the
 * caller's flags, invoke block with the matching arity, and close the group. When a scope comes
 * back from closing the group, it stores a lambda that repeats the call with the same arguments.
 * The Object-typed interface methods only cast and unbox before delegating to these typed
 * versions.
 */
package unnamed;

import java.util.ArrayList;

public final class Effect
        implements BinaryOperation,
                   ThreeArgFunction,
                   ComposableFunction4,
                   ComposableFunction5,
                   ComposableFunction6,
                   ComposableFunction,
                   ComposableFunction7,
                   ComposableFunction8,
                   ComposableFunction9,
                   ComposableFunction10,
                   ComposableFunction11,
                   ComposableFunction12,
                   ComposableFunction13,
                   ComposableFunction14,
                   ComposableFunction15,
                   ComposableFunction16,
                   ComposableFunction17,
                   ComposableFunction18,
                   ComposableFunction19 {

    /**
     * Primary scope that read this wrapper; trackScope replaces it whenever it is null, invalid,
     * the incoming scope itself, or shares its anchor.
     */
    public RecomposeScope scope;
    /**
     * Created lazily for the second distinct live scope; stale, null or matching entries are
     * overwritten in place before the list grows.
     */
    public ArrayList pendingScopes;
    /**
     * Group key passed to startRestartGroup on every call, so it must stay stable for the same
     * call site.
     */
    public final int key;

    /**
     * When false, trackScope does nothing and neither scope field is ever set.
     */
    public final boolean tracked;
    /**
     * Not final; each call reads it once into a local, so a replaced block takes effect on the
     * next invocation, including a restart, since restart lambdas call back into this wrapper.
     */
    public ComposableBlock block;

    public Effect(int key, boolean tracked, ComposableBlock block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public final Object invokeWithFlag(
            Object first,
            Boolean flag,
            Object second,
            Object third,
            Object fourth,
            Composer composer,
            Integer changed) {
        return invokeFlagged(first, flag, second, third, fourth, composer, changed.intValue());
    }

    public final Object invokeOne(int changed, Composer composer) {
        composer.startRestartGroup(this.key);
        trackScope(composer);
        // The second bitsForSlot argument is the count of leading arguments before the composer: 0
        // here, 1 in invokeValue, 2 in invokeTwo, 3 in invokeApply and 5 in invokeFlagged. The
        // first argument is 2 when composer.changed(this) reports this wrapper as changed, else 1.
        int flags = changed | (composer.changed(this) ? ComposeBits.bitsForSlot(2, 0) : ComposeBits.bitsForSlot(1, 0));
        ComposableBlock block = this.block;
        // The number given to verify is the block's full argument count, meaning the leading
        // arguments plus composer and changed: 2 here, rising to 7 in invokeFlagged.
        Closeables.verify(2, block);
        Object result = ((ComposeFunction) block).invoke(composer, flags);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart target keeps the caller's original changed value rather than flags, so
            // the self-changed bit is recomputed on each re-run; here the re-run goes through a
            // reflective reference to the two-argument invoke.
            scope.block = new ReflectiveRef(2, this, Effect.class, "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8, (byte) 0);
        }
        return result;
    }

    public final Object invokeApply(Applier applier, Object first, Object second, Composer composer, int changed) {
        composer.startRestartGroup(this.key);
        trackScope(composer);
        int flags = (composer.changed(this) ? ComposeBits.bitsForSlot(2, 3) : ComposeBits.bitsForSlot(1, 3)) | changed;
        ComposableBlock block = this.block;
        Closeables.verify(5, block);
        Object result = ((ComposableFunction5) block).invoke2(applier, first, second, composer, flags);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the applier and both values so that a restart repeats exactly this call.
            scope.block = new ComposeLambda5(this, applier, first, second, changed);
        }
        return result;
    }

    @Override
    public final Object invoke(Object value, Object composer, Object changed) {
        return invokeValue(value, (Composer) composer, ((Number) changed).intValue());
    }

    public final Object invokeValue(Object value, Composer composer, int changed) {
        composer.startRestartGroup(this.key);
        trackScope(composer);
        int flags = (composer.changed(this) ? ComposeBits.bitsForSlot(2, 1) : ComposeBits.bitsForSlot(1, 1)) | changed;
        ComposableBlock block = this.block;
        Closeables.verify(3, block);
        Object result = ((ThreeArgFunction) block).invoke(value, composer, flags);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambda2(this, value, changed, (byte) 2);
        }
        return result;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        return invokeOne(((Number) changed).intValue(), composer);
    }

    public final Object invokeFlagged(Object first, Boolean flag, Object second, Object third, Object fourth, Composer composer, int changed) {
        composer.startRestartGroup(this.key);
        trackScope(composer);
        int flags = changed | (composer.changed(this) ? ComposeBits.bitsForSlot(2, 5) : ComposeBits.bitsForSlot(1, 5));
        ComposableBlock block = this.block;
        Closeables.verify(7, block);
        // The flag travels as a Boolean both to block and to the restart lambda.
        Object result = ((ComposableFunction7) block).invokeWithFlag(first, flag, second, third, fourth, composer, flags);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambda7(this, first, flag, second, third, fourth, changed);
        }
        return result;
    }

    @Override
    public final Object invoke2(Object applier, Object first, Object second, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        return invokeApply((Applier) applier, first, second, composer, changed);
    }

    public final Object invokeTwo(Object first, Object second, Composer composer, int changed) {
        composer.startRestartGroup(this.key);
        trackScope(composer);
        int flags = (composer.changed(this) ? ComposeBits.bitsForSlot(2, 2) : ComposeBits.bitsForSlot(1, 2)) | changed;
        ComposableBlock block = this.block;
        Closeables.verify(4, block);
        Object result = ((ComposableFunction4) block).invokePair(first, second, composer, flags);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SwitchingLambdaRest(this, first, second, changed);
        }
        return result;
    }

    // Records the current scope; further distinct live scopes go into pendingScopes,
    // reusing slots whose scope is gone, invalid or has the same anchor.
    public final void trackScope(Composer composer) {
        RecomposeScope current;
        if (this.tracked && (current = composer.currentScope()) != null) {
            // Bit 1 is set on the current scope before any bookkeeping, whether or not that scope
            // ends up stored.
            current.flags |= 1;
            RecomposeScope scope = this.scope;
            // Example: scope holds A, which is still valid, and current is B with a different
            // anchor, so A is kept and B goes to pendingScopes.
            if (scope == null || !scope.isValid() || scope == current || CollectionUtils.equalsAnchor(scope.anchor, current.anchor)) {
                this.scope = current;
                return;
            }
            ArrayList pendingScopes = this.pendingScopes;
            if (pendingScopes == null) {
                ArrayList newScopes = new ArrayList();
                this.pendingScopes = newScopes;
                newScopes.add(current);
                return;
            }
            // Continuing the example, a later C scans [B]; B is valid and distinct, so C is
            // appended to give [B, C], while B arriving again would overwrite its own slot.
            int size = pendingScopes.size();
            for (int i = 0; i < size; i++) {
                RecomposeScope pending = (RecomposeScope) pendingScopes.get(i);
                if (pending == null || !pending.isValid() || pending == current || CollectionUtils.equalsAnchor(pending.anchor, current.anchor)) {
                    pendingScopes.set(i, current);
                    return;
                }
            }
            pendingScopes.add(current);
        }
    }

    @Override
    public final Object invokePair(Object first, Object second, Object composer, Object changed) {
        return invokeTwo(first, second, (Composer) composer, ((Number) changed).intValue());
    }
}
