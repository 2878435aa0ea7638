package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One composition: its composer and group tree, which restart scopes read which states, and the
 * scopes waiting to run again. Passes run on the main thread; invalidations may come from any.
 */
public final class CompositionImpl implements Composition {
    public final CompositionContext parent;
    public final Applier applier;
    public final Composer composer;
    public Function2 content;
    public boolean disposed;

    /**
     * State object to the scopes that read it in their last run.
     */
    private final HashMap<Object, HashSet<RecomposeScope>> observations = new HashMap<>();
    private final LinkedHashSet<RecomposeScope> invalidScopes = new LinkedHashSet<>();
    /**
     * Set when the root content must run again, e.g. an invalid scope had no block to restart.
     */
    private boolean rootInvalid;
    private boolean composing;

    private final Function1 readObserver = new Function1() {
        @Override
        public Object invoke(Object state) {
            recordRead(state);
            return kotlin.Unit.INSTANCE;
        }
    };

    public CompositionImpl(CompositionContext parent, Applier applier) {
        this.parent = parent;
        this.applier = applier;
        this.composer = new Composer(this, applier);
        parent.getRecomposer().register(this);
    }

    @Override
    public final void setContent(Function2 content) {
        if (disposed) {
            throw new IllegalStateException("The composition is disposed");
        }
        this.content = content;
        composeAll();
    }

    public final boolean isDisposed() {
        return disposed;
    }

    public final boolean getHasInvalidations() {
        synchronized (this) {
            return rootInvalid || !invalidScopes.isEmpty();
        }
    }

    final CompositionLocalMap parentLocals() {
        return parent.getCompositionLocals();
    }

    private void composeAll() {
        synchronized (this) {
            rootInvalid = false;
            invalidScopes.clear();
        }
        runPass(null);
    }

    /**
     * Runs one pass with reads observed: the root when scope is null, else that scope.
     */
    private void runPass(RecomposeScope scope) {
        if (composing) {
            throw new IllegalStateException("Composition is already running");
        }
        composing = true;
        SnapshotRegistry.pushReadObserver(readObserver);
        applier.onBeginChanges();
        try {
            if (scope == null) {
                composer.composeRoot(content);
            } else {
                composer.recomposeScope(scope);
            }
        } finally {
            applier.onEndChanges();
            SnapshotRegistry.popReadObserver();
            composing = false;
        }
        composer.dispatchEffects();
    }

    /**
     * Runs every scope that is invalid now again, outermost first; scopes an outer one already ran
     * are no longer invalid when their turn comes. Scopes invalidated meanwhile wait for the next
     * frame, so a composable writing what it reads cannot hold up a frame. Returns whether anything
     * ran.
     */
    public final boolean recompose() {
        if (disposed) {
            return false;
        }
        ArrayList<RecomposeScope> scopes;
        boolean root;
        synchronized (this) {
            root = rootInvalid;
            scopes = new ArrayList<>(invalidScopes);
        }
        if (root) {
            composeAll();
            return true;
        }
        if (scopes.isEmpty()) {
            return false;
        }
        Collections.sort(scopes, (a, b) -> Integer.compare(depth(a), depth(b)));
        for (RecomposeScope scope : scopes) {
            if (!scope.invalid || !scope.isValid()) {
                synchronized (this) {
                    invalidScopes.remove(scope);
                }
                continue;
            }
            RecomposeScope target = restartable(scope);
            if (target == null) {
                composeAll();
                return true;
            }
            target.invalid = true;
            runPass(target);
        }
        return true;
    }

    private static int depth(RecomposeScope scope) {
        int depth = 0;
        for (Composer.Group group = scope.anchor; group != null; group = group.parent) {
            depth++;
        }
        return depth;
    }

    /**
     * The scope itself, or the nearest enclosing one that knows how to run again.
     */
    private static RecomposeScope restartable(RecomposeScope scope) {
        for (Composer.Group group = scope.anchor; group != null; group = group.parent) {
            if (group.scope != null && group.scope.block != null && group.scope.isValid()) {
                return group.scope;
            }
        }
        return null;
    }

    final void recordRead(Object state) {
        RecomposeScope scope = composer.currentScope();
        if (scope == null || composer.pendingCount > 0) {
            return;
        }
        synchronized (this) {
            if (scope.reads.add(state) && !scope.previousReads.contains(state)) {
                HashSet<RecomposeScope> readers = observations.get(state);
                if (readers == null) {
                    readers = new HashSet<>();
                    observations.put(state, readers);
                }
                readers.add(scope);
            }
        }
    }

    /**
     * A scope starts running: it leaves the invalid set and starts a fresh read set; what it read
     * before is kept aside until endScope knows whether it ran.
     */
    final void beginScope(RecomposeScope scope) {
        synchronized (this) {
            scope.forced = scope.invalid;
            scope.invalid = false;
            scope.skipped = false;
            invalidScopes.remove(scope);
            HashSet previous = scope.previousReads;
            previous.clear();
            scope.previousReads = scope.reads;
            scope.reads = previous;
        }
    }

    /**
     * A scope finished: a skipped one keeps what it read before; one that ran stops observing
     * the states it no longer read.
     */
    final void endScope(RecomposeScope scope) {
        synchronized (this) {
            if (scope.skipped) {
                scope.reads.addAll(scope.previousReads);
            } else {
                for (Object state : scope.previousReads) {
                    if (!scope.reads.contains(state)) {
                        HashSet<RecomposeScope> readers = observations.get(state);
                        if (readers != null) {
                            readers.remove(scope);
                            if (readers.isEmpty()) {
                                observations.remove(state);
                            }
                        }
                    }
                }
            }
            scope.previousReads.clear();
        }
    }

    final void releaseScope(RecomposeScope scope) {
        synchronized (this) {
            unobserve(scope);
            invalidScopes.remove(scope);
            scope.owner = null;
            scope.anchor = null;
            scope.invalid = false;
        }
    }

    private void unobserve(RecomposeScope scope) {
        scope.reads.addAll(scope.previousReads);
        scope.previousReads.clear();
        for (Object state : scope.reads) {
            HashSet<RecomposeScope> readers = observations.get(state);
            if (readers != null) {
                readers.remove(scope);
                if (readers.isEmpty()) {
                    observations.remove(state);
                }
            }
        }
        scope.reads.clear();
    }

    final void invalidateScope(RecomposeScope scope) {
        synchronized (this) {
            if (disposed || !scope.isValid()) {
                return;
            }
            scope.invalid = true;
            invalidScopes.add(scope);
        }
        parent.getRecomposer().scheduleRecompose(this);
    }

    /**
     * Marks the scopes that read any of changed; true when one was.
     */
    final boolean invalidateReaders(Set changed) {
        boolean any = false;
        synchronized (this) {
            if (disposed) {
                return false;
            }
            for (Object state : changed) {
                HashSet<RecomposeScope> readers = observations.get(state);
                if (readers != null) {
                    for (RecomposeScope scope : readers) {
                        scope.invalid = true;
                        invalidScopes.add(scope);
                        any = true;
                    }
                }
            }
        }
        if (any) {
            parent.getRecomposer().scheduleRecompose(this);
        }
        return any;
    }

    /**
     * Runs the root content again on the next frame.
     */
    public final void invalidateAll() {
        synchronized (this) {
            rootInvalid = true;
        }
        parent.getRecomposer().scheduleRecompose(this);
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        content = null;
        applier.onBeginChanges();
        try {
            composer.clear();
            applier.clear();
        } finally {
            applier.onEndChanges();
        }
        composer.dispatchEffects();
        synchronized (this) {
            observations.clear();
            invalidScopes.clear();
        }
        parent.getRecomposer().unregister(this);
    }
}
