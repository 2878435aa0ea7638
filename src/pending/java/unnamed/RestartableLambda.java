package unnamed;

import java.util.ArrayList;

/**
 * Composable lambda that runs {@code content} inside a restart group keyed by {@code key}
 * and registers itself on the current scope so it can be invoked again.
 */
public final class RestartableLambda
        implements ComposeFunction,
                   ContentFn3,
                   SwitchInvokable,
                   ContentFn5,
                   ContentFn6,
                   ContentFn7,
                   ContentFn8,
                   ContentFn9,
                   ContentFn10,
                   ContentFn11,
                   ContentFn12,
                   ContentFn13,
                   ContentFn14,
                   ContentFn15,
                   ContentFn16,
                   ContentFn17,
                   ContentFn18,
                   ContentFn19,
                   ContentFn20 {

    /**
     * Last scope kept by recordScope.
     */
    public ScopeUpdate previousScope;
    /**
     * Further distinct, still-valid scopes. The list is created on first need.
     */
    public ArrayList pendingScopes;
    public final int key;
    /**
     * When false, recordScope does nothing.
     */
    public final boolean trackScopes;
    public ComposableContent content;

    public RestartableLambda(int key, boolean trackScopes, ComposableContent content) {
        this.key         = key;
        this.trackScopes = trackScopes;
        this.content     = content;
    }

    @Override
    public final Object invoke(Object arg1, Boolean arg2, Object arg3, Object arg4, Object arg5,
                               Composer composer, Integer changed) {
        // Unboxes changed, so a null Integer throws.
        return invoke(arg1, arg2, arg3, arg4, arg5, composer, changed.intValue());
    }

    @Override
    public final Object invoke(Object arg1, Object composer, Object changed) {
        return invoke(arg1, (Composer) composer, ((Number) changed).intValue());
    }

    /**
     * Every typed overload follows the same order: start the restart group keyed by key, record
     * the scope, add this lambda's own changed bit, run content, then set the current scope's
     * block.
     */
    public final Object invoke(int changed, Composer dst) {
        dst.startRestartGroup(key);
        recordScope(dst);
        // Uses bitsForSlot(2, n) when the composer reports this lambda as changed, otherwise (1,
        // n). The slot n differs for each overload.
        int s = changed | (dst.changed(this)
                ? ComposeBits.bitsForSlot(2, 0)
                : ComposeBits.bitsForSlot(1, 0));
        ComposableContent body = content;
        // Checks that content has the expected function type before the cast below.
        MiscUtils.checkFunctionType(2, body);
        Object result = ((ComposeFunction) body).invoke(dst, s);
        ScopeUpdate scope = dst.currentScope();
        // The block re-invokes this overload with the caller's original changed value, not s, so
        // the self-change bit is worked out again on recomposition.
        if (scope != null) {
            scope.block = new ReferenceLambda(2, this, RestartableLambda.class,
                "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8, (byte)0);
        }
        return result;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer dst = (Composer) composer;
        return invoke(((Number) changed).intValue(), dst);
    }

    public final Object invoke(Object arg1, Composer dst, int changed) {
        dst.startRestartGroup(key);
        recordScope(dst);
        int s = (dst.changed(this)
                ? ComposeBits.bitsForSlot(2, 1)
                : ComposeBits.bitsForSlot(1, 1)) | changed;
        ComposableContent body = content;
        MiscUtils.checkFunctionType(3, body);
        Object result = ((ContentFn3) body).invoke(arg1, dst, s);
        ScopeUpdate scope = dst.currentScope();
        if (scope != null) {
            scope.block = new ThunkFunction(this, arg1, changed, (byte) 2);
        }
        return result;
    }

    public final Object invoke(Object arg1, Boolean arg2, Object arg3, Object arg4, Object arg5,
                               Composer dst, int changed) {
        dst.startRestartGroup(key);
        recordScope(dst);
        int s = changed | (dst.changed(this)
                ? ComposeBits.bitsForSlot(2, 6)
                : ComposeBits.bitsForSlot(1, 6));
        ComposableContent body = content;
        MiscUtils.checkFunctionType(8, body);
        Object result = ((ContentFn8) body).invoke(arg1, arg2, arg3, arg4, arg5, dst, s);
        ScopeUpdate scope = dst.currentScope();
        if (scope != null) {
            scope.block = new ContentLambda2(this, arg1, arg2, arg3, arg4, arg5, changed);
        }
        return result;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object composer, Object changed) {
        return invoke(arg1, arg2, arg3, (Composer) composer, ((Number) changed).intValue());
    }

    public final Object invoke(Object arg1, Object arg2, Composer dst, int changed) {
        dst.startRestartGroup(key);
        recordScope(dst);
        int s = (dst.changed(this)
                ? ComposeBits.bitsForSlot(2, 2)
                : ComposeBits.bitsForSlot(1, 2)) | changed;
        ComposableContent body = content;
        MiscUtils.checkFunctionType(4, body);
        Object result = ((SwitchInvokable) body).invoke(arg1, arg2, dst, s);
        ScopeUpdate scope = dst.currentScope();
        if (scope != null) {
            scope.block = new UiBlock(this, arg1, arg2, changed);
        }
        return result;
    }

    public final Object invoke(Object arg1, Object arg2, Object arg3, Composer dst, int changed) {
        dst.startRestartGroup(key);
        recordScope(dst);
        int s = (dst.changed(this)
                ? ComposeBits.bitsForSlot(2, 3)
                : ComposeBits.bitsForSlot(1, 3)) | changed;
        ComposableContent body = content;
        MiscUtils.checkFunctionType(5, body);
        Object result = ((ContentFn5) body).invoke(arg1, arg2, arg3, dst, s);
        ScopeUpdate scope = dst.currentScope();
        if (scope != null) {
            scope.block = new ComposeLambda3(this, arg1, arg2, arg3, changed, (byte) 3);
        }
        return result;
    }

    /**
     * Marks the active recompose scope and remembers it as {@link #previousScope}; when a
     * different valid scope is already remembered, the new one goes to {@link #pendingScopes}.
     */
    public final void recordScope(Composer composer) {
        if (!trackScopes) return;
        ScopeUpdate scope = composer.activeScope();
        if (scope == null) return;
        // The scope is marked with flag 1 whether it ends up in previousScope or in the list.
        scope.flags |= 1;
        ScopeUpdate prev = previousScope;
        // previousScope is replaced when it is missing, invalid, the same scope or has an equal
        // key.
        if (prev == null || !prev.isValid() || prev == scope || ComposeUtils3.objectsEqual(prev.key, scope.key)) {
            previousScope = scope;
            return;
        }
        // The remembered scope is still valid and distinct: reuse a stale or matching pending slot.
        ArrayList pending = pendingScopes;
        if (pending == null) {
            pending = new ArrayList();
            pendingScopes = pending;
            pending.add(scope);
            return;
        }
        int n = pending.size();
        // The first slot that is null, invalid, the same scope or has an equal key is overwritten,
        // so a key is not listed twice while its entry stays valid. Otherwise the scope is
        // appended.
        for (int i = 0; i < n; i++) {
            ScopeUpdate candidate = (ScopeUpdate) pending.get(i);
            if (candidate == null || !candidate.isValid() || candidate == scope || ComposeUtils3.objectsEqual(candidate.key, scope.key)) {
                pending.set(i, scope);
                return;
            }
        }
        pending.add(scope);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object composer, Object changed) {
        return invoke(arg1, arg2, (Composer) composer, ((Number) changed).intValue());
    }
}
