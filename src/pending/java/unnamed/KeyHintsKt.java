package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class KeyHintsKt {
    public static final Set directionKeys = CollectionUtils.setOf(new String[]{"up", "down", "left", "right"});
    public static final TokenRef defaultCache = new TokenRef(new Key((byte) 15));

    /**
     * Rebuilds the StateCallback only when composer.f reports true for the state holder or the
     * stored value is Markers.EMPTY; otherwise the earlier instance is reused. The updater at the
     * end is set even when the body was skipped, and it receives the caller's original changed
     * value.
     */
    public static final void KeyListener(ContentSlot3 contentSlot, hi0 composer, int changed) {
        composer.f0(-57355833);
        int dirty = changed | (composer.h(contentSlot) ? 4 : 2);
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            StateHolder createStateHolder = SimUtilsKt.rememberValueState(contentSlot, composer);
            boolean changed2 = composer.f(createStateHolder);
            Object rememberedValue = composer.Q();
            if (changed2 || rememberedValue == Markers.EMPTY) {
                rememberedValue = new StateCallback(createStateHolder, (byte) 1);
                composer.m0(rememberedValue);
            }
            ComposeUtils2.rememberValue(createStateHolder, (Command) rememberedValue, composer);
        } else {
            composer.Y();
        }
        ScopeUpdate endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new ComposeBlockFunction(contentSlot, changed, (byte) 1);
        }
    }

    /**
     * Shows, for each action group, the names of the keys bound to its actions. These are gamepad
     * names (prefix "pad_") when gamepad is true, and all other names otherwise. In gamepad mode
     * two fixed sections follow.
     */
    public static final void KeyHintList(int changed, int defaults, hi0 composer, boolean gamepad) {
        String valueOf;
        composer.f0(-1139622048);
        // When bit 0 of defaults is set, the passed gamepad is ignored and replaced by false
        // below.
        int defaultBit = defaults & 1;
        int dirty;
        if (defaultBit != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.g(gamepad) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            if (defaultBit != 0) {
                gamepad = false;
            }
            composer.e0(39873929);
            AnimationCallback iterable = KeyAction.ALL_ACTIONS;
            // LinkedHashMap keeps groups in the order they first occur in ALL_ACTIONS, and that is
            // the display order.
            LinkedHashMap groupBy = new LinkedHashMap();
            // getClass() makes a null ALL_ACTIONS fail here with a NullPointerException.
            iterable.getClass();
            CallbackIterator callbackIterator = new CallbackIterator(iterable);
            while (callbackIterator.hasNext()) {
                Object next = callbackIterator.next();
                Object obj = groupBy.get(((KeyAction) next).group);
                if (obj == null) {
                    obj = new ArrayList();
                    groupBy.put(((KeyAction) next).group, obj);
                }
                ((List) obj).add(next);
            }
            Iterator it = groupBy.entrySet().iterator();
            while (it.hasNext()) {
                composer.e0(1236154266);
                Map.Entry entry = (Map.Entry) it.next();
                StringResourceEntry group = (StringResourceEntry) entry.getKey();
                List actions = (List) entry.getValue();
                composer.e0(39878740);
                ArrayList boundNames = new ArrayList();
                Iterator it2 = actions.iterator();
                // Keys are gathered per action and appended in action order. A key bound to two
                // actions of one group is listed twice.
                while (it2.hasNext()) {
                    KeyAction action = (KeyAction) it2.next();
                    Iterable iterable2 = KeyBindings.bindings;
                    ArrayList filteredTo = new ArrayList();
                    Iterator it3 = iterable2.iterator();
                    while (it3.hasNext()) {
                        Object next2 = it3.next();
                        if (((Pair2) next2).action == action) {
                            filteredTo.add(next2);
                        }
                    }
                    ArrayList arrayList = new ArrayList(CollectionUtil.sizeOrDefault(filteredTo, 10));
                    Iterator it4 = filteredTo.iterator();
                    while (it4.hasNext()) {
                        arrayList.add((String) ((Pair2) it4.next()).key);
                    }
                    Sorts.addAll(boundNames, arrayList);
                }
                Iterable<String> iterable3 = boundNames;
                ArrayList filteredTo2 = new ArrayList();
                for (String boundName : iterable3) {
                    // Comparing with gamepad keeps "pad_" names in gamepad mode and drops them
                    // otherwise.
                    if (boundName.startsWith("pad_") == gamepad) {
                        filteredTo2.add(boundName);
                    }
                }
                ArrayList items = new ArrayList(CollectionUtil.sizeOrDefault(filteredTo2, 10));
                Iterator it6 = filteredTo2.iterator();
                while (it6.hasNext()) {
                    String name = (String) it6.next();
                    // All four pad directions share the PAD_ARROW label. Unlisted names lose the
                    // "pad_" prefix and are upper-cased with Locale.ROOT, so the result does not
                    // depend on the device locale: "pad_a" gives "A" and "tab" gives "TAB".
                    switch (name) {
                        case "pad_right":
                            composer.e0(-357813091);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) DayStrings.PAD_ARROW.getValue(), composer);
                            composer.q(false);
                            break;
                        case "pad_start":
                            composer.e0(-357817826);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) DayStrings.PAD_START.getValue(), composer);
                            composer.q(false);
                            break;
                        case "delete":
                            composer.e0(-357825665);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) Strings.DELETE_KEY.getValue(), composer);
                            composer.q(false);
                            break;
                        case "equals":
                            composer.e0(1792436224);
                            composer.q(false);
                            valueOf = "=";
                            break;
                        case "pad_up":
                            composer.e0(-357813091);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) DayStrings.PAD_ARROW.getValue(), composer);
                            composer.q(false);
                            break;
                        case "up":
                            composer.e0(1792479476);
                            composer.q(false);
                            valueOf = "\u2191";
                            break;
                        case "esc":
                            composer.e0(-357827300);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) Strings.ESC_KEY.getValue(), composer);
                            composer.q(false);
                            break;
                        case "down":
                            composer.e0(1792497334);
                            composer.q(false);
                            valueOf = "\u2193";
                            break;
                        case "left":
                            composer.e0(1792515187);
                            composer.q(false);
                            valueOf = "\u2190";
                            break;
                        case "plus":
                            composer.e0(1792416366);
                            composer.q(false);
                            valueOf = "+";
                            break;
                        case "minus":
                            composer.e0(1792455056);
                            composer.q(false);
                            valueOf = "-";
                            break;
                        case "right":
                            composer.e0(1792534037);
                            composer.q(false);
                            valueOf = "\u2192";
                            break;
                        case "space":
                            composer.e0(-357828898);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) Strings.SPACE_KEY.getValue(), composer);
                            composer.q(false);
                            break;
                        case "pad_select":
                            composer.e0(-357816001);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) DayStrings.PAD_SELECT.getValue(), composer);
                            composer.q(false);
                            break;
                        case "pad_down":
                            composer.e0(-357813091);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) DayStrings.PAD_ARROW.getValue(), composer);
                            composer.q(false);
                            break;
                        case "pad_left":
                            composer.e0(-357813091);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) DayStrings.PAD_ARROW.getValue(), composer);
                            composer.q(false);
                            break;
                        case "backspace":
                            composer.e0(-357823838);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) Strings.BACKSPACE_KEY.getValue(), composer);
                            composer.q(false);
                            break;
                        default:
                            composer.e0(-357810619);
                            composer.q(false);
                            String removePrefix = StringUtils.removePrefix(name, "pad_");
                            valueOf = removePrefix.toUpperCase(Locale.ROOT);
                            break;
                    }
                    items.add(valueOf);
                }
                composer.q(false);
                // A group whose keys were all filtered out shows no row at all. Other groups list
                // their labels separated by two spaces.
                List listCopy = ListUtils.copyOf(items);
                if (listCopy.isEmpty()) {
                    composer.q(false);
                } else {
                    PageUiKt.TitledValue(ComposerUtil.resolveString(group, composer), ListUtils.joinToString(listCopy, "  ", null, null, null, 62), null, null, null, composer, 0, 28);
                    composer.q(false);
                }
            }
            composer.q(false);
            if (gamepad) {
                composer.e0(1236397368);
                PageUiKt.TitledValue(ComposerUtil.resolveString((StringResourceEntry) Strings.SECTION_TITLE_A.getValue(), composer), ComposerUtil.resolveString((StringResourceEntry) DayStrings.SECTION_DETAIL_A.getValue(), composer), null, null, null, composer, 0, 28);
                PageUiKt.TitledValue(ComposerUtil.resolveString((StringResourceEntry) Strings.SECTION_TITLE_B.getValue(), composer), ComposerUtil.resolveString((StringResourceEntry) DayStrings.SECTION_DETAIL_B.getValue(), composer), null, null, null, composer, 0, 28);
                composer.q(false);
            } else {
                composer.e0(1236591490);
                composer.q(false);
            }
        } else {
            composer.Y();
        }
        ScopeUpdate endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            // The rerun receives the original changed and defaults but the current gamepad, which
            // may already have been set to false by the default above.
            endRestartGroup.updater = new KeyHintListBlock(changed, defaults, gamepad);
        }
    }

    public static final s51 focusableKeyInput(hi0 composer, s51 modifier) {
        // getClass() makes a null modifier fail at once with a NullPointerException.
        modifier.getClass();
        // Each object here is built only when the stored value is Markers.EMPTY and reused
        // afterwards, so the Source and the state (which starts false) persist across passes.
        Object rememberedValue = composer.Q();
        if (rememberedValue == Markers.EMPTY) {
            rememberedValue = new Source();
            composer.m0(rememberedValue);
        }
        Source source = (Source) rememberedValue;
        Object rememberedValue2 = composer.Q();
        if (rememberedValue2 == Markers.EMPTY) {
            rememberedValue2 = SimUtilsKt.createStateHolder(Boolean.FALSE);
            composer.m0(rememberedValue2);
        }
        StateHolder state = (StateHolder) rememberedValue2;
        // Read on every pass and handed to observeEffect, so the effect receives the state's
        // current value while its callback stays the one made first.
        Boolean bool = (Boolean) state.getValue();
        Object rememberedValue3 = composer.Q();
        if (rememberedValue3 == Markers.EMPTY) {
            rememberedValue3 = new ObserveCallback(state, source, null);
            composer.m0(rememberedValue3);
        }
        ComposeUtils2.observeEffect((ComposeFunction) rememberedValue3, composer, bool);
        Object rememberedValue4 = composer.Q();
        if (rememberedValue4 == Markers.EMPTY) {
            rememberedValue4 = new ActionDispatcher(source, (byte) 7);
            composer.m0(rememberedValue4);
        }
        ComposeUtils2.rememberValue(source, (Command) rememberedValue4, composer);
        ComposeUtils3.ObserveViewLifecycle(0, composer);
        s51 pointerInput = PointerInputUtils.pointerInput(modifier, xk2.a, PointerInputHandler.ZERO);
        Object rememberedValue5 = composer.Q();
        if (rememberedValue5 == Markers.EMPTY) {
            rememberedValue5 = KeyKindSelector.typeThree;
            composer.m0(rememberedValue5);
        }
        s51 withSource = ChunkEncoder.withSource(CellUtil.flowWithFirst(pointerInput, (Command) rememberedValue5), source);
        Object rememberedValue6 = composer.Q();
        if (rememberedValue6 == Markers.EMPTY) {
            rememberedValue6 = new StateCallback(state, (byte) 0);
            composer.m0(rememberedValue6);
        }
        s51 withFocusedState = TextFieldKt.withFocusedState(GameUtil.wrapScope(withSource, (Command) rememberedValue6), true, null);
        return withFocusedState;
    }

    /**
     * A one-element array serves as a mutable flag, so both FlagCounter callbacks (variants 0 and
     * 1) read and write the same value. Each callback is rebuilt whenever composer.h reports true
     * for that array.
     */
    public static final s51 withConsumedFlag(hi0 composer, s51 modifier) {
        modifier.getClass();
        Object rememberedValue = composer.Q();
        if (rememberedValue == Markers.EMPTY) {
            rememberedValue = new boolean[]{false};
            composer.m0(rememberedValue);
        }
        boolean[] consumed = (boolean[]) rememberedValue;
        boolean changed = composer.h(consumed);
        Object rememberedValue2 = composer.Q();
        if (changed || rememberedValue2 == Markers.EMPTY) {
            rememberedValue2 = new FlagCounter(consumed, (byte) 0);
            composer.m0(rememberedValue2);
        }
        Command command = (Command) rememberedValue2;
        ComposeUtils2.rememberValue(xk2.a, command, composer);
        boolean changed2 = composer.h(consumed);
        Object rememberedValue3 = composer.Q();
        if (changed2 || rememberedValue3 == Markers.EMPTY) {
            rememberedValue3 = new FlagCounter(consumed, (byte) 1);
            composer.m0(rememberedValue3);
        }
        s51 wrapScope = GameUtil.wrapScope(modifier, (Command) rememberedValue3);
        return wrapScope;
    }
}
