/*
 * Holds one shared default StyleDefinition, created once when the class loads.
 */
package unnamed;

public abstract class DefaultStyles {

    public static final StyleDefinition DEFAULT = new StyleDefinition(new ResourceFactory((byte)15), (byte)1);
}
