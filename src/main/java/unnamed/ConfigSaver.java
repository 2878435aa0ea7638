/*
 * Writes speed into weight and active into fill on a Placeholder, reusing the argument when it is
 * one and otherwise, null included, creating a new one.
 */
package unnamed;

public final class ConfigSaver extends BaseModifierNode implements ContinuationCreator {
    public boolean active;
    public float speed;

    @Override
    public final Object apply(Object object) {
        Placeholder data;
        if (object instanceof Placeholder) {
            data = (Placeholder) object;
        } else {
            data = null;
        }
        if (data == null) {
            data = new Placeholder();
        }
        data.weight = speed;
        data.fill = active;
        return data;
    }
}
