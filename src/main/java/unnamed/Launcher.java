/*
 * Static helpers that the rest of the program calls from many places: list builders,
 * snapshot-state record reads and optimistic updates, composable functions that use a Composer's
 * change flags and remembered slots, coroutine start and resume helpers that swap thread context,
 * world-map lookups and history updates, 4x4 matrix math, packed range adjustment, and saved-state
 * handle creation from creation extras. The instance part is an abstract boundary navigator whose
 * four interface methods are built only from the subclass's nextBoundary and previousBoundary.
 * lockObject is shared by updateStateRecord and tryCommitRecord to read and compare-and-set a
 * record's version. The extras keys written by obtainSavedStateViewModel are the ones
 * createSavedStateHandle2 reads back.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewParent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sun.misc.Unsafe;

public abstract class Launcher implements IndexNavigator {
    /**
     * Alignment constants at the two extremes, -1 and 1, built once in the static initializer and
     * shared by every caller.
     */
    public static final BiasAbsoluteAlignment negativeAbsoluteBias;
    public static final BiasAbsoluteAlignment positiveAbsoluteBias;
    public static final HorizontalBias negativeHorizontalBias;
    public static final HorizontalBias positiveHorizontalBias;
    /**
     * The seven types isSaveableValue accepts by instance check; that method's loop is hard-coded
     * to 7, so the array length and that bound must change together.
     */
    public static final Class[] classArray;
    public static final StackTraceElement[] emptyStackTrace;
    /**
     * Keys into a creation-extras map: obtainSavedStateViewModel stores the owner under the first
     * two and the intent extras bundle under the third, and createSavedStateHandle2 reads them
     * back together with tagKey.
     */
    public static final SharingStrategy viewModelKey;
    public static final SharingStrategy viewModelStoreOwnerKey;
    public static final SharingStrategy savedStateRegistryOwnerKey;
    /**
     * Guards a StateRecord's version and list fields so that updateStateRecord's read and
     * tryCommitRecord's compare-and-set each see a consistent pair.
     */
    public static final Object lockObject;
    public static final SharingStrategy tagKey;

    static {
        negativeAbsoluteBias = new BiasAbsoluteAlignment(-1.f);
        positiveAbsoluteBias = new BiasAbsoluteAlignment(1.f);
        negativeHorizontalBias = new HorizontalBias(-1.f);
        positiveHorizontalBias = new HorizontalBias(1.f);

        // Types that can be stored in a saved-state bundle
        Class[] saveableClasses = {
            Serializable.class,
            Parcelable.class,
            String.class,
            SparseArray.class,
            Binder.class,
            Size.class,
            SizeF.class,
        };

        classArray = saveableClasses;
        emptyStackTrace = new StackTraceElement[0];
        viewModelKey = new SharingStrategy((byte) 1);
        viewModelStoreOwnerKey = new SharingStrategy((byte) 2);
        savedStateRegistryOwnerKey = new SharingStrategy((byte) 3);
        lockObject = new Object();
        tagKey = new SharingStrategy((byte) 17);
    }

    /**
     * Builds an inclusive 0..size-1 range with step 1; for an empty collection the end is -1, one
     * below the start.
     */
    public static IntProgression indexRangeOf(Collection collection) {
        return new IntProgression(0, collection.size() - 1, 1);
    }

    public static int lastIndexOf(List list) {
        // getClass() is used purely as a null check: a null list throws NullPointerException here
        // before size is read; the same pattern recurs throughout the class.
        list.getClass();
        return list.size() - 1;
    }

    /**
     * Both axes are checked inclusively against the constraint bounds: with width limits 0..100, x
     * 100 passes and x 101 fails; the height is only read once the width check passes.
     */
    public static final boolean isWithinBounds(int x_left, int y_top, long constraints) {
        int minWidth = ResourceKey.minWidth(constraints);
        if(x_left <= ResourceKey.maxWidth(constraints) && minWidth <= x_left) {
            int minHeight = ResourceKey.minHeight(constraints);
            if(y_top <= ResourceKey.maxHeight(constraints) && minHeight <= y_top) {
                return true;
            }
        }

        return false;
    }

    /**
     * Starts a coroutine job whose context is the scope combined with the given context through
     * ComposeUtils3.resolveModifier.
     */
    public static ExceptionHandlerJob createDerivedFlow(CoroutineScope scope, CoroutineContext context, CoroutineStart start, ComposeFunction block, int defaults) {
        ExceptionHandlerJob job;
        // Bit 1 of defaults replaces the context with EmptyContext and bit 2 replaces start with
        // DEFAULT, so defaults 3 ignores both passed values.
        if((defaults & 1) != 0) {
            context = EmptyContext.instance;
        }

        if((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }

        CoroutineContext resolved = ComposeUtils3.resolveModifier(scope, context);
        // Only LAZY builds a RecomposeLoop that holds the block; every other start mode gets an
        // ExceptionHandlerJob.
        if(start == CoroutineStart.LAZY) {
            job = new RecomposeLoop(resolved, block);
        }
        else {
            job = new ExceptionHandlerJob(resolved, true);
        }

        // The job is passed as its own receiver, and start decides from the start mode how the
        // block begins.
        job.start(start, job, block);
        return job;
    }

    /**
     * The valid indices of a collection, 0 through size - 1.
     */
    public static IntRange indices(Collection collection) {
        return new IntRange(0, collection.size() - 1);
    }

    // The same lists under the names other callers use.
    public static List singletonList(Object element) {
        return singletonListOf(element);
    }

    public static List listOf(Object element) {
        return singletonListOf(element);
    }

    public static List listOf(Object[] elements) {
        return listOfArgs(elements);
    }

    public static List listOfOne(Object element) {
        return singletonListOf(element);
    }

    public static List asList(Object[] elements) {
        return listOfArgs(elements);
    }

    public static List listOfAll(Object[] elements) {
        return listOfArgs(elements);
    }

    public static List listOfArrays(Object[] elements) {
        return listOfArgs(elements);
    }

    public static List registerNames(Object[] names) {
        return listOfArgs(names);
    }

    public static ArrayList listOfNotNull(Object[] elements) {
        return nonNullListOf(elements);
    }

    /**
     * A new list holding the elements in order; later writes to the array do not show through.
     */
    public static List toList(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /**
     * A new mutable list of the elements, in order.
     */
    public static ArrayList mutableListOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /**
     * The index of the last element; -1 for an empty list.
     */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    /**
     * A counted index went past Integer.MAX_VALUE.
     */
    public static void failIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static List message(Object element) {
        return singletonListOf(element);
    }

    /** The space-separated tokens of text; "||" alone gives ["||"]. */
    public static List splitTokens(String text) {
        return listOfArgs((Object[]) text.trim().split("\\s+"));
    }

    public static void throwOverflow() {
        throwCountOverflow();
    }

    public static List singletonListOf(Object element) {
        List list = Collections.singletonList(element);
        list.getClass();
        return list;
    }

    /**
     * A non-empty array is wrapped by Arrays.asList, a fixed-size view backed by args, so later
     * writes to the array show through; an empty one yields the shared EmptyLists.instance.
     */
    public static List listOfArgs(Object... args) {
        boolean hasItems = args.length > 0;
        return hasItems ? Arrays.asList(args) : EmptyLists.instance;
    }

    /**
     * Keeps non-null elements in their original order and always returns a new mutable list, empty
     * when every element is null.
     */
    public static ArrayList nonNullListOf(Object... elements) {
        ArrayList result = new ArrayList();
        for(Object element : elements) {
            if(element != null) {
                result.add(element);
            }
        }

        return result;
    }

    /**
     * Group open and close calls must stay balanced: Z opens the group and q(false) closes it.
     */
    public static final Modifier rememberedState(Composer composer, Modifier modifier) {
        // When this check on the modifier returns true, the modifier is returned untouched and the
        // composer is not touched at all.
        if(modifier.b(new ActionLambda((byte) 16))) {
            return modifier;
        }

        // Otherwise, inside a group with a fixed key, the modifier is folded with a MultiFunction
        // bound to the composer, starting from ModifierCompanion.instance.
        composer.startGroup(1219399079, 0, null, null);
        Modifier result = (Modifier) modifier.a(new MultiFunction(composer, (byte) 8), ModifierCompanion.instance);
        composer.end(false);
        return result;
    }

    /**
     * Wraps rememberedState in a further group opened by e0 and closed by q(false); both pairs of
     * calls must stay matched.
     */
    public static final Modifier rememberState(Composer composer, Modifier modifier) {
        composer.startReplaceGroup(439770924);
        Modifier result = Launcher.rememberedState(composer, modifier);
        composer.end(false);
        return result;
    }

    // rememberedState under the names the layout callers use: each materializes the composed
    // parts of a modifier against the composer.
    public static final Modifier materialize(Composer composer, Modifier modifier) {
        return Launcher.rememberedState(composer, modifier);
    }

    public static final Modifier M(Composer composer, Modifier modifier) {
        return Launcher.rememberedState(composer, modifier);
    }

    public static final Modifier applyModifier(Composer composer, Modifier modifier) {
        return Launcher.rememberedState(composer, modifier);
    }

    public static final Modifier resolveModifier(Composer composer, Modifier modifier) {
        return Launcher.rememberedState(composer, modifier);
    }

    public static final Modifier remember(Composer composer, Modifier modifier) {
        return Launcher.rememberedState(composer, modifier);
    }

    public static final Modifier materializeModifier(Composer composer, Modifier modifier) {
        return Launcher.rememberedState(composer, modifier);
    }

    public static final Modifier ensureModifier(Composer composer, Modifier modifier) {
        return Launcher.rememberedState(composer, modifier);
    }

    public static final Modifier composeModifier(Composer composer, Modifier modifier) {
        return Launcher.rememberedState(composer, modifier);
    }

    public static final Modifier rememberModifier(Composer composer, Modifier modifier) {
        return Launcher.rememberedState(composer, modifier);
    }

    public static final Modifier wrap(Composer composer, Modifier modifier) {
        return Launcher.rememberedState(composer, modifier);
    }

    public static final Modifier composed(Composer composer, Modifier modifier) {
        return Launcher.rememberedState(composer, modifier);
    }

    // The list-building pair under the names the chart builders use.
    public static ListBuilder newArrayList() {
        return Launcher.createDefaultCounter();
    }

    public static ListBuilder toImmutable(ListBuilder builder) {
        return Launcher.markAsFinished(builder);
    }

    public static ArrayList filterNonNull(Object[] elements) {
        return Launcher.nonNullListOf(elements);
    }

    /**
     * An empty array gives a plain new ArrayList; otherwise the ArrayList copies the elements, so
     * later changes to the array do not reach the list.
     */
    public static ArrayList arrayListOf(Object... args) {
        ArrayList result = args.length == 0 ? new ArrayList() : new ArrayList(new VarargsList(args));
        return result;
    }

    /**
     * Size 0 gives the shared empty list, size 1 a new singleton list holding that element, and
     * any larger list is returned as the same instance.
     */
    public static final List singleOrEmptyList(List list) {
        int size = list.size();
        if(size == 0) {
            return EmptyLists.EMPTY;
        }
        if(size != 1) {
            return list;
        }

        return Launcher.singletonListOf(list.get(0));
    }

    /**
     * Arrays are row-major with element (r, c) at r*4+c; each result element is dotRowColumn of a
     * row of other and a column of matrix, so the product is other × matrix, stored back into
     * matrix.
     */
    public static final void multiplyMatrix4x4(float[] matrix, float[] other) {
        float r00 = Launcher.dotRowColumn(other, 0, matrix, 0);
        float r01 = Launcher.dotRowColumn(other, 0, matrix, 1);
        float r02 = Launcher.dotRowColumn(other, 0, matrix, 2);
        float r03 = Launcher.dotRowColumn(other, 0, matrix, 3);
        float r10 = Launcher.dotRowColumn(other, 1, matrix, 0);
        float r11 = Launcher.dotRowColumn(other, 1, matrix, 1);
        float r12 = Launcher.dotRowColumn(other, 1, matrix, 2);
        float r13 = Launcher.dotRowColumn(other, 1, matrix, 3);
        float r20 = Launcher.dotRowColumn(other, 2, matrix, 0);
        float r21 = Launcher.dotRowColumn(other, 2, matrix, 1);
        float r22 = Launcher.dotRowColumn(other, 2, matrix, 2);
        float r23 = Launcher.dotRowColumn(other, 2, matrix, 3);
        float r30 = Launcher.dotRowColumn(other, 3, matrix, 0);
        float r31 = Launcher.dotRowColumn(other, 3, matrix, 1);
        float r32 = Launcher.dotRowColumn(other, 3, matrix, 2);
        float r33 = Launcher.dotRowColumn(other, 3, matrix, 3);
        // All sixteen values are computed before any write, because each one reads a whole column
        // of matrix; writing earlier would feed already-updated values into later products.
        matrix[0] = r00;
        matrix[1] = r01;
        matrix[2] = r02;
        matrix[3] = r03;
        matrix[4] = r10;
        matrix[5] = r11;
        matrix[6] = r12;
        matrix[7] = r13;
        matrix[8] = r20;
        matrix[9] = r21;
        matrix[10] = r22;
        matrix[11] = r23;
        matrix[12] = r30;
        matrix[13] = r31;
        matrix[14] = r32;
        matrix[15] = r33;
    }

    /**
     * scratch is rebuilt by MatrixOps.reset and translate, so whatever it held before is lost; the
     * caller supplies it and it is then multiplied in front of matrix.
     */
    public static final void translateMatrix(float[] matrix, float dx, float dy, float[] scratch) {
        MatrixOps.reset(scratch);
        MatrixOps.translate(scratch, dx, dy);
        Launcher.multiplyMatrix4x4(matrix, scratch);
    }

    /**
     * Resumes the continuation with the task's outcome: a failure becomes a LoadFailure, otherwise
     * the successful result taken from the same state object.
     */
    public static final void dispatchResume(CoroutineRunner task, Continuation continuation, boolean undispatched) {
        Object state = task.computeResult();
        // The state is taken only once, and both the exception check and the success value read
        // from that single snapshot.
        Throwable exception = task.exceptionOf(state);
        Object result;
        if(exception != null) {
            result = ResultUtils.createFailure(exception);
        }
        else {
            result = task.transformResult(state);
        }

        // The undispatched path requires the continuation to be a DispatchedCall; any other type
        // fails on the cast.
        if(undispatched) {
            continuation.getClass();
            DispatchedContinuation call = (DispatchedContinuation) continuation;
            Continuation delegate = call.delegate;
            Object countOrElement = call.contextState;
            CoroutineContext context = delegate.getContext();
            Object oldValue = ThreadContexts.updateThreadContext(context, countOrElement);
            UndispatchedMarker completion;
            // A CoroutineContext with thread elements produces a completion that may take over
            // restoring the thread context.
            if(oldValue != ThreadContexts.NO_THREAD_ELEMENTS) {
                completion = UndispatchedMarker.attachToAncestor(delegate, context, oldValue);
            }
            else {
                completion = null;
            }

            try {
                delegate.resumeWith(result);
            }
            catch(Throwable failure) {
                // On failure the old thread context is restored here unless a completion exists
                // whose o0() returns false; in that case it is left to that completion before the
                // failure is rethrown.
                if(completion == null || completion.clearThreadContext()) {
                    ThreadContexts.restoreThreadContext(context, oldValue);
                }

                throw failure;
            }

            // The same rule applies after a normal resume, so the context is restored exactly
            // once, either here or by the completion.
            if(completion != null && !completion.clearThreadContext()) {
                return;
            }

            ThreadContexts.restoreThreadContext(context, oldValue);
            return;
        }

        continuation.resumeWith(result);
    }

    /**
     * Math.round rounds halves toward positive infinity, so 1.5 becomes 2 and -1.5 becomes -1.
     */
    public static final IntRect toIntRect(Bounds2 bounds) {
        return new IntRect(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    /**
     * NaN leaves the paint's alpha unchanged; other values are clamped to 0..1 and scaled to
     * 0..255.
     */
    public static final void setAlphaClamped(TextPaint paint, float alpha) {
        if(Float.isNaN(alpha)) {
            return;
        }

        if(alpha < 0f) {
            alpha = 0f;
        }

        // For example 0.5 gives 127.5, which rounds to 128; 2.0 is clamped to 1 and gives 255.
        paint.setAlpha(Math.round((alpha > 1f ? 1f : alpha) * 255f));
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Adjusts a packed start/end range after the span deleted is removed, and returns the new pair
     * packed again by GameUtil2.packRange.
     */
    public static final long intersectRange(long range, long deleted) {
        int start = RectPacking.start(range);
        int end = RectPacking.end(range);
        int deletedStart = RectPacking.start(deleted);
        int rangeEnd = RectPacking.end(range);
        int length;
        // Overlap means the deleted span starts before the range's end and ends after the range's
        // start.
        if((deletedStart < rangeEnd) & (RectPacking.start(range) < RectPacking.end(deleted))) {
            // A deleted span covering the whole range collapses both ends to the deleted start.
            if((RectPacking.start(deleted) <= RectPacking.start(range)) & (RectPacking.end(range) <= RectPacking.end(deleted))) {
                start = RectPacking.start(deleted);
                end = start;
            }
            else if((RectPacking.start(range) <= RectPacking.start(deleted)) & (RectPacking.end(deleted) <= RectPacking.end(range))) {
                // A deleted span lying inside the range shrinks only the end, by the deleted
                // length.
                length = RectPacking.length(deleted);
                end -= length;
            }
            else {
                // With overlap, the first test reduces to the deleted span starting after the
                // range's start, so the tail is cut at the deleted start; otherwise the deleted
                // span began earlier, the start moves to it and the end drops by the deleted
                // length.
                int otherStart = RectPacking.start(deleted);
                if(start >= RectPacking.end(deleted) || otherStart > start) {
                    end = RectPacking.start(deleted);
                }
                else {
                    start = RectPacking.start(deleted);
                    length = RectPacking.length(deleted);
                    end -= length;
                }
            }
        }
        else if(end > RectPacking.start(deleted)) {
            // A range wholly after the deleted span shifts both ends down by its length: range
            // 10..20 with a span starting at 2 of length 3 becomes 7..17. A range wholly before it
            // stays unchanged.
            start -= RectPacking.length(deleted);
            length = RectPacking.length(deleted);
            end -= length;
        }

        return GameUtil2.packRange(start, end);
    }

    /**
     * Runs content with its density unchanged while the current font scale is at most r_alpha;
     * above it, content runs under a substitute density value built from the base density and
     * r_alpha.
     */
    public static final void styleWithContentAlpha(float r_alpha, RestartableLambda content, Composer composer, int changedFlags, int defaults) {
        composer.startRestartGroup(691418509);
        int useDefault = defaults & 1;
        // With the default bit set the alpha is marked as static (6); otherwise composer.c
        // compares it with the remembered value, giving 4 when changed and 2 when not.
        int flags = useDefault != 0 ? (changedFlags | 6) : (composer.changed(r_alpha) ? 4 : 2) | changedFlags;
        if(composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            if(useDefault != 0) {
                // The default limit 1.3 is applied only inside the executing branch, after the
                // change flags were computed.
                r_alpha = 1.3f;
            }

            CompositionLocal local = HostLocals.LocalDensity;
            Density density = (Density) composer.consume(local);
            // A font scale equal to the limit still takes the direct path; only a strictly larger
            // scale builds an AlphaStyle.
            if(density.getFontScale() <= r_alpha) {
                composer.startReplaceGroup(-1266739146);
                content.invoke(composer, 6);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(-614184238);
                // The remembered AlphaStyle is rebuilt when the density changed or the caller
                // marked the alpha as changed, and also on first composition when the slot holds
                // Composer.EMPTY.
                boolean changed = composer.changed(density.getDensity()) | (flags & 14) == 4;
                Object cached = composer.rememberedValue();
                if(changed || cached == Composer.EMPTY) {
                    float baseDensity = density.getDensity();
                    cached = new AlphaStyle(baseDensity, r_alpha);
                    composer.updateRememberedValue(cached);
                }

                TextFieldKt.rememberProvidedValue(local.provides((Density) cached), content, composer, 56);
                composer.end(false);
            }
        }
        else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if(scope != null) {
            // The restart block captures the original changedFlags and defaults, so a
            // recomposition of this scope reruns it with the same argument state.
            scope.block = new StyleWrapper(r_alpha, content, changedFlags, defaults);
        }
    }

    /**
     * Valid indices are 0 through size-1; a negative index or one equal to size throws.
     */
    public static final void checkIndexBounds(int index, int size) {
        if(index >= 0 && index < size) {
            return;
        }

        // For index 5 and size 5 the message reads "index (5) is out of bound of [0, 5)".
        Logger.throwIndexOutOfBounds(LanguageQualifier.concat("index (", index, ") is out of bound of [0, ", size, ")"));
    }

    /**
     * Starts the block on the calling thread within the continuation's context merged with the
     * given one, choosing one of three paths by how the merged context differs; any throwable is
     * rethrown unchanged.
     */
    public static final Object startCoroutineUndispatched(CoroutineContext context, ComposeFunction block, Continuation continuation) {
        try {
            CoroutineContext oldContext = continuation.getContext();
            Boolean initial = Boolean.FALSE;
            CoroutineContext newContext;
            // If folding the given context with this predicate yields false, the contexts are
            // joined with plus; otherwise ComposeUtils3.mergeAnd merges them.
            if(!(Boolean) context.fold(new PredicateLambda((byte) 3), initial)) {
                newContext = oldContext.plus(context);
            }
            else {
                newContext = ComposeUtils3.mergeAnd(oldContext, context, false);
            }

            // The merged context is checked with ensureActive before any work starts.
            ComposeUtils2.ensureActive(newContext);
            Object result;
            // An identical context needs no thread-context swap, so a ChildNode runs the block
            // directly.
            if(newContext == oldContext) {
                ChildNode child = new ChildNode(continuation, newContext);
                result = CoroutineBuilders.startScoped(child, child, block);
            }
            else {
                ContextKey key = ContinuationInterceptor.KEY;
                // A different interceptor means the block cannot simply continue here: it is
                // started through a SuspendState, and its decision field settles whether the
                // result is already available.
                if(!ComposeUtils3.objectsEqual(newContext.get(key), oldContext.get(key))) {
                    SuspendState suspendState = new SuspendState(continuation, newContext);
                    try {
                        CoroutineIntrinsics.resumeCancellable(CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(suspendState, suspendState, block)), Unit.INSTANCE);
                    }
                    catch(Throwable failure) {
                        // A WrappedException is unwrapped to its cause, and the failure is
                        // reported to suspendState before it is rethrown.
                        Throwable cause = failure;
                        if(cause instanceof DispatchException) {
                            cause = ((DispatchException) cause).cause;
                        }

                        suspendState.resumeWith(ResultUtils.createFailure(cause));
                        throw cause;
                    }

                    Unsafe unsafe;
                    long offset;
                    // Decision 0 is changed to 1 by compare-and-swap and the call reports
                    // suspension; a lost swap retries with the fresh value.
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        offset = SuspendState.decisionOffset;
                        int decision = unsafe.getIntVolatile(suspendState, offset);
                        // Decision 2 means the block already finished, so its state is unboxed and
                        // returned, or its cause thrown if it completed exceptionally.
                        if(decision != 0) {
                            if(decision == 2) {
                                result = kotlinx.coroutines.JobSupportKt.unboxState(suspendState.currentState());
                                if(result instanceof kotlinx.coroutines.CompletedExceptionally) {
                                    throw ((kotlinx.coroutines.CompletedExceptionally) result).cause;
                                }

                                return result;
                            }

                            // Any other non-zero decision is treated as a second suspension and
                            // reported as an illegal state.
                            Logger.throwIllegalState("Already suspended");
                            return null;
                        }
                    }
                    while(!unsafe.compareAndSwapInt(suspendState, offset, 0, 1));

                    // Reached only after the swap from 0 to 1 succeeded.
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }

                // Same interceptor but other context elements: the block runs undispatched in an
                // UndispatchedCoroutine.
                UndispatchedCoroutine coroutine = new UndispatchedCoroutine(continuation, newContext);
                CoroutineContext coroutineContext = coroutine.getContext();
                // The thread context is switched for the block's start and restored in finally,
                // even if starting throws.
                Object oldValue = ThreadContexts.updateThreadContext(coroutineContext, null);
                try {
                    result = CoroutineBuilders.startScoped(coroutine, coroutine, block);
                }
                finally {
                    ThreadContexts.restoreThreadContext(coroutineContext, oldValue);
                }
            }

            return result;
        }
        catch(Throwable thrown) {
            throw Launcher.rethrowUnchecked(thrown);
        }
    }

    /**
     * The high 32 bits of offset are left and the low 32 are top; size packs width and height the
     * same way, and right and bottom add them to left and top.
     */
    public static final IntRect unpackRectFromLongs(long offset, long size) {
        int left = (int) (offset >> 32);
        // Masking and casting means a low half of 0xffffffff yields -1. Example: offset (3<<32)|4
        // and size (10<<32)|20 give 3, 4, 13, 24.
        int top = (int) (offset & 0xffffffffL);
        return new IntRect(left, top, (int) (size >> 32) + left, (int) (size & 0xffffffffL) + top);
    }

    /**
     * Runs the block with value and a ContextContinuation while the thread context is switched for
     * countOrElement; the old context is restored in finally even when the block throws.
     */
    public static final Object withContextValue(CoroutineContext context, Object value, Object countOrElement, ComposeFunction block, Continuation continuation) {
        Object oldValue = ThreadContexts.updateThreadContext(context, countOrElement);
        Object result;
        try {
            ForwardingWriter wrapped = new ForwardingWriter(continuation, context);
            // The block must take two arguments, value and the wrapped continuation, which
            // checkArity verifies before it runs.
            MiscUtils.checkArity(2, block);
            result = block.invoke(value, wrapped);
        }
        finally {
            ThreadContexts.restoreThreadContext(context, oldValue);
        }

        if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            continuation.getClass();
        }

        return result;
    }

    /**
     * Same result as arrayListOf: a new empty list for no items, otherwise a list copied from the
     * array.
     */
    public static ArrayList mutableListOfItems(Object... items) {
        if(items.length == 0) {
            return new ArrayList();
        }

        return new ArrayList(new VarargsList(items));
    }

    /**
     * Always uses the DEFAULT start and an empty context combined with the scope, then starts the
     * new LazyJob with itself as receiver.
     */
    public static LazyJob createMutableFlow(CoroutineScope scope, ComposeFunction block) {
        CoroutineContext context = ComposeUtils3.resolveModifier(scope, EmptyContext.instance);
        LazyJob job = new LazyJob(context, true);
        job.start(CoroutineStart.DEFAULT, job, block);
        return job;
    }

    /**
     * The counter is marked read-only before the length check, so even an empty counter that is
     * replaced by the shared ListBuilder.empty ends up read-only.
     */
    public static ListBuilder markAsFinished(ListBuilder counter) {
        counter.checkMutable();
        counter.readOnly = true;
        // A non-empty counter is returned as the same instance.
        if(counter.length > 0) {
            return counter;
        }

        return ListBuilder.empty;
    }

    /**
     * Recursive check on the value's type; null is rejected, because no instanceof or isInstance
     * test matches it.
     */
    public static final boolean isSaveableValue(Object value) {
        // A mutable state passes only with one of the three listed policies, and then only if its
        // inner value passes too; a null inner value counts as saveable.
        if(value instanceof ParcelableMutableState) {
            ParcelableMutableState state = (ParcelableMutableState) value;
            if(state.getPolicy() != MutationPolicy.STRUCTURAL) {
                if(state.getPolicy() != MutationPolicy.NEVER_EQUAL) {
                    if(state.getPolicy() != MutationPolicy.REFERENTIAL) {
                        return false;
                    }
                }
            }

            Object inner = state.getValue();
            if(inner != null) {
                return Launcher.isSaveableValue(inner);
            }

            return true;
        }

        // A value that is both a function and Serializable is rejected even though Serializable is
        // in the accepted list.
        if((value instanceof kotlin.Function) && (value instanceof Serializable)) {
            return false;
        }

        // The bound 7 matches the length of classArray set in the static block.
        for(int index = 0; index < 7; index++) {
            if(Launcher.classArray[index].isInstance(value)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Collects flow with transform, cancelling a transform still running when the next value
     * comes (kotlinx's collectLatest, a channel flow without buffer).
     */
    public static final Object collectWithTransform(kotlinx.coroutines.flow.Flow flow, ComposeFunction transform, TaggedNode continuation) {
        // continuation receives the outcome.
        Object result = kotlinx.coroutines.flow.FlowKt.collectLatest(flow, transform, continuation);
        Unit unit = Unit.INSTANCE;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any result other than the suspension marker becomes Unit, so callers see either
        // suspension or Unit, never the collected value.
        if(result != suspended) {
            result = unit;
        }

        if(result == suspended) {
            return result;
        }

        return unit;
    }

    /**
     * A view is never its own descendant; otherwise parents are walked upward and compared by
     * identity until the ancestor is found or the chain ends.
     */
    public static final boolean isDescendantOf(View ancestor, View view) {
        // Equality here uses equals, while the parent walk below uses ==.
        if(!view.equals(ancestor)) {
            for(ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                if(parent == ancestor) {
                    return true;
                }
            }
        }

        return false;
    }

    public static ListBuilder createDefaultCounter() {
        return new ListBuilder(10);
    }

    /**
     * The array is null-checked and passed to TextFieldKt.decodeBitmapScaled with both extra
     * arguments 0.
     */
    public static final BitmapImage wrapBytes(byte[] bytes) {
        bytes.getClass();
        return TextFieldKt.decodeBitmapScaled(bytes, 0, 0);
    }

    /**
     * Dot product of row of m and column col of n, both row-major 4x4; row 1, col 2 is m[4]*n[2] +
     * m[5]*n[6] + m[6]*n[10] + m[7]*n[14].
     */
    public static final float dotRowColumn(float[] m, int row, float[] n, int col) {
        return m[row * 4] * n[col] + m[row * 4 + 1] * n[4 + col] + m[row * 4 + 2] * n[8 + col] + m[row * 4 + 3] * n[12 + col];
    }

    @Override
    public int following(int current) {
        return this.nextBoundary(current);
    }

    @Override
    public int preceding(int current) {
        return this.previousBoundary(current);
    }

    /**
     * Returns -1 when the previous boundary has no predecessor itself, so the first boundary is
     * never returned: with boundaries 0, 5, 9, from 9 it gives 5, and from 5 it gives -1.
     */
    @Override
    public int precedingIfNotFirst(int current) {
        int previous = this.previousBoundary(current);
        if(previous != -1 && (this.previousBoundary(previous) == -1)) {
            return -1;
        }

        return previous;
    }

    /**
     * Mirror of precedingIfNotLast logic going forward: the last boundary is never returned, at
     * the cost of two nextBoundary calls.
     */
    @Override
    public int followingIfNotLast(int current) {
        int next = this.nextBoundary(current);
        if(next != -1 && (this.nextBoundary(next) == -1)) {
            return -1;
        }

        return next;
    }

    /**
     * Subclasses must return -1 when no boundary exists in that direction, since the four
     * navigation methods above treat -1 as none.
     */
    public abstract int nextBoundary(int current);

    public abstract int previousBoundary(int current);

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // method never returns, and its return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}
