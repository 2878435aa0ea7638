package unnamed;

/**
 * The UI kit (UiComponents) under the name its callers use for the settings rows: every member comes
 * down through the class with the same parameters.
 */
public abstract class SettingsRows extends UiComponents {
}
