package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.util.Base64;
import android.util.Log;
import com.rm.interchange.MainActivity;
import kotlin.Result.Failure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Members of AppHelpers that nothing calls yet and that wait on classes of another version: cell
 * and tile-edit helpers of the old world (GameState names), layout-coordinate and node-tree visits,
 * text-selection and ellipsis helpers, window size classes and composition-local lookups. They stay
 * here unchanged; each moves back into AppHelpers once its classes exist and something calls it.
 * Also here: the slot-writer walk, pending-intent send and async-handler helpers, whose only callers
 * (LineBreakPass, RemoteActionClickListener, SystemDurationScale) nothing creates, and the unread
 * sharedStore; their classes (ByteBuffer2, BackgroundStartOptions, HandlerFactory, CacheStore) exist
 * nowhere. sendPendingIntent uses AppHelpers' private rethrowUnchecked, so it goes back with it.
 */
public abstract class AppHelpersRest extends AppHelpers {
    public static final boolean isAtOrAfter(long time, Piece item, int index) {
        long v = item.timestamps[index];
        // A negative timestamp never counts as at or after.
        return v >= 0L && v >= time;
    }

    public static final int getCellCount(GameState map, int cell) {
        ArrayList<CellInfo> cells = map.scenario.cellTypes;
        CellInfo example = (CellInfo) CollectionHelpers.getOrNull(ArrayUtilsKt.toIndex(map.cornerWeights[cell]), cells);
        // An out-of-range type index gives 0; a known type always gives at least 1.
        if (example == null) return 0;
        int count = example.baseCount + example.extraCount;
        if (count < 1) count = 1;
        return count;
    }

    public static final ScreenProfile computeWindowSizeClass(float width, float height) {
        FloatComparator max = new FloatComparator(width);
        FloatComparator h = new FloatComparator(height);
        if (max.compareTo(h) < 0) max = h;
        float minDimension = ((FloatComparator) Comparisons.minOf(new FloatComparator(width), new FloatComparator(height))).value;
        WindowType type = WindowType.Tall;
        // A zero or negative smaller side always gives Tall.
        if (FloatComparator.compare(minDimension, 0.0F) > 0) {
            // Square needs an aspect ratio below 1.4 and a smaller side below 600: 500x600 is
            // Square, 800x400 is Wide, 400x800 is Tall.
            if (max.value / minDimension < 1.4F && FloatComparator.compare(minDimension, 600.0F) < 0) {
                type = WindowType.Square;
            } else if (FloatComparator.compare(width, height) > 0) {
                type = WindowType.Wide;
            }
        }
        return new ScreenProfile(
                type,
                FloatComparator.compare(minDimension, 600.0F) >= 0,
                FloatComparator.compare(height, 480.0F) < 0,
                FloatComparator.compare(width, 420.0F) < 0);
    }

    public static final void applyTileEdit(GameState map, ActionState mode, TileEdit managed) {
        HashSet closedCells = map.closedCells;
        HashSet lockedCells = map.lockedIds;
        byte[] states = map.cellFlags;
        int x = managed.x;
        int y = managed.y;
        if (!map.contains(x, y)) return;
        int cellId = map.indexOf(x, y);

        if (managed.locking) {
            byte occupancy = states[cellId];
            int owner = map.cellOwners[cellId];
            if (owner != mode.owner) return;
            if (occupancy != 1 && occupancy != 2) return;
            if (map.pendingRoutes.containsKey(cellId)) return;
            if (map.pendingTunnels.containsKey(cellId)) return;
            if (map.signalIndex.containsKey(cellId)) return;

            // Lock toggling: an existing lock is removed for free, but only after all the checks
            // above pass, so a cell with a pending route, tunnel or signal can be neither locked
            // nor unlocked.
            if (lockedCells.remove(cellId)) {
                map.invalidate(x, y);
                return;
            }
            // Locking costs cost(map, 3000) and clears the cell's water.
            if (mode.funds < ComposeUtils.cost(map, 3000L)) return;
            ComposeUtils.charge(map, mode, 0, ComposeUtils.cost(map, 3000L));
            lockedCells.add(cellId);
            map.regionTracker.water[cellId] = 0;
        } else {
            // Reopening a closed cell is free; dropping pinnedCells makes simulateTurn rebuild it.
            if (closedCells.remove(cellId)) {
                map.pinnedCells = null;
                map.invalidate(x, y);
                return;
            }
            // Closing needs an empty, dry cell with no corner weight, overlay or feature, and
            // costs cost(map, 300).
            if (states[cellId] != 0 || map.isWater(x, y)) return;
            if (map.cornerWeights[cellId] != 0 || map.overlays[cellId] != 0 || map.features[cellId] != 0) return;
            if (mode.funds < ComposeUtils.cost(map, 300L)) return;
            ComposeUtils.charge(map, mode, 0, ComposeUtils.cost(map, 300L));
            closedCells.add(cellId);
            map.pinnedCells = null;
        }

        map.invalidate(x, y);
    }

    public static final void visitAncestorsOfType(Drawable2 node, Object type, Command visitor) {
        if (!((BaseNode) node).node.isAttached) {
            Checks.fail("visitAncestors called on an unattached node");
        }
        BaseNode current = ((BaseNode) node).node.parent;
        LayoutNode layout = ProfileUtils.requireLayoutNode(node);
        while (layout != null) {
            // Layout nodes whose modifier chain holds no node of kind 0x40000 are skipped
            // entirely.
            if ((layout.J.head.aggregateChildKindSet & 0x40000) != 0) {
                for (; current != null; current = current.parent) {
                    if ((current.kindSet & 0x40000) == 0) continue;
                    BaseNode scan = current;
                    MutableVector childList = null;
                    while (scan != null) {
                        if (scan instanceof TraversableNode) {
                            boolean found = type.equals(((TraversableNode) scan).t());
                            boolean stop = true;
                            if (found) {
                                // The visitor returning false ends the walk; nodes of other types
                                // count as true.
                                stop = ((Boolean) visitor.invoke((TraversableNode) scan)).booleanValue();
                            }
                            if (!stop) return;
                        } else if ((scan.kindSet & 0x40000) != 0 && scan instanceof DelegatingNode) {
                            BaseNode child = ((DelegatingNode) scan).u;
                            int count = 0;
                            while (child != null) {
                                if ((child.kindSet & 0x40000) != 0) {
                                    count++;
                                    if (count == 1) {
                                        scan = child;
                                    } else {
                                        if (childList == null) childList = new MutableVector(new BaseNode[16]);
                                        if (scan != null) {
                                            childList.b(scan);
                                            scan = null;
                                        }
                                        childList.b(child);
                                    }
                                }
                                child = child.child;
                            }
                            if (count == 1) continue;
                        }
                        scan = ProfileUtils.pop(childList);
                    }
                }
            }
            layout = layout.t();
            if (layout != null) {
                ModifierChain parentCoord = layout.J;
                current = parentCoord != null ? parentCoord.tail : null;
            } else {
                current = null;
            }
        }
    }

    public static final void visitAncestors(TraversableNode node, Command visitor) {
        if (!((BaseNode) node).node.isAttached) {
            Checks.fail("visitAncestors called on an unattached node");
        }
        BaseNode current = ((BaseNode) node).node.parent;
        LayoutNode layout = ProfileUtils.requireLayoutNode(node);
        while (layout != null) {
            if ((layout.J.head.aggregateChildKindSet & 0x40000) != 0) {
                for (; current != null; current = current.parent) {
                    if ((current.kindSet & 0x40000) == 0) continue;
                    BaseNode scan = current;
                    MutableVector childList = null;
                    while (scan != null) {
                        if (scan instanceof TraversableNode) {
                            TraversableNode parent = (TraversableNode) scan;
                            // Only ancestors with an equal key and the exact same class are
                            // visited; returning false ends the walk.
                            boolean keep = ObjectChecks.areEqual(node.t(), parent.t());
                            boolean sameType = node.getClass() == parent.getClass();
                            if (keep && sameType) {
                                if (!((Boolean) visitor.invoke(parent)).booleanValue()) return;
                            }
                        } else if ((scan.kindSet & 0x40000) != 0 && scan instanceof DelegatingNode) {
                            BaseNode child = ((DelegatingNode) scan).u;
                            int count = 0;
                            while (child != null) {
                                if ((child.kindSet & 0x40000) != 0) {
                                    count++;
                                    if (count == 1) {
                                        scan = child;
                                    } else {
                                        if (childList == null) childList = new MutableVector(new BaseNode[16]);
                                        if (scan != null) {
                                            childList.b(scan);
                                            scan = null;
                                        }
                                        childList.b(child);
                                    }
                                }
                                child = child.child;
                            }
                            if (count == 1) continue;
                        }
                        scan = ProfileUtils.pop(childList);
                    }
                }
            }
            layout = layout.t();
            if (layout != null) {
                ModifierChain parentCoord = layout.J;
                current = parentCoord != null ? parentCoord.tail : null;
            } else {
                current = null;
            }
        }
    }

    public static final void visitSubtreeIf(TraversableNode root, Command visitor) {
        if (!((BaseNode) root).node.isAttached) {
            Checks.fail("visitSubtreeIf called on an unattached node");
        }
        MutableVector queue = new MutableVector(new BaseNode[16]);
        BaseNode start = ((BaseNode) root).node;
        BaseNode next = start.child;
        if (next == null) ProfileUtils.addChildren(queue, start);
        else queue.b(next);

        queueLoop:
        while (queue.h != 0) {
            // The last element is taken first, so siblings run in reverse order and the walk goes
            // depth-first.
            BaseNode current = (BaseNode) queue.k(queue.h - 1);
            if ((current.aggregateChildKindSet & 0x40000) != 0) {
                // The scan also stops at the first detached node in the chain.
                for (BaseNode scan = current; scan != null && scan.isAttached; scan = scan.child) {
                    if ((scan.kindSet & 0x40000) != 0) {
                        BaseNode cursor = scan;
                        MutableVector childList = null;
                        while (cursor != null) {
                            if (cursor instanceof TraversableNode) {
                                TraversableNode child = (TraversableNode) cursor;
                                boolean keep = ObjectChecks.areEqual(root.t(), child.t());
                                boolean sameType = root.getClass() == child.getClass();
                                TraversalAction action = (!keep || !sameType) ? TraversalAction.ContinueTraversal : (TraversalAction) visitor.invoke(child);
                                // Cancel returns at once without visiting anything further.
                                if (action == TraversalAction.CancelTraversal) return;
                                // Skipping leaves this node's children out of the queue.
                                if (action == TraversalAction.SkipSubtreeAndContinueTraversal) continue queueLoop;
                            } else if ((cursor.kindSet & 0x40000) != 0 && cursor instanceof DelegatingNode) {
                                BaseNode child = ((DelegatingNode) cursor).u;
                                int count = 0;
                                while (child != null) {
                                    if ((child.kindSet & 0x40000) != 0) {
                                        count++;
                                        if (count == 1) {
                                            cursor = child;
                                        } else {
                                            if (childList == null) childList = new MutableVector(new BaseNode[16]);
                                            if (cursor != null) {
                                                childList.b(cursor);
                                                cursor = null;
                                            }
                                            childList.b(child);
                                        }
                                    }
                                    child = child.child;
                                }
                                if (count == 1) continue;
                            }
                            cursor = ProfileUtils.pop(childList);
                        }
                    }
                }
            }
            // Children are queued only after the whole chain of the current node has been scanned.
            ProfileUtils.addChildren(queue, current);
        }
    }

    public static final void layoutContent(Modifier modifier, RestartableLambda content, Composer composer, int flags) {
        composer.startRestartGroup(-1854833411);
        int combinedFlags = (composer.changedInstance(modifier) ? 4 : 2) | flags;
        if (composer.shouldExecute(combinedFlags & 1, (combinedFlags & 19) != 18)) {
            Object policyValue = composer.rememberedValue();
            // The measure policy is stored in the composition on the first run and read back
            // afterwards.
            if (policyValue == Composer.EMPTY) {
                policyValue = DefaultPaintHolder.policy;
                composer.updateRememberedValue(policyValue);
            }
            MeasurePolicy policy = (MeasurePolicy) policyValue;
            long resetKey = composer.compoundKeyHash;
            CompositionLocalMap scope = composer.currentCompositionLocalMap();
            Modifier resolvedModifier = Geometry.materializeModifier(composer, modifier);
            SnapshotHolder.instance.getClass();
            composer.startReusableNode();
            if (composer.inserting) composer.createNode(LayoutNode.U);
            else composer.useNode();
            NodeUpdater.set(LocalKeys.setMeasurePolicy, composer, policy);
            NodeUpdater.set(LocalKeys.setLocals, composer, scope);
            NodeUpdater.set(LocalKeys.setKeyHash, composer, Long.hashCode(resetKey));
            NodeUpdater.reconcile(composer, LocalKeys.applyOnDeactivated);
            NodeUpdater.set(LocalKeys.setModifier, composer, resolvedModifier);
            content.invoke(composer, 6);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope2 = composer.endRestartGroup();
        if (scope2 != null) {
            // Registers a restart so recomposition calls this again with the same arguments.
            scope2.block = new RecomposeBlock(modifier, content, flags, (byte) 1);
        }
    }

    public static final Rect2 boundsInParent(ColorSpaceOps coordinates) {
        ColorSpaceOps mOuterToInnerWrapperCoordinator = coordinates.parentCoordinates();
        if (mOuterToInnerWrapperCoordinator != null) {
            return mOuterToInnerWrapperCoordinator.localBoundingBoxOf(coordinates, true);
        }
        // With no parent, the bounds are (0, 0) to the size, which packs width in the high 32 bits
        // and height in the low 32.
        return new Rect2(0.0F, 0.0F, (int) (coordinates.size() >> 32), (int) (coordinates.size() & 0xFFFFFFFFL));
    }

    public static final Rect2 boundsInRoot(ColorSpaceOps coordinates, boolean clip) {
        ColorSpaceOps root = findRootCoordinates(coordinates);
        // These hold the root's width and height, which are the clamp limits when clip is set.
        float left = (int) (root.size() >> 32);
        float right = (int) (root.size() & 0xFFFFFFFFL);
        Rect2 bounds = root.localBoundingBoxOf(coordinates, clip);
        float rawLeft = bounds.left;
        float clampedLeft = rawLeft;
        if (clip) {
            if (rawLeft < 0.0f) clampedLeft = 0.0f;
            if (rawLeft > left) clampedLeft = left;
        }
        float rawTop = bounds.top;
        float clampedTop = rawTop;
        if (clip) {
            if (rawTop < 0.0f) clampedTop = 0.0f;
            if (rawTop > right) clampedTop = right;
        }
        float clampedRight = bounds.right;
        if (clip) {
            if (clampedRight < 0.0f) clampedRight = 0.0f;
            if (clampedRight > left) clampedRight = left;
        }
        float rawBottom = bounds.bottom;
        float clampedBottom = rawBottom;
        if (clip) {
            if (rawBottom < 0.0f) clampedBottom = 0.0f;
            if (clampedBottom > right) clampedBottom = right;
        }

        // An empty rectangle returns ZERO before any transform.
        if (clampedLeft == clampedRight || clampedTop == clampedBottom) return Rect2.ZERO;

        long p1 = root.localToRoot((long) Float.floatToRawIntBits(clampedLeft) << 32 | Float.floatToRawIntBits(clampedTop) & 0xFFFFFFFFL);
        long p2 = root.localToRoot((long) Float.floatToRawIntBits(clampedRight) << 32 | Float.floatToRawIntBits(clampedTop) & 0xFFFFFFFFL);
        long p3 = root.localToRoot((long) Float.floatToRawIntBits(clampedRight) << 32 | Float.floatToRawIntBits(clampedBottom) & 0xFFFFFFFFL);
        long p4 = root.localToRoot((long) Float.floatToRawIntBits(clampedLeft) << 32 | Float.floatToRawIntBits(clampedBottom) & 0xFFFFFFFFL);

        float minX = Float.intBitsToFloat((int) (p1 >> 32));
        float maxX = Float.intBitsToFloat((int) (p2 >> 32));
        float minX2 = Float.intBitsToFloat((int) (p4 >> 32));
        float maxX2 = Float.intBitsToFloat((int) (p3 >> 32));
        // Taking min and max over all four transformed corners still gives a covering box when the
        // transform does not keep edges axis-aligned.
        float left2 = Math.min(minX, Math.min(maxX, Math.min(minX2, maxX2)));
        float right2 = Math.max(minX, Math.max(maxX, Math.max(minX2, maxX2)));

        float minY = Float.intBitsToFloat((int) (p1 & 0xFFFFFFFFL));
        float maxY = Float.intBitsToFloat((int) (p2 & 0xFFFFFFFFL));
        float minY2 = Float.intBitsToFloat((int) (p4 & 0xFFFFFFFFL));
        float maxY2 = Float.intBitsToFloat((int) (p3 & 0xFFFFFFFFL));
        float top = Math.min(minY, Math.min(maxY, Math.min(minY2, maxY2)));
        float bottom = Math.max(minY, Math.max(maxY, Math.max(minY2, maxY2)));

        return new Rect2(left2, top, right2, bottom);
    }

    public static final ColorSpaceOps findRootCoordinates(ColorSpaceOps coordinates) {
        ColorSpaceOps mNext = coordinates.parentCoordinates();
        ColorSpaceOps last = coordinates;
        while (mNext != null) {
            last = mNext;
            mNext = mNext.parentCoordinates();
        }
        // After the top parent, follows wrappedBy to the outermost wrapper when the top is a
        // ChainedNode.
        ChainedNode chainedKind = last instanceof ChainedNode ? (ChainedNode) last : null;
        if (chainedKind == null) return last;

        ChainedNode inner = chainedKind.wrappedBy;
        ChainedNode head = chainedKind;
        while (inner != null) {
            head = inner;
            inner = inner.wrappedBy;
        }
        return head;
    }

    public static final float ltrEllipsisOffset(Layout layout, int line, Paint paint) {
        float left = layout.getLineLeft(line);
        ThreadLocal cache = TextLayoutCache.cache;
        // Only ellipsized left-to-right lines whose left edge is negative get an offset; centered
        // lines split the free width in half.
        if (layout.getEllipsisCount(line) > 0
                && layout.getParagraphDirection(line) == 1
                && left < 0.0F) {
            int start = layout.getLineStart(line);
            float x = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + start) - left;
            float width = x + paint.measureText("\u2026");
            Layout.Alignment align = layout.getParagraphAlignment(line);
            float offset;
            if (align == Layout.Alignment.ALIGN_CENTER) {
                offset = Math.abs(left) + (layout.getWidth() - width) / 2.0F;
            } else {
                offset = Math.abs(left) + (layout.getWidth() - width);
            }
            return offset;
        }
        return 0.0F;
    }

    public static final float rtlEllipsisOffset(Layout layout, int line, Paint paint) {
        ThreadLocal cache = TextLayoutCache.cache;
        if (layout.getEllipsisCount(line) <= 0) return 0.0F;
        // Only ellipsized right-to-left lines extending past the layout width get an offset.
        if (layout.getParagraphDirection(line) != -1
                || layout.getWidth() >= layout.getLineRight(line)) {
            return 0.0F;
        }
        int start = layout.getLineStart(line);
        float x = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + start);
        float width = (layout.getLineRight(line) - x) + paint.measureText("\u2026");
        Layout.Alignment align = layout.getParagraphAlignment(line);
        if (align == Layout.Alignment.ALIGN_CENTER) {
            float lineSpace = layout.getWidth() - layout.getLineRight(line);
            float ellipsisSpace = (layout.getWidth() - width) / 2.0F;
            return lineSpace - ellipsisSpace;
        }
        return (layout.getWidth() - layout.getLineRight(line)) - (layout.getWidth() - width);
    }

    public static final Object getOrNull(CompositionLocalScope scope, CompositionLocalKey key) {
        Object value = scope.config.find(key);
        return value != null ? value : null;
    }

    public static final WeightData weightDataOf(Measurable measurable) {
        Object data = measurable.l();
        return data instanceof WeightData ? (WeightData) data : null;
    }

    public static final Cell selectedText(Handle handle) {
        Cell content = handle.text;
        long range = handle.selection;
        int start = TextRange.f(range);
        int end = TextRange.e(range);
        content.getClass();
        return content.subSequence(start, end);
    }

    public static final Cell textAfterSelection(Handle handle, int count) {
        Cell content = handle.text;
        Cell source = handle.text;
        long range = handle.selection;
        int start = TextRange.e(range);
        int end = TextRange.e(range);
        // Takes up to count characters after the selection end, clamped to the text length; if end
        // + count overflows int, the signs of end, count and the sum disagree and the whole
        // remaining text is used.
        int safeEnd = Math.min(((count ^ (end + count)) & (end ^ (end + count))) < 0 ? source.text.length() : end + count, source.text.length());
        return content.subSequence(start, safeEnd);
    }

    public static final Cell textBeforeSelection(Handle handle, int count) {
        Cell content = handle.text;
        long range = handle.selection;
        int start = TextRange.f(range);
        // Takes up to count characters before the selection start, floored at 0; if start - count
        // overflows int, the sign test catches it and 0 is used.
        int safeStart = Math.max(0, ((start - count) ^ start) < 0 && (count ^ start) < 0 ? 0 : start - count);
        int end = TextRange.f(range);
        return content.subSequence(safeStart, end);
    }

    public static final float weightOf(WeightData data) {
        float width = 0.0F;
        if (data != null) width = data.weight;
        return width;
    }

    public static final int highlightLevel(GameState map, int cell) {
        map.getClass();
        int value = 0;
        byte occupant = map.terrain[cell];
        // Terrain 3 or 5, or water above 2, always gives 0.
        if (occupant != 3 && occupant != 5) {
            CellGrid grid = map.regionTracker;
            if ((grid.water[cell] & 0xFF) <= 2) {
                int intensity = grid.levels[cell] & 0xFF;
                int sources = grid.ages[cell] & 0xFF;
                // Young sources (1..60) light up above intensity 30, at three times the intensity;
                // otherwise only the excess over 90 counts: intensity 100 with no sources gives
                // 30.
                if (sources >= 1 && sources < 61 && intensity > 30) {
                    value = Math.min(255, intensity * 3);
                } else if (intensity > 90) {
                    value = Math.min(255, (intensity - 90) * 3);
                }
            }
        }
        return value;
    }

    public static CacheStore sharedStore;

    public static final void processBuffer(ByteBuffer2 buffer, Callback callback, int threshold) {
        while (true) {
            int parent = buffer.parent;
            // Closes groups until the threshold lies strictly inside the current parent group, or
            // until both are 0 at the root.
            if (threshold > parent && threshold < buffer.groupEnd) {
                return;
            }
            if (parent == 0 && threshold == 0) {
                return;
            }
            buffer.skipToGroupEnd();
            // up() is only reported for groups that are nodes.
            if (buffer.isNode(buffer.parent)) {
                callback.up();
            }
            buffer.endGroup();
        }
    }

    public static void sendPendingIntent(PendingIntent intent) {
        try {
            // Below API 34 the send happens without options; a CanceledException is logged on
            // either path.
            if (Build.VERSION.SDK_INT < 34) {
                try {
                    intent.send();
                } catch (PendingIntent.CanceledException error) {
                    Log.e("TextClassification", "error sending pendingIntent: " + intent + " error: " + error);
                }
                return;
            }
            try {
                ActivityOptions options = ActivityOptions.makeBasic();
                if (Build.VERSION.SDK_INT >= 36) {
                    BackgroundStartOptions.applyForApi36(options);
                } else {
                    BackgroundStartOptions.applyForApi34(options);
                }
                intent.send(options.toBundle());
            } catch (PendingIntent.CanceledException error) {
                Log.e("TextClassification", "error sending pendingIntent: " + intent + " error: " + error);
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static Handler createHandler(Looper looper) {
        // From API 28 the platform helper is used. Before that, the async constructor is called by
        // reflection; if it can't be reached a plain synchronous Handler is returned, and errors
        // thrown by the constructor itself are unwrapped and rethrown.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerFactory.createAsync(looper);
        }
        try {
            Constructor constructor = Handler.class.getDeclaredConstructor(new Class[]{
                    Looper.class, Handler.Callback.class, Boolean.TYPE});
            return (Handler) constructor.newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", (Throwable) e);
            return new Handler(looper);
        } catch (InstantiationException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", (Throwable) e);
            return new Handler(looper);
        } catch (NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", (Throwable) e);
            return new Handler(looper);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
