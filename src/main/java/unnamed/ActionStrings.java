package unnamed;

/**
 * String entries of action buttons under the holder name the chat input reads them by.
 * buttonLabel is "send" (StringResourceSource3 kind 22, which nothing else makes).
 */
public final class ActionStrings {
    public static final LazyValue buttonLabel = new LazyValue(new StringResourceSource3((byte) 22));

    private ActionStrings() {
    }

    // The label of the map's action item: the place panel's, else the item's (Localizer); in
    // res/values, as the .cvr tables hold neither key.
    public static final TokenRef itemActionLabel =
            new TokenRef(() -> new AppStringResource("item_action_label", com.rm.interchange.R.string.item_action_label));
    public static final TokenRef placeActionLabel =
            new TokenRef(() -> new AppStringResource("place_action_label", com.rm.interchange.R.string.place_action_label));
}
