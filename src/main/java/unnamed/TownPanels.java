package unnamed;

/**
 * The news overlay (Screen.Towns, the game menu's newspaper entry) under the name the root screen
 * calls it by: MenuSetSection draws it with the same parameters in the same order. Picking a news
 * item hands its place to the handler, which moves the map there.
 */
public abstract class TownPanels {

    public static final void TownOverview(GameState map, ComposeFunction handler, ContentSlot3 onClose, Composer composer,
            int changed) {
        // WorldMap is the one world class, so every state the root screen holds is one.
        MenuSetSection.SectionContent((WorldMap) map, handler, onClose, composer, changed);
    }
}
