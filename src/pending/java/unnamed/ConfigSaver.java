package unnamed;

public final class ConfigSaver extends BaseNode implements Converter {
    public boolean active;
    public float speed;

    /**
     * Reuses the incoming Placeholder and writes speed and active into it, changing the caller's
     * object. Any other input, null included, gets a fresh Placeholder.
     */
    @Override
    public final Object convert(Object object) {
        Placeholder data;
        if (object instanceof Placeholder) {
            data = (Placeholder) object;
        } else {
            data = null;
        }
        if (data == null) {
            data = new Placeholder();
        }
        data.speed = speed;
        data.active = active;
        return data;
    }
}
