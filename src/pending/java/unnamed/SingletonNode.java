/*
 * A node state that is always valid and never open, and reports itself as its current state;
 * toString defers to BaseNode.
 */
package unnamed;

public final class SingletonNode extends BaseNode implements StateHolder3 {
    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final SingletonNode getCurrentState() {
        return this;
    }

    @Override
    public final boolean isOpen() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
