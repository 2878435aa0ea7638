/*
 * Builds the app's reusable Compose UI pieces: avatar tiles, labelled buttons, option chips,
 * section headers, list rows, sliders, a dialog overlay and layout wrappers. Every composable here
 * follows one protocol. It folds the per-parameter bits of changed and defaults into a local dirty
 * mask. It passes that mask to composer.V, which picks between running the body and calling
 * composer.Y. It fills in default values only inside the body, emits its nodes through a fixed
 * sequence of setter calls, and finally stores its arguments on the scope returned by
 * composer.endRestartGroup(). Handlers and derived values are read from composer.rememberedValue() and replaced through
 * composer.m0 only when a key check is true or the read value is Composer.EMPTY. Some pieces call others:
 * ListRow uses AvatarBlock, LabelBlock uses AutoSizeText, and measureTextWidth feeds the width
 * pairs in SelectableContent.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * All members are static, so no method here needs an instance of the class.
 */
public abstract class UiComponents extends PageUiKt {
    /**
     * Both spacings are 6.0F, assigned in the static block below; spacingHorizontal is passed to
     * kj1.S for every chip in SelectableContent.
     */
    public static final float spacingHorizontal;
    public static final float spacingVertical;

    static {
        spacingHorizontal = 6.0F;
        spacingVertical = 6.0F;
    }

    /**
     * Clickable row with an optional icon followed by auto-sized text. selected swaps the
     * background, the content color and the font weight. enabled sets the alpha and is passed to
     * fh2.p. Defaults bits: 2 gives selected false, 4 gives enabled true, 8 gives icon null, and
     * 0x10 gives modifier p51.a.
     */
    public static final void LabelBlock(String text, boolean selected, boolean enabled, ToolIcon icon, s51 modifier,
            ContentSlot3 onClick, Composer composer, int changed, int defaults) {
        // A null text or onClick throws NullPointerException here, before any composer call.
        text.getClass();
        onClick.getClass();
        composer.startRestartGroup(-1063928998);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int selectedDefault = defaults & 2;
        if (selectedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        int iconDefault = defaults & 8;
        if (iconDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // A null icon is checked as ordinal -1, so switching from null to the first constant
            // (ordinal 0) still registers as different.
            dirty |= composer.changed(icon == null ? -1 : icon.ordinal()) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(modifier) ? 16384 : 8192;
        }
        // onClick is parameter 5 and owns bits 16-18; it has no default, so only the changed slot
        // decides whether composer.h is consulted.
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.changed(onClick) ? 131072 : 65536) : dirty;
        ToolIcon iconValue;
        s51 modifierValue;
        // 0x12493 keeps bit 0 plus the low bit of all six slots, and 74898 is 0x12492, the value
        // reached only when every slot carries its low bit.
        if (composer.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            if (selectedDefault != 0) {
                selected = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (iconDefault != 0) {
                iconValue = null;
            } else {
                iconValue = icon;
            }
            p51 emptyModifier = p51.a;
            if (modifierDefault != 0) {
                modifierValue = emptyModifier;
            } else {
                modifierValue = modifier;
            }
            ps colors = (ps) composer.consume(ThemeLocals.colors);
            long contentColor;
            // Selected rows use colors.h for icon and text over colors.g; unselected rows use
            // colors.e over colors.d.
            if (selected) {
                contentColor = colors.h;
            } else {
                contentColor = colors.e;
            }
            // Disabled labels are drawn at reduced alpha.
            s51 clipped = e11.l(r31.e(x32.c(modifierValue, 1.0F), !enabled ? 0.45F : 1.0F), ct1.a(10.0F));
            long background;
            if (selected) {
                background = colors.g;
            } else {
                background = colors.d;
            }
            s51 withBackground = qv.l(clipped, background, fh2.J);
            rs1 role = new rs1(0);
            // The onClick slot mask is 0x70000 and 131072 is 4 << 15. A new OnClickWrapper is
            // therefore built only when onClick's check took the true branch or the stored value
            // is still Composer.EMPTY.
            int onClickChanged = (0x70000 & dirtyAll) == 131072 ? 1 : 0;
            Object clickHandler = composer.rememberedValue();
            if (onClickChanged != 0 || clickHandler == Composer.EMPTY) {
                clickHandler = new OnClickWrapper(onClick, (byte) 0);
                composer.updateRememberedValue(clickHandler);
            }
            // enabled and the rs1(0) role go to fh2.p together with the stored wrapper, then 48.0F
            // goes to x32.g and 16.0F and 12.0F to kj1.S.
            s51 rowModifier = kj1.S(x32.g(fh2.p(withBackground, enabled, null, role, (ContentSlot3) clickHandler, 10), 48.0F, 0.0F, 2),
                    16.0F, 12.0F);
            pj verticalAlignment = p2.q;
            gt1 rowPolicy = ft1.a(new mg(12.0F, true, new db((byte) 2)), verticalAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            s51 materialized = n4.M(composer, rowModifier);
            cx.c.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ix0.X);
            } else {
                composer.useNode();
            }
            ew0.A0(p2.G, composer, rowPolicy);
            ew0.A0(p2.F, composer, locals);
            Integer boxedKeyHash = keyHash;
            ew0.A0(p2.H, composer, boxedKeyHash);
            ew0.q0(composer, p2.I);
            ew0.A0(p2.E, composer, materialized);
            // Both branches end with composer.end(false), so the group opened by composer.e0 is
            // closed whichever branch runs.
            if (iconValue == null) {
                composer.startReplaceGroup(384552346);
                composer.end(false);
            } else {
                composer.startReplaceGroup(384552347);
                // The icon is drawn at 20.0F in the same contentColor as the text.
                CellUtil.renderTimer(iconValue, contentColor, x32.i(emptyModifier, 20.0F), composer, 384);
                composer.end(false);
            }
            // The weight is dg0.j when selected and dg0.h otherwise. defaults 56 (0x38) marks
            // modifier, textAlign and maxLines as default, so AutoSizeText uses p51.a, null and
            // Integer.MAX_VALUE. Only the text slot (dirtyAll & 0xe) is forwarded.
            AutoSizeText(text, zf2.a(Fonts.button, 0L, 0L, selected ? dg0.j : dg0.h, null, 0L, 0L, null, 16777211),
                    contentColor, null, null, 0, composer, dirtyAll & 0xe, 56);
            composer.end(true);
        } else {
            // On a skipped pass the scope capture still needs values, so icon and modifier are
            // taken exactly as passed.
            composer.skipToGroupEnd();
            iconValue = icon;
            modifierValue = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The av0 capture receives the resolved selected and enabled values together with the
            // original changed and defaults.
            scope.block = new LabelBlockRestart(text, selected, enabled, iconValue, modifierValue, onClick, changed, defaults);
        }
    }

    /**
     * Row with an optional 15.0F icon tinted colors.g, followed by the title upper-cased in
     * Fonts.sectionHeader and colors.f. defaults bit 2 makes the icon null.
     */
    public static final void SectionHeader(String title, ToolIcon icon, Composer composer, int changed, int defaults) {
        title.getClass();
        composer.startRestartGroup(-1423949935);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int iconDefault = defaults & 2;
        if (iconDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(icon == null ? -1 : icon.ordinal()) ? 32 : 16;
        }
        ToolIcon iconValue;
        // There are two slots: 0x13 keeps bit 0 and both slots' low bits, and 18 is 0x12.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (iconDefault != 0) {
                iconValue = null;
            } else {
                iconValue = icon;
            }
            ps colors = (ps) composer.consume(ThemeLocals.colors);
            p51 emptyModifier = p51.a;
            s51 rowModifier = kj1.V(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            pj verticalAlignment = p2.q;
            gt1 rowPolicy = ft1.a(new mg(6.0F, true, new db((byte) 2)), verticalAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            s51 materialized = n4.M(composer, rowModifier);
            cx.c.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ix0.X);
            } else {
                composer.useNode();
            }
            ew0.A0(p2.G, composer, rowPolicy);
            ew0.A0(p2.F, composer, locals);
            Integer boxedKeyHash = keyHash;
            ew0.A0(p2.H, composer, boxedKeyHash);
            ew0.q0(composer, p2.I);
            ew0.A0(p2.E, composer, materialized);
            if (iconValue == null) {
                composer.startReplaceGroup(1605500543);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1605500544);
                CellUtil.renderTimer(iconValue, colors.g, x32.i(emptyModifier, 15.0F), composer, 384);
                composer.end(false);
            }
            // Locale.ROOT keeps the conversion independent of the device language, so an 'i' never
            // becomes a dotted capital under a Turkish locale. Only the displayed string is
            // upper-cased; the rc object below receives the original title.
            String upperTitle = title.toUpperCase(Locale.ROOT);
            upperTitle.getClass();
            long textColor = colors.f;
            zf2 headerStyle = Fonts.sectionHeader;
            // A title slot equal to 4 means its check took the true branch, which forces a new rc
            // object.
            int titleChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object semantics = composer.rememberedValue();
            if (titleChanged != 0 || semantics == Composer.EMPTY) {
                semantics = new rc(title, (byte) 3);
                composer.updateRememberedValue(semantics);
            }
            df2.b(upperTitle, f02.b(emptyModifier, false, (Command) semantics), textColor, 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, headerStyle, composer, 0, 12582912, 131064);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            iconValue = icon;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // l20 receives the resolved icon, which is null when the default bit was set.
            scope.block = new SectionHeaderRestart(title, iconValue, changed, defaults, (byte) 1);
        }
    }

    /**
     * DialogOverlay under the name the transit screens call it by.
     */
    public static final void renderActionDialog(String title, ContentSlot3 onDismiss, ToolIcon icon, float maxWidth,
            boolean closable, ContentSlot3 onBack, ComposeFunction headerAction, ComposeFunction footer, ow content,
            Composer composer, int changed, int defaults) {
        DialogOverlay(title, onDismiss, icon, maxWidth, closable, onBack, headerAction, footer, content, composer, changed,
                defaults);
    }

    /**
     * Full-screen overlay made of a clickable scrim behind a focusable panel whose content is
     * built by DialogPanelContent. Back and scrim clicks go to onBack when given, otherwise to onDismiss. A
     * focus requester is created once, attached to the panel and handed to a DialogFocusEffect. Defaults:
     * maxWidth 480.0F (bit 8), closable true (0x10), and onBack, headerAction and footer null
     * (0x20, 0x40, 0x80).
     */
    public static final void DialogOverlay(String title, ContentSlot3 onDismiss, ToolIcon icon, float maxWidth, boolean closable,
            ContentSlot3 onBack, ComposeFunction headerAction, ComposeFunction footer, ow content, Composer composer, int changed, int defaults) {
        title.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1064148698);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        ContentSlot3 dismissHandler = onDismiss;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // A null icon is checked as ordinal -1; icon has no default bit, so it is always taken
            // as passed.
            dirty |= composer.changed(icon == null ? -1 : icon.ordinal()) ? 256 : 128;
        }
        int maxWidthDefault = defaults & 8;
        if (maxWidthDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(maxWidth) ? 2048 : 1024;
        }
        int closableDefault = defaults & 0x10;
        if (closableDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(closable) ? 16384 : 8192;
        }
        int onBackDefault = defaults & 0x20;
        ContentSlot3 onBackValue;
        if (onBackDefault != 0) {
            dirty |= 0x30000;
            onBackValue = onBack;
        } else if ((0x30000 & changed) == 0) {
            onBackValue = onBack;
            dirty |= composer.changed(onBack) ? 131072 : 65536;
        } else {
            onBackValue = onBack;
        }
        int headerDefault = defaults & 0x40;
        ComposeFunction headerValue;
        if (headerDefault != 0) {
            dirty |= 0x180000;
            headerValue = headerAction;
        } else if ((0x180000 & changed) == 0) {
            headerValue = headerAction;
            dirty |= composer.changed(headerAction) ? 1048576 : 524288;
        } else {
            headerValue = headerAction;
        }
        int footerDefault = defaults & 0x80;
        if (footerDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(footer) ? 8388608 : 4194304;
        }
        // content is parameter 8 at bits 25-27 and has no default.
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(content) ? 67108864 : 33554432;
        }
        ComposeFunction finalHeader;
        ComposeFunction finalFooter;
        ContentSlot3 finalOnBack;
        // There are nine slots: 0x2492493 keeps bit 0 and every low bit, and 38347922 is
        // 0x2492492.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            if (maxWidthDefault != 0) {
                maxWidth = 480.0F;
            }
            boolean closableValue = closableDefault != 0 ? true : closable;
            if (onBackDefault != 0) {
                onBackValue = null;
            }
            if (headerDefault != 0) {
                headerValue = null;
            }
            ComposeFunction footerValue = footerDefault != 0 ? null : footer;
            ps colors = (ps) composer.consume(ThemeLocals.colors);
            // The same choice, onBack when non-null and otherwise onDismiss, is made again for the
            // scrim click below.
            BackHandlerKt.a(onBackValue == null ? dismissHandler : onBackValue, composer, 0);
            Object focusValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // The FocusRequester and the DialogFocusEffect that captures it are each stored once; fr0.h is given the
            // constant xk2.a as key, unlike ScrollablePanel, which passes scrollKey.
            if (focusValue == empty) {
                focusValue = new FocusRequester();
                composer.updateRememberedValue(focusValue);
            }
            FocusRequester focusRequester = (FocusRequester) focusValue;
            Object focusEffect = composer.rememberedValue();
            if (focusEffect == empty) {
                focusEffect = new DialogFocusEffect(focusRequester, null, (byte) 8);
                composer.updateRememberedValue(focusEffect);
            }
            ComposeFunction requestFocus = (ComposeFunction) focusEffect;
            Unit unit = Unit.INSTANCE;
            fr0.h(requestFocus, composer, unit);
            FillSizeModifier fillMaxSize = x32.c;
            y31 boxPolicy = ok.c(p2.k, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            s51 materialized = n4.M(composer, fillMaxSize);
            cx.c.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ix0.X);
            } else {
                composer.useNode();
            }
            ew0.A0(p2.G, composer, boxPolicy);
            ew0.A0(p2.F, composer, locals);
            Integer boxedKeyHash = keyHash;
            ew0.A0(p2.H, composer, boxedKeyHash);
            ew0.q0(composer, p2.I);
            ew0.A0(p2.E, composer, materialized);
            // Semi-transparent black scrim behind the panel.
            s51 scrim = qv.l(p2.A.k(), mi.e(1711276032), fh2.J);
            Object scrimSemantics = composer.rememberedValue();
            if (scrimSemantics == empty) {
                scrimSemantics = new th0((byte) 22);
                composer.updateRememberedValue(scrimSemantics);
            }
            // th0(22) and th0(23) are both stored once and applied around the click modifier, one
            // before and one after it.
            s51 scrimWithSemantics = n4.A(scrim, (Command) scrimSemantics);
            Object interactionSource = composer.rememberedValue();
            if (interactionSource == empty) {
                interactionSource = new SharedFlowHolder();
                composer.updateRememberedValue(interactionSource);
            }
            // A SharedFlowHolder stored once is passed to fh2.o along with the chosen back or dismiss
            // handler.
            s51 clickableScrim = fh2.o(scrimWithSemantics, (SharedFlowHolder) interactionSource, null, false,
                    onBackValue == null ? dismissHandler : onBackValue, 28);
            Object scrimClearSemantics = composer.rememberedValue();
            if (scrimClearSemantics == empty) {
                scrimClearSemantics = new th0((byte) 23);
                composer.updateRememberedValue(scrimClearSemantics);
            }
            // The scrim is emitted before the panel's br.c call, inside the same full-size box.
            ok.a(f02.a(clickableScrim, (Command) scrimClearSemantics), composer, 0);
            WeakHashMap insetsCache = qq2.w;
            wk2 insets = nw0.r(composer).l;
            // The panel modifier is assembled in this order: insets from nw0.r(composer).l, then
            // 12.0F through kj1.R, then maxWidth through x32.m, then focusRequester through mi.v.
            s51 panelModifier = mi.v(x32.m(kj1.R(qv.n0(p51.a, insets), 12.0F), maxWidth), focusRequester);
            Object panelSemantics = composer.rememberedValue();
            if (panelSemantics == empty) {
                panelSemantics = new th0((byte) 25);
                composer.updateRememberedValue(panelSemantics);
            }
            s51 focusablePanel = n4.A(panelModifier, (Command) panelSemantics).c(zd0.a);
            Object pointerHandler = composer.rememberedValue();
            if (pointerHandler == empty) {
                // DialogPanelPointerHandler.c is stored once and handed to va2.a with unit as its key.
                pointerHandler = DialogPanelPointerHandler.c;
                composer.updateRememberedValue(pointerHandler);
            }
            s51 pointerPanel = va2.a(focusablePanel, unit, (PointerInputEventHandler) pointerHandler);
            // A title slot of 4 rebuilds rc, which captures the title for the panel's f02.b call.
            int titleChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object titleSemantics = composer.rememberedValue();
            if (titleChanged != 0 || titleSemantics == empty) {
                titleSemantics = new rc(title, (byte) 4);
                composer.updateRememberedValue(titleSemantics);
            }
            boolean closableFinal;
            // finalHeader, finalFooter, closableFinal and finalOnBack are assigned inside the
            // argument list, so the scope capture after the branch sees the resolved defaults.
            br.c(f02.b(pointerPanel, false, (Command) titleSemantics),
                    r31.k0(2009886289, new DialogPanelContent(finalHeader = headerValue, finalFooter = footerValue,
                            closableFinal = closableValue, finalOnBack = onBackValue, icon, colors, title, onDismiss, content),
                            composer),
                    composer, 48, 0);
            composer.end(true);
            // closable is overwritten so that dv0 records the resolved value, true when the
            // default bit was set.
            closable = closableFinal;
        } else {
            composer.skipToGroupEnd();
            // On a skipped pass, footer, onBack and headerAction are passed to dv0 as received.
            finalFooter = footer;
            finalOnBack = onBackValue;
            finalHeader = headerValue;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DialogOverlayRestart(title, onDismiss, icon, maxWidth, closable, finalOnBack, finalHeader, finalFooter, content,
                    changed, defaults);
        }
    }

    /**
     * Forwards text, enabled, checked and an OnClickWrapper-wrapped onClick to br.a. enabled defaults to true
     * (bit 2) and checked to false (bit 4).
     */
    public static final void DialogBlock(String text, boolean enabled, boolean checked, ContentSlot3 onClick, Composer composer,
            int changed, int defaults) {
        text.getClass();
        onClick.getClass();
        composer.startRestartGroup(-1447904493);
        // text and enabled are checked on every call; changed is consulted only for the checked
        // and onClick slots.
        int dirty = (composer.changedInstance(text) ? 4 : 2) | changed;
        int enabledDefault = defaults & 2;
        int dirtyAll;
        if (enabledDefault != 0) {
            dirtyAll = dirty | 0x30;
        } else {
            dirtyAll = dirty | (composer.changed(enabled) ? 32 : 16);
        }
        int checkedDefault = defaults & 4;
        if (checkedDefault != 0) {
            dirtyAll |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirtyAll |= composer.changed(checked) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyAll |= composer.changed(onClick) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            checked = checkedDefault != 0 ? false : checked;
            // An onClick slot of 2048 (4 << 9) rebuilds the OnClickWrapper, which uses byte 1 where
            // LabelBlock uses byte 0.
            int onClickChanged = (dirtyAll & 0x1c00) == 2048 ? 1 : 0;
            Object clickHandler = composer.rememberedValue();
            if (onClickChanged != 0 || clickHandler == Composer.EMPTY) {
                clickHandler = new OnClickWrapper(onClick, (byte) 1);
                composer.updateRememberedValue(clickHandler);
            }
            // dirtyAll & 0x3fe passes the slots of text, enabled and checked (bits 1-9) and leaves
            // the handler's slot zero.
            br.a(text, enabled, checked, (ContentSlot3) clickHandler, composer, dirtyAll & 0x3fe, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConfigLambda(text, enabled, checked, onClick, changed, defaults);
        }
    }

    /**
     * Full-width fr0.g layout whose two mg arrangements both use 8.0F. The content is wrapped in a
     * FlowSectionContent inside an r31.k0 lambda.
     */
    public static final void FlowSection(ow content, Composer composer, int changed) {
        composer.startRestartGroup(-1456471206);
        // This is a single-parameter check: (changed & 3) != 2 is true unless, of the two lowest
        // bits, only bit 1 is set.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            s51 flowModifier = x32.c(p51.a, 1.0F);
            oj horizontalAlignment = p2.u;
            fr0.g(flowModifier, new mg(8.0F, true, new AlignmentArrangement(horizontalAlignment)), new mg(8.0F, true, new db((byte) 2)), null, 0,
                    0, r31.k0(-1201857579, new FlowSectionContent(content, (byte) 1), composer), composer, 1573302, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FlowSectionRestart(content, changed);
        }
    }

    /**
     * Column over the given modifier, passed to h30.R with a state from h30.F, using a 10.0F mg
     * arrangement. The content is called with flags 6.
     */
    public static final void ScrollColumn(s51 modifier, ComposeFunction content, Composer composer, int changed) {
        // Both arguments are required; a null modifier or content throws NullPointerException
        // before any composer call.
        modifier.getClass();
        content.getClass();
        composer.startRestartGroup(2036455140);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only modifier is examined here. content's slot (bits 4-6) comes straight from changed,
        // so whether 0x13 equals 18 depends on the caller for that bit.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            s51 scrollModifier = h30.R(modifier, h30.F(composer), 14);
            ss columnPolicy = qs.a(new mg(10.0F, true, new db((byte) 2)), p2.s, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            s51 materialized = n4.M(composer, scrollModifier);
            cx.c.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ix0.X);
            } else {
                composer.useNode();
            }
            ew0.A0(p2.G, composer, columnPolicy);
            ew0.A0(p2.F, composer, locals);
            Integer boxedKeyHash = keyHash;
            ew0.A0(p2.H, composer, boxedKeyHash);
            ew0.q0(composer, p2.I);
            ew0.A0(p2.E, composer, materialized);
            content.invoke(composer, 6);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeAction(modifier, content, changed);
        }
    }

    /**
     * Text that can shrink itself. Four stored values (fontScale, measured, searchScale and
     * lastWidth) are reset whenever the text or style slot is 4. A layout callback, AutoSizeTextLayoutCallback, receives
     * all four together with the measurer and the base style. Any fontScale below 1.0F scales the
     * font size down before drawing. Defaults: modifier p51.a (bit 8), textAlign null (0x10),
     * maxLines Integer.MAX_VALUE (0x20).
     */
    public static final void AutoSizeText(String text, zf2 style, long color, s51 modifier, xb2 textAlign, int maxLines,
            Composer composer, int changed, int defaults) {
        text.getClass();
        composer.startRestartGroup(-1903797332);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(style) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // color is a long and is checked with composer.e; it has no default bit.
            dirty |= composer.changed(color) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(modifier) ? 2048 : 1024;
        }
        int alignDefault = defaults & 0x10;
        xb2 alignValue;
        if (alignDefault != 0) {
            dirty |= 0x6000;
            alignValue = textAlign;
        } else if ((changed & 0x6000) == 0) {
            alignValue = textAlign;
            dirty |= composer.changedInstance(textAlign) ? 16384 : 8192;
        } else {
            alignValue = textAlign;
        }
        int maxLinesDefault = defaults & 0x20;
        if (maxLinesDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(maxLines) ? 131072 : 65536;
        }
        s51 modifierValue;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            if (modifierDefault != 0) {
                modifierValue = p51.a;
            } else {
                modifierValue = modifier;
            }
            if (alignDefault != 0) {
                alignValue = null;
            }
            // Without an explicit maxLines, the limit is Integer.MAX_VALUE, so the line count does
            // not cap the text.
            maxLines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
            nf2 measurer = pt0.q0(0, 1, composer);
            int textDirty = dirty & 0xe;
            int styleDirty = dirty & 0x70;
            // All remembered sizing state is reset when the text or the style changes.
            int scaleKeyChanged = (textDirty == 4 ? 1 : 0) | (styleDirty == 32 ? 1 : 0);
            // fontScale starts at 1.0F; measured (false), searchScale (1.0F) and lastWidth (-1)
            // are created the same way under the same key.
            Object scaleValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (scaleKeyChanged != 0 || scaleValue == empty) {
                scaleValue = new gh1(1.0F);
                composer.updateRememberedValue(scaleValue);
            }
            gh1 fontScale = (gh1) scaleValue;
            int measuredKeyChanged = (styleDirty == 32 ? 1 : 0) | (textDirty == 4 ? 1 : 0);
            Object measuredValue = composer.rememberedValue();
            if (measuredKeyChanged != 0 || measuredValue == empty) {
                measuredValue = n31.L(Boolean.FALSE);
                composer.updateRememberedValue(measuredValue);
            }
            c91 measured = (c91) measuredValue;
            int searchKeyChanged = (styleDirty == 32 ? 1 : 0) | (textDirty == 4 ? 1 : 0);
            Object searchValue = composer.rememberedValue();
            if (searchKeyChanged != 0 || searchValue == empty) {
                searchValue = new gh1(1.0F);
                composer.updateRememberedValue(searchValue);
            }
            gh1 searchScale = (gh1) searchValue;
            int widthKeyChanged = (textDirty == 4 ? 1 : 0) | (styleDirty == 32 ? 1 : 0);
            Object widthValue = composer.rememberedValue();
            if (widthKeyChanged != 0 || widthValue == empty) {
                widthValue = n31.L(-1);
                composer.updateRememberedValue(widthValue);
            }
            c91 lastWidth = (c91) widthValue;
            zf2 scaledStyle;
            // Only a fontScale below 1.0F restyles the text. The new size is scale times
            // cg2.c(fontSize), with fontSize's bits 32-39 kept through the mask. So 0.8 applied to
            // a value of 20 gives 16 under the same upper bits. At 1.0F the given style is used
            // unchanged.
            if (fontScale.g() < 1.0F) {
                long fontSize = style.getFontSize();
                float scale = fontScale.g();
                cw0.g(fontSize);
                scaledStyle = zf2.a(style, 0L, cw0.C(scale * cg2.c(fontSize), fontSize & 0xff00000000L), null, null, 0L, 0L,
                        null, 16777213);
            } else {
                scaledStyle = style;
            }
            boolean measuredChanged = composer.changedInstance(measured);
            Object drawHandler = composer.rememberedValue();
            if (measuredChanged || drawHandler == empty) {
                // AutoSizeTextDrawBlock captures only measured, so it is rebuilt only when composer.f reports
                // measured differs, or on first use.
                drawHandler = new AutoSizeTextDrawBlock(measured, (byte) 2);
                composer.updateRememberedValue(drawHandler);
            }
            s51 textModifier = h30.n(modifierValue, (Command) drawHandler);
            // AutoSizeTextLayoutCallback captures text, style, the measurer and all four states, so it is rebuilt when
            // any check on them passes or when the text or style slot is 4.
            boolean layoutChanged = composer.changedInstance(measured) | composer.changedInstance(lastWidth) | composer.changedInstance(searchScale) | textDirty == 4
                    | composer.changedInstance(measurer) | styleDirty == 32 | composer.changedInstance(fontScale);
            Object layoutHandler = composer.rememberedValue();
            if (layoutChanged || layoutHandler == empty) {
                // AutoSizeTextLayoutCallback receives the original style, not scaledStyle, so each layout works from the
                // base font size.
                AutoSizeTextLayoutCallback onLayout = new AutoSizeTextLayoutCallback(text, measured, lastWidth, searchScale, measurer, style, fontScale);
                composer.updateRememberedValue(onLayout);
                layoutHandler = onLayout;
            }
            df2.b(text, textModifier, color, 0L, null, null, null, 0L, alignValue, 0L, 2, false, maxLines, 0,
                    (Command) layoutHandler, scaledStyle, composer, dirty & 0x38e, dirty >> 12 & 0xe | 0x180 | dirty >> 3 & 0xe000,
                    44024);
        } else {
            composer.skipToGroupEnd();
            // On a skipped pass, modifier is captured as passed; alignValue already holds the
            // caller's textAlign.
            modifierValue = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AutoSizeTextRestart(text, style, color, modifierValue, alignValue, maxLines, changed, defaults);
        }
    }

    /**
     * Returns whether the widths at indices, plus one gap between each pair of neighbours, fit in
     * maxWidth. For widths [40, 30, 50], indices [0, 2] and gap 6, the total is 90 and one gap
     * adds 6. The result, 96, gives true for maxWidth 100 and false for 95. Empty indices give 0
     * plus -gap. An index outside widths throws IndexOutOfBoundsException, and the int sum wraps
     * on overflow.
     */
    public static final boolean isWithinLimit(int gap, int maxWidth, ArrayList widths, List indices) {
        Iterator iterator = indices.iterator();
        int total = 0;
        while (iterator.hasNext()) {
            // Each element of indices and widths is read through Number.intValue, so both lists
            // may hold any Number subtype, and fractional values are truncated.
            total += ((Number) widths.get(((Number) iterator.next()).intValue())).intValue();
        }
        return (indices.size() - 1) * gap + total <= maxWidth;
    }

    // The same pieces under the names other screens call them by; each draws the piece it names,
    // whose parameters it takes in the same order, so change and default bits pass through.

    public static final void panel(String title, ContentSlot3 onDismiss, ToolIcon icon, float maxWidth,
            boolean closable, ContentSlot3 onBack, ComposeFunction headerAction, ComposeFunction footer, ow content,
            Composer composer, int changed, int defaults) {
        DialogOverlay(title, onDismiss, icon, maxWidth, closable, onBack, headerAction, footer, content, composer,
                changed, defaults);
    }

    public static final void showOptionDialog(String title, ContentSlot3 onDismiss, ToolIcon icon, float maxWidth,
            boolean closable, ContentSlot3 onBack, ComposeFunction headerAction, ComposeFunction footer, ow content,
            Composer composer, int changed, int defaults) {
        DialogOverlay(title, onDismiss, icon, maxWidth, closable, onBack, headerAction, footer, content, composer,
                changed, defaults);
    }

    public static final void renderHeading(String title, Series icon, Composer composer, int changed,
            int defaults) {
        SectionHeader(title, (ToolIcon) icon, composer, changed, defaults);
    }

    public static final void sectionHeader(String title, ToolIcon icon, Composer composer, int changed,
            int defaults) {
        SectionHeader(title, icon, composer, changed, defaults);
    }

    public static final void renderLabel(String text, boolean selected, boolean enabled, ToolIcon icon,
            s51 modifier, ContentSlot3 onClick, Composer composer, int changed, int defaults) {
        LabelBlock(text, selected, enabled, icon, modifier, onClick, composer, changed, defaults);
    }

    public static final void renderTextButton(String text, boolean enabled, boolean checked, ContentSlot3 onClick,
            Composer composer, int changed, int defaults) {
        DialogBlock(text, enabled, checked, onClick, composer, changed, defaults);
    }

    public static final void renderHeader(s51 modifier, ComposeFunction content, Composer composer, int changed) {
        ScrollColumn(modifier, content, composer, changed);
    }

    public static final void renderPane(s51 modifier, ComposeFunction content, Composer composer, int changed) {
        ScrollColumn(modifier, content, composer, changed);
    }

    public static final void container(s51 modifier, ComposeFunction content, Composer composer, int changed) {
        ScrollColumn(modifier, content, composer, changed);
    }

    public static final void renderScaffold(ow content, Composer composer, int changed) {
        FlowSection(content, composer, changed);
    }


    // The page kit's list item (PageUiKt.renderListItem) under the name the company pages call it by,
    // same parameters in the same order.
    public static final void ComicCard(String title, Modifier modifier, RestartableLambda icon, RestartableLambda badge, String price,
            String subtitle, String secondaryText, String details, boolean selected, ContentSlot3 onClick, int maxLines,
            RestartableLambda trailing, RestartableLambda expandedContent, Composer composer, int changed, int changed1, int defaults) {
        PageUiKt.renderListItem(title, modifier, icon, badge, price, subtitle, secondaryText, details, selected, onClick, maxLines,
                trailing, expandedContent, composer, changed, changed1, defaults);
    }

    /**
     * An info card (PageUiKt.PageTitleCard: icon, title, subtitle, onClick, content below) under the
     * name the station, statistics and place panels call it by. Its fifth to seventh arguments are
     * left to their defaults by every caller (all pass null with their default bits set), so the
     * card keeps PageTitleCard's own: enabled, no tint. Default bits: 4 subtitle, 8 onClick, 128
     * content.
     */
    public static final void renderInfoCard(Series icon, String title, String subtitle, ContentSlot3 onClick, Object unused4,
            Object unused5, Object unused6, ComposeFunction content, Composer composer, int changed, int defaults) {
        // The first four arguments keep their change bits; the content's are left to be compared.
        PageUiKt.PageTitleCard((ToolIcon) icon, title, subtitle, onClick, true, null, content, composer, changed & 0x1FFF,
                (defaults & (4 | 8)) | 16 | 32 | ((defaults & 128) != 0 ? 64 : 0));
    }

    /**
     * The options as a row of chips, the selected one marked; each chip's text is label's for its
     * option (a composable text, so they are read here, in the caller's composition) and a tap
     * hands its option to onSelect. The news panel's headlines or all news choice (PanelContent).
     */
    public static final void renderSelectableList(List options, Object selected, ThreeArgFunction label, Command onSelect, Composer composer,
            int changed) {
        composer.startReplaceGroup(1573920317);
        ArrayList labels = new ArrayList(options.size());
        for (Object option : options) {
            labels.add(label.invoke(option, composer, Integer.valueOf(0)));
        }
        composer.end(false);
        TagGrid(options, selected, option -> labels.get(options.indexOf(option)), Math.max(1, options.size()), onSelect, composer, 0, 0);
    }

    /**
     * One line of the news panel (PanelContent kind 1): the event's icon, its text in style and
     * the trailing content (a company's badge) when there is one. Tapped, it runs onClick; without
     * one it takes no taps.
     */
    public static final void eventRow(String text, ToolIcon icon, RestartableLambda trailing, ContentSlot3 onClick, TextStyle style,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1745302611);
        ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
        Modifier row = Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F);
        if (onClick != null) {
            row = InteractionElement.clickable(row, true, null, null, onClick, 4);
        }
        RowMeasurePolicy policy = Layouts.rowPolicy(Arrangements.spacedBy(8.0F), Colors.centerVertically, composer, 0);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        Modifier materialized = Geometry.materialize(composer, Paddings.paddedSymmetric(row, 0.0F, 4.0F));
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LocalKeys.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LocalKeys.setLocals, composer, locals);
        NodeUpdater.set(LocalKeys.setKeyHash, composer, Integer.valueOf(keyHash));
        NodeUpdater.reconcile(composer, LocalKeys.applyKeyHash);
        NodeUpdater.set(LocalKeys.setModifier, composer, materialized);
        PageUiKt.Icon(icon, colors.textDim, Sizes.size(Fill.INSTANCE, 18.0F), composer, 0);
        // Given: text, modifier, color and style; the rest keep TextKt's defaults (fontSize 16 to
        // onTextLayout 0x10000).
        TextKt.Text(text, LayoutWeightModifier.INSTANCE.weight(Fill.INSTANCE, 1.0F), colors.text, 0L, null, null, null, 0L, null, 0L, 1,
                true, Integer.MAX_VALUE, 1, null, style, composer, 0, 0, 0x1d4f0);
        composer.startReplaceGroup(-1745281022);
        if (trailing != null) {
            trailing.invoke(composer, Integer.valueOf(0));
        }
        composer.end(false);
        composer.endNode();
        composer.end(false);
    }

    /**
     * A line across the width in color, thickness dp high; 0 takes the hairline (1 dp). The news
     * panel draws one under each month's header.
     */
    public static final void divider(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        Modifier line = Sizes.height(Sizes.fillMaxWidth(modifier != null ? (UiModifier) modifier : Fill.INSTANCE, 1.0F), thickness > 0.0F ? thickness : 1.0F);
        Boxes.box(Backgrounds.background(line, color), composer, 0);
    }

    /**
     * Toggleable chip. The background is colors.g when selected and colors.d otherwise, and fr0.h0
     * receives selected, role rs1(2) and onToggle. The text uses Fonts.chip in colors.h or
     * colors.e.
     */
    public static final void SelectableChip(String text, boolean selected, s51 modifier, Command onToggle, Composer composer,
            int changed) {
        text.getClass();
        onToggle.getClass();
        composer.startRestartGroup(-1488258906);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(onToggle) ? 2048 : 1024;
        }
        // There are four slots, tested as in AvatarBlock: the body is skipped only when 0x493 bits
        // equal 1170.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ps colors = (ps) composer.consume(ThemeLocals.colors);
            s51 withBackground = qv.l(e11.l(modifier, ct1.a(8.0F)), selected ? colors.g : colors.d, fh2.J);
            Object semantics = composer.rememberedValue();
            // th0(29) has no key, so it is created once and kept for the chip's lifetime.
            if (semantics == Composer.EMPTY) {
                semantics = new th0((byte) 29);
                composer.updateRememberedValue(semantics);
            }
            s51 chipModifier = kj1.S(x32.g(fr0.h0(f02.b(withBackground, true, (Command) semantics), selected, new rs1(2), onToggle),
                    48.0F, 0.0F, 2), 6.0F, 10.0F);
            y31 boxPolicy = ok.c(p2.k, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            s51 materialized = n4.M(composer, chipModifier);
            cx.c.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ix0.X);
            } else {
                composer.useNode();
            }
            ew0.A0(p2.G, composer, boxPolicy);
            ew0.A0(p2.F, composer, locals);
            Integer boxedKeyHash = keyHash;
            ew0.A0(p2.H, composer, boxedKeyHash);
            ew0.q0(composer, p2.I);
            ew0.A0(p2.E, composer, materialized);
            long textColor = selected ? colors.h : colors.e;
            zf2 chipStyle = Fonts.chip;
            df2.b(text, null, textColor, 0L, null, null, null, 0L, new xb2(3), 0L, 0, false, 2, 0, null, chipStyle, composer,
                    dirty & 0xe, 12607488, 113658);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectableChipRestart(text, selected, modifier, onToggle, changed);
        }
    }

    public static final void checkboxRow(String text, boolean selected, s51 modifier, Command onToggle,
            Composer composer, int changed) {
        SelectableChip(text, selected, modifier, onToggle, composer, changed);
    }
}
