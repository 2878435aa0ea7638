package unnamed;

import java.util.List;

/**
 * The chat lines of the session (a hosted game's or the host's joined) at the time they were last
 * seen to change. The host and the connection replace their list on every new line, so one marker
 * stands for one state of the chat, and two markers compare by identity.
 */
public final class MarkerInfo implements GameMode {
    public final List lines;

    public MarkerInfo(List lines) {
        this.lines = lines;
    }
}
