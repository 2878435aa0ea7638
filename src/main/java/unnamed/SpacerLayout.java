package unnamed;

/**
 * The spacer under the name the new-game screen's pack rows call it by (modifier first).
 */
public final class SpacerLayout {
    private SpacerLayout() {
    }

    public static final void spacer(Modifier modifier, Composer composer, int changed) {
        Spacers.spacer(composer, modifier);
    }
}
