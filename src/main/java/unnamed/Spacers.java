package unnamed;

/**
 * The spacer (Boxes.spacer: an empty node as big as modifier's fixed size or weight) under the names
 * and argument orders the panels call it by.
 */
public final class Spacers {
    private Spacers() {
    }

    public static final void spacer(Composer composer, Modifier modifier) {
        Boxes.spacer(modifier, composer, 0);
    }

    public static final void space(Composer composer, Modifier modifier) {
        Boxes.spacer(modifier, composer, 0);
    }

    public static final void render(Modifier modifier, Composer composer, int changed) {
        Boxes.spacer(modifier, composer, changed);
    }
}
