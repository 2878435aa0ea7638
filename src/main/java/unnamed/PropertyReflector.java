package unnamed;

/**
 * A property of one receiver: reads its value from a given receiver.
 */
public interface PropertyReflector extends PropertyHandle {
    Object getValue(Object receiver);

    /**
     * The property as seen by reflection; without Kotlin reflection that is the reference itself.
     */
    PropertyHandle getKotlinReflection();
}
