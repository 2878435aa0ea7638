/*
 * Value pairing an int id with a non-null name. Equality, hashing and text use both fields.
 */
package unnamed;

public final class VehicleGroup {
	public final int id;
	public final String name;

	public VehicleGroup(String name, int id) {
		// getClass() throws NullPointerException for a null name, so hashCode can call
		// name.hashCode() without a check.
		name.getClass();
		this.id = id;
		this.name = name;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof VehicleGroup)) {
			return false;
		} else {
			VehicleGroup other = (VehicleGroup) o;
			if (this.id != other.id) {
				return false;
			} else if (!ComposeUtils3.objectsEqual(this.name, other.name)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.id) * 31 + this.name.hashCode();
	}

	@Override
	public final String toString() {
		return "VehicleGroup(id=" + this.id + ", name=" + this.name + ")";
	}
}
