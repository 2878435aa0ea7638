package unnamed;

/**
 * The root's composition locals. layer is the company the local player plays (FrameSyncer.index of
 * the running game, 0 while none runs): the event texts word a player's own events apart from the
 * others' by it (LocalizerRest reads it as AppLocals.LocalPlayerId), and the screens read it as
 * ThemeLocals.selectedIndex, whose local it is.
 */
public abstract class PanelLocals {
    public static final CompositionLocal layer = ThemeLocals.selectedIndex;
}
