package unnamed;

/**
 * A string holder's lazy value (TokenRef) under the short name the root screen types it by
 * (Localizer reads ErrorStrings.errorMessage into an hv1 and resolves its value).
 */
public class hv1 extends TokenRef {
    public hv1(ContentSlot3 initializer) {
        super(initializer);
    }
}
