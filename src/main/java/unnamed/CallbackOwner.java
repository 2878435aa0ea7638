package unnamed;

/**
 * Renders a content slot; a ChannelCallback calls render again when its scope recomposes.
 */
public interface CallbackOwner {
    void render(ContentSlot3 content, Composer composer, int changed);
}
