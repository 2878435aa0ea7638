package unnamed;

/**
 * Picking an entry in the companies, towns, money or goals overlay: the map's camera moves to the
 * entry's point (x, y) and the overlay closes so the map shows it. The map reads the point from the
 * focus holder once and clears it (Localizer.composeBoard). The id names the overlay.
 */
public final class MainStateHandler implements ComposeFunction {
    public final ly0 focus;
    public final ly0 screen;
    public final byte id;

    public MainStateHandler(ly0 focus, ly0 screen, byte id) {
        this.focus = focus;
        this.screen = screen;
        this.id = id;
    }

    @Override
    public final Object invoke(Object x, Object y) {
        this.focus.setValue(new Pair2((Number) x, (Number) y));
        this.screen.setValue(null);
        return UnitValue.INSTANCE;
    }
}
