package unnamed;

/**
 * Owns a saved-state registry, as the activity does that tags its decor view with itself; the
 * registry (SavedStateRestarter) calls init while attaching, before it observes the lifecycle.
 */
public interface SavedStateOwner {
    void init();
}
