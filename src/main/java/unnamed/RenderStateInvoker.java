package unnamed;

/**
 * Every variant makes the same call. It renders layoutBox at offset 0, 0 and returns the unit
 * value. The argument must be a PlacementScope, or the cast throws.
 */
public final class RenderStateInvoker extends LambdaBase implements Command {
    public final byte variant;
    public final SizedLayoutNode layoutBox;

    public RenderStateInvoker(SizedLayoutNode layoutBox, byte b) {
        super(1);
        this.variant = b;
        this.layoutBox = layoutBox;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        SizedLayoutNode layoutBox = this.layoutBox;
        if (b != 0) {
            PlacementScope.placeRelative((PlacementScope) obj, layoutBox, 0, 0);
            return unitValue;
        } else if (b != 1) {
            PlacementScope.placeRelative((PlacementScope) obj, layoutBox, 0, 0);
            return unitValue;
        } else {
            PlacementScope.placeRelative((PlacementScope) obj, layoutBox, 0, 0);
            return unitValue;
        }
    }
}
