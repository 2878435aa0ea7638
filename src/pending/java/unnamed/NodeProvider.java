/*
 * A NodeHost that also gives access to a ProvidedNode through getNode.
 */
package unnamed;

public interface NodeProvider extends NodeHost {
    ProvidedNode getNode();
}
