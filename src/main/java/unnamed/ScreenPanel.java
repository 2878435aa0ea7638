package unnamed;

/**
 * The listening side of a host: its server socket, the thread that accepts on it
 * (OnBackPressedHandler kind 8) and the handler each accepted connection goes to.
 */
public final class ScreenPanel {
    public Command onConnected;
    public Object serverSocket;
    public Object thread;
}
