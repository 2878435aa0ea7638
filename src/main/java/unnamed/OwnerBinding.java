/*
 * Built from an owner but has no fields, so the owner is not kept.
 */
package unnamed;

public final class OwnerBinding {
    public OwnerBinding(Owner owner) {
    }
}
