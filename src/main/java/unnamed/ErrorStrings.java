package unnamed;

import com.rm.interchange.R;

/**
 * The root's error message templates (res/values: the .cvr tables hold none of them). Each is
 * read with "%s" for its %1$s, and the handler it is given to fills that in later.
 */
public final class ErrorStrings {
    private ErrorStrings() {
    }

    // Shown when opening the game to other players fails without a reason (OpenTask).
    public static final TokenRef invalidInput = new TokenRef(() -> new AppStringResource("invalid_input", R.string.invalid_input));
    // A load that failed: %1$s is the failure's message (LoadStateCoroutine's failureMessage).
    public static final TokenRef errorMessage = new TokenRef(() -> new AppStringResource("error_message", R.string.error_message));
    // A pack import that failed (TextAction's third text): %1$s is the reason.
    public static final TokenRef timeoutError = new TokenRef(() -> new AppStringResource("timeout_error", R.string.timeout_error));
}
