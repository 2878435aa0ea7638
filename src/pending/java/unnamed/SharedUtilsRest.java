package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Trace;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.ExtractedText;
import com.rm.interchange.R;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import org.xmlpull.v1.XmlPullParser;

/**
 * Members of SharedUtils that nothing calls yet and that wait on classes of another version: the
 * old snapshot, trace and text-layout helpers,
 * the road-stop and action-button drawing, the save-header codec and the insets holder. They stay
 * here unchanged; each moves back into SharedUtils once its classes exist and something calls it.
 */
public abstract class SharedUtilsRest extends SharedUtils {
    public static Transaction getCurrentSnapshot() {
        return (Transaction) SnapshotKt.threadSnapshot.get();
    }

    /**
     * Returns the value only when the parent data is a ValueHolder; any other parent data gives
     * null.
     */
    public static final Object getNodeTag(Measurable measurable) {
        ValueHolder holder;
        Object value = measurable.getParentData();
        if (value instanceof ValueHolder) {
            holder = (ValueHolder) value;
        } else {
            holder = null;
        }
        if (holder != null) {
            return holder.value;
        }
        return null;
    }

    /**
     * Climbs while the parent has a lookahead root, and returns the lookahead delegate of the
     * topmost one.
     */
    public static final OwnerNode getRootOwner(OwnerNode owner) {
        LayoutNode current = owner.nodeHolder.node;
        while (true) {
            LayoutNode parent = current.getParent();
            if ((parent != null ? parent.lookaheadRoot : null) == null) {
                break;
            }
            current = current.getParent().lookaheadRoot;
        }
        return current.nodes.outerCoordinator.getLookaheadDelegate();
    }

    /**
     * The action fills newResults, and the first item is returned only when the action reports
     * success.
     */
    public static final TextLayoutResult getFirstResult(ResultHolder holder) {
        ArrayList newResults = new ArrayList<>();
        PropertyKey key = ResultKeys.firstKey;
        Object action = holder.values.getOrNull(key);
        AccessibilityAction act = (AccessibilityAction) (action == null ? null : action);
        if (act != null) {
            Command block = (Command) act.action;
            if (block != null && (Boolean) block.invoke(newResults)) {
                return (TextLayoutResult) newResults.get(0);
            }
        }
        return null;
    }

    public static boolean isTraceTagEnabled() {
        // API 29 and above has a public call. Older versions reach Trace.isTagEnabled through
        // reflection.
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceSupport.isEnabled();
        } else {
            try {
                Method isTagEnabled = SharedUtils.isTagEnabledMethod;
                // The field and method are looked up once and cached in static fields; a failed
                // lookup is retried on the next call.
                if (isTagEnabled == null) {
                    traceTag = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                    Class[] arrayOfClass = new Class[1];
                    arrayOfClass[0] = long.class;
                    isTagEnabled = Trace.class.getMethod("isTagEnabled", arrayOfClass);
                    isTagEnabledMethod = isTagEnabled;
                }
                Boolean b = (Boolean) isTagEnabled.invoke(null, traceTag);
                return b;
            } catch (Exception exception) {
                // Exceptions thrown inside isTagEnabled are rethrown unwrapped, or wrapped in a
                // RuntimeException if they are checked. Lookup failures are logged and read as
                // disabled.
                if (exception instanceof InvocationTargetException) {
                    Throwable cause = exception.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    } else {
                        throw new RuntimeException(cause);
                    }
                } else {
                    Log.v("Trace", "Unable to call isTagEnabled via reflection", exception);
                }
            }
            return false;
        }
    }

    /**
     * Returns a snapshot with no read observer. A transparent snapshot owned by this thread is
     * reused with its observer cleared; otherwise a new transparent snapshot is created and made
     * current. updateSnapshot undoes either case.
     */
    public static Transaction prepareSnapshot(Transaction snapshot) {
        if (snapshot instanceof TransparentObserverMutableSnapshot) {
            TransparentObserverMutableSnapshot mutable = (TransparentObserverMutableSnapshot) snapshot;
            if (mutable.threadId == MapCapacity.currentThreadId()) {
                mutable.readObserver = null;
                return snapshot;
            }
        }
        if (snapshot instanceof TransparentObserverSnapshot) {
            TransparentObserverSnapshot readonly = (TransparentObserverSnapshot) snapshot;
            if (readonly.threadId == MapCapacity.currentThreadId()) {
                readonly.readObserver = null;
                return snapshot;
            }
        }
        Transaction created = SnapshotKt.createTransparentSnapshotWithNoParentReadObserver(snapshot, null, false);
        created.makeCurrent();
        return created;
    }

    /**
     * childKinds aggregates the kinds of all nodes below, so the walk is skipped when nothing
     * below matches. A node with bit 2 set ends the search with null.
     */
    public static final NodeLink firstChildOfKind(NodeOwner owner, int mask) {
        NodeLink child = ((NodeLink) owner).self.child;
        if (child != null && (child.childKinds & mask) != 0) {
            for (; child != null; child = child.child) {
                int kinds = child.kinds;
                if ((kinds & 2) != 0) {
                    return null;
                }
                if ((kinds & mask) != 0) {
                    return child;
                }
            }
            return null;
        }
        return null;
    }

    public static void drawCursor(Handle value, LayoutParams layoutParams, TextLayoutResult layoutResult, LayoutNodeCompat coordinates, CallbackRelay callbackRelay, boolean focused, TextFieldState textFieldState) {
        if (focused) {
            // The cursor sits at the end of the selection, mapped through the field's offset
            // transform.
            int offset = textFieldState.transformOffset(TextRange.end(value.selection));
            String defaultText = TextLayoutUtils.defaultText;
            Rect2 box;
            if (offset < layoutResult.layoutInput.text.text.length()) {
                box = layoutResult.getBoundingBox(offset);
            } else if (offset != 0) {
                offset--;
                box = layoutResult.getBoundingBox(offset);
            } else {
                // Empty text has no glyph box, so a box 1 pixel wide and as tall as an empty line
                // is built.
                long size = TextLayoutUtils.computeEmptySize((TextStyle) layoutParams.style, (Density) layoutParams.density, (FontResolver) layoutParams.fontResolver);
                box = new Rect2(0.0F, 0.0F, 1.0F, (int) (size & 0xffffffffL));
            }
            float top = box.top;
            float left = box.left;
            long transformed = coordinates.transformPacked((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
            float x = Float.intBitsToFloat((int) (transformed >> 32));
            float y = Float.intBitsToFloat((int) (transformed & 0xffffffffL));
            long bitsX = Float.floatToRawIntBits(x);
            long offsetPacked = Float.floatToRawIntBits(y) & 0xffffffffL | bitsX << 32;
            float width = box.right - left;
            float height = box.bottom - top;
            Rect2 rect2 = rectFromOffsetAndSize(offsetPacked, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
            // Only the relay currently registered in its holder gets the update.
            if (Objects2.areEqual((CallbackRelay) callbackRelay.holder.current.get(), callbackRelay)) {
                callbackRelay.listener.update(rect2);
            }
        }
    }

    public static Object withSnapshot(ReadObserver readObserver, ContentSlot3 block) {
        Transaction threadSnapshot = (Transaction) SnapshotKt.threadSnapshot.get();
        if (threadSnapshot instanceof TransparentObserverMutableSnapshot) {
            TransparentObserverMutableSnapshot snapshot = (TransparentObserverMutableSnapshot) threadSnapshot;
            // On the owning thread the transparent snapshot is reused. The read observer is merged
            // in for the call, and both observers are restored in finally even if block throws.
            if (snapshot.threadId == MapCapacity.currentThreadId()) {
                Command previousObserver = snapshot.readObserver;
                Command previousWriter = snapshot.writeObserver;
                try {
                    ((TransparentObserverMutableSnapshot) threadSnapshot).readObserver = SnapshotKt.mergedReadObserver(readObserver, previousObserver, true);
                    ((TransparentObserverMutableSnapshot) threadSnapshot).writeObserver = previousWriter;
                    return block.invoke();
                } finally {
                    snapshot.readObserver = previousObserver;
                    snapshot.writeObserver = previousWriter;
                }
            }
        }
        Transaction nestedSnapshot;
        // Otherwise a nested snapshot, or a new transparent one over the global snapshot, is made
        // current. The previous snapshot is restored before the nested one is disposed.
        if (threadSnapshot != null && !(threadSnapshot instanceof GlobalSnapshot)) {
            nestedSnapshot = threadSnapshot.takeNestedSnapshot(readObserver);
        } else {
            nestedSnapshot = new TransparentObserverMutableSnapshot(threadSnapshot instanceof GlobalSnapshot ? (GlobalSnapshot) threadSnapshot : null, readObserver, null, true, false);
        }
        Object result;
        try {
            Transaction previous = nestedSnapshot.makeCurrent();
            try {
                result = block.invoke();
            } finally {
                Transaction.restoreCurrent(previous);
            }
        } finally {
            nestedSnapshot.dispose();
        }
        return result;
    }

    public static MetadataList parseMetadata(MappedByteBuffer buffer) throws IOException {
        // Works on a duplicate, so the caller's position and byte order are left untouched.
        ByteBuffer bb = buffer.duplicate();
        bb.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) bb).position(bb.position() + 4);
        // An unsigned 16-bit count read after skipping 4 bytes.
        int numTables = bb.getShort() & 0xffff;
        // More than 100 tables is treated as unreadable input.
        if (numTables > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) bb).position(bb.position() + 6);
        int mapIndex = 0;
        int tableIndex = 0;
        long tableOffset;
        while (true) {
            if (tableIndex >= numTables) {
                tableOffset = -1L;
                break;
            }
            int tag = bb.getInt();
            ((Buffer) bb).position(bb.position() + 4);
            tableOffset = bb.getInt() & 0xffffffffL;
            ((Buffer) bb).position(bb.position() + 4);
            if (1835365473 == tag) {
                break;
            }
            tableIndex++;
        }
        if (tableOffset != -1L) {
            // The table offset is absolute, so the move is relative to where the table records
            // ended.
            int skip = (int) (tableOffset - bb.position());
            ((Buffer) bb).position(bb.position() + skip);
            ((Buffer) bb).position(bb.position() + 12);
            // Each entry that follows is 12 bytes: tag, offset from the table start, and a skipped
            // length.
            long mapCount = bb.getInt() & 0xffffffffL;
            while (mapIndex < mapCount) {
                int tag = bb.getInt();
                long offset = bb.getInt() & 0xffffffffL;
                bb.getInt();
                // Only two entry tags are accepted, and the first such entry is parsed.
                if (1164798569 != tag && 1701669481 != tag) {
                    mapIndex++;
                    continue;
                }
                ((Buffer) bb).position((int) (offset + tableOffset));
                MetadataList res = new MetadataList();
                // Entry data is little-endian, unlike the big-endian directory; the returned list
                // keeps this buffer and this byte order.
                bb.order(ByteOrder.LITTLE_ENDIAN);
                int rootOffset = bb.getInt(bb.position());
                // The root offset is relative to its own position. The vtable lies at the table
                // position minus the signed value stored there, and its first short is read as its
                // size.
                int tablePosition = bb.position() + rootOffset;
                res.bb = bb;
                res.bbPos = tablePosition;
                int vtableStart = res.vtableStart = tablePosition - bb.getInt(tablePosition);
                res.vtableSize = ((ByteBuffer) res.bb).getShort(vtableStart);
                return res;
            }
        }
        // Also reached when the table is absent or holds no accepted entry.
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Returns NaN for any unit type other than the two handled here.
     */
    public static final float toPixelSize(long size, float scale, Density density) {
        long type = TextUnit.getType(size);
        float fontPixelSize;
        if (TextUnitType.isType(type, 4294967296L)) {
            // For the first type at a font scale up to 1.05, the plain pixel value is returned.
            // Above that, the size is divided by scale converted to the same unit and then
            // multiplied back by scale.
            if (!(density.getFontScale() > 1.05)) {
                return density.toPx(size);
            }
            long scaled = density.toSp(scale);
            fontPixelSize = TextUnit.getRawValue(size) / TextUnit.getRawValue(scaled);
        } else {
            if (!TextUnitType.isType(type, 8589934592L)) {
                return Float.NaN;
            }
            fontPixelSize = TextUnit.getRawValue(size);
        }
        return fontPixelSize * scale;
    }

    /**
     * A reused snapshot gets matcher back as its read observer. Otherwise the previous current
     * snapshot is restored and the created one disposed, in that order.
     */
    public static void updateSnapshot(Transaction local, Transaction filtered, Command matcher) {
        if (local == filtered) {
            if (local instanceof TransparentObserverMutableSnapshot) {
                ((TransparentObserverMutableSnapshot) local).readObserver = matcher;
                return;
            }
            if (local instanceof TransparentObserverSnapshot) {
                ((TransparentObserverSnapshot) local).readObserver = matcher;
                return;
            }
            // A reused snapshot must be transparent; anything else is reported as a failure.
            Preconditions.reportFailure(local, "Non-transparent snapshot was reused: ");
            return;
        }
        Transaction.restoreCurrent(local);
        filtered.dispose();
    }

    public static final String getDisplayText(LabelData labelData, Composer composer) {
        String str = labelData.name;
        // An empty name falls back to the formatted label with a 1-based index, so index 2 shows
        // as 3. Each branch opens its own group, which keeps their slots apart in the composer.
        if (str.length() <= 0) {
            str = null;
        }
        if (str == null) {
            composer.startReplaceableGroup(-2091764899);
            String formatString = GameUi.stringResource((ResourceEntry) StringResources.labelFormat.getValue(), new Object[]{labelData.index + 1}, composer);
            composer.end(false);
            return formatString;
        }
        composer.startReplaceableGroup(-2091766046);
        composer.end(false);
        return str;
    }

    public static final Modifier ignoreFocus(Modifier withCallbackEnabled) {
        return FlowUtils.withCallbackEnabled(withCallbackEnabled, false, new Owner((byte) 1));
    }

    /**
     * Finds the first entry with this semantics id; handleExistingHolder is called only when that
     * entry has a holder.
     */
    public static final void disposeHolderFor(ViewsHandler handler, int layoutNodeToDispose) {
        Iterator iterator = ((Iterable) handler.getLayoutNodeToHolder().entrySet()).iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((LayoutNode) ((Map.Entry) found).getKey()).semanticsId != layoutNodeToDispose);
        Map.Entry entryToRemove = (Map.Entry) found;
        if (entryToRemove != null && entryToRemove.getValue() != null) {
            OwnerHolder.handleExistingHolder();
        }
    }

    /**
     * Each parameter takes three bits of the change mask. Bits the caller left unset are filled by
     * comparing the argument in the composer. shouldExecute then decides from the mask whether the
     * body runs.
     */
    public static final void renderItem(Modifier modifier, SizeSpec horizontalArrangement, Arrangement verticalArrangement, int maxItemsInMainAxis, LocalKeys overflow, RestartableLambda content, Composer composer, int changed) {
        TextStyleSpec crossAxisAlignment = LocalKeys.defaultCrossAxis;
        composer.startRestartGroup(-1956591841);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(horizontalArrangement) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(verticalArrangement) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(crossAxisAlignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(maxItemsInMainAxis) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(overflow) ? 1048576 : 524288;
        }
        int dirtyAll = (changed & 0xc00000) == 0 ? dirty | (composer.changedInstance(content) ? 8388608 : 4194304) : dirty;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x492493) != 4793490)) {
            int overflowBits = dirtyAll & 0x380000;
            int overflowChanged = overflowBits == 1048576 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // Remembered values are read in slot order, so the three rememberedValue calls must
            // stay in this sequence. The LayoutState is replaced when overflow changed or nothing
            // is remembered yet.
            if (overflowChanged != 0 || remembered == empty) {
                remembered = new LayoutState();
                composer.updateRememberedValue(remembered);
            }
            LayoutState overflowState = (LayoutState) remembered;
            int shifted = dirtyAll >> 3;
            boolean arrangementsChanged = ((shifted & 0xe ^ 6) > 4 && composer.changed(horizontalArrangement) || (shifted & 6) == 4)
                    | ((shifted & 0x70 ^ 0x30) > 32 && composer.changed(verticalArrangement) || (shifted & 0x30) == 32);
            boolean policyChanged = ((shifted & 0x380 ^ 0x180) > 256 && composer.changed(crossAxisAlignment) || (shifted & 0x180) == 256) | arrangementsChanged
                    | ((shifted & 0x1c00 ^ 0xc00) > 2048 && composer.changed(maxItemsInMainAxis) || (shifted & 0xc00) == 2048)
                    | ((0xe000 & shifted ^ 0x6000) > 16384 && composer.changed(Integer.MAX_VALUE) || (shifted & 0x6000) == 16384) | composer.changed(overflowState);
            Object rememberedState = composer.rememberedValue();
            // RenderState is rebuilt when an arrangement, the cross-axis alignment, the item limit
            // or the overflow state changed.
            if (policyChanged || rememberedState == empty) {
                float mainSpacing = horizontalArrangement.getSpacing();
                MeasureCache cache = new MeasureCache();
                float crossSpacing = verticalArrangement.getSpacing();
                RenderState created = new RenderState(horizontalArrangement, verticalArrangement, mainSpacing, cache, crossSpacing, maxItemsInMainAxis, overflowState);
                composer.updateRememberedValue(created);
                rememberedState = created;
            }
            RenderState renderState = (RenderState) rememberedState;
            int contentChanged = (overflowBits == 1048576 ? 1 : 0) | ((dirtyAll & 0x1c00000) == 8388608 ? 1 : 0)
                    | ((dirtyAll & 0x70000) == 131072 ? 1 : 0);
            Object rememberedContents = composer.rememberedValue();
            if (contentChanged != 0 || rememberedContents == empty) {
                ArrayList contents = new ArrayList<>();
                rememberedContents = contents;
                EffectWrapper wrapper = new EffectWrapper(content, (byte) 1);
                contents.add(new RestartableLambda(-1192950673, true, wrapper));
                composer.updateRememberedValue(rememberedContents);
            }
            List contentList = (List) rememberedContents;
            ItemListContent listContent = new ItemListContent(contentList, (byte) 1);
            RestartableLambda displayContent = new RestartableLambda(1271844412, true, listContent);
            boolean stateChanged = composer.changed(renderState);
            Object rememberedPolicy = composer.rememberedValue();
            if (stateChanged || rememberedPolicy == empty) {
                rememberedPolicy = new MultiContentMeasurePolicy(renderState);
                composer.updateRememberedValue(rememberedPolicy);
            }
            LayoutPolicy measurePolicy = (LayoutPolicy) rememberedPolicy;
            int hashCodeArg = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = Geometry.applyCompositionScope(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor);
            } else {
                composer.useNode();
            }
            Require.set(LocalKeys.setMeasurePolicy, composer, measurePolicy);
            Require.set(LocalKeys.setCompositionLocals, composer, localMap);
            Integer hash = hashCodeArg;
            Require.set(LocalKeys.setCompositeKeyHash, composer, hash);
            Require.setDerived(composer, LocalKeys.applyOnInsert);
            Require.set(LocalKeys.setModifier, composer, materialized);
            displayContent.invoke(composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the original changed mask, so recomposition repeats this
            // exact call.
            scope.block = new ComposeContent(modifier, horizontalArrangement, verticalArrangement, maxItemsInMainAxis, overflow, content, changed);
        }
    }

    /**
     * defaults bit 1 selects the identity modifier, and bit 0x10 sets maxItemsInMainAxis to
     * Integer.MAX_VALUE. Once the body runs, the cross-axis alignment is always the default and
     * maxLines is always Integer.MAX_VALUE.
     */
    public static final void renderTrigger(Modifier modifier, SizeSpec horizontalArrangement, Arrangement verticalArrangement, TextStyleSpec crossAxisAlignment, int maxItemsInMainAxis, int maxLines, RestartableLambda content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1303174015);
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(horizontalArrangement) ? 32 : 16;
        }
        int withFixed = dirty | 0xc00;
        int defaultMaxItems = defaults & 0x10;
        int withItems;
        if (defaultMaxItems != 0) {
            withItems = dirty | 0x6c00;
        } else {
            withItems = withFixed | (composer.changed(maxItemsInMainAxis) ? 16384 : 8192);
        }
        int dirtyAll = withItems | 0x30000;
        TextStyleSpec resolvedCrossAxis;
        Modifier resolvedModifier;
        if (composer.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            if (defaultModifier != 0) {
                resolvedModifier = Identity.INSTANCE;
            } else {
                resolvedModifier = modifier;
            }
            resolvedCrossAxis = LocalKeys.defaultCrossAxis;
            if (defaultMaxItems != 0) {
                maxItemsInMainAxis = Integer.MAX_VALUE;
            }
            renderItem(resolvedModifier, horizontalArrangement, verticalArrangement, maxItemsInMainAxis, LocalKeys.defaultOverflow, content, composer, dirtyAll & 0xe000 | (dirtyAll & 0xe | 0x180000 | dirtyAll & 0x70 | dirtyAll & 0x380 | 0xc00) | 0x30000 | (dirtyAll << 3) & 0x1c00000);
            maxLines = Integer.MAX_VALUE;
        } else {
            composer.skipToGroupEnd();
            // When skipped, the given values pass to the restart lambda unchanged.
            resolvedModifier = modifier;
            resolvedCrossAxis = crossAxisAlignment;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TriggerLambda(resolvedModifier, horizontalArrangement, verticalArrangement, resolvedCrossAxis, maxItemsInMainAxis, maxLines, content, changed, defaults);
        }
    }

    public static final void renderActionButtons(RegionData region, ModifierNode2 world, int selectedIndex, int stopIndex, long labelColor, Command onInsert, Command onDelete, Command onHighlight, ContentSlot3 onBack, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(2093551230);
        int dirty = changed | (composer.changedInstance(region) ? 4 : 2) | (composer.changedInstance(world) ? 32 : 16) | (composer.changed(selectedIndex) ? 256 : 128) | (composer.changed(stopIndex) ? 2048 : 1024)
                | (composer.changed(labelColor) ? 16384 : 8192) | (composer.changedInstance(onInsert) ? 131072 : 65536) | (composer.changedInstance(onDelete) ? 1048576 : 524288)
                | (composer.changed(modifier) ? 536870912 : 268435456);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            int playerIndex = ((Number) composer.consume(ViewModelLocals.localPlayerIndex)).intValue();
            ToolTheme theme = (ToolTheme) composer.consume(ViewModelLocals.localToolTheme);
            ArrayList stops = world.getStops(TransportMode.ROAD, stopIndex);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // The selection starts at the first road stop's id, or -1 when there are no stops.
            // Later changes to the stop list do not reset it.
            if (remembered == empty) {
                StopEntry first = (StopEntry) Lists.firstOrNull(stops);
                remembered = StateFactory.rememberIntState(first != null ? first.id : -1, composer);
            }
            IntState selected = (IntState) remembered;
            Object rememberedHighlight = composer.rememberedValue();
            // The next remembered slot holds the highlighted stop, starting at -1.
            IntState highlighted = (IntState) (rememberedHighlight == empty ? StateFactory.rememberIntState(-1, composer) : rememberedHighlight);
            SettingsComponentsKt.SettingsSection(GameUi.stringResource((ResourceEntry) Presets.labelResource.getValue(), composer), onBack, modifier, false,
                    ComposableLambdas.composableLambda(1908168893, new LambdaBlock(stops, selected, world, stopIndex, onInsert, highlighted, theme, labelColor, onDelete, playerIndex, selectedIndex, region, onHighlight), composer), composer,
                    0x6c30 | dirty >> 21 & 0x380, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope localProvider = composer.endRestartGroup();
        if (localProvider != null) {
            localProvider.block = new ActionButtonsLambda(region, world, selectedIndex, stopIndex, labelColor, onInsert, onDelete, onHighlight, onBack, modifier, changed, (byte) 2);
        }
    }

    /**
     * The first unit type becomes an absolute span in whole pixels and the second a relative span
     * of the raw value; other types set no span. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
     * typed at either edge does not take the span.
     */
    public static final void applyFontSize(Spannable spannable, long size, Density density, int start, int end) {
        long type = TextUnit.getType(size);
        if (TextUnitType.isType(type, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(MiscUtils.roundToInt(density.toPx(size)), false), start, end, 33);
            return;
        }
        if (TextUnitType.isType(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnit.getRawValue(size)), start, end, 33);
        }
    }

    public static final void provideTextStyle(long color, TextStyle textStyle, RestartableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-684938728);
        int dirty = (composer.changed(color) ? 4 : 2) | changed | (composer.changed(textStyle) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ProvidedValue[] values = new ProvidedValue[2];
            CompositionLocalKey localTextStyle = TextStyles.localTextStyle;
            // The given style is merged over the inherited one, so fields it leaves unset keep
            // their outer values.
            TextStyle merged = ((TextStyle) composer.consume(localTextStyle)).merge(textStyle);
            values[0] = ContentColors.localContentColor.provides(new Alpha(color));
            values[1] = localTextStyle.provides(merged);
            Closeables.provide(values, content, composer, dirty >> 3 & 0x70 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CaptionLambda(color, textStyle, content, changed, (byte) 0);
        }
    }

    public static final void applyLocales(Spannable spannable, LocaleSet locales, int start, int end) {
        // A null set adds no span. The locales keep their order in the LocaleList.
        if (locales != null) {
            ArrayList libraries = new ArrayList<>(Iterables.collectionSizeOrDefault(locales, 10));
            for (LocaleItem item : (List<LocaleItem>) locales.items) {
                libraries.add(item.locale);
            }
            Locale[] arrOfLocale = (Locale[]) libraries.toArray(new Locale[0]);
            Locale[] copied = Arrays.copyOf(arrOfLocale, arrOfLocale.length);
            LocaleList list = new LocaleList(copied);
            spannable.setSpan(new LocaleSpan(list), start, end, 33);
        }
    }

    public static final String objectIdString(Object value) {
        // Anonymous classes have an empty simple name, so their full name is used. The identity
        // hash is padded to 7 hex digits.
        return Common.concat(value.getClass().isAnonymousClass() ? value.getClass().getName() : value.getClass().getSimpleName(), "@",
                String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(value))}, 1)));
    }

    public static final void renderRoadStop(RegionData region, ModifierNode2 world, LabelData label, boolean editable, ContentSlot3 onClick, Command onLabelChange, ContentSlot3 onBack, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1996280180);
        int dirty = changed | (composer.changedInstance(region) ? 4 : 2) | (composer.changedInstance(world) ? 32 : 16) | (composer.changedInstance(label) ? 256 : 128) | (composer.changed(editable) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192) | (composer.changedInstance(onLabelChange) ? 131072 : 65536);
        int dirtyAll = (composer.changed(modifier) ? 8388608 : 4194304) | dirty;
        RecomposeScope localProvider;
        ContentLambda updater;
        if (composer.shouldExecute(dirtyAll & 1, (0x492493 & dirtyAll) != 4793490)) {
            int playerIndex = ((Number) composer.consume(ViewModelLocals.localPlayerIndex)).intValue();
            String labelFormat = AppUtils.resolveLabelFormat(composer);
            // A label can be edited only by its owner, while editable is set and the label is not
            // locked.
            if (editable && label.ownerIndex == playerIndex && !label.locked) {
                composer.startReplaceableGroup(1229820523);
                String title = getDisplayText(label, composer);
                int index = label.index;
                int[] stopIds = label.stopIds;
                int color = label.color;
                boolean callbackChanged = (dirtyAll & 0x70000) == 131072;
                boolean invalid = composer.changed(playerIndex) | callbackChanged | composer.changedInstance(label);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.EMPTY) {
                    remembered = new ItemCallback(onLabelChange, playerIndex, label, (byte) 0);
                    composer.updateRememberedValue(remembered);
                }
                Command callback = (Command) remembered;
                TrainRouteViewKt.RouteSection(title, region, index, stopIds, color, SeasonKind.ROAD, ToolIcon.RoadStop, callback, onClick, onBack, modifier, composer,
                        dirtyAll << 3 & 0x70 | 0x1b0000 | dirtyAll << 12 & 0xe000000 | 0x30000000, dirtyAll >> 21 & 0xe);
                composer.end(false);
                // The editable branch ends the restart group itself and returns early, giving the
                // restart lambda variant 0; the other path gives variant 1.
                localProvider = composer.endRestartGroup();
                if (localProvider != null) {
                    updater = new ContentLambda(region, world, label, editable, onClick, onLabelChange, onBack, modifier, changed, (byte) 0);
                    localProvider.block = updater;
                    return;
                }
                return;
            }
            composer.startReplaceableGroup(1230015606);
            composer.end(false);
            SettingsComponentsKt.SettingsSection(getDisplayText(label, composer), onBack, modifier, false,
                    ComposableLambdas.composableLambda(1300204939, new ItemRow(label, region, world, playerIndex, labelFormat, onLabelChange, editable, onClick), composer), composer,
                    0x6030 | dirtyAll >> 15 & 0x380, 8);
        } else {
            composer.skipToGroupEnd();
        }
        localProvider = composer.endRestartGroup();
        if (localProvider == null) {
            return;
        }
        updater = new ContentLambda(region, world, label, editable, onClick, onLabelChange, onBack, modifier, changed, (byte) 1);
        localProvider.block = updater;
    }

    public static void emitRowEvent(Command callback, int action, LabelData rowData, int currentColumn) {
        int[] array = new int[0];
        callback.invoke(new Expedition(action, rowData.index, currentColumn, array));
    }

    public static final ExtractedText toExtractedText(Handle textFieldValue) {
        ExtractedText extractedText = new ExtractedText();
        String localObj = textFieldValue.annotatedText.text;
        extractedText.text = localObj;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = localObj.length();
        // -1 reports the whole text as the changed range.
        extractedText.partialStartOffset = -1;
        long selection = textFieldValue.selection;
        extractedText.selectionStart = TextRange.start(selection);
        extractedText.selectionEnd = TextRange.end(selection);

        ExtractedText localTextMenuControl = extractedText;

        String targetNPC = textFieldValue.annotatedText.text;
        // Flag 1 (FLAG_SINGLE_LINE) is set only when the text has no newline.
        int existing = StringOps.containsChar(targetNPC, '\n') ? 0 : 1;
        extractedText.flags = existing;
        return localTextMenuControl;
    }

    public static PaddedText createPaddedText(String text, int callState) {
        return new PaddedText(new PaddingValues(0, 0, 0, 0), text);
    }

    /**
     * Saved state takes precedence over the defaults. The class loader is set first so stored
     * objects can be read back. An empty bundle gives the shared empty map.
     */
    public static StateHandle createStateHandle(Bundle savedState, Bundle defaultState) {
        if (savedState == null) {
            savedState = defaultState;
        }
        if (savedState == null) {
            StateHandle handle = new StateHandle();
            new LinkedHashMap<>();
            handle.store = new StateStore(EmptyMap.INSTANCE);
            return handle;
        }
        ClassLoader classLoader = StateHandle.class.getClassLoader();
        savedState.setClassLoader(classLoader);
        int size = savedState.size();
        MapBuilder builder = new MapBuilder(size);
        for (String key : savedState.keySet()) {
            builder.put(key, savedState.get(key));
        }
        builder.checkIsMutable();
        builder.isReadOnly = true;
        if (builder.size <= 0) {
            builder = MapBuilder.Empty;
        }
        StateHandle handle = new StateHandle();
        new LinkedHashMap<>();
        handle.store = new StateStore(builder);
        return handle;
    }

    public static WindowInsetsHolder rememberInsetsHolder(Composer composer) {
        View view = (View) composer.consume(AndroidLocals.localView);
        // There is one holder per view, shared through a weak map so it goes away with the view.
        // The map is static, so access to it is synchronized.
        WeakHashMap holders = WindowInsetsHolder.viewMap;
        WindowInsetsHolder holder;
        synchronized (holders) {
            Object existing = holders.get(view);
            if (existing == null) {
                existing = new WindowInsetsHolder(view);
                holders.put(view, existing);
            }
            holder = (WindowInsetsHolder) existing;
        }
        boolean invalid = composer.changedInstance(holder) | composer.changedInstance(view);
        Object effect = composer.rememberedValue();
        if (invalid || effect == Composer.EMPTY) {
            effect = new InsetsEffect(holder, view, (byte) 21);
            composer.updateRememberedValue(effect);
        }
        ComposeUtils2.disposableEffect(holder, (Command) effect, composer);
        return holder;
    }

    /**
     * Fields are read in the order encodeHeader writes them. A wrong leading string, short data or
     * any read error yields null.
     */
    public static InterchangeHeader decodeHeader(String fileName, byte[] data) {
        try {
            ByteReader reader = new ByteReader(data);
            if (reader.readString().equals("ICHG1")) {
                return new InterchangeHeader(reader.readString(), (int) reader.readLong(), (int) reader.readLong(), (int) reader.readLong(), reader.readBoolean(), reader.readString(), (int) reader.readLong(),
                        (int) reader.readLong(), fileName);
            }
        } catch (Exception e) {}
        return null;
    }

    public static void drawTextLayout(DrawScope scope, TextLayoutResult layoutResult, long topLeft, float alpha, int defaults) {
        MultiParagraph paragraph = layoutResult.multiParagraph;
        TextLayoutInput input = layoutResult.layoutInput;
        long color = Alpha.unspecified;
        // Bit 8 of defaults leaves alpha unset as NaN, so the style's own alpha is used.
        float resolvedAlpha = (defaults & 8) != 0 ? Float.NaN : alpha;
        SpanStyle spanStyle = input.style.spanStyle;
        Shadow shadow = spanStyle.shadow;
        TextDecoration decoration = spanStyle.textDecoration;
        DrawStyle drawStyle = spanStyle.drawStyle;
        DrawContext context = scope.getDrawContext();
        long previousSize = context.getSize();
        // Canvas state and draw size are restored in finally, so a failing paint does not leave
        // the translation or clip in place.
        context.getCanvas().save();
        try {
            DrawTransform transform = (DrawTransform) context.transform;
            transform.translate(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 0xffffffffL)));
            // Clipped to the layout size only when the text overflows and overflow is not 3.
            if (layoutResult.getHasVisualOverflow() && input.overflow != 3) {
                long size = layoutResult.size;
                transform.clipRect(0.0F, 0.0F, (int) (size >> 32), (int) (size & 0xffffffffL), 1);
            }
            TextStyle style = input.style;
            Brush brush = style.spanStyle.foregroundStyle.getBrush();
            // Brush painting is used only when no color override is given.
            if (brush != null && color == 16L) {
                MiscUtils.paintWithBrush(paragraph, scope.getDrawContext().getCanvas(), brush, Float.isNaN(resolvedAlpha) ? style.spanStyle.foregroundStyle.getAlpha() : resolvedAlpha, shadow, decoration, drawStyle);
            } else {
                paragraph.paint(scope.getDrawContext().getCanvas(), LocationKit.copyAlpha(resolvedAlpha, color == 16L ? style.getColor() : color), shadow, decoration, drawStyle);
            }
        } finally {
            Common.restoreCanvasState(context, previousSize);
        }
    }

    /**
     * Field order must match decodeHeader, and locked is written as one byte. The result is
     * trimmed to the written length.
     */
    public static byte[] encodeHeader(InterchangeHeader header) {
        ByteWriter writer = new ByteWriter(64);
        writer.writeString("ICHG1");
        writer.writeString(header.title);
        writer.writeNumber(header.width);
        writer.writeNumber(header.height);
        writer.writeNumber(header.year);
        writer.writeByte(header.locked ? 1 : 0);
        writer.writeString(header.description);
        writer.writeNumber(header.playerCount);
        writer.writeNumber(header.day);
        return Arrays.copyOf((byte[]) writer.buffer, writer.length);
    }
}
