package unnamed;

/**
 * The new-game screen's hard mode switch label (ListScreenContent2); res/values, as the .cvr
 * tables hold no such key.
 */
public final class OptionStrings {
    private OptionStrings() {
    }

    public static final TokenRef compactLabel =
            new TokenRef(() -> new AppStringResource("hard_mode", com.rm.interchange.R.string.hard_mode));
}
