package unnamed;

public abstract class AbstractSpecNode implements SpecFactory {
    /**
     * Every call builds a new DefaultSpec that carries the shared default marker.
     */
    public BaseModifierNode createDefaultSpec() {
        SpecMarker key = SharedValues.DEFAULT_MARKER;
        DefaultSpec defaultSpec = new DefaultSpec();
        defaultSpec.marker = key;
        return defaultSpec;
    }

    public void bindSpec(BaseModifierNode baseNode) {
        // only checks that the node has the expected type
        ConcreteSpec concreteSpec = (ConcreteSpec) baseNode;
    }
}
