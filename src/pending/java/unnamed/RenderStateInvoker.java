package unnamed;

/**
 * Every variant makes the same call. It renders layoutBox at offset 0, 0 and returns the unit
 * value. The argument must be a RenderUtils, or the cast throws.
 */
public final class RenderStateInvoker extends LambdaBase implements Command {
    public final byte variant;
    public final LayoutBox layoutBox;

    public RenderStateInvoker(LayoutBox layoutBox, byte b) {
        super(1);
        this.variant = b;
        this.layoutBox = layoutBox;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        LayoutBox layoutBox = this.layoutBox;
        if (b != 0) {
            RenderUtils.render((RenderUtils) obj, layoutBox, 0, 0);
            return unitValue;
        } else if (b != 1) {
            RenderUtils.render((RenderUtils) obj, layoutBox, 0, 0);
            return unitValue;
        } else {
            RenderUtils.render((RenderUtils) obj, layoutBox, 0, 0);
            return unitValue;
        }
    }
}
