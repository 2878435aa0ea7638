package unnamed;

/**
 * Picking one of the state's named things on the map: its index goes to the shared index holder and
 * the rename overlay (Screen.Names) opens on it.
 */
public final class IndexCallback implements la0 {
    public final g51 index;
    public final ly0 screen;
    public final byte id;

    public IndexCallback(g51 index, ly0 screen, byte id) {
        this.index = index;
        this.screen = screen;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        this.index.h(((Number) value).intValue());
        this.screen.setValue(Screen.Names);
        return UnitValue.INSTANCE;
    }
}
