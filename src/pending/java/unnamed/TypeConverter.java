/*
 * One-argument callback whose kind byte selects one of thirty branches; it returns Object, so each
 * caller must cast to what its kind builds. Several kinds are no-ops, several ask an attached tree
 * node to remeasure, relayout or invalidate layers, one collects map markers from a game state,
 * and one lists text-processing activities. Many rebuild saved values such as span styles,
 * indents, shadows, ranges and links from the lists or boxed numbers a saver produced, handing
 * nested values to the restorers held in Serializers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class TypeConverter implements NodeVisitor {
    public final byte kind;

    public TypeConverter(byte b) {
        this.kind = b;
    }

    @Override
    public final Object convert(Object obj) {
        // Kinds 0, 12 and 16 do nothing and return NoResult.INSTANCE; kind 17 returns its argument
        // unchanged.
        switch (this.kind) {
            case 0:
                return NoResult.INSTANCE;
            // Reads the context, density and effect settings current in scope. Without settings
            // nothing is built and null is returned; otherwise an EffectFactory takes the
            // settings' color and padding.
            case 1: {
                Scope scope = (Scope) obj;
                int i = ComposeViewFlags.flag;
                scope.getClass();
                Context context = (Context) LocalReader.current(scope, AndroidLocals.CONTEXT);
                DisplayDensity density = (DisplayDensity) LocalReader.current(scope, UiLocals.DENSITY);
                EffectSettings settings = (EffectSettings) LocalReader.current(scope, EffectLocals.SETTINGS);
                if (settings == null) {
                    return null;
                }
                return new EffectFactory(context, density, settings.color, settings.padding);
            }
            case 2:
                return new GameSnapshot((GameState) obj);
            // Collects one MapMarker per visible entry from four lists, setting its last argument
            // to 0 for nodes, 1 for chunks, 2 for routes and 3 for items. x and y are in cell
            // units, giving the column and row within the grid.
            case 3: {
                GameState game = (GameState) obj;
                EntryList uvEntries = new EntryList(10);
                for (Object element : game.nodes) {
                    LayoutNodeInfo layoutNodeInfo = (LayoutNodeInfo) element;
                    // Only disabled nodes with a minHeight of 0 or less whose items yield a
                    // non-null code get a marker.
                    if (layoutNodeInfo != null && !layoutNodeInfo.enabled && layoutNodeInfo.minHeight <= 0) {
                        Integer code = CollectionUtils.elementOrNull(layoutNodeInfo.items);
                        if (code != null) {
                            int intValue = code;
                            // The code holds the cell index above bit 6 and the entry side in its
                            // low two bits. Progress is startOffset over the segment length,
                            // clamped to 0..1.
                            int cell = intValue >>> 6;
                            float progress = IntRangeFactory.clamp((float) layoutNodeInfo.startOffset / Behaviors.segmentLength(intValue), 0.0f, 1.0f);
                            int fromSide = intValue & 3;
                            int toSide = Behaviors.exitSide(intValue);
                            int width = game.grid.width;
                            // Sides map to quarter offsets inside the cell: 0 -> 0, 1 -> 4, others -> 2.
                            float x = (((toSide != 0 ? toSide != 1 ? 2 : 4 : 0) - (fromSide != 0 ? fromSide != 1 ? 2 : 4 : 0)) * progress
                                    + (fromSide != 0 ? fromSide != 1 ? 2 : 4 : 0)) / 4.0f + cell % width;
                            // y mirrors x, with sides 2 and 3 in place of 0 and 1 and the row cell
                            // / width in place of the column. For example, with width 10, cell 23,
                            // entry side 0, exit side 1 and progress 0.5: x = ((4 - 0) * 0.5 + 0)
                            // / 4 + 3 = 3.5 and y = ((2 - 2) * 0.5 + 2) / 4 + 2 = 2.5.
                            float y = (((toSide != 2 ? toSide != 3 ? 2 : 4 : 0) - (fromSide != 2 ? fromSide != 3 ? 2 : 4 : 0)) * progress
                                    + (fromSide != 2 ? fromSide != 3 ? 2 : 4 : 0)) / 4.0f + cell / width;
                            uvEntries.add(new MapMarker(x, y, layoutNodeInfo.id, 0));
                        }
                    }
                }

                for (Object element : game.chunks) {
                    ChunkState chunkState = (ChunkState) element;
                    // Chunks that are not removed and have nothing pending take their position
                    // from Behaviors.chunkPosition.
                    if (chunkState != null && !chunkState.removed && chunkState.pending == 0) {
                        float[] position = Behaviors.chunkPosition(game, chunkState);
                        uvEntries.add(new MapMarker(position[0], position[1], chunkState.id, 1));
                    }
                }

                for (Object element : game.routes) {
                    RouteModel routeModel = (RouteModel) element;
                    if (routeModel != null && !routeModel.removed) {
                        // Route and item coordinates are fixed point with 4096 units per cell, so
                        // a fixedX of 6144 becomes an x of 1.5.
                        uvEntries.add(new MapMarker(routeModel.fixedX / 4096.0f, routeModel.fixedY / 4096.0f, routeModel.id, 2));
                    }
                }

                for (Object element : game.items) {
                    FieldObject fieldObject = (FieldObject) element;
                    // Items, like chunks, must be unremoved with nothing pending.
                    if (fieldObject != null && !fieldObject.removed && fieldObject.pending == 0) {
                        uvEntries.add(new MapMarker(fieldObject.fixedX / 4096.0f, fieldObject.fixedY / 4096.0f, fieldObject.id, 3));
                    }
                }
                return ArrayUtilsKt.freeze(uvEntries);
            }
            // Kinds 4 to 10 act only on attached nodes. Kinds 4 and 5 call the default remeasure
            // and relayout helpers, 6 invalidates layers, 7 and 8 relayout, and 9 and 10
            // remeasure, each passing false.
            case 4: {
                TreeNode it = (TreeNode) obj;
                if (it.isAttached()) {
                    TreeNode.remeasureDefault(it, false, 7);
                }
                return NoResult.INSTANCE;
            }
            case 5: {
                TreeNode it = (TreeNode) obj;
                if (it.isAttached()) {
                    TreeNode.relayoutDefault(it, false, 7);
                }
                return NoResult.INSTANCE;
            }
            case 6: {
                TreeNode it = (TreeNode) obj;
                if (it.isAttached()) {
                    it.invalidateLayers();
                }
                return NoResult.INSTANCE;
            }
            case 7: {
                TreeNode it = (TreeNode) obj;
                if (it.isAttached()) {
                    it.relayout(false);
                }
                return NoResult.INSTANCE;
            }
            case 8: {
                TreeNode it = (TreeNode) obj;
                if (it.isAttached()) {
                    it.relayout(false);
                }
                return NoResult.INSTANCE;
            }
            case 9: {
                TreeNode it = (TreeNode) obj;
                if (it.isAttached()) {
                    it.remeasure(false);
                }
                return NoResult.INSTANCE;
            }
            case 10: {
                TreeNode it = (TreeNode) obj;
                if (it.isAttached()) {
                    it.remeasure(false);
                }
                return NoResult.INSTANCE;
            }
            // Returns the negation of isSet, boxed as a Boolean; the getClass call makes a null
            // argument throw first.
            case 11:
                obj.getClass();
                return !((Flagged) obj).isSet();
            case 12:
                return NoResult.INSTANCE;
            // refresh is skipped for a view that is not attached to a window.
            case 13: {
                HostView view = (HostView) obj;
                if (!view.isAttachedToWindow()) {
                    return NoResult.INSTANCE;
                }
                view.refresh();
                return NoResult.INSTANCE;
            }
            // Queries activities that accept PROCESS_TEXT for plain text and keeps those from this
            // app's own package. Activities from other apps are kept only when exported and either
            // unguarded by a permission or holding that permission, since checkSelfPermission
            // returning 0 means granted.
            case 14: {
                Context context = (Context) obj;
                List queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                // The list is presized to the query result, its largest possible size.
                ArrayList arrayList = new ArrayList(queryIntentActivities.size());
                for (Object entry : queryIntentActivities) {
                    ResolveInfo resolveInfo = (ResolveInfo) entry;
                    if (context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        arrayList.add(entry);
                    } else if (resolveInfo.activityInfo.exported) {
                        String permission = resolveInfo.activityInfo.permission;
                        if (permission == null || context.checkSelfPermission(permission) == 0) {
                            arrayList.add(entry);
                        }
                    }
                }
                return arrayList;
            }
            // Returns the location's value; a null location throws at getClass.
            case 15: {
                ResourceLocation location = (ResourceLocation) obj;
                location.getClass();
                return location.value;
            }
            case 16:
                return NoResult.INSTANCE;
            case 17:
                return obj;
            // Expects a list of at least four entries: style, focused, hovered and pressed. Each
            // entry that is FALSE or null becomes null, the rest are restored with the SPAN_STYLE
            // restorer, and the four go into a QuadTuple in that order.
            case 18: {
                obj.getClass();
                List list = (List) obj;
                NodeVisitor restorer = (NodeVisitor) Serializers.SPAN_STYLE.restorer;
                Boolean no = Boolean.FALSE;
                Object first = list.get(0);
                SpanAttributes style = LayoutKeyframeElement.areEqual(first, no) || first == null ? null : (SpanAttributes) restorer.convert(first);
                Object second = list.get(1);
                SpanAttributes focusedStyle = LayoutKeyframeElement.areEqual(second, no) || second == null ? null : (SpanAttributes) restorer.convert(second);
                Object third = list.get(2);
                SpanAttributes hoveredStyle = LayoutKeyframeElement.areEqual(third, no) || third == null ? null : (SpanAttributes) restorer.convert(third);
                Object fourth = list.get(3);
                SpanAttributes pressedStyle = LayoutKeyframeElement.areEqual(fourth, no) || fourth == null ? null : (SpanAttributes) restorer.convert(fourth);
                return new QuadTuple(style, focusedStyle, hoveredStyle, pressedStyle);
            }
            // Element 1 holds the spans: null when FALSE or null, and otherwise restored with the
            // SPAN_LIST restorer. Element 0 must be a non-null String, since getClass throws on
            // null, and is passed to Cell with the spans.
            case 19: {
                obj.getClass();
                List list = (List) obj;
                Object second = list.get(1);
                SaverEntry spanSaver = Serializers.SPAN_LIST;
                List spans = LayoutKeyframeElement.areEqual(second, Boolean.FALSE) || second == null ? null : (List) ((NodeVisitor) spanSaver.restorer).convert(second);
                Object first = list.get(0);

                first.getClass();
                return new Cell(spans, (String) first);
            }
            // Kinds 20, 23, 27 and the default branch each unbox an Integer into a wrapper object;
            // kind 24 does the same with a Float.
            case 20: {
                int value = (Integer) obj;
                obj.getClass();
                return new DecorationMask(value);
            }
            // Both list entries may be any Number and are read as floats.
            case 21: {
                obj.getClass();
                List list = (List) obj;
                return new ScaleSkew(((Number) list.get(0)).floatValue(), ((Number) list.get(1)).floatValue());
            }
            // Both entries pass through the LENGTH restorer and must restore to non-null, or
            // getClass throws. The first gives IndentSpec's first-line packed length and the
            // second the packed length for the remaining lines.
            case 22: {
                obj.getClass();
                List list = (List) obj;
                Object none = IndentSpec.NONE;
                Object first = list.get(0);
                LengthKind[] kinds = ScaledLength.KINDS;
                NodeVisitor restorer = Serializers.LENGTH.restorer;
                Boolean no = Boolean.FALSE;
                LayoutKeyframeElement.areEqual(first, no);
                ScaledLength firstLine = first != null ? (ScaledLength) restorer.convert(first) : null;
                firstLine.getClass();
                long firstValue = firstLine.packed;

                Object second = list.get(1);
                LayoutKeyframeElement.areEqual(second, no);
                ScaledLength restLine = second != null ? (ScaledLength) restorer.convert(second) : null;
                restLine.getClass();
                return new IndentSpec(firstValue, restLine.packed);
            }
            case 23: {
                Object defaults = WeightValue.DEFAULT;
                int value = (Integer) obj;
                obj.getClass();
                return new WeightValue(value);
            }
            case 24: {
                float floatValue = (Float) obj;
                obj.getClass();
                return new BaselineShiftValue(floatValue);
            }
            // Both elements must be non-null Integers; Behaviors.packRange folds them into the
            // single value that PackedRange holds.
            case 25: {
                obj.getClass();
                List list = (List) obj;
                Object first = list.get(0);

                first.getClass();
                int start = (Integer) first;
                Object second = list.get(1);

                second.getClass();
                return new PackedRange(Behaviors.packRange(start, (Integer) second));
            }
            case 26: {
                obj.getClass();
                List list = (List) obj;
                Object none = ShadowSpec.NONE;
                Object first = list.get(0);
                Boolean no = Boolean.FALSE;
                LayoutKeyframeElement.areEqual(first, no);
                Color2 color;
                // Kind 26 maps a FALSE colour to Color2.UNSPECIFIED and converts an Integer
                // otherwise. A null colour throws.
                if (first != null) {
                    if (LayoutKeyframeElement.areEqual(first, Boolean.FALSE)) {
                        color = new Color2(Color2.UNSPECIFIED);
                    } else {
                        color = new Color2(Color2.fromArgb((Integer) first));
                    }
                } else {
                    color = null;
                }
                color.getClass();
                long colorValue = color.value;

                // The second element is restored through the OFFSET restorer into a packed offset
                // and must not be null. The third is a Float passed to ShadowSpec ahead of the
                // colour and offset.
                Object second = list.get(1);
                SaverSpec offsetSaver = Serializers.OFFSET;
                LayoutKeyframeElement.areEqual(second, no);
                Selection offset = second != null ? (Selection) offsetSaver.restorer.convert(second) : null;
                offset.getClass();
                long offsetValue = offset.packed;

                Object third = list.get(2);

                third.getClass();
                return new ShadowSpec(((Float) third).floatValue(), colorValue, offsetValue);
            }
            case 27: {
                int value = (Integer) obj;
                obj.getClass();
                return new AlignValue(value);
            }
            // Element 0 must be a non-null String. Element 1, unless FALSE or null, is restored
            // with the LINK_STYLES restorer into a QuadTuple of styles, and both go into a
            // LinkTarget.
            case 28: {
                obj.getClass();
                List list = (List) obj;
                Object first = list.get(0);

                first.getClass();
                String str = (String) first;
                Object second = list.get(1);
                SaverEntry stylesSaver = Serializers.LINK_STYLES;
                QuadTuple styles = !LayoutKeyframeElement.areEqual(second, Boolean.FALSE) && second != null ? (QuadTuple) ((NodeVisitor) stylesSaver.restorer).convert(second) : null;
                return new LinkTarget(str, styles);
            }
            default: {
                int value = (Integer) obj;
                obj.getClass();
                return new DirectionValue(value);
            }
        }
    }
}
