package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * CityUiSections' members that nothing in the program calls yet and whose classes the build
 * doesn't have (another version's production entries, the pack list canvas, the overlay card and the city description): addEntry,
 * ProgressBar, ListSection, Overlay and describeCity, moved unchanged. Each moves
 * back once its classes exist and something calls it.
 */
public abstract class CityUiSectionsRest extends CityUiSections {

    /**
     * Bits 8, 16 and 32 of i mark enabled, priority and weight as left at default; those values
     * are then copied from stat. With i = 24, enabled and priority come from stat and weight is
     * the caller's. category is always the caller's. The entry is only appended to loop.commands,
     * not applied here.
     */
    public static void addEntry(CityStat stat, GameLoop loop, int category, boolean enabled, int priority,
            long weight, int i) {
        if ((i & 8) != 0) {
            enabled = stat.enabled;
        }
        if ((i & 16) != 0) {
            priority = stat.priority;
        }
        if ((i & 32) != 0) {
            weight = stat.weight;
        }
        ProductionEntry entry = new ProductionEntry(category, enabled, priority, weight);
        loop.commands.add(entry);
    }

    public static final void ProgressBar(GameState map, LayoutEntry entry, int i, Composer composer, int changed) {
        composer.startRestartGroup(-1601477147);
        int i1 = changed | (composer.changedInstance(map) ? 4 : 2) | (composer.changedInstance(entry) ? 32 : 16) | (composer.changed(i) ? 256 : 128);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x93) != 146)) {
            long progress = IntRangeFactory.progressFor(map, entry, i);
            long longProgress = progress < 0 ? 0: progress;
            long total = entry.total;
            // Negative progress counts as 0, and the fraction is clamped to 0..1. A total of zero
            // or less shows a full bar. Example: progress 30 of total 120 gives 0.25.
            float fraction = (total > 0) ? IntRangeFactory.clamp(((float) longProgress) / ((float) total), 0.0f, 1.0f) : 1.0f;
            UiModifier iv = ArrayUtilsKt.sized(ModifierSizes.fillMaxWidth(Identity.DEFAULT, 1.0f), 46f, 0f, 0f, 2f, 6);
            // The colour depends only on i, so the same index always gets the same colour.
            long color = Palette.colorFor(i);
            ScoreComponentsKt.progressBar(fraction, iv, new Alpha(color), composer, 48, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) scope.block = new ComposeLambda2(map, entry, i, changed);
    }

    public static final void ListSection(ArrayList list, UiModifier conscript, Composer composer, int changed) {
        composer.startRestartGroup(-1617456878);
        int i1 = changed | (composer.changedInstance(list) ? 4 : 2);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x13) != 18)) {
            Colors scheme = (Colors) composer.consume(ThemeLocals.colors);
            boolean z2 = composer.changedInstance(list) | composer.changed(scheme);
            Object o = composer.rememberedValue();
            if (z2 || o == Composer.EMPTY) {
                // The draw task is rebuilt when the list instance or the colour scheme changes.
                o = new ActionTask(list, scheme, (byte) 1);
                composer.updateRememberedValue(o);
            }
            Geometry.canvas(conscript, (Command) o, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SwitchingLambda(list, conscript, changed, (byte) 20);
        }
        return;
    }

    /**
     * Has no restart group of its own and recomposes with its caller.
     */
    public static final void Overlay(RestartableLambda as, RestartableLambda as1, boolean z, Composer composer) {
        CardLayout.card(
                ModifierSizes.fillMaxWidth(
                        new WeightModifier(1f, true), 1f),
                null,
                ComposableLambdas.rememberComposableLambda(-1983170488, new LayoutLambda(z, as, as1), composer),
                composer,
                3072,
                6);
        return;
    }

    public static final String describeCity(CityInfo sg, Composer composer) {
        List list = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.SizeNames.getValue(), composer);
        ResourceEntry value = (ResourceEntry) MenuStrings.CityDescriptionFormat.getValue();
        String s = CommonWidgets.formatDuration(sg.duration, composer);
        Integer integer = sg.startYear;
        Integer integer1= sg.endYear;
        int g = sg.sizeIndex;
        // An index outside the size names gives an empty string in place of the size name instead
        // of throwing.
        return ComposeUiUtils.formatWithArgs(
                value,
                new Object[] {
                        s,
                        integer,
                        integer1,
                        g >= 0 && g < list.size()
                                ? list.get(g)
                                : ""
                },
                composer);
    }
}
