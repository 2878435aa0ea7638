/*
 * Answers whether a character sequence is already an Android PrecomputedText by overriding
 * TextCheckerBase.isPrecomputed with a plain instanceof test.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker extends TextCheckerBase {
    @Override // unnamed.TextCheckerBase
    public final boolean isPrecomputed(CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }

    public PrecomputedTextChecker(byte b) {
        super(b);
    }
}
