package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The goals overlay's content (CityUiSections.FlagSection): the world's goals for the local
 * company, each with its kind (goal_kinds), how far the company has come of the amount asked,
 * and a bar of it; a goal met is marked good, one another company took or that ran out bad, and
 * named as met by its company or missed. A goal
 * about a town moves the map to that town and closes the overlay when tapped (the screen's focus
 * handler, MainStateHandler). No goals shows no_goals.
 */
public final class FlagContent implements ComposeFunction {
    public final GameState map;
    public final Colors colors;
    public final int company;
    public final List kindNames;
    public final ComposeFunction onFocus;

    public FlagContent(GameState map, Colors colors, int company, List kindNames, ComposeFunction onFocus) {
        this.map = map;
        this.colors = colors;
        this.company = company;
        this.kindNames = kindNames;
        this.onFocus = onFocus;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        WorldMap world = (WorldMap) this.map;
        ArrayList goals = world.objectives;
        if (goals.isEmpty()) {
            composer.startReplaceGroup(-1018227409);
            Texts.text(ComposeUiUtils.resolveStringResource((ResourceEntry) Strings.noGoalsText.getValue(), composer), null,
                    this.colors.textDim, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.bodyStyle, composer, 0,
                    12582912, 131066);
            composer.end(false);
            return UnitValue.INSTANCE;
        }
        composer.startReplaceGroup(-1018127301);
        for (int i = 0; i < goals.size(); i++) {
            Objective goal = (Objective) goals.get(i);
            composer.startMovableGroup(-1018101115, Integer.valueOf(i));
            String kind = goal.kind >= 0 && goal.kind < this.kindNames.size() ? (String) this.kindNames.get(goal.kind)
                    : String.valueOf(goal.kind);
            long done = Objectives.progress(world, goal, this.company);
            long amount = goal.amount;
            float fraction = amount > 0 ? Math.max(0f, Math.min(1f, (float) done / amount)) : 0f;
            boolean met = goal.state == this.company + 1;
            Color2 tint = met ? new Color2(this.colors.positive) : goal.state != 0 ? new Color2(this.colors.negative) : null;
            Town town = goal.town >= 0 && goal.town < world.towns.size() ? (Town) world.towns.get(goal.town) : null;
            boolean townChanged = composer.changed(town);
            Object onClick = composer.rememberedValue();
            if (townChanged || onClick == Composer.EMPTY) {
                onClick = new Focus(this.onFocus, town);
                composer.updateRememberedValue(onClick);
            }
            String progress = NumberFormats.format((int) Math.max(Integer.MIN_VALUE, Math.min(done, Integer.MAX_VALUE))) + " / "
                    + NumberFormats.format((int) Math.min(amount, Integer.MAX_VALUE));
            // A goal settled says so: met by whom (goal_met_by), or missed once its year ran out (goal_missed).
            StreamState winner = goal.state > 0 ? (StreamState) CollectionUtils.getOrNull(goal.state - 1, world.companies) : null;
            if (winner != null) {
                progress += " \u00b7 " + ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.VALUE_42.getValue(), composer) + " " + winner.label;
            } else if (goal.state == Objectives.RAN_OUT) {
                progress += " \u00b7 " + ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.VALUE_43.getValue(), composer);
            }
            // A goal between two towns (passengers carried) names both.
            Town other = goal.otherTown >= 0 && goal.otherTown < world.towns.size() ? (Town) world.towns.get(goal.otherTown) : null;
            String place = town == null ? null : other == null ? town.name : town.name + " \u2013 " + other.name;
            Widgets.actionRow(ToolIcon.Flag, kind, place != null ? place + " \u00b7 " + progress : progress, (ContentSlot3) onClick,
                    town != null, tint, null, composer, 0, 0);
            PageUiKt.ProgressBar(fraction, Sizes.fillMaxWidth(Identity.DEFAULT, 1f),
                    new Color2(met ? this.colors.positive : this.colors.accent), composer, 0, 0);
            composer.end(false);
        }
        composer.end(false);
        return UnitValue.INSTANCE;
    }

    /** A tap on a goal about a town: the map goes to the town's cell and the overlay closes. */
    static final class Focus implements ContentSlot3 {
        final ComposeFunction onFocus;
        final Town town;

        Focus(ComposeFunction onFocus, Town town) {
            this.onFocus = onFocus;
            this.town = town;
        }

        @Override
        public Object invoke() {
            if (this.town != null) {
                this.onFocus.invoke(Integer.valueOf(this.town.x), Integer.valueOf(this.town.y));
            }
            return UnitValue.INSTANCE;
        }
    }
}
