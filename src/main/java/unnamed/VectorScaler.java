/*
 * A single operation that turns a Modifier and a float scale into a Modifier.
 */
package unnamed;

public interface VectorScaler {
    Modifier scale(Modifier modifier, float scale);
}
