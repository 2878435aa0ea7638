/*
 * Wraps a content block so that each call runs it inside a restart group keyed by key. Every typed
 * invoke overload starts the group, records the current scope, ORs in bits saying whether this
 * wrapper itself changed, and calls content cast to the interface of matching arity. It then ends
 * the group and, when a scope comes back, stores a block that repeats the same call. update swaps
 * the content and invalidates the remembered scopes, so they run again with the new block.
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;

/**
 * Composable lambda that runs {@code content} inside a restart group keyed by {@code key}
 * and registers itself on the current scope so it can be invoked again.
 */
public final class RestartableLambda
        implements ComposeFunction,
                   as,
                   ThreeArgFunction,
                   SwitchInvokable,
                   ContentFn5,
                   ContentFn8 {

    /**
     * Latest scope seen by recordScope; update invalidates it and sets it back to null.
     */
    public RecomposeScope previousScope;
    /**
     * Further live scopes met while previousScope was still valid and different; entries may be
     * null or stale, and recordScope reuses such slots in place.
     */
    public ArrayList pendingScopes;
    public final int key;
    /**
     * When false, recordScope returns at once and update only swaps content, so no scope is ever
     * remembered or invalidated.
     */
    public final boolean trackScopes;
    /**
     * Replaced by update; each invoke reads it once into a local, so a call in progress keeps the
     * block it started with.
     */
    public ComposableBlock content;

    public RestartableLambda(int key, boolean trackScopes, ComposableBlock content) {
        this.key         = key;
        this.trackScopes = trackScopes;
        this.content     = content;
    }

    @Override
    public final Object invoke(Object arg1, Boolean arg2, Object arg3, Object arg4, Object arg5,
                               Composer composer, Integer changed) {
        return invoke(arg1, arg2, arg3, arg4, arg5, composer, changed.intValue());
    }

    @Override
    public final Object invoke(Object arg1, Object composer, Object changed) {
        return invoke(arg1, (Composer) composer, ((Number) changed).intValue());
    }

    /**
     * No-argument form: the self bits go into slot 0 because no value arguments come before the
     * composer, and the arity checked is 2 (composer and changed).
     */
    public final Object invoke(int changed, Composer dst) {
        dst.startRestartGroup(key);
        recordScope(dst);
        // bitsForSlot(2, n) is used when dst reports this wrapper as changed and bitsForSlot(1, n)
        // when not; the caller's flags are ORed on top.
        int s = changed | (dst.changed(this)
                ? ComposeBits.bitsForSlot(2, 0)
                : ComposeBits.bitsForSlot(1, 0));
        ComposableBlock body = content;
        // Kotlin's check throws ClassCastException when content is a function of a different
        // arity.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(body, 2);
        Object result = ((ComposeFunction) body).invoke(dst, s);
        RecomposeScope scope = dst.endRestartGroup();
        // The block is this lambda itself: it re-invokes this overload with the changed value the
        // recomposer passes, so the self-change bit is worked out again on recomposition.
        if (scope != null) {
            scope.block = this;
        }
        return result;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer dst = (Composer) composer;
        return invoke(((Number) changed).intValue(), dst);
    }

    /**
     * One-argument form: self bits in slot 1 after arg1, and arity 3 for arg1, composer and
     * changed.
     */
    public final Object invoke(Object arg1, Composer dst, int changed) {
        dst.startRestartGroup(key);
        recordScope(dst);
        int s = (dst.changed(this)
                ? ComposeBits.bitsForSlot(2, 1)
                : ComposeBits.bitsForSlot(1, 1)) | changed;
        ComposableBlock body = content;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(body, 3);
        Object result = ((ThreeArgFunction) body).invoke(arg1, dst, s);
        RecomposeScope scope = dst.endRestartGroup();
        if (scope != null) {
            // The stored block ignores the ch the recomposer passes. It reuses the captured arg1
            // and this call's changed flags, run through updateChangedFlags with bit 0 set.
            scope.block = (c, ch) -> invoke(arg1, (Composer) c, ComposeBits.updateChangedFlags(changed) | 1);
        }
        return result;
    }

    /**
     * Five-argument form: self bits in slot 6, and arity 7 for five values, composer and changed.
     */
    public final Object invoke(Object arg1, Boolean arg2, Object arg3, Object arg4, Object arg5,
                               Composer dst, int changed) {
        dst.startRestartGroup(key);
        recordScope(dst);
        int s = changed | (dst.changed(this)
                ? ComposeBits.bitsForSlot(2, 6)
                : ComposeBits.bitsForSlot(1, 6));
        ComposableBlock body = content;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(body, 7);
        Object result = ((ContentFn8) body).invoke(arg1, arg2, arg3, arg4, arg5, dst, s);
        RecomposeScope scope = dst.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ch) -> invoke(arg1, arg2, arg3, arg4, arg5, (Composer) c, ComposeBits.updateChangedFlags(changed) | 1);
        }
        return result;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object composer, Object changed) {
        return invoke(arg1, arg2, arg3, (Composer) composer, ((Number) changed).intValue());
    }

    /**
     * Two-argument form: self bits in slot 2, arity 4.
     */
    public final Object invoke(Object arg1, Object arg2, Composer dst, int changed) {
        dst.startRestartGroup(key);
        recordScope(dst);
        int s = (dst.changed(this)
                ? ComposeBits.bitsForSlot(2, 2)
                : ComposeBits.bitsForSlot(1, 2)) | changed;
        ComposableBlock body = content;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(body, 4);
        Object result = ((SwitchInvokable) body).invoke(arg1, arg2, dst, s);
        RecomposeScope scope = dst.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ch) -> invoke(arg1, arg2, (Composer) c, ComposeBits.updateChangedFlags(changed) | 1);
        }
        return result;
    }

    /**
     * Three-argument form: self bits in slot 3, arity 5.
     */
    public final Object invoke(Object arg1, Object arg2, Object arg3, Composer dst, int changed) {
        dst.startRestartGroup(key);
        recordScope(dst);
        int s = (dst.changed(this)
                ? ComposeBits.bitsForSlot(2, 3)
                : ComposeBits.bitsForSlot(1, 3)) | changed;
        ComposableBlock body = content;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(body, 5);
        Object result = ((ContentFn5) body).invoke(arg1, arg2, arg3, dst, s);
        RecomposeScope scope = dst.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ch) -> invoke(arg1, arg2, arg3, (Composer) c, ComposeBits.updateChangedFlags(changed) | 1);
        }
        return result;
    }

    /**
     * Takes a new content block, as a remembered lambda gets one on every pass. A different block
     * captured other values, so the scopes that ran the old one run again.
     */
    public final void update(ComposableBlock block) {
        // The same block by identity changes nothing, so no scope is invalidated.
        if (content == block) {
            return;
        }
        content = block;
        if (!trackScopes) {
            return;
        }
        RecomposeScope scope = previousScope;
        if (scope != null) {
            scope.invalidate();
            previousScope = null;
        }
        ArrayList pending = pendingScopes;
        if (pending != null) {
            for (int i = 0; i < pending.size(); i++) {
                RecomposeScope candidate = (RecomposeScope) pending.get(i);
                if (candidate != null) {
                    candidate.invalidate();
                }
            }
            // Emptied after invalidating, so a later update does not invalidate the same scopes
            // again.
            pending.clear();
        }
    }

    /**
     * Marks the active recompose scope and remembers it as {@link #previousScope}; when a
     * different valid scope is already remembered, the new one goes to {@link #pendingScopes}.
     */
    public final void recordScope(Composer composer) {
        if (!trackScopes) return;
        RecomposeScope scope = composer.currentScope();
        if (scope == null) return;
        scope.flags |= 1;
        RecomposeScope prev = previousScope;
        // The new scope replaces previousScope when none is remembered, when the old one is no
        // longer valid, or when both are the same scope or share an anchor. Only a distinct live
        // previous scope sends the new one to the pending list.
        if (prev == null || !prev.isValid() || prev == scope || java.util.Objects.equals(prev.anchor, scope.anchor)) {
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
        // The first null, invalid, identical or same-anchor entry is overwritten, so scopes for
        // one place do not pile up. For example, with [A invalid, B] and a new scope C, C replaces
        // A at index 0.
        for (int i = 0; i < n; i++) {
            RecomposeScope candidate = (RecomposeScope) pending.get(i);
            if (candidate == null || !candidate.isValid() || candidate == scope || java.util.Objects.equals(candidate.anchor, scope.anchor)) {
                pending.set(i, scope);
                return;
            }
        }
        // No slot could be reused, so the list grows by one.
        pending.add(scope);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object composer, Object changed) {
        return invoke(arg1, arg2, (Composer) composer, ((Number) changed).intValue());
    }
}
