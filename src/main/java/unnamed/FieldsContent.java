/*
 * Draws the editor's fields in order each time it composes. Title and introduction write the typed
 * text straight into their holders, while the two amounts pass it through a digit filter first.
 * The win rule and start year are picked from choice rows whose selection is stored as an int.
 */
package unnamed;

import java.util.List;

/**
 * The scenario editor's fields (GameScreensKt.renderNewspaperPanel, kind 4): title, introduction,
 * start money and loan as text (the amounts keep digits only), the win rule among win_rules and
 * the start year among GameScreensKt.priorities. Each edit goes straight into its state; the
 * editor's confirm publishes them.
 */
public final class FieldsContent implements ComposeFunction {
    // scenario_title, scenario_intro, start_money and start_loan: the fields' labels.
    static final TokenRef titleLabel = new TokenRef(new StringResourceSource3((byte) 7));
    static final TokenRef textLabel = new TokenRef(new StringResourceSource3((byte) 3));
    static final TokenRef moneyLabel = new TokenRef(new StringResourceSupplier((byte) 23));
    static final TokenRef loanLabel = new TokenRef(new StringResourceSupplier((byte) 22));
    // Digits an amount field keeps: amounts are read back as a long.
    static final int AMOUNT_DIGITS = 12;

    /**
     * goal and bonus hold the start money and loan as digit-only strings.
     */
    public final StateHolder title;
    public final StateHolder text;
    public final StateHolder goal;
    public final StateHolder bonus;
    /**
     * kind holds the index of the chosen win rule; year holds the chosen start year itself.
     */
    public final ColorState kind;
    public final ColorState year;
    public final byte mode;

    public FieldsContent(Flow title, Flow text, Flow goal, Flow bonus, ColorState kind, ColorState year, byte mode) {
        this.title = title;
        this.text = text;
        this.goal = goal;
        this.bonus = bonus;
        this.kind = kind;
        this.year = year;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The low two bits of changed decide whether this body must run; when the composer says
        // no, the group is skipped and what was drawn last stays.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        StateHolder goal = this.goal;
        StateHolder bonus = this.bonus;
        ColorState kind = this.kind;
        ColorState year = this.year;
        ChatPanelsKt.renderTextField((String) this.title.getValue(), ComposerUtil.stringResource((StringResourceEntry) titleLabel.getValue(), composer),
                new StateSetter(this.title, (byte) 16), false, 0, composer, 0, 24);
        ChatPanelsKt.renderTextField((String) this.text.getValue(), ComposerUtil.stringResource((StringResourceEntry) textLabel.getValue(), composer),
                new StateSetter(this.text, (byte) 16), false, 0, composer, 0, 24);
        ChatPanelsKt.renderTextField((String) goal.getValue(), ComposerUtil.stringResource((StringResourceEntry) moneyLabel.getValue(), composer),
                value -> {
                    // Only digits survive, at most AMOUNT_DIGITS of them: typing 1,500 stores
                    // 1500. Twelve digits reach at most 999,999,999,999, far below Long.MAX_VALUE
                    // (about 9.2e18), so the text can't overflow a long.
                    goal.setValue(GameScreensKt.extractDigits((String) value, AMOUNT_DIGITS));
                    return UnitValue.INSTANCE;
                }, false, 3, composer, 0, 8);
        ChatPanelsKt.renderTextField((String) bonus.getValue(), ComposerUtil.stringResource((StringResourceEntry) loanLabel.getValue(), composer),
                value -> {
                    bonus.setValue(GameScreensKt.extractDigits((String) value, AMOUNT_DIGITS));
                    return UnitValue.INSTANCE;
                }, false, 3, composer, 0, 8);
        // win_rules: one chip per rule, the scenario's mode marked.
        List rules = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.staticTypeAC.getValue(), composer);
        // The chips are the indices 0 to rules.size() - 1, each labelled with its rule's text.
        // With three rules the items are 0, 1 and 2, and picking the second stores 1 in kind. An
        // empty list gives an empty range and no chips.
        AppUtils.itemGroup(CollectionUtils.toList(new IntProgression(0, rules.size() - 1, 1)), Integer.valueOf(kind.getInt()),
                (item, c, ch) -> (String) rules.get(((Integer) item).intValue()), value -> {
                    kind.setInt(((Integer) value).intValue());
                    return UnitValue.INSTANCE;
                }, composer, 0);
        // The year row's items are the values of GameScreensKt.priorities themselves, shown with
        // String.valueOf and stored unchanged in year.
        AppUtils.labeledRow(ComposerUtil.stringResource((StringResourceEntry) CountRowContent.yearLabel.getValue(), composer), GameScreensKt.priorities,
                Integer.valueOf(year.getInt()), (item, c, ch) -> String.valueOf(item), value -> {
                    year.setInt(((Integer) value).intValue());
                    return UnitValue.INSTANCE;
                }, composer, 0);
        return UnitValue.INSTANCE;
    }
}
