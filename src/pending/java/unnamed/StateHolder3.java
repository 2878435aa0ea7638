/*
 * Contract for reading the current SingletonNode state and checking validity.
 */
package unnamed;

public interface StateHolder3 {
    SingletonNode getCurrentState();
    boolean isValid();
}
