/*
 * Turns one slot pair into a mapped value; its single method suits lambdas.
 */
package unnamed;

public interface Mapper {
    MappedValue map(SlotPair slotPair);
}
