/*
 * Builds UI pieces on a Composer. These are restartable composable functions that lay out a flow
 * row or wrap content with gesture handlers, modifier factories for graphics layers and lambda or
 * toggle elements, and an ancestor walk that invalidates focus on a node and its nearest
 * focus-target ancestor. The three restartable functions share one protocol: open a restart group
 * with a fixed key, merge the caller's changed bits with composer answers into a dirty mask, run
 * the body or skip to the group end, then give the returned scope a restart block carrying their
 * arguments. The rest stand alone: Job and context helpers, a display cutout query, a sparse-array
 * lookup that honours the DELETED sentinel, an asynchronous Handler factory, and compare-and-set
 * operations on a ResolvableFuture guarded by its monitor.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Members of ComposeUtils2 that nothing in the program calls and whose classes the build does not
 * have (flow row, gesture and focus helpers, graphics-layer modifiers, display cutouts, the
 * lock-based future helper ...). They stay here, out of the build, until those classes come in;
 * ComposeUtils2 keeps what its callers use.
 */
public abstract class ComposeUtils2Rest {
    public static Drawer drawer;
    public static final RestartableLambda EMPTY_CONTENT;
    public static final Event EVENT;
    /**
     * Same object as ComposeUtils2.DELETED, so sparseGet's identity test matches entries marked
     * through either field.
     */
    public static final Object DELETED = ComposeUtils2.DELETED;

    static {
        TaggedLambda content = new TaggedLambda((byte) 13);
        EMPTY_CONTENT = new RestartableLambda(946036635, false, content);
        EVENT = new Event();
    }

    /**
     * The result is a bit set: 1 when weight.value compares at or above SYNTHESIS_THRESHOLD, 2
     * when style is 1, 3 for both and 0 for neither.
     */
    public static final int fontSynthesis(FontWeightSpec weight, int style) {
        FontWeightSpec threshold = FontWeightSpec.SYNTHESIS_THRESHOLD;
        int bold;
        if (Comparisons.compare(weight.value, threshold.value) >= 0) {
            bold = 1;
        } else {
            bold = 0;
        }
        int italic;
        if (style == 1) {
            italic = 1;
        } else {
            italic = 0;
        }
        if (italic != 0 && bold != 0) {
            return 3;
        }
        if (bold != 0) {
            return 1;
        }
        if (italic != 0) {
            return 2;
        }
        return 0;
    }
    public static final Modifier thenLambdaElement(Modifier modifier, Command block) {
        return modifier.then(new LambdaElement(block));
    }
    public static Modifier graphicsLayer(Modifier modifier, float scaleX, float scaleY, float alpha,
            float shadowElevation, long transformOrigin, OutlineShape shape, boolean clip, long ambientShadowColor,
            long spotShadowColor, int defaults) {
        // Each bit of defaults replaces one argument with a fixed value: 1 scaleX, 2 scaleY, 4
        // alpha, 0x20 shadowElevation, 0x400 transformOrigin, 0x800 shape, 0x1000 clip, and 0x4000
        // and 0x8000 the two shadow colours.
        float resolvedScaleX = (defaults & 1) != 0 ? 1.0F : scaleX;
        float resolvedScaleY = (defaults & 2) != 0 ? 1.0F : scaleY;
        float resolvedAlpha = (defaults & 4) != 0 ? 1.0F : alpha;
        float resolvedElevation = (defaults & 0x20) != 0 ? 0.0F : shadowElevation;
        long resolvedOrigin = (defaults & 0x400) != 0 ? TransformOrigins.CENTER : transformOrigin;
        OutlineShape resolvedShape = (defaults & 0x800) != 0 ? TileOps.RECTANGLE : shape;
        boolean resolvedClip = (defaults & 0x1000) != 0 ? false : clip;
        long resolvedAmbient = (defaults & 0x4000) != 0 ? ShadowDefaults.COLOR : ambientShadowColor;
        long resolvedSpot = (defaults & 0x8000) != 0 ? ShadowDefaults.COLOR : spotShadowColor;
        InspectorInfos inspector = InspectorInfos.NONE;
        // The 0.0F values, the 8.0F, the nulls and the 0 and 3 in this call are fixed, so only the
        // parameters resolved above reach the LayerElement from callers.
        return modifier.then(new LayerElement(resolvedScaleX, resolvedScaleY, resolvedAlpha, 0.0F, 0.0F,
                resolvedElevation, 0.0F, 0.0F, 0.0F, 8.0F, resolvedOrigin, resolvedShape, resolvedClip, null,
                resolvedAmbient, resolvedSpot, 0, 3, null, inspector));
    }
    public static Modifier graphicsLayer(Modifier modifier, float scaleX, float scaleY, float alpha,
            float shadowElevation, OutlineShape shape, int defaults) {
        long shadowColor;
        // Resolves its own defaults first, then passes 524288 (0x80000), which holds none of the
        // bits the longer overload tests, so every value given here goes through as is. Clip is
        // always false and both shadow colours are ShadowDefaults.COLOR.
        return graphicsLayer(modifier, (defaults & 1) != 0 ? 1.0F : scaleX, (defaults & 2) != 0 ? 1.0F : scaleY,
                (defaults & 4) != 0 ? 1.0F : alpha, (defaults & 0x20) != 0 ? 0.0F : shadowElevation,
                TransformOrigins.CENTER, (defaults & 0x800) != 0 ? TileOps.RECTANGLE : shape, false,
                shadowColor = ShadowDefaults.COLOR, shadowColor, 524288);
    }
    public static final DisposableHandle invokeOnCompletion(Job job, boolean onCancelling,
            CompletionHandlerNode handler) {
        // A JobStateMachine gets the handler node directly; any other Job receives a function
        // reference to the node's invoke(Throwable).
        if (job instanceof JobStateMachine) {
            return ((JobStateMachine) job).invokeOnCompletionInternal(onCancelling, handler);
        }
        return job.invokeOnCompletion(handler.onCancelling(), onCancelling, new FunctionReferenceLambda(1, handler,
                CompletionHandlerNode.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, (byte) 24));
    }
    public static final Modifier thenLayoutLambdaElement(Modifier modifier, Command block) {
        return modifier.then(new LayoutLambdaElement(block));
    }
    // Replaces the value at the index with an unused value below Integer.MAX_VALUE and sorts the result.
    public static final int[] replaceAndSort(int[] values, int index) {
        // An index outside the array returns the same array object without change.
        if (index >= 0 && index < values.length) {
            IntRef unused = new IntRef();
            unused.element = Integer.MAX_VALUE;
            // Scans down from Integer.MAX_VALUE to the first value the array doesn't hold.
            // Example: [3, 2147483647, 1] with index 1 gives 2147483646, and the list becomes [3,
            // 2147483646, 1] before sorting.
            while (IntArrayUtils.contains(values, unused.element)) {
                unused.element--;
            }
            ArrayList list = new ArrayList<>(values.length);
            int length = values.length;
            int position = 0;
            int current = 0;
            while (position < length) {
                int value = values[position];
                int next = current + 1;
                if (current == index) {
                    value = unused.element;
                }
                list.add(Integer.valueOf(value));
                position++;
                current = next;
            }
            values = ListUtils.toIntArray(SortUtils.sortedWith(list, new SortLambda(unused, (byte) 23)));
        }
        return values;
    }
    public static CoroutineContext plus(ContextElement element, CoroutineContext context) {
        // Adding an element to the empty context yields the element itself; otherwise the element
        // is folded into the context through ContextPlusLambda.
        if (context == EmptyContext.INSTANCE) {
            return element;
        }
        return (CoroutineContext) context.fold(new ContextPlusLambda((byte) 0), element);
    }
    public static final void GestureContent(GestureState state, RestartableLambda content, Composer composer,
            int changed) {
        composer.startRestartGroup(1533506138);
        int dirty;
        // Each parameter has three change bits (state at 0xe, content at 0x70). When the caller
        // left a slot undecided, composer.changedInstance decides it, with 4 or 32 meaning changed
        // and 2 or 16 meaning unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // The second argument is false only when bit 0 is clear and both slots carry their
        // unchanged bit (2 and 16, together 18); otherwise skipToGroupEnd keeps the group's
        // earlier content.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startReplaceGroup(-885604480);
            // When the state is disabled, the content is boxed with EmptyModifier, so no gesture
            // lambdas are attached; otherwise every lambda shares the same state.
            ContentOps.box(!state.isEnabled() ? EmptyModifier.INSTANCE
                    : GestureOps.gestureModifier(LevelOps.asHandler(new GestureStartLambda(state, null, (byte) 0)),
                    state.gestureConfig, new GestureDeltaLambda(state, null),
                    new GestureStopLambda(state, null, (byte) 0), new StateLambda(state, (byte) 2)), content,
                    composer, dirty & 0x70);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the same state and content and the caller's original
            // changed bits for a later restart of this group.
            scope.block = new GestureContentRestart(state, content, changed, (byte) 0);
        }
    }
    /**
     * Parameter slots in changed and dirty take three bits each from bit 1, in this order:
     * modifier, horizontal, vertical, alignment, maxItemsInEachRow, a fixed Integer.MAX_VALUE,
     * overflow and content. Bit 0 goes to shouldExecute separately.
     */
    public static final void FlowRowLayout(Modifier modifier, HorizontalArrangement horizontal,
            VerticalArrangement vertical, int maxItemsInEachRow, FlowOverflow overflow, RestartableLambda content,
            Composer composer, int changed) {
        VerticalAlignment alignment = FlowOverflow.TOP;
        composer.startRestartGroup(-1956591841);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(horizontal) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(vertical) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(alignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(maxItemsInEachRow) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(overflow) ? 1048576 : 524288;
        }
        int dirtyAll = (changed & 0xc00000) == 0
                ? dirty | (composer.changedInstance(content) ? 8388608 : 4194304) : dirty;
        // 0x492493 picks bit 0 and the unchanged bit of all eight slots. The second argument is
        // false only when exactly those unchanged bits are set (0x492492 = 4793490) and bit 0 is
        // clear.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x492493) != 4793490)) {
            int overflowBits = dirtyAll & 0x380000;
            // overflowBits equal to 1048576 means the overflow slot reports a change, which
            // discards the remembered OverflowState and creates a fresh one.
            int overflowChanged = overflowBits == 1048576 ? 1 : 0;
            Object stateValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (overflowChanged != 0 || stateValue == empty) {
                stateValue = new OverflowState();
                composer.updateRememberedValue(stateValue);
            }
            OverflowState overflowState = (OverflowState) stateValue;
            int shifted = dirtyAll >> 3;
            // dirtyAll >> 3 moves every slot down one position, so horizontal's bits sit at 0xe.
            // For horizontal, vertical, alignment, maxItemsInEachRow and the fixed
            // Integer.MAX_VALUE, a slot whose bits say changed counts directly, and a slot in any
            // state other than 2, 4 or 6 is asked again through composer.changed; overflowState is
            // always checked.
            boolean arrangementsChanged = ((shifted & 0xe ^ 6) > 4 && composer.changed(horizontal)
                    || (shifted & 6) == 4)
                    | ((shifted & 0x70 ^ 0x30) > 32 && composer.changed(vertical) || (shifted & 0x30) == 32);
            boolean policyInvalid = ((shifted & 0x380 ^ 0x180) > 256 && composer.changed(alignment)
                    || (shifted & 0x180) == 256) | arrangementsChanged
                    | ((shifted & 0x1c00 ^ 0xc00) > 2048 && composer.changed(maxItemsInEachRow)
                    || (shifted & 0xc00) == 2048)
                    | ((0xe000 & shifted ^ 0x6000) > 16384 && composer.changed(Integer.MAX_VALUE)
                    || (shifted & 0x6000) == 16384) | composer.changed(overflowState);
            // Each rememberedValue call reads the next remembered slot of this group, so the order
            // of the four remember blocks here must stay the same on every pass.
            Object policyValue = composer.rememberedValue();
            if (policyInvalid || policyValue == empty) {
                float horizontalSpacing = horizontal.getSpacing();
                FlowAlignment crossAxisAlignment = new FlowAlignment();
                float verticalSpacing = vertical.getSpacing();
                FlowMeasurePolicy policy = new FlowMeasurePolicy(horizontal, vertical, horizontalSpacing,
                        crossAxisAlignment, verticalSpacing, maxItemsInEachRow, overflowState);
                composer.updateRememberedValue(policy);
                policyValue = policy;
            }
            FlowMeasurePolicy measurePolicy = (FlowMeasurePolicy) policyValue;
            // The content list is rebuilt when overflow, content or the fixed max-lines slot
            // reports a change; it holds one restartable lambda that wraps content.
            int contentsInvalid = (overflowBits == 1048576 ? 1 : 0) | ((dirtyAll & 0x1c00000) == 8388608 ? 1 : 0)
                    | ((dirtyAll & 0x70000) == 131072 ? 1 : 0);
            Object contentsValue = composer.rememberedValue();
            if (contentsInvalid != 0 || contentsValue == empty) {
                ArrayList newContents = new ArrayList<>();
                contentsValue = newContents;
                OverflowLambda mainContent = new OverflowLambda(content, (byte) 1);
                newContents.add(new RestartableLambda(-1192950673, true, mainContent));
                composer.updateRememberedValue(contentsValue);
            }
            List contents = (List) contentsValue;
            // Unlike the list, this wrapper around it is created anew on every executed pass.
            ContentListLambda combined = new ContentListLambda(contents, (byte) 1);
            RestartableLambda combinedContent = new RestartableLambda(1271844412, true, combined);
            boolean policyChanged = composer.changed(measurePolicy);
            Object multiPolicy = composer.rememberedValue();
            if (policyChanged || multiPolicy == empty) {
                multiPolicy = new MultiContentPolicy(measurePolicy);
                composer.updateRememberedValue(multiPolicy);
            }
            MeasurePolicyBase layoutPolicy = (MeasurePolicyBase) multiPolicy;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, modifier);
            // Node emission keeps a fixed order: begin the reusable node, create it when inserting
            // or reuse the existing one, apply measure policy, locals, key hash and materialized
            // modifier, emit the children through combinedContent, then close the node with
            // end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNode.FACTORY);
            } else {
                composer.useNode();
            }
            SharedOps.updateNode(FlowOverflow.SET_MEASURE_POLICY, composer, layoutPolicy);
            SharedOps.updateNode(FlowOverflow.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            SharedOps.updateNode(FlowOverflow.SET_KEY_HASH, composer, keyHashValue);
            SharedOps.updateKeyHash(composer, FlowOverflow.UPDATE_KEY_HASH);
            SharedOps.updateNode(FlowOverflow.SET_MODIFIER, composer, materialized);
            combinedContent.invoke(composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FlowRowRestart(modifier, horizontal, vertical, maxItemsInEachRow, overflow, content,
                    changed);
        }
    }
    // Invalidates the nearest focus target among the ancestors (if any), then the node itself.
    public static final void invalidateWithFocusAncestor(FocusTargetNode target) {
        // An unattached target is reported through Checks.throwIllegalState before the walk
        // starts.
        if (!target.node.isAttached) {
            Checks.throwIllegalState("visitAncestors called on an unattached node");
        }
        ModifierNode current = target.node.parent;
        // The walk starts from the target's parent modifier node inside its own layout node and
        // then climbs one layout node at a time.
        UiNode layout = Tables.requireNode(target);
        ModifierNode found;
        search: while (true) {
            found = null;
            if (layout == null) {
                break;
            }
            // The head's aggregateChildKindSet lets a layout node with no 0x400 node anywhere in
            // its chain be passed over without visiting its modifier nodes.
            if ((layout.nodes.head.aggregateChildKindSet & 0x400) != 0) {
                for (; current != null; current = current.parent) {
                    if ((current.kindSet & 0x400) != 0) {
                        found = current;
                        NodeVector stack = null;
                        while (found != null) {
                            if (found instanceof FocusTargetNode) {
                                break search;
                            }
                            // A DelegatingNode is opened up. With exactly one matching delegate
                            // the search continues on it directly; with several, they all go on a
                            // stack and are examined one at a time.
                            if ((found.kindSet & 0x400) != 0 && found instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) found).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++count == 1) {
                                            found = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeVector(new ModifierNode[16]);
                                            }
                                            if (found != null) {
                                                stack.add(found);
                                                found = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // When found is neither a focus target nor a node with a single
                            // matching delegate, the next stacked candidate is tried. A null pop
                            // ends this node, and the for loop moves on to current.parent.
                            found = Tables.popOrNull(stack);
                        }
                    }
                }
            }
            // At the end of a layout node's chain, the search resumes from the tail of the parent
            // layout node's chain; having no parent ends the search with found set to null.
            layout = layout.getParent();
            if (layout != null) {
                NodeChain nodes = layout.nodes;
                if (nodes != null) {
                    current = nodes.tail;
                    continue;
                }
            }
            current = null;
        }
        FocusTargetNode ancestor = (FocusTargetNode) found;
        if (ancestor != null) {
            // The ancestor is invalidated before the target; with no focus-target ancestor, only
            // the target is invalidated.
            ancestor.invalidateFocus();
            target.invalidateFocus();
            return;
        }
        target.invalidateFocus();
    }
    public static final void FlowRow(Modifier modifier, HorizontalArrangement horizontal, VerticalArrangement vertical,
            VerticalAlignment alignment, int maxItemsInEachRow, int maxLines, RestartableLambda content,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1303174015);
        // defaults & 1 means the modifier was omitted and defaults & 0x10 means maxItemsInEachRow
        // was. Their slots are then marked with both bits, so no composer.changed call is made for
        // them.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(horizontal) ? 32 : 16;
        }
        // The alignment slot always gets 0xc00, because the body ignores the alignment argument
        // and uses FlowOverflow.TOP.
        int withAlignment = dirty | 0xc00;
        int maxItemsDefault = defaults & 0x10;
        int withMaxItems;
        if (maxItemsDefault != 0) {
            withMaxItems = dirty | 0x6c00;
        } else {
            withMaxItems = withAlignment | (composer.changed(maxItemsInEachRow) ? 16384 : 8192);
        }
        int dirtyAll = withMaxItems | 0x30000;
        VerticalAlignment resolvedAlignment;
        Modifier resolvedModifier;
        // Uses the same unchanged test as FlowRowLayout, over the first six slots: 0x92493 checked
        // against 599186 (0x92492).
        if (composer.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            if (modifierDefault != 0) {
                resolvedModifier = EmptyModifier.INSTANCE;
            } else {
                resolvedModifier = modifier;
            }
            resolvedAlignment = FlowOverflow.TOP;
            if (maxItemsDefault != 0) {
                maxItemsInEachRow = Integer.MAX_VALUE;
            }
            // Forwards the change bits of modifier, horizontal, vertical, maxItemsInEachRow and
            // content. The fixed slots are passed with both bits set, so FlowRowLayout skips its
            // composer check for them.
            FlowRowLayout(resolvedModifier, horizontal, vertical, maxItemsInEachRow, FlowOverflow.CLIP, content,
                    composer, dirtyAll & 0xe000 | (dirtyAll & 0xe | 0x180000 | dirtyAll & 0x70 | dirtyAll & 0x380
                    | 0xc00) | 0x30000 | (dirtyAll << 3) & 0x1c00000);
            // maxLines is overwritten after the call, so the restart block below records
            // Integer.MAX_VALUE; the argument's value is not passed to FlowRowLayout.
            maxLines = Integer.MAX_VALUE;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedAlignment = alignment;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On the skip path the restart block keeps the caller's modifier and alignment; on the
            // executed path it keeps the resolved ones, so a restart reproduces the same defaults.
            scope.block = new FlowRowDefaultsRestart(resolvedModifier, horizontal, vertical, resolvedAlignment,
                    maxItemsInEachRow, maxLines, content, changed, defaults);
        }
    }
    public static Modifier thenToggle(Modifier modifier, boolean value, RoleSpec role, Command onValueChange) {
        return modifier.then(new ToggleElement(value, role, onValueChange));
    }
    public static final void sideEffect(Callback0 effect, Composer composer) {
        // The effect runs once the pass it was recorded in has been applied.
        composer.recordSideEffect(effect);
    }
    /**
     * Updates the cutout of the current insets holder with the local density and reads the
     * configuration, discarding its value. On API 28 and above it returns the bounding rectangles
     * of the root view's display cutout; below 28, or when the insets or the cutout are null, it
     * returns an empty list.
     */
    public static final List cutoutRects(Composer composer) {
        composer.startReplaceGroup(93026447);
        WeakHashMap holders = InsetsHolder.INSTANCES;
        InsetsHolderKt.current(composer).cutout.update((Density) composer.consume(CompositionLocals.LOCAL_DENSITY));
        composer.consume(ViewLocals.LOCAL_CONFIGURATION);
        int sdk = Build.VERSION.SDK_INT;
        EmptyListImpl emptyList = EmptyListImpl.INSTANCE;
        if (sdk < 28) {
            // Every return closes the replace group opened above with end(false), keeping group
            // starts and ends balanced.
            composer.end(false);
            return emptyList;
        }
        WindowInsets rootWindowInsets = ((View) composer.consume(ViewLocals.LOCAL_VIEW)).getRootWindowInsets();
        if (rootWindowInsets != null) {
            DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
            if (displayCutout != null) {
                Iterable boundingRects = displayCutout.getBoundingRects();
                // Each platform Rect is copied into a RectBounds with the same left, top, right
                // and bottom; the list is presized through IterableUtils.collectionSizeOrDefault
                // with 10 as the default.
                ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(boundingRects, 10));
                for (Rect rect : (Iterable<Rect>) boundingRects) {
                    list.add(new RectBounds(rect.left, rect.top, rect.right, rect.bottom));
                }
                composer.end(false);
                return list;
            }
        }
        composer.end(false);
        return emptyList;
    }
    public static final Object sparseGet(IntSparseArray array, int key) {
        int[] keys = array.keys;
        // binarySearch looks only at the first array.size keys, and a negative index means the key
        // is absent. Absent keys and entries marked DELETED both return null, so a stored null
        // can't be told apart from a missing one.
        int index = SortUtils.binarySearch(array.size, key, keys);
        if (index >= 0) {
            Object value = array.values[index];
            if (value != DELETED) {
                return value;
            }
        }
        return null;
    }
    public static Handler createAsyncHandler(Looper looper) {
        // From API 28 the platform factory is used; below that, reflection calls the
        // three-argument Handler constructor with the async flag set to true.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApi28.createAsync(looper);
        }
        try {
            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
            return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null,
                    Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If that constructor can't be reached, a plain Handler on the same looper is returned
            // instead, without the asynchronous flag.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the constructor itself are unwrapped: unchecked exceptions and
            // errors are rethrown as they are, and anything else is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
    public void putNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }
    public void putThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
    /**
     * These three methods emulate compare-and-set with the future's monitor. The field is replaced
     * only if it still holds the very object expected (identity, not equals), and false reports a
     * lost race. casListeners always installs Listener.TOMBSTONE rather than a value supplied by
     * the caller.
     */
    public boolean casListeners(ResolvableFuture future, Listener expect) {
        Listener tombstone = Listener.TOMBSTONE;
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = tombstone;
        }
        return true;
    }
    public boolean casValue(ResolvableFuture future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
        }
        return true;
    }
    public boolean casWaiters(ResolvableFuture future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
        }
        return true;
    }
}
