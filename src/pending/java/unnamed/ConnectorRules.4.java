package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class ConnectorRules implements PlanningStrategy {
    /**
     * The seven fields are written in this fixed order, and a reader must consume them in the same
     * order.
     */
    public static final void writeRect(BufferWriter buffer, Rect3 rect) {
        buffer.writeSignedLong(rect.x);
        buffer.writeSignedLong(rect.y);
        buffer.writeSignedLong(rect.z);
        buffer.writeSignedLong(rect.width);
        buffer.writeSignedLong(rect.height);
        buffer.writeSignedLong(rect.depth);
        buffer.writeSignedLong(rect.weight);
    }
    public static final NodeMatch findMatch(WorldMap world, TrainConsist sig) {
        ArrayList wagons = sig.segments;
        Number targetState;
        if (sig.isHeadless && sig.getCurrentWagonIndex() == -1) {
            Number orderTarget = sig.getCurrentOrderItem();
            if (orderTarget != null) {
                int orderVal = orderTarget.intValue();
                int cellBits;
                // An order value with the sign bit set yields no target. Otherwise only its low 16
                // bits are used, so 0x00012345 gives 0x2345.
                if ((0x80000000 & orderVal) != 0) {
                    cellBits = -1;
                } else {
                    cellBits = orderVal & 0xffff;
                }
                targetState = cellBits;
                if (cellBits < 0) {
                    targetState = null;
                }
            } else {
                targetState = null;
            }
        } else {
            targetState = null;
        }
        HashMap distances;
        // Without a target, or when the distance map is empty, the path search runs with null
        // distances.
        if (targetState == null || (distances = distanceMap(world, sig, targetState.intValue())).isEmpty()) {
            distances = null;
        }
        ResolvedNode nodeAtTarget = findPath(world, ((Number) BoardUtils2.first((List) wagons)).intValue(), sig, null, distances, false, 0, false, 244);
        // A non-headless consist whose node has negative priority takes that node at once,
        // reported with priority -1.
        if (nodeAtTarget != null && !sig.isHeadless && nodeAtTarget.priority < 0) {
            return new NodeMatch(nodeAtTarget.cell, false, -1);
        }
        // The upper 32 bits of findSegment's result give the wagon index. A negative index keeps
        // the node found from the first wagon.
        int fd = (int) (sig.findSegment(sig.totalCapacity) >> 32);
        // With no blocking entry at segment fd, the first wagon's node is kept. When nothing was
        // found and fd is negative, the result is null.
        if (fd < 0 || (nodeAtTarget != null && !hasBlockingEntry(world, sig, fd))) {
            if (nodeAtTarget != null) {
                return new NodeMatch(nodeAtTarget.cell, false, nodeAtTarget.priority);
            }
            return null;
        }
        Object obj = wagons.get(fd);
        // getClass() throws NullPointerException on a null entry, so a missing wagon fails here
        // rather than during unboxing.
        obj.getClass();
        int packed = ((Number) obj).intValue();
        // A packed state keeps the cell above the low 6 bits. The level flags 1, 2, 4, 8 and 16
        // become index 0 to 4, and any other value becomes 5, before repacking; resolveCellType
        // uses the same mapping.
        int from = packed >>> 6;
        int level2 = Registry.decodeLevel(packed);
        int k2 = 5;
        if (level2 != 1) {
            if (level2 != 2) {
                if (level2 != 4) {
                    if (level2 != 8) {
                        if (level2 == 16) {
                            k2 = 4;
                        }
                    } else {
                        k2 = 3;
                    }
                } else {
                    k2 = 2;
                }
            } else {
                k2 = 1;
            }
        } else {
            k2 = 0;
        }
        ResolvedNode resolvedNode2 = findPath(world, Registry.packState(from, k2, Registry.decodeRotation(packed), Registry.decodeFlags(packed)), sig, null, distances, false, 0, false, 244);
        // the current node wins unless the alternative is reachable where it is not, or equally reachable and cheaper
        if (nodeAtTarget != null && (resolvedNode2 == null
                || (nodeAtTarget.reachable && !resolvedNode2.reachable)
                || (nodeAtTarget.reachable == resolvedNode2.reachable && nodeAtTarget.cost <= resolvedNode2.cost))) {
            return new NodeMatch(nodeAtTarget.cell, false, nodeAtTarget.priority);
        }
        if (resolvedNode2 != null) {
            return new NodeMatch(resolvedNode2.cell, true, resolvedNode2.priority);
        }
        return null;
    }
    public static final int computeDelay(int baseDelay, Candidate segment, int cp) {
        // Both stages multiply before dividing in int, so each product must fit in an int.
        // Example: if adjustValue returned 100 and cp were 255, stage one gives 100 * 3825 / 4080
        // = 93. That result, scaled by baseDelay / 60, becomes the second stage's input.
        int j = adjustValue(baseDelay, segment.kind.value(), 0) * (cp * 15) / 4080;
        int stage2Result = adjustValue(baseDelay, segment.kind.value(), j * baseDelay / 60) * (cp * 12) / 4080;
        return stage2Result;
    }
    public static final List collectPath(WorldMap world, BoxAction boxAction) {
        if (boxAction.isDisabled) {
            return EmptyLists.EMPTY;
        }
        int[] cells = DirectionTables.traceRoute(world, boxAction.originX, boxAction.originY, boxAction.width, boxAction.height, boxAction.mask);
        if (cells == null) {
            return EmptyLists.EMPTY;
        }
        // The step is clamped to 2..8, so sampling takes every second to eighth route cell,
        // starting at index 0.
        int stepSize = RangeUtils.coerceIn(boxAction.stepSize, 2, 8);
        ArrayList collected = new ArrayList();
        int last = cells.length - 1;
        if (stepSize <= 0) {
            Logger.fail(LanguageQualifier.buildMessage(stepSize, "Step must be positive, was: ", "."));
            return null;
        }
        // The loop stops only when i4 equals lastIndex exactly, so lastIndex must be reachable
        // from 0 in steps of stepSize. A negative value means nothing is sampled.
        int lastIndex = FocusSearchUtils.wrapIndex(0, last, stepSize);
        if (lastIndex < 0) {
            return collected;
        }
        int i4 = 0;
        for (; ; ) {
            int packed = cells[i4];
            // Each route entry packs the cell id times 64 plus a rotation below 64. Example: 1000
            // gives cell 15 and rotation 40, which with width 10 is x 5, y 1.
            int cellId = packed / 64;
            int rotation = packed % 64;
            int width = world.config.width;
            int x2 = cellId % width;
            int y2 = cellId / width;
            if (world.buildingIds[cellId] == boxAction.tileType
                    && canPlaceAt(world, x2, y2, rotation)) {
                int[] dirPair = {DirectionTables.directionMask(rotation) & 3, DirectionTables.directionMask(rotation) >> 2};
                MultiStepTask task = new MultiStepTask((byte) 2, x2, y2, dirPair, world);
                Integer freshDir;
                // The direction comes from the route cell just before this one, not the previously
                // sampled cell. The first cell looks ahead to cells[1] instead, and a single-cell
                // route falls back to dirPair[0].
                if (i4 > 0) {
                    freshDir = (Integer) task.apply(cells[i4 - 1] / 64);
                } else if (cells.length > 1) {
                    Number nextDir = (Integer) task.apply(cells[1] / 64);
                    if (nextDir != null) {
                        freshDir = DirectionTables.combineDirections(rotation, nextDir.intValue());
                    } else {
                        freshDir = null;
                    }
                } else {
                    freshDir = null;
                }
                int dir = freshDir != null ? freshDir.intValue() : dirPair[0];
                collected.add(new Point2(x2, y2, rotation, dir));
            }
            if (i4 == lastIndex) {
                break;
            }
            i4 += stepSize;
        }
        return collected;
    }
    public static final int resolveCellType(int cell, int direction, WorldMap world) {
        Integer v1 = ArrayUtils.firstOrNull(Registry.lookupCell(world, cell, direction, 0));
        int k;
        // When the lookup finds nothing, directions 0 and 1 default to level 1 and all others to
        // level 2.
        int level = v1 != null
                ? Registry.decodeLevel(v1.intValue())
                : (direction == 0 || direction == 1) ? 1 : 2;
        if (level != 1) {
            if (level != 2) {
                if (level != 4) {
                    if (level == 8) {
                        k = 3;
                    } else if (level != 16) {
                        k = 5;
                    } else {
                        k = 4;
                    }
                } else {
                    k = 2;
                }
            } else {
                k = 1;
            }
        } else {
            k = 0;
        }
        return Registry.packState(cell, k, direction, 0);
    }
    /**
     * Walks forward from cell through cells sharing the starting cell's stateA value, at most 64
     * steps. It is true if a cell holds a count beyond this consist's own slot, or if a
     * neighbour's supply level belongs to another train.
     */
    public static final boolean hasNearbyTrain(WorldMap world, TrainConsist sig, int cell, int direction) {
        HashMap stateA = world.stateA;
        Integer stateVal = (Integer) stateA.get(cell);
        if (stateVal == null) {
            return false;
        }
        int stateValue = stateVal.intValue();
        int currentState = resolveCellType(cell, direction, world);
        int walked = 0;
        for (; ; ) {
            int cellId3 = currentState >>> 6;
            Integer count = (Integer) world.costMap.get(cellId3);
            int countVal = count != null ? count.intValue() : 0;
            // A cell listed in sig.slotsA has one subtracted from its count, so the consist does
            // not detect itself.
            int effectiveCount = countVal - (ArrayUtils.containsIndex(sig.slotsA, cellId3) ? 1 : 0);
            if (effectiveCount > 0) {
                return true;
            }
            int[] neighborDirs = DirectionTables.neighborDirs;
            for (int i5 = 0; i5 < 6; i5++) {
                int dir = neighborDirs[i5];
                Number an = (Integer) world.supplyLevels.get(encodeDirection(cellId3, dir, 0));
                if (an != null && an.intValue() != sig.trainId) {
                    return true;
                }
            }
            int nextState = Registry.nextCell(world, currentState);
            if (nextState < 0 || Registry.decodeFlags(nextState) != 0) {
                return false;
            }
            Integer nextCellState = (Integer) stateA.get(nextState >>> 6);
            // The walk stops when the next cell has no stateA entry, has a different value, or the
            // step limit is passed.
            if (nextCellState == null || nextCellState.intValue() != stateValue || ++walked > 64) {
                return false;
            }
            currentState = nextState;
        }
    }
    public static final void ProvideLocale(String localeTag, RestartableLambda content, Composer composer, int changed) {
        localeTag.getClass();
        composer.startRestartGroup(-154495971);
        // Bit value 4 marks localeTag as changed since the last composition and 2 as unchanged;
        // the caller's bits are ORed in.
        int i = (composer.changed(localeTag) ? 4 : 2) | changed;
        if (composer.shouldExecute(i & 1, (i & 0x13) != 18)) {
            Object remembered = composer.rememberedValue();
            LayoutArrangement empty = Markers.EMPTY;
            // The system locale is read once on first composition and then remembered, so an empty
            // tag keeps that locale even if the system setting later changes.
            if (remembered == empty) {
                remembered = Resources.getSystem().getConfiguration().getLocales().get(0);
                composer.updateRememberedValue(remembered);
            }
            Locale defaultLocale = (Locale) remembered;
            Locale locale = localeTag.length() != 0 ? Locale.forLanguageTag(localeTag) : defaultLocale;
            Context context = (Context) composer.consume(LocalsHolder.LocalContext);

            LazyFactory localConfiguration = LocalsHolder.LocalConfiguration;
            Configuration parentConfiguration = (Configuration) composer.consume(localConfiguration);
            boolean changed2 = composer.changed(parentConfiguration) | composer.changed(locale);
            Object currentConfiguration = composer.rememberedValue();
            // A new Configuration is built only when the parent configuration or the locale
            // changes; otherwise the remembered one is reused.
            if (changed2 || currentConfiguration == empty) {
                Configuration localized = new Configuration(parentConfiguration);
                currentConfiguration = localized;
                localized.setLocale(locale);
                composer.updateRememberedValue(currentConfiguration);
            }
            Configuration resources = (Configuration) currentConfiguration;
            // These calls change the process-wide default locale and the context's resources on
            // every execution, not only when the locale changes.
            Locale.setDefault(locale);
            context.getResources().updateConfiguration(resources, context.getResources().getDisplayMetrics());
            LocalProviders.provide(localConfiguration.create(resources), content, composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.action = new LocaleRestarter(localeTag, content, changed, (byte) 1);
        }
    }
    public static final void applyAutofill(ViewStructure viewStructure, FocusModifier focusModifier, AutofillId autofillId, String parentAutofillId, LayoutTable offsets) {
        boolean isSensitiveData = true;
        boolean isEditable = false;
        boolean isPassword = false;
        AutofillTypeHolder autofillType = null;
        ToggleState toggleState = null;
        TextValue textValue = null;
        AutofillValueHolder autofillValue = null;
        AutofillHints autofillHints = null;
        Boolean isSelected = null;
        RoleHolder role = null;
        Number maxTextLength = null;
        Object fillValue = null;

        SemanticsConfig config = focusModifier.getConfig();
        if (config != null) {
            PropertyTable nodes = config.nodes;
            Object[] keys = nodes.pseudoIndex;
            Object[] values = nodes.value;
            long[] metadata = nodes.key;
            int last = metadata.length - 2;
            if (last >= 0) {
                int i3 = 0;
                while (true) {
                    long block = metadata[i3];
                    // Each metadata word covers eight slots, one byte each, and a byte below 128
                    // marks a used slot. This test skips a word whose eight bytes are all empty or
                    // deleted markers, so only words holding an entry are walked.
                    if ((~block << 7 & block & 0x8080808080808080L) != -9187201950435737472L) {
                        // Every word before the last scans 8 slots, but at i3 == last the shift
                        // yields 1, so only 7 are scanned. Example: last = 2 gives counts 8, 8, 7,
                        // and the loop then ends because count != 8.
                        int count = 8 - (~(i3 - last) >>> 31);
                        for (int i5 = 0; i5 < count; i5++) {
                            if ((block & 0xffL) < 128L) {
                                int index = (i3 << 3) + i5;
                                SemanticsKey payload = (SemanticsKey) keys[index];
                                Object entryValue = values[index];
                                if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.AUTOFILL_TYPE)) {
                                    autofillType = (AutofillTypeHolder) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.CONTENT_DESCRIPTION)) {
                                    String description = (String) BoardUtils2.firstOrNull((List) entryValue);
                                    if (description != null) {
                                        viewStructure.setContentDescription(description);
                                    }
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.HINTS)) {
                                    autofillHints = (AutofillHints) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.AUTOFILL_VALUE)) {
                                    autofillValue = (AutofillValueHolder) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.TEXT_VALUE)) {
                                    textValue = (TextValue) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.FOCUSED)) {
                                    viewStructure.setFocused((Boolean) entryValue);
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.MAX_TEXT_LENGTH)) {
                                    maxTextLength = (Integer) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.IS_PASSWORD)) {
                                    // The key's presence alone marks a password; its value is
                                    // never read.
                                    isPassword = true;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.DATA_SENSITIVE)) {
                                    isSensitiveData = (Boolean) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.ROLE)) {
                                    role = (RoleHolder) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.SELECTED)) {
                                    isSelected = (Boolean) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.TOGGLE_STATE)) {
                                    toggleState = (ToggleState) entryValue;
                                } else if (ComposeUtils3.objectsEqual(payload, ActionKeys.CLICK)) {
                                    viewStructure.setClickable(true);
                                } else if (ComposeUtils3.objectsEqual(payload, ActionKeys.LONG_CLICK)) {
                                    viewStructure.setLongClickable(true);
                                } else if (ComposeUtils3.objectsEqual(payload, ActionKeys.FOCUSABLE)) {
                                    viewStructure.setFocusable(true);
                                } else if (ComposeUtils3.objectsEqual(payload, ActionKeys.EDITABLE)) {
                                    isEditable = true;
                                }
                                // FILL_KEY is recorded only on API 34 and later, and acted on only
                                // from API 35.
                                if (Build.VERSION.SDK_INT >= 34 && ComposeUtils3.objectsEqual(payload, CostTable.FILL_KEY)) {
                                    fillValue = entryValue;
                                }
                            }
                            block >>= 8;
                        }
                        if (count != 8) {
                            break;
                        }
                    }
                    if (i3 == last) {
                        break;
                    }
                    i3++;
                }
            }
        }

        // merge the configurations of descendants that do not merge on their own
        SemanticsConfig merged = focusModifier.getConfig();
        // Descendants are merged into copy() of the configuration, not into the one scanned above.
        // Children that merge their own descendants are left out, and terminal children are merged
        // without descending into them.
        if (merged != null && merged.mergeDescendants && !merged.isTerminal) {
            merged = merged.copy();
            NodeStack stack = new NodeStack(((ItemBuffer) ((NodeVector) focusModifier.getChildren()).items).content);
            stack.push(focusModifier.getChildren());
            while (stack.isNotEmpty()) {
                FocusModifier child = (FocusModifier) stack.get(stack.size - 1);
                SemanticsConfig childConfig = child.getConfig();
                if (childConfig != null && !childConfig.mergeDescendants) {
                    merged.merge(childConfig);
                    if (!childConfig.isTerminal) {
                        stack.push(child.getChildren());
                    }
                }
            }
        }
        List childLabels = null;
        if (merged != null) {
            PropertyTable nodes = merged.nodes;
            Object[] keys = nodes.pseudoIndex;
            Object[] values = nodes.value;
            long[] metadata = nodes.key;
            int last = metadata.length - 2;
            if (last >= 0) {
                int i3 = 0;
                while (true) {
                    long block = metadata[i3];
                    // This is the same table walk as above, now over the merged configuration, so
                    // DISABLED and CHILD_LABELS also reflect merged descendants.
                    if ((~block << 7 & block & 0x8080808080808080L) != -9187201950435737472L) {
                        int count = 8 - (~(i3 - last) >>> 31);
                        for (int i5 = 0; i5 < count; i5++) {
                            if ((block & 0xffL) < 128L) {
                                int index = (i3 << 3) + i5;
                                SemanticsKey payload = (SemanticsKey) keys[index];
                                Object entryValue = values[index];
                                if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.DISABLED)) {
                                    viewStructure.setEnabled(false);
                                } else if (ComposeUtils3.objectsEqual(payload, SemanticsKeys.CHILD_LABELS)) {
                                    childLabels = (List) entryValue;
                                }
                            }
                            block >>= 8;
                        }
                        if (count != 8) {
                            break;
                        }
                    }
                    if (i3 == last) {
                        break;
                    }
                    i3++;
                }
            }
        }

        Integer viewIdValue = focusModifier.viewId;
        if (focusModifier.getOwnerTag() == null) {
            viewIdValue = null;
        }
        int virtualId = viewIdValue != null ? viewIdValue : -1;
        viewStructure.setAutofillId(autofillId, virtualId);
        viewStructure.setId(virtualId, parentAutofillId, null, null);
        Number maxAutofillType;
        // An explicit type wins. Otherwise editable nodes get 1 (AUTOFILL_TYPE_TEXT) and
        // toggleable ones get 2 (AUTOFILL_TYPE_TOGGLE).
        if (autofillType != null) {
            maxAutofillType = (int) autofillType.type;
        } else if (isEditable) {
            maxAutofillType = 1;
        } else if (toggleState != null) {
            maxAutofillType = 2;
        } else {
            maxAutofillType = null;
        }
        if (maxAutofillType != null) {
            viewStructure.setAutofillType(maxAutofillType.intValue());
        }
        if (textValue != null) {
            viewStructure.setAutofillValue(AutofillValue.forText(CostTable.toText(textValue.text)));
        }
        // This runs after the text value, so an explicit autofill value overrides it.
        if (autofillValue != null) {
            viewStructure.setAutofillValue(autofillValue.value);
        }
        if (autofillHints != null) {
            String[] hintArray = DirectionTables.toHintArray(autofillHints);
            if (hintArray != null) {
                viewStructure.setAutofillHints(hintArray);
            }
        }
        int viewId = focusModifier.viewId;
        FocusModifier node = (FocusModifier) offsets.index.get(viewId);
        if (node != null && node.slot != -4) {
            BufferWriter writer = offsets.writer;
            int offsetIndex = offsets.indexOf(node);
            long[] data = (long[]) writer.data;
            // Each node's bounds are two longs: left and top in the high and low halves of the
            // first, right and bottom in the second. Example: (10, 20) and (110, 70) give width
            // 100 and height 50.
            long topLeft = data[offsetIndex];
            long bottomRight = data[offsetIndex + 1];
            int left = (int) (topLeft >> 32);
            int top = (int) topLeft;
            viewStructure.setDimens(left, top, 0, 0, (int) (bottomRight >> 32) - left, (int) bottomRight - top);
        }
        if (isSelected != null) {
            viewStructure.setSelected(isSelected);
        }
        int hiddenVisibility = 4;
        // A toggle state takes precedence. A selected flag makes the node checkable only when the
        // role is not 4.
        if (toggleState != null) {
            viewStructure.setCheckable(true);
            viewStructure.setChecked(toggleState == ToggleState.On);
        } else if (isSelected != null && (role == null || role.role != 4)) {
            viewStructure.setCheckable(true);
            viewStructure.setChecked(isSelected);
        }
        String[] sensitiveHints = DirectionTables.toHintArray(AutofillHintTypes.SENSITIVE);
        // Sensitivity, visibility, text and class name are set only when the sensitive hint list
        // is non-empty; otherwise only the warning is logged.
        if (sensitiveHints.length != 0) {
            String sensitiveHint = sensitiveHints[0];
            String[] hintArray;
            boolean contains = autofillHints != null
                    && (hintArray = DirectionTables.toHintArray(autofillHints)) != null
                    && ArrayUtils.indexOf(hintArray, sensitiveHint) >= 0;
            boolean allProperties = isPassword || contains;
            // DATA_SENSITIVE defaults to true, so data counts as not sensitive only when the node
            // sets it false and is neither a password nor hinted as sensitive.
            viewStructure.setDataIsSensitive(allProperties || isSensitiveData);
            // 0 is View.VISIBLE and 4 is View.INVISIBLE.
            viewStructure.setVisibility(!focusModifier.rootNode.owner.isHidden() ? 0 : hiddenVisibility);
            if (childLabels != null) {
                int size = childLabels.size();
                String text = "";
                for (int i5 = 0; i5 < size; i5++) {
                    String label = ((TextValue) childLabels.get(i5)).text;
                    // Every label is followed by a newline, including the last, so ["a", "b"]
                    // gives "a\nb\n".
                    text = text + label + "\n";
                }
                viewStructure.setText(text);
                viewStructure.setClassName("android.widget.TextView");
            }
            if (((NodeVector) focusModifier.getChildren()).isEmpty() && role != null) {
                String matched = Header.toClassName(role.role);
                if (matched != null) {
                    viewStructure.setClassName(matched);
                }
            }
            // Class names are applied in this order, so EditText overrides a role-based or
            // TextView class.
            if (isEditable) {
                viewStructure.setClassName("android.widget.EditText");
                if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                    viewStructure.setMaxTextLength(maxTextLength.intValue());
                }
                if (allProperties) {
                    // 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD.
                    viewStructure.setInputType(129);
                }
            }
            if (Build.VERSION.SDK_INT >= 35 && fillValue != null) {
                AutofillCompat.update();
            }
            return;
        }
        Logger.warn("Array is empty.");
    }
    public static final long packFloatPair(float f, float f2) {
        long high = Float.floatToRawIntBits(f);
        // The low word is masked to 32 bits. Without the mask, a negative float such as -0.0f
        // (bits 0x80000000) would sign-extend and overwrite the high word holding f.
        long packed = Float.floatToRawIntBits(f2) & 4294967295L | high << 32;
        return packed;
    }
    public static final boolean isReachable(WorldMap world, Area node, Area goal, int level, int speed, Area parent) {
        Area head = world.sourceData.findArea(node.sentinel);
        int headCost = head != null ? head.elevation : 0;
        int parentCost = parent != null ? parent.elevation : 0;
        int baseCost = node.elevation + headCost + parentCost;
        int goalElev = goal.elevation;
        // Goal speed is scaled per thousand by the speed table, plus goal elevation, times level,
        // plus the elevations of node, head area and parent. A missing head or parent counts as 0.
        long k2 = (goal.speed * world.sourceData.rules.speedTable[speed] / 1000 + goalElev) * level + baseCost;
        long k3 = k2 * 1000L;
        // The integer steps give about 49.05 per unit of k2: k2 = 10 yields 10 * 981000 / 100 * 5
        // / 1000 = 490.
        long segmentLength = k2 * 981000L / 100L * 5L / 1000L;
        long nodeCapacity = node.capacity;
        // The width share is at least 10. Example: width 20 gives 14, then 14 * 65536 / 2700 =
        // 339, and the scaled margin is 339 * 1144 / 1000 = 387, never below 150 as a divisor.
        int margin = Math.max(10, node.width() * 7 / 10) * 65536 / 2700;
        long rateBound = node.rate(false) * 74570L;
        long scaledMargin = margin * 1144L / 1000L;
        long capacityBound = Math.min(nodeCapacity * 1000L, rateBound / (scaledMargin < 150L ? 150L : scaledMargin));
        // Both bounds must hold. Capacity times 800, and also the smaller of capacity times 1000
        // and the rate bound, must each exceed the scaled distance plus the segment length.
        boolean feasible = nodeCapacity * 8000L / 10L > CellFlags.scaleDistance(0, k3) + segmentLength
                && capacityBound > CellFlags.scaleDistance(margin, k3) + segmentLength;

        return feasible;
    }
    public static void appendValue(StringBuilder appendable, Object obj, Command formatter) throws IOException {
        if (formatter != null) {
            ((Appendable) appendable).append((CharSequence) formatter.format(obj));
            return;
        }
        // The formatter takes precedence. For a null obj, StringBuilder appends the text "null".
        if (obj == null || obj instanceof CharSequence) {
            ((Appendable) appendable).append((CharSequence) obj);
            return;
        }
        if (obj instanceof Character) {
            ((Appendable) appendable).append(((Character) obj).charValue());
            return;
        }
        ((Appendable) appendable).append((CharSequence) obj.toString());
    }
    /**
     * The result is the union of the neighbourhoods of every id in mask, plus the adjacent cell
     * when it is non-negative. The set drops duplicates.
     */
    public static final HashSet collectBlockingCells(WorldMap world, StreamState signal, Item mask) {
        HashSet blocked = new HashSet();
        Iterator iterator = mask.ids.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int[] neighborhood = getNeighborhood(world, ((Number) next).intValue());
            Sorts.addAll(blocked, new IntArraySource(neighborhood));
        }
        int adjacent = findAdjacentCell(world, signal, mask);
        Integer adjacentCell = adjacent < 0 ? null : adjacent;
        if (adjacentCell != null) {
            blocked.add(adjacentCell.intValue());
        }
        return blocked;
    }
    public static final int computeLevel(WorldMap world, int index) {
        // Returns the first tier, checked upward from 0, whose lower bound is at most the current
        // year and whose upper bound is at least index; returns -1 when none matches.
        int year2 = ComposeUtils2.getYear(world.config.baseYear, world.getPhase());
        Iterator iterator = new Bounds(0, 2, 1).iterator();
        Integer level = null;
        while (true) {
            BoundsIterator tiers = (BoundsIterator) iterator;
            if (!tiers.hasNext) {
                break;
            }
            Object next = tiers.next();
            int i = ((Number) next).intValue();
            if (year2 >= PackedValues.lowerBounds[i] && index <= PackedValues.upperBounds[i]) {
                level = (Integer) next;
                break;
            }
        }
        int tier = level != null ? level.intValue() : -1;
        return tier;
    }
    public static final boolean isFreeCell(WorldMap world, int cell) {
        // Cells are row-major, so with width 100, cell 253 is x 53, y 2. A free cell must not be
        // an empty block, and needs zero road, unit, height and flood values and no entry in any
        // map or set below.
        int x = cell % world.config.width;
        int y = cell / world.config.width;
        return !world.isEmptyBlock(x, y) && world.roads[cell] == 0 && world.unitTypes[cell] == 0 && world.heightMap[cell] == 0 && world.floodValues[cell] == 0 && !world.stateA.containsKey(cell) && !world.stateB.containsKey(cell) && !world.pointIndex.containsKey(cell) && !world.blockers.containsKey(cell) && !world.approaches.containsKey(cell) && !world.reservedCells.contains(cell) && !world.tradeRoutes.containsKey(cell) && !world.blockedCells.contains(cell) && !world.lockedCells.containsKey(cell);
    }
}
