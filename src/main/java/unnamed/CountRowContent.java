package unnamed;

import java.util.List;

/**
 * A number setting of the new-game screen (ListScreenContent2), laid out by the modifier it is
 * given: its label, the value, and buttons that step it down or up through its values. Kind 0 is
 * the map's width and kind 1 its height (64 to 4096 cells, doubling), kind 2 the start year
 * (YEARS), kind 3 the share of sea (0 to 80 percent, by 4).
 */
public final class CountRowContent implements ThreeArgFunction {
    public static final TokenRef widthLabel =
            new TokenRef(() -> new AppStringResource("map_width", com.rm.interchange.R.string.map_width));
    public static final TokenRef heightLabel = new TokenRef(new StringResourceProvider((byte) 26));
    public static final TokenRef yearLabel = new TokenRef(new StringResourceSupplier((byte) 26));
    public static final TokenRef seaLabel = new TokenRef(new StringResourceSource3((byte) 14));

    static final List SIDES = CollectionUtils.listOf(new Integer[]{64, 128, 256, 512, 1024, 2048, 4096});
    static final List SEA = CollectionUtils.toList(RangeUtils.step(new IntProgression(0, 80, 1), 4));
    // The start years the dialog offers (as CityUiSections.gridCells lists them): 1836, then 1840 to
    // 2100 by tens.
    static final List YEARS = CollectionUtils.plus(CollectionUtils.singletonList(1836),
            CollectionUtils.toMutableList(RangeUtils.step(new IntProgression(1840, 2100, 1), 10)));

    public final IntState state;
    public final byte kind;

    public CountRowContent(IntState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    /** The values this setting steps through, in order. */
    final List values() {
        switch (this.kind) {
            case 2:
                return YEARS;
            case 3:
                return SEA;
            default:
                return SIDES;
        }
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
        Colors colors = (Colors) composer.consume(ThemeLocals.colors);
        TokenRef label = this.kind == 0 ? widthLabel : this.kind == 1 ? heightLabel : this.kind == 2 ? yearLabel : seaLabel;
        String title = ComposeUiUtils.resolveStringResource((ResourceEntry) label.getValue(), composer);
        int value = this.state.getIntValue();
        FormRows.openRow(composer, modifier);
        // The label takes the row's free width (mask 131064: its modifier is given), so the buttons keep theirs.
        Texts.text(title, RowWeights.INSTANCE.weight(Identity.DEFAULT, 1f), colors.text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, TextStyles.bodyStyle, composer, 0, 12582912, 131064);
        List values = values();
        Object down = composer.rememberedValue();
        if (down == Composer.EMPTY) {
            down = new Step(this.state, values, -1);
            composer.updateRememberedValue(down);
        }
        SettingsComponentsKt.SmallIconButton(ToolIcon.Minus, title, false, (ContentSlot3) down, composer, 0);
        Texts.text(this.kind == 3 ? value + " %" : String.valueOf(value), null, colors.text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, TextStyles.titleStyle, composer, 0, 12582912, 131066);
        Object up = composer.rememberedValue();
        if (up == Composer.EMPTY) {
            up = new Step(this.state, values, 1);
            composer.updateRememberedValue(up);
        }
        SettingsComponentsKt.SmallIconButton(ToolIcon.Plus, title, false, (ContentSlot3) up, composer, 0);
        composer.end(true);
        return UnitValue.INSTANCE;
    }

    /**
     * One step down (-1) or up (1) through the values; a value between two steps goes to the next
     * one in that direction, and the ends stay where they are.
     */
    static final class Step implements ContentSlot3 {
        final IntState state;
        final List values;
        final int direction;

        Step(IntState state, List values, int direction) {
            this.state = state;
            this.values = values;
            this.direction = direction;
        }

        @Override
        public Object invoke() {
            int current = this.state.getIntValue();
            int size = this.values.size();
            if (this.direction > 0) {
                for (int i = 0; i < size; i++) {
                    int value = ((Integer) this.values.get(i)).intValue();
                    if (value > current) {
                        this.state.setIntValue(value);
                        break;
                    }
                }
            } else {
                for (int i = size - 1; i >= 0; i--) {
                    int value = ((Integer) this.values.get(i)).intValue();
                    if (value < current) {
                        this.state.setIntValue(value);
                        break;
                    }
                }
            }
            return UnitValue.INSTANCE;
        }
    }
}
