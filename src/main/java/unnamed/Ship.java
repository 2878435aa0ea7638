package unnamed;

/**
 * The ship of the fleet rules' earlier model, kept only while a rule still tells it apart
 * (EntityRules.refreshLabel): ships are the save's Track now (ShipRules.buy), so nothing makes a
 * Ship and no vehicle is one.
 */
public final class Ship {
    public final int id;
    public int x;
    public int y;

    private Ship(int id) {
        this.id = id;
    }
}
