/*
 * Composable lambda whose variant chooses one of two settings choice rows: variant 0 uses the
 * title string and tag 20, and any other variant uses the subtitle string and tag 19. Both read
 * the current selection from sizeSource and build options from GridSize.OPTION_VALUES with
 * stateSource and style. Both pass a remembered StateSetter on sizeSource as the selection
 * callback, so picking an option writes back into the same value the row reads.
 */
package unnamed;

import java.util.List;

public final class LabelComposable implements ComposeFunction {
    public final byte variant;
    public final DataSource style;
    public final Value stateSource;
    public final Value sizeSource;

    public LabelComposable(DataSource style, Value stateSource, Value sizeSource, byte variant) {
        this.variant = variant;
        this.style = style;
        this.stateSource = stateSource;
        this.sizeSource = sizeSource;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The row is emitted only when shouldExecute agrees, given the low bit of changed
                // and whether its two low bits differ from 2; otherwise the group is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String title = ResourceText.get((StringResourceEntry) IconResources.titleState.getValue(), composer);
                    List options = Lists.build(ArrayUtils.toList(GridSize.OPTION_VALUES), this.stateSource.get(), this.style);
                    Integer selected = (Integer) this.sizeSource.get();
                    OptionLabel label = new OptionLabel((byte) 20);
                    // The selection callback is created once and remembered
                    Object onSelect = composer.rememberedValue();
                    // EMPTY marks a slot with nothing stored yet, so the setter is built on the
                    // first composition and the stored one is reused after that.
                    if (onSelect == Composer.EMPTY) {
                        onSelect = new StateSetter(this.sizeSource, (byte) 20);
                        composer.updateRememberedValue(onSelect);
                    }
                    SettingsRows.choiceRow(title, options, selected, label, (Extra) onSelect, composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }
                return xk2.a;
            }
            // Any variant other than 0 lands here; it differs from case 0 only in the title
            // resource and the tag 19.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String title = ResourceText.get((StringResourceEntry) Strings.subtitleState.getValue(), composer);
                    List options = Lists.build(ArrayUtils.toList(GridSize.OPTION_VALUES), this.stateSource.get(), this.style);
                    Integer selected = (Integer) this.sizeSource.get();
                    OptionLabel label = new OptionLabel((byte) 19);
                    Object onSelect = composer.rememberedValue();
                    if (onSelect == Composer.EMPTY) {
                        onSelect = new StateSetter(this.sizeSource, (byte) 19);
                        composer.updateRememberedValue(onSelect);
                    }
                    SettingsRows.choiceRow(title, options, selected, label, (Extra) onSelect, composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }
                return xk2.a;
            }
        }
    }
}
