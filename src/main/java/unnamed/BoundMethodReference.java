package unnamed;

/**
 * A reference to a named method (owner class, name, JVM signature) handed on as a function
 * object: FunctionRef under the name the root's handlers extend.
 */
public class BoundMethodReference extends FunctionRef {
    public BoundMethodReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
