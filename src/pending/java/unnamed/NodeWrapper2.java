/*
 * Final BaseNodeWrapper that adds only two constructors, one with and one without
 * WindowInsetsCompat.
 */
package unnamed;

public final class NodeWrapper2 extends BaseNodeWrapper {
    public NodeWrapper2() {
        super();
    }

    public NodeWrapper2(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }
}
