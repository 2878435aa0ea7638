package unnamed;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

/**
 * The first commit's SwitchLambda bodies that wait on classes the build doesn't have (another version's
 * views, sources, popups, text fields, maps and hosts). Nothing creates these kinds yet; each case moves
 * back once its classes exist. Kinds 3, 5, 8, 17, 22 and the default moved here: they are
 * made only by SwitchingLambda2's kind 0 (which nothing makes), ComposeScreens, GraphicsLayerModifier,
 * InterchangeJoinHandler and TrackLayoutMeasurePolicy (which nothing live creates), or by nothing.
 */
public final class SwitchLambdaRest implements ComposableLambda0 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public SwitchLambdaRest(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = 0;
        switch (b) {
            // The Throwable is ignored, so the view is disposed whether completion succeeded or
            // failed.
            case 0:
                ContextHandler contextHandler = (ContextHandler) this.first;
                View view = (View) this.second;
                Throwable th = (Throwable) obj;
                contextHandler.dispose(view);
                return unit;
            case 1:
                SourceFactory sourceFactory = (SourceFactory) this.first;
                Source source = (Source) this.second;
                CoroutineScope scope = (CoroutineScope) obj;
                // Builds a new wrapper on every call. The scope argument is not used.
                return new Wrapper(sourceFactory, new SourceWrapper(source, (byte) 0));
            case 2:
                ContextBridge contextBridge = (ContextBridge) this.first;
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.second;
                IObserver observer = (IObserver) obj;
                // The provider is set before relayout so that the layout pass sees the new
                // provider.
                contextBridge.setPositionProvider(popupPositionProvider);
                contextBridge.relayout();
                return new Outcome((byte) 0);
            case 3:
                StateHolder stateHolder = (StateHolder) this.first;
                StateHolder stateHolder1 = (StateHolder) this.second;
                PlaceKind placeKind = (PlaceKind) obj;
                // Throws NullPointerException on a null kind before either holder is written. The
                // first holder gets the value, then the second is cleared.
                placeKind.getClass();
                stateHolder.setValue(placeKind);
                stateHolder1.setValue(null);
                return unit;
            case 5:
                IntState intState = (IntState) this.first;
                StateHolder stateHolder4 = (StateHolder) this.second;
                intState.setIntValue((Integer) obj);
                // The town type is written only after the integer state has been set.
                stateHolder4.setValue(PlaceType.Town);
                return unit;
            case 4:
                StateHolder stateHolder2 = (StateHolder) this.first;
                AtomicReference atomicReference = (AtomicReference) this.second;
                ((IObserver) obj).getClass();
                // The watcher lives in a static field, so each call replaces the one shared
                // watcher.
                Geometry.sharedWatcher = new StateWatcher(stateHolder2, atomicReference);
                return new Outcome((byte) 2);
            case 6:
                GameLoop gameLoop = (GameLoop) this.first;
                StateHolder stateHolder5 = (StateHolder) this.second;
                ((Long) obj).getClass();
                // Compared by reference, so an equal but distinct phase object is still written.
                // The same object is never written twice in a row.
                if (gameLoop.nextPhase != stateHolder5.getValue()) {
                    stateHolder5.setValue(gameLoop.nextPhase);
                }
                return unit;
            case 7:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Session session = (Session) this.second;
                Event event = (Event) obj;
                // Launches one coroutine per event, with the event and session captured by the
                // block.
                CoroutineBuilders.launch(coroutineScope, null, new SuspendingBlock(event, session, null, (byte) 9), 3);
                return unit;
            case 9:
                Path2 path2 = (Path2) this.first;
                ShaderBrush shaderBrush = (ShaderBrush) this.second;
                DrawDelegateNode drawDelegateNode = (DrawDelegateNode) obj;
                // Content is drawn first, so the brush path paints over it.
                drawDelegateNode.drawContent2();
                Canvas2.drawBrushPath$default(drawDelegateNode, path2, shaderBrush, 0.0f, null, 60);
                return unit;
            case 10:
                PathHolder pathHolder = (PathHolder) this.first;
                ShaderBrush shaderBrush2 = (ShaderBrush) this.second;
                DrawDelegateNode drawDelegateNode2 = (DrawDelegateNode) obj;
                drawDelegateNode2.drawContent2();
                Canvas2.drawBrushPath$default(drawDelegateNode2, pathHolder.path, shaderBrush2, 0.0f, null, 60);
                return unit;
            case 11:
                NodeHolder nodeHolder = (NodeHolder) this.first;
                Entry entry = (Entry) this.second;
                Throwable th2 = (Throwable) obj;
                ((MutableVector) nodeHolder.nodes).remove(entry);
                return unit;
            case 12:
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.first;
                Map map = (Map) this.second;
                // Keeps the low 16 bits. For example, 0x12345 (74565) becomes 0x2345 (9029). Keys
                // in both maps must be Integer, because the int is boxed for get.
                int intValue = (((Integer) obj).intValue() & 65535) >>> 0;
                Object str = (String) linkedHashMap.get(intValue);
                // Entries in the first map take precedence. A value missing from both maps yields
                // an empty string.
                if (str == null) {
                    TextEntry textEntry = (TextEntry) map.get(intValue);
                    Object obj2 = textEntry != null ? textEntry.value : null;
                    str = obj2 == null ? "" : obj2;
                }
                return str;
            case 13:
                TextController textController = (TextController) this.first;
                ShaderBrush shaderBrush3 = (ShaderBrush) this.second;
                DrawDelegateNode drawDelegateNode3 = (DrawDelegateNode) obj;
                drawDelegateNode3.drawContent2();
                // Content is always drawn. The brush rect is added only while the selection or the
                // cursor is visible.
                if (((Boolean) textController.selectionVisible.getValue()).booleanValue() || ((Boolean) textController.cursorVisible.getValue()).booleanValue()) {
                    Canvas2.drawBrushRect$default(drawDelegateNode3, shaderBrush3, 0L, 0L, 0.0f, null, 126);
                }
                return unit;
            case 14:
                ContextHandler contextHandler2 = (ContextHandler) this.first;
                Context context = (Context) this.second;
                Throwable th3 = (Throwable) obj;
                contextHandler2.dispose(context);
                return unit;
            case 15:
                HandlerHolder handlerHolder = (HandlerHolder) this.first;
                RunnableTask runnableTask = (RunnableTask) this.second;
                Throwable th4 = (Throwable) obj;
                // The pending task is removed whether completion succeeded or failed.
                handlerHolder.handler.removeCallbacks(runnableTask);
                return unit;
            case 16:
                IntBox intBox = (IntBox) this.first;
                IntBox intBox2 = (IntBox) this.second;
                MatchResult matchResult = (MatchResult) obj;
                // -1 means unset, so only the first match writes intBox. intBox2 is overwritten on
                // every match and so ends one past the range end of the last match.
                if (intBox.value == -1) {
                    Matcher matcher = matchResult.matcher;
                    intBox.value = IntRangeFactory.makeRange(matcher.start(), matcher.end()).start;
                }
                Matcher matcher2 = matchResult.matcher;
                intBox2.value = IntRangeFactory.makeRange(matcher2.start(), matcher2.end()).end + 1;
                // Each match is replaced by an empty string.
                return "";
            case 18:
                int[] iArr = (int[]) this.first;
                List list = (List) this.second;
                Canvas2 canvas = (Canvas2) obj;
                canvas.getClass();
                PaletteComposables.drawPixelCells(canvas, iArr, list);
                return unit;
            case 19:
                List cellList = (List) this.first;
                ObservableState observableState = (StateHolder) this.second;
                Canvas2 canvas3 = (Canvas2) obj;
                canvas3.getClass();
                // Unlike kind 18, the cell array is read from state on every draw.
                PaletteComposables.drawPixelCells(canvas3, (int[]) observableState.getValue(), cellList);
                return unit;
            case 20:
                RouteCache routeCache = (RouteCache) this.first;
                Region3 region3 = (Region3) this.second;
                Canvas2 canvas2 = (Canvas2) obj;
                canvas2.getClass();
                // A null cache draws nothing.
                if (routeCache != null) {
                    routeCache.store.refresh();
                    RegionEntry regionEntry = (RegionEntry) Lists.getOrNull(region3.regionMap, routeCache.key);
                    int[] iArr2 = regionEntry != null ? regionEntry.cells : null;
                    // Needs at least 16 ints, reading indices 12 to 15. Nothing is drawn when
                    // index 14 or 15 is zero.
                    if (iArr2 != null && (iArr2[14] != 0 && iArr2[15] != 0)) {
                        Pair2 calculateSampleScale = ScoreComponentsKt.calculateSampleScale(canvas2, iArr2[14], iArr2[15], 0);
                        int intValue3 = ((Number) calculateSampleScale.first).intValue();
                        float floatValue = ((Number) calculateSampleScale.second).floatValue();
                        Paint2 lookup = routeCache.lookup(region3.regionMap, intValue3);
                        // If no paint is found for the computed sample value, the draw is skipped.
                        if (lookup != null) {
                            ScoreComponentsKt.drawSampled(canvas2, lookup, iArr2[12], iArr2[13], iArr2[14], iArr2[15], intValue3, floatValue);
                        }
                    }
                }
                return unit;
            case 21:
                Command composableLambda0 = (Command) this.first;
                Object obj3 = this.second;
                ValueListener valueListener = (ValueListener) obj;
                valueListener.getClass();
                // The text is recomputed on each call from the captured lambda and argument. The
                // lambda must return a String or the cast throws.
                ValueListeners.setText(valueListener, (String) composableLambda0.invoke(obj3));
                return unit;
            case 23:
                ConverterList converterList = (ConverterList) this.first;
                ValueConverter valueConverter = (ValueConverter) this.second;
                // Appends every value, duplicates included.
                converterList.items.add(new ConvertedValue(obj, valueConverter));
                return unit;
            case 24:
                InterchangeServer interchangeHost2 = (InterchangeServer) this.first;
                GameLoop gameLoop2 = (GameLoop) this.second;
                String str2 = (String) obj;
                str2.getClass();
                // A null password throws before anything is set.
                interchangeHost2.setPassword(str2, gameLoop2.targetText);
                return unit;
            case 25:
                JsonObjectReader jsonObjectReader = (JsonObjectReader) this.first;
                Camera camera = (Camera) this.second;
                long j = ((PackedSize) obj).bits;
                // Converts the packed integer width and height into a packed pair of floats.
                long packFloats = (long) Float.floatToRawIntBits((int) (j >> 32)) << 32
                        | Float.floatToRawIntBits((int) (j & 4294967295L)) & 4294967295L;
                float width = camera.viewWidth;
                float height = camera.viewHeight;
                // The larger size-to-view ratio wins. For a size of 1000x500 and a view of
                // 500x500, the ratios are 2 and 1, so max is 2 and the scaled size is 1.0 by 0.5.
                float max = Math.max(Float.intBitsToFloat((int) (packFloats >> 32)) / width, Float.intBitsToFloat((int) (packFloats & 4294967295L)) / height);
                // Skipped when max is zero or negative. With max at zero the divisions below would
                // divide by zero.
                if (!(max <= 0.0f)) {
                    float scaledWidth = Float.intBitsToFloat((int) (packFloats >> 32)) / (width * max);
                    float scaledHeight = Float.intBitsToFloat((int) (packFloats & 4294967295L)) / (height * max);
                    long packFloats2 = (long) Float.floatToRawIntBits(scaledWidth) << 32 | Float.floatToRawIntBits(scaledHeight) & 4294967295L;
                    AnchoredState anchoredState = (AnchoredState) jsonObjectReader.state;
                    anchoredState.setValue(new SizeValue(packFloats2));
                    // The zoom update runs only after the new size is stored.
                    JsonObjectReader.updateZoom$default(jsonObjectReader, 0.0f, 6);
                }
                return unit;
            case 26:
                PlacementParams placementParams = (PlacementParams) this.first;
                SizedLayoutNode sizedLayoutNode3 = (SizedLayoutNode) this.second;
                PlacementScope layoutScope2 = (PlacementScope) obj;
                boolean z = placementParams.animate;
                float f = placementParams.startOffset;
                // Both branches use the same offsets; animate (right-to-left aware) mirrors x in an RTL parent.
                if (z) {
                    PlacementScope.placeRelative(layoutScope2, sizedLayoutNode3, layoutScope2.roundToPx(f), layoutScope2.roundToPx(placementParams.endOffset));
                } else {
                    PlacementScope.place(layoutScope2, sizedLayoutNode3, layoutScope2.roundToPx(f), layoutScope2.roundToPx(placementParams.endOffset));
                }
                return unit;
            case 27:
                HashMap hashMap = (HashMap) this.first;
                GameState gameState2 = (GameState) this.second;
                Integer key = (Integer) obj;
                // A null key throws here, before the map lookup.
                int intValue4 = key.intValue();
                Integer num2 = (Integer) hashMap.get(key);
                // A map entry overrides the flag stored at that index in the state.
                return Integer.valueOf(num2 != null ? num2.intValue() : (int) gameState2.cellFlags[intValue4]);
            case 28:
                ValueSink valueSink = (ValueSink) this.first;
                HashSet2 hashSet2 = (HashSet2) this.second;
                // The sink always receives the value first. The set is optional.
                valueSink.accept(obj);
                if (hashSet2 != null) {
                    hashSet2.accept(obj);
                }
                return unit;
            case 8:
                SizedLayoutNode sizedLayoutNode = (SizedLayoutNode) this.first;
                GraphicsLayerModifier graphicsLayerModifier = (GraphicsLayerModifier) this.second;
                PlacementScope.placeWithLayer((PlacementScope) obj, sizedLayoutNode, 0, 0, graphicsLayerModifier.block);
                return unit;
            case 17:
                InterchangeHost interchangeHost = (InterchangeHost) this.first;
                GameState gameState = (GameState) this.second;
                Integer num = (Integer) obj;
                num.getClass();
                int intValue2 = num.intValue();
                interchangeHost.getClass();
                // Inverted, so true means the index is not active in this state.
                return Boolean.valueOf(!InterchangeHost.isActive(gameState, intValue2));
            case 22:
                List list2 = (List) this.first;
                TrackLayoutMeasurePolicy trackLayoutMeasurePolicy = (TrackLayoutMeasurePolicy) this.second;
                PlacementScope layoutScope = (PlacementScope) obj;
                ArrayList filterBy = CollectionUtils.filterBy(list2, (TrackState) trackLayoutMeasurePolicy.state);
                // A null filter result places nothing. A pair with a null state is placed at
                // offset 0.
                if (filterBy != null) {
                    int size = filterBy.size();
                    while (i < size) {
                        Pair2 pair = (Pair2) filterBy.get(i);
                        SizedLayoutNode sizedLayoutNode2 = (SizedLayoutNode) pair.first;
                        TrackState trackState = (TrackState) pair.second;
                        PlacementScope.place(layoutScope, sizedLayoutNode2, trackState != null ? ((LongValue) trackState.get()).value : 0L);
                        i++;
                    }
                }
                return unit;
            default:
                Scheduler scheduler = (Scheduler) this.first;
                Throwable th5 = (Throwable) this.second;
                Throwable th6 = (Throwable) obj;
                // The error is decided and the shutdown is sent under one lock, so the stored
                // error is set before shutdown is requested.
                synchronized (scheduler.lock) {
                    // With no primary error the stored error is null, even when the incoming
                    // Throwable is non-null.
                    if (th5 != null) {
                        if (th6 != null) {
                            // A cancellation is never attached. Any other failure is added as
                            // suppressed to the primary error.
                            if (th6 instanceof CancellationException) {
                                th6 = null;
                            }
                            if (th6 != null) {
                                CollectionUtils.addSuppressed(th5, th6);
                            }
                        }
                    } else {
                        th5 = null;
                    }
                    scheduler.error = th5;
                    ActionRequest actionRequest = scheduler.requests;
                    Phase phase = Phase.ShutDown;
                    actionRequest.getClass();
                    actionRequest.send(null, phase);
                }
                return unit;
        }
    }
}
