package unnamed;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

/**
 * From API 33 BoringLayout takes the direction rule itself, so right-to-left text can be boring
 * too.
 */
public final class BoringMetricsApi33 {
    private BoringMetricsApi33() {
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
        return BoringLayout.isBoring(text, paint, heuristic, false, null);
    }
}
