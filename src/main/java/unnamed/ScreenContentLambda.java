/*
 * Renders the scenario list screen as a composable callback. The constructor stores its arguments
 * in generic slots, and invoke casts them back. It draws an optional header and up to three action
 * labels, then an empty-list message or nothing, then one info card per entry. Each card's
 * remembered click handler writes that entry into the shared state holder. Ids other than 1 throw
 * IllegalStateException, and that includes the 0 set by the second constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScreenContentLambda implements ComposeFunction {
    // scenario_built_in: the note on a scenario that comes with the app.
    static final TokenRef builtInNote = new TokenRef(new StringResourceSource3((byte) 2));

    /**
     * Picks the branch in invoke, and so decides what each untyped slot below holds.
     */
    public final byte id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        byte b = this.id;
        // This sentinel means nothing is remembered yet, and the check before each card's handler
        // compares against it.
        Object layoutArrangement = Composer.EMPTY;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object extra = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (b) {
            case 1:
                {
                    String header = (String) first;
                    ColorScheme colorScheme = (ColorScheme) sixth;
                    ContentSlot3 onLand = (ContentSlot3) third;
                    ContentSlot3 onFlag = (ContentSlot3) extra;
                    ContentSlot3 onAdd = (ContentSlot3) fifth;
                    List list = (List) second;
                    StateHolder stateHolder = (StateHolder) seventh;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    // The body is skipped through skipToGroupEnd unless the composer says it must
                    // run, given bit 0 of the changed flags and whether the low two bits differ
                    // from 2.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        if (header != null) {
                            // Both branches open and close a group with its own key, so the
                            // composer sees a matching structure whether or not a header is
                            // present.
                            composer.startReplaceGroup(-1334655065);
                            TextKt.styledText(header, null, colorScheme.headerColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.bodyStyle, composer, 0, 12582912, 131066);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1575412075);
                            composer.end(false);
                        }
                        // With no land callback, the land label is left out completely, not drawn
                        // disabled.
                        if (onLand == null) {
                            composer.startReplaceGroup(1575436378);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1575436379);
                            UiComponents.renderLabel(ComposerUtil.resolveText((StringResourceEntry) Texts.landLabel.getValue(), composer), true, false, Series.Land, null, onLand, composer, 3120, 20);
                            composer.end(false);
                        }
                        String flagText = ComposerUtil.resolveText((StringResourceEntry) ThemeStyles.flagLabel.getValue(), composer);
                        // The flag label gets true only when the land label was skipped, so the
                        // first label actually drawn is the one passed true.
                        boolean noLandAction = false;
                        if (onLand == null) {
                            noLandAction = true;
                        }
                        UiComponents.renderLabel(flagText, noLandAction, false, Series.Flag, null, onFlag, composer, 3072, 20);
                        UiComponents.renderLabel(ComposerUtil.resolveText((StringResourceEntry) TitleStrings.newGame.getValue(), composer), false, false, Series.Plus, null, onAdd, composer, 3072, 22);
                        // A non-empty list gets an empty group here; an empty list shows the
                        // message in the placeholder colour, and the loop below then draws
                        // nothing.
                        if (list.isEmpty()) {
                            composer.startReplaceGroup(-1334641171);
                            String emptyText = ComposerUtil.resolveText((StringResourceEntry) DayStrings.emptyListMessage.getValue(), composer);
                            TextKt.styledText(emptyText, null, colorScheme.placeholderColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.bodyStyle, composer, 0, 12582912, 131066);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1575879307);
                            composer.end(false);
                        }
                        // The note is resolved once, outside the loop, and reused for every entry
                        // that is not a user save.
                        String unflaggedText = ComposerUtil.resolveText((StringResourceEntry) builtInNote.getValue(), composer);
                        for (Scope2 scope2 : (List<Scope2>) list) {
                            String countText;
                            // Only a positive count yields a count part, so a count of zero or
                            // less adds nothing to the subtitle.
                            if (scope2.count > 0) {
                                composer.startReplaceGroup(-1334634036);
                                // The count in a save's header is its start year.
                                countText = ComposerUtil.resolveText((StringResourceEntry) CountRowContent.yearLabel.getValue(), composer) + " " + scope2.count;
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1576074854);
                                composer.end(false);
                                countText = null;
                            }
                            // Null parts are dropped before joining with a middle dot. For
                            // example, a count of 1850 on a built-in entry gives the year label,
                            // the number, then the note; a user save with count 0 gives an empty
                            // string.
                            String joined = ListUtils.joinToString(Launcher.listOfNotNull(new String[]{countText, scope2.userSave ? null : unflaggedText}), " \u00b7 ", null, null, null, 62);
                            // An empty join becomes null, so such cards get no subtitle at all.
                            String subtitle = joined.length() == 0 ? null : joined;
                            Series series = scope2.userSave ? Series.Flag : Series.Package;
                            String title = scope2.displayName;
                            boolean changed = composer.changedInstance(scope2);
                            Object remembered = composer.rememberedValue();
                            // The handler is rebuilt only for a different entry instance or a
                            // first composition; otherwise the stored one is reused.
                            if (changed || remembered == layoutArrangement) {
                                // A tap selects the scenario: the list gives way to its dialog.
                                remembered = (ContentSlot3) () -> {
                                    stateHolder.setValue(scope2);
                                    return UnitValue.INSTANCE;
                                };
                                composer.updateRememberedValue(remembered);
                            }
                            UiComponents.renderInfoCard(series, title, subtitle, (ContentSlot3) remembered, null, null, null, null, composer, 0, 240);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            default:
                // Kinds 0 and 2 and the default's seven-slot layout (id 3) wait in
                // ScreenContentLambdaRest: only Rest holders make them.
                throw new IllegalStateException("ScreenContentLambda kind " + b + " is in ScreenContentLambdaRest");
        }
    }

    /**
     * Sets id 1: a header string or null, a colour scheme, the land, flag and new-game callbacks,
     * the entry list, and the holder for the tapped entry.
     */
    public ScreenContentLambda(String first, ColorScheme sixth, ContentSlot3 third, ContentSlot3 fourth, ContentSlot3 fifth, List second, StateHolder seventh) {
        this.id = 1;
        this.first = first;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.seventh = seventh;
    }

    /**
     * Sets id 0, for which invoke has no branch, so invoking this instance throws.
     */
    public ScreenContentLambda(int[] first, List second, ContentSlot3 third, ComposeFunction sixth, ContentSlot3 fourth, ContentSlot3 fifth, Modifier seventh, int flags) {
        this.id = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.sixth = sixth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.seventh = seventh;
    }
}
