package unnamed;

/**
 * A semantics role (see RoleHolder) under the name some screens build it by.
 */
public class rs1 extends Role {
    public rs1(int role) {
        super(role);
    }
}
