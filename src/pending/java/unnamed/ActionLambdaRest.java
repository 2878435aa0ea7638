package unnamed;

/**
 * The first commit's ActionLambda cases that wait on classes the build doesn't have: 1 and 2 a
 * registry of tree nodes, 22 a one-argument LanguageQualifier.wrap (nothing creates these three),
 * and 8 and 11 the route item that RouteItemsKt maps (its display name and email read as the
 * default track and cost values), which RouteItemsKt casts to Area and which Area doesn't hold.
 * They stay here unchanged; each case moves back once its class exists, and until then these ids
 * fall to ActionLambda's default.
 */
public final class ActionLambdaRest {

    private ActionLambdaRest() {
    }

    public static Object invoke(byte b, Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (b) {
            case 1:
                TreeNode treeNode = (TreeNode) obj;
                treeNode.getClass();
                Registry.register(treeNode);
                return unitValue;
            case 2:
                ((TreeNode) obj).release();
                return unitValue;
            case 8:
                Area area = (Area) obj;
                area.getClass();
                return area.displayName;
            case 11:
                Area area2 = (Area) obj;
                area2.getClass();
                return area2.email;
            case 22:
                return LanguageQualifier.wrap(obj);
            default:
                return new ActionLambda(b).invoke(obj);
        }
    }
}
