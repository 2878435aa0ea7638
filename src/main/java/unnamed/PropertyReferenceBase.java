package unnamed;

public abstract class PropertyReferenceBase extends CallableBase {
    /**
     * Adds nothing of its own. All five arguments go straight to CallableBase.
     */
    public PropertyReferenceBase(Object obj, Class clazz, String name, String signature, int flags) {
        super(obj, clazz, name, signature, flags);
    }
}
