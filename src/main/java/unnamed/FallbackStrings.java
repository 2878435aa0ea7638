package unnamed;

import com.rm.interchange.R;

/**
 * The message of a load whose checks failed (LoadStateCoroutine's successMessage, filled with the
 * joined problems of a ValidationException); res/values, as the .cvr tables hold no such key.
 */
public final class FallbackStrings {
    private FallbackStrings() {
    }

    public static final TokenRef fallbackMessage = new TokenRef(() -> new AppStringResource("fallback_message", R.string.fallback_message));
}
