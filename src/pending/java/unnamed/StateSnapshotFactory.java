package unnamed;

public final class StateSnapshotFactory extends x51 {
    public static final StateSnapshotFactory INSTANCE = new StateSnapshotFactory();

    @Override
    public final boolean equals(Object other) {
        // Identity equality with a fixed hash keeps equals and hashCode consistent.
        return other == this;
    }

    @Override
    public final r51 f() {
        // Each call returns a new FocusNode built with the same arguments.
        return new FocusNode(0, null, 15);
    }

    @Override
    public final int hashCode() {
        return 1739042953;
    }

    @Override
    public final void g(r51 node) {
        FocusNode focusNode = (FocusNode) node;
    }
}
