package unnamed;

/**
 * The semantics role the clickable nodes take; see RoleHolder.
 */
public class Role extends RoleHolder {
    public Role(int role) {
        super(role);
    }
}
