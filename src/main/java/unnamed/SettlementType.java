/*
 * Declaration order fixes the ordinals: Town is 0, Town2 is 1 and Place is 2.
 */
package unnamed;

public enum SettlementType {
    Town,
    Town2,
    Place,
}
