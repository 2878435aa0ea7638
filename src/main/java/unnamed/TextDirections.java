package unnamed;

import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

/**
 * Android's direction rules for the layout's direction codes: 0 left to right, 1 right to left,
 * 2 first strong letter or else left to right, 3 first strong or else right to left, 4 any
 * right-to-left letter, 5 the locale's direction.
 */
public final class TextDirections {
    private TextDirections() {
    }

    public static TextDirectionHeuristic heuristicFor(int textDirection) {
        switch (textDirection) {
            case 0: return TextDirectionHeuristics.LTR;
            case 1: return TextDirectionHeuristics.RTL;
            case 3: return TextDirectionHeuristics.FIRSTSTRONG_RTL;
            case 4: return TextDirectionHeuristics.ANYRTL_LTR;
            case 5: return TextDirectionHeuristics.LOCALE;
            default: return TextDirectionHeuristics.FIRSTSTRONG_LTR;
        }
    }
}
