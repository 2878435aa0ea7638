package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Runnable that dispatches on kind; target is cast to the type the kind expects, so a mismatch
 * fails with ClassCastException.
 * 5: runs a DrawSyncExecutor's pending task once, on the next animation frame.
 * 7: the game thread: GameLoop.runLoop.
 * 8: a host's accept loop: each connection goes to the listener's onConnected, until the server
 * socket closes.
 * 11: shows the soft keyboard for the focused view it was posted to.
 */
public final class OnBackPressedHandler implements Runnable {
    public final Object target;
    public final byte kind;

    public OnBackPressedHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                DrawSyncExecutor executor = (DrawSyncExecutor) this.target;
                Runnable task = executor.pendingTask;
                if (task != null) {
                    task.run();
                    executor.pendingTask = null;
                }
                return;
            }
            case 7:
                ((GameLoop) this.target).runLoop();
                return;
            case 8: {
                ScreenPanel listener = (ScreenPanel) this.target;
                ServerSocket server = (ServerSocket) listener.serverSocket;
                // Ends when accept fails, which closing the server socket causes. A connection
                // that can't be set up closes only its own socket.
                while (!server.isClosed()) {
                    Socket socket;
                    try {
                        socket = server.accept();
                    } catch (IOException e) {
                        return;
                    }
                    try {
                        listener.onConnected.invoke(new SocketConnection(socket));
                    } catch (IOException e) {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return;
            }
            default: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                return;
            }
        }
    }
}
