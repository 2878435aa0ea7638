package unnamed;

/**
 * The semantics role of a node (button, checkbox, switch, radio button, tab, image, dropdown
 * list), read by accessibility and tests. Role is it under the name the screens build it by;
 * two roles with the same number are equal whatever name built them.
 */
public class RoleHolder {
    private static final String[] NAMES = {"Button", "Checkbox", "Switch", "RadioButton", "Tab", "Image", "DropdownList"};

    public final int role;

    public RoleHolder(int role) {
        this.role = role;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof RoleHolder && ((RoleHolder) other).role == this.role;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.role);
    }

    @Override
    public final String toString() {
        return this.role >= 0 && this.role < NAMES.length ? NAMES[this.role] : "Unknown";
    }
}
