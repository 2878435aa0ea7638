package unnamed;

/**
 * The overlay shown over the current phase (GameScreen): the title's sub-screens and the in-game
 * panels. The root screen keeps one in its screen holder; null shows none. Localizer.renderScreen
 * picks the overlay through ScreenSwitchMap, so each constant needs a case there.
 */
public enum Screen {
    /** The game menu, with save, load, settings and the panel entries. */
    Menu,
    /** The saved games to load. */
    Load,
    Settings,
    /** Content packs: the list, with one to add. */
    Packs,
    /** Nothing over the map, so the whole map shows. */
    Map,
    /** Which map layers are drawn. */
    Layers,
    /** The running game's statistics over time. */
    Graph,
    /** The whole map at once. */
    Overview,
    Companies,
    /** One town, picked from the state's towns. */
    Town,
    /** The news (the game menu's newspaper entry); each item leads to its place on the map. */
    Towns,
    /** The company's money. */
    Finances,
    /** The goals (the menu's flag entry). */
    Goals,
    /** The scenarios made on this device: open, create, import, export, rename, delete. */
    Scenarios,
    /** The campaign's chapters, with those played. */
    Campaign,
    /** The scenario's mission: title, text, goal and bonus. */
    Editor,
    Save,
    /** The mission of the game being played. */
    Mission,
    /** Whether the mission's objective is reached, with continue. */
    Objective,
    /** Renaming one of the state's named things. */
    Names,
    /** The known games and hosts on the network. */
    Players,
    /** Editing one connection. */
    Connection,
    /** The players' chat, with the hosted game's players or the host joined. */
    Host;

    Screen() {}
}
