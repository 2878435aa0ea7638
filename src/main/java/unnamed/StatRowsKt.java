package unnamed;

/**
 * The settings kit (SettingsComponentsKt, with DurationFormatKt's names) under the name its callers
 * use for the stat rows' buttons: every member comes down through the class with the same parameters.
 */
public abstract class StatRowsKt extends DurationFormatKt {
}
