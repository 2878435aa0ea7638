package unnamed;

/**
 * The touch slop under the name the press and layout code reads the view configuration by, with
 * the getter form it calls; ViewConfig is the full configuration.
 */
public interface ViewSettings {
    /** How far a pointer may move before a press becomes a drag, in pixels. */
    float touchSlop();

    default float getTouchSlop() {
        return touchSlop();
    }
}
