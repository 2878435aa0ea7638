package unnamed;

/**
 * String entries of action buttons under the holder name the chat input reads them by.
 * buttonLabel is "send" (StringResourceSource3 kind 22, which nothing else makes).
 */
public final class ActionStrings {
    public static final LazyValue buttonLabel = new LazyValue(new StringResourceSource3((byte) 22));

    private ActionStrings() {
    }
}
