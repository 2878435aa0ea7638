package unnamed;

/**
 * A semantics role (see RoleHolder) under the name some screens build it by.
 */
public class FocusOrder extends Role {
    public FocusOrder(int role) {
        super(role);
    }
}
