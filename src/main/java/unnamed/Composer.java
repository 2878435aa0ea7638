package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Runs composable code for one composition. The groups the code opens form a tree that outlives
 * the pass: the next pass walks the same tree, reuses groups whose keys match, reads back the
 * remembered slots and emits nodes through the applier only where they change. Groups that a pass
 * does not reach are dropped with their nodes and remembered values.
 */
public final class Composer {
    /**
     * What rememberedValue gives for a slot that holds nothing yet.
     */
    public static final Object EMPTY = EmptyMarker.INSTANCE;

    static final int ROOT_KEY = 100;
    static final int NODE_KEY = 125;
    static final int DEFAULTS_KEY = -127;
    static final int PROVIDER_KEY = 201;
    static final int CONTEXT_KEY = 206;

    /**
     * One group of the tree. Cursors are only meaningful while the group is being composed.
     */
    public static final class Group {
        final int key;
        final Object objectKey;
        final boolean isNode;
        Group parent;
        final ArrayList slots = new ArrayList();
        final ArrayList<Group> children = new ArrayList<>();
        /**
         * Top-level nodes this group holds in its enclosing node: 1 for a node group.
         */
        int nodes;
        Object node;
        /**
         * Set when the node was created in the current pass and still waits for insertBottomUp.
         */
        boolean nodeCreated;
        /**
         * Index of this node group's node in its parent node.
         */
        int nodeIndexInParent;
        RecomposeScope scope;
        /**
         * Locals provided inside this group; null when it provides none.
         */
        CompositionLocalMap locals;
        long parentKeyHash;
        int childCursor;
        int slotCursor;
        boolean savedProvidersInvalid;

        Group(int key, Object objectKey, boolean isNode) {
            this.key = key;
            this.objectKey = objectKey;
            this.isNode = isNode;
        }

        final boolean matches(int key, Object objectKey, boolean isNode) {
            return this.key == key && this.isNode == isNode && Objects.equals(this.objectKey, objectKey);
        }
    }

    /**
     * A key made of two values, for groups keyed by more than one object.
     */
    public static final class JoinedKey {
        public final Object left;
        public final Object right;

        public JoinedKey(Object left, Object right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof JoinedKey && Objects.equals(left, ((JoinedKey) other).left) && Objects.equals(right, ((JoinedKey) other).right);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(left) * 31 + Objects.hashCode(right);
        }
    }

    /**
     * The context a subcomposition started here gets: the recomposer and the locals of this point.
     */
    static final class ChildContext extends CompositionContext {
        final Composer composer;
        CompositionLocalMap locals;

        ChildContext(Composer composer) {
            this.composer = composer;
        }

        @Override
        public Recomposer getRecomposer() {
            return composer.composition.parent.getRecomposer();
        }

        @Override
        public CompositionLocalMap getCompositionLocals() {
            return locals;
        }
    }

    public final CompositionImpl composition;
    public final Applier applier;
    final Group root = new Group(ROOT_KEY, null, false);

    /**
     * True while the code runs in a group this pass created, so no slot or node stands there yet.
     */
    public boolean inserting;
    /**
     * Hash of the keys from the root to the current group; stable across passes, so it can name
     * saved state.
     */
    public long compoundKeyHash;
    /**
     * The same hash under the names some screens read it by (compositionId, currentKey, applied);
     * setKeyHash keeps all four equal.
     */
    public long compositionId, currentKey, applied;
    /**
     * Where launched effects of this composition run: the recomposer's effect context.
     */
    public final CoroutineContext applyCoroutineContext;
    /**
     * Child compositions composing inside this pass; their reads are theirs, not this scope's.
     */
    public int pendingCount;

    Group current = root;
    private Group insertRoot;
    /**
     * Index in the applier's current node where the next node goes.
     */
    private int nodeIndex;
    /**
     * True inside a provider whose values changed this pass, so nothing below may skip.
     */
    private boolean providersInvalid;
    final ArrayList<RecomposeScope> scopeStack = new ArrayList<>();
    final ArrayList<LifecycleCallbacks> remembering = new ArrayList<>();
    final ArrayList<LifecycleCallbacks> forgetting = new ArrayList<>();
    // The group each remembered callback (updateValue) is remembered in. Only that group's slot
    // stops it when it goes: a changed() check elsewhere that keeps it (a remembered scope passed
    // on as a parameter) does not.
    private final java.util.IdentityHashMap<Object, Group> remembered = new java.util.IdentityHashMap<>();
    final ArrayList<Function0> sideEffects = new ArrayList<>();

    public Composer(CompositionImpl composition, Applier applier) {
        this.composition = composition;
        this.applier = applier;
        this.applyCoroutineContext = composition.parent.getRecomposer().effectCoroutineContext;
    }

    // ---- groups ----

    private Group start(int key, Object objectKey, boolean isNode) {
        Group parent = current;
        Group group = null;
        if (!inserting) {
            int cursor = parent.childCursor;
            ArrayList<Group> children = parent.children;
            if (cursor < children.size()) {
                Group here = children.get(cursor);
                if (here.matches(key, objectKey, isNode)) {
                    group = here;
                } else if (objectKey != null) {
                    // A keyed group may have moved: take it from further on, with its nodes.
                    int skippedNodes = 0;
                    for (int i = cursor; i < children.size(); i++) {
                        Group later = children.get(i);
                        if (later.matches(key, objectKey, isNode)) {
                            if (later.nodes > 0) {
                                applier.move(nodeIndex + skippedNodes, nodeIndex, later.nodes);
                            }
                            children.remove(i);
                            children.add(cursor, later);
                            group = later;
                            break;
                        }
                        skippedNodes += later.nodes;
                    }
                }
                if (group == null && here.objectKey == null) {
                    // Unkeyed groups standing before a later match (the other branch of a
                    // condition) go; without a later match the new group goes in before them.
                    for (int i = cursor + 1; i < children.size(); i++) {
                        Group later = children.get(i);
                        if (later.matches(key, objectKey, isNode)) {
                            for (int j = cursor; j < i; j++) {
                                removeChild(parent, cursor);
                            }
                            group = later;
                            break;
                        }
                    }
                }
            }
        }
        if (group == null) {
            group = new Group(key, objectKey, isNode);
            group.parent = parent;
            parent.children.add(parent.childCursor, group);
            if (!inserting) {
                inserting = true;
                insertRoot = group;
            }
        }
        parent.childCursor++;
        group.childCursor = 0;
        group.slotCursor = 0;
        group.parentKeyHash = compoundKeyHash;
        setKeyHash(Long.rotateLeft(compoundKeyHash, 3) ^ (objectKey != null ? objectKey.hashCode() : key));
        current = group;
        return group;
    }

    /**
     * Ends the current group. Whatever of it this pass did not reach is dropped.
     */
    public final void end(boolean isNode) {
        Group group = current;
        while (group.children.size() > group.childCursor) {
            removeChild(group, group.childCursor);
        }
        while (group.slots.size() > group.slotCursor) {
            forgetValue(group, group.slots.remove(group.slots.size() - 1));
        }
        if (group.isNode) {
            group.nodes = 1;
            if (group.node != null) {
                applier.up();
                if (group.nodeCreated) {
                    group.nodeCreated = false;
                    applier.insertBottomUp(group.nodeIndexInParent, group.node);
                }
            }
            nodeIndex = group.nodeIndexInParent + 1;
        } else {
            group.nodes = countNodes(group);
        }
        setKeyHash(group.parentKeyHash);
        current = group.parent;
        if (group == insertRoot) {
            inserting = false;
            insertRoot = null;
        }
    }

    private static int countNodes(Group group) {
        int nodes = 0;
        for (Group child : group.children) {
            nodes += child.nodes;
        }
        return nodes;
    }

    private void removeChild(Group parent, int index) {
        Group child = parent.children.remove(index);
        if (child.nodes > 0) {
            applier.remove(nodeIndex, child.nodes);
        }
        release(child);
    }

    /**
     * Forgets everything a dropped group remembered, outer values first (dispatchEffects stops
     * them in reverse, innermost first), and retires its scopes.
     */
    private void release(Group group) {
        for (int i = group.slots.size() - 1; i >= 0; i--) {
            forgetValue(group, group.slots.get(i));
        }
        for (Group child : group.children) {
            release(child);
        }
        if (group.scope != null) {
            composition.releaseScope(group.scope);
        }
    }

    private void forgetValue(Group group, Object value) {
        if (value instanceof LifecycleCallbacks) {
            if (remembered.get(value) == group) {
                remembered.remove(value);
                forgetting.add((LifecycleCallbacks) value);
            }
        } else if (value instanceof ChildContext) {
            ((ChildContext) value).locals = null;
        }
    }

    public final void startGroup(int key) {
        start(key, null, false);
    }

    public final void startReplaceGroup(int key) {
        start(key, null, false);
    }

    public final void startReplaceableGroup(int key) {
        start(key, null, false);
    }

    /**
     * A group keyed by dataKey as well, so it keeps its slots and nodes when it moves.
     */
    public final void startMovableGroup(int key, Object dataKey) {
        start(key, dataKey, false);
    }

    /**
     * The general form: key, group kind, object key and data. A group with data (as reusable
     * content gives) is keyed by it when it has no object key of its own.
     */
    public final void startGroup(int key, int kind, Object objectKey, Object data) {
        start(key, objectKey != null ? objectKey : data, false);
    }

    public final void endGroup() {
        end(false);
    }

    public final void endReplaceGroup() {
        end(false);
    }

    public final void endReplaceableGroup() {
        end(false);
    }

    public final void endMovableGroup() {
        end(false);
    }

    public final Object joinKey(Object left, Object right) {
        return new JoinedKey(left, right);
    }

    /**
     * Opens the restart group of a composable call and makes its scope current. A scope that a
     * state write invalidated runs even if its parameters did not change.
     */
    public final Composer startRestartGroup(int key) {
        Group group = start(key, null, false);
        RecomposeScope scope = group.scope;
        if (scope == null) {
            scope = new RecomposeScope(composition, group);
            group.scope = scope;
        }
        composition.beginScope(scope);
        scopeStack.add(scope);
        return this;
    }

    /**
     * Closes the restart group; the caller stores in the returned scope how to run it again.
     */
    public final RecomposeScope endRestartGroup() {
        RecomposeScope scope = scopeStack.isEmpty() ? null : scopeStack.remove(scopeStack.size() - 1);
        end(false);
        if (scope != null) {
            scope.forced = false;
            composition.endScope(scope);
        }
        return scope != null && scope.isValid() ? scope : null;
    }

    public final RecomposeScope currentScope() {
        return scopeStack.isEmpty() ? null : scopeStack.get(scopeStack.size() - 1);
    }

    public final RecomposeScope getRecomposeScope() {
        return currentScope();
    }

    /**
     * False when the current call may be skipped: no new group, no forced scope and no changed
     * provider above it.
     */
    public final boolean getSkipping() {
        RecomposeScope scope = currentScope();
        return !inserting && !providersInvalid && scope != null && !scope.forced;
    }

    /**
     * Whether a restartable call must run its body: bit 0 of flags forces it, as a restart does.
     */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        return (flags & 1) != 0 || parametersChanged || !getSkipping();
    }

    /**
     * Skips the rest of the current group, keeping its slots, children and nodes as they are.
     */
    public final void skipToGroupEnd() {
        Group group = current;
        RecomposeScope scope = currentScope();
        if (scope != null && scope.anchor == group) {
            scope.skipped = true;
        }
        for (int i = group.childCursor; i < group.children.size(); i++) {
            nodeIndex += group.children.get(i).nodes;
        }
        group.childCursor = group.children.size();
        group.slotCursor = group.slots.size();
    }

    /**
     * Ends the content of a hidden reusable group. The group is keyed by its visibility, so a
     * hidden group holds nothing: unchanged it is skipped, changed it is left empty and end drops
     * what stood there.
     */
    public final void deactivateToEndGroup(boolean changed) {
        if (!inserting && !changed) {
            skipToGroupEnd();
        }
    }

    public final void startDefaults() {
        start(DEFAULTS_KEY, null, false);
    }

    public final void endDefaults() {
        end(false);
    }

    /**
     * Default parameter values must be worked out again when providers above changed.
     */
    public final boolean getDefaultsInvalid() {
        return providersInvalid;
    }

    public final boolean isInserting() {
        return inserting;
    }

    public final long getCompoundKeyHash() {
        return compoundKeyHash;
    }

    private void setKeyHash(long hash) {
        compoundKeyHash = compositionId = currentKey = applied = hash;
    }

    // ---- nodes ----

    public final void startNode() {
        Group group = start(NODE_KEY, null, true);
        group.nodeIndexInParent = nodeIndex;
    }

    public final void startReusableNode() {
        startNode();
    }

    /**
     * Creates the node of the current node group and makes it the applier's current node.
     */
    public final void createNode(Function0 factory) {
        Group group = current;
        Object node = factory.invoke();
        group.node = node;
        group.nodeCreated = true;
        applier.insertTopDown(group.nodeIndexInParent, node);
        applier.down(node);
        nodeIndex = 0;
    }

    /**
     * Makes the node the current node group already holds the applier's current node.
     */
    public final void useNode() {
        Group group = current;
        if (group.node == null) {
            throw new IllegalStateException("useNode() called in a group without a node");
        }
        applier.down(group.node);
        nodeIndex = 0;
    }

    public final void endNode() {
        end(true);
    }

    /**
     * Runs block on the current node with value; the Updater helpers call it when a value changed.
     */
    public final void apply(Function2 block, Object value) {
        block.invoke(applier.getCurrent(), value);
    }

    public final Applier getApplier() {
        return applier;
    }

    // ---- slots ----

    /**
     * The next slot of the current group, or EMPTY where there is none yet. While inserting there
     * is none, and the cursor stays for updateValue to append.
     */
    public final Object nextSlot() {
        if (inserting) {
            return EMPTY;
        }
        Group group = current;
        int index = group.slotCursor++;
        return index < group.slots.size() ? group.slots.get(index) : EMPTY;
    }

    public final Object rememberedValue() {
        return nextSlot();
    }

    /**
     * Stores value in the slot nextSlot last gave (appends it while inserting). A remembered
     * LifecycleCallbacks is started when the pass is applied, and the one it replaces is stopped.
     */
    public final void updateValue(Object value) {
        Object previous = setSlot(value);
        if (previous != value) {
            forgetValue(current, previous);
            if (value instanceof LifecycleCallbacks) {
                remembered.put(value, current);
                remembering.add((LifecycleCallbacks) value);
            }
        }
    }

    public final void updateRememberedValue(Object value) {
        updateValue(value);
    }

    /**
     * Writes value where nextSlot last read, or appends it while inserting; returns what it
     * replaced.
     */
    private Object setSlot(Object value) {
        Group group = current;
        if (inserting) {
            group.slots.add(group.slotCursor++, value);
            return EMPTY;
        }
        int index = group.slotCursor - 1;
        if (index < 0) {
            index = 0;
            group.slotCursor = 1;
        }
        while (group.slots.size() < index) {
            group.slots.add(EMPTY);
        }
        if (index < group.slots.size()) {
            return group.slots.set(index, value);
        }
        group.slots.add(value);
        return EMPTY;
    }

    /**
     * True when value differs from the one stored at this point last pass; the new one is stored.
     */
    public final boolean changed(Object value) {
        Object previous = nextSlot();
        if (previous == EMPTY || !Objects.equals(previous, value)) {
            setSlot(value);
            return true;
        }
        return false;
    }

    public final boolean changed(int value) {
        return changed((Object) Integer.valueOf(value));
    }

    public final boolean changed(long value) {
        return changed((Object) Long.valueOf(value));
    }

    public final boolean changed(float value) {
        return changed((Object) Float.valueOf(value));
    }

    public final boolean changed(double value) {
        return changed((Object) Double.valueOf(value));
    }

    public final boolean changed(boolean value) {
        return changed((Object) Boolean.valueOf(value));
    }

    public final boolean changed(char value) {
        return changed((Object) Character.valueOf(value));
    }

    public final boolean changed(short value) {
        return changed((Object) Short.valueOf(value));
    }

    public final boolean changed(byte value) {
        return changed((Object) Byte.valueOf(value));
    }

    /**
     * Like changed, but by identity: a new instance counts as a change even when equal.
     */
    public final boolean changedInstance(Object value) {
        Object previous = nextSlot();
        if (previous != value) {
            setSlot(value);
            return true;
        }
        return false;
    }

    // ---- locals ----

    /**
     * The locals provided at the current point: the nearest provider group's, else the parent
     * context's.
     */
    public final CompositionLocalMap currentCompositionLocalMap() {
        for (Group group = current; group != null; group = group.parent) {
            if (group.locals != null) {
                return group.locals;
            }
        }
        return composition.parentLocals();
    }

    public final Object consume(CompositionLocal local) {
        return currentCompositionLocalMap().get(local);
    }

    /**
     * Opens a provider group giving values to everything composed until endProviders. A changed
     * value keeps every call inside from skipping, so readers see it.
     */
    public final void startProviders(ProvidedValue[] values) {
        CompositionLocalMap outer = currentCompositionLocalMap();
        Group group = start(PROVIDER_KEY, null, false);
        CompositionLocalMap provided = outer.plus(values);
        group.savedProvidersInvalid = providersInvalid;
        if (!inserting && !provided.equals(group.locals)) {
            providersInvalid = true;
        }
        group.locals = provided;
    }

    public final void startProvider(ProvidedValue value) {
        startProviders(new ProvidedValue[]{value});
    }

    public final void endProviders() {
        providersInvalid = current.savedProvidersInvalid;
        end(false);
    }

    public final void endProvider() {
        endProviders();
    }

    /**
     * The context for a subcomposition started here; it keeps following this point's locals.
     */
    public final CompositionContext currentCompositionContext() {
        start(CONTEXT_KEY, null, false);
        Object remembered = nextSlot();
        ChildContext context;
        if (remembered instanceof ChildContext) {
            context = (ChildContext) remembered;
        } else {
            context = new ChildContext(this);
            updateValue(context);
        }
        context.locals = currentCompositionLocalMap();
        end(false);
        return context;
    }

    public final CompositionContext buildContext() {
        return currentCompositionContext();
    }

    /**
     * Runs effect once the current pass has been applied.
     */
    public final void recordSideEffect(Function0 effect) {
        sideEffects.add(effect);
    }

    // ---- passes ----

    /**
     * Composes content from the root. Called for the first pass and whenever the root itself must
     * run again.
     */
    final void composeRoot(Function2 content) {
        current = root;
        root.childCursor = 0;
        root.slotCursor = 0;
        nodeIndex = 0;
        setKeyHash(0L);
        inserting = false;
        insertRoot = null;
        providersInvalid = false;
        scopeStack.clear();
        if (content != null) {
            start(ROOT_KEY, null, false);
            content.invoke(this, Integer.valueOf(0));
            end(false);
        }
        while (root.children.size() > root.childCursor) {
            removeChild(root, root.childCursor);
        }
        root.nodes = countNodes(root);
    }

    /**
     * Runs one invalid scope again in place: the applier is walked down to the node that holds
     * the scope's nodes, and the scope's block re-enters its restart group.
     */
    final void recomposeScope(RecomposeScope scope) {
        Group group = scope.anchor;
        Group parent = group.parent;
        ArrayList<Object> path = new ArrayList<>();
        int offset = 0;
        Group step = group;
        // Nodes before the group, up to its enclosing node.
        while (step.parent != null) {
            Group up = step.parent;
            for (Group sibling : up.children) {
                if (sibling == step) {
                    break;
                }
                offset += sibling.nodes;
            }
            if (up.isNode) {
                break;
            }
            step = up;
        }
        for (Group up = parent; up != null; up = up.parent) {
            if (up.isNode && up.node != null) {
                path.add(0, up.node);
            }
        }
        for (Object node : path) {
            applier.down(node);
        }
        current = parent;
        parent.childCursor = parent.children.indexOf(group);
        nodeIndex = offset;
        setKeyHash(group.parentKeyHash);
        inserting = false;
        insertRoot = null;
        providersInvalid = false;
        scopeStack.clear();
        // Enclosing scopes stay current for reads made outside the restarted group.
        for (Group up = parent; up != null; up = up.parent) {
            if (up.scope != null) {
                scopeStack.add(0, up.scope);
            }
        }
        int before = group.nodes;
        scope.block.invoke(this, Integer.valueOf(1));
        scopeStack.clear();
        current = root;
        if (group.nodes != before) {
            // Node counts of the groups between the scope and its enclosing node follow.
            for (Group up = parent; up != null && !up.isNode; up = up.parent) {
                up.nodes = countNodes(up);
            }
        }
        for (int i = 0; i < path.size(); i++) {
            applier.up();
        }
    }

    /**
     * Drops every group, as disposing the composition does.
     */
    final void clear() {
        release(root);
        root.children.clear();
        root.slots.clear();
        root.nodes = 0;
    }

    /**
     * Tells remembered LifecycleCallbacks what the pass did: dropped ones stop first, innermost
     * first, then new ones start; side effects run last.
     */
    final void dispatchEffects() {
        if (!forgetting.isEmpty()) {
            ArrayList<LifecycleCallbacks> forgotten = new ArrayList<>(forgetting);
            forgetting.clear();
            for (int i = forgotten.size() - 1; i >= 0; i--) {
                LifecycleCallbacks observer = forgotten.get(i);
                // A value forgotten and remembered again in the same pass stays.
                if (!remembering.remove(observer)) {
                    observer.onStop();
                }
            }
        }
        if (!remembering.isEmpty()) {
            ArrayList<LifecycleCallbacks> remembered = new ArrayList<>(remembering);
            remembering.clear();
            for (LifecycleCallbacks observer : remembered) {
                observer.onStart();
            }
        }
        if (!sideEffects.isEmpty()) {
            ArrayList<Function0> effects = new ArrayList<>(sideEffects);
            sideEffects.clear();
            for (Function0 effect : effects) {
                effect.invoke();
            }
        }
    }

    // ---- short names ----
    // Lowered code calls the composer by these short names as well; each stands for the method it
    // delegates to. r() is left out: one caller means endDefaults by it, another endNode.

    public final Composer c0(int key) {
        return startRestartGroup(key);
    }

    public final RecomposeScope t() {
        return endRestartGroup();
    }

    public final void b0(int key) {
        startReplaceGroup(key);
    }

    public final void p(boolean isNode) {
        end(isNode);
    }

    public final boolean S(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final void V() {
        skipToGroupEnd();
    }

    public final Object P() {
        return rememberedValue();
    }

    public final void j0(Object value) {
        updateRememberedValue(value);
    }

    public final boolean h(Object value) {
        return changed(value);
    }

    public final boolean f(Object value) {
        return changedInstance(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    public final boolean e(long value) {
        return changed(value);
    }

    public final boolean c(float value) {
        return changed(value);
    }

    public final Object j(CompositionLocal local) {
        return consume(local);
    }

    public final void X() {
        startDefaults();
    }

    public final boolean A() {
        return getDefaultsInvalid();
    }

    public final void q() {
        endDefaults();
    }

    public final void q(boolean isNode) {
        end(isNode);
    }

    public final void e0(int key) {
        startReplaceGroup(key);
    }

    public final Object Q() {
        return rememberedValue();
    }

    public final void m0(Object value) {
        updateRememberedValue(value);
    }

    public final void Y() {
        skipToGroupEnd();
    }

    public final void U() {
        skipToGroupEnd();
    }

    public final boolean V(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public final CompositionLocalMap l() {
        return currentCompositionLocalMap();
    }

    public final CompositionLocalMap y() {
        return currentCompositionLocalMap();
    }

    public final void k(Function0 factory) {
        createNode(factory);
    }

    public final void g0() {
        startReusableNode();
    }

    public final void d0() {
        startReusableNode();
    }

    public final void p0() {
        useNode();
    }

    public final void m0() {
        useNode();
    }

    public final RecomposeScope u() {
        return endRestartGroup();
    }

    public final Composer f0(int key) {
        return startRestartGroup(key);
    }

    public final void s() {
        endReplaceGroup();
    }

    public final boolean C() {
        return inserting;
    }

    public final void a0() {
        startDefaults();
    }

    public final boolean B() {
        return getDefaultsInvalid();
    }

    public final void W(int key, int kind, Object objectKey, Object data) {
        startGroup(key, kind, objectKey, data);
    }

    public final void Z(int key, int kind, Object objectKey, Object data) {
        startGroup(key, kind, objectKey, data);
    }

    public final CompositionLocalMap currentLocalMap() {
        return currentCompositionLocalMap();
    }
}
