package unnamed;

/**
 * The map regions under the name the world code compares a map's climate with; the region enum
 * itself is Region2.
 */
public final class Climate {
    public static final Region2 MIXED = Region2.MIXED;
    public static final Region2 PRAIRIES = Region2.PRAIRIES;
    public static final Region2 SHIELD = Region2.SHIELD;
    public static final Region2 ROCKIES = Region2.ROCKIES;
    public static final Region2 MARITIMES = Region2.MARITIMES;
    public static final Region2 NORTH = Region2.NORTH;

    private Climate() {
    }
}
