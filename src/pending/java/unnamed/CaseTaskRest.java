/*
 * Runs one of nine behaviours over four untyped slots, chosen by a kind byte. The behaviours are:
 * scheduling a pre-draw listener on a frame syncer, reporting a selection, running a composer
 * request under temporarily swapped composer state, sending an encoded message, toggling state
 * holders, retargeting map selections, and, by default, laying out every wagon of every train
 * consist as float records. invoke casts the slots differently per kind, so whoever constructs a
 * task must put the matching types in matching slots. The default branch keeps a per-train path
 * cache on the Rect3 it receives, and this cache persists across calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * CaseTask's behaviours that nothing live makes, moved unchanged: kind 0 (the four-holder
 * constructor, called by nothing), kinds 2 to 5 and 8 (made by nothing), kinds 6 and 7 (made only
 * by ScreenContentLambdaRest) and the wagon records of the default branch. Each moves back into
 * CaseTask once its classes exist and something makes it.
 */
public final class CaseTaskRest implements ContentSlot3 {
    /**
     * Values 0 to 8 select a case; any other value runs the wagon-record branch.
     */
    public final byte caseIndex;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    public CaseTaskRest(Object first, Object second, Object third, Object fourth, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        byte caseIndex = this.caseIndex;
        UnitValue unit = UnitValue.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseIndex) {
            case 0: {
                ReadableState lazyValue2 = (StateHolder) first;
                CoroutineScope coroutineScope = (CoroutineScope) fourth;
                StateHolder firstState = (StateHolder) second;
                StateHolder secondState = (StateHolder) third;
                // The frame syncer is read from the first holder; when it is null, nothing is
                // scheduled and the call only returns unit.
                FrameSyncer frameSyncer = (FrameSyncer) lazyValue2.getValue();
                if (frameSyncer != null) {
                    OneShotPreDrawListener listener = new OneShotPreDrawListener(coroutineScope, firstState, secondState, (byte) 1);
                    // The submitted BoundsCallback wraps a one-shot listener built from the scope
                    // and the two other state holders.
                    frameSyncer.submit(new BoundsCallback(frameSyncer, null, listener, (byte) 23));
                }
                return unit;
            }
            case 2: {
                ThreeArgFunction contentFn3 = (ThreeArgFunction) second;
                Area area = (Area) third;
                Value value = (Value) fourth;
                ReadableState lazyValue2 = (StateHolder) first;
                Integer id = area.id;
                // The current value is passed only if it is among the area's options, otherwise
                // -1; for example, options {1, 3} with value 2 pass -1.
                Integer selected = ArrayUtils.contains(area.options, value.get()) ? value.get() : -1;
                Boolean enabled = (Boolean) lazyValue2.getValue();
                // Unboxing here means a null enabled value throws NullPointerException before the
                // function is called.
                enabled.booleanValue();
                contentFn3.invoke(id, selected, enabled);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) first;
                DragSourceNode dragSourceNode = (DragSourceNode) second;
                Snapshot snapshot = (Snapshot) third;
                Request request = (Request) fourth;
                SlotState slotState = composer.slot;
                // Each piece of composer state set below is restored in its own finally block, in
                // reverse order. The request therefore runs with the given drag node, snapshot,
                // cleared saved values and flag false, and the old values come back even if
                // runRequest throws.
                DragSourceNode previousDragNode = slotState.dragNode;
                try {
                    slotState.dragNode = dragSourceNode;
                    Snapshot previousSnapshot = composer.snapshot;
                    int[] previousSavedA = composer.savedA;
                    Frame previousSavedB = composer.savedB;
                    composer.savedA = null;
                    composer.savedB = null;
                    try {
                        composer.snapshot = snapshot;
                        boolean previousFlag = slotState.flag;
                        try {
                            slotState.flag = false;
                            composer.runRequest(request.content, request.argument, request.context, true);
                        } finally {
                            slotState.flag = previousFlag;
                        }
                    } finally {
                        composer.snapshot = previousSnapshot;
                        composer.savedA = previousSavedA;
                        composer.savedB = previousSavedB;
                    }
                } finally {
                    slotState.dragNode = previousDragNode;
                }
                return unit;
            }
            case 4: {
                Command command = (Command) second;
                StreamState streamState = (StreamState) third;
                ContentSlot3 callback = (ContentSlot3) fourth;
                ReadableState lazyValue2 = (StateHolder) first;
                // The message carries the stream's id and the first holder's int array encoded as
                // bytes; the callback runs only after the command returns.
                int id = streamState.id;
                byte[] bytes = ColorUtils.encodeInts((int[]) lazyValue2.getValue());
                command.invoke(new ChannelMessage(id, bytes));
                callback.invoke();
                return unit;
            }
            case 5: {
                MenuEvent menuEvent = (MenuEvent) third;
                Command command = (Command) fourth;
                StateHolder stateHolder = (StateHolder) first;
                StateHolder otherState = (StateHolder) second;
                String current = (String) stateHolder.getValue();
                String id = menuEvent.id;
                // Choosing the current id a second time clears both holders and fires the command
                // with the event; a different id only becomes current. For example, current "a"
                // with event "a" clears and fires, while event "b" sets "b".
                if (ComposeUtils3.objectsEqual(current, id)) {
                    stateHolder.setValue(null);
                    otherState.setValue(null);
                    command.invoke(menuEvent);
                } else {
                    stateHolder.setValue(id);
                }
                return unit;
            }
            case 6: {
                SettlementType settlementType = (SettlementType) second;
                Holder holder = (Holder) third;
                Cell cell = (Cell) fourth;
                StateHolder stateHolder = (StateHolder) first;
                int index = cell.index;
                // Town2 moves only townTarget; any other type moves target and resets subTarget to
                // -1. Both paths then clear the first holder.
                if (settlementType == SettlementType.Town2) {
                    holder.townTarget.update(index);
                } else {
                    holder.target.update(index);
                    holder.subTarget.update(-1);
                }
                stateHolder.setValue(null);
                return unit;
            }
            case 7: {
                WorldMap worldMap = (WorldMap) second;
                Holder holder = (Holder) third;
                Keyed keyed = (Keyed) fourth;
                StateHolder stateHolder = (StateHolder) first;
                // The keyed column and row are turned into a cell index, which is selected as a
                // Place.
                int cellIndex = worldMap.toCellIndex(keyed.column, keyed.row);
                StationLookup.select(worldMap, holder, SettlementType.Place, cellIndex);
                stateHolder.setValue(null);
                return unit;
            }
            case 8: {
                Command command = (Command) third;
                Scope2 scope2 = (Scope2) fourth;
                StateHolder stateHolder = (StateHolder) first;
                StateHolder otherState = (StateHolder) second;
                // The flag is unboxed, so a null value throws. True turns the flag off, clears the
                // second holder and runs the command with the scope; false only turns it on.
                if ((Boolean) stateHolder.getValue()) {
                    stateHolder.setValue(Boolean.FALSE);
                    otherState.setValue(null);
                    command.invoke(scope2);
                } else {
                    stateHolder.setValue(Boolean.TRUE);
                }
                return unit;
            }
            default: {
                // Slots here are the world map, the Rect3 path cache, a scratch float array that
                // needs at least three elements, and the list that receives the output.
                WorldMap worldMap = (WorldMap) first;
                Rect3 cacheFactory = (Rect3) second;
                float[] data = (float[]) third;
                ArrayList args = (ArrayList) fourth;
                ArrayList trains = worldMap.provinces;
                Network network = worldMap.sourceData;
                Iterator it = trains.iterator();
                while (it.hasNext()) {
                    TrainConsist trainConsist = (TrainConsist) it.next();
                    // Null and inactive consists are skipped; nothing is appended for them.
                    if (trainConsist != null) {
                        int tag = trainConsist.trainId;
                        ArrayList segments = trainConsist.segments;
                        if (trainConsist.inactive) {
                            continue;
                        }
                        int[] lengths = cacheFactory.pathLengths;
                        // Grows the three parallel per-train arrays so that index tag fits. The
                        // new size is the largest of tag + 1, double the old length and 16; for
                        // example, length 16 and tag 20 give 32, and length 0 and tag 40 give 41.
                        // New previousSegments entries start at -1.
                        if (tag >= lengths.length) {
                            int newSize = Math.max(tag + 1, Math.max(lengths.length * 2, 16));
                            cacheFactory.paths = Arrays.copyOf(cacheFactory.paths, newSize);
                            cacheFactory.pathLengths = Arrays.copyOf(cacheFactory.pathLengths, newSize);
                            int[] previous = Arrays.copyOf(cacheFactory.previousSegments, newSize);
                            for (int index = cacheFactory.previousSegments.length; index < newSize; index++) {
                                previous[index] = -1;
                            }
                            cacheFactory.previousSegments = previous;
                        }
                        if (!segments.isEmpty()) {
                            int firstSegment = ((Number) segments.get(0)).intValue();
                            int[] path = cacheFactory.paths[tag];
                            int pathLength = cacheFactory.pathLengths[tag];
                            // The cache is refreshed only when it is empty or its head differs
                            // from the new first segment; otherwise the stored previous segment is
                            // kept.
                            if (path == null || pathLength == 0 || path[0] != firstSegment) {
                                int previousSegment;
                                // Looks for the segment that led into the new first segment on the cached path
                                search: {
                                    if (path != null) {
                                        for (int index = 1; index < pathLength; index++) {
                                            if (path[index] == firstSegment) {
                                                int candidate = path[index - 1];
                                                // The low two bits of the segment are its direction.
                                                // A matching candidate has the same kind, an exit
                                                // equal to direction ^ 1, and a cell (the bits above
                                                // 6) offset by -1 or +1 column for directions 0 and
                                                // 1, or by -1 or +1 row of width cells for
                                                // directions 2 and 3. For example, segment 6401
                                                // (cell 100, direction 1) needs a candidate in cell
                                                // 101.
                                                int direction = firstSegment & 3;
                                                if (Registry.kindOf(candidate) == Registry.kindOf(firstSegment) && Registry.exitOf(candidate) == (direction ^ 1)) {
                                                    int column = (firstSegment >>> 6) + (direction != 0 ? direction != 1 ? 0 : 1 : -1);
                                                    if (candidate >>> 6
                                                            == (direction != 2 ? direction != 3 ? 0 : 1 : -1) * cacheFactory.width + column) {
                                                        previousSegment = path[index - 1];
                                                        break search;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when there is no cached path or no index matches; -1
                                    // marks the previous segment as unknown.
                                    previousSegment = -1;
                                }
                                cacheFactory.previousSegments[tag] = previousSegment;
                            }
                            // The existing array is reused when it is long enough; otherwise it is
                            // reallocated to the largest of the segment count, 16 and double the
                            // old length. Entries past pathLengths[tag] are stale and are never
                            // read as part of the path.
                            if (path == null || path.length < segments.size()) {
                                path = new int[Math.max(segments.size(), Math.max(16, (path != null ? path.length : 0) * 2))];
                            }
                            int size = segments.size();
                            for (int index = 0; index < size; index++) {
                                path[index] = ((Number) segments.get(index)).intValue();
                            }
                            cacheFactory.paths[tag] = path;
                            cacheFactory.pathLengths[tag] = segments.size();
                        }
                        int curve;
                        found: {
                            missing: {
                                // The curve tag is -1 unless the last segment has kind 0 and its
                                // cell holds a curve with the same key and non-zero weight. When
                                // one does, the consist's tags[cacheIndex] is used if it is in
                                // range, otherwise the tag that Registry computes from the bound
                                // map.
                                if (!segments.isEmpty()) {
                                    int lastSegment = ((Number) ListUtils.last(segments)).intValue();
                                    if (Registry.kindOf(lastSegment) == 0) {
                                        int key = Registry.curveKeyOf(lastSegment);
                                        Iterator curves = cacheFactory.curvesAt(lastSegment >>> 6).iterator();
                                        BezierCurve bezierCurve;
                                        do {
                                            if (!curves.hasNext()) {
                                                break missing;
                                            }
                                            bezierCurve = (BezierCurve) curves.next();
                                        } while (bezierCurve.key != key || bezierCurve.weight == 0);
                                        int[] tags = trainConsist.tags;
                                        if (tags != null) {
                                            int cacheIndex = trainConsist.cacheIndex;
                                            if (cacheIndex < tags.length) {
                                                curve = tags[cacheIndex];
                                                break found;
                                            }
                                        }
                                        WorldMap boundMap = cacheFactory.map;
                                        if (boundMap != null) {
                                            curve = Registry.tagFor(boundMap, lastSegment);
                                            break found;
                                        }
                                        // With no bound map, invoke returns null at once, so later
                                        // consists are not processed and args keeps only the
                                        // records already added.
                                        Logger.fail("CarCurves used outside using()");
                                        return null;
                                    }
                                }
                            }
                            curve = -1;
                        }
                        int previousCurve;
                        // The head was just set to segments[0] above, so for a non-empty path this
                        // yields the stored previous segment; empty paths give -1.
                        if (tag < cacheFactory.pathLengths.length && !segments.isEmpty() && cacheFactory.pathLengths[tag] != 0) {
                            int[] path = cacheFactory.paths[tag];
                            int head = path[0];
                            Integer firstValue = (Integer) segments.get(0);
                            if (firstValue != null && head == firstValue.intValue()) {
                                previousCurve = cacheFactory.previousSegments[tag];
                            } else {
                                previousCurve = -1;
                            }
                        } else {
                            previousCurve = -1;
                        }
                        // forward is 1 when there are no segments or the last one is forward on
                        // the map, and it picks firstVariant over secondVariant below.
                        int forward = !segments.isEmpty() && !Header.isForward(worldMap, ((Number) ListUtils.last(segments)).intValue()) ? 0 : 1;
                        int wagonCount = trainConsist.wagonLengths.length;
                        // For each wagon, offset sums the lengths of the earlier wagons, and
                        // center is the wagon's midpoint in 256ths of a length unit. For example,
                        // with lengths 4 and 6, wagon 1 has offset 4 and center (8 + 6) * 256 / 2
                        // = 1792.
                        for (int wagon = 0; wagon < wagonCount; wagon++) {
                            int index = 0;
                            int offset = 0;
                            Network consistNetwork;
                            int[] wagonTypes;
                            while (true) {
                                consistNetwork = trainConsist.network;
                                wagonTypes = trainConsist.wagonLengths;
                                if (index >= wagon) {
                                    break;
                                }
                                offset += consistNetwork.lookup(wagonTypes[index]).length;
                                index++;
                            }
                            int center = (offset * 2 + consistNetwork.lookup(wagonTypes[wagon]).length) * 256 / 2;
                            long segment = trainConsist.findSegment(center);
                            // findSegment packs the segment index in the high 32 bits and the
                            // position within it in the low 32; a negative index skips the wagon.
                            int segmentIndex = (int) (segment >> 32);
                            if (segmentIndex >= 0) {
                                int segmentValue = ((Number) segments.get(segmentIndex)).intValue();
                                int cell = segmentValue >>> 6;
                                // A wagon is placed when its position fits the segment length or
                                // its cell is not in stateB, and when any probe at the segment is
                                // not closed.
                                if ((int) (segment & 0xffffffffL) <= Registry.lengthOf(segmentValue) || !worldMap.stateB.containsKey(cell)) {
                                    Probe probe = Header.probeAt(worldMap, segmentValue);
                                    if (probe == null || !probe.closed) {
                                        int entry = segmentValue & 3;
                                        int exit = Registry.exitOf(segmentValue);
                                        int base = trainConsist.offsetBase;
                                        // Rear and front are sampled 70% of a half-length either
                                        // side of the center. For example, a length of 4 gives 4 *
                                        // 256 / 2 * 7 / 10 = 358 with integer division. Their
                                        // midpoint becomes x and y, and when the two points nearly
                                        // coincide, the rear point's elements 2 and 3 supply the
                                        // heading.
                                        int halfSpan = network.lookup(trainConsist.wagonLengths[wagon]).length * 256 / 2 * 7 / 10;
                                        cacheFactory.locate(segments, base, center - halfSpan, curve, previousCurve, cacheFactory.rearPoint);
                                        cacheFactory.locate(segments, base, center + halfSpan, curve, previousCurve, cacheFactory.frontPoint);
                                        double[] rear = cacheFactory.rearPoint;
                                        double rearX = rear[0];
                                        double[] front = cacheFactory.frontPoint;
                                        double frontX = front[0];
                                        double dx = rearX - frontX;
                                        double rearY = rear[1];
                                        double frontY = front[1];
                                        double dy = rearY - frontY;
                                        data[0] = (float) ((rearX + frontX) / 2.0);
                                        data[1] = (float) ((rearY + frontY) / 2.0);
                                        // Heading in eighths of a full turn, in [0, 8)
                                        data[2] = (float) (((Math.hypot(dx, dy) > 1e-06 ? Math.atan2(dy, dx)
                                                : Math.atan2(rear[3], rear[2])) / (Math.PI / 4) % 8.0 + 8.0)
                                                % 8.0);
                                        // Each placed wagon appends exactly nine floats: the id
                                        // tag * 256 + wagon (tag 3, wagon 2 gives 770), x, y, the
                                        // rounded heading, the variant, the clamped slope, length
                                        // / 16, the probe level or -1, and the unrounded heading.
                                        args.add(Float.valueOf(tag * 256 + wagon));
                                        args.add(Float.valueOf(data[0]));
                                        args.add(Float.valueOf(data[1]));
                                        int[] types = trainConsist.wagonLengths;
                                        int reversed;
                                        // The last wagon of a consist with more than one wagon is
                                        // treated as reversed when its type is an engine. Its
                                        // heading is then turned half a turn (3 becomes 7) and its
                                        // slope is negated.
                                        if (wagon == types.length - 1 && wagon > 0 && network.lookup(types[wagon]).kind == TransportMode.ENGINE) {
                                            reversed = 1;
                                        } else {
                                            reversed = 0;
                                        }
                                        float heading;
                                        if (reversed != 0) {
                                            heading = (data[2] + 4.0F) % 8.0F;
                                        } else {
                                            heading = data[2];
                                        }
                                        // Rounds to the nearest eighth and wraps, so 7.6 becomes 8
                                        // and then 0.
                                        args.add(Float.valueOf((int) (float) Math.rint(heading) % 8));
                                        Area area = network.lookup(trainConsist.wagonLengths[wagon]);
                                        args.add(Float.valueOf(forward != 0 ? area.firstVariant : area.secondVariant));
                                        byte road = worldMap.roads[cell];
                                        int slope;
                                        // On a probe the slope is 0; otherwise it is the exit
                                        // score minus the entry score at the cell's column (cell %
                                        // width) and row (cell / width).
                                        if (probe != null) {
                                            slope = 0;
                                        } else {
                                            int exitWidth = worldMap.config.width;
                                            int exitScore = GoRules.scoreAt(worldMap, cell % exitWidth, cell / exitWidth, road, exit);
                                            int entryWidth = worldMap.config.width;
                                            slope = exitScore - GoRules.scoreAt(worldMap, cell % entryWidth, cell / entryWidth, road, entry);
                                        }
                                        if (reversed != 0) {
                                            slope = -slope;
                                        }
                                        // Clamped to -1, 0 or 1, so only the sign of the score
                                        // difference is kept.
                                        args.add(Float.valueOf(BoardUtils2.coerceInInt(slope, -1, 1)));
                                        args.add(Float.valueOf(network.lookup(trainConsist.wagonLengths[wagon]).length / 16.0F));
                                        args.add(Float.valueOf(probe != null ? probe.level : -1.0F));
                                        args.add(Float.valueOf(heading));
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }
}
