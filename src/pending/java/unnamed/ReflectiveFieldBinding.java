package unnamed;

/**
 * Adds nothing of its own and passes all five arguments to in1 unchanged.
 */
public abstract class ReflectiveFieldBinding extends in1 {
    public ReflectiveFieldBinding(Object owner, Class type, String name, String signature, int flags) {
        super(owner, type, name, signature, flags);
    }
}
