package unnamed;

import com.rm.interchange.R;

/**
 * The message of a pack import that went through (TextAction's first text): %1$s is the pack's
 * name; res/values, as the .cvr tables hold no such key.
 */
public final class LabelValue {
    private LabelValue() {
    }

    public static final TokenRef labelFormat = new TokenRef(() -> new AppStringResource("label_format", R.string.label_format));
}
