/*
 * Wraps a NodeState in the holder field and, through t(), reports one MultiModeAdapter created
 * with mode 5 when the class loads, whatever holder it wraps.
 */
package unnamed;

public final class ConstantValueProvider extends hv0 implements t22 {
    public final NodeState holder;
    public static final MultiModeAdapter DEFAULT_INSTANCE = new MultiModeAdapter((byte)5);

    public ConstantValueProvider(NodeState holder0) {
        this.holder = holder0;
    }

    // Every instance shares the same traversal key.
    @Override
    public final Object t() {
        return ConstantValueProvider.DEFAULT_INSTANCE;
    }
}
