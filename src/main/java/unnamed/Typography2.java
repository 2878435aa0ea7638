package unnamed;

/**
 * A node setter under the name some screens hold it by; see NodeProperty.
 */
public interface Typography2 extends NodeSetter {
}
