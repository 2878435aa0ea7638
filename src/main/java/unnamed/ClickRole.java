package unnamed;

/**
 * A semantics role (see RoleHolder) under the name some screens build it by.
 */
public class ClickRole extends Role {
    public ClickRole(int role) {
        super(role);
    }
}
