package unnamed;

/**
 * What a Mapper makes from a SlotPair; its users only pass it on, so it declares no members.
 */
public interface MappedValue {
}
