package unnamed;

/**
 * A class as a declaration container, which is what a callable reference names as its owner.
 */
public interface ClassReflection {
}
