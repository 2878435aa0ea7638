package unnamed;

/**
 * A semantics role (see RoleHolder) under the name the settings rows build it by.
 */
public class RoleSpec extends Role {
    public RoleSpec(int role) {
        super(role);
    }
}
