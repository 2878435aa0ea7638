/*
 * Holds two slots, primary and secondary, both created with the object.
 */
package unnamed;

public final class DualBuffer extends GroupUtils {
    public final Slot primary = new Slot();
    public final Slot secondary = new Slot();
}
