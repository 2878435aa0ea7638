/*
 * Members of ComposeUtils3 whose classes are still missing (the world's climate and day marks,
 * modifier elements, layout hit tests, coroutine frames and segments, the view lifecycle
 * observer, handwriting and word-selection edits, awaitResult), moved here
 * unchanged so the rest of ComposeUtils3 can build. Each can move back into ComposeUtils3 once
 * its classes exist; callers name ComposeUtils3.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.HandwritingGesture;

import java.util.Set;

import sun.misc.Unsafe;

public abstract class ComposeUtils3Rest extends ComposeUtils3 {
    public static final LayoutArrangement MARKER = new LayoutArrangement((byte) 16);
    public static final KeyedLambda FIRST_KEYED_LAMBDA = new KeyedLambda(636288403, false, new SharedLambda((byte) 0));
    public static final KeyedLambda SECOND_KEYED_LAMBDA = new KeyedLambda(-1357803046, false, new SharedLambda((byte) 1));
    public static final IndexedFunction SHARED_FUNCTION = new IndexedFunction((byte) 8);
    public static final SharedLambda SHARED_LAMBDA = new SharedLambda((byte) 2);

    public static Modifier addNestedScroll(Modifier modifier, SharedFlowHolder shared) {
        return modifier.chain(new FlowElement(shared));
    }

    /**
     * Returns true when the 2020 year offset plus a climate shift and a latitude shift drops below
     * -20. The latitude shift runs from about -25 to +25 as y goes across the map height, minus 6
     * for each unit that averageCorners exceeds 4. Example: height 100, y 90, corner average 4
     * gives (90 - 50) * 50 / 100 - 0 = 20.
     */
    public static final boolean isCalendarExpired(int x, int y, WorldMap worldMap) {
        // getClass() throws NullPointerException right away if worldMap is null.
        worldMap.getClass();
        int height = worldMap.config.height;
        // A height below 1 is divided as 1, which keeps an empty map from dividing by zero.
        int latitudeShift = (y - height / 2) * 50 / (height < 1 ? 1 : height) - (GameUtil2.averageCorners(x, y, worldMap) - 4) * 6;
        ByteGrid climate = worldMap.config.climate;
        climate.getClass();
        int climateShift = NumberUtil.magnitude(MiscUtils.signedOffsets[climate.ordinal()]) / 12;
        return MiscUtils.yearOffset(2020) + climateShift + latitudeShift < -20;
    }

    public static final Modifier withCallback(Modifier modifier, Command command) {
        return modifier.chain(new CommandElement(command));
    }

    public static Modifier withGestures(Modifier modifier, boolean enabled, InteractionTracker tracker, ContentSlot3 contentSlot3) {
        return modifier.chain(new GestureElement(enabled, tracker, contentSlot3));
    }

    public static final Modifier withPointerModifier(Modifier modifier, CallbackQueue callbackQueue) {
        return modifier.chain(new CallbackQueueElement(callbackQueue));
    }

    /**
     * Returns false while the node or its outer coordinator is detached. Otherwise it tests the
     * point against the target's rectangle placed at its root position, with all edges inclusive.
     * target.size holds width and height as ints in its high and low halves, while positions hold
     * float bits.
     */
    public static final boolean isPointInBounds(LayoutTarget target, long point) {
        if (!target.node.attached) {
            return false;
        }
        LayoutCoordinator coordinator = DirectionTables.requireLayoutNode(target).nodes.outerCoordinator;
        if (!coordinator.layoutScope.attached) {
            return false;
        }
        long origin = coordinator.localToRoot(0L);
        float left = Float.intBitsToFloat((int) (origin >> 32));
        float top = Float.intBitsToFloat((int) (origin & 4294967295L));
        float height = (int) (target.size & 4294967295L);
        float right = left + ((int) (target.size >> 32));
        float pointX = Float.intBitsToFloat((int) (point >> 32));
        if (left <= pointX && pointX <= right) {
            float pointY = Float.intBitsToFloat((int) (point & 4294967295L));
            if (top <= pointY && pointY <= top + height) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing view holder and a holder without a view both end in throwIllegalState, so a normal
     * return always carries a view.
     */
    public static final View getInteropView(BaseModifierNode modifierNode) {
        MeasureSpecs interopViewFactoryHolder = DirectionTables.requireLayoutNode(modifierNode.node).viewHolder;
        View view = interopViewFactoryHolder != null ? interopViewFactoryHolder.getInteropView() : null;
        if (view == null) {
            Logger.throwIllegalState("Could not fetch interop view");
        }
        return view;
    }

    /**
     * Returns 0 when progression is off or the year is before 2030. Otherwise it adds one step per
     * decade, starting at 1 and capped at 7. Examples: 2030 gives 1, 2055 gives 3, and 2100 gives
     * 8, which is capped to 7.
     */
    public static final int getWeekIndex(WorldMap worldMap, int year) {
        worldMap.getClass();
        if (!worldMap.config.progressionEnabled || year < 2030) {
            return 0;
        }
        return Math.min(7, ((year - 2030) / 10) + 1);
    }

    // Packs how the day range of the given year differs from the 2025 range into one 24-bit value.
    public static final void drawDayMarks(WorldMap worldMap, int year) {
        worldMap.getClass();
        // Runs only for decade years from 2030 on, with both features enabled.
        if (!worldMap.config.dayMarksEnabled || year % 10 != 0 || getWeekIndex(worldMap, year) == 0) {
            return;
        }
        ByteGrid climate = worldMap.config.climate;
        climate.getClass();
        DayRange baseRange = computeRange(climate, 2025);
        int baseEnd = baseRange.end;
        int baseStart = baseRange.start;
        DayRange range = computeRange(climate, year);
        int end = range.end;
        int start = range.start;
        int packed;
        // Both ranges must exist, since computeRange leaves start at -1 when no day qualifies.
        // Otherwise all 24 bits are set to 16777215.
        if (baseStart >= 0 && start >= 0) {
            // The low byte is how many days later the range starts than in 2025, and the middle
            // byte is how many days earlier it ends. The high byte is how much shorter the range
            // is. Each is clamped to 0..254. Example: base 200..300 and year 210..290 give 10, 10
            // and 20, packed as 0x140A0A.
            int startShift = BoardUtils2.coerceInInt(start - baseStart, 0, 254);
            int endShift = BoardUtils2.coerceInInt(baseEnd - end, 0, 254);
            packed = (BoardUtils2.coerceInInt(365 - (start < 0 ? 0 : end - start) - (365 - (baseStart < 0 ? 0 : baseEnd - baseStart)), 0, 254) & 255) << 16
                    | ((startShift & 255) | (endShift & 255) << 8);
        } else {
            packed = 16777215;
        }
        // Stores the packed value through CostTable.writeMarker under index 46.
        CostTable.writeMarker(46, packed, worldMap);
    }

    /**
     * Scans 365 days starting at day 181, switching to the next year once the day passes 364. It
     * records the first day whose computed value is below -24, and one past the last such day. Day
     * numbers keep counting past 364 instead of wrapping: a single match at day 35 of the next
     * year gives 400..401. With no match, both stay -1.
     */
    public static final DayRange computeRange(ByteGrid byteGrid, int year) {
        byteGrid.getClass();
        int first = -1;
        int last = -1;
        for (int day = 0; day < 365; day++) {
            int shiftedDay = day + 181;
            if (MiscUtils.computeDayValue(byteGrid, shiftedDay >= 365 ? year + 1 : year, shiftedDay % 365) + 24 < 0) {
                if (first < 0) {
                    first = day + 181;
                }
                last = day + 182;
            }
        }
        return new DayRange(first, last);
    }

    /**
     * Acts only for a coroutine frame whose context carries UNDISPATCHED_MARKER. It walks caller
     * frames upward from the frame's caller, stopping at a DispatchBoundary or the end of the
     * chain. On the first UndispatchedTask found it saves context and obj, then returns it;
     * otherwise it returns null.
     */
    public static final UndispatchedTask notifyNearestHandler(ResumableTask task, CoroutineContext context, Object obj) {
        if (!(task instanceof CoroutineFrame) || context.get(ContextMarkers.UNDISPATCHED_MARKER) == null) {
            return null;
        }
        CoroutineFrame coroutineFrame = (CoroutineFrame) task;
        UndispatchedTask undispatchedTask = null;
        while (!(coroutineFrame instanceof DispatchBoundary)) {
            coroutineFrame = coroutineFrame.callerFrame();
            if (coroutineFrame == null) {
                break;
            }
            if (coroutineFrame instanceof UndispatchedTask) {
                undispatchedTask = (UndispatchedTask) coroutineFrame;
                break;
            }
        }
        if (undispatchedTask != null) {
            undispatchedTask.saveContext(context, obj);
        }
        return undispatchedTask;
    }

    // Walks the linked segments until one reaches the wanted id, appending new segments where the list ends.
    public static final Object findSegment(RefCountedNode refCountedNode, long id, ComposeFunction factory) {
        while (true) {
            RefCountedNode current = refCountedNode;
            while (true) {
                // A segment qualifies when its address reaches id and it does not report
                // canBeRemoved; removable segments are passed over.
                if (current.address >= id && !current.canBeRemoved()) {
                    return current;
                }
                // The next link is read with volatile semantics, so segments appended by other
                // threads are seen.
                Object next = UnsafeAccess.UNSAFE.getObjectVolatile(current, LinkedSegment.NEXT_OFFSET);
                StateMarker stateMarker = CLOSED;
                // Reaching CLOSED returns the marker instead of a segment, so callers must check
                // for it.
                if (next == stateMarker) {
                    return stateMarker;
                }
                // A non-null next link breaks out to the outer loop, which resumes the walk from
                // that segment.
                refCountedNode = (RefCountedNode) ((LinkedSegment) next);
                if (refCountedNode != null) {
                    break;
                }
                // At the tail, a new segment one address past the current one is linked by
                // compare-and-swap on the null next link. If another thread links first, the CAS
                // fails and the loop re-reads the link, then follows the segment that thread
                // appended.
                RefCountedNode created = (RefCountedNode) factory.invoke(Long.valueOf(current.address + 1), current);
                Unsafe unsafe;
                long offset;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    offset = LinkedSegment.NEXT_OFFSET;
                    if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                        // Once the new segment is linked, the old tail is removed if it already
                        // reports canBeRemoved.
                        if (current.canBeRemoved()) {
                            current.remove();
                        }
                        current = created;
                        break;
                    }
                } while (unsafe.getObjectVolatile(current, offset) == null);
            }
        }
    }

    /**
     * Inside a restart group it reads the current View and remembers one ViewLifecycleState across
     * recompositions. The disposer and the SuspendWorker are rebuilt only when the view or state
     * changed, or nothing was remembered yet. The remembered slots are read in a fixed order, so
     * the three rememberedValue calls must keep their sequence. Without execution, skipToGroupEnd
     * keeps the earlier output.
     */
    public static final void ObserveViewLifecycle(int changed, Composer composer) {
        composer.startRestartGroup(-578157282);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
            Object rememberedState = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (rememberedState == empty) {
                rememberedState = new ViewLifecycleState();
                composer.updateRememberedValue(rememberedState);
            }
            ViewLifecycleState lifecycleState = (ViewLifecycleState) rememberedState;
            boolean viewOrStateChanged = composer.changed(view) | composer.changed(lifecycleState);
            Object disposer = composer.rememberedValue();
            if (viewOrStateChanged || disposer == empty) {
                disposer = new ViewLifecycleDisposer(view, lifecycleState);
                composer.updateRememberedValue(disposer);
            }
            ComposeUtils2.rememberValue(view, (Command) disposer, composer);
            boolean stateOrViewChanged = composer.changed(lifecycleState) | composer.changed(view);
            Object rememberedWorker = composer.rememberedValue();
            Object worker;
            if (stateOrViewChanged || rememberedWorker == empty) {
                worker = new SuspendWorker(lifecycleState, view, null, (byte) 2);
                composer.updateRememberedValue(worker);
            } else {
                worker = rememberedWorker;
            }
            ComposeUtils2.observeEffect((ComposeFunction) worker, composer, view);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LambdaOps(changed);
        }
    }

    /**
     * With fallback text, the text is committed with a cursor position of 1 and 5 is returned.
     * Without it, nothing is dispatched and 3 is returned.
     */
    public static int fallbackToText(HandwritingGesture handwritingGesture, ActionDispatcher actionDispatcher) {
        String fallbackText;
        fallbackText = handwritingGesture.getFallbackText();
        if (fallbackText == null) {
            return 3;
        }
        actionDispatcher.invoke(new CommitTextCommand(fallbackText, 1));
        return 5;
    }

    // Widens the range over whitespace that borders punctuation or a line end, then moves the cursor to its end.
    public static void selectWordAt(long range, AnnotatedText text, boolean adjust, ActionDispatcher actionDispatcher) {
        if (adjust) {
            int baseOffset = TextRanges.BASE_OFFSET;
            int start = (int) (range >> 32);
            int end = (int) (range & 4294967295L);
            int before = start > 0 ? Character.codePointBefore(text, start) : 10;
            int after = end < text.text.length() ? Character.codePointAt(text, end) : 10;
            // First case: whitespace before the range and punctuation or a line end after it. The
            // range grows leftward over all the whitespace, stopping at the start of the text.
            if (Column.isWhitespaceCode(before) && (Column.isPunctuationCode(after) || Column.isLineEndCode(after))) {
                do {
                    // charCount steps over both halves of a surrogate pair, so the offset never
                    // lands inside one.
                    start -= Character.charCount(before);
                    if (start == 0) {
                        break;
                    } else {
                        before = Character.codePointBefore(text, start);
                    }
                } while (Column.isWhitespaceCode(before));
                range = GameUtil2.packRange(start, end);
            } else if (Column.isWhitespaceCode(after) && (Column.isPunctuationCode(before) || Column.isLineEndCode(before))) {
                do {
                    end += Character.charCount(after);
                    if (end == text.text.length()) {
                        break;
                    } else {
                        after = Character.codePointAt(text, end);
                    }
                } while (Column.isWhitespaceCode(after));
                range = GameUtil2.packRange(start, end);
            }
        }
        // Sets the cursor to the end of the (possibly widened) range, then sends a surrounding
        // delete with the range's span as the first count and 0 as the second. Both go in one
        // batch.
        int cursor = (int) (range & 4294967295L);
        EditCommand[] commands = {new SetSelectionCommand(cursor, cursor), new DeleteSurroundingCommand(TextRanges.spanLength(range), 0)};
        actionDispatcher.invoke(new BatchEditCommand(commands));
    }

    /**
     * Makes a cancellable handle tied to the caller's continuation and launches SuspendTask2 with
     * it in a scope built from the handle's context. It then returns whatever getResult() gives
     * for the handle at that moment.
     */
    public static final Object awaitResult(String name, int index, Listener2 listener2, ContinuationBase continuation) {
        CancellableContinuation suspendHandle = new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation));
        suspendHandle.initCancellability();
        CoroutineScope scope = CoroutineBuilders.scopeOf(suspendHandle.getContext());
        CoroutineDispatcher dispatcher = DispatcherHolder.DEFAULT;
        CoroutineBuilders.launch(scope, dispatcher, null, new SuspendTask2(name, index, listener2, suspendHandle, null), 2);
        return suspendHandle.getResult();
    }
}
