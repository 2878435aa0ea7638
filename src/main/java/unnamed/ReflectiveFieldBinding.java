package unnamed;

/**
 * Adds nothing of its own and passes all five arguments to PropertyReferenceBase unchanged.
 */
public abstract class ReflectiveFieldBinding extends PropertyReferenceBase {
    public ReflectiveFieldBinding(Object owner, Class type, String name, String signature, int flags) {
        super(owner, type, name, signature, flags);
    }
}
