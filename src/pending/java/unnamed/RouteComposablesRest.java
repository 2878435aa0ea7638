package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The first commit's RouteComposables members that nothing live calls yet and that wait on classes the
 * build doesn't have: another version's vehicle types, route cards, stop lists and rows,
 * vehicle details, the status lines of trains, road vehicles, ships and aircraft (string holders, vehicle
 * fields). ShowStopList is called only by UiBlock kind 10 (made only by TrainScreenContent, which nothing
 * creates) and ComposeLambdaImpl (made only in Rest holders); restoreSelection only by SwitchRunnable kind
 * 23, which nothing creates. Each moves back once its classes exist; their restart blocks call them as
 * RouteComposables'.
 */
public abstract class RouteComposablesRest extends RouteComposables {

    /**
     * Draws a titled block for one route, with the stop count from stops.length. It combines a
     * canvas section (CanvasDrawFunction) and a header slot (ComposeSlot), which both receive the
     * same CacheEntry from rememberStopState, so both act on one stop array and one onClick
     * callback. bodyContent and modifier are passed straight on to renderTitledBlock.
     */
    public static final void ShowRouteCard(String name, FrameResult route, int selection, int[] stops, int travelTime,
            VehicleType vehicleType, Series state, Command onClick, ContentSlot3 headerContent, ContentSlot3 bodyContent, s51 modifier,
            Composer composer, int $changed, int $default) {
        // These getClass calls throw NullPointerException at once for a null argument, before any
        // composer call. stops, vehicleType and state are not checked here but are dereferenced
        // further down.
        name.getClass();
        route.getClass();
        onClick.getClass();
        headerContent.getClass();
        bodyContent.getClass();
        modifier.getClass();
        composer.startRestartGroup(-1715514363);
        int $dirty;
        // Each parameter owns a three-bit slot, starting at bit 1 and moving up by 3 per
        // parameter. If the caller left a slot at zero, the method asks the composer itself and
        // writes 4 when the argument differs or 2 when it is the same. A nonzero slot from the
        // caller is kept as it is.
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(name) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(route) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(selection) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changed(stops) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= composer.changed(travelTime) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            // Enums are compared by their ordinal int, so vehicleType and state count as changed
            // only when the constant differs.
            $dirty |= composer.changed(vehicleType.ordinal()) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty |= composer.changed(state.ordinal()) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            $dirty |= composer.changed(onClick) ? 8388608 : 4194304;
        }
        if ((0x6000000 & $changed) == 0) {
            $dirty |= composer.changed(headerContent) ? 67108864 : 33554432;
        }
        if ((0x30000000 & $changed) == 0) {
            $dirty |= composer.changed(bodyContent) ? 536870912 : 268435456;
        }
        // The modifier's slot lives in bits 1..3 of a second word, passed in as $default, and
        // follows the same 4/2 rule.
        int $dirty1;
        if (($default & 6) == 0) {
            $dirty1 = $default | (composer.changedInstance(modifier) ? 4 : 2);
        } else {
            $dirty1 = $default;
        }
        // The mask picks bit 0 and the low bit of each of the ten slots, and 306783378 is that
        // mask without bit 0. The second argument is therefore false only when bit 0 is clear,
        // every slot reports 2, and the modifier slot is exactly 2. If only selection changed, its
        // slot holds 4, bit 7 is clear, and the test is true.
        if (composer.shouldExecute($dirty & 1, (0x12492493 & $dirty) != 306783378 || ($dirty1 & 3) != 2)) {
            // The argument repacks slots for rememberStopState's parameter order. Shifting right
            // by 6 and masking with 0x7e moves the selection slot (bits 7..9) and the stops slot
            // (bits 10..12) to bits 1..6. Shifting right by 15 and masking with 0x380 moves the
            // onClick slot (bits 22..24) to bits 7..9.
            CacheEntry cacheEntry = rememberStopState(selection, stops, onClick, composer,
                    $dirty >> 6 & 0x7e | $dirty >> 15 & 0x380);
            // In the final flag word, $dirty & 0xe keeps the name slot and bodyContent's slot
            // moves from bits 28..30 to 4..6. The modifier slot moves from bits 1..3 to 7..9, and
            // 0x1b0000 is ORed in as a constant.
            UiComponents.renderTitledBlock(name, bodyContent, modifier, stops.length, 0.0F,
                    r31.k0(-70814460, new CanvasDrawFunction(route, selection, stops, travelTime, vehicleType, state,
                            cacheEntry, onClick), composer),
                    r31.k0(728760069, new ComposeSlot(headerContent, stops, cacheEntry, (byte) 27), composer), composer,
                    $dirty & 0xe | 0x1b0000 | $dirty >> 24 & 0x70 | $dirty1 << 6 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        // This runs whether the body ran or was skipped. When a scope is returned, its d field
        // receives a ComposeLambda5x that captures every original argument, including the
        // unmodified $changed and $default.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeLambda5x(name, route, selection, stops, travelTime, vehicleType, state,
                    onClick, headerContent, bodyContent, modifier, $changed, $default);
        }
    }

    /**
     * Shows a warning only when progress is non-null and its required amount exceeds the available
     * one. Each early exit registers its restart with its own tag: 0 for null progress, 1 for a
     * limit that is not exceeded, and 2 for the normal tail.
     */
    public static final void LimitWarning(ProgressState progress, Composer composer, int changed) {
        composer.startRestartGroup(-373861648);
        int dirty = changed | (composer.changed(progress) ? 4 : 2);
        RecomposeScope scope;
        LimitWarningRestart restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (progress == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new LimitWarningRestart(progress, changed, (byte) 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            IntPair limits = progress.limits;
            int available = limits.second;
            int required = limits.first;
            // limits.first is the required amount and limits.second the available one. First 12
            // and second 10 show the warning with 12 and 10, while equal values show nothing.
            if (required <= available) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new LimitWarningRestart(progress, changed, (byte) 1);
                    scope.block = restart;
                    return;
                }
                return;
            }
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
            df2.b(cw0.F((k92) t82.z.getValue(), new Object[]{required, available}, composer), null, colors.warning, 0L,
                    null, null, null, 0L, null, 0L, 0, false, 0, 0, null, qv0.g, composer, 0, 12582912, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new LimitWarningRestart(progress, changed, (byte) 2);
        scope.block = restart;
    }

    /**
     * Draws an icon box next to a column of title, subtitle (in the caller's colour) and an
     * optional note line. Bit 0x10 of defaults marks note as omitted, and it is then treated as
     * null.
     */
    public static final void InfoRow(RowIcon icon, String title, String subtitle, long subtitleColor, String note,
            Composer composer, int changed, int defaults) {
        icon.getClass();
        title.getClass();
        subtitle.getClass();
        composer.startRestartGroup(946175023);
        // subtitleColor is a long and is checked through composer.e, so it has a slot like the
        // other parameters.
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changedInstance(title) ? 32 : 16)
                | (composer.changedInstance(subtitle) ? 256 : 128) | (composer.changed(subtitleColor) ? 2048 : 1024);
        int noteDefault = defaults & 0x10;
        String noteValue;
        if (noteDefault != 0) {
            dirty |= 0x6000;
            noteValue = note;
        } else {
            noteValue = note;
            dirty |= composer.changedInstance(note) ? 16384 : 8192;
        }
        // 0x2493 picks bit 0 and the low bit of five slots, and 9362 is the same value without bit
        // 0.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (noteDefault != 0) {
                noteValue = null;
            }
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
            s51 rowModifier = x32.c(p51.a, 1.0F);
            pj centerVertically = p2.q;
            gt1 rowPolicy = ft1.a(new mg(10.0F, true, new db((byte) 2)), centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            s51 materialized = n4.M(composer, rowModifier);
            cx.c.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            je0 constructor = ix0.X;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            x4 setMeasurePolicy = p2.G;
            ew0.A0(setMeasurePolicy, composer, rowPolicy);
            x4 setLocals = p2.F;
            ew0.A0(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            x4 setKeyHash = p2.H;
            ew0.A0(setKeyHash, composer, keyHashValue);
            bg applyKeyHash = p2.I;
            ew0.q0(composer, applyKeyHash);
            x4 setModifier = p2.E;
            ew0.A0(setModifier, composer, materialized);
            Widgets.iconBox(null, r31.k0(-151455282, new IconLambda(icon, (byte) 1), composer), composer, 48);
            yx0 weight = new yx0(1.0F, true);
            Object semanticsValue = composer.rememberedValue();
            // The semantics lambda captures nothing, so it is built only once, when the read
            // returns the empty marker.
            if (semanticsValue == Composer.EMPTY) {
                semanticsValue = new StatelessLambda((byte) 14);
                composer.updateRememberedValue(semanticsValue);
            }
            s51 textModifier = f02.b(weight, true, (Command) semanticsValue);
            ss columnPolicy = qs.a(new mg(2.0F, true, new db((byte) 2)), p2.s, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            s51 columnMaterialized = n4.M(composer, textModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ew0.A0(setMeasurePolicy, composer, columnPolicy);
            ew0.A0(setLocals, composer, columnLocals);
            a3.s(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            ew0.A0(setModifier, composer, columnMaterialized);
            long textColor = colors.text;
            zf2 titleStyle = qv0.d;
            // The title slot moves from bits 4..6 to 1..3. For the subtitle, its slot moves from
            // 7..9 to 1..3 and the subtitleColor slot from 10..12 to 7..9.
            int shifted = dirty >> 3;
            df2.b(title, null, textColor, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0, null, titleStyle, composer,
                    shifted & 0xe, 12607872, 110586);
            df2.b(subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0, null, qv0.e,
                    composer, dirty >> 6 & 0xe | shifted & 0x380, 12607872, 110586);
            if (noteValue != null) {
                composer.startReplaceGroup(-584918861);
                df2.b(cw0.F((k92) p82.j0.getValue(), new Object[]{noteValue}, composer), null, colors.textMuted, 0L,
                        null, null, null, 0L, null, 0L, 0, false, 1, 0, null, qv0.g, composer, 0, 12607488, 114682);
            } else {
                composer.startReplaceGroup(-584820839);
            }
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart receives noteValue, which is null when the note was defaulted, together
            // with the original defaults word.
            scope.block = new InfoRowRestart(icon, title, subtitle, subtitleColor, noteValue, changed, defaults);
        }
    }

    /**
     * Shows an optional switch row and a button for showing a location. The switch is checked when
     * enabled is false. The button is hidden only when both x and y are exactly 0.0F, so x 0 with
     * y 3 still shows it.
     */
    public static final void LocationActions(boolean showToggle, boolean enabled, float x, float y,
            ComposeFunction onShowLocation, ContentSlot3 onToggle, Composer composer, int changed) {
        onShowLocation.getClass();
        onToggle.getClass();
        composer.startRestartGroup(-583822766);
        int dirty = changed | (composer.changed(showToggle) ? 4 : 2) | (composer.changed(enabled) ? 32 : 16)
                | (composer.changed(x) ? 256 : 128) | (composer.changed(y) ? 2048 : 1024)
                | (composer.changed(onShowLocation) ? 16384 : 8192) | (composer.changed(onToggle) ? 131072 : 65536);
        // 0x12493 picks bit 0 and the low bit of the six slots, and 74898 is the same value
        // without bit 0.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object empty = Composer.EMPTY;
            if (showToggle) {
                composer.startReplaceGroup(1587043102);
                String label = cw0.E((k92) u72.v.getValue(), composer);
                boolean checked = !enabled;
                // The switch lambda is rebuilt only when the onToggle slot is exactly 131072.
                int invalid = (dirty & 0x70000) == 131072 ? 1 : 0;
                Object onChange = composer.rememberedValue();
                if (invalid != 0 || onChange == empty) {
                    onChange = new ToggleLambda(onToggle, (byte) 1);
                    composer.updateRememberedValue(onChange);
                }
                Widgets.switchRow(label, checked, null, (Command) onChange, composer, 0, 4);
            } else {
                composer.startReplaceGroup(1953768944);
            }
            composer.end(false);
            if (x == 0.0F && y == 0.0F) {
                composer.startReplaceGroup(1953877072);
            } else {
                composer.startReplaceGroup(1587046466);
                String label = cw0.E((k92) y82.v.getValue(), composer);
                // The location lambda captures x and y, so it is rebuilt when the x, y or
                // onShowLocation slot reports a change.
                int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0)
                        | ((dirty & 0x1c00) == 2048 ? 1 : 0);
                Object onClick = composer.rememberedValue();
                if (invalid != 0 || onClick == empty) {
                    onClick = new LocationLambda(onShowLocation, x, y, (byte) 2);
                    composer.updateRememberedValue(onClick);
                }
                UiKit.textButton(label, false, false, (ContentSlot3) onClick, composer, 0, 6);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LocationActionsRestart(showToggle, enabled, x, y, onShowLocation, onToggle, changed);
        }
    }

    /**
     * Builds a statistics section (count, total, units), a condition bar, an optional progress
     * bar, any extra rows, a money table and a cargo section. Bits 0x200, 0x400 and 0x800 of
     * defaults mark baseTotal, pending and progress as omitted. They then default to total, 0 and
     * null.
     */
    public static final void VehicleDetails(int count, int total, int units, boolean unitsWarning, int condition,
            long balance, long previousBalance, List loads, List extraRows, int baseTotal, int pending,
            ProgressState progress, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1213196558);
        int dirty = (composer.changed(count) ? 4 : 2) | changed;
        boolean totalChanged = composer.changed(total);
        dirty = dirty | (totalChanged ? 32 : 16) | (composer.changed(units) ? 256 : 128);
        dirty = ((changed & 0xc00) == 0 ? dirty | (composer.changed(unitsWarning) ? 2048 : 1024) : dirty)
                | (composer.changed(condition) ? 16384 : 8192) | (composer.changed(balance) ? 131072 : 65536)
                | (composer.changed(previousBalance) ? 1048576 : 524288) | (composer.changed(loads) ? 8388608 : 4194304)
                | (composer.changed(extraRows) ? 67108864 : 33554432);
        int baseTotalBits;
        // When baseTotal is defaulted, its slot is set to 268435456, which reports it as
        // unchanged.
        if ((defaults & 0x200) == 0 && composer.changed(baseTotal)) {
            baseTotalBits = 536870912;
        } else {
            baseTotalBits = 268435456;
        }
        dirty |= baseTotalBits;
        int pendingDefault = defaults & 0x400;
        int dirty1;
        if (pendingDefault != 0) {
            dirty1 = 6;
        } else if (composer.changed(pending)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        int progressDefault = defaults & 0x800;
        if (progressDefault != 0) {
            dirty1 |= 0x30;
        } else {
            dirty1 |= composer.changed(progress) ? 32 : 16;
        }
        ProgressState progressValue;
        // dirty1 holds pending at bits 1..3 and progress at 4..6. The mask 0x13 with target 18
        // requires both low slot bits set and bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            composer.startDefaults();
            // In this branch the defaults are not applied, so pending and baseTotal keep their
            // passed values. Only the baseTotal slot bits 28..30 are cleared by 0x8fffffff.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x200) != 0) {
                    dirty &= 0x8fffffff;
                }
                progressValue = progress;
            } else {
                if ((defaults & 0x200) != 0) {
                    dirty &= 0x8fffffff;
                    baseTotal = total;
                }
                if (pendingDefault != 0) {
                    pending = 0;
                }
                if (progressDefault != 0) {
                    progressValue = null;
                } else {
                    progressValue = progress;
                }
            }
            composer.endDefaults();
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
            UiComponents.sectionHeader(cw0.E((k92) h82.m.getValue(), composer), null, composer, 0, 2);
            String countLabel = cw0.E((k92) y82.L.getValue(), composer);
            String countText;
            // A positive pending count adds it to the count text, and the count cell below is
            // drawn in the warning colour.
            if (pending > 0) {
                composer.startReplaceGroup(1945769827);
                countText = cw0.F((k92) y82.M.getValue(), new Object[]{count, pending}, composer);
            } else {
                composer.startReplaceGroup(1945771697);
                countText = cw0.F((k92) h82.s0.getValue(), new Object[]{count}, composer);
            }
            composer.end(false);
            wg1 countRow = new wg1(countLabel, countText);
            String totalLabel = cw0.E((k92) c92.r.getValue(), composer);
            String totalText;
            // When baseTotal differs from total, both numbers are shown. A defaulted baseTotal
            // equals total, so only one is shown.
            if (baseTotal != total) {
                composer.startReplaceGroup(1945775265);
                k92 resourceText = (k92) h82.t0.getValue();
                Object[] args = new Object[2];
                args[0] = total;
                args[1] = baseTotal;
                totalText = cw0.F(resourceText, args, composer);
            } else {
                composer.startReplaceGroup(1945777073);
                totalText = cw0.F((k92) h82.s0.getValue(), new Object[]{total}, composer);
            }
            composer.end(false);
            wg1[] rows = new wg1[3];
            rows[0] = countRow;
            rows[1] = new wg1(totalLabel, totalText);
            String unitsLabel = cw0.E((k92) u72.k.getValue(), composer);
            // The units slot moves from bits 7..9 to 4..6.
            String unitsText = pt0.j0((el1) hl1.s.getValue(), units, new Object[]{units}, composer, dirty >> 3 & 0x70);
            rows[2] = new wg1(unitsLabel, unitsText);
            List stats = n4.J(rows);
            ds countColor;
            if (pending > 0) {
                countColor = new ds(colors.warning);
            } else {
                countColor = null;
            }
            ds unitsColor;
            if (unitsWarning) {
                unitsColor = new ds(colors.warning);
            } else {
                unitsColor = null;
            }
            // The colour list lines up with the three rows. Index 1, the total, never gets a
            // colour.
            Widgets.keyValueTable(stats, 0, null, n4.J(new ds[]{countColor, null, unitsColor}), null, composer, 0, 22);
            // condition is taken as a percentage, so 75 gives a fraction of 0.75.
            Widgets.progressRow(cw0.E((k92) t82.f0.getValue(), composer), condition / 100.0F, null, null, null,
                    composer, 0, 28);
            if (progressValue != null) {
                int current = progressValue.current;
                int steps = progressValue.total;
                boolean failed = progressValue.failed;
                composer.startReplaceGroup(189918687);
                // Progress kind 6 switches both the active text and the bar's label resource.
                boolean special = progressValue.kind == 6;
                String stateText;
                if (failed) {
                    composer.startReplaceGroup(1945791956);
                    stateText = cw0.E((k92) c82.e.getValue(), composer);
                    composer.end(false);
                } else if (progressValue.active) {
                    composer.startReplaceGroup(1945794248);
                    stateText = cw0.E(special ? (k92) c82.f.getValue() : (k92) c82.d.getValue(), composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(190186991);
                    composer.end(false);
                    stateText = null;
                }
                float fraction;
                // With zero steps the fraction is 0 rather than a division by zero. Failure takes
                // the error colour before the fraction is checked. Otherwise a fraction below 0.25
                // uses the warning colour, so 3 of 20 (0.15) shows the warning colour.
                if (steps > 0) {
                    fraction = (float) current / steps;
                } else {
                    fraction = 0.0F;
                }
                String progressText = cw0.F((k92) c82.g.getValue(), new Object[]{current, steps}, composer);
                String progressLabel = cw0.E(special ? (k92) y82.l0.getValue() : (k92) u72.E0.getValue(), composer);
                if (stateText != null) {
                    // When there is a state text, it is placed before the count text with a comma
                    // separator.
                    progressText = a3.k(stateText, ", ", progressText);
                }
                ds progressColor;
                if (failed) {
                    progressColor = new ds(colors.error);
                } else if (fraction < 0.25F) {
                    progressColor = new ds(colors.warning);
                } else {
                    progressColor = null;
                }
                Widgets.progressRow(progressLabel, fraction, progressText, null, progressColor, composer, 0, 8);
                composer.end(false);
            } else {
                composer.startReplaceGroup(190646164);
                composer.end(false);
            }
            composer.startReplaceGroup(1945812737);
            for (wg1 row : (List<wg1>) extraRows) {
                Widgets.valueRow((String) row.f, (String) row.g, null, null, null, composer, 0, 28);
            }
            composer.end(false);
            UiComponents.sectionHeader(cw0.E((k92) h82.l.getValue(), composer), null, composer, 0, 2);
            wg1[] moneyRows = new wg1[2];
            String balanceLabel = cw0.E((k92) y82.t0.getValue(), composer);
            String balanceText = UiKit.formatMoney(balance, composer);
            moneyRows[0] = new wg1(balanceLabel, balanceText);
            String previousLabel = cw0.E((k92) h82.y0.getValue(), composer);
            String previousText = UiKit.formatMoney(previousBalance, composer);
            moneyRows[1] = new wg1(previousLabel, previousText);
            List money = n4.J(moneyRows);
            ds balanceColor;
            // Each balance is coloured as an error only when it is negative. Zero keeps the
            // default colour.
            if (balance < 0L) {
                balanceColor = new ds(colors.error);
            } else {
                balanceColor = null;
            }
            ds previousColor;
            if (previousBalance < 0L) {
                previousColor = new ds(colors.error);
            } else {
                previousColor = null;
            }
            Widgets.keyValueTable(money, 0, null, n4.J(new ds[]{balanceColor, previousColor}), null, composer, 0, 22);
            if (!loads.isEmpty()) {
                composer.startReplaceGroup(191062556);
                UiComponents.sectionHeader(cw0.E((k92) h82.j.getValue(), composer), null, composer, 0, 2);
                Iterator iterator = loads.iterator();
                while (iterator.hasNext()) {
                    Object[] args = new Object[2];
                    CargoLoad load = (CargoLoad) iterator.next();
                    int cargo = load.cargo;
                    int capacity = load.capacity;
                    int amount = load.amount;
                    k92 resourceText = (k92) h82.N0.getValue();
                    args[0] = amount;
                    args[1] = capacity;
                    // The bar fraction is amount over capacity, 30 of 40 giving 0.75. A capacity
                    // of 0 shows 0 instead of dividing by zero.
                    Widgets.cargoRow(cargo, cw0.F(resourceText, args, composer),
                            capacity > 0 ? (float) amount / capacity : 0.0F, null, null, null, composer, 0, 56);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(191300884);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
            progressValue = progress;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new VehicleDetailsRestart(count, total, units, unitsWarning, condition, balance, previousBalance,
                    loads, extraRows, baseTotal, pending, progressValue, changed, defaults);
        }
    }

    /**
     * Checks aircraft states in a fixed priority and returns the first match. The order is:
     * removed, halted, depot (running or not), not running in phase 0, ground state in phase 0,
     * phase 3 with a delay reason, phase 1, phases 5 and 6, phase 4, servicing, at stop, and
     * heading to a stop. With no stop id, the fallback text is returned.
     */
    public static final String aircraftStatus(FrameResult route, Aircraft aircraft, Composer composer, int changed) {
        route.getClass();
        int speed = aircraft.speed;
        int groundState = aircraft.groundState;
        boolean running = aircraft.running;
        int phase = aircraft.phase;
        Integer stopId = currentStopId(aircraft.orders, aircraft.currentOrder);
        List reasons = tt0.i0((f92) rg.r.getValue(), composer);
        String delayReason = aircraft.delayReason;
        int reasonIndex;
        // The delay reason string picks an index into the reasons list. Null and unknown strings
        // both use index 6.
        if (delayReason != null) {
            switch (delayReason) {
                case "fog":
                    reasonIndex = 1;
                    break;
                case "ice":
                    reasonIndex = 3;
                    break;
                case "busy":
                    reasonIndex = 8;
                    break;
                case "gear":
                    reasonIndex = 4;
                    break;
                case "snow":
                    reasonIndex = 5;
                    break;
                case "gates":
                    reasonIndex = 2;
                    break;
                case "storm":
                    reasonIndex = 0;
                    break;
                case "wreck":
                    reasonIndex = 7;
                    break;
                default:
                    reasonIndex = 6;
                    break;
            }
        } else {
            reasonIndex = 6;
        }
        if (aircraft.removed) {
            composer.startReplaceGroup(1382716895);
            String text = cw0.E((k92) d92.a.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (aircraft.halted) {
            composer.startReplaceGroup(1382718659);
            String text = cw0.E((k92) u72.T.getValue(), composer);
            composer.end(false);
            return text;
        }
        boolean inDepot = aircraft.inDepot;
        if (inDepot && running) {
            composer.startReplaceGroup(1382721000);
            String text = cw0.E((k92) c92.t0.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (inDepot) {
            composer.startReplaceGroup(1382723073);
            String text = cw0.E((k92) h82.I.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (!running && phase == 0) {
            composer.startReplaceGroup(1382725791);
            String text = cw0.E((k92) y82.e0.getValue(), composer);
            composer.end(false);
            return text;
        }
        // Ground state 2 picks one resource, and any other nonzero ground state picks the other.
        if (groundState != 0 && phase == 0) {
            composer.startReplaceGroup(1382729067);
            String text = cw0.E(groundState == 2 ? (k92) c82.I0.getValue() : (k92) c82.J0.getValue(), composer);
            composer.end(false);
            return text;
        }
        // An index past the end of the reasons list shows an empty reason rather than throwing.
        if (phase == 3 && stopId != null) {
            composer.startReplaceGroup(1382734273);
            String text = cw0.F((k92) h82.A.getValue(), new Object[]{StopNames.stopName(route, stopId, composer),
                    reasonIndex < reasons.size() ? reasons.get(reasonIndex) : ""}, composer);
            composer.end(false);
            return text;
        }
        if (phase == 1) {
            composer.startReplaceGroup(1382738626);
            String text = cw0.E((k92) y82.k0.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (phase != 5 && phase != 6) {
            if (phase == 4 && stopId != null) {
                composer.startReplaceGroup(1382744893);
                String text = cw0.F((k92) h82.u0.getValue(),
                        new Object[]{StopNames.stopName(route, stopId, composer)}, composer);
                composer.end(false);
                return text;
            }
            if (aircraft.servicing) {
                composer.startReplaceGroup(1382747630);
                String text = cw0.F((k92) c82.E0.getValue(), new Object[]{speed}, composer);
                composer.end(false);
                return text;
            }
            if (phase == 0 && stopId != null && aircraft.atStop) {
                composer.startReplaceGroup(1382751325);
                String text = cw0.F((k92) u72.s.getValue(),
                        new Object[]{StopNames.stopName(route, stopId, composer)}, composer);
                composer.end(false);
                return text;
            }
            if (stopId != null) {
                composer.startReplaceGroup(1382754245);
                String text = cw0.F((k92) h82.t.getValue(),
                        new Object[]{StopNames.stopName(route, stopId, composer), speed}, composer);
                composer.end(false);
                return text;
            }
            composer.startReplaceGroup(1382757056);
            String text = cw0.E((k92) p82.O.getValue(), composer);
            composer.end(false);
            return text;
        }
        composer.startReplaceGroup(1382741983);
        String text = cw0.E((k92) y82.p0.getValue(), composer);
        composer.end(false);
        return text;
    }

    /**
     * Checks road vehicle states in priority order. The order is: removed, blocked, halted, depot,
     * not running, slowed, servicing, at a stop, waiting, heading to a depot, heading to a stop,
     * and then the fallback.
     */
    public static final String roadVehicleStatus(FrameResult route, RoadVehicle vehicle, Composer composer, int changed) {
        route.getClass();
        boolean running = vehicle.running;
        int speed = vehicle.speed;
        int[] orders = vehicle.orders;
        int currentOrder = vehicle.currentOrder;
        Integer stopId = currentStopId(orders, currentOrder);
        if (vehicle.removed) {
            composer.startReplaceGroup(-205092431);
            String text = cw0.E((k92) d92.a.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (vehicle.blocked) {
            composer.startReplaceGroup(-205090730);
            String text = cw0.E((k92) h82.K.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (vehicle.halted) {
            composer.startReplaceGroup(-205088811);
            String text = cw0.E((k92) u72.T.getValue(), composer);
            composer.end(false);
            return text;
        }
        boolean inDepot = vehicle.inDepot;
        if (inDepot && running) {
            composer.startReplaceGroup(-205086470);
            String text = cw0.E((k92) c92.t0.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (inDepot) {
            composer.startReplaceGroup(-205084397);
            String text = cw0.E((k92) h82.H.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (!running) {
            composer.startReplaceGroup(-205082511);
            String text = cw0.E((k92) y82.e0.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (vehicle.slowed) {
            composer.startReplaceGroup(-205080638);
            String text = cw0.F((k92) c82.B0.getValue(), new Object[]{speed}, composer);
            composer.end(false);
            return text;
        }
        if (vehicle.servicing) {
            composer.startReplaceGroup(-205078304);
            String text = cw0.F((k92) c82.D0.getValue(), new Object[]{speed}, composer);
            composer.end(false);
            return text;
        }
        if (vehicle.atStop && stopId != null) {
            composer.startReplaceGroup(-205075441);
            String text = cw0.F((k92) u72.s.getValue(),
                    new Object[]{StopNames.stopName(route, stopId, composer)}, composer);
            composer.end(false);
            return text;
        }
        if (vehicle.waiting) {
            composer.startReplaceGroup(-205072818);
            String text = cw0.E((k92) l82.b.getValue(), composer);
            composer.end(false);
            return text;
        }
        // A current depot order shows the same c82.D0 text as servicing.
        if (isDepotOrder(orders, currentOrder)) {
            composer.startReplaceGroup(-205070400);
            String text = cw0.F((k92) c82.D0.getValue(), new Object[]{speed}, composer);
            composer.end(false);
            return text;
        }
        if (stopId != null) {
            composer.startReplaceGroup(-205067945);
            String text = cw0.F((k92) h82.t.getValue(),
                    new Object[]{StopNames.stopName(route, stopId, composer), speed}, composer);
            composer.end(false);
            return text;
        }
        composer.startReplaceGroup(-205065134);
        String text = cw0.E((k92) p82.O.getValue(), composer);
        composer.end(false);
        return text;
    }

    /**
     * Ship status has no removed or blocked check. Its order is: halted, depot, not running,
     * anchored, refitting, servicing, at stop, queued, waiting, heading to a stop.
     */
    public static final String shipStatus(FrameResult route, Ship ship, Composer composer, int changed) {
        route.getClass();
        boolean running = ship.running;
        int speed = ship.speed;
        Integer stopId = currentStopId(ship.orders, ship.currentOrder);
        if (ship.halted) {
            composer.startReplaceGroup(838697411);
            String text = cw0.E((k92) u72.T.getValue(), composer);
            composer.end(false);
            return text;
        }
        boolean inDepot = ship.inDepot;
        if (inDepot && running) {
            composer.startReplaceGroup(838699752);
            String text = cw0.E((k92) c92.t0.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (inDepot) {
            composer.startReplaceGroup(838701827);
            String text = cw0.E((k92) h82.J.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (!running) {
            composer.startReplaceGroup(838703775);
            String text = cw0.E((k92) y82.e0.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (ship.anchored) {
            composer.startReplaceGroup(838705669);
            String text = cw0.E((k92) y82.f0.getValue(), composer);
            composer.end(false);
            return text;
        }
        // Refitting and servicing share the c82.F0 text.
        if (ship.refitting) {
            composer.startReplaceGroup(838707728);
            String text = cw0.F((k92) c82.F0.getValue(), new Object[]{speed}, composer);
            composer.end(false);
            return text;
        }
        if (ship.servicing) {
            composer.startReplaceGroup(838710064);
            String text = cw0.F((k92) c82.F0.getValue(), new Object[]{speed}, composer);
            composer.end(false);
            return text;
        }
        if (ship.atStop && stopId != null) {
            composer.startReplaceGroup(838712989);
            String text = cw0.F((k92) u72.s.getValue(),
                    new Object[]{StopNames.stopName(route, stopId, composer)}, composer);
            composer.end(false);
            return text;
        }
        if (ship.queued) {
            composer.startReplaceGroup(838715615);
            String text = cw0.E((k92) h82.F.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (ship.waiting) {
            composer.startReplaceGroup(838717308);
            String text = cw0.E((k92) l82.b.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (stopId != null) {
            composer.startReplaceGroup(838719205);
            String text = cw0.F((k92) h82.t.getValue(),
                    new Object[]{StopNames.stopName(route, stopId, composer), speed}, composer);
            composer.end(false);
            return text;
        }
        composer.startReplaceGroup(838722016);
        String text = cw0.E((k92) p82.O.getValue(), composer);
        composer.end(false);
        return text;
    }

    // which occurrence of the stop at index is it among the orders before it
    public static final StopOccurrence occurrenceOf(int[] stops, int index) {
        // Counts how often the key at index appears in the range from tt0.l0(0, index), using
        // decodeStopId keys. All wait conditions count as one key and each depot index as its own.
        // ShowStopList's highlight search turns the result back into an index.
        int key = decodeStopId(stops[index]);
        int count = 0;
        jq0 range = tt0.l0(0, index);
        if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
            Iterator iterator = range.iterator();
            while (true) {
                kq0 rangeIterator = (kq0) iterator;
                if (!rangeIterator.h) {
                    break;
                }
                // count only goes negative if it overflows. Only then is n4.b0 called, followed by
                // the throw.
                if (decodeStopId(stops[rangeIterator.nextInt()]) == key && ++count < 0) {
                    n4.b0();
                    throw null;
                }
            }
        }
        return new StopOccurrence(key, count);
    }

    /**
     * Checks train states in priority order. The order is: removed, halted, blocked, depot, not
     * running, slowed, servicing, at a stop, waiting, heading to a depot, heading to a stop, and
     * then the fallback.
     */
    public static final String trainStatus(FrameResult route, Train train, Composer composer, int changed) {
        route.getClass();
        boolean running = train.running;
        int speed = train.speed;
        int[] orders = train.orders;
        int currentOrder = train.currentOrder;
        Integer stopId = currentStopId(orders, currentOrder);
        if (train.removed) {
            composer.startReplaceGroup(-296409607);
            String text = cw0.E((k92) d92.a.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (train.halted) {
            composer.startReplaceGroup(-296407843);
            String text = cw0.E((k92) u72.T.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (train.blocked) {
            composer.startReplaceGroup(-296405827);
            String text = cw0.E((k92) l82.a0.getValue(), composer);
            composer.end(false);
            return text;
        }
        boolean inDepot = train.inDepot;
        if (inDepot && running) {
            composer.startReplaceGroup(-296403486);
            String text = cw0.E((k92) c92.t0.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (inDepot) {
            composer.startReplaceGroup(-296401414);
            String text = cw0.E((k92) h82.G.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (!running) {
            composer.startReplaceGroup(-296399559);
            String text = cw0.E((k92) y82.e0.getValue(), composer);
            composer.end(false);
            return text;
        }
        if (train.slowed) {
            composer.startReplaceGroup(-296397686);
            String text = cw0.F((k92) c82.B0.getValue(), new Object[]{speed}, composer);
            composer.end(false);
            return text;
        }
        if (train.servicing) {
            composer.startReplaceGroup(-296395353);
            String text = cw0.F((k92) c82.C0.getValue(), new Object[]{speed}, composer);
            composer.end(false);
            return text;
        }
        if (train.atStop && stopId != null) {
            composer.startReplaceGroup(-296392521);
            String text = cw0.F((k92) u72.s.getValue(),
                    new Object[]{StopNames.stopName(route, stopId, composer)}, composer);
            composer.end(false);
            return text;
        }
        if (train.waiting) {
            composer.startReplaceGroup(-296389898);
            String text = cw0.E((k92) l82.b.getValue(), composer);
            composer.end(false);
            return text;
        }
        // Heading to a depot uses the same c82.C0 text as servicing.
        if (isDepotOrder(orders, currentOrder)) {
            composer.startReplaceGroup(-296387481);
            String text = cw0.F((k92) c82.C0.getValue(), new Object[]{speed}, composer);
            composer.end(false);
            return text;
        }
        if (stopId != null) {
            composer.startReplaceGroup(-296385057);
            String text = cw0.F((k92) h82.t.getValue(),
                    new Object[]{StopNames.stopName(route, stopId, composer), speed}, composer);
            composer.end(false);
            return text;
        }
        composer.startReplaceGroup(-296382246);
        String text = cw0.E((k92) p82.O.getValue(), composer);
        composer.end(false);
        return text;
    }

    public static final boolean isHalted(Train train) {
        // True when any of waiting, halted or blocked is set.
        return train.waiting || train.halted || train.blocked;
    }

    /**
     * Builds a value row and, only when showRemaining is set, a remaining row. A negative
     * remaining value, zero and a positive value each get their own text.
     */
    public static final ArrayList valueRows(long value, int remaining, boolean showRemaining, Composer composer) {
        String valueLabel = cw0.E((k92) c92.m0.getValue(), composer);
        String valueText = UiKit.formatMoney(value, composer);
        wg1 valueRow = new wg1(valueLabel, valueText);
        wg1 remainingRow;
        if (!showRemaining) {
            composer.startReplaceGroup(568211109);
            composer.end(false);
            remainingRow = null;
        } else {
            composer.startReplaceGroup(1542350638);
            String remainingLabel = cw0.E((k92) p82.z.getValue(), composer);
            String remainingText;
            if (remaining < 0) {
                composer.startReplaceGroup(1542352864);
                remainingText = cw0.E((k92) y82.n.getValue(), composer);
                composer.end(false);
            } else if (remaining == 0) {
                composer.startReplaceGroup(1542355070);
                remainingText = cw0.E((k92) y82.c.getValue(), composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1542356863);
                remainingText = pt0.j0((el1) hl1.r.getValue(), remaining, new Object[]{remaining}, composer, 0);
                composer.end(false);
            }
            remainingRow = new wg1(remainingLabel, remainingText);
            composer.end(false);
        }
        // The remaining row is null when showRemaining is false, and the two-element array is
        // passed to n4.K as it is.
        return n4.K(new wg1[]{valueRow, remainingRow});
    }

    /**
     * Draws one bordered, clickable card for a list entry. It has a round number badge
     * (accent-filled when current), an icon, a title, an optional subtitle and, only when
     * highlighted, the trailing content. A highlighted card also gets a tinted background, an
     * accent border and an effect keyed on highlighted that receives the card's requester.
     */
    public static final void StopRow(int number, String title, String subtitle, Series icon, boolean current,
            boolean highlighted, ContentSlot3 onClick, ow trailing, Composer composer, int changed) {
        composer.startRestartGroup(1052028556);
        // Seven slots are computed here, from number at bits 1..3 to onClick at 19..21. trailing
        // has no computed slot, so bits 22..24 come only from changed. ShowStopList passes
        // 12582912, which is 0xC00000 with bit 22 set, so the skip test below is decided by the
        // seven computed slots.
        int dirty = changed | (composer.changed(number) ? 4 : 2) | (composer.changedInstance(title) ? 32 : 16)
                | (composer.changedInstance(subtitle) ? 256 : 128) | (composer.changed(icon.ordinal()) ? 2048 : 1024)
                | (composer.changed(current) ? 16384 : 8192) | (composer.changed(highlighted) ? 131072 : 65536)
                | (composer.changed(onClick) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
            bt1 shape = ct1.a(10.0F);
            // The requester is created once and only replaced when the read returns the empty
            // marker. The effect and the card modifier therefore always share one instance.
            Object requesterValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (requesterValue == empty) {
                requesterValue = new yk();
                composer.updateRememberedValue(requesterValue);
            }
            yk requester = (yk) requesterValue;
            Boolean effectKey = highlighted;
            int highlightBits = dirty & 0x70000;
            // The effect is rebuilt when the highlighted slot is exactly 131072 or the requester
            // differs. It is then passed to fr0.h with highlighted as the key.
            boolean effectInvalid = highlightBits == 131072 | composer.changed(requester);
            Object effect = composer.rememberedValue();
            if (effectInvalid || effect == empty) {
                effect = new BringIntoViewEffect(highlighted, requester, null, (byte) 1);
                composer.updateRememberedValue(effect);
            }
            fr0.h((ComposeFunction) effect, composer, effectKey);
            p51 base = p51.a;
            s51 clipped = e11.l(gr0.g(x32.c(base, 1.0F), requester), shape);
            long background;
            if (highlighted) {
                background = ds.c(colors.accent, 0.16F, 0.0F, 0.0F, 0.0F, 14);
            } else {
                background = colors.surface;
            }
            bm0 rectangle = fh2.J;
            // The background is painted first, then a 2.0F border in accent or outline colour
            // using the same rounded shape, and then padding.
            s51 rowModifier = kj1.S(kj1.n(qv.l(clipped, background, rectangle), 2.0F,
                    highlighted ? colors.accent : colors.outline, shape), 8.0F, 6.0F);
            mg spacing = new mg(6.0F, true, new db((byte) 2));
            oj start = p2.s;
            ss columnPolicy = qs.a(spacing, start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            s51 materialized = n4.M(composer, rowModifier);
            cx.c.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            je0 constructor = ix0.X;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            x4 setMeasurePolicy = p2.G;
            ew0.A0(setMeasurePolicy, composer, columnPolicy);
            x4 setLocals = p2.F;
            ew0.A0(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            x4 setKeyHash = p2.H;
            ew0.A0(setKeyHash, composer, keyHashValue);
            bg applyKeyHash = p2.I;
            ew0.q0(composer, applyKeyHash);
            x4 setModifier = p2.E;
            ew0.A0(setModifier, composer, materialized);
            s51 fullWidth = x32.c(base, 1.0F);
            // The semantics lambda captures highlighted and is rebuilt only when that slot shows a
            // change.
            int semanticsInvalid = highlightBits == 131072 ? 1 : 0;
            Object semantics = composer.rememberedValue();
            if (semanticsInvalid != 0 || semantics == empty) {
                semantics = new FlagSemanticsLambda((byte) 3, highlighted);
                composer.updateRememberedValue(semantics);
            }
            // onClick is attached to the inner row modifier only. The trailing content is added
            // later in the outer column, beneath this row and outside this modifier.
            s51 clickable = fh2.p(f02.b(fullWidth, true, (Command) semantics), false, null, new rs1(0), onClick, 11);
            pj centerVertically = p2.q;
            gt1 rowPolicy = ft1.a(new mg(10.0F, true, new db((byte) 2)), centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            s51 rowMaterialized = n4.M(composer, clickable);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ew0.A0(setMeasurePolicy, composer, rowPolicy);
            ew0.A0(setLocals, composer, rowLocals);
            // a3.s takes the key hash plus the key-hash setter and applier in the same order that
            // the explicit calls use elsewhere.
            a3.s(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            ew0.A0(setModifier, composer, rowMaterialized);
            s51 badge = qv.l(e11.l(x32.i(base, 24.0F), ct1.a), current ? colors.accent : colors.surface, rectangle);
            y31 boxPolicy = ok.c(p2.k, false);
            int badgeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap badgeLocals = composer.currentCompositionLocalMap();
            s51 badgeMaterialized = n4.M(composer, badge);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ew0.A0(setMeasurePolicy, composer, boxPolicy);
            ew0.A0(setLocals, composer, badgeLocals);
            a3.s(badgeKeyHash, composer, setKeyHash, composer, applyKeyHash);
            ew0.A0(setModifier, composer, badgeMaterialized);
            String numberText = String.valueOf(number);
            long numberColor = current ? colors.onAccent : colors.text;
            zf2 numberStyle = qv0.h;
            df2.b(numberText, null, numberColor, 0L, null, null, null, 0L, new xb2(3), 0L, 0, false, 0, 0, null,
                    numberStyle, composer, 0, 12582912, 130042);
            composer.end(true);
            // The icon slot moves from bits 10..12 to 1..3, and 0x180 is added.
            SeriesIcons.icon(icon, colors.textMuted, x32.i(base, 16.0F), composer, dirty >> 9 & 0xe | 0x180);
            yx0 weight = new yx0(1.0F, true);
            ss textPolicy = qs.a(new mg(1.0F, true, new db((byte) 2)), start, composer, 6);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap textLocals = composer.currentCompositionLocalMap();
            s51 textMaterialized = n4.M(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ew0.A0(setMeasurePolicy, composer, textPolicy);
            ew0.A0(setLocals, composer, textLocals);
            a3.s(textKeyHash, composer, setKeyHash, composer, applyKeyHash);
            ew0.A0(setModifier, composer, textMaterialized);
            // The title slot moves from bits 4..6 to 1..3, and the subtitle call below moves its
            // slot from 7..9 the same way.
            df2.b(title, null, colors.text, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, qv0.d, composer,
                    dirty >> 3 & 0xe, 12607872, 110586);
            // A null subtitle still opens a group, under a different key, so the composer.end(false)
            // after the if/else closes one group on both paths.
            if (subtitle != null) {
                composer.startReplaceGroup(-1264872858);
                df2.b(subtitle, null, colors.textMuted, 0L, null, null, null, 0L, null, 0L, 0, false, 2, 0, null,
                        qv0.g, composer, dirty >> 6 & 0xe, 12607488, 114682);
            } else {
                composer.startReplaceGroup(-1264811354);
            }
            composer.end(false);
            // These two calls close the text column and then the clickable row. The trailing
            // content below therefore sits in the outer column.
            composer.end(true);
            composer.end(true);
            if (highlighted) {
                composer.startReplaceGroup(1304278109);
                trailing.f(composer, 6);
            } else {
                composer.startReplaceGroup(1777922444);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StopRowRestart(number, title, subtitle, icon, current, highlighted, onClick, trailing,
                    changed);
        }
    }

    /**
     * Lists every order word in stops as a StopRow and adds an add button while there are fewer
     * than 256 orders. The highlighted row is kept as a StopOccurrence in a state that is reset
     * when selection changes. A caller may pass its own CacheEntry; without one, rememberStopState
     * supplies it.
     */
    public static final void ShowStopList(FrameResult frameResult, int selection, int[] stops, int travelTime,
            VehicleType vehicleType, Series state, CacheEntry cacheEntry, Command command, Composer composer, int changed,
            int defaults) {
        frameResult.getClass();
        ArrayList knownStops = frameResult.stops;
        stops.getClass();
        command.getClass();
        composer.startRestartGroup(-1515975187);
        // The slots are: frameResult bits 1..3, selection 4..6, stops 7..9, travelTime 10..12,
        // vehicleType 13..15, state 16..18, cacheEntry 19..21, command 22..24.
        int dirty = (composer.changed(frameResult) ? 4 : 2) | changed;
        boolean selectionChanged = composer.changed(selection);
        dirty = dirty | (selectionChanged ? 32 : 16) | (composer.changed(stops) ? 256 : 128)
                | (composer.changed(travelTime) ? 2048 : 1024);
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(vehicleType.ordinal()) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(state.ordinal()) ? 131072 : 65536;
        }
        // Bit 0x40 of defaults means cacheEntry was omitted. Its slot is then filled with
        // 0x180000, which counts as unchanged, and entry becomes null inside the body so a
        // controller is built here instead.
        int entryDefault = defaults & 0x40;
        CacheEntry entry;
        if (entryDefault != 0) {
            dirty |= 0x180000;
            entry = cacheEntry;
        } else {
            entry = cacheEntry;
            dirty |= composer.changed(cacheEntry) ? 1048576 : 524288;
        }
        dirty |= composer.changed(command) ? 8388608 : 4194304;
        RecomposeScope scope;
        StopListRestart restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            if (entryDefault != 0) {
                entry = null;
            }
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
            CacheEntry controller;
            if (entry == null) {
                composer.startReplaceGroup(-858234155);
                // For rememberStopState, the selection and stops slots move from bits 4..9 to
                // 1..6, and the command slot moves from bits 22..24 to 7..9.
                controller = rememberStopState(selection, stops, command, composer, dirty >> 15 & 0x380 | dirty >> 3 & 0x7e);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-858234434);
                composer.end(false);
                controller = entry;
            }
            // The highlight state is rebuilt with null when the selection slot is exactly 32, so a
            // new selection drops the old highlight.
            int highlightInvalid = (dirty & 0x70) == 32 ? 1 : 0;
            Object highlightValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (highlightInvalid != 0 || highlightValue == empty) {
                highlightValue = n31.L(null);
                composer.updateRememberedValue(highlightValue);
            }
            c91 highlighted = (c91) highlightValue;
            // An empty list shows only the placeholder text and returns with restart tag 0. The
            // add button below is not reached in that case.
            if (stops.length == 0) {
                composer.startReplaceGroup(-835182940);
                df2.b(cw0.E((k92) p82.O.getValue(), composer), null, colors.textMuted, 0L, null, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, qv0.e, composer, 0, 12582912, 131066);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new StopListRestart(frameResult, selection, stops, travelTime, vehicleType, state, entry,
                            command, changed, defaults, (byte) 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-835074347);
            composer.end(false);
            // The id map is rebuilt only when knownStops differs. Its capacity is at least 16. If
            // two Stop entries share an id, put keeps the later one.
            boolean stopsChanged = composer.changedInstance(knownStops);
            Object byIdValue = composer.rememberedValue();
            if (stopsChanged || byIdValue == empty) {
                int capacity = n31.G(xr.h0(knownStops, 10));
                LinkedHashMap map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                byIdValue = map;
                int size = knownStops.size();
                int k = 0;
                while (k < size) {
                    Object stop = knownStops.get(k);
                    k++;
                    map.put(((Stop) stop).id, stop);
                }
                composer.updateRememberedValue(byIdValue);
            }
            Map stopsById = (Map) byIdValue;
            // The search turns the StopOccurrence back into an index. It walks the words, counts
            // those whose decodeStopId equals stopKey, and stops at the one where the count before
            // it equals occurrence. For keys [4, 7, 4] and highlight (4, 1) the result is index 2.
            // With no highlight, or no such occurrence, control falls out of the block and
            // highlightIndex is -1, so no row is highlighted.
            StopOccurrence highlight = (StopOccurrence) highlighted.getValue();
            int highlightIndex;
            found: {
                if (highlight != null) {
                    int length = stops.length;
                    highlightIndex = 0;
                    int seen = 0;
                    for (; highlightIndex < length; highlightIndex++) {
                        if (decodeStopId(stops[highlightIndex]) == highlight.stopKey) {
                            int next = seen + 1;
                            if (seen == highlight.occurrence) {
                                break found;
                            }
                            seen = next;
                        }
                    }
                }
                highlightIndex = -1;
            }
            composer.startReplaceGroup(-858216934);
            int length = stops.length;
            int position = 0;
            while (position < length) {
                int code = stops[position];
                int negative = code & 0x80000000;
                // Words with bit 31 set look up key -1. Otherwise the low 16 bits are the key. The
                // result is null when no Stop has that id.
                Stop stop = (Stop) stopsById.get(negative != 0 ? -1 : code & 0xffff);
                int kind = code & 0x90000000;
                boolean depot = kind == Integer.MIN_VALUE;
                boolean condition = kind == -1879048192;
                int number = position + 1;
                String title;
                if (condition) {
                    composer.startReplaceGroup(-858210562);
                    List comparators = tt0.i0((f92) rg.i.getValue(), composer);
                    // bits 20..22 comparator, 23..26 condition type, 8..19 amount, 0..7 target
                    int comparatorIndex = code >>> 20 & 7;
                    // A comparator index beyond the resource list shows as an empty string.
                    String comparator = (String) (comparatorIndex >= 0 && comparatorIndex < comparators.size()
                            ? comparators.get(comparatorIndex) : "");
                    int conditionType = code >>> 23 & 0xf;
                    int amount = code >>> 8 & 0xfff;
                    // The target is shown one-based, so raw 0 appears as 1.
                    int target = (code & 0xff) + 1;
                    // Types 0 and 2 show the amount with a percent sign, types 1 and 3 show the
                    // plain amount, and type 4 shows only the target. Every other type (5..15)
                    // reaches the cargo branch, where 8 is subtracted before fr0.cargoName. For
                    // example, type 9 asks for cargo 1, and types 5..7 pass -3..-1.
                    if (conditionType != 0) {
                        if (conditionType != 1) {
                            if (conditionType != 2) {
                                if (conditionType != 3) {
                                    if (conditionType != 4) {
                                        composer.startReplaceGroup(-1153646099);
                                        k92 resourceText = (k92) y72.B.getValue();
                                        Object[] args = new Object[4];
                                        conditionType -= 8;
                                        args[0] = fr0.cargoName(frameResult, conditionType, composer);
                                        args[1] = comparator;
                                        args[2] = String.valueOf(amount);
                                        args[3] = target;
                                        title = cw0.F(resourceText, args, composer);
                                        composer.end(false);
                                    } else {
                                        composer.startReplaceGroup(-1153648141);
                                        title = cw0.F((k92) y72.x.getValue(), new Object[]{target}, composer);
                                        composer.end(false);
                                    }
                                } else {
                                    composer.startReplaceGroup(-1153651539);
                                    title = cw0.F((k92) y72.A.getValue(),
                                            new Object[]{comparator, String.valueOf(amount), target}, composer);
                                    composer.end(false);
                                }
                            } else {
                                composer.startReplaceGroup(-1153654908);
                                title = cw0.F((k92) y72.z.getValue(), new Object[]{comparator, amount + "%", target},
                                        composer);
                                composer.end(false);
                            }
                        } else {
                            composer.startReplaceGroup(-1153658173);
                            title = cw0.F((k92) y72.w.getValue(),
                                    new Object[]{comparator, String.valueOf(amount), target}, composer);
                            composer.end(false);
                        }
                    } else {
                        composer.startReplaceGroup(-1153660995);
                        title = cw0.F((k92) y72.y.getValue(), new Object[]{comparator, amount + "%", target},
                                composer);
                        composer.end(false);
                    }
                    composer.end(false);
                } else if (depot) {
                    composer.startReplaceGroup(-858209172);
                    // kind always equals Integer.MIN_VALUE in this branch, so depotIndex is the
                    // low 16 bits. A null from depotStations means no station is known for that
                    // depot index.
                    int depotIndex = kind == Integer.MIN_VALUE ? code & 0xffff : -1;
                    Number stationId = (Integer) frameResult.depotStations.get(depotIndex);
                    Station station;
                    if (stationId != null) {
                        int id = stationId.intValue();
                        Iterator iterator = frameResult.stations.iterator();
                        // This is a linear search over frameResult.stations for the first Station
                        // with the matching id. If none matches, station stays null and the
                        // generic depot title from y72.H0 is used.
                        while (true) {
                            Object candidate;
                            if (iterator.hasNext()) {
                                candidate = iterator.next();
                                if (((Station) candidate).id != id) {
                                    continue;
                                }
                            } else {
                                candidate = null;
                            }
                            station = (Station) candidate;
                            break;
                        }
                    } else {
                        station = null;
                    }
                    if (station == null) {
                        composer.startReplaceGroup(-571319923);
                        composer.end(false);
                        title = null;
                    } else {
                        composer.startReplaceGroup(-571319922);
                        title = cw0.F((k92) y72.J0.getValue(), new Object[]{station.name}, composer);
                        composer.end(false);
                    }
                    if (title == null) {
                        composer.startReplaceGroup(-1126806242);
                        title = cw0.E((k92) y72.H0.getValue(), composer);
                    } else {
                        composer.startReplaceGroup(-1126810737);
                    }
                    composer.end(false);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-834622956);
                    // A missing Stop, a null name and an empty name all lead to the numbered
                    // fallback title.
                    if (stop == null || (title = stop.name) == null || title.length() <= 0) {
                        title = null;
                    }
                    if (title == null) {
                        composer.startReplaceGroup(-858206105);
                        k92 resourceText = (k92) y82.Z.getValue();
                        int stopNumber;
                        // Bit 31 is always clear in this branch, because both kinds with bit 31
                        // set were handled above. The shown number is therefore the low 16 bits
                        // plus one, e.g. word 0x00010004 shows 5.
                        if (negative != 0) {
                            stopNumber = -1;
                        } else {
                            stopNumber = code & 0xffff;
                        }
                        Object[] args = new Object[1];
                        stopNumber++;
                        args[0] = stopNumber;
                        title = cw0.F(resourceText, args, composer);
                    } else {
                        composer.startReplaceGroup(-858207314);
                    }
                    composer.end(false);
                    composer.end(false);
                }
                String detail;
                if (condition) {
                    composer.startReplaceGroup(-834491920);
                    composer.end(false);
                    detail = null;
                } else {
                    composer.startReplaceGroup(-858202759);
                    composer.startReplaceGroup(594261718);
                    // Depot rows show their load mode from bits 16..17, the same bits the depot
                    // selector edits.
                    if (kind == Integer.MIN_VALUE) {
                        composer.startReplaceGroup(-204293404);
                        detail = loadModeLabel(code >>> 16 & 3, composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-204254964);
                        composer.end(false);
                        // Stop rows collect one label per option value passed with the word, using
                        // the label resources from StopOrderControls. Because 65536 and 1073741824
                        // sit in an if/else, at most one of those two labels appears.
                        ArrayList parts = new ArrayList<>();
                        if (e11.J(code, 268435456)) {
                            composer.startReplaceGroup(-145133920);
                            parts.add(cw0.E((k92) c82.m0.getValue(), composer));
                        } else {
                            composer.startReplaceGroup(-204143860);
                        }
                        composer.end(false);
                        if (e11.J(code, 65536)) {
                            composer.startReplaceGroup(-145131293);
                            parts.add(cw0.E((k92) c82.Z.getValue(), composer));
                            composer.end(false);
                        } else {
                            if (e11.J(code, 1073741824)) {
                                composer.startReplaceGroup(-145128281);
                                parts.add(cw0.E((k92) c82.a0.getValue(), composer));
                            } else {
                                composer.startReplaceGroup(-203962324);
                            }
                            composer.end(false);
                        }
                        if (e11.J(code, 524288)) {
                            composer.startReplaceGroup(-145125500);
                            parts.add(cw0.E((k92) p82.G.getValue(), composer));
                        } else {
                            composer.startReplaceGroup(-203878996);
                        }
                        composer.end(false);
                        if (e11.J(code, 131072)) {
                            composer.startReplaceGroup(-145122844);
                            parts.add(cw0.E((k92) c92.Y.getValue(), composer));
                        } else {
                            composer.startReplaceGroup(-203796660);
                        }
                        composer.end(false);
                        if (e11.J(code, 262144)) {
                            composer.startReplaceGroup(-145120126);
                            parts.add(cw0.E((k92) c92.Q.getValue(), composer));
                        } else {
                            composer.startReplaceGroup(-203714324);
                        }
                        composer.end(false);
                        // The counter label is added only when bits 20..27 are nonzero.
                        int counter = code >>> 20 & 0xff;
                        if (counter > 0) {
                            composer.startReplaceGroup(-145117646);
                            parts.add(pt0.j0((el1) hl1.p.getValue(), counter, new Object[]{Integer.valueOf(counter)},
                                    composer, 0));
                        } else {
                            composer.startReplaceGroup(-203591316);
                        }
                        composer.end(false);
                        if (e11.J(code, 536870912)) {
                            composer.startReplaceGroup(-145113271);
                            parts.add(cw0.E((k92) y82.z.getValue(), composer));
                        } else {
                            composer.startReplaceGroup(-203495092);
                        }
                        composer.end(false);
                        // With no parts, detail is null and StopRow shows no subtitle. Otherwise
                        // the parts go to wr.z0 with a middle-dot separator string.
                        if (parts.isEmpty()) {
                            parts = null;
                        }
                        detail = parts != null ? wr.z0(parts, "  \u00b7  ", null, null, null, 62) : null;
                    }
                    composer.end(false);
                    composer.end(false);
                }
                // Depot and condition rows get the depot icon. Stop rows get the waypoint icon
                // when their Stop is a waypoint, and the state icon passed in otherwise.
                Series rowIcon = !depot && !condition ? stop != null && stop.waypoint ? Series.Waypoint : state
                        : Series.Depot;
                // stops.length is nonzero here because the empty case returned above. For
                // travelTime 7 with 3 orders, row 1 is current. A negative travelTime gives a
                // negative remainder, and then no row is current.
                boolean isCurrent = position == travelTime % stops.length;
                boolean isHighlighted = position == highlightIndex;
                // The click lambda captures both the current highlightIndex and this row's
                // position, along with stops and the highlight state. It is rebuilt whenever any
                // of them differs.
                boolean clickInvalid = composer.changedInstance(highlighted) | composer.changed(highlightIndex) | composer.changed(position)
                        | composer.changed(stops);
                Object click = composer.rememberedValue();
                if (clickInvalid || click == empty) {
                    click = new StopClickLambda(highlightIndex, position, stops, highlighted);
                    composer.updateRememberedValue(click);
                }
                ContentSlot3 onClick = (ContentSlot3) click;
                ow trailing = r31.k0(-213101727, new StopTrailingLambda(frameResult, code, vehicleType, position, stops,
                        controller, highlighted, (byte) 5), composer);
                // 12582912 is 0xC00000, the trailing-slot value described at StopRow.
                StopRow(number, title, detail, rowIcon, isCurrent, isHighlighted, onClick, trailing, composer, 12582912);
                // number is position + 1, so this moves to the next word.
                position = number;
            }
            composer.end(false);
            // The add button is offered only while the list holds fewer than 256 orders. Its
            // lambda captures stops, controller and the highlight state.
            if (stops.length < 256) {
                composer.startReplaceGroup(-833760257);
                String addLabel = cw0.E((k92) u72.d.getValue(), composer);
                boolean addInvalid = composer.changed(controller) | composer.changedInstance(highlighted) | composer.changed(stops);
                Object onAdd = composer.rememberedValue();
                if (addInvalid || onAdd == empty) {
                    onAdd = new StopListLambda(stops, controller, highlighted, (byte) 23);
                    composer.updateRememberedValue(onAdd);
                }
                UiKit.textButton(addLabel, false, false, (ContentSlot3) onAdd, composer, 0, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-833616107);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new StopListRestart(frameResult, selection, stops, travelTime, vehicleType, state, entry, command,
                changed, defaults, (byte) 1);
        scope.block = restart;
    }

    /**
     * Sets the highlight and pushes a new stop array only while cacheEntry is not busy, checking
     * the flag again after setting the highlight. The current stops are stored into previousStops
     * before onChange receives the new array. Nothing happens if the entry is busy at the first
     * check.
     */
    public static final void restoreSelection(CacheEntry cacheEntry, c91 highlighted, int[] stops,
            StopOccurrence occurrence) {
        if (!cacheEntry.isBusy()) {
            highlighted.setValue(occurrence);
            if (!cacheEntry.isBusy()) {
                ((c91) cacheEntry.previousStops).setValue((int[]) cacheEntry.stops);
                ((Command) cacheEntry.onChange).invoke(stops);
                return;
            }
        }
    }

    public static final CacheEntry rememberStopState(int selection, int[] stops, Command onChange, Composer composer,
            int changed) {
        stops.getClass();
        onChange.getClass();
        // This checks the selection slot in bits 1..3. A slot of 0 gives 0 ^ 6 = 6 > 4, so the
        // composer is asked. A slot of 2 gives 4, not above 4, so it counts as unchanged. A slot
        // of 4 is invalid through the second test. When the state is invalid, it is replaced with
        // a fresh null state, so a new selection clears previousStops.
        int invalid = (changed & 0xe ^ 6) > 4 && composer.changed(selection) || (changed & 6) == 4 ? 1 : 0;
        Object stateValue = composer.rememberedValue();
        Object empty = Composer.EMPTY;
        if (invalid != 0 || stateValue == empty) {
            stateValue = n31.L(null);
            composer.updateRememberedValue(stateValue);
        }
        c91 previousStops = (c91) stateValue;
        Object value = previousStops.getValue();
        // The effect is keyed on the current value of previousStops and captures the state object.
        // It is rebuilt only when that object differs.
        boolean effectInvalid = composer.changedInstance(previousStops);
        Object effect = composer.rememberedValue();
        if (effectInvalid || effect == empty) {
            effect = new StateEffectLambda(previousStops, null, (byte) 14);
            composer.updateRememberedValue(effect);
        }
        fr0.h((ComposeFunction) effect, composer, value);
        // A new CacheEntry is made on every call. Only previousStops carries over between passes,
        // and restoreSelection reads these three fields.
        return new CacheEntry(stops, previousStops, onChange);
    }
}
