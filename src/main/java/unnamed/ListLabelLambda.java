package unnamed;

import java.util.List;

/**
 * The label of a flag selector's value in StopOrderControls: the labels follow the flag list's
 * order, kind 3 RouteComposables.primaryFlags, kind 4 secondaryFlags.
 */
public final class ListLabelLambda implements Command {
    public final List labels;
    public final byte kind;

    public ListLabelLambda(List labels, byte kind) {
        this.labels = labels;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        List flags = this.kind == 3 ? RouteComposables.primaryFlags : RouteComposables.secondaryFlags;
        int at = flags.indexOf(value);
        return at >= 0 && at < this.labels.size() ? this.labels.get(at) : String.valueOf(value);
    }
}
