package unnamed;

/**
 * The overlay a started game opens with, under the name BoardOverlay.startPlayback sets the screen
 * holder with: a game started paused opens on its mission (Screen.Mission).
 */
public abstract class PlaybackPhase {
    public static final Screen Intro = Screen.Mission;
}
