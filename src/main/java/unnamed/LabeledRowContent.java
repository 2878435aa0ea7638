package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A level setting of the new-game screen (ListScreenContent2), laid out by the modifier it is
 * given: its label over one chip a level, named by labels. Kind 0 is how many towns the map gets,
 * kind 1 how many industries (GridSize's town and industry densities, 0 none to 3 many), kind 2 the
 * economy and kind 3 the weather (the harsher, the longer snow stays).
 */
public final class LabeledRowContent implements ThreeArgFunction {
    public static final TokenRef townsLabel = new TokenRef(new StringResourceProvider7((byte) 17));
    public static final TokenRef industriesLabel = new TokenRef(new StringResourceSource4((byte) 16));
    public static final TokenRef economyLabel =
            new TokenRef(() -> new AppStringResource("economy", com.rm.interchange.R.string.economy));
    public static final TokenRef weatherLabel =
            new TokenRef(() -> new AppStringResource("weather", com.rm.interchange.R.string.weather));

    public final byte kind;
    public final IntState state;
    public final List labels;

    public LabeledRowContent(byte kind, IntState state, List labels) {
        this.kind = kind;
        this.state = state;
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        if (!composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        TokenRef label = this.kind == 0 ? townsLabel : this.kind == 1 ? industriesLabel : this.kind == 2 ? economyLabel : weatherLabel;
        FormRows.openColumn(composer, modifier);
        List levels = new ArrayList();
        for (int i = 0; i < this.labels.size(); i++) {
            levels.add(Integer.valueOf(i));
        }
        Object onSelect = composer.rememberedValue();
        if (onSelect == Composer.EMPTY) {
            onSelect = new IntSetter(this.state, (byte) 23);
            composer.updateRememberedValue(onSelect);
        }
        AppUtils.labeledRow(ComposeUiUtils.resolveStringResource((ResourceEntry) label.getValue(), composer), levels,
                Integer.valueOf(this.state.getIntValue()), new TextSelector(this.labels, (byte) 10), (Command) onSelect, composer, 0);
        composer.end(true);
        return UnitValue.INSTANCE;
    }
}
