/*
 * A property reference with no bound receiver, owned by Owner.class and callable as a one-argument
 * function. Reading it first resolves the reflection implementation, which throws when the
 * inherited unsupported flag is set or when computeReflected returns this object.
 */
package unnamed;

public final class SyntheticJavaPropertyReference extends ReflectiveFieldBinding implements PropertyReflector, Command {

    public SyntheticJavaPropertyReference(String name, String signature) {
        super(NoReceiver.INSTANCE, Owner.class, name, signature, 1);
    }

    @Override
    public final PropertyHandle getKotlinReflection() {
        // Calling getClass throws NullPointerException if Reflection.factory is null; that is this
        // line's only effect.
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final Object getValue(Object obj) {
        resolveImplementation();
        throw null;
    }

    /**
     * Called as a function, the reference reads the property of the given receiver.
     */
    @Override
    public final Object invoke(Object obj) {
        return getValue(obj);
    }

    public final void resolveImplementation() {
        if (this.unsupported) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        PropertyHandle reflected = computeReflected();
        // A result of this means no separate implementation was found. Any other result is cast to
        // this class, so a different type fails with ClassCastException, and is then checked the
        // same way.
        if (reflected == this) {
            throw new KotlinReflectionNotFoundError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((SyntheticJavaPropertyReference) (PropertyReflector) reflected).resolveImplementation();
    }
}
