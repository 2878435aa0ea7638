package unnamed;

import java.io.Serializable;

/**
 * A reference to a function or property: the receiver it is bound to (NoReceiver.INSTANCE when
 * unbound), the class that declares it, and its name and JVM signature. Without Kotlin reflection
 * the reference itself stands for the callable it names.
 */
public abstract class CallableBase implements ClassHolder, Serializable {
    /**
     * Filled on first use by the subclasses; not serialised, since it is only a cache.
     */
    public transient ClassHolder reflected;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    /**
     * The owner is a file facade (a package) rather than a class.
     */
    public final boolean isTopLevel;
    /**
     * A synthetic Java property, which reflection cannot resolve.
     */
    public final boolean unsupported;

    public CallableBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
        this.unsupported = false;
    }

    /**
     * Flags as the compiler writes them: bit 1 top level, bit 2 synthetic Java property.
     */
    public CallableBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = (flags & 1) == 1;
        this.unsupported = (flags & 2) == 2;
    }

    /**
     * The callable as reflection sees it. Kotlin reflection is not on the class path, so that is
     * this reference; callers compare the result with this to find out.
     */
    public <T extends ClassHolder> T computeReflected() {
        return (T) this;
    }

    /**
     * The declaring class, compared by the Java class it wraps; null for a reference without one.
     */
    public ClassReflection getOwner() {
        return this.owner == null ? null : new ClassWrapper(this.owner);
    }
}
