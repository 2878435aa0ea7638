package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Range helpers of annotated texts.
 */
public final class SpanUtils {
    private SpanUtils() {
    }

    /**
     * The ranges of text that meet the part from start to end (a collapsed one where it lies in the
     * part), cut to it and counted from start; with filter, only those whose item it answers true
     * for. Null when there are none.
     */
    public static List<SpanRecord> spansInRange(CharSequenceValue text, int start, int end, Command filter) {
        ArrayList<SpanRecord> out = null;
        List<SpanRecord> spans = text.spans;
        for (int i = 0; i < spans.size(); i++) {
            SpanRecord range = spans.get(i);
            boolean meets = range.start == range.end || start == end
                    ? range.start >= start && range.start <= end && range.end >= start && range.end <= end
                    : range.start < end && start < range.end;
            if (!meets || filter != null && !Boolean.TRUE.equals(filter.invoke(range.item))) {
                continue;
            }
            if (out == null) {
                out = new ArrayList<>();
            }
            out.add(new SpanRecord(Math.max(start, range.start) - start, Math.min(end, range.end) - start, range.item, range.tag));
        }
        return out;
    }
}
