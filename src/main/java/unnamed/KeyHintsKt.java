/*
 * Compose UI helpers for key hints. KeyHintList groups KeyAction.ALL_ACTIONS by their group
 * resource and collects the names that KeyBindings.bindings pairs with each action. It keeps
 * either gamepad or keyboard names, turns each into a display label, and emits one TitledValue row
 * per non-empty group, plus two fixed rows in gamepad mode. KeyListener remembers an
 * ExitHandlerEffect tied to the latest content slot. Both functions start a restart group, run or
 * skip their body from dirty bits, and register a restart block that re-invokes them with the same
 * arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class KeyHintsKt {
    /**
     * The four plain arrow key names, as they appear in binding names.
     */
    public static final Set directionKeys = CollectionUtils.setOf(new String[]{"up", "down", "left", "right"});
    public static final TokenRef defaultCache = new TokenRef(new Key((byte) 15));

    /**
     * Rebuilds the ExitHandlerEffect (the first commit's StateCallback kind 1: the board's kind 1 is
     * the game's action sink) only when composer.f reports true for the state holder or the
     * stored value is Composer.EMPTY; otherwise the earlier instance is reused. The updater at the
     * end is set even when the body was skipped, and it receives the caller's original changed
     * value.
     */
    public static final void KeyListener(ContentSlot3 contentSlot, Composer composer, int changed) {
        composer.startRestartGroup(-57355833);
        // Bits 1–2 carry this parameter's change state: 4 when the composer reports contentSlot
        // changed, 2 when it is the same as last time.
        int dirty = changed | (composer.changed(contentSlot) ? 4 : 2);
        // (dirty & 3) != 2 is true when the slot changed or the caller set other low bits. Only
        // the exact "unchanged" value 2 lets the composer skip to the group end.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            StateHolder createStateHolder = StateFactory.rememberUpdatedState(contentSlot, composer);
            boolean changed2 = composer.changedInstance(createStateHolder);
            Object rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == Composer.EMPTY) {
                rememberedValue = new ExitHandlerEffect(createStateHolder);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeUtils2.rememberValue(createStateHolder, (Command) rememberedValue, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The block captures the caller's original changed value, not dirty, so a restart
            // recomputes the dirty bits itself.
            endRestartGroup.block = new ComposeBlockFunction(contentSlot, changed, (byte) 1);
        }
    }

    // KeyListener under the name its restart block (ComposeBlockFunction kind 1) calls it by.
    public static final void KeyHintRow(ContentSlot3 contentSlot, Composer composer, int changed) {
        KeyListener(contentSlot, composer, changed);
    }

    public static final void KeyHintList(int changed, int defaults, Composer composer, boolean gamepad) {
        String valueOf;
        composer.startRestartGroup(-1139622048);
        int defaultBit = defaults & 1;
        int dirty;
        // Bit 0 of defaults means the caller omitted gamepad. Marking its bits as 6 stops the
        // composer from comparing a value that will be replaced by the default.
        if (defaultBit != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Compares gamepad only when the caller has not already supplied its change state in
            // bits 1–2.
            dirty = changed | (composer.changed(gamepad) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (defaultBit != 0) {
                // The default is applied only on the executing path, so the skipped path keeps
                // whatever value was passed.
                gamepad = false;
            }
            composer.startReplaceGroup(39873929);
            List iterable = KeyAction.ALL_ACTIONS;
            // A LinkedHashMap keeps groups in the order their first action appears in ALL_ACTIONS.
            // Actions within a group keep their list order too.
            LinkedHashMap groupBy = new LinkedHashMap();
            iterable.getClass();
            Iterator callbackIterator = iterable.iterator();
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
                composer.startReplaceGroup(1236154266);
                Map.Entry entry = (Map.Entry) it.next();
                StringResourceEntry group = (StringResourceEntry) entry.getKey();
                List actions = (List) entry.getValue();
                composer.startReplaceGroup(39878740);
                // Gathers, in action order and then in bindings order, every name whose binding
                // pair points at one of this group's actions. A name bound to two actions of the
                // group appears twice.
                ArrayList boundNames = new ArrayList();
                Iterator it2 = actions.iterator();
                while (it2.hasNext()) {
                    KeyAction action = (KeyAction) it2.next();
                    Iterable iterable2 = KeyBindings.bindings;
                    ArrayList filteredTo = new ArrayList();
                    Iterator it3 = iterable2.iterator();
                    while (it3.hasNext()) {
                        Object next2 = it3.next();
                        if (((Pair2) next2).second == action) {
                            filteredTo.add(next2);
                        }
                    }
                    ArrayList arrayList = new ArrayList(CollectionUtil.sizeOrDefault(filteredTo, 10));
                    Iterator it4 = filteredTo.iterator();
                    while (it4.hasNext()) {
                        arrayList.add((String) ((Pair2) it4.next()).first);
                    }
                    Sorts.addAll(boundNames, arrayList);
                }
                Iterable<String> iterable3 = boundNames;
                ArrayList filteredTo2 = new ArrayList();
                for (String boundName : iterable3) {
                    // Keeps "pad_"-prefixed names only in gamepad mode, and only unprefixed names
                    // otherwise. For example, "pad_up" is dropped when gamepad is false.
                    if (boundName.startsWith("pad_") == gamepad) {
                        filteredTo2.add(boundName);
                    }
                }
                ArrayList items = new ArrayList(CollectionUtil.sizeOrDefault(filteredTo2, 10));
                Iterator it6 = filteredTo2.iterator();
                while (it6.hasNext()) {
                    String name = (String) it6.next();
                    // Each branch opens and closes its own replace group with its own key. That
                    // way the slot table differs per label kind, and string resource reads happen
                    // inside their group. Fixed symbols close the group before assigning, since
                    // they read nothing.
                    switch (name) {
                        case "pad_right":
                            composer.startReplaceGroup(-357813091);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) DayStrings.PAD_ARROW.getValue(), composer);
                            composer.end(false);
                            break;
                        case "pad_start":
                            composer.startReplaceGroup(-357817826);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) DayStrings.PAD_START.getValue(), composer);
                            composer.end(false);
                            break;
                        case "delete":
                            composer.startReplaceGroup(-357825665);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) Strings.DELETE_KEY.getValue(), composer);
                            composer.end(false);
                            break;
                        case "equals":
                            composer.startReplaceGroup(1792436224);
                            composer.end(false);
                            valueOf = "=";
                            break;
                        // All four pad arrow names share the same group key and the same PAD_ARROW
                        // label.
                        case "pad_up":
                            composer.startReplaceGroup(-357813091);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) DayStrings.PAD_ARROW.getValue(), composer);
                            composer.end(false);
                            break;
                        case "up":
                            composer.startReplaceGroup(1792479476);
                            composer.end(false);
                            valueOf = "\u2191";
                            break;
                        case "esc":
                            composer.startReplaceGroup(-357827300);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) Strings.ESC_KEY.getValue(), composer);
                            composer.end(false);
                            break;
                        case "down":
                            composer.startReplaceGroup(1792497334);
                            composer.end(false);
                            valueOf = "\u2193";
                            break;
                        case "left":
                            composer.startReplaceGroup(1792515187);
                            composer.end(false);
                            valueOf = "\u2190";
                            break;
                        case "plus":
                            composer.startReplaceGroup(1792416366);
                            composer.end(false);
                            valueOf = "+";
                            break;
                        case "minus":
                            composer.startReplaceGroup(1792455056);
                            composer.end(false);
                            valueOf = "-";
                            break;
                        case "right":
                            composer.startReplaceGroup(1792534037);
                            composer.end(false);
                            valueOf = "\u2192";
                            break;
                        case "space":
                            composer.startReplaceGroup(-357828898);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) Strings.SPACE_KEY.getValue(), composer);
                            composer.end(false);
                            break;
                        case "pad_select":
                            composer.startReplaceGroup(-357816001);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) DayStrings.PAD_SELECT.getValue(), composer);
                            composer.end(false);
                            break;
                        case "pad_down":
                            composer.startReplaceGroup(-357813091);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) DayStrings.PAD_ARROW.getValue(), composer);
                            composer.end(false);
                            break;
                        case "pad_left":
                            composer.startReplaceGroup(-357813091);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) DayStrings.PAD_ARROW.getValue(), composer);
                            composer.end(false);
                            break;
                        case "backspace":
                            composer.startReplaceGroup(-357823838);
                            valueOf = ComposerUtil.resolveString((StringResourceEntry) Strings.BACKSPACE_KEY.getValue(), composer);
                            composer.end(false);
                            break;
                        default:
                            composer.startReplaceGroup(-357810619);
                            composer.end(false);
                            // Unlisted names lose a leading "pad_" and are upper-cased with
                            // Locale.ROOT so the result does not depend on the device locale. For
                            // example, "pad_x" becomes "X" and "f1" becomes "F1".
                            String removePrefix = StringUtils.removePrefix(name, "pad_");
                            valueOf = removePrefix.toUpperCase(Locale.ROOT);
                            break;
                    }
                    items.add(valueOf);
                }
                // Closes the replace group opened before the per-group label loop.
                composer.end(false);
                // An empty list means no binding survived the filter, so the group gets no row.
                // Both branches still end the per-group replace group opened at the top of the
                // loop.
                List listCopy = ListUtils.copyOf(items);
                if (listCopy.isEmpty()) {
                    composer.end(false);
                } else {
                    // Labels are joined with two spaces into a single row titled by the group's
                    // resolved name.
                    PageUiKt.TitledValue(ComposerUtil.resolveString(group, composer), ListUtils.joinToString(listCopy, "  ", null, null, null, 62), null, null, null, composer, 0, 28);
                    composer.end(false);
                }
            }
            // Closes the replace group opened around the whole grouping loop.
            composer.end(false);
            // Gamepad mode appends two fixed titled rows after the grouped ones.
            if (gamepad) {
                composer.startReplaceGroup(1236397368);
                PageUiKt.TitledValue(ComposerUtil.resolveString((StringResourceEntry) Strings.SECTION_TITLE_A.getValue(), composer), ComposerUtil.resolveString((StringResourceEntry) DayStrings.SECTION_DETAIL_A.getValue(), composer), null, null, null, composer, 0, 28);
                PageUiKt.TitledValue(ComposerUtil.resolveString((StringResourceEntry) Strings.SECTION_TITLE_B.getValue(), composer), ComposerUtil.resolveString((StringResourceEntry) DayStrings.SECTION_DETAIL_B.getValue(), composer), null, null, null, composer, 0, 28);
                composer.end(false);
            } else {
                // An empty replace group on the other branch keeps the group structure balanced
                // whichever way gamepad goes.
                composer.startReplaceGroup(1236591490);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores the possibly defaulted gamepad together with the original changed and
            // defaults, so a restart repeats the same call.
            endRestartGroup.block = new KeyHintListBlock(changed, defaults, gamepad);
        }
    }
}
