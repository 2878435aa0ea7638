package unnamed;

/**
 * Content given the settings model by Localizer.showSettings, run under the settings' language.
 * Variant 0 provides the theme's colours by the settings' colour set to variant 1, the place screen
 * (Localizer.ShowPlaceContent), the root of everything the app shows.
 */
public final class SettingsLambdas implements ComposeFunction {
    public final ListViewModel settings;
    public final byte variant;

    public SettingsLambdas(ListViewModel settings, byte variant) {
        this.settings = settings;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // The content captures only the model, which stays the same object, so it reruns only
        // when the caller asks for it.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (this.variant == 0) {
                // The theme's colours are the settings' colour set; read as state, so the settings'
                // toggle recolours everything at the next frame.
                Colors colours = this.settings.isSafeColours() ? Colors.safeColors : Colors.defaultColors;
                CompositionLocal.provide(new ProvidedValue[] {ThemeLocals.colors.provides(colours)},
                        ComposableLambdas.composableLambda(-1150325702, new SettingsLambdas(this.settings, (byte) 1), composer),
                        composer, 0);
            } else {
                Localizer.ShowPlaceContent(this.settings, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
