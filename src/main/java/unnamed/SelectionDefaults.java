package unnamed;

/**
 * The root screen's starting value for its list of labels (the holder case 14 of
 * Localizer.renderScreen reads as a List): the shared empty list.
 */
public abstract class SelectionDefaults {
    public static final java.util.List EMPTY = EmptyList.INSTANCE;
}
