package unnamed;

public abstract class PropertyReferenceBase extends CallableReferenceBase {
    /**
     * Adds nothing of its own. All five arguments go straight to CallableReferenceBase.
     */
    public PropertyReferenceBase(Object obj, Class clazz, String name, String signature, int flags) {
        super(obj, clazz, name, signature, flags);
    }
}
