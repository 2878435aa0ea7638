package unnamed;

import java.util.List;

/**
 * A line of a stop's waiting table (StopDetailsContent): the destination, the station it goes by
 * (null for none), the cargo waiting for it as (kind, amount) pairs and its service label (null for
 * none).
 */
public final class StopRow {
    public final String label;
    public final String altLabel;
    public final List pairs;
    public final String signalLabel;

    public StopRow(String label, String altLabel, List pairs, String signalLabel) {
        this.label = label;
        this.altLabel = altLabel;
        this.pairs = pairs;
        this.signalLabel = signalLabel;
    }
}
