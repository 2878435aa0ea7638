/*
 * Members of UiComponents that nothing live reads or calls, moved here unchanged so the kit can build:
 * the key code set over xd0 and y12, which exist nowhere; the selectable list (SelectableContent with
 * its aliases selector and renderOptionRow, called only by ThemedContentComposable and SectionLambda)
 * and its text measuring over nf2 and a50; the category rows (SetupAction, renderCategoryRow, called
 * only by SwitchAction); the scrollable panel; the adaptive pair (settingRow); list rows and avatars
 * (listItem, listRow, renderAvatar, called only from Rest holders and PlaybackScreen); the percent
 * slider (renderPercentBar) and the step slider (choiceRow, renderSlider), called only by UiBlock,
 * which only dead code creates; the split layout (renderComparison, renderTwoPanelCard, called only by
 * ContentLambda2, ComposeLambda3's default and ComposeLambdaImpl, which nothing live creates); the
 * selectable chip (checkboxRow, switchRow, renderToggleItem, called only from Rest holders, UiBlock and
 * RouteItemsKt.showSelectedBadge, which nothing live calls). They wait on gv0, ov0, tr, w8, th0, nv0,
 * z10, gh1, fv0, g6 and other names that exist nowhere. Each moves back once its classes exist and
 * something live calls it.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class UiComponentsRest extends UiComponents {
    /**
     * Six xd0 values are built once, when the class loads, and handed to y12.i0.
     */
    public static final Set keyCodes = y12.i0(new xd0[]{new xd0(5), new xd0(6), new xd0(3), new xd0(4), new xd0(1), new xd0(2)});

    /**
     * Lays out one chip per option inside a custom measure policy. The chip whose option matches
     * selected (by gr0.e) is highlighted, and clicking a chip passes its own option to onSelect
     * through an xt0 wrapper. Label strings come from label for each option. Their widths are
     * measured again only when the labels or density differ, and are handed to the f7 policy
     * together with options.
     */
    public static final void SelectableContent(List options, Object selected, ThreeArgFunction label, Command onSelect, Composer composer,
            int changed) {
        x4 setModifier = p2.E;
        bg hashUpdater = p2.I;
        x4 setKeyHash = p2.H;
        x4 setLocals = p2.F;
        x4 setPolicy = p2.G;
        options.getClass();
        onSelect.getClass();
        composer.startRestartGroup(70067095);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(options) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed chooses whether selected is checked with composer.f or with
            // composer.h.
            dirty |= ((changed & 0x40) == 0 ? composer.changedInstance(selected) : composer.changed(selected)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(label) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(onSelect) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ps colors = (ps) composer.consume(ThemeLocals.colors);
            composer.startReplaceGroup(-1384993176);
            // label.d runs for every option on every pass through the body; only the width list
            // below is kept between passes.
            ArrayList labels = new ArrayList<>(xr.h0(options, 10));
            Iterator iterator = options.iterator();
            while (iterator.hasNext()) {
                labels.add((String) label.d(iterator.next(), composer, Integer.valueOf(dirty >> 3 & 0x78)));
            }
            composer.end(false);
            nf2 measurer = pt0.q0(0, 1, composer);
            a50 density = (a50) composer.consume(yx.h);
            // Widths are recomputed when either the label list or the density check is true, or on
            // first use, when the stored value is Composer.EMPTY.
            boolean widthsChanged = composer.changedInstance(labels) | composer.changedInstance(density);
            Object widthsValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (widthsChanged || widthsValue == empty) {
                // For each label: its full width and the width of its widest word.
                ArrayList widthPairs = new ArrayList<>(xr.h0(labels, 10));
                widthsValue = widthPairs;
                int size = labels.size();
                int index = 0;
                while (index < size) {
                    Object item = labels.get(index);
                    index++;
                    String labelText = (String) item;
                    Integer fullWidth = measureTextWidth(measurer, density, labelText);
                    Iterator words = o92.B1(labelText, new char[]{' '}).iterator();
                    if (!words.hasNext()) {
                        db.m();
                        return;
                    }
                    // The widest piece is kept by replacing it only when compareTo is negative, so
                    // ties keep the earlier word. For a label measuring 120 whose pieces measure
                    // 40 and 70, the stored pair is (120, 70).
                    Integer widestWord = measureTextWidth(measurer, density, (String) words.next());
                    while (words.hasNext()) {
                        Integer wordWidth = measureTextWidth(measurer, density, (String) words.next());
                        if (((Comparable) widestWord).compareTo((Object) wordWidth) < 0) {
                            widestWord = wordWidth;
                        }
                    }
                    widthPairs.add(new wg1(fullWidth, widestWord));
                }
                composer.updateRememberedValue(widthsValue);
            }
            List widths = (List) widthsValue;
            p51 emptyModifier = p51.a;
            s51 flowModifier = rt0.U(x32.c(emptyModifier, 1.0F));
            // The f7 policy captures both lists, so it is rebuilt whenever either of their
            // composer.h checks is true.
            boolean policyChanged = composer.changed(widths) | composer.changed(options);
            Object policyValue = composer.rememberedValue();
            if (policyChanged || policyValue == empty) {
                policyValue = new f7(widths, options, (byte) 1);
                composer.updateRememberedValue(policyValue);
            }
            y31 measurePolicy = (y31) policyValue;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            s51 materialized = n4.M(composer, flowModifier);
            cx.c.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ContentSlot3 nodeFactory = ix0.X;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ew0.A0(setPolicy, composer, measurePolicy);
            ew0.A0(setLocals, composer, locals);
            ew0.A0(setKeyHash, composer, keyHash);
            ew0.q0(composer, hashUpdater);
            ew0.A0(setModifier, composer, materialized);
            composer.startReplaceGroup(-116099081);
            Iterator optionIterator = options.iterator();
            int optionIndex = 0;
            while (optionIterator.hasNext()) {
                int nextIndex = optionIndex + 1;
                Object option = optionIterator.next();
                // Selection is decided separately for each option, with gr0.e(option, selected).
                boolean isSelected = gr0.e(option, selected);
                s51 clipped = e11.l(emptyModifier, ct1.a(8.0F));
                long background;
                if (isSelected) {
                    background = colors.g;
                } else {
                    background = colors.d;
                }
                s51 withBackground = qv.l(clipped, background, fh2.J);
                rs1 role = new rs1(3);
                int savedDirty;
                // The onSelect slot mask is 0x1c00, and 2048 is 4 << 9. A fresh xt0 is also built
                // when the option check is true, because each wrapper captures its own option.
                boolean clickChanged = ((savedDirty = dirty) & 0x1c00) == 2048 | composer.changed(option);
                Object clickHandler = composer.rememberedValue();
                if (clickChanged || clickHandler == empty) {
                    clickHandler = new xt0(onSelect, option, (byte) 2);
                    composer.updateRememberedValue(clickHandler);
                }
                // gr0.K receives isSelected, the rs1(3) role and the stored handler;
                // spacingHorizontal (6.0F) and 8.0F are the values passed to kj1.S.
                s51 chipModifier = kj1.S(x32.g(gr0.K(withBackground, isSelected, role, (ContentSlot3) clickHandler), 48.0F, 0.0F, 2),
                        spacingHorizontal, 8.0F);
                y31 chipPolicy = ok.c(p2.k, false);
                int chipKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap chipLocals = composer.currentCompositionLocalMap();
                s51 chipMaterialized = n4.M(composer, chipModifier);
                cx.c.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ew0.A0(setPolicy, composer, chipPolicy);
                ew0.A0(setLocals, composer, chipLocals);
                ew0.A0(setKeyHash, composer, chipKeyHash);
                ew0.q0(composer, hashUpdater);
                ew0.A0(setModifier, composer, chipMaterialized);
                // labels was built in options order, so optionIndex pairs each chip with its own
                // text.
                String chipText = (String) labels.get(optionIndex);
                long textColor = isSelected ? colors.h : colors.e;
                zf2 chipStyle = Fonts.chip;
                // The text uses Fonts.chip, the same style measureTextWidth measures with, so the
                // stored widths correspond to what is drawn.
                df2.b(chipText, null, textColor, 0L, null, null, null, 0L, new xb2(3), 0L, 0, false, 0, 0, null, chipStyle,
                        composer, 0, 12582912, 130042);
                composer.end(true);
                optionIndex = nextIndex;
                dirty = savedDirty;
            }
            // The first call closes the group opened by composer.e0 before the loop; the second
            // closes the flow node.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectableContentRestart(options, selected, label, onSelect, changed);
        }
    }

    /**
     * Measures text in Fonts.chip at the given density and returns the width as an int. A packed
     * result whose upper word is 90 and lower word is 20 yields 90, because the shift drops the
     * lower word and the cast keeps what remains.
     */
    public static final int measureTextWidth(nf2 measurer, a50 density, String text) {
        // The measured size packs the width into the upper 32 bits.
        return (int) (nf2.a(measurer, text, Fonts.chip, density, 868).c >> 32);
    }

    /**
     * Compact slider row with three parts: a 20.0F icon in colors.f, a slider holding the row's
     * remaining space, and a box showing the current value text. Index, range and step rules match
     * InitialAction. Unlike InitialAction it adds an icon and a modifier; defaults bit 0x20 makes
     * the modifier p51.a.
     */
    public static final void SetupAction(ToolIcon icon, String label, List options, Integer value, ThreeArgFunction valueLabel,
            s51 modifier, Command onValueChange, Composer composer, int changed, int defaults) {
        label.getClass();
        onValueChange.getClass();
        composer.startRestartGroup(-1519221756);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(options) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // Bit 0x1000 of changed decides whether value is checked with composer.f or
            // composer.h, and the handler key below follows the same bit.
            dirty |= ((changed & 0x1000) == 0 ? composer.changedInstance(value) : composer.changed(value)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(valueLabel) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 0x20;
        s51 modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            modifierValue = modifier;
        } else if ((0x30000 & changed) == 0) {
            modifierValue = modifier;
            dirty |= composer.changedInstance(modifier) ? 131072 : 65536;
        } else {
            modifierValue = modifier;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(onValueChange) ? 1048576 : 524288;
        }
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            p51 emptyModifier = p51.a;
            if (modifierDefault != 0) {
                modifierValue = emptyModifier;
            }
            ps colors = (ps) composer.consume(ThemeLocals.colors);
            int selectedIndex = options.indexOf(value);
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            // dirty >> 9 moves value's slot (bits 10-12) to slot 0 and valueLabel's (bits 13-15)
            // to slot 1; & 0x7e keeps both for valueLabel.d.
            int shifted = dirty >> 9;
            String valueText = (String) valueLabel.invoke(value, composer, shifted & 0x7e);
            s51 rowModifier = kj1.V(x32.g(x32.c(modifierValue, 1.0F), 48.0F, 0.0F, 2), 6.0F, 0.0F, 8.0F, 0.0F, 10);
            pj verticalAlignment = p2.q;
            gt1 rowPolicy = ft1.a(new mg(8.0F, true, new db((byte) 2)), verticalAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            s51 materialized = n4.M(composer, rowModifier);
            cx.c.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ContentSlot3 nodeFactory = ix0.X;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            x4 setPolicy = p2.G;
            ew0.A0(setPolicy, composer, rowPolicy);
            x4 setLocals = p2.F;
            ew0.A0(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            x4 setKeyHash = p2.H;
            ew0.A0(setKeyHash, composer, boxedKeyHash);
            bg hashUpdater = p2.I;
            ew0.q0(composer, hashUpdater);
            x4 setModifier = p2.E;
            ew0.A0(setModifier, composer, materialized);
            long iconColor = colors.f;
            s51 iconModifier = x32.i(emptyModifier, 20.0F);
            Object iconSemantics = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (iconSemantics == empty) {
                iconSemantics = new ov0((byte) 0);
                composer.updateRememberedValue(iconSemantics);
            }
            // dirty & 0xe is the icon slot, passed straight through; ov0(0) is stored once since
            // it has no key.
            CellUtil.renderTimer(icon, iconColor, f02.a(iconModifier, (Command) iconSemantics), composer, dirty & 0xe);
            float position = selectedIndex;
            float maxPosition = options.size() - 1;
            tr range = new tr(0.0F, maxPosition);
            int stepsRaw = options.size() - 2;
            int steps = stepsRaw < 0 ? 0 : stepsRaw;
            yx0 weight = new yx0(1.0F, true);
            boolean semanticsChanged = (dirty & 0x70) == 32 | composer.changedInstance(valueText);
            Object sliderSemantics = composer.rememberedValue();
            if (semanticsChanged || sliderSemantics == empty) {
                sliderSemantics = new gv0(label, valueText, (byte) 2);
                composer.updateRememberedValue(sliderSemantics);
            }
            s51 sliderModifier = f02.b(weight, false, (Command) sliderSemantics);
            h42 sliderDefaults = h42.a;
            long thumbColor = colors.g;
            long inactiveColor = colors.d;
            b42 sliderColors = h42.d(thumbColor, thumbColor, colors.h, inactiveColor, colors.f, composer, 992);
            // The handler is rebuilt in four cases: options differ, value's slot is 4 (2048 = 4 <<
            // 9), bit 0x1000 is set and value's composer.h check passes, or onValueChange's slot
            // is 4 (1048576 = 4 << 18).
            boolean changeChanged = composer.changed(options) | ((dirty & 0x1c00) == 2048 || (dirty & 0x1000) != 0 && composer.changed(value))
                    | (0x380000 & dirty) == 1048576;
            Object changeHandler = composer.rememberedValue();
            if (changeChanged || changeHandler == empty) {
                changeHandler = new w8(options, value, onValueChange, (byte) 17);
                composer.updateRememberedValue(changeHandler);
            }
            s42.a(position, (Command) changeHandler, sliderModifier, false, range, steps, null, sliderColors, null, composer, 0,
                    328);
            Object valueSemantics = composer.rememberedValue();
            if (valueSemantics == empty) {
                valueSemantics = new ov0((byte) 1);
                composer.updateRememberedValue(valueSemantics);
            }
            s51 valueBoxModifier = f02.a(emptyModifier, (Command) valueSemantics);
            y31 boxPolicy = ok.c(p2.l, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
            s51 boxMaterialized = n4.M(composer, valueBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ew0.A0(setPolicy, composer, boxPolicy);
            ew0.A0(setLocals, composer, boxLocals);
            a3.s(boxKeyHash, composer, setKeyHash, composer, hashUpdater);
            ew0.A0(setModifier, composer, boxMaterialized);
            composer.startReplaceGroup(397285394);
            // Fully transparent copies of every option keep the box as wide as the widest one.
            for (Object option : options) {
                // Each copy calls valueLabel.d again for its option, so the formatting runs once
                // per option on every pass, plus once for value.
                String optionText = (String) valueLabel.invoke(option, composer, shifted & 0x78);
                zf2 valueStyle = Fonts.value;
                df2.b(optionText, r31.e(emptyModifier, 0.0F), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                        valueStyle, composer, 48, 12607488, 114684);
            }
            composer.end(false);
            // The visible value text comes last in the same box and uses the same Fonts.value
            // style as the copies, so it is measured the same way.
            df2.b(valueText, null, colors.e, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, Fonts.value, composer, 0,
                    12607488, 114682);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SetupAction(icon, label, options, value, valueLabel, modifierValue, onValueChange, changed, defaults);
        }
    }

    public static final void selector(List options, Object selected, ThreeArgFunction label, Command onSelect,
            Composer composer, int changed) {
        SelectableContent(options, selected, label, onSelect, composer, changed);
    }

    public static final void renderOptionRow(List options, Object selected, ThreeArgFunction label,
            Command onSelect, Composer composer, int changed) {
        SelectableContent(options, selected, label, onSelect, composer, changed);
    }

    public static final void renderCategoryRow(ToolIcon icon, String label, List options, Integer value,
            ThreeArgFunction valueLabel, s51 modifier, Command onValueChange, Composer composer, int changed,
            int defaults) {
        SetupAction(icon, label, options, value, valueLabel, modifier, onValueChange, composer, changed, defaults);
    }

    /**
     * Draws a square tile of side size. When a color and accepted image bytes are given, the tile
     * shows the image on colors.a. Otherwise it shows the icon on a filled background. Bits in
     * defaults (2 for color, 4 for image, 8 for size) make those parameters fall back to null,
     * null and 36.0F.
     */
    public static final void AvatarBlock(ToolIcon icon, ds color, byte[] image, float size, Composer composer, int changed,
            int defaults) {
        x4 setModifier = p2.E;
        bg hashUpdater = p2.I;
        x4 setKeyHash = p2.H;
        x4 setLocals = p2.F;
        x4 setPolicy = p2.G;
        bm0 backgroundShape = fh2.J;
        Alignment contentAlignment = p2.k;
        // getClass() on a null icon throws NullPointerException before anything reaches the
        // composer, so icon is mandatory.
        icon.getClass();
        composer.startRestartGroup(553883417);
        int dirty;
        // Each parameter owns a 3-bit slot in changed and dirty: bits 1-3 for parameter 0, bits
        // 4-6 for parameter 1, and so on. A slot is examined here only when the caller left it
        // zero. The check then stores 4 for the true branch or 2 for the false branch, shifted
        // into that slot. The icon is compared by its ordinal.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A parameter marked as default gets both low slot bits (0x30 for color), so it never
        // counts as a difference in the skip test below.
        int colorDefault = defaults & 2;
        ds colorValue;
        if (colorDefault != 0) {
            dirty |= 0x30;
            colorValue = color;
        } else if ((changed & 0x30) == 0) {
            colorValue = color;
            dirty |= composer.changedInstance(color) ? 32 : 16;
        } else {
            colorValue = color;
        }
        int imageDefault = defaults & 4;
        byte[] imageValue;
        if (imageDefault != 0) {
            dirty |= 0x180;
            imageValue = image;
        } else if ((changed & 0x180) == 0) {
            imageValue = image;
            dirty |= composer.changed(image) ? 256 : 128;
        } else {
            imageValue = image;
        }
        int sizeDefault = defaults & 8;
        if (sizeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(size) ? 2048 : 1024;
        }
        // dirty & 0x493 keeps bit 0 and the low bit of each of the four slots. It equals 1170
        // (0x492) only when bit 0 is clear and every slot has its low bit set. One slot holding 4
        // changes that: an icon marked 4 with the rest unchanged leaves 0x490 (1168), so the
        // second argument becomes true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Defaults are resolved only in the running branch; when skipped, colorValue and
            // imageValue stay as passed and size is left untouched.
            if (colorDefault != 0) {
                colorValue = null;
            }
            if (imageDefault != 0) {
                imageValue = null;
            }
            if (sizeDefault != 0) {
                size = 36.0F;
            }
            ps colors = (ps) composer.consume(ThemeLocals.colors);
            // The corner argument scales with the tile: at the default 36.0F, ct1.a receives 7.92.
            bt1 shape = ct1.a(0.22F * size);
            p51 emptyModifier = p51.a;
            ContentSlot3 nodeFactory = ix0.X;
            // The image path needs all three conditions: a non-null color (its a field is passed
            // on), non-null bytes, and ColorF.hasImageData returning true. If any one fails, the
            // icon path below is used instead.
            if (colorValue != null && imageValue != null && ColorF.hasImageData(imageValue)) {
                composer.startReplaceGroup(-523178806);
                s51 boxModifier = qv.l(e11.l(x32.i(emptyModifier, size), shape), colors.a, backgroundShape);
                y31 measurePolicy = ok.c(contentAlignment, false);
                // The following steps repeat for every node in this file. They compute the key
                // hash from composer.compoundKeyHash, the locals and the materialized modifier. Then come
                // composer.g0, either composer.createNode(ix0.X) when composer.inserting is true or composer.p0
                // otherwise, and the five ew0 setter calls in a fixed order. The matching
                // composer.end(true) closes the node.
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                s51 materialized = n4.M(composer, boxModifier);
                cx.c.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ew0.A0(setPolicy, composer, measurePolicy);
                ew0.A0(setLocals, composer, locals);
                ew0.A0(setKeyHash, composer, keyHash);
                ew0.q0(composer, hashUpdater);
                ew0.A0(setModifier, composer, materialized);
                // The image gets 0.89 of the tile, which is 32.04 at size 36. The flags move the
                // image slot from bits 7-9 down to bits 1-3 (dirty >> 6 & 0xe) and keep the color
                // slot at bits 4-6 (dirty & 0x70). This matches renderImage's parameter order:
                // image first, color second.
                ImageRenderer.renderImage(imageValue, colorValue.a, x32.i(emptyModifier, 0.89F * size), composer,
                        dirty & 0x70 | dirty >> 6 & 0xe);
                composer.end(true);
                // The first call closes the box node and the second closes the group opened with
                // composer.e0 for this branch.
                composer.end(false);
            } else {
                composer.startReplaceGroup(-293965080);
                s51 clipped = e11.l(x32.i(emptyModifier, size), shape);
                long background;
                // Without a color, the fill comes from colors.g, and the icon below is tinted
                // colors.h instead of ds.c.
                if (colorValue != null) {
                    background = colorValue.a;
                } else {
                    background = colors.g;
                }
                s51 boxModifier = qv.l(clipped, background, backgroundShape);
                y31 measurePolicy = ok.c(contentAlignment, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                s51 materialized = n4.M(composer, boxModifier);
                cx.c.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ew0.A0(setPolicy, composer, measurePolicy);
                ew0.A0(setLocals, composer, locals);
                ew0.A0(setKeyHash, composer, keyHash);
                ew0.q0(composer, hashUpdater);
                ew0.A0(setModifier, composer, materialized);
                // The icon is drawn at half the tile (18.0F at the default size), and only the
                // icon slot (dirty & 0xe) is forwarded to renderTimer.
                CellUtil.renderTimer(icon, colorValue != null ? ds.c : colors.h, x32.i(emptyModifier, size / 2.0F), composer,
                        dirty & 0xe);
                composer.end(true);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When composer.endRestartGroup() returns a scope, its d field gets an ev0 holding the resolved color,
        // image and size plus the caller's original changed and defaults, not dirty.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AvatarBlockRestart(icon, colorValue, imageValue, size, changed, defaults);
        }
    }

    /**
     * Full-width rounded row with three parts: AvatarBlock at its default size, a column with the
     * title and an optional subtitle, then trailing content. Defaults bits 0x10, 0x20, 0x40 and
     * 0x80 make iconColor, image and subtitleColor null and trailing r31.j. icon, title, subtitle
     * and onClick have no default.
     */
    public static final void ListRow(ToolIcon icon, String title, String subtitle, ContentSlot3 onClick, ds iconColor, byte[] image,
            ds subtitleColor, ComposeFunction trailing, Composer composer, int changed, int defaults) {
        // icon and title must be non-null; subtitle and onClick may be null.
        icon.getClass();
        title.getClass();
        composer.startRestartGroup(520213388);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(subtitle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(onClick) ? 2048 : 1024;
        }
        int iconColorDefault = defaults & 0x10;
        ds iconColorValue;
        if (iconColorDefault != 0) {
            dirty |= 0x6000;
            iconColorValue = iconColor;
        } else if ((changed & 0x6000) == 0) {
            iconColorValue = iconColor;
            dirty |= composer.changedInstance(iconColor) ? 16384 : 8192;
        } else {
            iconColorValue = iconColor;
        }
        int imageDefault = defaults & 0x20;
        byte[] imageValue;
        if (imageDefault != 0) {
            dirty |= 0x30000;
            imageValue = image;
        } else if ((0x30000 & changed) == 0) {
            imageValue = image;
            dirty |= composer.changed(image) ? 131072 : 65536;
        } else {
            imageValue = image;
        }
        int subtitleColorDefault = defaults & 0x40;
        ds subtitleColorValue;
        if (subtitleColorDefault != 0) {
            dirty |= 0x180000;
            subtitleColorValue = subtitleColor;
        } else if ((0x180000 & changed) == 0) {
            subtitleColorValue = subtitleColor;
            dirty |= composer.changedInstance(subtitleColor) ? 1048576 : 524288;
        } else {
            subtitleColorValue = subtitleColor;
        }
        int trailingDefault = defaults & 0x80;
        ComposeFunction trailingValue;
        if (trailingDefault != 0) {
            dirty |= 0xc00000;
            trailingValue = trailing;
        } else if ((0xc00000 & changed) == 0) {
            trailingValue = trailing;
            dirty |= composer.changed(trailing) ? 8388608 : 4194304;
        } else {
            trailingValue = trailing;
        }
        // There are eight slots: 0x492493 keeps bit 0 and each slot's low bit, and 4793490 is
        // 0x492492.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            iconColorValue = iconColorDefault != 0 ? null : iconColorValue;
            imageValue = imageDefault != 0 ? null : imageValue;
            if (subtitleColorDefault != 0) {
                subtitleColorValue = null;
            }
            if (trailingDefault != 0) {
                trailingValue = r31.j;
            }
            ps colors = (ps) composer.consume(ThemeLocals.colors);
            s51 clickModifier = p51.a;
            s51 background = qv.l(e11.l(x32.c(clickModifier, 1.0F), ct1.a(10.0F)), colors.d, fh2.J);
            // A null onClick leaves the row without a click modifier. Otherwise fh2.p with role
            // rs1(0) is chained after the background through background.c.
            if (onClick != null) {
                clickModifier = fh2.p(clickModifier, false, null, new rs1(0), onClick, 11);
            }
            s51 rowModifier = kj1.S(x32.g(background.c(clickModifier), 48.0F, 0.0F, 2), 10.0F, 8.0F);
            pj verticalAlignment = p2.q;
            gt1 rowPolicy = ft1.a(new mg(10.0F, true, new db((byte) 2)), verticalAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            s51 materialized = n4.M(composer, rowModifier);
            cx.c.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ContentSlot3 nodeFactory = ix0.X;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            x4 setPolicy = p2.G;
            ew0.A0(setPolicy, composer, rowPolicy);
            x4 setLocals = p2.F;
            ew0.A0(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            x4 setKeyHash = p2.H;
            ew0.A0(setKeyHash, composer, boxedKeyHash);
            bg hashUpdater = p2.I;
            ew0.q0(composer, hashUpdater);
            x4 setModifier = p2.E;
            ew0.A0(setModifier, composer, materialized);
            int shifted = dirty >> 9;
            // Flags for AvatarBlock: dirty & 0xe keeps the icon in slot 0. dirty >> 9 moves
            // iconColor from bits 13-15 to bits 4-6 and image from bits 16-18 to bits 7-9,
            // matching AvatarBlock's order. defaults 8 marks size, so the avatar is 36.0F and the
            // 0.0F passed is replaced.
            AvatarBlock(icon, iconColorValue, imageValue, 0.0F, composer, shifted & 0x380 | (dirty & 0xe | shifted & 0x70), 8);
            yx0 weight = new yx0(1.0F, true);
            ss columnPolicy = qs.a(js2.b, p2.s, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            // The column's modifier is just this yx0 value, with no other chained modifiers.
            s51 columnMaterialized = n4.M(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ew0.A0(setPolicy, composer, columnPolicy);
            ew0.A0(setLocals, composer, columnLocals);
            // a3.s receives the key hash, setKeyHash and hashUpdater that other nodes pass to two
            // separate ew0 calls.
            a3.s(columnKeyHash, composer, setKeyHash, composer, hashUpdater);
            ew0.A0(setModifier, composer, columnMaterialized);
            // dirty >> 3 & 0xe moves the title slot (bits 4-6) into slot 0 for df2.b; the subtitle
            // below does the same with dirty >> 6 for its slot at bits 7-9.
            df2.b(title, null, colors.e, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.rowTitle, composer,
                    dirty >> 3 & 0xe, 12582912, 131066);
            // A null subtitle draws nothing, but its branch still opens a group. A null
            // subtitleColor falls back to colors.f.
            if (subtitle != null) {
                composer.startReplaceGroup(950601879);
                df2.b(subtitle, null, subtitleColorValue != null ? subtitleColorValue.a : colors.f, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, Fonts.rowSubtitle, composer, dirty >> 6 & 0xe, 12582912, 131066);
            } else {
                composer.startReplaceGroup(-596046512);
            }
            // composer.end(false) closes the subtitle group and composer.end(true) closes the column,
            // so trailing is emitted inside the row, which the last composer.end(true) closes.
            composer.end(false);
            composer.end(true);
            // trailing is parameter 7 at bits 22-24, so dirty >> 21 & 0xe hands its slot over as
            // slot 0.
            trailingValue.invoke(composer, dirty >> 21 & 0xe);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ListRowRestart(icon, title, subtitle, onClick, iconColorValue, imageValue, subtitleColorValue, trailingValue,
                    changed, defaults);
        }
    }

    /**
     * Shows first and second in one of two ways. When sideBySide is true, they sit in a full-width
     * row of two boxes built the same way. Otherwise they are placed one after the other with no
     * wrapping node. alignment goes to ft1.a and defaults to p2.q under defaults bit 8.
     */
    public static final void AdaptivePair(boolean sideBySide, ow first, ow second, pj alignment, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-1980509397);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(sideBySide) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(first) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(second) ? 256 : 128;
        }
        int alignmentDefault = defaults & 8;
        pj alignmentValue;
        if (alignmentDefault != 0) {
            dirty |= 0xc00;
            alignmentValue = alignment;
        } else if ((changed & 0xc00) == 0) {
            alignmentValue = alignment;
            dirty |= composer.changedInstance(alignment) ? 2048 : 1024;
        } else {
            alignmentValue = alignment;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (alignmentDefault != 0) {
                alignmentValue = p2.q;
            }
            // Each branch opens a group with its own composer.e0 key and closes it with the
            // trailing composer.end(false).
            if (sideBySide) {
                composer.startReplaceGroup(-599011898);
                p51 emptyModifier = p51.a;
                float firstWeight = 1.0F;
                s51 rowModifier = x32.c(emptyModifier, 1.0F);
                mg arrangement = new mg(12.0F, true, new db((byte) 2));
                int shifted = dirty >> 3;
                // Flag trace: shifted = dirty >> 3 moves the alignment slot from bits 10-12 to
                // bits 7-9. After & 0x380 | 0x36, the >> 3 & 0x70 step lands it in slot 1. The | 6
                // then marks slot 0, the arrangement, with both bits.
                gt1 rowPolicy = ft1.a(arrangement, alignmentValue, composer, (shifted & 0x380 | 0x36) >> 3 & 0x70 | 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                s51 materialized = n4.M(composer, rowModifier);
                cx.c.getClass();
                composer.startReusableNode();
                boolean inserting = composer.inserting;
                ContentSlot3 nodeFactory = ix0.X;
                if (inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                x4 setPolicy = p2.G;
                ew0.A0(setPolicy, composer, rowPolicy);
                x4 setLocals = p2.F;
                ew0.A0(setLocals, composer, locals);
                Integer boxedKeyHash = keyHash;
                x4 setKeyHash = p2.H;
                ew0.A0(setKeyHash, composer, boxedKeyHash);
                bg hashUpdater = p2.I;
                ew0.q0(composer, hashUpdater);
                x4 setModifier = p2.E;
                ew0.A0(setModifier, composer, materialized);
                if (!(1.0F > 0.0)) {
                    po0.a("invalid weight; must be greater than zero");
                }
                // Both slots are built with the same 1.0F value and alignment p2.g, so neither
                // side is given more than the other.
                yx0 firstSlot = new yx0(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : firstWeight, true);
                Alignment boxAlignment = p2.g;
                y31 firstPolicy = ok.c(boxAlignment, false);
                int firstKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap firstLocals = composer.currentCompositionLocalMap();
                s51 firstMaterialized = n4.M(composer, firstSlot);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ew0.A0(setPolicy, composer, firstPolicy);
                ew0.A0(setLocals, composer, firstLocals);
                a3.s(firstKeyHash, composer, setKeyHash, composer, hashUpdater);
                ew0.A0(setModifier, composer, firstMaterialized);
                // shifted & 0xe is first's slot (bits 4-6) moved to slot 0; second uses dirty >> 6
                // & 0xe for its slot at bits 7-9.
                first.f(composer, shifted & 0xe);
                composer.end(true);
                float secondWeight = 1.0F;
                if (!(1.0F > 0.0)) {
                    po0.a("invalid weight; must be greater than zero");
                }
                yx0 secondSlot = new yx0(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : secondWeight, true);
                y31 secondPolicy = ok.c(boxAlignment, false);
                int secondKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap secondLocals = composer.currentCompositionLocalMap();
                s51 secondMaterialized = n4.M(composer, secondSlot);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ew0.A0(setPolicy, composer, secondPolicy);
                ew0.A0(setLocals, composer, secondLocals);
                a3.s(secondKeyHash, composer, setKeyHash, composer, hashUpdater);
                ew0.A0(setModifier, composer, secondMaterialized);
                second.f(composer, dirty >> 6 & 0xe);
                composer.end(true);
                // These calls close the second box, then the row, then the sideBySide group, in
                // that order.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1389282001);
                // In the stacked branch no node wraps the two, so where they land depends on the
                // caller's layout.
                first.f(composer, dirty >> 3 & 0xe);
                second.f(composer, dirty >> 6 & 0xe);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AdaptivePairRestart(sideBySide, first, second, alignmentValue, changed, defaults);
        }
    }

    /**
     * Hands br.c an xu0 built from a scroll state obtained here, the title, onBack, colors,
     * content and footer, with the modifier applied to br.c itself. A ee object keyed on scrollKey
     * is passed to fr0.h each pass.
     */
    public static final void ScrollablePanel(String title, ContentSlot3 onBack, s51 modifier, Object scrollKey, float headerHeight,
            ow content, ow footer, Composer composer, int changed) {
        title.getClass();
        onBack.getClass();
        composer.startRestartGroup(1405708895);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(modifier) ? 256 : 128;
        }
        // The headerHeight slot (bits 13-15) is always ORed with 0x6000 here, whatever the caller
        // put in that slot of changed.
        int dirtyAll = ((changed & 0xc00) == 0 ? dirty | (composer.changed(scrollKey) ? 2048 : 1024) : dirty) | 0x6000;
        if ((0x30000 & changed) == 0) {
            dirtyAll |= composer.changed(content) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirtyAll |= composer.changed(footer) ? 1048576 : 524288;
        }
        // 0x92493 covers bit 0 and the low bits of seven slots, and 599186 is 0x92492.
        if (composer.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            ps colors = (ps) composer.consume(ThemeLocals.colors);
            ScrollableState scrollState = h30.F(composer);
            // The ee object captures scrollState, so it is rebuilt when composer.f reports the
            // state differs, as well as on first use.
            boolean scrollChanged = composer.changedInstance(scrollState);
            Object resetEffect = composer.rememberedValue();
            if (scrollChanged || resetEffect == Composer.EMPTY) {
                resetEffect = new ee(scrollState, null, (byte) 1);
                composer.updateRememberedValue(resetEffect);
            }
            // Runs again whenever scrollKey changes.
            fr0.h((ComposeFunction) resetEffect, composer, scrollKey);
            // Only the modifier slot is forwarded: dirtyAll >> 6 & 0xe moves bits 7-9 to slot 0,
            // and 0x30 marks the lambda slot.
            br.c(modifier, r31.k0(1439077466, new xu0(150.0F, scrollState, footer, colors, title, onBack, content), composer),
                    composer, dirtyAll >> 6 & 0xe | 0x30, 0);
            headerHeight = 150.0F;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // yu0 receives headerHeight as it stands after the branch, together with the caller's
            // changed value.
            scope.block = new ScrollablePanelRestart(title, onBack, modifier, scrollKey, headerHeight, content, footer, changed);
        }
    }

    /**
     * Labelled stepped slider over options. The top row shows label and valueLabel applied to
     * value, and the slider sits at value's index in options. Moving the slider goes through a w8
     * wrapper holding options, value and onValueChange.
     */
    public static final void InitialAction(String label, List options, Number value, ThreeArgFunction valueLabel, Command onValueChange,
            Composer composer, int changed) {
        label.getClass();
        options.getClass();
        onValueChange.getClass();
        composer.startRestartGroup(1219054107);
        // The first four slots are checked on every call, whatever changed holds; only
        // onValueChange honours its slot in changed.
        int dirty = (composer.changedInstance(label) ? 4 : 2) | changed | (composer.changed(options) ? 32 : 16) | (composer.changedInstance(value) ? 256 : 128)
                | (composer.changed(valueLabel) ? 2048 : 1024);
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(onValueChange) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ps colors = (ps) composer.consume(ThemeLocals.colors);
            // A value missing from options (indexOf returns -1) is shown at position 0; for
            // example, value 7 in [1, 2, 5] gives 0.
            int selectedIndex = options.indexOf(value);
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            // dirty >> 6 & 0x7e moves value's slot (bits 7-9) to slot 0 and valueLabel's slot
            // (bits 10-12) to slot 1, matching valueLabel.d's argument order.
            String valueText = (String) valueLabel.invoke(value, composer, dirty >> 6 & 0x7e);
            ss columnPolicy = qs.a(js2.b, p2.s, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            p51 emptyModifier = p51.a;
            s51 materialized = n4.M(composer, emptyModifier);
            cx.c.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ContentSlot3 nodeFactory = ix0.X;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            x4 setPolicy = p2.G;
            ew0.A0(setPolicy, composer, columnPolicy);
            x4 setLocals = p2.F;
            ew0.A0(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            x4 setKeyHash = p2.H;
            ew0.A0(setKeyHash, composer, boxedKeyHash);
            bg hashUpdater = p2.I;
            ew0.q0(composer, hashUpdater);
            x4 setModifier = p2.E;
            ew0.A0(setModifier, composer, materialized);
            s51 rowModifier = x32.c(emptyModifier, 1.0F);
            Object rowSemantics = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // th0(28) has no key, so it is created once and reused on every later pass.
            if (rowSemantics == empty) {
                rowSemantics = new th0((byte) 28);
                composer.updateRememberedValue(rowSemantics);
            }
            s51 labelRowModifier = f02.a(rowModifier, (Command) rowSemantics);
            pj verticalAlignment = p2.q;
            gt1 rowPolicy = ft1.a(js2.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            s51 rowMaterialized = n4.M(composer, labelRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ew0.A0(setPolicy, composer, rowPolicy);
            ew0.A0(setLocals, composer, rowLocals);
            a3.s(rowKeyHash, composer, setKeyHash, composer, hashUpdater);
            ew0.A0(setModifier, composer, rowMaterialized);
            long textColor = colors.e;
            zf2 labelStyle = Fonts.sliderLabel;
            yx0 weight = new yx0(1.0F, true);
            int labelDirty = dirty & 0xe;
            df2.b(label, weight, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                    labelDirty, 12582912, 131064);
            df2.b(valueText, null, colors.e, 0L, null, dg0.j, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                    1572864, 12582912, 131002);
            composer.end(true);
            float position = selectedIndex;
            // Positions run from 0 to size-1, and steps is size-2 floored at 0. Five options give
            // range 0..4 with 3 steps; one option gives range 0..0 with 0 steps.
            float maxPosition = options.size() - 1;
            tr range = new tr(0.0F, maxPosition);
            int stepsRaw = options.size() - 2;
            int steps = stepsRaw < 0 ? 0 : stepsRaw;
            // labelDirty == 4 means label's check was true. gv0 holds both label and valueText, so
            // a change to either rebuilds it.
            boolean semanticsChanged = labelDirty == 4 | composer.changedInstance(valueText);
            Object sliderSemantics = composer.rememberedValue();
            if (semanticsChanged || sliderSemantics == empty) {
                sliderSemantics = new gv0(label, valueText, (byte) 1);
                composer.updateRememberedValue(sliderSemantics);
            }
            s51 sliderModifier = f02.b(emptyModifier, false, (Command) sliderSemantics);
            h42 sliderDefaults = h42.a;
            long thumbColor = colors.g;
            long inactiveColor = colors.d;
            b42 sliderColors = h42.d(thumbColor, thumbColor, colors.h, inactiveColor, colors.f, composer, 992);
            // 0x380 == 256 means value's slot is 4 (4 << 6), and 0xe000 == 16384 means
            // onValueChange's slot is 4 (4 << 12). options is checked again with composer.h.
            boolean changeChanged = composer.changed(options) | (dirty & 0x380) == 256 | (0xe000 & dirty) == 16384;
            Object changeHandler = composer.rememberedValue();
            if (changeChanged || changeHandler == empty) {
                changeHandler = new w8(options, value, onValueChange, (byte) 16);
                composer.updateRememberedValue(changeHandler);
            }
            s42.a(position, (Command) changeHandler, sliderModifier, false, range, steps, null, sliderColors, null, composer, 0,
                    328);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InitialActionRestart(label, options, value, valueLabel, onValueChange, changed);
        }
    }

    /**
     * Labelled percent slider. The top row shows label and a formatted percent, and the slider
     * moves over 0..1. While a drag is in progress it follows a local position kept here rather
     * than the percent passed in. Changes go to z10 and the end of a change goes to nv0.
     */
    public static final void PercentSlider(String label, int percent, Command onPercentChange, ContentSlot3 onChangeFinished,
            Composer composer, int changed) {
        label.getClass();
        onPercentChange.getClass();
        onChangeFinished.getClass();
        composer.startRestartGroup(1245733040);
        // All four slots are checked on every call; changed only contributes its own bits through
        // the OR.
        int dirty = changed | (composer.changedInstance(label) ? 4 : 2) | (composer.changed(percent) ? 32 : 16)
                | (composer.changed(onPercentChange) ? 256 : 128) | (composer.changed(onChangeFinished) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ps colors = (ps) composer.consume(ThemeLocals.colors);
            Object[] formatArgs = new Object[1];
            // The value from tt0.n(percent, 0, 100) feeds both the formatted text and the slider;
            // the position is that value over 100, so 45 gives 0.45.
            int clamped = tt0.n(percent, 0, 100);
            k92 percentFormat = (k92) p82.L0.getValue();
            formatArgs[0] = clamped;
            String percentText = cw0.F(percentFormat, formatArgs, composer);
            Object draggingValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // The dragging flag starts as Boolean.FALSE and, having no key, is created only once.
            if (draggingValue == empty) {
                draggingValue = n31.L(Boolean.FALSE);
                composer.updateRememberedValue(draggingValue);
            }
            c91 dragging = (c91) draggingValue;
            Object dragPositionValue = composer.rememberedValue();
            if (dragPositionValue == empty) {
                // dragPosition starts at the value's fraction but is stored only the first time;
                // in this code only the z10 handler receives it afterwards.
                gh1 initialPosition = new gh1(clamped / 100.0F);
                composer.updateRememberedValue(initialPosition);
                dragPositionValue = initialPosition;
            }
            gh1 dragPosition = (gh1) dragPositionValue;
            // While dragging, the slider follows the local position instead of the committed value.
            float position = ((Boolean) dragging.getValue()).booleanValue() ? dragPosition.g() : clamped / 100.0F;
            ss columnPolicy = qs.a(js2.b, p2.s, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            p51 emptyModifier = p51.a;
            s51 materialized = n4.M(composer, emptyModifier);
            cx.c.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ContentSlot3 nodeFactory = ix0.X;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            x4 setPolicy = p2.G;
            ew0.A0(setPolicy, composer, columnPolicy);
            x4 setLocals = p2.F;
            ew0.A0(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            x4 setKeyHash = p2.H;
            ew0.A0(setKeyHash, composer, boxedKeyHash);
            bg hashUpdater = p2.I;
            ew0.q0(composer, hashUpdater);
            x4 setModifier = p2.E;
            ew0.A0(setModifier, composer, materialized);
            s51 rowModifier = x32.c(emptyModifier, 1.0F);
            Object rowSemantics = composer.rememberedValue();
            if (rowSemantics == empty) {
                rowSemantics = new th0((byte) 24);
                composer.updateRememberedValue(rowSemantics);
            }
            s51 labelRowModifier = f02.a(rowModifier, (Command) rowSemantics);
            pj verticalAlignment = p2.q;
            gt1 rowPolicy = ft1.a(js2.a, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            s51 rowMaterialized = n4.M(composer, labelRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ew0.A0(setPolicy, composer, rowPolicy);
            ew0.A0(setLocals, composer, rowLocals);
            a3.s(rowKeyHash, composer, setKeyHash, composer, hashUpdater);
            ew0.A0(setModifier, composer, rowMaterialized);
            long textColor = colors.e;
            zf2 labelStyle = Fonts.sliderLabel;
            yx0 weight = new yx0(1.0F, true);
            int labelDirty = dirty & 0xe;
            df2.b(label, weight, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                    labelDirty, 12582912, 131064);
            df2.b(percentText, null, colors.e, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.value, composer,
                    0, 12582912, 131066);
            composer.end(true);
            // labelDirty == 4 means label's check was true; together with the percentText check it
            // decides whether gv0 is rebuilt.
            boolean labelChanged = labelDirty == 4;
            boolean semanticsChanged = composer.changedInstance(percentText) | labelChanged;
            Object sliderSemantics = composer.rememberedValue();
            if (semanticsChanged || sliderSemantics == empty) {
                sliderSemantics = new gv0(label, percentText, (byte) 0);
                composer.updateRememberedValue(sliderSemantics);
            }
            s51 sliderModifier = f02.b(emptyModifier, false, (Command) sliderSemantics);
            h42 sliderDefaults = h42.a;
            long thumbColor = colors.g;
            long inactiveColor = colors.d;
            // Two color arguments are 0L here, while InitialAction and SetupAction pass colors.h
            // and colors.f in those places.
            b42 sliderColors = h42.d(thumbColor, thumbColor, 0L, inactiveColor, 0L, composer, 1012);
            // The handler is rebuilt when the check on the percent value passes or
            // onPercentChange's slot is 4 (256 = 4 << 6). z10 captures the percent value,
            // onPercentChange, dragging and dragPosition.
            boolean changeChanged = composer.changed(clamped) | (dirty & 0x380) == 256;
            Object changeHandler = composer.rememberedValue();
            c91 draggingState;
            if (!changeChanged && changeHandler != empty) {
                draggingState = dragging;
            } else {
                changeHandler = new z10(clamped, onPercentChange, draggingState = dragging, dragPosition);
                composer.updateRememberedValue(changeHandler);
            }
            Command onChange = (Command) changeHandler;
            // An onChangeFinished slot of 2048 (4 << 9) rebuilds nv0, which holds onChangeFinished
            // and the same dragging state as z10.
            int finishedChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object finishedHandler = composer.rememberedValue();
            if (finishedChanged != 0 || finishedHandler == empty) {
                finishedHandler = new nv0(onChangeFinished, draggingState, (byte) 0);
                composer.updateRememberedValue(finishedHandler);
            }
            // null and 0 are passed where the option sliders give a range and a step count, and
            // the nv0 handler fills the slot they leave null.
            s42.a(position, onChange, sliderModifier, false, null, 0, (ContentSlot3) finishedHandler, sliderColors, null, composer, 0,
                    312);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PercentSliderRestart(label, percent, onPercentChange, onChangeFinished, changed);
        }
    }

    /**
     * Wraps first and second into content objects built once, then hands breakpoint and both
     * objects to fv0 inside a full-width fh2.a call.
     */
    public static final void SplitLayout(ow first, ow second, float breakpoint, Composer composer, int changed) {
        composer.startRestartGroup(-1434089123);
        // 0x93 covers bit 0, the low bits of first and second, and bit 7 of breakpoint's slot; 146
        // is 0x92.
        if (composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            // first and second are passed to n31.T on every pass. The wrappers below are built
            // once and capture firstState and secondState instead of the lambdas, so later content
            // arguments reach them only through those objects.
            c91 firstState = n31.T(first, composer);
            c91 secondState = n31.T(second, composer);
            Object firstValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (firstValue == empty) {
                g6 firstContent = new g6(firstState, (byte) 2);
                firstValue = n31.J(new ow(2044581578, true, firstContent));
                composer.updateRememberedValue(firstValue);
            }
            ComposeFunction firstMovable = (ComposeFunction) firstValue;
            Object secondValue = composer.rememberedValue();
            if (secondValue == empty) {
                g6 secondContent = new g6(secondState, (byte) 3);
                secondValue = n31.J(new ow(-1110647974, true, secondContent));
                composer.updateRememberedValue(secondValue);
            }
            ComposeFunction secondMovable = (ComposeFunction) secondValue;
            // fv0 receives breakpoint and both stored wrappers; the 3078 and 6 flags are passed
            // unchanged on every pass.
            fh2.a(x32.c(p51.a, 1.0F), null, r31.k0(1751376711, new fv0(breakpoint, firstMovable, secondMovable), composer),
                    composer, 3078, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // hv0 receives breakpoint and the original lambdas, not the wrappers.
            scope.block = new SplitLayoutRestart(first, second, breakpoint, changed);
        }
    }

    public static final void listItem(ToolIcon icon, String title, String subtitle, ContentSlot3 onClick,
            ds iconColor, byte[] image, ds subtitleColor, ComposeFunction trailing, Composer composer, int changed,
            int defaults) {
        ListRow(icon, title, subtitle, onClick, iconColor, image, subtitleColor, trailing, composer, changed,
                defaults);
    }

    public static final void listRow(ToolIcon icon, String title, String subtitle, ContentSlot3 onClick,
            ds iconColor, byte[] image, ds subtitleColor, ComposeFunction trailing, Composer composer, int changed,
            int defaults) {
        ListRow(icon, title, subtitle, onClick, iconColor, image, subtitleColor, trailing, composer, changed,
                defaults);
    }

    public static final void choiceRow(String label, List options, Number value, ThreeArgFunction valueLabel,
            Command onValueChange, Composer composer, int changed) {
        InitialAction(label, options, value, valueLabel, onValueChange, composer, changed);
    }

    public static final void renderSlider(String label, List options, Number value, ThreeArgFunction valueLabel,
            Command onValueChange, Composer composer, int changed) {
        InitialAction(label, options, value, valueLabel, onValueChange, composer, changed);
    }

    public static final void renderPercentBar(String label, int percent, Command onPercentChange,
            ContentSlot3 onChangeFinished, Composer composer, int changed) {
        PercentSlider(label, percent, onPercentChange, onChangeFinished, composer, changed);
    }

    public static final void renderComparison(ow first, ow second, float breakpoint, Composer composer,
            int changed) {
        SplitLayout(first, second, breakpoint, composer, changed);
    }

    public static final void renderTwoPanelCard(ow first, ow second, float breakpoint, Composer composer,
            int changed) {
        SplitLayout(first, second, breakpoint, composer, changed);
    }

    public static final void settingRow(boolean sideBySide, ow first, ow second, pj alignment, Composer composer,
            int changed, int defaults) {
        AdaptivePair(sideBySide, first, second, alignment, composer, changed, defaults);
    }

    public static final void renderAvatar(Series icon, ds color, byte[] image, float size, Composer composer,
            int changed, int defaults) {
        AvatarBlock((ToolIcon) icon, color, image, size, composer, changed, defaults);
    }

    public static final void switchRow(String text, boolean selected, s51 modifier, Command onToggle,
            Composer composer, int changed) {
        SelectableChip(text, selected, modifier, onToggle, composer, changed);
    }

    public static final void renderToggleItem(String text, boolean selected, s51 modifier, Command onToggle,
            Composer composer, int changed) {
        SelectableChip(text, selected, modifier, onToggle, composer, changed);
    }
}
