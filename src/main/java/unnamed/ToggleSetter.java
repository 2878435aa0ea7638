package unnamed;

import java.util.List;

/**
 * The settings sections' composables over the settings model. Kind 3 is the settings page
 * (CityUiSections.GearSection's content): the colour set (safe or standard) as a toggle and the
 * autosave interval as a choice among autosave_levels, each written to settings.txt as it
 * changes, then the board's keys (keys). Kind 4 is the map layers' content (CityUiSections.LayersSection): the layer toggles.
 * Kind 5 is CityUiSections.SettingsToggles' restart block with the first call's changed bits.
 */
public final class ToggleSetter implements ComposeFunction {
    public static final TokenRef coloursLabel = new TokenRef(new ShapeProvider((byte) 7));
    public static final TokenRef autosaveLabel = new TokenRef(new StringResourceFactory((byte) 8));
    public static final TokenRef keysLabel = new TokenRef(new StringResourceSelector((byte) 16));

    public final ListViewModel settings;
    public final int changed;
    public final byte kind;

    public ToggleSetter(ListViewModel settings, byte kind) {
        this(settings, 0, kind);
    }

    public ToggleSetter(ListViewModel settings, int changed, byte kind) {
        this.settings = settings;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ((Integer) p2).intValue();
        switch (this.kind) {
            case 3: {
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ListViewModel settings = this.settings;
                    String colours = ComposeUiUtils.resolveStringResource((ResourceEntry) coloursLabel.getValue(), composer);
                    boolean changedSettings = composer.changedInstance(settings);
                    Object onColours = composer.rememberedValue();
                    if (changedSettings || onColours == Composer.EMPTY) {
                        onColours = new Setting(settings, (byte) 0);
                        composer.updateRememberedValue(onColours);
                    }
                    AppUtils.toggleRow(colours, settings.isSafeColours(), ModifierSizes.fillMaxWidth(Identity.DEFAULT, 1f),
                            (Command) onColours, composer, 0);
                    AppUtils.caption(ComposeUiUtils.resolveStringResource((ResourceEntry) autosaveLabel.getValue(), composer), null,
                            composer, 0, 2);
                    List levels = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.staticTypeC.getValue(), composer);
                    Object onAutosave = composer.rememberedValue();
                    if (changedSettings || onAutosave == Composer.EMPTY) {
                        onAutosave = new Setting(settings, (byte) 1);
                        composer.updateRememberedValue(onAutosave);
                    }
                    // The choices are the levels' indexes, shown by their names.
                    java.util.ArrayList choices = new java.util.ArrayList();
                    for (int i = 0; i < levels.size(); i++) {
                        choices.add(Integer.valueOf(i));
                    }
                    Widgets.segmentedSelector(choices, Integer.valueOf(settings.autosave.getIntValue()),
                            new LevelName(levels), levels.size(), (Command) onAutosave, composer, 0, 0);
                    // The board's keys under their headings, the gamepad's buttons once one was used (KeyHintsKt).
                    AppUtils.caption(ComposeUiUtils.resolveStringResource((ResourceEntry) keysLabel.getValue(), composer), null,
                            composer, 0, 2);
                    KeyHintsKt.KeyHintList(0, 0, composer, (Boolean) PadInput.active.getValue());
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    CityUiSections.SettingsToggles(this.settings, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 5:
                CityUiSections.SettingsToggles(this.settings, composer, ComposeBits.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("ToggleSetter kind " + this.kind);
        }
    }

    /** The settings page's setters: 0 the colour set toggle, 1 the autosave level; both save the settings. */
    static final class Setting implements Command {
        final ListViewModel settings;
        final byte kind;

        Setting(ListViewModel settings, byte kind) {
            this.settings = settings;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object value) {
            if (this.kind == 0) {
                // The chip hands over its new state.
                this.settings.safeColours.setValue((Boolean) value);
            } else {
                this.settings.autosave.setIntValue(((Integer) value).intValue());
            }
            this.settings.refresh();
            return UnitValue.INSTANCE;
        }
    }

    /** An autosave level's name by its index. */
    static final class LevelName implements Command {
        final List names;

        LevelName(List names) {
            this.names = names;
        }

        @Override
        public Object invoke(Object index) {
            return this.names.get(((Integer) index).intValue());
        }
    }
}
