package unnamed;

import android.os.Looper;
import android.view.View;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * The first commit's DispatchFunction2 bodies that nothing in the program creates yet (kind 0 is made
 * only in ActionDispatcherRest, kind 5 only by SelectionPanelContent and kinds 13 and 14 only by
 * AnnotatedTextLayout, which nothing creates) and whose
 * classes the build doesn't have. Each moves back once its classes exist; until then DispatchFunction2
 * takes only its default.
 */
public final class DispatchFunction2Rest implements Command {
    public final byte kind;
    public final Object first;
    public final Object second;

    public DispatchFunction2Rest(byte kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.Command
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                CompositionRunner runner = (CompositionRunner) this.first;
                Throwable cause = (Throwable) this.second;
                Throwable failure = (Throwable) obj;
                // The suppressed failure, the stored cause and the ShutDown state are all written
                // under stateLock, so they change together.
                synchronized (runner.stateLock) {
                    // A cancellation is never attached to the cause, and nothing is attached when
                    // either side is null.
                    if (cause != null && failure != null && !(failure instanceof CancellationException)) {
                        DirectionTables.addSuppressed(cause, failure);
                    }
                    runner.shutdownCause = cause;
                    runner.stateChannel.send(null, RunnerState.ShutDown);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                WorldMap worldMap = (WorldMap) this.first;
                CityData cityData = (CityData) this.second;
                Key key = (Key) obj;
                CityData current = (CityData) worldMap.cityData.get(key.id);
                // True when the key has no entry or the stored version differs from cityData's,
                // that is, when cityData is out of date.
                return !(current != null && current.version == cityData.version);
            }
            case 2: {
                String baseName = (String) this.first;
                Callback callback = (Callback) this.second;
                LockstepSync sync = (LockstepSync) obj;
                MultiStore store = Registry.getStore();
                String fileName = baseName.concat(".ichscn");
                store.writeFileBytes(fileName, SaveCodec.saveGame(sync.world, 2));
                MultiStore multiStore = SaveManager.lock;
                // Deleting the autosave and recording the checksum happen under the save lock. The
                // callback runs only if the file write and this block finish without throwing.
                multiStore.lock2();
                try {
                    Registry.getStore().deleteFile("editor-autosave.edit");
                    SaveManager.lastSavedHash = sync.world.computeChecksum();
                } finally {
                    multiStore.unlock2();
                }
                callback.run();
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Each sample holds a value at [0] and a pair at [1] and [2] whose difference sizes its bar.
                ArrayList samples = (ArrayList) this.first;
                ColorScheme colorScheme = (ColorScheme) this.second;
                PaintScope drawScope = (PaintScope) obj;
                int size = samples.size();
                Iterator maxIterator = samples.iterator();
                // An empty list draws nothing and returns null instead of the unit value.
                if (!maxIterator.hasNext()) {
                    Logger.fail();
                    return null;
                }
                long maxValue = ((long[]) maxIterator.next())[0];
                while (maxIterator.hasNext()) {
                    long value = ((long[]) maxIterator.next())[0];
                    if (maxValue < value) {
                        maxValue = value;
                    }
                }
                // Since low is never above 0 and maxValue is at least 1, range is at least 1, so
                // the scaling below never divides by zero.
                if (maxValue < 1L) {
                    maxValue = 1L;
                }
                boolean anyFalling = false;
                int sampleCount = samples.size();
                for (int i = 0; i < sampleCount; i++) {
                    long[] sample = (long[]) samples.get(i);
                    if (sample[1] < sample[2]) {
                        anyFalling = true;
                        break;
                    }
                }
                Iterator minIterator = samples.iterator();
                if (!minIterator.hasNext()) {
                    Logger.fail();
                    return null;
                }
                long minValue = ((long[]) minIterator.next())[0];
                while (minIterator.hasNext()) {
                    long value = ((long[]) minIterator.next())[0];
                    if (minValue > value) {
                        minValue = value;
                    }
                }
                // The lower bound is the smallest value, capped at 0. When any sample falls, it
                // also lies at least three sevenths of the maximum below zero. For example,
                // maxValue 70 with a falling sample and minValue 10 gives low -30 and range 100.
                long low = Math.min(0L, Math.min(minValue, anyFalling ? -(3L * maxValue / 7L) : 0L));
                float range = maxValue - low;
                // The packed size holds the width in the high 32 bits and the height in the low 32
                // bits.
                float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                int gaps = size - 1;
                // A single sample has no gaps, so the divisor is clamped to 1.
                float step = width / (gaps < 1 ? 1 : gaps);
                // baseline is the y position of the value 0.
                float baseline = UiScreensKt.calcFraction(drawScope, low, range, 0L);
                // Offsets pack x into the high 32 bits and y into the low 32. This line spans the
                // full width at the baseline.
                PaintScope.drawLineWithDefaults(drawScope, colorScheme.chromeEdge,
                        (long) Float.floatToRawIntBits(0.0F) << 32
                        | Float.floatToRawIntBits(baseline) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32
                        | Float.floatToRawIntBits(baseline) & 0xffffffffL, drawScope.toPx(1.0F), null, 496);
                Iterator deltaIterator = samples.iterator();
                if (!deltaIterator.hasNext()) {
                    Logger.fail();
                    return null;
                }
                long[] firstSample = (long[]) deltaIterator.next();
                long maxDelta = Math.abs(firstSample[1] - firstSample[2]);
                while (deltaIterator.hasNext()) {
                    long[] sample = (long[]) deltaIterator.next();
                    long delta = Math.abs(sample[1] - sample[2]);
                    if (maxDelta < delta) {
                        maxDelta = delta;
                    }
                }
                // Clamped so that when every pair is equal, the height division stays defined and
                // every bar gets height 0.
                if (maxDelta < 1L) {
                    maxDelta = 1L;
                }
                int barIndex = 0;
                for (Object item : samples) {
                    long[] sample = (long[]) item;
                    long delta = sample[1] - sample[2];
                    // The largest delta gets 30% of the canvas height. With height 200 and half
                    // the maximum delta, the bar is 30 high.
                    float barHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.3F
                            * Math.abs(delta) / maxDelta;
                    float x = barIndex * step;
                    long baseColor;
                    // A zero delta counts as good.
                    if (delta >= 0L) {
                        baseColor = colorScheme.good;
                    } else {
                        baseColor = colorScheme.bad;
                    }
                    long color = Color2.copy(baseColor, 0.5F, 0.0F, 0.0F, 0.0F, 14);
                    // Rising bars extend upward from the baseline and falling bars extend downward
                    // from it.
                    float top = delta >= 0L ? baseline - barHeight : baseline;
                    // Each bar is 0.6 steps wide and centred on its sample's x position.
                    PaintScope.drawRectWithDefaults(drawScope, color,
                            (long) Float.floatToRawIntBits(x - step * 0.3F) << 32
                            | Float.floatToRawIntBits(top) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(0.6F * step) << 32
                            | Float.floatToRawIntBits(barHeight) & 0xffffffffL, 0, 120);
                    barIndex++;
                }
                Path2 pathCreate = PathFactory.create();
                int pointIndex = 0;
                // The value line starts at x 0 and visits the samples in list order, one step
                // apart.
                for (Object item : samples) {
                    long[] sample = (long[]) item;
                    if (pointIndex == 0) {
                        pathCreate.moveTo(0.0F, UiScreensKt.calcFraction(drawScope, low, range, sample[0]));
                    } else {
                        pathCreate.lineTo(pointIndex * step, UiScreensKt.calcFraction(drawScope, low, range, sample[0]));
                    }
                    pointIndex++;
                }
                PaintScope.drawPathWithDefaults(drawScope, pathCreate, colorScheme.accent, new StrokeStyle(drawScope.toPx(2.0F), 0.0F, 0, 0, null, 30), 52);
                return UnitValue.INSTANCE;
            }
            case 4: {
                Page page = (Page) this.first;
                StateHolder selectedPage = (StateHolder) this.second;
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                // Pages are compared by reference, not by equals.
                SelectionSemantics.setSelected(receiver, (Page) selectedPage.getValue() == page);
                return UnitValue.INSTANCE;
            }
            case 5: {
                String name = ((MenuEvent) this.first).name;
                StateHolder stateHolder = (StateHolder) this.second;
                LinkedHashSet set;
                // true removes name and false adds it. Either way a new set replaces the old one
                // instead of being changed in place, and insertion order is kept.
                if ((Boolean) obj) {
                    Set current = (Set) stateHolder.getValue();
                    set = new LinkedHashSet(SimUtilsKt.initialMapCapacity(current.size()));
                    boolean removed = false;
                    for (Object item : current) {
                        // Only the first matching entry is dropped.
                        if (!removed && Utils.objectsEqual(item, name)) {
                            removed = true;
                        } else {
                            set.add(item);
                        }
                    }
                } else {
                    Set current = (Set) stateHolder.getValue();
                    // Adding a name that is already present leaves the contents unchanged.
                    set = new LinkedHashSet(SimUtilsKt.initialMapCapacity(current.size() + 1));
                    set.addAll(current);
                    set.add(name);
                }
                stateHolder.setValue(set);
                return UnitValue.INSTANCE;
            }
            case 6: {
                ScrollDispatcher state = (ScrollDispatcher) this.first;
                DragGestureRegion dragGestureRegion = (DragGestureRegion) this.second;
                DragDelta dragEvent = (DragDelta) obj;
                // A reversed drag negates the delta, and the orientation picks which offset
                // component is passed to update.
                float direction = dragEvent.reversed ? -1.0F : 1.0F;
                long offset = dragEvent.offset;
                state.update(1, Duration2.scale(direction, dragGestureRegion.orientation == Axis.Horizontal ? Duration2.offsetToDuration(offset, 0.0F, 1) : Duration2.offsetToDuration(offset, 0.0F, 2)));
                return UnitValue.INSTANCE;
            }
            case 7:
                RenderUtils.drawBox((RenderUtils) obj, (LayoutBox) this.first, ((ScrollData) this.second).nodeId);
                return UnitValue.INSTANCE;
            case 8: {
                ReadableState scale = (ReadableState) this.first;
                StateHolder scaledSize = (StateHolder) this.second;
                Vector2 vector = (Vector2) obj;
                float factor = ((Number) scale.getValue()).floatValue();
                float x = Float.intBitsToFloat((int) (vector.packed >> 32)) * factor;
                float y = Float.intBitsToFloat((int) (vector.packed & 0xffffffffL)) * factor;
                // The state is written only when a scaled component changed, so an equal result
                // causes no state update.
                if (Float.intBitsToFloat((int) (((Vector2) scaledSize.getValue()).packed >> 32)) != x
                        || Float.intBitsToFloat((int) (((Vector2) scaledSize.getValue()).packed & 0xffffffffL)) != y) {
                    long xBits = Float.floatToRawIntBits(x);
                    // x goes into the high 32 bits and y into the low 32 bits.
                    long packed = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
                    scaledSize.setValue(new Vector2(packed));
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                Measurer measurer = (Measurer) this.first;
                Holder holder = (Holder) this.second;
                DrawCacheScope cacheScope = (DrawCacheScope) obj;
                // The outline is rebuilt on each cache pass. The kind 10 draw step reads the
                // colour from holder every time it runs, so a colour change alone needs no new
                // outline.
                ConnectorRules outline = measurer.createOutline(cacheScope.cacheParams.getSize(), cacheScope.cacheParams.getLayoutDirection(), cacheScope);
                DispatchFunction2 drawOutline = new DispatchFunction2(outline, holder, (byte) 10);
                return cacheScope.onDrawBehind(new TaggedFunction(drawOutline, (byte) 15));
            }
            case 10:
                TextFieldUtils.drawOutline((PaintScope) obj, (ConnectorRules) this.first, ((Color2) ((Holder) this.second).colorRef.get()).packed);
                return UnitValue.INSTANCE;
            case 11:
                return new Subscription((StateHolder) this.first, (SharedFlowHolder) this.second, (byte) 1);
            case 12: {
                ContentSlot3 onDispose = (ContentSlot3) this.first;
                ContentSlot3 shouldClose = (ContentSlot3) this.second;
                ManagedResource resource = (ManagedResource) obj;
                onDispose.invoke();
                // onDispose always runs first. The resource is closed when shouldClose is null or
                // returns true.
                if (shouldClose != null ? ((Boolean) shouldClose.invoke()).booleanValue() : true) {
                    resource.close();
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                Timestamp valueOwner = (Timestamp) this.first;
                ValueOwner owner = (ValueOwner) this.second;
                Slot slot = (Slot) obj;
                Storage valueStorage = (Storage) valueOwner.storage;
                Frame startFrame = valueStorage.current();
                Transform start = startFrame != null ? startFrame.start : null;
                // Flag bits 1, 2 and 4 each add one more transform from the current frame, folded
                // onto the result so far. When an earlier stage is missing, the next one stands
                // alone.
                Frame endFrame = (owner.flagSource.flags() & 1) != 0 ? valueStorage.current() : null;
                Transform end = endFrame != null ? endFrame.end : null;
                if (start != null) {
                    end = start.combine(end);
                }
                Frame thirdFrame = (owner.flagSource.flags() & 2) != 0 ? valueStorage.current() : null;
                Transform third = thirdFrame != null ? thirdFrame.third : null;
                if (end != null) {
                    third = end.combine(third);
                }
                Frame lastFrame = (owner.flagSource.flags() & 4) != 0 ? valueStorage.current() : null;
                Transform last = lastFrame != null ? lastFrame.last : null;
                Object combined = third != null ? third.combine(last) : last;
                slot.result = slot.source.register(new TrinaryBranch(new SerializableBoolean(), valueOwner, combined, (byte) 27));
                return UnitValue.INSTANCE;
            }
            case 14: {
                AnnotatedTextLayout annotatedTextLayout = (AnnotatedTextLayout) this.first;
                Timestamp timestamp = (Timestamp) this.second;
                Drawer drawer = (Drawer) obj;
                AnnotatedSpan annotatedSpan = annotatedTextLayout.annotatedText;
                ParcelableMutableState parcelableMutableState = annotatedTextLayout.pendingState;
                MeasureParams measureParams = (MeasureParams) parcelableMutableState.getValue();
                AnnotationLayer annotationLayer;
                AnnotatedSpan currentSpan;
                if (measureParams != null && (annotationLayer = measureParams.layer) != null) {
                    currentSpan = annotationLayer.span;
                } else {
                    currentSpan = null;
                }
                Path2 path = null;
                // A path is built only when the pending layout belongs to the current text.
                // Otherwise drawer is left unchanged.
                if (Utils.objectsEqual(annotatedSpan, currentSpan)) {
                    MeasureParams latest = (MeasureParams) parcelableMutableState.getValue();
                    if (latest != null) {
                        TextLines textLayout = latest.textLayout;
                        Timestamp range = AnnotatedTextLayout.clipRange(timestamp, latest);
                        if (range != null) {
                            int end = range.end;
                            int start = range.start;
                            path = latest.segment(start, end);
                            Bounds startBounds = latest.cursorAt(start);
                            // end is exclusive, so end - 1 is the last character of the range.
                            Bounds endBounds = latest.cursorAt(end - 1);
                            // When the range covers more than one line, the left edge is taken as
                            // 0.
                            float left = textLayout.lineOf(start) == textLayout.lineOf(end - 1) ? Math.min(endBounds.left, startBounds.left) : 0.0F;
                            float top = startBounds.top;
                            long leftBits = Float.floatToRawIntBits(left);
                            // Shift the segment by the negated top-left corner.
                            path.translate((Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32) ^ 0x8000000080000000L);
                        }
                    }
                }
                if (path != null) {
                    PathOutline outline = new PathOutline(path);
                    drawer.setEffect(outline);
                    drawer.setEnabled(true);
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                TrainConsist train = (TrainConsist) this.first;
                Set excluded = (Set) this.second;
                Map.Entry entry = (Map.Entry) obj;
                Integer num = (Integer) entry.getValue();
                int trainId = train.trainId;
                // A null value never matches, and keys in excluded are skipped even when their id
                // matches.
                return num != null && num.intValue() == trainId && !excluded.contains(entry.getKey());
            }
            case 16: {
                CoroutineScope scope = (CoroutineScope) this.first;
                ContinuousCallback callback = (ContinuousCallback) this.second;
                Event event = (Event) obj;
                // event is not read; every event launches a new job for the callback.
                CoroutineBuilders.launch(scope, null, CoroutineStart.UNDISPATCHED, new CallbackJob(callback, null), 1);
                return new CaseResult((byte) 5);
            }
            case 17: {
                ContinuousCallback parent = (ContinuousCallback) this.first;
                ContinuousCallback child = (ContinuousCallback) this.second;
                parent.dependents.add(child);
                return new Subscription(parent, child, (byte) 3);
            }
            case 18:
                return new Subscription((ContinuousCallback) this.first, (AsyncOutput) this.second, (byte) 4);
            case 19: {
                ContinuousCallback callback = (ContinuousCallback) this.first;
                ChildCallback listener = (ChildCallback) this.second;
                callback.listeners.add(listener);
                return new Subscription(callback, listener, (byte) 5);
            }
            case 20: {
                Config config = (Config) this.first;
                Command command = (Command) this.second;
                ((Long) obj).longValue();
                float pending = config.pendingDelta;
                // Cleared before command runs, so any delta added during the call is kept for the
                // next run instead of being lost.
                config.pendingDelta = 0.0F;
                command.invoke(Float.valueOf(pending));
                return UnitValue.INSTANCE;
            }
            case 21: {
                WorldMap worldMap = (WorldMap) this.first;
                RouteState routeState = (RouteState) this.second;
                Group group = (Group) obj;
                ArrayList regions = worldMap.regions;
                int count = regions.size();
                for (int i = 0; i < count; i++) {
                    Region2 region2 = (Region2) regions.get(i);
                    // Null slots in regions are skipped, and an empty list gives false.
                    if (region2 != null && region2.groupId == group.id && RegionRules.matches(region2, routeState.getTarget())) {
                        return true;
                    }
                }
                return false;
            }
            case 22: {
                ArrayList labels = (ArrayList) this.first;
                List ids = (List) this.second;
                Integer id = (Integer) obj;
                // labels and ids are parallel lists. An id missing from ids gives index -1, and
                // get then throws.
                return (String) labels.get(ids.indexOf(id));
            }
            case 23: {
                Attachment attachment = (Attachment) this.first;
                View view = (View) this.second;
                Event event = (Event) obj;
                Listener listener = attachment.listener;
                // Only the first attachment resets the listener and installs it on the view. Later
                // ones only raise the count.
                if (attachment.refCount == 0) {
                    listener.attached = false;
                    listener.dirty = false;
                    listener.lastInsets = null;
                    int defaultValue = ViewCompatUtils.DEFAULT_VALUE;
                    InsetsHelper.attach(view, listener);
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(listener);
                    InsetsAnimationHelper.setWindowInsetsCallback(view, listener);
                }
                attachment.refCount++;
                return new Subscription(attachment, view, (byte) 6);
            }
            case 24: {
                WorldMap map = (WorldMap) this.first;
                long[] hashes = (long[]) this.second;
                int chunk = (Integer) obj;
                // The seed adds the chunk index to the 64-bit FNV offset basis, so chunks with
                // identical cells still hash differently.
                long hash = chunk + -3750763034362895579L;
                int cellCount = map.config.cellCount;
                // Chunk k covers cells from k * cellCount up to, but not including, (k + 1) *
                // cellCount. With cellCount 256, chunk 3 covers cells 768 to 1023.
                int start = chunk * cellCount;
                int end = cellCount + start;
                // FNV-style mixing over every cell of the chunk.
                for (int cell = start; cell < end; cell++) {
                    // Each field is XORed in and then multiplied by the 64-bit FNV prime.
                    // turnMarks with explored, and unitOwners with unitIds, are each combined into
                    // one word before mixing.
                    long mixed = ((((((((((hash ^ map.edgeMask[map.toIndex(cell - start, chunk)]) * 1099511628211L ^ map.roads[cell])
                            * 1099511628211L ^ map.scratchBytes[cell]) * 1099511628211L ^ ((long) map.turnMarks[cell] << 8 | map.explored[cell]))
                            * 1099511628211L ^ map.resources[cell]) * 1099511628211L ^ map.buildingIds[cell]) * 1099511628211L ^ map.unitTypes[cell])
                            * 1099511628211L ^ ((long) map.unitOwners[cell] << 8 | map.unitIds[cell])) * 1099511628211L ^ map.heightMap[cell])
                            * 1099511628211L ^ map.floodValues[cell]) * 1099511628211L;
                    WeatherState weather = map.weather;
                    // The four weather fields are packed into one word at shifts 0, 8, 16 and 24
                    // and mixed in last.
                    long temperature = weather.temperatures[cell];
                    hash = (mixed ^ ((long) weather.humidities[cell] << 8 | temperature | (long) weather.windSpeeds[cell] << 16 | (long) weather.windDirs[cell] << 24))
                            * 1099511628211L;
                }
                // Each call writes only its own slot of hashes.
                hashes[chunk] = hash;
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalStateException("DispatchFunction2Rest holds only the kinds moved from DispatchFunction2");
        }
    }
}
