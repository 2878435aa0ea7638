/*
 * Runs one body per kind under Compose's calling convention: for the composable kinds obj is the
 * receiver scope or modifier, obj2 the Composer and obj3 the changed-bits mask. Those kinds share
 * a skeleton: fill in the receiver's bits when the caller left them unknown, let shouldExecute
 * decide between running and skipToGroupEnd, and keep per-instance objects in composer slots,
 * rebuilding a slot only when it reads Composer.EMPTY or a value it depends on changed. Kinds 7
 * and 9 wrap their work in startGroup and end(false) and return a Modifier; kind 8 sets a typeface
 * span on a Spannable and uses no Composer.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The first commit's DispatchLambda2 bodies that nothing live creates (kinds 0 to 4, 7, 8, and the
 * default as kind 9) and whose classes the build doesn't have. Each moves back once its classes
 * exist; until then DispatchLambda2 keeps kinds 5 and 6.
 *
 * Runs one of several composable bodies chosen by kind. first and second hold that body's captured
 * values, and their types differ per kind, so a kind paired with other types fails with
 * ClassCastException on the casts below.
 */
public final class DispatchLambda2Rest implements ThreeArgFunction {
    /**
     * Picks the branch in invoke and never changes, so an instance always runs the same body.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public DispatchLambda2Rest(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns xk2.a for kinds 0 to 4 and 8 and a Modifier for kinds 7 and 9; kinds 5 and 6 and any
     * other value throw IllegalStateException.
     */
    @Override // unnamed.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        Identity identity = Identity.INSTANCE;
        Object emptyMarker = Composer.EMPTY;
        xk2 unit = xk2.a;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ArrayList arrayList = (ArrayList) first;
                IntState intState = (IntState) second;
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Calling getClass on a null receiver throws NullPointerException, so this is a
                // null check before any composing.
                layoutScope.getClass();
                // Bits 1 and 2 both clear mean the caller did not report whether layoutScope
                // changed, so the composer is asked: 4 marks it changed, 2 unchanged. Example: a
                // mask of 0 with a new scope becomes 4.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(layoutScope) ? 4 : 2;
                }
                // The second argument is false only when (mask & 19) == 18, that is bit 0 clear
                // with bits 1 and 4 set, so every checked input counts as unchanged and
                // shouldExecute may skip. Example: 18 and 22 both give 18, while 20 & 19 = 16 runs
                // the body.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    String autoLabel = ComposeUiUtils.resolveStringResource((ResourceEntry) ShapeTokens.shapeTokenUpperL.getValue(), composer);
                    // The automatic entry counts as selected when intState holds 0.
                    boolean autoSelected = intState.getIntValue() == 0;
                    Object nextSlot = composer.nextSlot();
                    // Built on first composition only; this supplier is then reused even if a
                    // later composition passes a different intState.
                    if (nextSlot == emptyMarker) {
                        nextSlot = new IntStateSupplier(intState, (byte) 0);
                        composer.updateRememberedValue(nextSlot);
                    }
                    ContentSlot3 autoAction = (ContentSlot3) nextSlot;
                    // mask & 14 keeps only the receiver's bits 1 to 3 to pass on; 24624 is ORed in
                    // only for the automatic entry's call.
                    int changedBits = intValue & 14;
                    SettingsComponentsKt.IconLabel(layoutScope, ToolIcon.TrackAuto, autoLabel, autoSelected, autoAction, composer, changedBits | 24624);
                    int[] ids = IconTable.ids;
                    int length = ids.length;
                    // ids, IconTable.icons and arrayList are read by the same index, so the two
                    // lists need at least ids.length elements or get throws
                    // IndexOutOfBoundsException.
                    for (int index = 0; index < length; index++) {
                        int id = ids[index];
                        ToolIcon toolIcon = (ToolIcon) IconTable.icons.get(index);
                        String label = (String) arrayList.get(index);
                        boolean selected = intState.getIntValue() == id;
                        // The select action is keyed on id: it is rebuilt when the composer
                        // reports id changed at this slot or the slot is empty, otherwise the
                        // stored one is reused.
                        boolean idChanged = composer.changed(id);
                        Object selectSlot = composer.nextSlot();
                        if (idChanged || selectSlot == emptyMarker) {
                            selectSlot = new SelectAction(id, intState, (byte) 3);
                            composer.updateRememberedValue(selectSlot);
                        }
                        SettingsComponentsKt.IconLabel(layoutScope, toolIcon, label, selected, (ContentSlot3) selectSlot, composer, changedBits);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                RestartableLambda effect = (RestartableLambda) first;
                RestartableLambda scaledEffect = (RestartableLambda) second;
                LayoutScope layoutScope2 = (LayoutScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                layoutScope2.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(layoutScope2) ? 4 : 2;
                }
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    int changedBits2 = intValue2 & 14;
                    // Both contents get the receiver's bits; the second is given
                    // layoutScope2.weight(identity, 7.0f) as an extra argument, and 48 and 384 are
                    // ORed in for their extra parameters.
                    effect.invoke(layoutScope2, composer2, changedBits2 | 48);
                    scaledEffect.invoke(layoutScope2, layoutScope2.weight(identity, 7.0f), composer2, changedBits2 | 384);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ModifierNode2 modifierNode2 = (ModifierNode2) first;
                SwatchEntry swatchEntry = (SwatchEntry) second;
                Modifier modifier = (Modifier) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                modifier.getClass();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(modifier) ? 4 : 2;
                }
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 19) != 18)) {
                    // Shifting left 3 and masking 112 moves the modifier's bits from 1 to 3 up to
                    // 4 to 6, the place of the second parameter. Example: 4 << 3 = 32, and 32 &
                    // 112 = 32.
                    ScoreComponentsKt.ThemeSwatch(modifierNode2.lookup(swatchEntry.key), modifier, composer3, (intValue3 << 3) & 112);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Command rowContent = (Command) first;
                RowSpec rowSpec = (RowSpec) second;
                ItemOwner itemOwner = (ItemOwner) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                // No receiver bits are filled in here; with (mask & 17) == 16 all inputs count as
                // unchanged and the body may be skipped.
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    Object nextSlot = composer4.nextSlot();
                    if (nextSlot == emptyMarker) {
                        nextSlot = new RowBuilder();
                        composer4.updateRememberedValue(nextSlot);
                    }
                    RowBuilder rowBuilder = (RowBuilder) nextSlot;
                    // The RowBuilder is remembered across compositions, so its rows are cleared
                    // before rowContent refills it; without the clear each recomposition would add
                    // to the old rows.
                    rowBuilder.rows.clear();
                    rowContent.invoke(rowBuilder);
                    rowBuilder.addRow(rowSpec, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                List list = (List) first;
                ThemeColors colors = (ThemeColors) second;
                LazyListItemScopeImpl lazyListItemScopeImpl = (LazyListItemScopeImpl) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                lazyListItemScopeImpl.getClass();
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // One row per pair; both halves are read as Number, so any boxed numeric type
                    // works and anything else throws ClassCastException.
                    for (Pair2 pair : (List<Pair2>) list) {
                        int intValue6 = ((Number) pair.first).intValue();
                        int intValue7 = ((Number) pair.second).intValue();
                        Key key = LocalKeys.rowAlignment;
                        PieceFunction pieceFunction = new PieceFunction((byte) 3);
                        // A new measure policy is built for every row on every run; it is not
                        // stored in a slot.
                        MeasurePolicy create = ComposeFactory.create(new SpacedAlignedArrangement(2.0f, true, pieceFunction), key, composer5, 54);
                        int hashCode = Long.hashCode(composer5.compoundKeyHash);
                        CompositionLocalMap currentInfo = composer5.currentCompositionLocalMap();
                        Modifier materialized = Geometry.materialize(composer5, identity);
                        SourceInfo.source.getClass();
                        // Opens a node that the composer creates while inserting and reuses
                        // otherwise; the setters below push measure policy, composition locals,
                        // key hash and modifier onto it.
                        composer5.startReusableNode();
                        if (composer5.inserting) {
                            composer5.createNode(LayoutNodeFactory.CONSTRUCTOR);
                        } else {
                            composer5.useNode();
                        }
                        NodeUpdater.set(LocalKeys.setMeasurePolicy, composer5, create);
                        NodeUpdater.set(LocalKeys.setLayoutInfo, composer5, currentInfo);
                        Integer valueOf = Integer.valueOf(hashCode);
                        NodeUpdater.set(LocalKeys.setKeyHash, composer5, valueOf);
                        Require.runUpdate(composer5, LocalKeys.keyHashUpdate);
                        NodeUpdater.set(LocalKeys.setModifier, composer5, materialized);
                        // ColorDot and the text are emitted before end(true), so they become this
                        // row's children.
                        ScoreComponentsKt.ColorDot(intValue6, 0, composer5, null);
                        TextElements.drawText(Behaviors.formatNumber(intValue7), null, colors.text, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, TextDefaults.bodyStyle, composer5, 0, 12607488, 114682);
                        composer5.end(true);
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ContentSlot3 valueProvider = (ContentSlot3) first;
                Command modifierFactory = (Command) second;
                Modifier modifier2 = (Modifier) obj;
                Composer composer7 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // The group with its fixed key brackets the remembered slots so their positions
                // stay stable; end(false) closes it before returning.
                composer7.startGroup(759876635);
                Object holderSlot = composer7.nextSlot();
                // Created once from valueProvider; later compositions keep the first holder even
                // if a different provider is captured.
                if (holderSlot == emptyMarker) {
                    holderSlot = SharedStates.createHolder(valueProvider);
                    composer7.updateRememberedValue(holderSlot);
                }
                ReadableState listTag = (ReadableState) holderSlot;
                Object bindingSlot = composer7.nextSlot();
                // The binding is built once from the Selection the holder has at that moment,
                // DefaultSlots.pair and a Selection made from DefaultSlots.bits.
                if (bindingSlot == emptyMarker) {
                    Selection selection = (Selection) listTag.getValue();
                    long raw = selection.raw;
                    ValueConverter converter = DefaultSlots.pair;
                    long bits = DefaultSlots.bits;
                    Selection initial = new Selection(bits);
                    bindingSlot = new SelectionBinding(selection, converter, initial);
                    composer7.updateRememberedValue(bindingSlot);
                }
                SelectionBinding selectionBinding = (SelectionBinding) bindingSlot;
                boolean bindingChanged = composer7.changedInstance(selectionBinding);
                Object effectSlot = composer7.nextSlot();
                // A new effect is made whenever changedInstance reports a different binding
                // object, then passed to launchEffect together with xk2.a.
                if (bindingChanged || effectSlot == emptyMarker) {
                    effectSlot = new SelectionEffect(listTag, selectionBinding, null, (byte) 15);
                    composer7.updateRememberedValue(effectSlot);
                }
                ArrayUtilsKt.launchEffect((ComposeFunction) effectSlot, composer7, unit);
                ColorKey colorKey = selectionBinding.key;
                boolean changed = composer7.changed(colorKey);
                Object providerSlot = composer7.nextSlot();
                // The provider follows the binding's key, and modifierFactory turns it into the
                // Modifier this kind returns.
                if (changed || providerSlot == emptyMarker) {
                    providerSlot = new TypedValueProvider(colorKey, (byte) 1);
                    composer7.updateRememberedValue(providerSlot);
                }
                Modifier modifier3 = (Modifier) modifierFactory.invoke((ContentSlot3) providerSlot);
                composer7.end(false);
                return modifier3;
            }
            case 8: {
                Spannable spannable = (Spannable) first;
                FontHolder fontHolder = (FontHolder) second;
                SpanStyle spanStyle = (SpanStyle) obj;
                int intValue11 = ((Integer) obj2).intValue();
                int intValue12 = ((Integer) obj3).intValue();
                FontFamilies fontFamilies = spanStyle.fontFamily;
                WeightClass fontWeight = spanStyle.fontWeight;
                // Missing style fields fall back: weight to NORMAL, style to 0 and synthesis to
                // 65535.
                WeightClass weightClass = fontWeight == null ? WeightClass.NORMAL : fontWeight;
                FontStyleValue fontStyleValue = spanStyle.fontStyle;
                int styleValue = fontStyleValue != null ? fontStyleValue.value : 0;
                FontSynthesisValue fontSynthesisValue = spanStyle.fontSynthesis;
                int synthesisValue = fontSynthesisValue != null ? fontSynthesisValue.value : 65535;
                FontCache fontCache = (FontCache) fontHolder.cache;
                TypefaceResult resolve = ((FontLoader) fontCache.loader).resolve(fontFamilies, weightClass, styleValue, synthesisValue);
                Typeface typeface;
                // resolve is typed as TypefaceResult, so this branch is taken only when it is
                // null; then a new ScreenPanel linked to the previous lastResult replaces it in
                // the cache and its value, which must be non-null, is used.
                if (!(resolve instanceof TypefaceResult)) {
                    ScreenPanel previous = fontCache.lastResult;
                    Object resolved = (fontCache.lastResult = new ScreenPanel(resolve, previous)).value;
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                } else {
                    Object value = resolve.value;
                    value.getClass();
                    typeface = (Typeface) value;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range from obj2 to obj3 does not take this typeface.
                spannable.setSpan(new TypefaceStyleSpan(typeface, (byte) 1), intValue11, intValue12, 33);
                return unit;
            }
            case 9: {
                // The first commit's default branch: a selection cursor's pointer input.
                SelectionCursorTask cursorTask = (SelectionCursorTask) first;
                PointerTarget pointerTarget = (PointerTarget) second;
                Modifier modifier4 = (Modifier) obj;
                Composer composer8 = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer8.startGroup(-102778667);
                // The coroutine scope and the state holder are each created once and then kept for
                // the life of this composition slot.
                Object scopeSlot = composer8.nextSlot();
                if (scopeSlot == emptyMarker) {
                    scopeSlot = ArrayUtilsKt.createScope(composer8);
                    composer8.updateRememberedValue(scopeSlot);
                }
                CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
                Object stateSlot = composer8.nextSlot();
                if (stateSlot == emptyMarker) {
                    stateSlot = StateFactory.mutableStateOf(null);
                    composer8.updateRememberedValue(stateSlot);
                }
                StateHolder stateHolder2 = (StateHolder) stateSlot;
                StateHolder rememberedTask = AppHelpers.rememberValue(cursorTask, composer8);
                boolean changed2 = composer8.changed(pointerTarget);
                Object actionSlot = composer8.nextSlot();
                // The action is rebuilt only when pointerTarget changes, then registered on it
                // through registerHandler.
                if (changed2 || actionSlot == emptyMarker) {
                    actionSlot = new ActionTask(stateHolder2, pointerTarget, (byte) 9);
                    composer8.updateRememberedValue(actionSlot);
                }
                ArrayUtilsKt.registerHandler(pointerTarget, (Command) actionSlot, composer8);
                // Uses | rather than ||, so all three changed checks run on every pass, whatever
                // the first one reports.
                boolean changed3 = composer8.changedInstance(coroutineScope) | composer8.changed(pointerTarget) | composer8.changed(rememberedTask);
                Object handlerSlot = composer8.nextSlot();
                if (changed3 || handlerSlot == emptyMarker) {
                    PointerTask pointerTask = new PointerTask(coroutineScope, stateHolder2, pointerTarget, rememberedTask, (byte) 2);
                    composer8.updateRememberedValue(pointerTask);
                    handlerSlot = pointerTask;
                }
                // The handler is attached on top of Identity for pointerTarget; the result is the
                // Modifier this kind returns.
                Modifier attached = PointerModifiers.attach(identity, pointerTarget, (PointerInputEventHandler) handlerSlot);
                composer8.end(false);
                return attached;
            }
            default:
                throw new IllegalStateException("DispatchLambda2Rest holds only the kinds moved from DispatchLambda2");
        }
    }
}
