/*
 * Builds the route and order-list screens of a transport interface and the status strings for
 * aircraft, road vehicles, ships and trains. Orders are packed int words, laid out as the class
 * comment describes. ShowRouteCard and ShowStopList get a CacheEntry from rememberStopState and
 * hand it to the per-row lambdas. ShowStopList decodes each word into a title, a detail line and
 * an icon for StopRow, and StopOrderControls edits one word through lambdas that capture the
 * current word. A highlighted row is tracked as a StopOccurrence, meaning a key from decodeStopId
 * plus its repeat count, rather than as an index, so occurrenceOf, decodeStopId and
 * restoreSelection work together. Every composable method uses the same frame: it folds
 * per-parameter results into dirty bits, runs its body or calls composer.Y, and then stores a
 * restart object built from its original arguments on the scope from composer.u.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Order words used below:
 * - bit 31 set, bit 28 clear: depot order, depot index in the low 16 bits
 * - bits 31 and 28 set: wait condition
 * - otherwise: stop id in the low 16 bits, option flags in bits 16..30
 */
public abstract class RouteComposables {
    // Members nothing in the program calls yet wait in RouteComposablesRest for their classes.

    /**
     * Values for the first flag selector in StopOrderControls. 0 stands for no flag, and the
     * others are single bits 16, 30 and 19 of a stop word. The labels built there follow this
     * order, and ShowStopList shows the same label resources when these bits are set.
     */
    public static final List primaryFlags = n4.J(new Integer[]{0, 65536, 1073741824, 524288});
    /**
     * Values for the train-only second selector, bits 17 and 18 of a stop word, with 0 again
     * standing for no flag. ShowStopList reuses two of the three labels built in StopOrderControls
     * for these bits.
     */
    public static final List secondaryFlags = n4.J(new Integer[]{0, 131072, 262144});

    /**
     * Wraps currentOrder with a modulo over the order count. It returns null for an empty array
     * and for words with bit 31 set (depots and wait conditions); otherwise it returns the low 16
     * bits. A negative currentOrder gives a negative remainder, and the array access then throws.
     */
    public static final Integer currentStopId(int[] orders, int currentOrder) {
        if (orders.length != 0) {
            int code = orders[currentOrder % orders.length];
            int stopId;
            if ((0x80000000 & code) != 0) {
                stopId = -1;
            } else {
                stopId = code & 0xffff;
            }
            Integer boxed = stopId;
            if (stopId >= 0) {
                return boxed;
            }
        }
        return null;
    }

    public static final int decodeStopId(int code) {
        // all wait conditions share one key
        if ((code & 0x90000000) == -1879048192) {
            return Integer.MIN_VALUE;
        }
        // depot orders map to keys below -1
        if ((code & 0x90000000) == Integer.MIN_VALUE) {
            return -2 - (code & 0xffff);
        }
        // For a stop word this returns its low 16 bits as the key.
        return (code & 0x80000000) == 0 ? code & 0xffff : -1;
    }

    /**
     * Returns null when hideInactive is set and the action is inactive. Otherwise it returns a
     * plus-icon item (a Setting) with a label that depends on active. The group is closed on both paths.
     */
    public static final Setting addStopAction(boolean active, boolean hideInactive, ContentSlot3 onClick, Composer composer) {
        onClick.getClass();
        if (hideInactive && !active) {
            composer.startReplaceGroup(-1851370339);
            composer.end(false);
            return null;
        }
        composer.startReplaceGroup(-198268507);
        String label = cw0.E(active ? (k92) y72.O0.getValue() : (k92) u72.h.getValue(), composer);
        Series icon = Series.Plus;
        Setting action = new Setting(icon, label, active, false, onClick, 24);
        composer.end(false);
        return action;
    }

    /**
     * Error takes precedence over warning, and the normal text colour is used when neither flag is
     * set.
     */
    public static final long statusColor(boolean error, boolean warning, Composer composer) {
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        if (error) {
            return colors.error;
        }
        if (warning) {
            return colors.warning;
        }
        return colors.text;
    }

    /**
     * Uses the same modulo wrap as currentStopId, and is false for an empty order array.
     */
    public static final boolean isDepotOrder(int[] orders, int currentOrder) {
        return orders.length != 0 && (orders[currentOrder % orders.length] & 0x90000000) == Integer.MIN_VALUE;
    }

    /**
     * Edits one order word at position index of count. A wait condition goes to
     * fr0.WaitConditionEditor, a depot order gets a load-mode selector, and a stop order gets flag
     * selectors, checkboxes and a counter stepper. Every path ends with move-up, move-down and
     * remove buttons. Edits are reported through onOrderChange by lambdas that capture the current
     * word, and moves through onMove by lambdas that capture index.
     */
    public static final void StopOrderControls(FrameResult route, int order, VehicleType vehicleType, int index,
            int count, Command onOrderChange, Command onMove, ContentSlot3 onRemove, Composer composer, int changed) {
        x4 setModifier = p2.E;
        bg applyKeyHash = p2.I;
        x4 setKeyHash = p2.H;
        x4 setLocals = p2.F;
        x4 setMeasurePolicy = p2.G;
        pj centerVertically = p2.q;
        composer.startRestartGroup(-1309430950);
        // Here the computed slot bits are ORed onto changed without checking it first. The slots
        // are: route bits 1..3, order 4..6, vehicleType 7..9, index 10..12, count 13..15,
        // onOrderChange 16..18, onMove 19..21, onRemove 22..24.
        int dirty = changed | (composer.changed(route) ? 4 : 2) | (composer.changed(order) ? 32 : 16)
                | (composer.changed(vehicleType.ordinal()) ? 256 : 128) | (composer.changed(index) ? 2048 : 1024)
                | (composer.changed(count) ? 16384 : 8192) | (composer.changed(onOrderChange) ? 131072 : 65536)
                | (composer.changed(onMove) ? 1048576 : 524288) | (composer.changed(onRemove) ? 8388608 : 4194304);
        RecomposeScope scope;
        StopOrderControlsRestart restart;
        // 0x492493 picks bit 0 and the low bit of the eight slots, and 4793490 is the same value
        // without bit 0. The test is false only when every slot reports 2.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
            // Only bits 31 and 28 are kept. Integer.MIN_VALUE means bit 31 alone, a depot order,
            // and -1879048192 means both bits, a wait condition.
            int kind = order & 0x90000000;
            Series removeIcon = Series.Remove;
            Series downIcon = Series.Down;
            Series upIcon = Series.Up;
            p51 base = p51.a;
            je0 constructor = ix0.X;
            Object empty = Composer.EMPTY;
            // depot orders and wait conditions
            if (kind == Integer.MIN_VALUE || kind == -1879048192) {
                composer.startReplaceGroup(1930768135);
                if (kind == -1879048192) {
                    composer.startReplaceGroup(62282972);
                    // The route and order slots pass through unchanged in dirty & 0x7e. The count
                    // slot moves from 13..15 to 7..9 and the onOrderChange slot from 16..18 to
                    // 10..12, which matches the editor's parameter order.
                    int shifted = dirty >> 6;
                    fr0.WaitConditionEditor(route, order, count, onOrderChange, composer,
                            dirty & 0x7e | shifted & 0x380 | shifted & 0x1c00);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1930826787);
                    // The mode list comes from e11.r. One label per mode is resolved through
                    // loadModeLabel inside its own group, so the label list always has the same
                    // length and order as modes.
                    List modes = bh.u1(e11.r);
                    composer.startReplaceGroup(62287155);
                    ArrayList labels = new ArrayList<>(xr.h0(modes, 10));
                    Iterator iterator = modes.iterator();
                    while (iterator.hasNext()) {
                        labels.add(loadModeLabel(((Number) iterator.next()).intValue(), composer));
                    }
                    composer.end(false);
                    // The selected mode is bits 16..17 of the depot word. For example, 0x80020005
                    // gives mode 2 for depot index 5. ShowStopList reads the same two bits for a
                    // depot row's detail text.
                    Integer selected = 3 & order >>> 16;
                    // The label function is rebuilt whenever either list differs, so each label
                    // stays paired with its mode position.
                    boolean labelsChanged = composer.changed(labels) | composer.changed(modes);
                    Object labelOf = composer.rememberedValue();
                    if (labelsChanged || labelOf == empty) {
                        labelOf = new ListPairLambda(labels, modes, (byte) 22);
                        composer.updateRememberedValue(labelOf);
                    }
                    Command label = (Command) labelOf;
                    // The callback is rebuilt when the onOrderChange slot is exactly 131072 (a 4
                    // in bits 16..18) or the order slot is exactly 32 (a 4 in bits 4..6). A
                    // rebuilt IntCallbackLambda therefore holds the current word, never an older
                    // one.
                    int invalid = ((dirty & 0x70000) == 131072 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
                    Object onSelect = composer.rememberedValue();
                    if (invalid != 0 || onSelect == empty) {
                        onSelect = new IntCallbackLambda(onOrderChange, order, (byte) 4);
                        composer.updateRememberedValue(onSelect);
                    }
                    Widgets.segmentedSelector(modes, selected, label, 3, (Command) onSelect, composer, 3072, 0);
                    composer.end(false);
                }
                // The action row is built like every layout node in this file. When composer.inserting is
                // true the constructor goes to composer.k, otherwise composer.p0 is called. Then
                // the measure policy, locals, key hash and modifier are written in that fixed
                // order.
                s51 rowModifier = x32.c(base, 1.0F);
                gt1 rowPolicy = ft1.a(new mg(6.0F, true, new db((byte) 2)), centerVertically, composer, 54);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                s51 materialized = n4.M(composer, rowModifier);
                cx.c.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ew0.A0(setMeasurePolicy, composer, rowPolicy);
                ew0.A0(setLocals, composer, locals);
                ew0.A0(setKeyHash, composer, keyHash);
                ew0.q0(composer, applyKeyHash);
                ew0.A0(setModifier, composer, materialized);
                ok.a(new yx0(1.0F, true), composer, 0);
                String upLabel = cw0.E((k92) l82.S.getValue(), composer);
                // Up is disabled at index 0 and down at index count - 1. With count 1 both are
                // disabled.
                boolean canMoveUp = index > 0;
                int moveBits = dirty & 0x380000;
                int indexBits = dirty & 0x1c00;
                // The move callbacks are rebuilt when the index slot shows 2048 or the onMove slot
                // shows 1048576. Up and down capture the same index but pass different byte tags
                // to IndexCallbackLambda.
                int upInvalid = (indexBits == 2048 ? 1 : 0) | (moveBits == 1048576 ? 1 : 0);
                Object onUp = composer.rememberedValue();
                if (upInvalid != 0 || onUp == empty) {
                    onUp = new IndexCallbackLambda(onMove, index, (byte) 10);
                    composer.updateRememberedValue(onUp);
                }
                UiKit.iconButton(32.0F, 390, 8, (ContentSlot3) onUp, composer, upIcon, upLabel, false, canMoveUp);
                String downLabel = cw0.E((k92) l82.R.getValue(), composer);
                boolean canMoveDown = index < count - 1;
                int downInvalid = (indexBits == 2048 ? 1 : 0) | (moveBits == 1048576 ? 1 : 0);
                Object onDown = composer.rememberedValue();
                if (downInvalid != 0 || onDown == empty) {
                    onDown = new IndexCallbackLambda(onMove, index, (byte) 11);
                    composer.updateRememberedValue(onDown);
                }
                UiKit.iconButton(32.0F, 390, 8, (ContentSlot3) onDown, composer, downIcon, downLabel, false, canMoveDown);
                // The flag word moves the onRemove slot from bits 22..24 to 16..18 with dirty >> 6
                // & 0x70000, and adds 0x186.
                UiKit.iconButton(32.0F, dirty >> 6 & 0x70000 | 0x186, 24, onRemove, composer, removeIcon,
                        cw0.E((k92) t82.i0.getValue(), composer), false, false);
                // Every composer.e0 in this file is paired with a later composer.end(false), and
                // every node begun with composer.g0 with a composer.end(true). Here the row and then
                // the branch group are closed.
                composer.end(true);
                composer.end(false);
                // Depot and wait-condition words return early with restart tag 1, so they never
                // reach the shared tail below, which uses tag 0.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new StopOrderControlsRestart(route, order, vehicleType, index, count, onOrderChange,
                            onMove, onRemove, changed, (byte) 1);
                    scope.block = restart;
                    return;
                }
                return;
            }
            // This group is empty on the stop path, but it pairs with the e0 call on the other
            // branch so both branches open and close one group.
            composer.startReplaceGroup(1931630152);
            composer.end(false);
            VehicleType craft = VehicleType.CRAFT;
            Object found = null;
            // Vehicles of type CRAFT get no primary flag selector. Only an empty group is opened
            // and closed for them.
            if (vehicleType != craft) {
                composer.startReplaceGroup(1931679814);
                Iterator iterator = primaryFlags.iterator();
                Object candidate;
                int flag;
                // The loop finds the first nonzero entry of primaryFlags whose bit is set in
                // order. The 0 entry is skipped, so it never matches, and when nothing matches
                // selectedFlag falls back to 0. For example, a word with bit 19 set selects
                // 524288. If both bit 16 and bit 30 are set, 65536 wins because it comes first in
                // the list.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                    flag = ((Number) candidate).intValue();
                } while (flag == 0 || (order & flag) == 0);
                Integer match = (Integer) candidate;
                int selectedFlag = match != null ? match.intValue() : 0;
                // The four labels follow primaryFlags' order, so label position i belongs to flag
                // value i.
                List labels = n4.J(new String[]{cw0.E((k92) h82.L0.getValue(), composer),
                        cw0.E((k92) c82.Z.getValue(), composer), cw0.E((k92) c82.a0.getValue(), composer),
                        cw0.E((k92) p82.G.getValue(), composer)});
                Integer selected = selectedFlag;
                boolean labelsChanged = composer.changedInstance(labels);
                Object labelOf = composer.rememberedValue();
                if (labelsChanged || labelOf == empty) {
                    labelOf = new ListLabelLambda(labels, (byte) 3);
                    composer.updateRememberedValue(labelOf);
                }
                Command label = (Command) labelOf;
                int invalid = ((dirty & 0x70000) == 131072 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
                Object onSelect = composer.rememberedValue();
                if (invalid != 0 || onSelect == empty) {
                    onSelect = new IntCallbackLambda(onOrderChange, order, (byte) 5);
                    composer.updateRememberedValue(onSelect);
                }
                Command select = (Command) onSelect;
                // The flag list itself is passed as the selector's values. The selected value and
                // the value given to the callback are flag bits, not list positions.
                Widgets.segmentedSelector(primaryFlags, selected, label, 2, select, composer, 3072, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1932112264);
                composer.end(false);
            }
            VehicleType train = VehicleType.TRAIN;
            // Only trains get the secondary selector. The search works like the one above but
            // stores the match in the shared found variable and breaks on the first hit.
            if (vehicleType == train) {
                composer.startReplaceGroup(1932160190);
                Iterator iterator = secondaryFlags.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    int flag = ((Number) candidate).intValue();
                    if (flag != 0 && (flag & order) != 0) {
                        found = candidate;
                        break;
                    }
                }
                Integer match = (Integer) found;
                int selectedFlag = match != null ? match.intValue() : 0;
                List labels = n4.J(new String[]{cw0.E((k92) c92.Z.getValue(), composer),
                        cw0.E((k92) c92.Y.getValue(), composer), cw0.E((k92) c92.Q.getValue(), composer)});
                Integer selected = selectedFlag;
                boolean labelsChanged = composer.changedInstance(labels);
                Object labelOf = composer.rememberedValue();
                if (labelsChanged || labelOf == empty) {
                    labelOf = new ListLabelLambda(labels, (byte) 4);
                    composer.updateRememberedValue(labelOf);
                }
                Command label = (Command) labelOf;
                int invalid = ((dirty & 0x70000) == 131072 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
                Object onSelect = composer.rememberedValue();
                if (invalid != 0 || onSelect == empty) {
                    onSelect = new IntCallbackLambda(onOrderChange, order, (byte) 6);
                    composer.updateRememberedValue(onSelect);
                }
                Command select = (Command) onSelect;
                Widgets.segmentedSelector(secondaryFlags, selected, label, 3, select, composer, 3072, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1932538824);
                composer.end(false);
            }
            // The checkbox row appears only for trains and ROAD vehicles. The bit-28 checkbox is
            // train-only, and the bit-29 checkbox is shown for both.
            if (vehicleType != train && vehicleType != VehicleType.ROAD) {
                composer.startReplaceGroup(1933096328);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1932617750);
                s51 rowModifier = x32.c(base, 1.0F);
                gt1 rowPolicy = ft1.a(new mg(6.0F, true, new db((byte) 2)), p2.p, composer, 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                s51 materialized = n4.M(composer, rowModifier);
                cx.c.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ew0.A0(setMeasurePolicy, composer, rowPolicy);
                ew0.A0(setLocals, composer, locals);
                ew0.A0(setKeyHash, composer, keyHash);
                ew0.q0(composer, applyKeyHash);
                ew0.A0(setModifier, composer, materialized);
                if (vehicleType == train) {
                    composer.startReplaceGroup(-723059426);
                    String label = cw0.E((k92) c82.m0.getValue(), composer);
                    // Bit 28 is read as a plain option here. That is consistent with the class
                    // comment because stop words have bit 31 clear, so bit 28 alone does not make
                    // a wait condition.
                    boolean checked = (order & 0x10000000) != 0;
                    if (!(1.0F > 0.0)) {
                        Preconditions.check("invalid weight; must be greater than zero");
                    }
                    yx0 weight = new yx0(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                    // As with the selectors, the checkbox callback captures the current order and
                    // is rebuilt when order or onOrderChange is flagged. Tags 7 and 3 separate the
                    // two checkboxes.
                    int invalid = ((dirty & 0x70000) == 131072 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
                    Object onCheck = composer.rememberedValue();
                    if (invalid != 0 || onCheck == empty) {
                        onCheck = new IntCallbackLambda(onOrderChange, order, (byte) 7);
                        composer.updateRememberedValue(onCheck);
                    }
                    UiComponents.checkboxRow(label, checked, weight, (Command) onCheck, composer, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-722903744);
                    composer.end(false);
                }
                String label = cw0.E((k92) y82.z.getValue(), composer);
                boolean checked = (0x20000000 & order) != 0;
                if (!(1.0F > 0.0)) {
                    Preconditions.check("invalid weight; must be greater than zero");
                }
                yx0 weight = new yx0(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                int invalid = ((dirty & 0x70000) == 131072 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
                Object onCheck = composer.rememberedValue();
                if (invalid != 0 || onCheck == empty) {
                    onCheck = new IntCallbackLambda(onOrderChange, order, (byte) 3);
                    composer.updateRememberedValue(onCheck);
                }
                UiComponents.checkboxRow(label, checked, weight, (Command) onCheck, composer, 0);
                composer.end(true);
                composer.end(false);
            }
            // The last row holds the counter stepper followed by the same move and remove buttons
            // as the depot path.
            s51 rowModifier = x32.c(base, 1.0F);
            gt1 rowPolicy = ft1.a(new mg(6.0F, true, new db((byte) 2)), centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            s51 materialized = n4.M(composer, rowModifier);
            cx.c.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ew0.A0(setMeasurePolicy, composer, rowPolicy);
            ew0.A0(setLocals, composer, locals);
            ew0.A0(setKeyHash, composer, keyHash);
            ew0.q0(composer, applyKeyHash);
            ew0.A0(setModifier, composer, materialized);
            // counter kept in bits 20..27 of the order word
            int counter = order >>> 20 & 0xff;
            String decreaseLabel = cw0.E((k92) c92.q0.getValue(), composer);
            // The field is 8 bits wide, so the counter is always 0..255. Decrease is disabled at 0
            // and increase at 255, so a step never leaves the field. For example, 0x00300007 gives
            // counter 3 on stop 7.
            boolean canDecrease = counter > 0;
            int changeBits = dirty & 0x70000;
            int orderBits = dirty & 0x70;
            // The non-short-circuit | means composer.changed(counter) is evaluated on every pass,
            // whatever the two slot tests give. A changed counter alone also forces a new lambda.
            boolean decreaseInvalid = changeBits == 131072 | orderBits == 32 | composer.changed(counter);
            Object onDecrease = composer.rememberedValue();
            if (decreaseInvalid || onDecrease == empty) {
                // The lambda captures both the whole word and the decoded counter, so the new word
                // is derived from values that match what is displayed.
                onDecrease = new IntPairCallbackLambda(onOrderChange, order, counter, (byte) 6);
                composer.updateRememberedValue(onDecrease);
            }
            UiKit.iconButton(32.0F, 390, 8, (ContentSlot3) onDecrease, composer, Series.Minus, decreaseLabel, false,
                    canDecrease);
            // The counter is passed to pt0.j0 twice, once as the count argument and once in the
            // format arguments.
            String counterText = pt0.j0((el1) hl1.p.getValue(), counter, new Object[]{counter}, composer, 0);
            long textColor = colors.text;
            zf2 style = Fonts.value;
            yx0 weight = new yx0(1.0F, true);
            xb2 align = new xb2(3);
            df2.b(counterText, weight, textColor, 0L, null, null, null, 0L, align, 0L, 0, false, 1, 0, null, style,
                    composer, 0, 12607488, 113656);
            String increaseLabel = cw0.E((k92) c92.r0.getValue(), composer);
            boolean canIncrease = counter < 255;
            boolean increaseInvalid = orderBits == 32 | changeBits == 131072 | composer.changed(counter);
            Object onIncrease = composer.rememberedValue();
            if (increaseInvalid || onIncrease == empty) {
                onIncrease = new IntPairCallbackLambda(onOrderChange, order, counter, (byte) 7);
                composer.updateRememberedValue(onIncrease);
            }
            UiKit.iconButton(32.0F, 390, 8, (ContentSlot3) onIncrease, composer, Series.Plus, increaseLabel, false,
                    canIncrease);
            // A fixed 6.0F gap separates the stepper from the move buttons.
            ok.a(x32.i(base, 6.0F), composer, 6);
            String upLabel = cw0.E((k92) l82.S.getValue(), composer);
            boolean canMoveUp = index > 0;
            int moveBits = dirty & 0x380000;
            int indexBits = dirty & 0x1c00;
            int upInvalid = (moveBits == 1048576 ? 1 : 0) | (indexBits == 2048 ? 1 : 0);
            Object onUp = composer.rememberedValue();
            if (upInvalid != 0 || onUp == empty) {
                // These up/down lambdas use tags 8 and 9, while the depot path uses 10 and 11. The
                // enablement rules are the same.
                onUp = new IndexCallbackLambda(onMove, index, (byte) 8);
                composer.updateRememberedValue(onUp);
            }
            UiKit.iconButton(32.0F, 390, 8, (ContentSlot3) onUp, composer, upIcon, upLabel, false, canMoveUp);
            String downLabel = cw0.E((k92) l82.R.getValue(), composer);
            boolean canMoveDown = index < count - 1;
            int downInvalid = (moveBits == 1048576 ? 1 : 0) | (indexBits == 2048 ? 1 : 0);
            Object onDown = composer.rememberedValue();
            if (downInvalid != 0 || onDown == empty) {
                onDown = new IndexCallbackLambda(onMove, index, (byte) 9);
                composer.updateRememberedValue(onDown);
            }
            UiKit.iconButton(32.0F, 390, 8, (ContentSlot3) onDown, composer, downIcon, downLabel, false, canMoveDown);
            UiKit.iconButton(32.0F, dirty >> 6 & 0x70000 | 0x186, 24, onRemove, composer, removeIcon,
                    cw0.E((k92) t82.i0.getValue(), composer), false, false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // This is the shared tail for stop words and for skipped passes, and it registers the
        // restart with tag 0.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new StopOrderControlsRestart(route, order, vehicleType, index, count, onOrderChange, onMove,
                onRemove, changed, (byte) 0);
        scope.block = restart;
    }

    /**
     * Mode 1 and mode 2 each have their own label. Every other value, including 0 and 3, gets
     * c82.m0, the same resource as the bit-28 checkbox in StopOrderControls.
     */
    public static final String loadModeLabel(int mode, Composer composer) {
        if (mode != 1) {
            if (mode != 2) {
                composer.startReplaceGroup(-1976604984);
                String text = cw0.E((k92) c82.m0.getValue(), composer);
                composer.end(false);
                return text;
            }
            composer.startReplaceGroup(-1976606611);
            String text = cw0.E((k92) y82.c0.getValue(), composer);
            composer.end(false);
            return text;
        }
        composer.startReplaceGroup(-1976608720);
        String text = cw0.E((k92) y82.f.getValue(), composer);
        composer.end(false);
        return text;
    }
}
