package unnamed;

import java.util.List;

/**
 * The label of a value by its place in a second list (kind 22: the depot modes of StopOrderControls,
 * each label at its mode's place).
 */
public final class ListPairLambda implements Command {
    public final List labels;
    public final List values;
    public final byte kind;

    public ListPairLambda(List labels, List values, byte kind) {
        this.labels = labels;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int at = this.values.indexOf(value);
        return at >= 0 && at < this.labels.size() ? this.labels.get(at) : String.valueOf(value);
    }
}
