package unnamed;

import com.rm.interchange.R;

/**
 * The text a pack import shows while the chosen file is read (TextAction's second text); res/values,
 * as the .cvr tables hold no such key.
 */
public final class StringDefaults {
    private StringDefaults() {
    }

    public static final TokenRef defaultText = new TokenRef(() -> new AppStringResource("default_text", R.string.default_text));

    public static final String rememberDefaultText(Composer composer) {
        return ComposeUiUtils.resolveStringResource((ResourceEntry) defaultText.getValue(), composer);
    }
}
