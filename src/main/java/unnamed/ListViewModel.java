package unnamed;

import java.util.List;

/**
 * The settings model under the name the root screens hand around: Localizer.showSettings reads it
 * from settings.txt once and passes it down to every screen. It is GameSettings, with the names
 * those screens read it by.
 */
public class ListViewModel extends GameSettings {
    /**
     * The language codes the settings accept; a saved language outside them is ignored.
     */
    public static final List supportedLanguages = LANGUAGES;

    // The map layer toggles under their positions in the settings screen, in the order
    // saveSettings writes them: grid, heights, snow, condition, then reserved (isFifthOptionOn).
    public final ParcelableMutableState firstOption = this.grid;
    public final ParcelableMutableState secondOption = this.heights;
    public final ParcelableMutableState thirdOption = this.snow;
    public final ParcelableMutableState fourthOption = this.condition;

    // The same five toggles under the names their setters (StateFieldSetter 5 to 9, made by the
    // settings toggles in row order) write them by.
    public final ParcelableMutableState needsCompanyPassword = this.grid;
    public final ParcelableMutableState needsPacks = this.heights;
    public final ParcelableMutableState needsPassword = this.snow;
    public final ParcelableMutableState needsTramRails = this.condition;
    public final ParcelableMutableState needsWires = this.reserved;

    // The chapters played, under the name the campaign overlay reads them by (the set its chapter
    // list marks completed).
    public final ParcelableMutableState selectedKeys = this.chapters;

    public final boolean isFifthOptionOn() {
        return isReserved();
    }

    public final void save() {
        saveSettings();
    }

    /**
     * Writes the settings after a setter changed one (the settings' one method, saveSettings).
     */
    public final void refresh() {
        saveSettings();
    }

    /**
     * The worker's extra render layer (FrameSyncer.flagA: the reserved track cells) follows the
     * reserved-track toggle (SuspendLambdaTask 2 copies it over).
     */
    public final boolean getIncludeExtras() {
        return isReserved();
    }

    /** The same toggle as the key the root's effect restarts on when it changes. */
    public final Boolean isLoaded() {
        return Boolean.valueOf(isReserved());
    }
}
