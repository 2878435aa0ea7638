package unnamed;

/**
 * Combines Named and Described into one type without adding members.
 */
public interface ResourceAccessor extends Named, Described {

}
