/*
 * Holds a function reference: an arity next to the receiver, owner, name and signature kept by
 * CallableBase. Another FunctionRef is equal when those four values match. For any other
 * ClassHolder, the reflected form is computed once, cached in reflected, and asked to decide
 * equality. toString uses the same cached value.
 */
package unnamed;

public class FunctionRef extends CallableBase implements ArityProvider, ClassHolder, FunctionMarker {
    public final byte arity;

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-cuts every comparison.
        if (obj != this) {
            if (obj instanceof FunctionRef) {
                CallableBase kCallable2 = (FunctionRef) obj;
                return name.equals(kCallable2.name) && signature.equals(kCallable2.signature) && CollectionUtils.areEqual(receiver, kCallable2.receiver) && getOwner().equals(kCallable2.getOwner());
            }
            if (obj instanceof ClassHolder) {
                // After computeReflected the field is set to this, so later calls skip that
                // computation.
                ClassHolder kCallable = reflected;
                if (kCallable == null) {
                    computeReflected();
                    reflected = this;
                    kCallable = this;
                }
                return obj.equals(kCallable);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        getOwner();
        // Combines as ((owner * 31) + name) * 31 + signature, the same fields that equals compares
        // for another FunctionRef.
        return signature.hashCode() + ((this.name.hashCode() + (getOwner().hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        ClassHolder kCallable = reflected;
        if (kCallable == null) {
            computeReflected();
            kCallable = this;
            reflected = this;
        }
        if (kCallable != this) {
            return kCallable.toString();
        }
        String name = this.name;
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return "function " + name + " (Kotlin reflection is not available)";
    }

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags reaches the base class; for example, flags 3 passes true and flags 2
        // passes false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        // Narrowed to a byte, so any arity above 127 wraps to a negative value.
        this.arity = (byte) arity;
    }

    public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        // Uses NoReceiver.INSTANCE as the receiver.
        this(arity, NoReceiver.INSTANCE, owner, name, signature, flags);
    }

}
