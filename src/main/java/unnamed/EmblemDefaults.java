package unnamed;

/**
 * The insignia of a company from a save older than insignia (version 27): the plain one a new
 * company starts with, a blank logo of the size every logo has (Logos.SIZE).
 */
public final class EmblemDefaults {
    private EmblemDefaults() {
    }

    public static void assign(WorldMap game, ActionState company) {
        company.buf = new byte[Logos.SIZE];
    }
}
